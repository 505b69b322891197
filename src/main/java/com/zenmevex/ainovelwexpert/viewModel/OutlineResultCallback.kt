/*
 * Routes one result of an AI request into OutlineResultActivityViewModel state, chosen by kind.
 * Kinds 0 and 4 take an AIResponseEntity, and kinds 2 and 3 drive responseText. Kind 1 and every
 * other value take an AppException.
 */
package com.zenmevex.ainovelwexpert.viewModel

import com.zenmevex.ainovelwexpert.entity.AIResponseEntity
import com.zenmevex.ainovelwexpert.net.AppException

// kind selects which success or error handler of the view model this instance acts as
class OutlineResultCallback(
    val viewModel: OutlineResultActivityViewModel,
    val kind: Int
) : (Any?) -> Unit {

    /**
     * Each branch's cast throws on a wrong type before any view model field is written, and a null
     * o fails the AppException casts.
     */
    override fun invoke(o: Any?) {
        when(kind) {
            0 -> {
                o as AIResponseEntity?
                viewModel.run {
                    // loadState gets the AppException end marker before aiResponse is set.
                    loadState.value = AppException(0, "end", "", null)
                    aiResponse.value = o as AIResponseEntity?
                }
            }
            1 -> {
                o as AppException
                viewModel.loadState.value = o as AppException
            }
            2 -> {
                o as AIResponseEntity?
                viewModel.responseText.value = o?.response
            }
            3 -> {
                o as AppException
                viewModel.responseText.value = "null"
            }
            4 -> {
                o as AIResponseEntity?
                viewModel.run {
                    loadState.value = AppException(0, "end", "", null)
                    aiResponse.value = o as AIResponseEntity?
                }
            }
            else -> {
                o as AppException
                viewModel.loadState.value = o as AppException
            }
        }
    }
}
