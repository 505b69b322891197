package app.dialog.callbacks

/**
 * What the add-category dialog (AddCommonCustomDialog) reports: the new group and its first item.
 * The label picker's callback takes it as addCustomCategory, which onCategoryAdded forwards to.
 */
interface CustomCategoryCallback {
    fun onCategoryAdded(group: String, child: String) { addCustomCategory(group, child) }

    fun addCustomCategory(titleText: String, contentText: String) {}
}
