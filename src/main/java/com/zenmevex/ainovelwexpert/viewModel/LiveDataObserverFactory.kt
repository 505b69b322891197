package com.zenmevex.ainovelwexpert.viewModel

import com.zenmevex.ainovelwexpert.ext.showToast
import com.zenmevex.ainovelwexpert.net.AppException

/**
 * Answers the novel and script lists' pin (kind 0) and delete (kind 1) requests with the work's
 * id: listLive reloads the list, detailLive removes the row. Kind 2 answers a failed delete: the
 * message shows and errorLive tells the screen to close its loading dialog.
 */
class LiveDataObserverFactory(
    private val viewModel: WorkCreateActivityViewModel,
    private val id: String,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (kind) {
            0 -> viewModel.listLive.value = id
            1 -> viewModel.detailLive.value = id
            else -> {
                val e = result as AppException
                showToast(e.errorMsg)
                viewModel.errorLive.value = e
            }
        }
    }
}
