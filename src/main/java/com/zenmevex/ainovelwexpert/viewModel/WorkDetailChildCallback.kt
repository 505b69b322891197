/*
 * Writes a chapter request's outcome into WorkDetailChildActivityViewModel, picking the field by
 * the type given at construction. Success paths post an "end" marker to loadState before setting
 * the data. Error paths post the AppException itself and clear the field.
 */
package com.zenmevex.ainovelwexpert.viewModel

import com.zenmevex.ainovelwexpert.entity.ChapterListEntity
import com.zenmevex.ainovelwexpert.ext.showError
import com.zenmevex.ainovelwexpert.net.AppException

/**
 * Types 0 and 1 handle the single chapter request, types 2 and 3 the chapter list request.
 */
class WorkDetailChildCallback(private val viewModel: WorkDetailChildActivityViewModel, private val type: Int):
    (Any?) -> Unit {
    override fun invoke(data: Any?) {
        when(type) {
            0 -> {
                // Throws ClassCastException if the success payload is not a ChapterListEntity.
                val entity: ChapterListEntity = data as ChapterListEntity
                viewModel.loadState.value = AppException(0, "end", "", null)
                viewModel.chapter.set(entity)
            }
            1 -> {
                // Unlike the list error branch, this one shows no error message itself.
                val result: AppException = data as AppException
                viewModel.loadState.value = result
                viewModel.chapter.set(null)
            }
            2 -> {
                val entity: ChapterListEntity = data as ChapterListEntity
                viewModel.loadState.value = AppException(0, "end", "", null)
                viewModel.chapterList.set(entity)
            }
            else -> {
                // The failure is posted to loadState too, so the loading indicator closes.
                val result: AppException = data as AppException
                showError(result.errorMsg)
                viewModel.loadState.value = result
                viewModel.chapterList.set(null)
            }
        }
    }

}
