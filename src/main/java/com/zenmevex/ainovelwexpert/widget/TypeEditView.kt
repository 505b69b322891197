package com.zenmevex.ainovelwexpert.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import app.ui.listeners.TextInputListener
import app.ui.listeners.TypeEditRunnable

/**
 * An input field that AI help fills by typing the text out behind a blinking " _" cursor
 * (TypeEditRunnable mode 2); the user can edit it like any field.
 *
 * typeText(text, false) starts over with text; typeText(text, true) adds streamed text: the poll
 * answer is the text generated so far, so only the part beyond the previous answer is added (an
 * answer that does not continue the previous one is added whole). setComplete(full) makes the
 * final text replace the partial one; once it is typed out the listener gets onTypingComplete.
 */
class TypeEditView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /** Shows a text as it is to be displayed. */
    class TextFormatter {
        fun format(text: String): CharSequence = text
    }

    var charIndex = 0
    var textLength = 0
    var lastCharIndex = -1
    var blinkCount = 0
    val typedText = StringBuilder()
    val formatter = TextFormatter()
    val blinkHandler = Handler(Looper.getMainLooper())
    var blinkRunnable: Runnable? = TypeEditRunnable(this, 2)
    var delayMillis = 30L
    var isTyping = false

    private val typeRunnable = Runnable { typeNext() }
    private var listener: TextInputListener? = null
    private var target = ""
    private var lastChunk = ""
    private var completed = false

    fun setTypeWriterListener(listener: TextInputListener?) {
        this.listener = listener
    }

    fun typeText(text: String, append: Boolean) {
        if (!append) {
            stopTyping()
            typedText.clear().append(text)
            target = text
            lastChunk = text
            charIndex = text.length
            textLength = text.length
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

    fun setStreamText(text: String, append: Boolean) = typeText(text, append)

    fun setSuggestion(text: String, append: Boolean) = typeText(text, append)

    fun appendText(text: String, append: Boolean) = typeText(text, append)

    fun setComplete(text: String) {
        adoptShownText()
        target = text
        lastChunk = ""
        completed = true
        beginTyping()
    }

    /** Types on toward the text to show, with the blinking cursor while characters remain. */
    fun beginTyping() {
        textLength = target.length
        if (!isTyping) {
            isTyping = true
            listener?.onTypingStart(target)
        }
        blinkHandler.removeCallbacks(typeRunnable)
        blinkHandler.post(typeRunnable)
        blinkRunnable?.let {
            blinkHandler.removeCallbacks(it)
            blinkHandler.postDelayed(it, delayMillis)
        }
    }

    private fun typeNext() {
        if (!target.startsWith(typedText)) {
            typedText.setLength(target.commonPrefixWith(typedText).length)
        }
        textLength = target.length
        if (typedText.length < target.length) {
            typeStep(typedText, target)
            charIndex = typedText.length
            setText(formatter.format("$typedText _"))
            setSelection(text?.length ?: 0)
            listener?.onTextUpdate(typedText.toString())
            listener?.onScrollNeeded()
            // Typing ends in the step that types the last character, so no step left pending can
            // set the field again after the blink step has ended typing and the user edits it.
            if (typedText.length < target.length) {
                blinkHandler.postDelayed(typeRunnable, delayMillis)
                return
            }
        }
        charIndex = typedText.length
        isTyping = false
        blinkRunnable?.let { blinkHandler.removeCallbacks(it) }
        setText(formatter.format(typedText.toString()))
        setSelection(text?.length ?: 0)
        if (completed) {
            completed = false
            listener?.onTypingComplete(typedText.length, typedText.toString())
        }
    }

    /** Text typed or set from outside becomes the text typing continues from. */
    private fun adoptShownText() {
        val shown = text?.toString() ?: ""
        val typed = typedText.toString()
        if (shown != typed && shown != "$typed _" && shown != "$typed   ") {
            typedText.clear().append(shown)
            charIndex = shown.length
            target = shown
            lastChunk = ""
        }
    }

    private fun stopTyping() {
        blinkHandler.removeCallbacks(typeRunnable)
        blinkRunnable?.let { blinkHandler.removeCallbacks(it) }
        if (isTyping) {
            isTyping = false
            listener?.onTypingCancel(typedText.toString())
        }
    }

    override fun onDetachedFromWindow() {
        blinkHandler.removeCallbacks(typeRunnable)
        blinkRunnable?.let { blinkHandler.removeCallbacks(it) }
        super.onDetachedFromWindow()
    }
}
