/*
 * Takes input from the custom label dialogs and child check events for the work label dialog. It
 * changes the dialog's workList and selectedMap, then refreshes its adapters. New content goes
 * into a category just before its last child, and a new category goes just before the last entry
 * of workList, so those trailing entries stay at the end. Each addition is also saved through
 * SPUtil under the dialog's stepIndex. onChildChecked toggles a child in selectedMap and allows at
 * most three per category.
 */
package app.dialog.callbacks

import com.zenmevex.ainovelwexpert.dialog.WorkLabelDialog
import com.zenmevex.ainovelwexpert.entity.WorkDataEntity
import com.zenmevex.ainovelwexpert.ext.showToast
import com.zenmevex.ainovelwexpert.utils.SPUtil
import listener.CustomContentCallback

class WorkLabelCustomCallback(val dialog: WorkLabelDialog) : CustomContentCallback, CategoryCallback, CustomCategoryCallback {
    override fun addCustomContent(editText: String) {
        // Adds to the category at selectedIndex. If that category's child list is null, no item is
        // added, but the save and refresh below still run.
        val existingContent = dialog.workList[dialog.selectedIndex].child

        if (existingContent != null && existingContent.isNotEmpty()) {
            for (item in existingContent) {
                // Names are compared exactly. On a duplicate, a toast is shown and the method
                // returns before anything is saved.
                if (item.name == editText) {
                    showToast("添加内容已存在,请勿重复添加")
                    return
                }
            }
        }

        // Inserting at size - 1 keeps the current last child at the end, so [a, b, last] becomes
        // [a, b, new, last]. The list needs at least one child at this point.
        existingContent?.add(existingContent.size - 1, WorkDataEntity(editText, false))
        // 保存到SP
        SPUtil.addCustomCategoryContent(dialog.stepIndex, dialog.currentTitle, editText)
        // The all view is rebuilt through buildFilteredList so that it includes the new item.
        val filteredList = dialog.buildFilteredList()
        dialog.allAdapter.setList(filteredList)
        dialog.allAdapter.notifyDataSetChanged()

        val updatedContent = dialog.workList[dialog.selectedIndex].child
        dialog.contentAdapter.setList(updatedContent)
        dialog.contentAdapter.notifyDataSetChanged()
    }

    override fun addCustomCategory(titleText: String, contentText: String) {
        var existingCategoryIndex = -1
        // Only a category with this name and a non-null child list counts as existing, and the
        // first match wins.
        for ((index, item) in dialog.workList.withIndex()) {
            if (item.name == titleText && item.child != null) {
                existingCategoryIndex = index
                break
            }
        }

        if (existingCategoryIndex != -1) {
            val existingCategory = dialog.workList[existingCategoryIndex]
            val existingContent = existingCategory.child
            var duplicate = false
            if (existingContent != null && existingContent.isNotEmpty()) {
                for (item in existingContent) {
                    if (item.name == contentText) {
                        duplicate = true
                        break
                    }
                }
            }
            if (!duplicate) {
                // This follows the same insert-before-last rule, which keeps the category's
                // trailing child in the final slot.
                existingCategory.child?.add(existingCategory.child!!.size - 1, WorkDataEntity(contentText, false))
            }
        } else {
            // A new category starts as [content, placeholder], so the placeholder holds the last
            // slot that later inserts keep at the end.
            val customChild = arrayListOf(WorkDataEntity(contentText, false))
            customChild.add(WorkDataEntity("自定义", false))
            // Inserted before the last entry of workList, which therefore must not be empty.
            dialog.workList.add(dialog.workList.size - 1, WorkDataEntity(titleText, false, customChild))
        }

        // 保存到SP
        SPUtil.addCustomCategoryContent(dialog.stepIndex, titleText, contentText)
        val currentList = dialog.workList
        dialog.titleAdapter.setList(currentList)
        dialog.titleAdapter.notifyDataSetChanged()

        // The content list is reloaded from selectedIndex, which may not be the category that was
        // just changed.
        val updatedContent = dialog.workList[dialog.selectedIndex].child
        dialog.contentAdapter.setList(updatedContent)
        dialog.contentAdapter.notifyDataSetChanged()
    }

    /**
     * groupPosition and childPosition index into the freshly built filtered list, not into
     * workList.
     */
    override fun onChildChecked(groupPosition: Int, childPosition: Int) {
        val filteredList = dialog.buildFilteredList()
        for ((parentIndex, item) in filteredList.withIndex()) {
            if (item.child != null) {
                for ((childIndex, child) in item.child!!.withIndex()) {
                    if (parentIndex == groupPosition) {
                        val selectedChildList = dialog.selectedMap.getOrPut(filteredList[parentIndex].name) { mutableListOf() }
                        // Each child of the clicked group first has its checked flag synced from
                        // selectedMap, so the flags match the map before the toggle. getOrPut also
                        // adds an empty entry for the group.
                        child.checked = selectedChildList.contains(child.name)

                        if (childIndex == childPosition) {
                            dialog.currentTitle = filteredList[parentIndex].name
                            // A checked child is removed. An unchecked child is added only while
                            // the category holds fewer than 3. At 3, a toast is shown and the
                            // method returns before allAdapter is refreshed.
                            if (child.checked || selectedChildList.size >= 3) {
                                if (!child.checked) {
                                    showToast("当前分类最多选择3个")
                                    dialog.contentAdapter.notifyDataSetChanged()
                                    return
                                }
                                selectedChildList.remove(child.name)
                                child.checked = false
                            } else {
                                selectedChildList.add(child.name)
                                child.checked = true
                            }
                            val standardText = dialog.selectedMap.entries.joinToString(",") { entry ->
                                entry.value.joinToString(",", transform = EntryPrefixMapper(entry, 1))
                            }
                        }
                    }
                }
            }
        }

        // The refresh runs after the loop, so the all view shows the flags as changed.
        dialog.allAdapter.setList(filteredList)
        dialog.allAdapter.notifyDataSetChanged()
        dialog.contentAdapter.notifyDataSetChanged()
    }
}
