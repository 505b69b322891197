/*
 * Drives a typewriter-style edit view through a single runnable whose mode, fixed at construction,
 * picks one step. Mode 0 makes the view focusable, requests focus and posts mode 3. Mode 3 shows
 * the cursor, posts mode 4 and starts typing. Mode 1 only starts typing, and mode 2 renders one
 * blink frame. Any other mode shows the soft keyboard.
 */
package app.ui.listeners

import android.content.Context
import android.view.inputmethod.InputMethodManager
import com.zenmevex.ainovelwexpert.widget.TypeEditView

class TypeEditRunnable(
    private val typeView: TypeEditView,
    private val mode: Int
) : Runnable {

    override fun run() {
        when (mode) {
            0 -> { // 开始编辑初始化
                typeView.isFocusable = true
                typeView.isFocusableInTouchMode = true
                typeView.requestFocus()
                // Posting instead of calling directly defers cursor display and typing to a later
                // pass of the view's message queue.
                typeView.post(TypeEditRunnable(typeView, 3))
            }
            
            1 -> { // 开始打字效果
                typeView.beginTyping()
            }
            
            2 -> { // 光标闪烁效果
                val currentIndex = typeView.charIndex
                val totalLength = typeView.textLength
                val formatter = typeView.formatter
                
                if (currentIndex < totalLength) {
                    // 是否在同一索引位置重复闪烁
                    var phase = currentIndex
                    // When charIndex has not advanced, blinkCount drives the phase so the cursor
                    // keeps alternating. For example, with charIndex stuck at 4 and blinkCount 0,
                    // frames use phases 1, 2, 3.
                    if (typeView.lastCharIndex == currentIndex) {
                        typeView.blinkCount++
                        phase = typeView.blinkCount
                    }
                    
                    // 交替显示光标和空格
                    if (phase % 2 != 0) {
                        typeView.setText(formatter.format("${typeView.typedText} _"))
                        typeView.blinkHandler.postDelayed(typeView.blinkRunnable!!, typeView.delayMillis)
                    } else {
                        typeView.setText(formatter.format("${typeView.typedText}   "))
                        typeView.blinkHandler.postDelayed(typeView.blinkRunnable!!, typeView.delayMillis)
                    }
                    
                    // 记录当前索引
                    typeView.lastCharIndex = typeView.charIndex
                } else {
                    // 打字结束
                    typeView.isTyping = false
                    // The final frame drops the cursor suffix and reposts nothing, which ends the
                    // blink loop.
                    typeView.setText(formatter.format(typeView.typedText.toString()))
                }
            }
            
            3 -> { // 显示光标
                typeView.isCursorVisible = true
                typeView.post(TypeEditRunnable(typeView, 4))
                typeView.beginTyping()
            }
            
            else -> { // 显示键盘
                val imm = typeView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(typeView, 0)
            }
        }
    }
}
