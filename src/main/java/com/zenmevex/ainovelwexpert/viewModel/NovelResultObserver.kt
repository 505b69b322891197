/*
 * Maps each callback index to a view-model update: 0–1 go to chapter text, 2–3 to results, 4–5 to
 * results with an end marker, 6–9 to content with an end marker, and any other index to errorLive.
 * Indexes 1, 3, 5, 7 and the default branch expect an AppException, while 0, 2, 4, 6 and 8 expect
 * an AIResponseEntity or null.
 */
package com.zenmevex.ainovelwexpert.viewModel

import com.zenmevex.ainovelwexpert.entity.AIResponseEntity
import com.zenmevex.ainovelwexpert.net.AppException

/**
 * 回调监听
 */
class NovelResultObserver(
    viewModel: NovelResultActivityViewModel, index: Int
) : (Any?) -> Unit {
    val viewModel = viewModel
    val caseIndex = index

    override fun invoke(p1: Any?) {
        when (caseIndex) {
            0 -> {
                val entity = p1 as AIResponseEntity?
                viewModel.chapterLive.setValue(entity?.response)
            }
            1 -> {
                // The cast only checks the type, the exception itself is dropped, and the text
                // "null" is posted in its place.
                p1 as AppException
                viewModel.chapterLive.setValue("null")
            }
            // Unlike index 4, no end marker is posted here, so errorLive is left unchanged.
            2 -> viewModel.resultLive.setValue(p1 as AIResponseEntity?)
            3 -> viewModel.errorLive.setValue(p1 as AppException)
            4 -> {
                val entity = p1 as AIResponseEntity?
                // 流式输出结束标记
                viewModel.errorLive.setValue(AppException(0, "end", "", null))
                viewModel.resultLive.setValue(entity)
            }
            5 -> viewModel.errorLive.setValue(p1 as AppException)
            6 -> {
                // As in index 4, errorLive gets the code-0 "end" marker before contentLive
                // receives the entity.
                val entity = p1 as AIResponseEntity?
                viewModel.errorLive.setValue(AppException(0, "end", "", null))
                viewModel.contentLive.setValue(entity)
            }
            7 -> viewModel.errorLive.setValue(p1 as AppException)
            8 -> {
                val entity = p1 as AIResponseEntity?
                viewModel.errorLive.setValue(AppException(0, "end", "", null))
                viewModel.contentLive.setValue(entity)
            }
            else -> viewModel.errorLive.setValue(p1 as AppException)
        }
    }
}
