/*
 * Renders each WorkDataEntity as one tappable name chip, styled as selected or unselected from its
 * isChecked flag, and reports taps through the base adapter's item-click callback. The layout is
 * fixed and the list starts empty, so the caller must supply data later.
 */
package com.zenmevex.ainovelwexpert.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenmevex.ainovelwexpert.R
import com.zenmevex.ainovelwexpert.entity.WorkDataEntity

class NovelInfoAdapter :
    BaseQuickAdapter<WorkDataEntity, BaseViewHolder>(R.layout.adapter_novel_info, null) {
    override fun convert(holder: BaseViewHolder, entity: WorkDataEntity) {
        // Both branches set text, colour and background together, so a recycled holder never keeps
        // the other state's styling.
        if (entity.isChecked) {
            holder.setText(R.id.tv_name, entity.name)
                .setTextColor(R.id.tv_name, ContextCompat.getColor(context, R.color.colorF48A38))
                .setBackgroundResource(
                    R.id.tv_name, R.drawable.corner_eight_solid_fff5ed_stroke_f48a38
                )
        } else {
            holder.setText(R.id.tv_name, entity.name)
                .setTextColor(R.id.tv_name, ContextCompat.getColor(context, R.color.color212121))
                .setBackgroundResource(R.id.tv_name, R.drawable.corner_eight_color_f8f8f8)
        }
        // layoutPosition is read when the tap happens, not at bind time, so the reported index
        // stays current after rows are inserted or moved.
        holder.itemView.setOnClickListener {
            setOnItemClick(it, holder.layoutPosition)
        }
    }
}
