/*
 * Routes taps in the work type dialog: groupOrContent 0 handles the group title list, and any
 * other value handles the content list. A group tap checks one group and sets selectedGroup and
 * selectedIndex. It then opens the add-group dialog for an empty-named group, shows the combined
 * all list for position 0, or delegates to showContent. A content tap either opens the add-content
 * dialog for the last row or checks one child across all groups and builds selectedItem. Both add
 * dialogs receive a WorkTypeCategoryListener, which performs the insertion.
 */
package app.dialog.callbacks

import android.view.View
import clicklistener.ItemClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenmevex.ainovelwexpert.dialog.AddCommonCustomDialog
import com.zenmevex.ainovelwexpert.dialog.AddCommonCustomDialog2
import com.zenmevex.ainovelwexpert.dialog.WorkTypeDialog

/**
 * 作品类型对话框的点击监听器
 * 用于处理分组选择和内容选择的点击事件
 *
 * @param dialog 作品类型对话框实例
 * @param groupOrContent 点击类型(0-分组选择，其他-内容选择)
 */
class WorkTypeClickListener(private val dialog: WorkTypeDialog, private val groupOrContent: Int) : ItemClickListener {
    /**
     * 处理项目点击事件的回调
     * @param adapter 适配器实例
     * @param itemView 点击的视图
     * @param position 点击的位置
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, itemView: View, position: Int) {
        // position indexes titleAdapter.data and is also used on dataList, so the two lists must
        // be in the same order.
        when (groupOrContent) {
            // 分组选择点击处理
            0 -> {
                // 重置所有分组的选中状态
                dialog.dataList.forEach { it.isChecked = false }
                // 获取当前点击的分组项
                val item = dialog.titleAdapter.data[position]
                // 设置当前分组为选中状态
                item.isChecked = true
                // 更新选中的分组名称
                dialog.selectedGroup = item.name
                // 更新选中的分组索引
                dialog.selectedIndex = position
                // 刷新分组适配器
                dialog.titleAdapter.notifyDataSetChanged()

                // 名称为空的分组：添加自定义分组
                if (dialog.dataList[position].name == "") {
                    // 显示添加自定义内容对话框
                    val addDialog = AddCommonCustomDialog(dialog.context)
                    // The empty-named group is still checked and made the selected group before
                    // the add dialog opens.
                    addDialog.show()
                    addDialog.callback = WorkTypeCategoryListener(dialog)
                } else {
                    // 第一个分组显示全部内容，其余分组显示对应内容列表
                    if (position == 0) {
                        // Position 0 hides the per-group content list and shows the all view,
                        // which is rebuilt from dataList on every tap.
                        dialog.allRecycler?.visibility = View.VISIBLE
                        dialog.contentRecycler?.visibility = View.GONE
                        // 更新过滤后的列表
                        val filteredList = dialog.buildFilteredList()
                        // 更新适配器数据
                        dialog.allAdapter.setList(filteredList)
                        dialog.allAdapter.notifyDataSetChanged()
                    } else {
                        // Any other named group is shown through the dialog's showContent using
                        // the tapped position.
                        dialog.showContent(position)
                    }
                }
            }
            // 内容选择点击处理
            else -> {
                // 检查是否点击了"自定义"项
                if (position == dialog.contentAdapter.data.size - 1) {
                    // 显示添加自定义内容对话框
                    val addDialog = AddCommonCustomDialog2(dialog.context)
                    // The last content row is the trailing add entry, so tapping it opens the add
                    // dialog instead of selecting and it is never checked.
                    addDialog.show()
                    // The listener's onContentAdded writes to dataList[selectedIndex] under
                    // selectedGroup, so these must still point at the shown group.
                    addDialog.callback = WorkTypeCategoryListener(dialog)
                } else {
                    // 获取当前点击的内容项
                    val item = dialog.contentAdapter.data[position]
                    // 重置所有内容的选中状态
                    dialog.dataList.forEach { group ->
                        group.child?.forEach { it.isChecked = false }
                    }
                    // 设置当前内容为选中状态
                    item.isChecked = true
                    // 更新选中的内容字符串
                    dialog.selectedItem = "${dialog.selectedGroup}-${item.name}"
                    // 刷新内容适配器
                    dialog.contentAdapter.notifyDataSetChanged()
                }
            }
        }
    }
}
