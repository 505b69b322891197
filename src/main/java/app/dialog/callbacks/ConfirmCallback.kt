package app.dialog.callbacks

/** What a confirmation dialog (TextDialog) runs when the user confirms. */
interface ConfirmCallback {
    fun onConfirm()
}
