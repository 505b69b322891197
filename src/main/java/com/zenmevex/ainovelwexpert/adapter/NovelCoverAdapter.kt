/*
 * Shows cover choices. Position 0 is the custom upload slot, and every other position loads its
 * cover image with 12 corner rounding. Border and selection overlays mark isChecked entries.
 */
package com.zenmevex.ainovelwexpert.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenmevex.ainovelwexpert.R
import com.zenmevex.ainovelwexpert.entity.NovelCoverDataEntity
import com.zenmevex.ainovelwexpert.utils.GlideUtil

/**
 * 小说封面
 */
class NovelCoverAdapter : BaseQuickAdapter<NovelCoverDataEntity, BaseViewHolder>(R.layout.adapter_novel_cover, null) {

    /**
     * Applied to each row's itemView as isEnabled during binding, so a change takes effect only
     * after the rows are rebound.
     */
    var clickable = true

    override fun convert(holder: BaseViewHolder, entity: NovelCoverDataEntity) {
        //显示默认图片
        if (holder.layoutPosition == 0) { //加载自定义图片
            // Position 0 shows the upload placeholder while its cover string is empty. Once a
            // value is set, it loads like the other covers.
            if (entity.novelCover.toString().isEmpty()) {
                holder.setImageResource(R.id.novel_cover, R.mipmap.ane_novel_cover_upload)
            } else {
                GlideUtil(context).dspImageCorner12(entity.novelCover.toString(), holder.getView(R.id.novel_cover), 12)
            }
        } else { //加载默认图片
            GlideUtil(context).dspImageCorner12(entity.novelCover.toString(), holder.getView(R.id.novel_cover), 12)
        }

        // Both overlays follow isChecked and are set on every bind, so the selection marks never
        // stick to a recycled row.
        holder.getView<View>(R.id.view_border).visibility = if (entity.isChecked) View.VISIBLE else View.GONE
        holder.getView<View>(R.id.view_selected).visibility = if (entity.isChecked) View.VISIBLE else View.GONE
        holder.itemView.isEnabled = clickable
    }

}
