/*
 * On confirm, shows the loading state and asks the view model to delete the selected work by its
 * id; selectedWorkData must be set beforehand.
 */
package com.zenmevex.ainovelwexpert.activity

import com.zenmevex.ainovelwexpert.viewModel.WorkCreateActivityViewModel
import app.dialog.callbacks.ConfirmCallback

class ScriptListDeleteListener(
    private val activity: ScriptListActivity
) : ConfirmCallback {
    override fun onConfirm() {
        activity.showLoading()
        (activity.viewModel as WorkCreateActivityViewModel).deleteWork(activity.selectedWorkData!!.id)
    }
}
