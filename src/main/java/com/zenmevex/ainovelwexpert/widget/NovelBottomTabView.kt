package com.zenmevex.ainovelwexpert.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.zenmevex.ainovelwexpert.R

/**
 * The result screen's bottom tab: 重新生成, 保存, 导出, 复制. The screen sets itself as the tabs'
 * click listener and tells them apart by id. A text that is only shown (a saved chapter, a file
 * library entry) has nothing to regenerate, so setTopVisibility(false) hides 重新生成.
 */
class NovelBottomTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
        inflate(context, R.layout.widget_novel_bottom_tab_view, this)
    }

    val tvRegenerate: View? = findViewById(R.id.tv_regenerate)
    val tvSave: View? = findViewById(R.id.tv_save)
    val tvExport: View? = findViewById(R.id.tv_export)
    val tvCopy: View? = findViewById(R.id.tv_copy)

    fun setTopVisibility(visible: Boolean) {
        tvRegenerate?.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
