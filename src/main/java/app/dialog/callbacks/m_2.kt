package app.dialog.callbacks

/** The action a permission tip runs once the user agrees to it (StoragePermissionRequester). */
interface m_2 {
    fun g()
}
