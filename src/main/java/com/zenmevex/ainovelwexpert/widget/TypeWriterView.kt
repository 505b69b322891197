package com.zenmevex.ainovelwexpert.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.ui.listeners.TextInputListener

/**
 * Shows AI text as it is generated, typed out a few characters at a time.
 *
 * typeText(text, false) starts over with text; typeText(text, true) adds streamed text: the poll
 * answer is the text generated so far, so only the part beyond the previous answer is added (an
 * answer that does not continue the previous one is added whole). setComplete(full) makes the
 * final text replace the partial one; once it is typed out the listener gets onTypingComplete.
 */
class TypeWriterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val typeHandler = Handler(Looper.getMainLooper())
    private val typeRunnable = Runnable { typeNext() }
    private var listener: TextInputListener? = null
    private val typedText = StringBuilder()
    private var target = ""
    private var lastChunk = ""
    private var completed = false
    var isTyping = false
        private set
    var delayMillis = 30L

    fun setTypeWriterListener(listener: TextInputListener?) {
        this.listener = listener
    }

    fun typeText(text: String, append: Boolean) {
        if (!append) {
            stopTyping()
            typedText.clear().append(text)
            target = text
            lastChunk = text
            completed = false
            setText(text)
            return
        }
        adoptShownText()
        target = streamedTarget(target, lastChunk, text)
        lastChunk = text
        completed = false
        beginTyping()
    }

    fun appendContent(text: String, append: Boolean) = typeText(text, append)

    fun startTypingFast(text: String, append: Boolean) = typeText(text, append)

    fun setComplete(text: String) {
        adoptShownText()
        target = text
        lastChunk = ""
        completed = true
        beginTyping()
    }

    /** Lets the reader select the text (to copy a part of it). */
    fun setEditable(editable: Boolean) = setTextIsSelectable(editable)

    private fun beginTyping() {
        if (!isTyping) {
            isTyping = true
            listener?.onTypingStart(target)
        }
        typeHandler.removeCallbacks(typeRunnable)
        typeHandler.post(typeRunnable)
    }

    private fun typeNext() {
        if (!target.startsWith(typedText)) {
            typedText.setLength(target.commonPrefixWith(typedText).length)
        }
        if (typedText.length < target.length) {
            typeStep(typedText, target)
            setText(typedText.toString())
            listener?.onTextUpdate(typedText.toString())
            listener?.onScrollNeeded()
            typeHandler.postDelayed(typeRunnable, delayMillis)
            return
        }
        isTyping = false
        if (completed) {
            completed = false
            setText(target)
            listener?.onTypingComplete(target.length, target)
        }
    }

    /** Text set from outside (setText) becomes the text typing continues from. */
    private fun adoptShownText() {
        val shown = text?.toString() ?: ""
        if (shown != typedText.toString()) {
            typedText.clear().append(shown)
            target = shown
            lastChunk = ""
        }
    }

    private fun stopTyping() {
        typeHandler.removeCallbacks(typeRunnable)
        if (isTyping) {
            isTyping = false
            listener?.onTypingCancel(typedText.toString())
        }
    }

    override fun onDetachedFromWindow() {
        typeHandler.removeCallbacks(typeRunnable)
        super.onDetachedFromWindow()
    }
}

/**
 * The text to type toward once a streamed answer arrives: the poll answer is the text generated so
 * far, so only the part beyond the previous answer is added; one that does not continue it is added whole.
 */
internal fun streamedTarget(target: String, lastChunk: String, text: String): String = when {
    text.startsWith(target) -> text
    lastChunk.isNotEmpty() && text.startsWith(lastChunk) -> target + text.substring(lastChunk.length)
    else -> target + text
}

/** Types the next characters of target: a twentieth of what remains, at least one. */
internal fun typeStep(typedText: StringBuilder, target: String) {
    val step = maxOf(1, (target.length - typedText.length) / 20)
    typedText.append(target, typedText.length, minOf(target.length, typedText.length + step))
}
