/*
 * Handles taps in NovelListActivity's work list, and both callbacks resolve the row by indexing
 * the activity's listAdapter data with the position. A row tap copies the tapped work's fields
 * into a Bundle and opens WorkDetailActivity. A child tap first records the row as the activity's
 * selected work, then either shows a delete confirmation or asks the view model to change the
 * work's top state.
 */
package com.zenmevex.ainovelwexpert.activity

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenmevex.ainovelwexpert.R
import com.zenmevex.ainovelwexpert.entity.WorkListEntity
import itemlistener.ItemChildClickListener
import itemlistener.ItemClickListener

class NovelListItemListener(
    val activity: NovelListActivity,
) : ItemClickListener, ItemChildClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, pos: Int) {
        // pos indexes listAdapter.data directly.
        val item = activity.listAdapter.data[pos]
        // Most extras are strings; chapterCount and workStatus go in as ints. The whole entity is
        // also serialized to JSON under "data", so the receiver gets both the split fields and the
        // full object.
        val args = Bundle()
        args.putString("jumpSource", "NOVEL_LIST_ACTIVITY")
        args.putString("novelId", item.id)
        args.putString("workName", item.novel_name)
        args.putString("novelType", item.novel_subject.novel_type)
        args.putString("totalWords", item.num_sum)
        args.putString("updateWords", item.current_month_num_sum)
        args.putString("outlineContent", item.response)
        // When the work has no library entry, a fixed chapter ID of "1" and a fixed label are
        // passed instead, so both keys are always present.
        if (item.ai_novel_library != null) {
            args.putString("latestChapterID", item.ai_novel_library.id)
            args.putString("latestChapter", item.ai_novel_library.chapter)
        } else {
            args.putString("latestChapterID", "1")
            args.putString("latestChapter", "最新章节：暂无")
        }
        args.putString("channelType", item.novel_subject.channel_type)
        args.putString("workType", item.novel_subject.work_type)
        args.putString("workSetting", item.novel_subject.work_setting)
        args.putString("workLabel", item.novel_subject.work_label)
        args.putString("workStyle", item.novel_subject.work_style)
        args.putString("perspective", item.novel_subject.perspective)
        args.putString("workRoles", item.novel_subject.work_roles)
        args.putString("workWords", item.novel_subject.work_word)
        args.putString("totalVolumeNum", item.novel_subject.total_volume_num)
        args.putString("totalChapterNum", item.novel_subject.total_chapter_num)
        args.putString("chapterNum", item.novel_subject.chapter_num)
        args.putString("novelCover", item.image_url)
        args.putString("mainStoryLine", item.novel_subject.main_storyline)
        args.putString("worldview", item.novel_subject.worldview)
        args.putString("cheat", item.novel_subject.cheat)
        args.putString("requirement", item.novel_subject.work_requirement)
        args.putString("introduction", item.novel_subject.work_introduction)
        args.putInt("chapterCount", item.chapter_count)
        args.putInt("workStatus", item.status)
        args.putString("data", GsonUtils.toJson(item))
        activity.openActivity(WorkDetailActivity::class.java, args)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, pos: Int) {
        // The selection is stored before the view id is checked, so it is set even when the id
        // matches neither branch.
        activity.selectedWorkData = activity.listAdapter.data[pos]
        when (view.getId()) {
            R.id.iv_more -> {
                activity.textDialog?.showMessage("您确定删除吗？删除后将无法恢复！", NovelListDeleteListener(activity))
            }
            R.id.tv_top -> {
                // A work already on top ("1") is moved off top ("2"), otherwise it is put on top.
                val topped = activity.selectedWorkData!!.top
                // Examples: top "1" calls topWork("2", id); top null, "2" or any other value calls
                // topWork("1", id).
                if (topped != null && topped == "1") {
                    activity.getViewModel()
                        .topWork("2", activity.selectedWorkData!!.id)
                } else {
                    activity.getViewModel()
                        .topWork("1", activity.selectedWorkData!!.id)
                }
            }
        }
    }
}
