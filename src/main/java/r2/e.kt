package r2

import app.ui.listeners.TextInputListener

/**
 * The typewriter listener (TextInputListener) under its shrunk member names: b typing complete
 * (count, text), c typing start, d scroll needed, e text update, f cancel.
 */
interface e : TextInputListener {
    fun b(dialogId: Int, text: String)
    fun c(text: String)
    fun d()
    fun e(text: String)
    fun f(text: String)

    override fun onTypingComplete(wordsCount: Int, text: String) = b(wordsCount, text)
    override fun onTypingStart(text: String) = c(text)
    override fun onScrollNeeded() = d()
    override fun onTextUpdate(text: String) = e(text)
    override fun onTypingCancel(text: String) = f(text)
}
