/*
 * Binds menu rows with text and an icon. Row clicks go to the item-click listener with the layout
 * position read at click time.
 */
package com.zenmevex.ainovelwexpert.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenmevex.ainovelwexpert.R
import com.zenmevex.ainovelwexpert.entity.MyActFunListItemBean

class MineListAdapter(layoutResId: Int, data: MutableList<MyActFunListItemBean>?) :
    BaseQuickAdapter<MyActFunListItemBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, entity: MyActFunListItemBean) {
        holder.setText(R.id.tv_left_text, entity.text)
        holder.itemView.setOnClickListener { setOnItemClick(it, holder.layoutPosition) }

        val ivIcon = holder.getView<ImageView>(R.id.iv_icon)
        // entity.icon is used as a drawable resource id and set as the view's background, not its
        // image source.
        ivIcon.setBackgroundResource(entity.icon)
    }

}
