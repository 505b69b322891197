/*
 * Routes a file-library request result into the view model's fileLibrary field, with the handling
 * fixed by the constructor's type.
 */
package com.zenmevex.ainovelwexpert.viewModel

import com.blankj.utilcode.util.ToastUtils
import com.zenmevex.ainovelwexpert.entity.FileLibraryEntity
import com.zenmevex.ainovelwexpert.net.AppException

/**
 * type 0 handles the loaded data, any other type handles the error.
 */
class FileLibraryCallback(private val viewModel: FileLibraryFragmentViewModel, private val type: Int) :
    (Any?) -> Unit {
    override fun invoke(data: Any?) {
        when (type) {
            0 -> {
                val entity: FileLibraryEntity = data as FileLibraryEntity
                viewModel.fileLibrary.set(entity)
            }
            else -> {
                // Shows the error briefly; set notifies only on change, so failing while already
                // null sends no update.
                val result: AppException = data as AppException
                ToastUtils.showShort(result.errorMsg)
                viewModel.fileLibrary.set(null)
            }
        }
    }
}
