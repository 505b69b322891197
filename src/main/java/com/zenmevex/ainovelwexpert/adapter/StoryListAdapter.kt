/*
 * Binds each story card: cover through GlideUtil, a status label, word count and time, and a name
 * with a fallback. showTopButton is one toggle for the whole list that reveals the more icon and
 * the pin button on every row; the caller must refresh the list after changing it. Card taps go to
 * item click, while the more icon and pin button go to child click.
 */
package com.zenmevex.ainovelwexpert.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenmevex.ainovelwexpert.R
import com.zenmevex.ainovelwexpert.entity.WorkListEntity
import com.zenmevex.ainovelwexpert.ext.hasText
import com.zenmevex.ainovelwexpert.utils.GlideUtil
import module.DraggableModuleProvider

class StoryListAdapter(layoutResId: Int, data: MutableList<WorkListEntity.DataBean>?) :
    BaseQuickAdapter<WorkListEntity.DataBean, BaseViewHolder>(layoutResId, data),
    DraggableModuleProvider {
    /**
     * 是否显示编辑按钮
     */
    var showTopButton = false

    override fun convert(holder: BaseViewHolder, item: WorkListEntity.DataBean) {
        val tvTopButton: TextView = holder.getView(R.id.tv_top)
        val ivMore: ImageView = holder.getView(R.id.iv_more)
        // An item whose top equals "1" always shows its button with the unpin label, even when
        // showTopButton is false; other items show the pin label only in that mode.
        if (item.top != null && item.top == "1") {
            tvTopButton.visibility = View.VISIBLE
            tvTopButton.text = "取消置顶"
        } else {
            tvTopButton.visibility = if (showTopButton) View.VISIBLE else View.GONE
            tvTopButton.text = "置顶"
        }
        ivMore.visibility = if (showTopButton) View.VISIBLE else View.GONE

        GlideUtil(
            context
        ).dspImageCorner12(item.image_url, holder.getView(R.id.novel_cover), 12)
        // Only status 1 counts as completed; any other value, including 0, shows the unfinished
        // label.
        if (item.status == 1) {
            holder.setText(R.id.tv_novel_status, "已完成")
        } else {
            holder.setText(R.id.tv_novel_status, "未完成")
        }
        // Word count and updated_at are shown only when novel_subject is non-null; otherwise both
        // are blanked so a recycled card keeps no stale text.
        if (item.novel_subject != null) {
            holder.setText(R.id.tv_novel_words, item.num)
                .setText(R.id.tv_create_time, "创建时间：" + item.updated_at)
        } else {
            holder.setText(R.id.tv_novel_words, "")
                .setText(R.id.tv_create_time, "")
        }
        // hasText decides whether novel_name is used; otherwise a default title is shown.
        if (item.novel_name.hasText()) {
            holder.setText(R.id.tv_novel_name, item.novel_name)
        } else {
            holder.setText(R.id.tv_novel_name, "故事名称")
        }

        holder.itemView.setOnClickListener {
            setOnItemClick(it, holder.layoutPosition)
        }
        // The more icon and the pin button both report child clicks with the same position, so a
        // listener must check which view was clicked.
        ivMore.setOnClickListener {
            setOnItemChildClick(it, holder.layoutPosition)
        }
        tvTopButton.setOnClickListener {
            setOnItemChildClick(it, holder.layoutPosition)
        }
    }
}
