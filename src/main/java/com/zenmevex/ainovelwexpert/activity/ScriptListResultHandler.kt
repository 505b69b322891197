/*
 * Handles view-model results for the script list screen, and mode decides how result is read. Mode
 * 0 reads it as a WorkListEntity page and mode 1 reloads the list. Any other mode reads it as the
 * id of a deleted work.
 */
package com.zenmevex.ainovelwexpert.activity

import com.zenmevex.ainovelwexpert.databinding.ActivityCommonCreateListBinding
import com.zenmevex.ainovelwexpert.entity.WorkListEntity
import callbacks.ResultHandler

class ScriptListResultHandler(
    private val activity: ScriptListActivity,
    private val mode: Int
) : ResultHandler {
    override fun invoke(result: Any?): Any {
        when (mode) {
            // a page of works was loaded
            0 -> {
                // A null page clears the list and returns at once. Otherwise the page is kept on
                // the activity, and more pages are offered while current_page is below last_page.
                // Page 2 of 5 gives hasNext true, and page 5 of 5 gives false.
                val entity = result as WorkListEntity? ?: return activity.viewBinding.recyclerViewNovel.setData(null, false)
                activity.workList = entity
                val dataBean = entity.data
                val hasNext = entity.current_page < entity.last_page
                (activity.viewBinding as ActivityCommonCreateListBinding).recyclerViewNovel.setData(dataBean, hasNext, entity.current_page)
            }
            // Shows loading, then calls onRefresh on the list.
            1 -> {
                activity.showLoading()
                (activity.viewBinding as ActivityCommonCreateListBinding).recyclerViewNovel.onRefresh()
            }
            // the work with the given id was removed
            else -> {
                // Removes the id from both the cached workList and the adapter data. If either
                // list has no match, it is left as it is.
                val dataId = result as String
                val dataBean = activity.workList?.data?.find { it.id == dataId }
                dataBean?.let { activity.workList?.data?.remove(it) }
                val adapter = activity.listAdapter
                val listDataBean = adapter.data.find { it.id == dataId }
                listDataBean?.let { adapter.data.remove(it) }
                adapter.notifyDataSetChanged()
                // Removing the last item finishes the activity, and updateEmptyState still runs
                // after finish is requested.
                if (adapter.data.isEmpty()) {
                    activity.finish()
                }
                activity.updateEmptyState()
            }
        }
        return Unit
    }
}
