/*
 * Handles taps in the optimize dialog's style and language lists as single-choice selection. It
 * clears isChecked on every entity in checkedEntities, then checks the tapped item. It stores the
 * item's name in selectedStyle or selectedLanguage and refreshes the matching adapter. These picks
 * stay in the selected fields until a NovelOptimizeButtonListener confirm copies them into the
 * saved ones.
 */
package app.dialog.callbacks

import android.view.View
import clicklistener.ItemClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenmevex.ainovelwexpert.dialog.NovelOptimizeDialog
import com.zenmevex.ainovelwexpert.entity.WorkDataEntity
import com.zenmevex.ainovelwexpert.utils.GeneralUtil

/**
 * 用于处理风格和语言选择的点击事件
 *
 * @param dialog 小说优化对话框实例
 * @param checkedEntities 需要重置选中状态的实体列表
 * @param mode 点击类型(0-风格选择，其他-语言选择)
 */
class NovelOptimizeItemClickListener(
    private val dialog: NovelOptimizeDialog,
    private val checkedEntities: List<WorkDataEntity>,
    private val mode: Int
) : ItemClickListener {

    /**
     * position indexes the data of the adapter chosen by mode. Mode 0 must therefore be attached
     * to the style list and any other mode to the language list, or the wrong list is read.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, itemView: View, position: Int) {
        when (mode) {
            // 风格选择点击
            0 -> {
                // 隐藏软键盘
                if (dialog.searchEditText!!.isFocused) {
                    GeneralUtil.hideSoftKeyBoard(dialog.context, dialog.searchEditText!!)
                }

                // 获取当前点击的风格项
                val item = dialog.styleAdapter.data[position]

                // 重置所有风格的选中状态
                for (checkedEntity in checkedEntities) {
                        // Single choice only holds if checkedEntities covers every style item,
                        // since entries missing from it keep their flag. Clearing runs before the
                        // tapped item is set, so tapping the checked item leaves it checked.
                        checkedEntity.isChecked = false
                }

                // 设置当前风格为选中状态
                item.isChecked = true

                // 更新选中的风格
                dialog.selectedStyle = item.name

                // 刷新风格适配器
                dialog.styleAdapter.notifyDataSetChanged()
            }
            // 语言选择点击
            else -> {
                // 隐藏软键盘
                if (dialog.searchEditText!!.isFocused) {
                    GeneralUtil.hideSoftKeyBoard(dialog.context, dialog.searchEditText!!)
                }

                // 获取当前点击的语言项
                val item = dialog.languageAdapter.data[position]

                // 重置所有语言的选中状态
                for (checkedEntity in checkedEntities) {
                    // The same rule applies to languages. For example, with three languages and
                    // the second tapped, all three are cleared and then only the second is set
                    // true.
                    checkedEntity.isChecked = false
                }

                // 设置当前语言为选中状态
                item.isChecked = true

                // 更新选中的语言
                dialog.selectedLanguage = item.name

                // 刷新语言适配器
                dialog.languageAdapter.notifyDataSetChanged()
            }
        }
    }
}
