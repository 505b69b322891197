/*
 * Binds each entry as a rounded name chip, highlighted when isChecked is true and plain otherwise,
 * and passes every tap on to the item-click callback with the row's current position. Layout and
 * initial data, which may be null, come from the constructor.
 */
package com.zenmevex.ainovelwexpert.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import androidx.core.content.ContextCompat
import com.zenmevex.ainovelwexpert.R
import com.zenmevex.ainovelwexpert.entity.WorkDataEntity

class NovelStyleAdapter(layoutResId: Int, data: MutableList<WorkDataEntity>?) :
    BaseQuickAdapter<WorkDataEntity, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: WorkDataEntity) {
        // Text, colour and background are all set in both branches, so a recycled view cannot
        // carry over the previous row's styling.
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
        holder.itemView.setOnClickListener {
            setOnItemClick(it, holder.layoutPosition)
        }
    }
}
