package com.zenmevex.ainovelwexpert.activity

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenmevex.ainovelwexpert.R
import com.zenmevex.ainovelwexpert.entity.WorkListEntity
import itemlistener.ItemChildClickListener
import itemlistener.ItemClickListener

/**
 * A row tap opens the work's detail screen. Child taps on the more and top buttons either delete
 * the work or toggle its top state.
 */
class NovelListItemListener(
    val activity: NovelListActivity,
) : ItemClickListener, ItemChildClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, pos: Int) {
        // pos indexes listAdapter.b directly. The cast throws if that element is not a
        // WorkListEntity.DataBean.
        val item = activity.listAdapter.b.get(pos) as WorkListEntity.DataBean
        val args = Bundle()
        args.putString("jumpSource", "NOVEL_LIST_ACTIVITY")
        args.putString("novelId", item.getId())
        args.putString("workName", item.getNovel_name())
        args.putString("novelType", item.getNovel_subject().getNovel_type())
        args.putString("totalWords", item.getNum_sum())
        args.putString("updateWords", item.getCurrent_month_num_sum())
        args.putString("outlineContent", item.getResponse())
        // Without a latest chapter, the ID falls back to "1" and the label to placeholder text, so
        // both keys are always present.
        if (item.getAi_novel_library() != null) {
            args.putString("latestChapterID", item.getAi_novel_library().getId())
            args.putString("latestChapter", item.getAi_novel_library().getChapter())
        } else {
            args.putString("latestChapterID", "1")
            args.putString("latestChapter", "最新章节：暂无")
        }
        args.putString("channelType", item.getNovel_subject().getChannel_type())
        args.putString("workType", item.getNovel_subject().getWork_type())
        args.putString("workLabel", item.getNovel_subject().getWork_label())
        args.putString("workStyle", item.getNovel_subject().getWork_style())
        args.putString("perspective", item.getNovel_subject().getPerspective())
        args.putString("workRoles", item.getNovel_subject().getWork_roles())
        args.putString("workWords", item.getNovel_subject().getWork_word())
        args.putString("totalVolumeNum", item.getNovel_subject().getTotal_volume_num())
        args.putString("totalChapterNum", item.getNovel_subject().getTotal_chapter_num())
        args.putString("chapterNum", item.getNovel_subject().getChapter_num())
        args.putString("novelCover", item.getImage_url())
        args.putString("mainStoryLine", item.getNovel_subject().getMain_storyline())
        args.putString("worldview", item.getNovel_subject().getWorldview())
        args.putString("cheat", item.getNovel_subject().getCheat())
        args.putString("requirement", item.getNovel_subject().getWork_requirement())
        args.putString("introduction", item.getNovel_subject().getWork_introduction())
        // These two are passed as ints and every other field as a string.
        args.putInt("chapterCount", item.getChapter_count())
        args.putInt("workStatus", item.getStatus())
        // The whole item is also sent as JSON under "data", alongside the separate fields.
        args.putString("data", GsonUtils.toJson(item))
        activity.openActivity(WorkDetailActivity::class.java, args)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, pos: Int) {
        // Stored on the activity before branching. The delete listener receives only the activity,
        // not the item.
        activity.selectedWorkData = activity.listAdapter.b.get(pos)
        when (view.getId()) {
            R.id.iv_more -> {
                activity.deleteDialog.showMessage("您确定删除吗？删除后将无法恢复！", NovelListDeleteListener(activity))
            }
            R.id.tv_top -> {
                // A work already on top ("1") is moved off top ("2"), otherwise it is put on top.
                val topped = activity.selectedWorkData!!.getTop()
                if (topped != null && topped == "1") {
                    activity.getViewModel()
                        .loadChapterList("2", activity.selectedWorkData!!.getId())
                } else {
                    activity.getViewModel()
                        .loadChapterList("1", activity.selectedWorkData!!.getId())
                }
            }
        }
    }
}
