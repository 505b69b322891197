package com.zenmevex.ainovelwexpert.viewModel

import com.zenmevex.ainovelwexpert.entity.WorkListEntity
import com.zenmevex.ainovelwexpert.ext.toast
import com.zenmevex.ainovelwexpert.net.AppException

/**
 * Mode 0 reads the payload as a nullable WorkListEntity; any other mode reads it as an
 * AppException.
 */
internal class StoryListCallback(
    private val viewModel: StoryListActivityViewModel,
    private val mode: Int,
) : (Any?) -> Unit {
    override fun invoke(payload: Any?) {
        when (mode) {
            0 -> {
                val data = payload as WorkListEntity?
                viewModel.nameField.set(data)
            }
            else -> {
                val error = payload as AppException
                error.errorMsg.toast()
                // On error, nameField is cleared to null after the message is toasted, and the list
                // is told even when it was already null, so its loading indicator closes.
                viewModel.nameField.set(null)
                viewModel.nameField.notifyChange()
            }
        }
    }
}
