package com.zenmevex.ainovelwexpert.ext

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.databinding.ObservableField
import app.dialog.callbacks.ConfirmCallback
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.zenmevex.ainovelwexpert.adapter.WorkSummarizeAllAdapter
import com.zenmevex.ainovelwexpert.adapter.WorkSummarizeContentAdapter
import com.zenmevex.ainovelwexpert.adapter.WorkSummarizeTitleAdapter
import com.blankj.utilcode.util.KeyboardUtils
import com.zenmevex.ainovelwexpert.base.BaseActivity
import com.zenmevex.ainovelwexpert.base.BaseViewModelActivity
import com.zenmevex.ainovelwexpert.dialog.TextDialog
import com.zenmevex.ainovelwexpert.utils.LogUtil
import com.zenmevex.ainovelwexpert.utils.SPUtil
import listener.CustomContentCallback

/*
 * Names the novel writing screens (create, outline, result) use for helpers of CommonExt.kt and
 * the base screen.
 */

fun bindClickListeners(listener: View.OnClickListener, vararg views: View?) = setClickListeners(listener, *views)

fun bindTitleBar(listener: View.OnClickListener, vararg views: View?) = setClickListeners(listener, *views)

fun bindTips(listener: View.OnClickListener, vararg views: View?) = setClickListeners(listener, *views)

fun <T> ObservableField<T>.observeText(block: (T?) -> Any?) = observeField(block)

fun isNotBlankText(text: String?): Boolean = text.isNotEmptyText()

fun hasContent(text: String?): Boolean = text.isNotEmptyText()

/** True for a whole number in digits, e.g. "20"; "" and "2.5" are not. */
fun String?.isNumeric(): Boolean = isValidNumber()

private val lastToastTimes = HashMap<String, Long>()

/** False when the same text was toasted less than two seconds ago, so a repeated tap shows it once. */
fun shouldShowToast(text: String): Boolean {
    val now = System.currentTimeMillis()
    val last = lastToastTimes[text]
    if (last != null && now - last < 2000) return false
    lastToastTimes[text] = now
    return true
}

/** TextDialog with the confirm action given as a block. */
fun TextDialog.show(text: String, confirm: () -> Unit) = showMessage(text, object : ConfirmCallback {
    override fun onConfirm() = confirm()
})

fun BaseActivity.startPageWithBundle(cls: Class<*>, bundle: Bundle?) = openActivity(cls, bundle)

fun BaseActivity.startActivity(cls: Class<*>, bundle: Bundle? = null) = openActivity(cls, bundle)

fun BaseViewModelActivity<*, *>.setTransparentStatusBar() = setTransparentBars()

fun Activity.hideKeyboard() = KeyboardUtils.hideSoftInput(this)

fun Activity.hideSoftInput() = KeyboardUtils.hideSoftInput(this)

/** The prompts' debug log. */
fun LogUtil.logGGQ(message: String?) = LogUtil.d(message)

fun SPUtil.getUserId(): String = userId

/** The pickers' lists: rows given as a whole (BRVAH setList). */
fun <T> BaseQuickAdapter<T, *>.setData(list: Collection<T>?) = setList(list)

/** The pickers' row taps (BRVAH's item click). */
fun BaseQuickAdapter<*, *>.setListener(listener: OnItemClickListener) = setOnItemClickListener(listener)

/** The combined list's item taps. */
fun WorkSummarizeAllAdapter.setListener(listener: CustomContentCallback) {
    itemListener = listener
}

var WorkSummarizeTitleAdapter.onTitleClick: OnItemClickListener?
    get() = getOnItemClickListener()
    set(value) = setOnItemClickListener(value)

var WorkSummarizeContentAdapter.onContentClick: OnItemClickListener?
    get() = getOnItemClickListener()
    set(value) = setOnItemClickListener(value)
