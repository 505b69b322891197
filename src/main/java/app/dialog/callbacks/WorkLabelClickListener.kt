/*
 * Handles the work label dialog's buttons. Type 0 only dismisses the dialog. Any other type
 * dismisses it, rebuilds selectedItems from selectedMap, and reports the selection as one text to
 * selectionListener.
 */
package app.dialog.callbacks

import android.view.View
import com.zenmevex.ainovelwexpert.dialog.WorkLabelDialog
import com.zenmevex.ainovelwexpert.entity.WorkDataEntity

class WorkLabelClickListener(val dialog: WorkLabelDialog, val type: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> dialog.dismiss()

            else -> {
                dialog.dismiss()
                // selectedItems is cleared and refilled. It ends up with one entry for each
                // category in selectedMap that is found in workList by name and has at least one
                // matching child. Unmatched names are skipped.
                dialog.selectedItems.run {
                    clear()
                    dialog.selectedMap.forEach { item ->
                        val parentName = item.key
                        val checkedNames = item.value
                        val parentWorkList = dialog.workList.firstOrNull { it.name == parentName }
                        parentWorkList?.let {
                            val selectedChildren = mutableListOf<WorkDataEntity>()
                            checkedNames.forEach { name ->
                                val childItem = it.child?.find { child -> child.name == name }
                                childItem?.let { childName ->
                                    selectedChildren.add(childName)
                                }
                            }
                            if (selectedChildren.isNotEmpty()) {
                                // Each rebuilt category is marked checked and receives a copy of
                                // its matched children, in the order of the checked names.
                                add(WorkDataEntity(parentName, true, ArrayList(selectedChildren)))
                            }
                        }
                    }
                }
                // Example: {A=[x, y], B=[z]} gives "A-x,A-y,B-z". A category with an empty list
                // leaves an empty piece, so {A=[x], B=[], C=[z]} gives "A-x,,C-z".
                val standardText = dialog.selectedMap.entries.joinToString(",") { entry ->
                    entry.value.joinToString(",", transform = EntryPrefixMapper(entry, 0))
                }
                dialog.selectionListener?.onValueSelected(standardText)
            }
        }
    }
}
