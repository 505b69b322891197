/*
 * Keeps NovelOutlineActivity's roles character counter in step with the editor, and closes the
 * screen when its confirm dialog is accepted.
 */
package com.zenmevex.ainovelwexpert.activity

import app.dialog.callbacks.ConfirmCallback
import app.ui.listeners.TextInputListener

class NovelOutlineInputListener(
    private val activity: NovelOutlineActivity,
    private val kind: Int,
) : TextInputListener, ConfirmCallback {
    override fun onStart() {
    }

    /**
     * Counts above 2000 display as "2000/2000" (2500 shows "2000/2000", 150 shows "150/2000"). The
     * text itself is not cut, and loading is dismissed on every change.
     */
    override fun onCountChanged(count: Int, text: String) {
        activity.dismissLoading()
        if (activity.currentSection == "角色信息") {
            if (count > 2000) {
                activity.viewBinding.tvNovelRolesNum.text = "2000/2000"
            } else {
                activity.viewBinding.tvNovelRolesNum.text = "${count}/2000"
            }

        }
    }

    /**
     * Applies the same cap as onCountChanged, counted from text.length, without dismissing
     * loading.
     */
    override fun onTextChanged(text: String) {
        val count = text.length
        if (activity.currentSection == "角色信息") {
            if (count > 2000) {
                activity.viewBinding.tvNovelRolesNum.text = "2000/2000"
            } else {
                activity.viewBinding.tvNovelRolesNum.text = "${count}/2000"
            }

        }
    }

    override fun onPartial(text: String) {
    }

    override fun onEnd(text: String) {
    }

    override fun onConfirm() {
        activity.finish()
    }
}
