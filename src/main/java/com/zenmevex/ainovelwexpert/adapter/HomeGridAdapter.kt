/*
 * Shows each home grid item as a name and an icon loaded through GlideUtil. Clicks go through a
 * DispatchingClickListener built from the code 6, the bound entity and this adapter, rather than
 * the position-based item-click used elsewhere.
 */
package com.zenmevex.ainovelwexpert.adapter

import android.widget.ImageView
import app.click.DispatchingClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenmevex.ainovelwexpert.R
import com.zenmevex.ainovelwexpert.entity.HomeItemEntity
import com.zenmevex.ainovelwexpert.utils.GlideUtil

class HomeGridAdapter(layoutResId: Int, data: MutableList<HomeItemEntity>?) :
    BaseQuickAdapter<HomeItemEntity, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, entity: HomeItemEntity) {
        val iv = holder.getView<ImageView>(R.id.iv_icon)
        GlideUtil(context).dspImage(entity.icon, iv)
        holder.setText(R.id.tv_name, entity.name)

        holder.itemView.setOnClickListener(DispatchingClickListener(6, entity, this))
    }

}
