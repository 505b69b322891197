/*
 * Loads chapters of one novel for a detail screen and declares observable fields for the chapter
 * list, first chapter and last chapter. Each loader builds a string map of query values. It then
 * passes a call to apiService.chapterList into the shared request helper, along with two
 * WorkDetailCallback objects whose type codes select the success and error handling.
 */
package com.zenmevex.ainovelwexpert.viewModel

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.zenmevex.ainovelwexpert.base.BaseViewModel
import com.zenmevex.ainovelwexpert.entity.ChapterListEntity
import com.zenmevex.ainovelwexpert.ext.request
import com.zenmevex.ainovelwexpert.net.AppException
import com.zenmevex.ainovelwexpert.net.apiService

class WorkDetailActivityViewModel: BaseViewModel() {
    val chapters = ObservableField<ChapterListEntity>()
    val firstChapter = ObservableField<ChapterListEntity>()
    val lastChapter = ObservableField<ChapterListEntity>()
    val loadState = MutableLiveData<AppException>()
    /**
     * Same object as loadState, so both names observe the same values.
     */
    val loadStateLiveData = loadState

    fun loadChapters(pageNo:String,novelId:String,sort:String) {
        val map = mutableMapOf<String,String>()
        map["novel_id"] = novelId
        map["page_no"] = pageNo
        // Ten chapters per page, ordered by the caller's sort value.
        map["page_size"] = "10"
        map["sort"] = sort
        loadState.value = AppException(0, "start", "", null)
        request(viewModel = this,
            block = { apiService.chapterList(map)},
            onSuccess = WorkDetailCallback(this,2),
            onError = WorkDetailCallback(this, 3)
        )

    }

    fun loadFirstChapter(pageNo:String,novelId:String) {
        val map = mutableMapOf<String,String>()
        map["novel_id"] = novelId
        map["page_no"] = pageNo
        // One result in ascending order: with pageNo "1" this asks for the novel's earliest
        // chapter.
        map["page_size"] = "1"
        map["sort"] = "asc"
        loadState.value = AppException(0, "start", "", null)
        request(viewModel = this,
            block = { apiService.chapterList(map)},
            onSuccess = WorkDetailCallback(this,0),
            onError = WorkDetailCallback(this, 1)
        )

    }

    /**
     * Posts no start marker to loadState, unlike the other two loaders.
     */
    fun loadChapterById(novelId:String,chapterId:String) {
        val map = mutableMapOf<String,String>()
        map["page_no"] = "1"
        map["novel_id"] = novelId
        map["page_size"] = "1"
        map["sort"] = "desc"
        map["chapter_id"] = chapterId
        request(viewModel = this,
            block = { apiService.chapterList(map)},
            onSuccess = WorkDetailCallback(this,4),
            onError = WorkDetailCallback(this, 5)
        )

    }
}
