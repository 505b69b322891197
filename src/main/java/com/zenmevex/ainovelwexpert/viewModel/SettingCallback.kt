package com.zenmevex.ainovelwexpert.viewModel

import com.zenmevex.ainovelwexpert.net.AppException

/**
 * Finishes the logout on the view model whether the request succeeded (type 0) or failed.
 */
class SettingCallback(private val viewModel: SettingActivityViewModel, private val type: Int) :
    (Any?) -> Unit {
    /**
     * The casts still run, so data of the wrong type, or null for type 0, throws before
     * finishLoginOut.
     */
    override fun invoke(data: Any?) {
        when (type) {
            0 -> {
                val entity: String = data as String
                viewModel.finishLoginOut()
            }
            else -> {
                val result: AppException = data as AppException
                viewModel.finishLoginOut()
            }
        }
    }
}
