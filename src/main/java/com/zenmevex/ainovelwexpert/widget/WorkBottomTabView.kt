package com.zenmevex.ainovelwexpert.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.zenmevex.ainovelwexpert.R

/**
 * The outline screen's bottom tab: 重新生成, 保存, 导出, 复制. The screen sets itself as the tabs'
 * click listener and tells them apart by id.
 */
class WorkBottomTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    init {
        inflate(context, R.layout.widget_work_bottom_tab_view, this)
    }

    val tvRegenerate: View? = findViewById(R.id.tv_regenerate)
    val tvSave: View? = findViewById(R.id.tv_save)
    val tvExport: View? = findViewById(R.id.tv_export)
    val tvCopy: View? = findViewById(R.id.tv_copy)
}
