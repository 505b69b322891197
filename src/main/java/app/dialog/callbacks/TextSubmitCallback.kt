package app.dialog.callbacks

/**
 * What the add-item dialog (AddCommonCustomDialog2) reports: the accepted text. The pickers'
 * callbacks take it under the names they were written with, which onSubmit forwards to.
 */
interface TextSubmitCallback {
    fun onSubmit(text: String) { onContentAdded(text); addCustomContent(text) }

    fun onContentAdded(content: String) {}
    fun addCustomContent(editText: String) {}
}
