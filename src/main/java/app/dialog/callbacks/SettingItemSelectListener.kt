package app.dialog.callbacks

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.zenmevex.ainovelwexpert.dialog.AddCommonCustomDialog
import com.zenmevex.ainovelwexpert.dialog.AddCommonCustomDialog2
import com.zenmevex.ainovelwexpert.dialog.WorkSettingDialog

/**
 * Taps in the setting picker: type 1 on a group title (the first shows every group, the ""-named
 * last one adds a group), type 0 on an item of the shown group (the last one, "自定义", adds an
 * item). Each group keeps at most one item; tapping the chosen one again clears it.
 */
class SettingItemSelectListener(private val dialog: WorkSettingDialog, private val type: Int) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (type == 1) {
            dialog.dataList.forEach { it.isChecked = false }
            val item = dialog.titleAdapter.data[position]
            item.isChecked = true
            dialog.selectedTitle = item.name
            dialog.selectedIndex = position
            dialog.titleAdapter.notifyDataSetChanged()
            if (item.name == "") {
                val addDialog = AddCommonCustomDialog(dialog.context)
                addDialog.show()
                addDialog.callback = WorkSettingCategoryListener(dialog)
            } else if (position == 0) {
                dialog.allRecycler?.visibility = View.VISIBLE
                dialog.contentRecycler?.visibility = View.GONE
                dialog.allAdapter.setList(dialog.buildFilteredList())
            } else {
                dialog.allRecycler?.visibility = View.GONE
                dialog.contentRecycler?.visibility = View.VISIBLE
                dialog.contentAdapter.setList(dialog.dataList[position].child)
            }
            return
        }
        if (position == dialog.contentAdapter.data.size - 1) {
            val addDialog = AddCommonCustomDialog2(dialog.context)
            addDialog.show()
            addDialog.callback = WorkSettingCategoryListener(dialog)
            return
        }
        val item = dialog.contentAdapter.data[position]
        val isUnChecked = dialog.selectedChildren[dialog.selectedTitle] == item.name
        if (isUnChecked) {
            dialog.selectedChildren.remove(dialog.selectedTitle)
        } else {
            dialog.selectedChildren[dialog.selectedTitle] = item.name
        }
        dialog.contentAdapter.data.forEach { it.isChecked = it === item && !isUnChecked }
        dialog.contentAdapter.notifyDataSetChanged()
    }
}
