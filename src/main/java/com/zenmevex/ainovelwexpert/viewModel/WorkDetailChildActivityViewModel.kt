/*
 * Loads either one chapter or a page of chapters of a novel and exposes them through chapter,
 * chapterList and loadState. Both loaders post a start marker to loadState and then call
 * apiService.chapterList through the shared request helper. WorkDetailChildCallback later fills
 * chapter or chapterList and posts an end marker or the error.
 */
package com.zenmevex.ainovelwexpert.viewModel

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.zenmevex.ainovelwexpert.base.BaseViewModel
import com.zenmevex.ainovelwexpert.entity.ChapterListEntity
import com.zenmevex.ainovelwexpert.ext.request
import com.zenmevex.ainovelwexpert.net.AppException
import com.zenmevex.ainovelwexpert.net.apiService

class WorkDetailChildActivityViewModel: BaseViewModel() {
    val chapterList = ObservableField<ChapterListEntity>()
    val chapter = ObservableField<ChapterListEntity>()
    val loadState = MutableLiveData<AppException>()
    /**
     * Same object as loadState, observed under either name.
     */
    val loadStateLiveData = loadState

    /**
     * 获取当前章节信息及内容
     */
    fun loadChapter(pageNo:String,novelId:String,chapterId: String) {
        val map = mutableMapOf<String,String>()
        map["novel_id"] = novelId
        map["page_no"] = pageNo
        // Differs from loadChapterList only in page size 1 and fixed ascending order.
        map["page_size"] = "1"
        map["sort"] = "asc"
        map["chapter_id"] = chapterId
        loadState.value = AppException(0, "start", "", null)
        request(viewModel = this,
            block = { apiService.chapterList(map)},
            onSuccess = WorkDetailChildCallback(this,0),
            onError = WorkDetailChildCallback(this, 1)
        )

    }

    /**
     * 获取章节列表
     */
    fun loadChapterList(pageNo:String,novelId:String,chapterId: String,sort:String) {
        val map = mutableMapOf<String,String>()
        map["page_no"] = pageNo
        map["novel_id"] = novelId
        map["page_size"] = "10"
        map["sort"] = sort
        map["chapter_id"] = chapterId
        // Set before request, so the start marker comes before the callback's end marker or error.
        loadState.value = AppException(0, "start", "", null)
        request(viewModel = this,
            block = { apiService.chapterList(map)},
            onSuccess = WorkDetailChildCallback(this,2),
            onError = WorkDetailChildCallback(this, 3)
        )

    }
}
