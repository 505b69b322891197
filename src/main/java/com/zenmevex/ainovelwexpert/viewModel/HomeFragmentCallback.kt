package com.zenmevex.ainovelwexpert.viewModel

import com.zenmevex.ainovelwexpert.entity.WorkListEntity
import com.zenmevex.ainovelwexpert.ext.showError
import com.zenmevex.ainovelwexpert.net.AppException

/**
 * Even types store a loaded work list, odd types report the error and clear the matching list
 * (telling the home tab even when it was already clear, so its loading dialog closes).
 */
class HomeFragmentCallback(private val viewModel: HomeFragmentViewModel, private val type: Int):
    (Any?) -> Unit {
    /**
     * Types 0/1 fill homeWorkList, 2/3 fill workList, and 4 and every other type fill
     * otherWorkList.
     */
    override fun invoke(data: Any?) {
        when(type) {
            0 -> {
                val entity: WorkListEntity = data as WorkListEntity
                viewModel.homeWorkList.set(entity)
            }
            1 -> {
                val result: AppException = data as AppException
                showError(result.errorMsg)
                viewModel.homeWorkList.set(null)
                viewModel.homeWorkList.notifyChange()
            }
            2 -> {
                val entity: WorkListEntity = data as WorkListEntity
                viewModel.workList.set(entity)
            }
            3 -> {
                val result: AppException = data as AppException
                showError(result.errorMsg)
                viewModel.workList.set(null)
                viewModel.workList.notifyChange()
            }
            4 -> {
                val entity: WorkListEntity = data as WorkListEntity
                viewModel.otherWorkList.set(entity)
            }
            else -> {
                // Type 5 and any unknown type land here, so data must be an AppException or the
                // cast throws.
                val result: AppException = data as AppException
                showError(result.errorMsg)
                viewModel.otherWorkList.set(null)
                viewModel.otherWorkList.notifyChange()
            }
        }
    }

}
