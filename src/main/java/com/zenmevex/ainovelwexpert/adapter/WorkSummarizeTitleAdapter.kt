/*
 * Binds each WorkDataEntity to a tab-like row that shows either an add icon or a name label, with
 * view_selected visible only for a checked item. An item whose name is empty becomes the add slot.
 * Any other item shows its name, green on a transparent background when checked and dark on a
 * light-grey background otherwise. Each bind attaches to the whole row a DispatchingClickListener
 * built from the id 18, this adapter and the holder.
 */
package com.zenmevex.ainovelwexpert.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.click.DispatchingClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenmevex.ainovelwexpert.R
import com.zenmevex.ainovelwexpert.entity.WorkDataEntity

class WorkSummarizeTitleAdapter : BaseQuickAdapter<WorkDataEntity, BaseViewHolder>(R.layout.adapter_novel_summarize_title, null) {
    override fun convert(holder: BaseViewHolder, item: WorkDataEntity) {
        val view_selected: View = holder.getView(R.id.view_selected)
        val iv_add = holder.getView<ImageView>(R.id.iv_add)
        val tv_name = holder.getView<TextView>(R.id.tv_name)
        // Both branches set iv_add and tv_name visibility explicitly because holders are recycled:
        // a row that last showed a name may next show the add icon, and the reverse.
        if(item.name == ""){
            iv_add.visibility = View.VISIBLE
            tv_name.visibility = View.GONE
            if(item.isChecked){
                view_selected.visibility = View.VISIBLE
                iv_add.setBackgroundResource(R.mipmap.ane_add_common_normal)
            }else{
                view_selected.visibility = View.GONE
                iv_add.setBackgroundResource(R.mipmap.ane_add_common_normal)
            }
        }else{
            iv_add.visibility = View.GONE
            tv_name.visibility = View.VISIBLE
            // When checked, the label's background is cleared to transparent and the unchecked
            // branch restores the grey fill, so each branch must set a background or a recycled
            // row would keep the wrong one.
            if(item.isChecked){
                view_selected.visibility = View.VISIBLE
                holder.setText(R.id.tv_name, item.name)
                    .setTextColor(R.id.tv_name, Color.parseColor("#59C07A"))
                    .setBackgroundColor(R.id.tv_name, Color.TRANSPARENT)
            }else{
                view_selected.visibility = View.GONE
                holder.setText(R.id.tv_name, item.name)
                    .setTextColor(R.id.tv_name, Color.parseColor("#232524"))
                    .setBackgroundResource(R.id.tv_name, R.color.colorF7F7F7)

            }
        }



        // Here the click target is the whole row, so taps on the icon, the label or the empty
        // space around them all go through the same listener.
        holder.itemView.setOnClickListener(DispatchingClickListener(18, this, holder))
    }
}
