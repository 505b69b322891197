/*
 * Watches the text of an input field and updates a character counter for one of several screens, a
 * dialog or a tab view. The constructor's mode decides which concrete type target is cast to, so a
 * mismatched pair throws ClassCastException on the first edit. onTextChanged records whether the
 * whole content was just replaced, and afterTextChanged, which runs after it for the same edit,
 * uses that flag to move the caret to the end. It then writes a "length/limit" counter. Mode 4
 * also hides an AI tips view when the field is empty, and mode 6 clamps a word count to 5000.
 */
package com.zenmevex.ainovelwexpert.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import com.zenmevex.ainovelwexpert.dialog.NovelOptimizeDialog
import com.zenmevex.ainovelwexpert.ext.isNotEmptyText
import com.zenmevex.ainovelwexpert.ext.showToast
import com.zenmevex.ainovelwexpert.widget.NovelFileTabView2

class LimitTextWatcher(val target: KeyEvent.Callback, val mode: Int) : TextWatcher {
    /**
     * This flag is written in onTextChanged and read by the afterTextChanged call that follows for
     * the same edit.
     */
    private var replacedWholeText = false

    /**
     * No mode does anything before the change.
     */
    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
        when (mode) {
            else -> {
            }
        }
    }


    override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
        // The flag is true when the new text starts at 0 and fills the whole field. Pasting
        // "hello" into an empty field gives start 0, count 5, length 5, so it is true. Typing one
        // letter after "abc" gives start 3, so it is false. Clearing the field gives 0, 0, 0, so
        // it is also true.
        replacedWholeText = i == 0 && i2 == charSequence?.length
        when (mode) {
            else -> {
            }
        }
    }

    override fun afterTextChanged(editable: Editable?) {
        when (mode) {
            0 -> {
                val target = this.target as CharacterNameActivity
                // The caret is moved to the end only when the whole text was replaced, so an edit in
                // the middle of the text keeps the cursor where it was.
                if (replacedWholeText) target.viewBinding.edNovelKeywords.setSelection(target.viewBinding.edNovelKeywords.text!!.length)
                // The counter only shows the current length against 200. Nothing in this branch
                // stops input past 200.
                target.viewBinding.tvNovelKeywordsNum.text = "${target.viewBinding.edNovelKeywords.text!!.length}/200"
            }
            1 -> {
                val target = this.target as CharacterSettingActivity
                if (replacedWholeText) target.viewBinding.edNovelKeywords.setSelection(target.viewBinding.edNovelKeywords.text!!.length)
                target.viewBinding.tvNovelKeywordsNum.text = "${target.viewBinding.edNovelKeywords.text!!.length}/200"
            }
            2 -> {
                val target = this.target as CommonFunctionActivity
                if (replacedWholeText) target.viewBinding.edNovelKeywords.setSelection(target.viewBinding.edNovelKeywords.text!!.length)
                target.viewBinding.tvNovelKeywordsNum.text = "${target.viewBinding.edNovelKeywords.text!!.length}/200"
            }
            3 -> {
                val target = this.target as NovelCheatActivity
                if (replacedWholeText) target.viewBinding.edNovelKeywords.setSelection(target.viewBinding.edNovelKeywords.text!!.length)
                target.viewBinding.tvNovelKeywordsNum.text = "${target.viewBinding.edNovelKeywords.text!!.length}/200"
            }
            4 -> {
                val target = this.target as NovelOutlineActivity
                // Mode 4 reads editable instead of the binding. The tips view is only hidden here,
                // never shown again, and the counter's limit is 2000.
                if (editable!!.isEmpty()) target.viewBinding.tvNovelRolesAiTips.visibility = View.GONE
                target.viewBinding.tvNovelRolesNum.text = "${editable.length}/2000"
            }
            5 -> {
                val target = this.target as NovelTopicActivity
                if (replacedWholeText) target.viewBinding.edNovelKeywords.setSelection(target.viewBinding.edNovelKeywords.text!!.length)
                target.viewBinding.tvNovelKeywordsNum.text = "${target.viewBinding.edNovelKeywords.text!!.length}/200"
            }
            6 -> {
                val target = this.target as NovelOptimizeDialog
                val trim = target.etWordCount?.text.toString()
                if (isNotEmptyText(trim)) {
                    // Any non-empty entry unchecks every item in workDataList and reloads the
                    // adapter with the whole list.
                    target.workDataList?.onEach { it.isChecked = false }
                    target.workDataAdapter.setList(target.workDataList)
                    target.workDataAdapter.notifyDataSetChanged()
                    // The comparison uses BigInteger, so a long digit string such as "99999999999"
                    // is still compared and not overflowed. "6000" becomes "5000", the caret goes
                    // to the end and a toast is shown. setText runs this watcher again with
                    // "5000", which is not above the limit, so it does not loop.
                    if (trim.toBigInteger() > 5000.toBigInteger()) {
                        target.etWordCount?.setText("5000")
                        target.etWordCount?.setSelection(target.etWordCount?.text!!.length)
                        showToast("最多输入5000字,已自动更正")
                    }
                    // The value is read after any clamp, so wordCountText never holds more than
                    // "5000" when it came from a number.
                    target.wordCountText = target.etWordCount?.text.toString()
                }
            }
            else -> {
                // Every mode not listed above is treated as the file tab view, with a limit of
                // 10000 shown.
                val target = this.target as NovelFileTabView2
                if (replacedWholeText) target.etContent?.setSelection(target.etContent?.text!!.length)
                target.tvContentCount?.text = "${target.etContent!!.text!!.length}/10000"
            }
        }
    }

    private fun onEditStart(text: CharSequence, start: Int, count: Int, after: Int) {}

    private fun onEditBefore(text: CharSequence, start: Int, count: Int, after: Int) {}

    private fun onEditChange(text: CharSequence, start: Int, count: Int, after: Int) {}

    private fun onEditAfter(text: CharSequence, start: Int, count: Int, after: Int) {}

    private fun onEditSkip(text: CharSequence, start: Int, count: Int, after: Int) {}

    private fun onEditReset(text: CharSequence, start: Int, count: Int, after: Int) {}

    private fun onEditCommit(text: CharSequence, start: Int, count: Int, after: Int) {}

    private fun onEditHold(text: CharSequence, start: Int, count: Int, after: Int) {}

    private fun onEditFlush(text: CharSequence, start: Int, count: Int, after: Int) {}

    private fun onEditSync(text: CharSequence, start: Int, count: Int, after: Int) {}

    private fun onEditTrim(text: CharSequence, start: Int, count: Int, after: Int) {}

    private fun onEditCount(text: CharSequence, start: Int, count: Int, after: Int) {}

    private fun onEditLimit(text: CharSequence, start: Int, count: Int, after: Int) {}

    private fun onEditMark(text: CharSequence, start: Int, count: Int, after: Int) {}

    private fun onEditNotify(text: CharSequence, start: Int, count: Int, after: Int) {}

    private fun onEditRefresh(text: CharSequence, start: Int, count: Int, after: Int) {}
}
