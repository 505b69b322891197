/*
 * When the delete is confirmed, shows loading and asks the view model to delete the selected work;
 * selectedWorkData must already be set.
 */
package com.zenmevex.ainovelwexpert.activity

import app.dialog.callbacks.ConfirmCallback
import com.zenmevex.ainovelwexpert.viewModel.WorkCreateActivityViewModel

class NovelListDeleteListener(private val activity: NovelListActivity) : ConfirmCallback {

    override fun onConfirm() {
        activity.showLoading()
        activity.getViewModel().deleteWork(activity.selectedWorkData!!.id)
    }
}
