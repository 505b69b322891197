/*
 * Shows a list of strings as image tiles, where the literal "add" is drawn as a placeholder tile
 * without a delete icon and any other string is loaded as a local image path. The delete icon and
 * the image raise child-click events and the whole row raises an item click, all with the row's
 * current position.
 */
package com.zenmevex.ainovelwexpert.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenmevex.ainovelwexpert.R
import com.zenmevex.ainovelwexpert.utils.GlideUtil

class ReportImageAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.adapter_report_image, null) {
    override fun convert(holder: BaseViewHolder, item: String) {
        val deleteIcon: ImageView = holder.getView(R.id.ivDeleteIcon)
        val ivShow: ImageView = holder.getView(R.id.ivShow)
        // The match is exact and case-sensitive; any other string is treated as a path.
        if (item == "add") {
            deleteIcon.visibility = View.GONE
            ivShow.setBackgroundResource(R.mipmap.default_add_image)
            // Clearing the image here, and the background in the other branch, keeps a recycled
            // tile from showing the placeholder and a photo at once.
            ivShow.setImageResource(0)
        } else {
            deleteIcon.visibility = View.VISIBLE
            GlideUtil(context).dsplocalImagePath(item, ivShow)
            ivShow.setBackgroundResource(0)

        }
        // Both child views report through the same callback, so a listener can tell them apart
        // only by the clicked view.
        deleteIcon.setOnClickListener { v: View ->
            setOnItemChildClick(
                v,
                holder.layoutPosition
            )
        }
        ivShow.setOnClickListener { v: View ->
            setOnItemChildClick(
                v,
                holder.layoutPosition
            )
        }
        holder.itemView.setOnClickListener { v: View ->
            setOnItemClick(
                v,
                holder.layoutPosition
            )
        }

    }


}
