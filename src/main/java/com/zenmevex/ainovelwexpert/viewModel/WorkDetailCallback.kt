/*
 * Feeds one chapter-list result into WorkDetailActivityViewModel, chosen by kind. Kinds 0, 2 and 4
 * store a ChapterListEntity into firstChapter, chapters or lastChapter. Kinds 1 and 3, and every
 * value above 4 or below 0, take an AppException and clear the matching field.
 */
package com.zenmevex.ainovelwexpert.viewModel

import com.zenmevex.ainovelwexpert.entity.ChapterListEntity
import com.zenmevex.ainovelwexpert.net.AppException
import com.zenmevex.ainovelwexpert.ext.showMessage

// kind selects which success or error handler of the view model this instance acts as
class WorkDetailCallback(
    val viewModel: WorkDetailActivityViewModel,
    val kind: Int
) : (Any?) -> Unit {

    /**
     * On failure kinds 1 and 3 the exception itself becomes loadState, so observers see the error
     * rather than the end marker.
     */
    override fun invoke(o: Any?) {
        when (kind) {
            0 -> {
                o as ChapterListEntity?
                viewModel.run {
                    loadState.value = AppException(0, "end", "", null)
                    firstChapter.set(o as ChapterListEntity?)
                }
            }
            1 -> {
                o as AppException
                viewModel.run {
                    loadState.value = o
                    firstChapter.set(null)
                }
            }
            2 -> {
                o as ChapterListEntity?
                viewModel.run {
                    loadState.value = AppException(0, "end", "", null)
                    chapters.set(o as ChapterListEntity?)
                }
            }
            3 -> {
                o as AppException
                viewModel.run {
                    loadState.value = o
                    chapters.set(null)
                }
            }
            // The lastChapter pair never writes loadState, and its failure branch shows errorMsg
            // through showMessage instead.
            4 -> {
                o as ChapterListEntity?
                viewModel.lastChapter.set(o as ChapterListEntity?)
            }
            else -> {
                o as AppException
                o.errorMsg.showMessage()
                viewModel.lastChapter.set(null)
            }
        }
    }
}
