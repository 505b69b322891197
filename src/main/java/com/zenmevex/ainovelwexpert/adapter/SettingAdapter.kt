/*
 * Fills each settings row with SetBean.text on the left and cacheSize on the right, and sends row
 * taps to the item-click callback with the position read at click time.
 */
package com.zenmevex.ainovelwexpert.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenmevex.ainovelwexpert.R
import com.zenmevex.ainovelwexpert.entity.SetBean

class SettingAdapter(layoutResId: Int, data: MutableList<SetBean>?) :
    BaseQuickAdapter<SetBean, BaseViewHolder>(layoutResId, data){
    override fun convert(holder: BaseViewHolder, item: SetBean) {
        // Both texts are set on every bind, so each row shows its own cacheSize value.
        holder.setText(R.id.tv_left_text, item.text)
            .setText(R.id.tv_right_text, item.cacheSize)
        holder.itemView.setOnClickListener { v: View -> setOnItemClick(v, holder.layoutPosition) }
    }
}
