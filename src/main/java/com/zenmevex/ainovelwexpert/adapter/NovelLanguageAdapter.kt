/*
 * Shows each entry as a name chip whose text colour and rounded background switch on isChecked,
 * and forwards taps to the item-click callback. The caller passes in the row layout and the
 * starting list, which may be null.
 */
package com.zenmevex.ainovelwexpert.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import androidx.core.content.ContextCompat
import com.zenmevex.ainovelwexpert.R
import com.zenmevex.ainovelwexpert.entity.WorkDataEntity

class NovelLanguageAdapter(layoutResId: Int, data: MutableList<WorkDataEntity>?) :
    BaseQuickAdapter<WorkDataEntity, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: WorkDataEntity) {
        // The adapter never changes isChecked itself, so the highlight moves only when the caller
        // flips the flag and the row is rebound.
        if (item.isChecked) {
            holder.setText(R.id.tv_name, item.name)
                .setTextColor(R.id.tv_name, ContextCompat.getColor(context, R.color.colorF48A38))
                .setBackgroundResource(
                    R.id.tv_name,
                    R.drawable.corner_sixteen_solid_fff5ed_stroke_f48a38
                )
        } else {
            holder.setText(R.id.tv_name, item.name)
                .setTextColor(R.id.tv_name, ContextCompat.getColor(context, R.color.color212121))
                .setBackgroundResource(R.id.tv_name, R.drawable.corner_sixteen_color_f8f8f8)
        }
        // The position is read at click time, so taps stay correct after the list changes without
        // a full rebind.
        holder.itemView.setOnClickListener {
            setOnItemClick(it, holder.layoutPosition)
        }
    }
}
