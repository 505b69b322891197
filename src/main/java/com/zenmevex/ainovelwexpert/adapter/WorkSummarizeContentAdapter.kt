/*
 * Binds each WorkDataEntity to a single name chip, drawn as white text on a green background when
 * the item is checked and as dark text on a light-grey background otherwise. It then attaches to
 * that chip a DispatchingClickListener built from the id 17, this adapter and the holder.
 */
package com.zenmevex.ainovelwexpert.adapter

import android.graphics.Color
import android.widget.TextView
import app.click.DispatchingClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenmevex.ainovelwexpert.R
import com.zenmevex.ainovelwexpert.entity.WorkDataEntity

class WorkSummarizeContentAdapter : BaseQuickAdapter<WorkDataEntity, BaseViewHolder>(
    R.layout.adapter_novel_summarize_content, null
) {
    override fun convert(holder: BaseViewHolder, item: WorkDataEntity) {
        // Both branches set the same text, and only the colour and background depend on isChecked,
        // so a recycled holder never keeps the previous item's look.
        if(item.isChecked){
            holder.setText(R.id.tv_name, item.name)
                .setTextColor(R.id.tv_name, Color.parseColor("#FFFFFF"))
                .setBackgroundResource(R.id.tv_name, R.drawable.corner_eight_color_59c07a)
        }else{
            holder.setText(R.id.tv_name, item.name)
                .setTextColor(R.id.tv_name, Color.parseColor("#232524"))
                .setBackgroundResource(R.id.tv_name, R.drawable.corner_eight_color_f7f7f7)
        }

        // The listener is set on the chip, not on holder.itemView, so taps elsewhere in the row do
        // not reach it; every bind builds a new listener for the current holder.
        holder.getView<TextView>(R.id.tv_name)
            .setOnClickListener(DispatchingClickListener(17, this, holder))
    }
}
