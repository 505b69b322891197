/*
 * Handles clicks for a two-tab view. The operation code, fixed at construction, picks the action:
 * 0 selects the left tab, 1 selects the right tab, and any other value clears the input field.
 * Both tab actions first hide the soft keyboard. They then restyle titles, indicators and panels
 * and record the choice in tabView.selectedMode, which later clicks compare against.
 */
package app.ui.listeners

import android.graphics.Typeface
import android.view.View
import androidx.core.content.ContextCompat
import com.zenmevex.ainovelwexpert.R
import com.zenmevex.ainovelwexpert.utils.GeneralUtil
import com.zenmevex.ainovelwexpert.widget.NovelFileTabView2

class TabClickListener(
    private val tabView: NovelFileTabView2,
    private val operation: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (operation) {
            0 -> { // 点击左侧Tab
                // This runs before the selectedMode check, so tapping the tab that is already
                // selected still hides the keyboard when the input has focus.
                tabView.inputView?.takeIf { it.isFocused }?.let {
                    GeneralUtil.hideSoftKeyBoard(tabView.context, it)
                }
                
                // Restyling is skipped when the left tab is already selected. For example, with
                // selectedMode 0 a second tap only hides the keyboard.
                if (tabView.selectedMode != 0) {
                    tabView.leftTitle?.apply {
                        setTextColor(ContextCompat.getColor(tabView.ownerContext, R.color.color1C1C18))
                        setTypeface(null, Typeface.BOLD)
                    }
                    tabView.leftIndicator?.visibility = View.VISIBLE
                    tabView.inputView?.visibility = View.VISIBLE
                    tabView.leftContent?.visibility = View.VISIBLE
                    
                    tabView.rightTitle?.apply {
                        setTextColor(ContextCompat.getColor(tabView.ownerContext, R.color.color9B9B9A))
                        setTypeface(null, Typeface.NORMAL)
                    }
                    tabView.rightIndicator?.visibility = View.GONE
                    // Both panels are hidden whatever swapPanels holds, so the left tab never
                    // shows either of them.
                    tabView.primaryPanel?.visibility = View.GONE
                    tabView.secondaryPanel?.visibility = View.GONE
                    // The right-tab branch and later clicks read this value to tell whether any
                    // work is needed.
                    tabView.selectedMode = 0
                }
            }
            1 -> { // 点击右侧Tab
                tabView.inputView?.takeIf { it.isFocused }?.let {
                    GeneralUtil.hideSoftKeyBoard(tabView.context, it)
                }
                
                if (tabView.selectedMode != 1) {
                    tabView.rightTitle?.apply {
                        setTextColor(ContextCompat.getColor(tabView.ownerContext, R.color.color1C1C18))
                        setTypeface(null, Typeface.BOLD)
                    }
                    tabView.leftTitle?.apply {
                        setTextColor(ContextCompat.getColor(tabView.ownerContext, R.color.color9B9B9A))
                        setTypeface(null, Typeface.NORMAL)
                    }
                    tabView.leftIndicator?.visibility = View.GONE
                    tabView.rightIndicator?.visibility = View.VISIBLE
                    tabView.inputView?.visibility = View.GONE
                    tabView.leftContent?.visibility = View.GONE
                    // swapPanels true shows secondaryPanel and false shows primaryPanel. Either
                    // way exactly one of the two panels is visible on the right tab.
                    tabView.selectedMode = 1
                    
                    // 根据当前显示模式切换面板
                    if (tabView.swapPanels) {
                        tabView.primaryPanel?.visibility = View.GONE
                        tabView.secondaryPanel?.visibility = View.VISIBLE
                    } else {
                        tabView.primaryPanel?.visibility = View.VISIBLE
                        tabView.secondaryPanel?.visibility = View.GONE
                    }
                }
            }
            else -> { // 清除输入
                // Clears the text only; tab selection and keyboard state stay as they were.
                tabView.inputView?.setText("")
            }
        }
    }
}
