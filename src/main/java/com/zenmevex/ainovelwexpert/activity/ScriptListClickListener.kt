/*
 * Handles taps in ScriptListActivity's work list. A tap on the whole item copies the work's fields
 * into a bundle and opens WorkDetailActivity. A tap on a child view first records the item as
 * selectedWorkData, then either asks to confirm a delete or toggles pinning through
 * WorkCreateActivityViewModel. Both handlers read activity.listAdapter and ignore the adapter
 * argument.
 */
package com.zenmevex.ainovelwexpert.activity

import android.view.View
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenmevex.ainovelwexpert.R
import com.zenmevex.ainovelwexpert.entity.WorkListEntity
import com.zenmevex.ainovelwexpert.viewModel.WorkCreateActivityViewModel
import itemclick.ItemChildClickListener
import itemclick.ItemClickListener

//点击剧本列表事件
class ScriptListClickListener(val activity: ScriptListActivity) : ItemClickListener,
    ItemChildClickListener {
    /**
     * position indexes the adapter's data list directly.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        //点击整个Item
        val dataBeanX = activity.listAdapter.data[position]
        // The bundle holds each field as a separate extra and also the whole item serialized by
        // Gson under "data", so the detail page receives both forms.
        activity.launchActivity(
            WorkDetailActivity::class.java, bundleOf(
                "jumpSource" to "SCRIPT_LIST_ACTIVITY",
                "novelId" to dataBeanX.id,
                "workName" to dataBeanX.novel_name,
                "novelType" to dataBeanX.novel_subject.novel_type,
                "workSetting" to dataBeanX.novel_subject.work_setting,
                "totalWords" to dataBeanX.num_sum,
                "updateWords" to dataBeanX.current_month_num_sum,
                "outlineContent" to dataBeanX.response,
                "latestChapterID" to if (dataBeanX.ai_novel_library != null) {
                    // With no ai_novel_library, latestChapterID falls back to "1" and
                    // latestChapter falls back to "最新章节：暂无".
                    dataBeanX.ai_novel_library.id
                } else {
                    "1"
                },
                "latestChapter" to if (dataBeanX.ai_novel_library != null) {
                    dataBeanX.ai_novel_library.chapter
                } else {
                    "最新章节：暂无"
                },
                "channelType" to dataBeanX.novel_subject.channel_type,
                "workType" to dataBeanX.novel_subject.work_type,
                "workLabel" to dataBeanX.novel_subject.work_label,
                "workStyle" to dataBeanX.novel_subject.work_style,
                "perspective" to dataBeanX.novel_subject.perspective,
                "workRoles" to dataBeanX.novel_subject.work_roles,
                "totalVolumeNum" to dataBeanX.novel_subject.total_volume_num,
                "totalChapterNum" to dataBeanX.novel_subject.total_chapter_num,
                "chapterNum" to dataBeanX.novel_subject.chapter_num,
                "novelCover" to dataBeanX.image_url,
                "mainStoryLine" to dataBeanX.novel_subject.main_storyline,
                "worldview" to dataBeanX.novel_subject.worldview,
                "cheat" to dataBeanX.novel_subject.cheat,
                "requirement" to dataBeanX.novel_subject.work_requirement,
                "introduction" to dataBeanX.novel_subject.work_introduction,
                "duration" to dataBeanX.novel_subject.duration,
                "episode" to dataBeanX.novel_subject.episode,
                "chapterCount" to dataBeanX.chapter_count,
                "workStatus" to dataBeanX.status,
                "data" to GsonUtils.toJson(dataBeanX)
            )
        )
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // 从Adapter中获取选中的数据
        activity.selectedWorkData = activity.listAdapter.data[position]
        // selectedWorkData is set before the branch, so the later delete or pin step works on the
        // tapped item. Other view ids leave it set and do nothing else.
        when (view.id) {
            R.id.iv_more -> {
                // If textDialog is null, no prompt appears and nothing is deleted.
                activity.textDialog?.showMessage("您确定删除吗？删除后将无法恢复！",
                    ScriptListDeleteListener(activity))
            }

            R.id.tv_top -> {
                // "1" marks a pinned work, so the call sends "2" to unpin it. Any other value,
                // null included, sends "1", so a top of "0" becomes topWork("1", id).
                if (activity.selectedWorkData!!.top == "1") {
                    //取消置顶
                    (activity.getViewModel() as WorkCreateActivityViewModel)
                        .topWork("2", activity.selectedWorkData!!.id)
                } else {
                    //置顶
                    (activity.getViewModel() as WorkCreateActivityViewModel)
                        .topWork("1", activity.selectedWorkData!!.id)
                }
            }
        }
    }
}
