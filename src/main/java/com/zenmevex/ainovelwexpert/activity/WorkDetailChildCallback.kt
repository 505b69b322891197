/*
 * Handles results for WorkDetailChildActivity by kind: 0 handles errors, 1 loads a page of the
 * chapter list and recomputes the latest chapter and progress, and any other value replaces one
 * updated chapter in the adapter. Both list kinds read and write the activity's chapterAdapter
 * data, latestChapter and finishedCount directly.
 */
package com.zenmevex.ainovelwexpert.activity

import account.AppAccountManager
import com.zenmevex.ainovelwexpert.entity.ChapterListEntity
import com.zenmevex.ainovelwexpert.ext.showToast
import com.zenmevex.ainovelwexpert.net.AppException
import com.zenmevex.ainovelwexpert.utils.LogUtil
import android.view.View

class WorkDetailChildCallback(private val activity: WorkDetailChildActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p0: Any?) {
        when (kind) {
            0 -> {
            val it = p0 as AppException
            if (it.errCode == 4031 || it.errCode == 4035) {
                activity.dismissLoading()
                activity.launchActivity(VipActivity::class.java)
            } else if (it.errCode == 4003) {
                activity.dismissLoading()
                AppAccountManager.getInstance().logout()
            } else if (it.errCode == 4072){
                activity.dismissLoading()
                it.message.showToast()
            }else {
                // The start and end signals arrive as errorMsg values and are ignored here,
                // leaving the loading indicator as it is.
                if (it.errorMsg != "start" && it.errorMsg != "end") {
                    activity.dismissLoading()
                    // 页面未暂停且未销毁时，弹出错误提示
                    if ( !activity. isPaused && !activity. isDestroyed ) {
                        it.errorMsg.showToast()
                    }
                }
            }
        }
            1 -> {
            // A null result returns without touching the list.
            val it = p0 as ChapterListEntity? ?: return
            // More pages are reported while current_page is below last_page: page 2 of 5 gives
            // true, page 5 of 5 gives false.
            activity.viewBinding.recyclerViewChapter.setPageData(it.data as MutableList<ChapterListEntity.DataX>, (it.current_page < it.last_page), it.current_page)
            it.data.isEmpty().apply {
                if (!this) {
                    activity.viewBinding.groupNoData.visibility=View.GONE
                    activity.viewBinding.recyclerViewChapter.visibility=View.VISIBLE
                    activity. latestChapter=""
                    // Every match overwrites latestChapter, so the last match wins: with sortOrder
                    // 1 that is the last status-1 item in list order, otherwise the walk runs from
                    // the end and keeps the first one; statuses 1, 1, 0 give the second item in
                    // the first case and the first item in the other.
                    for ((index, item) in activity.chapterAdapter.data.withIndex()) {
                        // 根据排序方式确定最新章节
                        if (activity.sortOrder == 1) {
                            if (item.status == 1) {
                                activity. latestChapter = item.chapter
                                continue
                            }
                        } else {
                            val reversedPosition = activity.chapterAdapter.data.size - 1 - index
                            val reversedItem = activity.chapterAdapter.data[reversedPosition]
                            if (reversedItem.status == 1) {
                                activity. latestChapter = reversedItem.chapter
                                continue
                            }
                        }
                        // Reached only when nothing matched on this pass, because a match skips
                        // ahead with continue.
                        LogUtil.d("测试一下===当前列表为:${item.chapter}\n")
                    }
                    LogUtil.d("测试一下===当前最新章为:" + activity. latestChapter)
                }else{
                    activity.viewBinding.groupNoData.visibility=View.VISIBLE
                    activity.viewBinding.recyclerViewChapter.visibility=View.GONE
                }


                // 初始化进度计数器
                activity.finishedCount = 0

                // 统计状态为1的章节数量
                activity.chapterAdapter.data.forEach { chapter ->
                    if (chapter.status == 1) {
                        // Counts over the adapter's data rather than it.data, and the result is
                        // shown against it.total.
                        activity.finishedCount++
                    }
                }

                // 更新进度显示
                activity.viewBinding.tvProgress.text = "进度：${activity.finishedCount}/${it.total}"
            }

        }
            else -> {
            val it = p0 as ChapterListEntity
            activity. hideLoading()
            // 有返回数据时直接更新适配器中的数据
            if (it.data.isNotEmpty()) {
                val updatedChapter = it.data[0]
                // Chapters are matched by id; if no adapter item has that id nothing changes,
                // though loading is already hidden.
                val originalIndex = activity.chapterAdapter.data.indexOfFirst { chapter ->
                    chapter.id == updatedChapter.id
                }
                if (originalIndex >= 0) {
                    // 更新适配器中的数据
                    activity.chapterAdapter.data[originalIndex] = updatedChapter
                    // Any non-zero status makes this chapter the latest one, whatever sortOrder
                    // is.
                    if (updatedChapter.status != 0) {
                        activity. latestChapter = updatedChapter.chapter
                    }
                    activity.chapterAdapter.notifyDataSetChanged()
                }
            }
        }
        }
    }
}
