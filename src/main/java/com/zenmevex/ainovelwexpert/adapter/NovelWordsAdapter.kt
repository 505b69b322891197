/*
 * Draws each entry as a name chip whose colour and background follow isChecked, and reports taps
 * through the item-click callback. The caller provides the layout and list, and must update
 * isChecked and refresh rows to move the selection.
 */
package com.zenmevex.ainovelwexpert.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import androidx.core.content.ContextCompat
import com.zenmevex.ainovelwexpert.R
import com.zenmevex.ainovelwexpert.entity.WorkDataEntity

class NovelWordsAdapter(layoutResId: Int, data: MutableList<WorkDataEntity>?) :
    BaseQuickAdapter<WorkDataEntity, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: WorkDataEntity) {
        // Every styled property is set in both branches, which keeps recycled holders from mixing
        // selected and unselected looks.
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
        holder.itemView.setOnClickListener { setOnItemClick(it, holder.layoutPosition) }

    }


}
