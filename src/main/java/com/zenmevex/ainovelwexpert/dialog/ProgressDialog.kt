package com.zenmevex.ainovelwexpert.dialog

import android.content.Context
import android.view.Gravity
import android.widget.ProgressBar
import android.widget.TextView
import com.zenmevex.ainovelwexpert.R
import com.zenmevex.ainovelwexpert.activity.HandlerHolder
import com.zenmevex.ainovelwexpert.base.BaseDialog

/**
 * Generation progress while an AI answer is awaited: a bar and a percentage that count up to 100
 * (HandlerHolder kind 8 ticks every 100 ms) and a status line that changes at 50%.
 */
class ProgressDialog(context: Context) : BaseDialog(context) {
    var progress = 0
    lateinit var progressView: ProgressBar
    lateinit var percentView: TextView
    private lateinit var statusText: TextView
    val handler = HandlerHolder(this, 8)

    override fun getLayoutId(): Int = R.layout.dialog_progress

    override fun initWindow() {
        window?.setGravity(Gravity.CENTER)
        setCancelable(false)
    }

    override fun initViews() {
        progressView = findViewById(R.id.progress_bar)
        percentView = findViewById(R.id.tv_progress)
        statusText = findViewById(R.id.tv_progress_type)
    }

    fun statusView(): TextView = statusText

    override fun show() {
        super.show()
        progress = 0
        handler.removeCallbacksAndMessages(null)
        handler.sendEmptyMessage(100)
    }

    override fun dismiss() {
        handler.removeCallbacksAndMessages(null)
        super.dismiss()
    }
}
