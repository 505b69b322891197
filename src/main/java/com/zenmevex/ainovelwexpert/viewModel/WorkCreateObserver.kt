/*
 * Dispatches callbacks into WorkCreateActivityViewModel by index. Success indexes fill a LiveData
 * or field for chapter text, type, title, progress, count, sensitive words or the string list.
 * Their paired error indexes post to errorLive, post "null" as chapter text, or clear the matching
 * field. Index 4 and the default branch show the error message through showError before setting
 * their field to null. If the value passed does not match the type expected for the index, the
 * cast throws a ClassCastException.
 */
package com.zenmevex.ainovelwexpert.viewModel

import com.zenmevex.ainovelwexpert.entity.AIResponseEntity
import com.zenmevex.ainovelwexpert.entity.CreateNovelEntity
import com.zenmevex.ainovelwexpert.entity.SensitiveWords
import com.zenmevex.ainovelwexpert.entity.WorkListEntity
import com.zenmevex.ainovelwexpert.ext.showError
import com.zenmevex.ainovelwexpert.net.AppException

/**
 * 回调监听
 */
class WorkCreateObserver(
    viewModel: WorkCreateActivityViewModel, index: Int
) : (Any?) -> Unit {
    val viewModel = viewModel
    val caseIndex = index

    override fun invoke(p1: Any?) {
        when (caseIndex) {
            0 -> {
                val entity = p1 as AIResponseEntity?
                viewModel.chapterLive.setValue(entity?.response)
            }
            1 -> viewModel.typeField.set(p1 as CreateNovelEntity?)
            2 -> viewModel.errorLive.setValue(p1 as AppException)
            3 -> viewModel.titleField.set(p1 as WorkListEntity?)
            4 -> {
                val e = p1 as AppException
                showError(e.errorMsg)
                viewModel.titleField.set(null)
            }
            5 -> {
                // Code 0 with "end" marks completion on errorLive before progressLive receives the
                // final entity.
                val entity = p1 as AIResponseEntity?
                // 流式输出结束标记
                viewModel.errorLive.setValue(AppException(0, "end", "", null))
                viewModel.progressLive.setValue(entity)
            }
            6 -> viewModel.errorLive.setValue(p1 as AppException)
            7 -> viewModel.countField.set(p1 as Int?)
            8 -> viewModel.errorLive.setValue(p1 as AppException)
            9 -> {
                p1 as AppException
                viewModel.chapterLive.setValue("null")
            }
            10 -> viewModel.sensitiveLive.setValue(p1 as SensitiveWords?)
            11 -> {
                // Generic element types are erased at runtime, so only the ArrayList itself is
                // checked here.
                @Suppress("UNCHECKED_CAST")
                viewModel.listField.set(p1 as ArrayList<String>?)
            }
            else -> {
                val e = p1 as AppException
                showError(e.errorMsg)
                viewModel.listField.set(null)
            }
        }
    }
}
