/*
 * Applies chapter-list responses to WorkDetailActivity, and kind chooses the job. Kind 0 handles
 * AppException errors, kind 1 loads a page of chapters and works out latestChapter, and kind 2
 * swaps one refreshed chapter into the adapter. Any other kind packs the work's settings into a
 * Bundle and opens NovelResultActivity. Kinds 1 and 2 both write latestChapter, and kind 1 also
 * fires a queued continue action once a non-empty list arrives.
 */
package com.zenmevex.ainovelwexpert.activity

import account.AppAccountManager
import android.os.Bundle
import android.view.View
import com.zenmevex.ainovelwexpert.entity.ChapterListEntity
import com.zenmevex.ainovelwexpert.ext.isNotNullOrEmpty
import com.zenmevex.ainovelwexpert.ext.toast
import com.zenmevex.ainovelwexpert.net.AppException
import com.zenmevex.ainovelwexpert.utils.GeneralUtil
import com.zenmevex.ainovelwexpert.utils.LogUtil

class WorkDetailCallback(
    private val activity: WorkDetailActivity,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val throwable = p1 as AppException
                val it = throwable
                when (it.errCode) {
                    // These branches touch no generation flags; they only hide loading and then
                    // navigate, log out or toast.
                    4031, 4035 -> {
                        activity.dismissLoading()
                        activity.toActivity(VipActivity::class.java)
                    }

                    4003 -> {
                        activity.dismissLoading()
                        AppAccountManager.getInstance().logout()
                    }

                    4072 -> {
                        activity.dismissLoading()
                        it.message.toast()
                    }

                    else -> {
                        val readyType = it.errorMsg
                        // "start" and "end" are ignored here, so loading stays visible for those
                        // signals. Only other messages dismiss it, and they toast while the
                        // activity is in the foreground.
                        if (readyType != "start" && readyType != "end") {
                            activity.dismissLoading()

                            if (!activity.isPaused && !activity.isDestroyed) {
                                it.errorMsg.toast()
                            }
                        }
                    }
                }
            }

            1 -> {
                // A null page returns before hideLoading, leaving the loading indicator up.
                val it = p1 as ChapterListEntity? ?: return
                activity.hideLoading()
                val workbinding = activity.viewBinding
                val list = it.data as MutableList<ChapterListEntity.DataX>
                // hasMore is true while pages remain: page 2 of 5 gives true, and 5 of 5 gives
                // false.
                val hasMore = it.current_page < it.last_page
                workbinding.recyclerViewChapter.setData(list, hasMore, it.current_page)
                if (it.data.isNotEmpty()) {
                    workbinding.groupNoData.visibility = View.GONE
                    workbinding.recyclerViewChapter.visibility = View.VISIBLE

                    // 记录 status 为 1 的章节，遍历结束时保留最后一次命中的
                    activity.latestChapter = ""
                    // Scans chapterAdapter.data rather than it.data, and each status-1 hit
                    // overwrites the previous one. With [A(1), B(0), C(1)], orderType 1 scans
                    // forward and picks C, while any other orderType reads from the end and picks
                    // A. No hit leaves latestChapter empty.
                    for ((index, v) in activity.chapterAdapter.data.withIndex()) {
                        if (activity.orderType == 1) {
                            if (v.status == 1) {
                                activity.latestChapter = v.chapter
                                continue
                            }
                        } else {
                            val item = activity.chapterAdapter.data[activity.chapterAdapter.data.size - 1 - index]
                            if (item.status == 1) {
                                activity.latestChapter = item.chapter
                                continue
                            }
                        }
                        // Only non-matching entries reach this log, since hits continue past it.
                        LogUtil.d("测试一下===当前列表为:${v.chapter}\n")
                    }
                    LogUtil.d("测试一下===当前最新章为:${activity.latestChapter}")
                    if (activity.continuePending) {
                        // Cleared before the click so the continue action runs once per pending
                        // request.
                        activity.continuePending = false
                        activity.singeClick(activity.viewBinding.btnCreate)
                    }
                } else {
                    workbinding.groupNoData.visibility = View.VISIBLE
                    workbinding.recyclerViewChapter.visibility = View.GONE
                }
            }

            2 -> {
                val it = p1 as ChapterListEntity
                activity.hideLoading()
                if (it.data.isNotEmpty()) {
                    val newItem = it.data[0]
                    val adapter = activity.chapterAdapter
                    val list = adapter.data
                    // Only the first returned chapter is used; if its id is not in the adapter,
                    // nothing changes.
                    val currentIndex = list.indexOfFirst { it.id == newItem.id }
                    if (currentIndex >= 0) {
                        list[currentIndex] = newItem
                        // Here any non-zero status marks the chapter as latest, whereas the scan
                        // in kind 1 accepts only status 1.
                        if (newItem.status != 0) {
                            activity.latestChapter = newItem.chapter
                            LogUtil.d("测试一下===我执行了，当前最新更新章节为:${activity.latestChapter}")
                        }

                        // 更新界面
                        adapter.notifyDataSetChanged()
                    }
                }
            }
            else -> {
                val it = p1 as ChapterListEntity
                activity.hideLoading()

                val list = it.data

                // Carries the work's settings and the first returned chapter's extraction to
                // NovelResultActivity.
                val bundle = Bundle().apply {
                    putString("jumpSource", "NOVEL_VOLUME_OUTLINE")
                    putString("title", activity.chapterTitle)
                    putString("content", activity.extraInfo)
                    putInt("novelId", activity.novelId.toInt())
                    putInt("chapterId", activity.pageIndex)
                    putString("channelType", activity.channelType)
                    putString("workType", activity.workType)
                    putString("workSetting", activity.workSetting)
                    putString("workLabel", activity.workLabel)
                    putString("perspective", activity.perspective)
                    putString("workRoles", activity.workRoles)
                    // enableWrite is true only when the first chapter has a non-empty
                    // content_extraction; an empty list or empty extraction gives "" and false.
                    if (list.isNotEmpty()) {
                        if (list[0].content_extraction.isNotNullOrEmpty()) {
                            val lastChapterContent = list[0].content_extraction
                            putString("lastChapterContent", lastChapterContent)
                            putBoolean("enableWrite", true)
                        } else {
                            putString("lastChapterContent", "")
                            putBoolean("enableWrite", false)
                        }
                    } else {
                        putString("lastChapterContent", "")
                        putBoolean("enableWrite", false)
                    }

                    putString("outlineContent", activity.outlineContent)

                    // The volume number is the text between index 1 and the first "卷", so "第十二卷"
                    // yields "十二" for chineseToNumber. The title needs at least one character
                    // before "卷". chapterNum and currentVolume are only put for such titles.
                    if (activity.chapterTitle.contains("卷")) {
                        val no = activity.chapterTitle.substring(1, activity.chapterTitle.indexOf("卷"))
                        putString("chapterNum", activity.totalChapterNum)
                        putString("currentVolume", GeneralUtil.chineseToNumber(no))
                    }

                    // currentChapter is always set, converted from startPage.
                    putString("currentChapter", GeneralUtil.chineseToNumber(activity.startPage))
                }

                activity.toActivity(NovelResultActivity::class.java, bundle)
            }
        }
    }
}
