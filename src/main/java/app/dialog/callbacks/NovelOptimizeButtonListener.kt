/*
 * Handles the optimize dialog's buttons. Depending on buttonType, it copies the dialog's current
 * selections into its saved fields, passes the text, mode, style and language to optimizeHelper,
 * and dismisses the dialog. The dialog acts as shared mutable state:
 * NovelOptimizeItemClickListener writes selectedStyle and selectedLanguage, and this listener
 * reads them. A pick therefore only becomes a saved value once a confirming button is clicked.
 * Every branch first hides the keyboard when the search field has focus.
 */
package app.dialog.callbacks

import android.view.View
import com.zenmevex.ainovelwexpert.dialog.NovelOptimizeDialog
import com.zenmevex.ainovelwexpert.utils.GeneralUtil

/**
 * 用于处理小说优化对话框中按钮的点击事件
 *
 * @param dialog 小说优化对话框实例
 * @param buttonType 按钮类型(0-保存模式、风格和语言并回调，1-保存风格和语言并回调，其他-直接关闭)
 */
class NovelOptimizeButtonListener(
    private val dialog: NovelOptimizeDialog,
    private val buttonType: Int
) : View.OnClickListener {

    /**
     * Requires dialog.searchEditText to be non-null, because each branch dereferences it with !!
     * and would throw otherwise.
     */
    override fun onClick(view: View) {
        when (buttonType) {
            // Type 0 commits all three selections, so savedMode is overwritten as well.
            0 -> {
                // 隐藏软键盘
                if (dialog.searchEditText!!.isFocused) {
                    GeneralUtil.hideSoftKeyBoard(dialog.context, dialog.searchEditText!!)
                }

                // 获取优化参数
                val novelText = dialog.novelText
                // The saved fields are written before the helper call, so they are kept even when
                // optimizeHelper is null and the call is skipped.
                dialog.savedMode = dialog.selectedMode
                val mode = dialog.savedMode
                dialog.savedStyle = dialog.selectedStyle
                val style = dialog.savedStyle
                dialog.savedLanguage = dialog.selectedLanguage
                val language = dialog.savedLanguage

                // 调用优化方法
                dialog.optimizeHelper?.setOptimizeParams(novelText, mode, style, language)

                // 关闭对话框
                dialog.dismiss()
            }

            // Type 1 leaves savedMode untouched but still passes selectedMode directly, so the
            // helper gets the current mode while only style and language are committed.
            1 -> {
                // 隐藏软键盘
                if (dialog.searchEditText!!.isFocused) {
                    GeneralUtil.hideSoftKeyBoard(dialog.context, dialog.searchEditText!!)
                }

                // 获取优化参数
                val novelText = dialog.novelText
                dialog.savedStyle = dialog.selectedStyle
                val style = dialog.savedStyle
                dialog.savedLanguage = dialog.selectedLanguage
                val language = dialog.savedLanguage

                // 调用优化方法
                dialog.optimizeHelper?.setOptimizeParams(novelText, dialog.selectedMode, style, language)

                // 关闭对话框
                dialog.dismiss()
            }

            else -> {
                // 隐藏软键盘
                if (dialog.searchEditText!!.isFocused) {
                    GeneralUtil.hideSoftKeyBoard(dialog.context, dialog.searchEditText!!)
                }
                // Any other type closes without touching the saved fields or calling the helper,
                // so selections made since the last confirm are not saved.
                dialog.dismiss()
            }
        }
    }
}
