/*
 * Four parallel arrays are indexed by tab position, so index i links a clickable row with its
 * icon, its title and its checked and unchecked images. Clicks from the inflated layout and
 * bindViewPager both go through selectTab, which moves the pager and repaints every tab. Until
 * bindViewPager runs, viewPager is null, so clicks only change the highlight and selectedIndex.
 */
package com.zenmevex.ainovelwexpert.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.zenmevex.ainovelwexpert.R

/**
 * 首页底部导航：首页、文件库、会员、我的。点击某一项时切换 ViewPager2 到对应页面，并切换图标与文字颜色。
 */
class MainBottomTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    /**
     * All five arrays must keep the same length and order, because selectTab uses one index i to
     * read each of them.
     */
    private val tabIds = intArrayOf(R.id.rl_tab_home, R.id.rl_tab_file_library, R.id.rl_tab_vip, R.id.rl_tab_my)
    private val iconIds = intArrayOf(R.id.iv_tab_home, R.id.iv_tab_file_library, R.id.iv_tab_vip, R.id.iv_tab_my)
    private val titleIds = intArrayOf(R.id.tv_tab_home, R.id.tv_tab_file_library, R.id.tv_tab_vip, R.id.tv_tab_my)
    private val checkedIcons = intArrayOf(
        R.mipmap.main_tab1_checked, R.mipmap.main_tab2_checked, R.mipmap.main_tab3_checked, R.mipmap.main_tab4_checked
    )
    private val uncheckedIcons = intArrayOf(
        R.mipmap.main_tab1_unchecked, R.mipmap.main_tab2_unchecked, R.mipmap.main_tab3_unchecked, R.mipmap.main_tab4_unchecked
    )

    private var viewPager: ViewPager2? = null

    /** 当前选中的页面下标 */
    var selectedIndex = 0
        private set

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_main_bottom_tab_view, this, true)
        tabIds.forEachIndexed { index, id ->
            findViewById<View>(id)!!.setOnClickListener { selectTab(index) }
        }
    }

    /** 绑定要切换的 ViewPager2，并显示第一页 */
    fun bindViewPager(pager: ViewPager2) {
        viewPager = pager
        // This syncs the highlight to the page the pager already shows instead of forcing page 0.
        // For example, a pager on item 2 highlights the vip tab.
        selectTab(pager.currentItem)
    }

    /**
     * There is no range check. An index outside 0..3 still sets selectedIndex and is passed to the
     * pager, but all four tabs are painted unchecked.
     */
    fun selectTab(index: Int) {
        selectedIndex = index
        // Passing false skips the smooth scroll, so a jump from tab 0 to tab 3 shows no pages in
        // between.
        viewPager?.setCurrentItem(index, false)
        for (i in tabIds.indices) {
            val checked = i == index
            findViewById<ImageView>(iconIds[i])!!.setImageResource(if (checked) checkedIcons[i] else uncheckedIcons[i])
            findViewById<TextView>(titleIds[i])!!.setTextColor(
                ContextCompat.getColor(context, if (checked) R.color.color59C07A else R.color.color9B9B9A)
            )
        }
    }
}
