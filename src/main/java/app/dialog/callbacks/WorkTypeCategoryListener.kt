/*
 * Applies selection and addition callbacks to the work type dialog's state. Selection is
 * single-choice across all groups: exactly one child of the filtered list is checked. That child
 * is recorded as selectedGroup plus selectedItem in group-child form. Additions insert before the
 * trailing entry of the relevant list and record the new entry through SPUtil under
 * selectedPosition. The affected adapters are then refreshed.
 */
package app.dialog.callbacks

import com.zenmevex.ainovelwexpert.dialog.WorkTypeDialog
import com.zenmevex.ainovelwexpert.entity.WorkDataEntity
import com.zenmevex.ainovelwexpert.ext.showToast
import com.zenmevex.ainovelwexpert.utils.SPUtil
import listener.CustomContentCallback

/**
 * 用于处理作品类型对话框的分类和内容选择回调
 *
 * @param dialog 作品类型对话框实例
 */
class WorkTypeCategoryListener(private val dialog: WorkTypeDialog) : CategoryCallback, CustomCategoryCallback, CustomContentCallback {

    /**
     * 当特定内容被选中时的回调
     * @param groupIndex 组索引
     * @param childIndex 子项索引
     */
    override fun onContentSelected(groupIndex: Int, childIndex: Int) {
        val filteredList = dialog.buildFilteredList()

        // 更新所有子项的选中状态
        for (w in 0 until filteredList.size) {
            val subChild = filteredList[w].child
            // Every child of every group is rewritten, so earlier checks anywhere are cleared.
            // Tapping the checked child again keeps it checked, since there is no toggle here.
            subChild?.forEachIndexed { index, queryEntity ->
                queryEntity.isChecked = w == groupIndex && index == childIndex
                // For example, groupIndex 1 and childIndex 2, where the second group is B and its
                // third child is z, give selectedGroup B and selectedItem "B-z".
                if (w == groupIndex && index == childIndex) {
                    // 更新选中的分组名称
                    dialog.selectedGroup = filteredList[w].name
                    // 更新选中的内容字符串
                    dialog.selectedItem = "${dialog.selectedGroup}-${queryEntity.name}"
                }
            }
        }

        // 刷新适配器数据
        dialog.allAdapter.setList(filteredList)
        dialog.allAdapter.notifyDataSetChanged()
        // contentAdapter is only notified and is not given the rebuilt list.
        dialog.contentAdapter.notifyDataSetChanged()
    }

    /**
     * 添加新分类的回调
     * @param group 组名
     * @param child 子项名
     */
    override fun onCategoryAdded(group: String, child: String) {
        // 查找包含子项的组
        val index = dialog.dataList.indexOfFirst { it.name == group && it.child != null }
        // 如果找到了对应的组
        if (index != -1) {
            // Only groups with a child list match, and an existing child name is not inserted
            // twice.
            val list = dialog.dataList[index].child
            // 不允许重复添加相同的子项
            if (list != null && list.none { it.name == child }) {
                // 在"自定义"项前添加新内容
                list.add(list.size - 1, WorkDataEntity(child, false))
            }
        } else {
            // 如果组不存在，创建新组和子项
            val list = arrayListOf(WorkDataEntity(child, false))
            // A new group gets the same trailing entry and is placed before dataList's last
            // element, so both end entries stay fixed for later size - 1 inserts.
            list.add(WorkDataEntity("\u81ea\u5b9a\u4e49", false))
            // 在最后一项前添加新组
            dialog.dataList.add(dialog.dataList.size - 1, WorkDataEntity(group, false, list))
        }

        // 保存自定义内容
        SPUtil.addCustomCategoryContent(dialog.selectedPosition, group, child)

        // 更新标题适配器
        dialog.titleAdapter.setList(dialog.dataList)
        dialog.titleAdapter.notifyDataSetChanged()

        // 更新内容适配器
        dialog.contentAdapter.setList(dialog.dataList[dialog.selectedIndex].child)
        dialog.contentAdapter.notifyDataSetChanged()
    }

    /**
     * 添加自定义内容的回调
     * @param content 自定义内容
     */
    override fun onContentAdded(content: String) {
        // 检查内容是否已存在
        dialog.dataList[dialog.selectedIndex].child?.forEach {
            // 不允许重复添加相同的内容
            if (it.name == content) {
                "\u6dfb\u52a0\u5185\u5bb9\u5df2\u5b58\u5728,\u8bf7\u52ff\u91cd\u590d\u6dfb\u52a0".showToast()
                // If the name already exists in the current group, it shows a toast and returns
                // before inserting or saving.
                return
            }
        }

        // 在"自定义"项前添加新内容
        dialog.dataList[dialog.selectedIndex].child?.add(dialog.dataList[dialog.selectedIndex].child!!.size - 1, WorkDataEntity(content, false))

        // 保存自定义内容
        SPUtil.addCustomCategoryContent(dialog.selectedPosition, dialog.selectedGroup, content)

        // 更新过滤后的列表
        val filteredList = dialog.buildFilteredList()

        // 更新适配器数据
        dialog.allAdapter.setList(filteredList)
        // The filtered all-view list is rebuilt after the insertion so the new entry appears there
        // as well.
        dialog.allAdapter.notifyDataSetChanged()

        // 更新内容适配器
        dialog.contentAdapter.setList(dialog.dataList[dialog.selectedIndex].child)
        // The content is inserted into dataList[selectedIndex] but saved under selectedGroup.
        // WorkTypeClickListener sets both together on a group tap.
        dialog.contentAdapter.notifyDataSetChanged()
    }
}
