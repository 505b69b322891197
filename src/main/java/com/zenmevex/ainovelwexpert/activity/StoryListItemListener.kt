/*
 * Handles taps on the story list. A row tap builds a Bundle that describes the work and opens
 * NovelResultActivity. Its jumpSource and showOutline are picked from the work's target length and
 * from how far generation has got. A tap on a child view first records the work as selectedWork.
 * It then either asks to confirm deletion or sends a top change through the view model.
 */
package com.zenmevex.ainovelwexpert.activity

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenmevex.ainovelwexpert.R
import com.zenmevex.ainovelwexpert.ext.hasText
import com.zenmevex.ainovelwexpert.viewModel.StoryListActivityViewModel
import itemclick.ItemChildClickListener
import itemclick.ItemClickListener

class StoryListItemListener(private val activity: StoryListActivity) : ItemClickListener, ItemChildClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = activity.adapter.data[position]
        val bundle = Bundle()
        // Works with a target of at most 5000 words skip the outline step: saved content is shown,
        // otherwise the first creation step opens. work_word must parse as an Int, or this line
        // throws.
        if (item.novel_subject.work_word.toInt() <= 5000) {
            if (item.content.hasText()) {
                bundle.putString("jumpSource", "STORY_SHOW_CONTENT")
                bundle.putBoolean("showOutline", false)
            } else {
                bundle.putString("jumpSource", "STORY_CREATE_FIRST")
                bundle.putBoolean("showOutline", false)
            }
        } else {
            // Longer works go through an outline (response) first. With no outline, outline
            // creation opens; with an outline but no content, the outline is shown.
            if (item.response.hasText()) {
                if (item.content.hasText()) {
                    // With both an outline and content, paragraph 3 shows the finished content and
                    // any other value continues creation; both cases show the outline.
                    if (item.paragraph == 3) {
                        bundle.putString("jumpSource", "STORY_SHOW_CONTENT")
                        bundle.putBoolean("showOutline", true)
                    } else {
                        bundle.putString("jumpSource", "STORY_CREATE_CONTINUE")
                        bundle.putBoolean("showOutline", true)
                    }
                } else {
                    bundle.putString("jumpSource", "STORY_SHOW_OUTLINE")
                    bundle.putBoolean("showOutline", false)
                }
            } else {
                bundle.putString("jumpSource", "STORY_CREATE_OUTLINE")
                bundle.putBoolean("showOutline", false)
            }
        }

        // The id is sent as an Int, so it must be numeric text.
        bundle.putInt("novelId", item.id.toInt())
        bundle.putString("workName", item.novel_name)
        bundle.putInt("paragraph", item.paragraph)
        bundle.putString("content", item.content)
        // A num that cannot be parsed, such as empty text, is sent as 0.
        try {
            bundle.putInt("textNum", item.num.toInt())
        } catch (e: Exception) {
            bundle.putInt("textNum", 0)
        }
        bundle.putString("novelType", item.novel_subject.novel_type)
        bundle.putString("totalWords", item.num_sum)
        bundle.putString("updateWords", item.current_month_num_sum)
        bundle.putString("outlineContent", item.response)
        // With no latest chapter, a placeholder id of "1" and a fixed label are sent instead.
        if (item.ai_novel_library != null) {
            bundle.putString("latestChapterID", item.ai_novel_library.id)
            bundle.putString("latestChapter", item.ai_novel_library.chapter)
        } else {
            bundle.putString("latestChapterID", "1")
            bundle.putString("latestChapter", "最新章节：暂无")
        }

        bundle.putString("channelType", item.novel_subject.channel_type)
        bundle.putString("workType", item.novel_subject.work_type)
        bundle.putString("workSetting", item.novel_subject.work_setting)
        bundle.putString("workLabel", item.novel_subject.work_label)
        bundle.putString("workWords", item.novel_subject.work_word)
        bundle.putString("workStyle", item.novel_subject.work_style)
        bundle.putString("perspective", item.novel_subject.perspective)
        bundle.putString("workRoles", item.novel_subject.work_roles)
        bundle.putString("totalVolumeNum", item.novel_subject.total_volume_num)
        bundle.putString("totalChapterNum", item.novel_subject.total_chapter_num)
        bundle.putString("chapterNum", item.novel_subject.chapter_num)
        bundle.putString("novelCover", item.image_url)
        bundle.putString("mainStoryLine", item.novel_subject.main_storyline)
        bundle.putString("worldview", item.novel_subject.worldview)
        bundle.putString("cheat", item.novel_subject.cheat)
        bundle.putString("requirement", item.novel_subject.work_requirement)
        bundle.putString("introduction", item.novel_subject.work_introduction)
        bundle.putInt("chapterCount", item.chapter_count)
        bundle.putInt("workStatus", item.status)
        // The whole item is also passed as JSON alongside the individual fields.
        bundle.putString("data", GsonUtils.toJson(item))
        activity.startActivityWithBundle(NovelResultActivity::class.java, bundle)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // selectedWork is set before the branch, so any later code that reads selectedWork sees
        // this row.
        activity.selectedWork = activity.adapter.data[position]
        when (view.id) {
            R.id.iv_more -> activity.textDialog?.showMessage("您确定删除吗？删除后将无法恢复！", StoryListRefreshCallback(activity))
            R.id.tv_top ->
                if (activity.selectedWork!!.top == "1") {
                    activity.getViewModel().loadStories("2", activity.selectedWork!!.id)
                } else {
                    activity.getViewModel().loadStories("1", activity.selectedWork!!.id)
                }
        }
    }
}
