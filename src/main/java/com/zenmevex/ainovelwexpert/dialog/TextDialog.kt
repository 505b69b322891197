/*
 * Shows a centered message box 60 dp narrower than the screen. showMessage stores the text and the
 * callback, shows the dialog, and then writes the text into the view itself. Cancel only closes
 * the dialog; Confirm closes it and then calls the stored callback.
 */
package com.zenmevex.ainovelwexpert.dialog

import android.content.Context
import android.view.Gravity
import android.widget.TextView
import app.dialog.callbacks.ConfirmCallback
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.zenmevex.ainovelwexpert.R
import com.zenmevex.ainovelwexpert.base.BaseDialog

/**
 * A message with Cancel and Confirm; Confirm closes the dialog and runs the callback given with
 * the message.
 */
class TextDialog(context: Context) : BaseDialog(context) {
    private var message: String = ""
    private var callback: ConfirmCallback? = null

    override fun getLayoutId(): Int = R.layout.dialog_text

    override fun initWindow() {
        window?.let {
            it.setGravity(Gravity.CENTER)
            it.attributes = it.attributes.apply { width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(60f) }
        }
        setCancelable(true)
    }

    override fun initViews() {
        findViewById<TextView>(R.id.tv_content).text = message
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            // Dismissing first means the callback runs with the dialog already closed, so it can
            // open another dialog or screen.
            dismiss()
            callback?.onConfirm()
        }
    }

    fun showMessage(text: String, confirm: ConfirmCallback?) {
        message = text
        callback = confirm
        show()
        // initViews reads message when the views are set up; if it does not run again on a later
        // show, this line puts the new text in place, and ?. skips it when the view is not found.
        findViewById<TextView>(R.id.tv_content)?.text = text
    }

    fun showConfirm(text: String, confirm: ConfirmCallback?) = showMessage(text, confirm)
}
