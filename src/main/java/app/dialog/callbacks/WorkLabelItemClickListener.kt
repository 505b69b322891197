/*
 * Handles taps on the work label dialog's lists: type 0 for the content list, any other type for
 * the category title list. In the content list, the last position opens a dialog for custom
 * content. Other positions toggle the item's name in selectedMap under currentTitle, up to three
 * per category. In the title list, a tap marks that category and stores it as currentTitle and
 * selectedIndex. It then opens a custom category dialog, shows the combined list for position 0,
 * or shows that category's children.
 */
package app.dialog.callbacks

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.zenmevex.ainovelwexpert.dialog.AddCommonCustomDialog
import com.zenmevex.ainovelwexpert.dialog.AddCommonCustomDialog2
import com.zenmevex.ainovelwexpert.dialog.WorkLabelDialog
import com.zenmevex.ainovelwexpert.ext.showToast

class WorkLabelItemClickListener(val dialog: WorkLabelDialog, val type: Int) :
    OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (type) {
            0 -> {
                // The last item of the content list acts as an add button, not as a label.
                if (position == dialog.contentAdapter.data.size - 1) {
                    //自定义标签
                    val addDialog = AddCommonCustomDialog2(dialog.context)
                    addDialog.show()
                    // WorkLabelCustomCallback inserts the entered content and refreshes this
                    // dialog's adapters.
                    addDialog.callback = WorkLabelCustomCallback(dialog)
                } else {
                    val clickedItem = dialog.contentAdapter.data[position]
                    // getOrPut creates an empty entry for currentTitle on first use, so
                    // selectedMap can hold categories with no names.
                    val selectedList = dialog.selectedMap.getOrPut(dialog.currentTitle) { mutableListOf() }
                    if (selectedList.contains(clickedItem.name)) {
                        selectedList.remove(clickedItem.name)
                        clickedItem.checked = false
                    } else {
                        // Example: with [a, b, c] already selected, a fourth tap shows the toast
                        // and returns without a refresh.
                        if (selectedList.size >= 3) {
                            showToast("当前分类最多选择3个")
                            return
                        }
                        selectedList.add(clickedItem.name)
                        clickedItem.checked = true
                    }
                    val standardText = dialog.selectedMap.entries.joinToString(",") { entry ->
                        entry.value.joinToString(",", transform = EntryPrefixMapper(entry, 2))
                    }
                    dialog.contentAdapter.notifyDataSetChanged()
                }
            }

            else -> {
                /*点击分类标题，显示对应的内容列表*/
                dialog.workList.forEach { it.checked = false }
                // position is used for both titleAdapter.data and workList, so the two must be in
                // the same order.
                val parentItem = dialog.titleAdapter.data[position]
                parentItem.checked = true
                dialog.currentTitle = parentItem.name
                dialog.selectedIndex = position
                dialog.titleAdapter.notifyDataSetChanged()
                // A category with an empty name opens the custom category dialog, whose callback
                // adds a category before the last workList entry.
                if (dialog.workList[position].name == "") {
                    val addDialog = AddCommonCustomDialog(dialog.context)
                    addDialog.show()
                    addDialog.callback = WorkLabelCustomCallback(dialog)
                } else if (position == 0) {
                    // Position 0 shows the all view built by buildFilteredList in place of a
                    // single category's children.
                    dialog.allRecycler?.visibility = View.VISIBLE
                    dialog.contentRecycler?.visibility = View.GONE
                    val filteredList = dialog.buildFilteredList()
                    dialog.allAdapter.setList(filteredList)
                    dialog.allAdapter.notifyDataSetChanged()
                } else {
                    dialog.allRecycler?.visibility = View.GONE
                    dialog.contentRecycler?.visibility = View.VISIBLE
                    dialog.contentAdapter.setList(dialog.workList[position].child)
                    dialog.contentAdapter.notifyDataSetChanged()
                }
            }
        }
    }
}
