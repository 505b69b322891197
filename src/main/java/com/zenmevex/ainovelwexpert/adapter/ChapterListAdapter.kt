/*
 * Binds each chapter entry into a row with its name, update time, word count and a finished or
 * unfinished status, and picks the status dot's drawable in the same check. Row clicks go through
 * a DispatchingClickListener built from the code 3, this adapter and the holder. The adapter also
 * implements DraggableModuleProvider.
 */
package com.zenmevex.ainovelwexpert.adapter

import android.view.View
import app.click.DispatchingClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenmevex.ainovelwexpert.R
import com.zenmevex.ainovelwexpert.entity.ChapterListEntity
import module.DraggableModuleProvider

//卷表
class ChapterListAdapter(layoutResId: Int, data: MutableList<ChapterListEntity.DataX>?) :
    BaseQuickAdapter<ChapterListEntity.DataX, BaseViewHolder>(layoutResId, data),
    DraggableModuleProvider {
    override fun convert(holder: BaseViewHolder, entity: ChapterListEntity.DataX) {
        holder.setText(R.id.tv_chapter_name, entity.chapter)
            .setText(R.id.tv_update_time, entity.updated_at)
            .setText(R.id.tv_words, entity.num_sum + "字")
        // Only status 0 counts as unfinished (未完成). Any other value, including codes not seen
        // before, is shown as finished (已完成) with the other dot.
        if (entity.status == 0) {
            holder.setText(R.id.tv_status, "未完成")
            holder.getView<View>(R.id.view_status).setBackgroundResource(R.drawable.circle_color_ffd50f)
        } else {
            holder.getView<View>(R.id.view_status).setBackgroundResource(R.drawable.circle_color_08c77b)
            holder.setText(R.id.tv_status, "已完成")
        }
        holder.itemView.setOnClickListener(DispatchingClickListener(3, this, holder))
    }
}
