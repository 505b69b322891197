/*
 * Routes callback results into NovelOutlineActivityViewModel using the index fixed at
 * construction. Indexes 0 and 1 are the success and error paths for progress, and index 2 and
 * every other index are the paths for chapter text.
 */
package com.zenmevex.ainovelwexpert.viewModel

import com.zenmevex.ainovelwexpert.entity.AIResponseEntity
import com.zenmevex.ainovelwexpert.net.AppException

/**
 * 回调监听
 */
class NovelOutlineObserver(
    viewModel: NovelOutlineActivityViewModel, index: Int
) : (Any?) -> Unit {
    val viewModel = viewModel
    val caseIndex = index

    override fun invoke(p1: Any?) {
        when (caseIndex) {
            0 -> {
                // Before progressLive gets the entity, errorLive receives a code-0 "end" exception
                // that marks completion ahead of the final result.
                val entity = p1 as AIResponseEntity?
                // 流式输出结束标记
                viewModel.errorLive.setValue(AppException(0, "end", "", null))
                viewModel.progressLive.setValue(entity)
            }
            1 -> viewModel.errorLive.setValue(p1 as AppException)
            2 -> {
                val entity = p1 as AIResponseEntity?
                viewModel.chapterLive.setValue(entity?.response)
            }
            else -> {
                p1 as AppException
                // The literal text "null" is posted rather than a null value, so this case differs
                // from a success whose response is null.
                viewModel.chapterLive.setValue("null")
            }
        }
    }
}
