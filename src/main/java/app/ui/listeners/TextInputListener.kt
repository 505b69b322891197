package app.ui.listeners

/**
 * What a typewriter field (TypeEditView, TypeWriterView) reports while AI text types out: the
 * start, each update of the shown text, the need to scroll to it, the end with the final count and
 * text, and a cancel. The widgets call the first five; each screen's listener overrides them under
 * the names it was written with (the later members), which these defaults forward to.
 */
interface TextInputListener {
    fun onTypingStart(text: String) { onTextStarted(text); onPartial(text); onPreviewText(text); onTextEdited(text) }

    fun onTextUpdate(text: String) { onTextChanged(text); updateTextCounter(text); onTextLengthChanged(text) }

    fun onScrollNeeded() { onDismissed(); onStart(); onEmptyEvent() }

    fun onTypingComplete(wordsCount: Int, text: String) {
        onCountUpdate(wordsCount, text); onCountChanged(wordsCount, text); updateWordCountLabel(wordsCount, text); updateCountHint(wordsCount, text)
    }

    fun onTypingCancel(text: String) { onTextFinished(text); onEnd(text); onTextCommitted(text) }

    fun onTextStarted(text: String) {}
    fun onPartial(text: String) {}
    fun onPreviewText(text: String) {}
    fun onTextEdited(text: String) {}
    fun onTextChanged(text: String) {}
    fun updateTextCounter(text: String) {}
    fun onTextLengthChanged(inputText: String) {}
    fun onDismissed() {}
    fun onStart() {}
    fun onEmptyEvent() {}
    fun onCountUpdate(count: Int, text: String) {}
    fun onCountChanged(count: Int, text: String) {}
    fun updateWordCountLabel(count: Int, text: String) {}
    fun updateCountHint(charCount: Int, text: String) {}
    fun onTextFinished(text: String) {}
    fun onEnd(text: String) {}
    fun onTextCommitted(description: String) {}
}
