/*
 * Handles taps in the report screen's image grid, whose adapter data holds String entries plus an
 * "add" placeholder tile. Tapping the placeholder asks the activity for storage permission.
 * Tapping a delete icon removes that entry, and a placeholder is restored when the list drops to
 * two entries without one.
 */
package com.zenmevex.ainovelwexpert.activity

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.zenmevex.ainovelwexpert.R

/**
 * 举报图片点击监听器
 */
class ReportImageClickListener(val activity: ReportActivity) : OnItemClickListener,
    OnItemChildClickListener {
    override fun onItemClick(
        baseQuickAdapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Each entry is cast to String, so any non-String entry in the adapter data throws here.
        if (activity.imageAdapter.data[position] as String == "add") {
            activity.requestStoragePermission("\u60a8\u5f53\u524d\u4f7f\u7528\u7684\u529f\u80fd\u9700\u8981\u5b58\u50a8\u6743\u9650\uff0c\u76ee\u7684\u662f\u65b9\u4fbf\u60a8\u9009\u62e9\u56fe\u7247\u540e\u80fd\u6b63\u5e38\u4f20\u9012\u81f3\u670d\u52a1\u5668\uff0c\u82e5\u62d2\u7edd\u8be5\u6743\u9650\u5c06\u65e0\u6cd5\u6b63\u5e38\u4f7f\u7528\u54e6\u3002")
        }
    }

    override fun onItemChildClick(
        baseQuickAdapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Only the delete icon deletes; a tap on the picture itself counts as a tap on the tile.
        if (view.id != R.id.ivDeleteIcon) return onItemClick(baseQuickAdapter, view, position)
        activity.imageAdapter.let {
            // The bounds check skips stale positions. After a removal, notifyItemRangeChanged
            // rebinds the shifted items; for example, removing position 0 of 3 rebinds positions 0
            // and 1.
            if (position < it.data.size) {
                it.data.removeAt(position)
                it.notifyItemRemoved(position)
                if (it.data.size == 0) {
                    it.notifyDataSetChanged()
                }
                it.notifyItemRangeChanged(position, it.data.size - position)
            }
        }
        activity.imageAdapter.let {
            // The placeholder is restored only when exactly two entries remain and none is "add".
            // For example, deleting one of three images appends "add" at index 2.
            if (it.data.size == 2) {
                var hasAddItem = false
                for (item in it.data) {
                    if (item as String == "add") {
                        hasAddItem = true
                    }
                }
                if (!hasAddItem) {
                    it.data.add("add")
                    it.notifyItemInserted(it.data.size - 1)
                    if (it.data.size == 1) {
                        it.notifyDataSetChanged()
                    }
                }
            }
        }
    }
}
