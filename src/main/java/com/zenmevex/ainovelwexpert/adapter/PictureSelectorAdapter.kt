/*
 * Binds a grid cell for each MediaFile: a cover loaded through GlideUtil, a duration badge shown
 * only for items with a positive duration, and a select or unselect icon from the select flag.
 * Taps go to the item-click callback; the adapter never changes select itself.
 */
package com.zenmevex.ainovelwexpert.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenmevex.ainovelwexpert.R
import com.zenmevex.ainovelwexpert.entity.MediaFile
import com.zenmevex.ainovelwexpert.utils.GlideUtil

class PictureSelectorAdapter(layoutResId: Int, data: MutableList<MediaFile>?) :
    BaseQuickAdapter<MediaFile, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, file: MediaFile) {
        //封面
        val ivCover: ImageView = holder.getView(R.id.ivCover)
        // mediaType 1 takes the video loader; every other value is loaded as a still image.
        if (file.mediaType == 1) {
            GlideUtil(context).dspVideo1Image(file.path, ivCover)
        } else {
            GlideUtil(context).dspImage(file.path, ivCover)
        }
        //视频时间
        val tvDuration: TextView = holder.getView(R.id.tvDuration)
        if (file.duration > 0) {
            tvDuration.visibility = View.VISIBLE
            // Integer division truncates, so 125400 ms becomes 125 seconds.
            val videoDuration: Long = file.duration / 1000 //视频总时长换算秒
            var result = ""
            // From 60 seconds up, h is seconds over 60 and l the remainder, each padded to two
            // digits: 125 gives 02:05. h is never split further, so 3725 seconds shows as 62:05.
            if (videoDuration >= 60) {
                val h: Long = videoDuration / 60
                val l: Long = videoDuration % 60
                result = if (h < 10) {
                    if (l < 10) {
                        "0$h:0$l"
                    } else {
                        "0$h:$l"
                    }
                } else {
                    if (l < 10) {
                        "$h:0$l"
                    } else {
                        "$h:$l"
                    }
                }
            } else {
                // Below 60 seconds the first part is fixed at 00: 7 gives 00:07 and 42 gives
                // 00:42; a duration under 1000 ms truncates to 0 and shows 00:00.
                result = if (0 <= videoDuration && videoDuration < 10) {
                    "00:0$videoDuration"
                } else {
                    "00:$videoDuration"

                }
            }
            tvDuration.text = result

        } else {
            // Zero or negative durations hide the badge with GONE so it takes no space.
            tvDuration.visibility = View.GONE
        }
        //选中状态
        val ivSelect: ImageView = holder.getView(R.id.ivSelect)
        if (file.select) {
            ivSelect.setImageResource(R.mipmap.vi_select)
        } else {
            ivSelect.setImageResource(R.mipmap.vi_unselect)

        }
        holder.itemView.setOnClickListener {
            setOnItemClick(it, holder.layoutPosition)
        }
    }
}
