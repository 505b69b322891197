/*
 * Applies selection and addition callbacks to the work setting dialog's shared state. That state
 * is dataList (groups whose child lists end in a fixed trailing entry), selectedChildren (one
 * chosen child name per group name) and three adapters. Selecting toggles at most one child per
 * group. Adding inserts a child, or a new group, before the trailing entry and records it through
 * SPUtil under selectedPosition. The affected lists are then pushed back to allAdapter,
 * titleAdapter and contentAdapter.
 */
package app.dialog.callbacks

import com.zenmevex.ainovelwexpert.dialog.WorkSettingDialog
import com.zenmevex.ainovelwexpert.entity.WorkDataEntity
import com.zenmevex.ainovelwexpert.ext.showToast
import com.zenmevex.ainovelwexpert.utils.SPUtil
import listener.CustomContentCallback

/**
 * 作品设置对话框的回调监听器
 * 用于处理分类相关的回调操作
 *
 * @param dialog 作品设置对话框实例
 */
class WorkSettingCategoryListener(private val dialog: WorkSettingDialog) : CategoryCallback, CustomCategoryCallback, CustomContentCallback {

    /**
     * 当特定内容被选中时的回调
     * @param groupIndex 组索引
     * @param childIndex 子项索引
     */
    override fun onContentSelected(groupIndex: Int, childIndex: Int) {
        val filteredList = dialog.buildFilteredList()
        // groupIndex indexes the freshly rebuilt filtered list, not dataList, so it must match
        // what allAdapter displayed when the row was tapped.
        val group = filteredList[groupIndex]
        // 获取选中的子项
        val child = group.child?.get(childIndex)
        // 获取当前选中的子项映射
        val selectedChildren = dialog.selectedChildren

        // 更新选中状态
        child?.let {
            // 更新选中的组标题
            dialog.selectedTitle = group.name
            // 切换选中状态（如果已经选中则取消选中）
            val isUnChecked = selectedChildren[group.name] == it.name
            // Tapping the already selected child toggles it off. For example, with
            // selectedChildren["A"] == "x", tapping x removes A and leaves every child of A
            // unchecked, while tapping y maps A to y and checks only y.
            if (isUnChecked) {
                selectedChildren.remove(group.name)
            } else {
                selectedChildren[group.name] = it.name
            }
            // 更新组内所有子项的选中状态（只有当前选中的子项为true）
            group.child?.forEachIndexed { index, item ->
                item.isChecked = index == childIndex && !isUnChecked
            }
        }

        // 格式化选中的项目
        selectedChildren.entries.filter { it.value != null }.joinToString(",") { "#${it.value}" }

        // 刷新适配器数据
        dialog.allAdapter.setList(filteredList)
        // allAdapter receives the rebuilt list, while contentAdapter is only notified and keeps
        // the list it already holds.
        dialog.allAdapter.notifyDataSetChanged()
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
            // Only a group that has a child list matches, so a same-named group without children
            // leads to a new group being inserted. A duplicate child is not inserted again.
            val list = dialog.dataList[index].child
            // 不允许重复添加相同的子项
            if (list != null && list.none { it.name == child }) {
                // 在"自定义"项前添加新内容
                list.add(list.size - 1, WorkDataEntity(child, false))
            }
        } else {
            // 如果组不存在，创建新组和子项
            val list = arrayListOf(WorkDataEntity(child, false))
            // A new group's children end with the same trailing entry, so later size - 1 inserts
            // keep it last. The group itself goes before dataList's last element.
            list.add(WorkDataEntity("\u81ea\u5b9a\u4e49", false))
            // 在最后一项前添加新组
            dialog.dataList.add(dialog.dataList.size - 1, WorkDataEntity(group, false, list))
        }

        // 保存自定义内容
        SPUtil.addCustomCategoryContent(dialog.selectedPosition, group, child)

        // 更新标题适配器
        dialog.titleAdapter.setList(dialog.dataList)
        // Titles are refreshed from all of dataList, but the content list shows the group at
        // selectedIndex, which need not be the group just added to.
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
                // A name already present in the current group shows a toast and returns before
                // anything is inserted or saved.
                return
            }
        }

        // 在"自定义"项前添加新内容
        dialog.dataList[dialog.selectedIndex].child?.add(dialog.dataList[dialog.selectedIndex].child!!.size - 1, WorkDataEntity(content, false))

        // 保存自定义内容
        SPUtil.addCustomCategoryContent(dialog.selectedPosition, dialog.selectedTitle, content)

        // 更新过滤后的列表
        val filteredList = dialog.buildFilteredList()

        // 更新适配器数据
        dialog.allAdapter.setList(filteredList)
        // The all view is rebuilt from dataList after the insertion so the new entry appears there
        // too. The entry is saved under selectedTitle, which is set by the last selection.
        dialog.allAdapter.notifyDataSetChanged()

        // 更新内容适配器
        dialog.contentAdapter.setList(dialog.dataList[dialog.selectedIndex].child)
        dialog.contentAdapter.notifyDataSetChanged()
    }
}
