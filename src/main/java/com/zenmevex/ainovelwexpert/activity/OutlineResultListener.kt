/*
 * Handles callbacks for the outline result screen. Finishing the typing hides the loading
 * indicator, and confirming finishes the activity, which both mode branches do in the same way. A
 * scroll request moves svContent down to at least tvContent's height. The remaining callbacks do
 * nothing.
 */
package com.zenmevex.ainovelwexpert.activity

import app.dialog.callbacks.ConfirmCallback
import app.ui.listeners.TextInputListener

class OutlineResultListener(val activity: OutlineResultActivity, val mode: Int) : TextInputListener, ConfirmCallback {

    override fun onTypingComplete(wordsCount: Int, text: String) {
        activity.dismissLoading()
    }

    override fun onConfirm() {
        when (mode) {
            1 -> {
                activity.finish()
            }
            else -> {
                activity.finish()
            }
        }
    }

    override fun onScrollNeeded() {
        // With scrollY 100 and a height of 800, scrollY becomes 800. With scrollY 900, it stays at
        // 900.
        with(activity.viewBinding) { svContent.scrollY = if (svContent.scrollY < tvContent.height) tvContent.height else svContent.scrollY }
    }

    override fun onTypingStart(text: String) {

    }

    override fun onTextUpdate(text: String) {

    }

    override fun onTypingCancel(text: String) {

    }
}
