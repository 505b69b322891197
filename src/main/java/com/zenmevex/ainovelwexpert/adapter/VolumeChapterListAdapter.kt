/*
 * Binds each chapter row with its title, update time and word count with a suffix, plus a status
 * text and a coloured dot. Rows report taps by current position, and drag support comes through
 * DraggableModuleProvider.
 */
package com.zenmevex.ainovelwexpert.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import android.view.View
import com.zenmevex.ainovelwexpert.R
import com.zenmevex.ainovelwexpert.entity.ChapterListEntity
import module.DraggableModuleProvider

class VolumeChapterListAdapter(layoutResId: Int, data: MutableList<ChapterListEntity.DataX>?) :
    BaseQuickAdapter<ChapterListEntity.DataX, BaseViewHolder>(layoutResId, data),
    DraggableModuleProvider {

    override fun convert(holder: BaseViewHolder, item: ChapterListEntity.DataX) {
        // num is converted with toString and the suffix appended, so 1200 shows as 1200 followed
        // by the suffix.
        holder.setText(R.id.tv_chapter_name, item.chapter).setText(R.id.tv_update_time,
            item.updated_at
        ).setText(R.id.tv_words, item.num.toString() + "字")
        // Only status 0 is unfinished; every other value, such as 1 or 2, is shown as finished,
        // which is the reverse test from the story list.
        if (item.status == 0) {
            holder.setText(R.id.tv_status, "未完成")
            holder.getView<View>(R.id.view_status).setBackgroundResource(R.drawable.circle_color_ffd50f)
        } else {
            holder.setText(R.id.tv_status, "已完成")
            holder.getView<View>(R.id.view_status).setBackgroundResource(R.drawable.circle_color_08c77b)
        }
        holder.itemView.setOnClickListener {
            setOnItemClick(it, holder.layoutPosition)
        }
    }
}
