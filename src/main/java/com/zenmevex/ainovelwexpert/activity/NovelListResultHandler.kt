/*
 * Reacts to results delivered to NovelListActivity, and the constructor's mode picks the reaction.
 * Mode 0 loads a page of works into the list. Mode 1 shows loading and refreshes the list. Any
 * other mode removes the work with the passed id from both the cached entity and the adapter.
 */
package com.zenmevex.ainovelwexpert.activity

import com.zenmevex.ainovelwexpert.entity.WorkListEntity
import handlers.ResultHandler

class NovelListResultHandler(private val activity: NovelListActivity, private val mode: Int) : ResultHandler{

    override fun invoke(p1: Any?): Any {
        when (mode) {
            0 -> {
                // A null result clears the list and marks it as having no more pages; the handler
                // then returns whatever setPageData returns.
                val data = p1 as WorkListEntity? ?: return activity.viewBinding.recyclerViewNovel.setPageData(null, false)
                data.let { novelListEntity ->
                    activity.currentWorkEntity = novelListEntity
                    // More pages exist while current_page is below last_page, so page 2 of 3
                    // allows loading more.
                    activity.viewBinding.recyclerViewNovel.setPageData(
                        novelListEntity.data,
                        novelListEntity.current_page < novelListEntity.last_page, novelListEntity.current_page
                    )
                }
            }
            1 -> {
                val workId = p1 as String
                activity.showLoading()
                activity.viewBinding.recyclerViewNovel.onRefresh()
            }
            else -> { // delete
                val workId = p1 as String
                val toDelete = activity.currentWorkEntity?.data?.find { it.id == workId }
                activity.currentWorkEntity?.data?.remove(toDelete)
                activity.listAdapter.data.remove(activity.listAdapter.data.find { it.id == workId })
                activity.listAdapter.notifyDataSetChanged()
                // Removing the last item closes the activity, and refreshState still runs after
                // finish().
                if (activity.listAdapter.data.isEmpty()) {
                    activity.finish()
                }
                activity.refreshState()
            }
        }
        return Unit
    }
}
