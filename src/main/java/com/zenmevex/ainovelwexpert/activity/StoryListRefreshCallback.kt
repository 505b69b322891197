/*
 * Deletes the work selected in StoryListActivity once the user confirms, posting its id as the
 * only form field.
 */
package com.zenmevex.ainovelwexpert.activity

import com.zenmevex.ainovelwexpert.ext.request
import com.zenmevex.ainovelwexpert.viewModel.requestDeleteStory
import com.zenmevex.ainovelwexpert.viewModel.StoryDeleteCallback
import app.dialog.callbacks.ConfirmCallback

class StoryListRefreshCallback(
    private val activity: StoryListActivity,
) : ConfirmCallback {
    override fun onConfirm() {
        activity.showLoading()
        val vm = activity.viewModel
        // selectedWork must be set before the dialog is confirmed; !! throws otherwise.
        val bean = activity.selectedWork!!
        val id = bean.id
        val map = LinkedHashMap<String, String>()
        map["id"] = id
        // The trailing lambda hides loading before handing its argument to
        // CommonCallbackHandler(10).
        vm.request({ requestDeleteStory(map) }, StoryDeleteCallback(vm, id, 0)) { activity.dismissLoading(); CommonCallbackHandler(10)(it) }
    }
}
