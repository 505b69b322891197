package com.zenmevex.ainovelwexpert.viewModel

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.zenmevex.ainovelwexpert.activity.CommonCallbackHandler
import com.zenmevex.ainovelwexpert.base.BaseViewModel
import com.zenmevex.ainovelwexpert.ext.launchRequest
import com.zenmevex.ainovelwexpert.net.AppException
import java.util.LinkedHashMap

class WorkCreateActivityViewModel : BaseViewModel() {
    val errorLive = MutableLiveData<AppException>()
    val errorSource = errorLive
    val progressLive = MutableLiveData<Any>()
    val progressSource = progressLive
    val contentLive = MutableLiveData<Any>()
    val contentSource = contentLive
    val titleField = ObservableField<String>()
    val detailLive = MutableLiveData<Any>()
    val detailSource = detailLive
    val listLive = MutableLiveData<Any>()
    val listSource = listLive
    val saveLive = MutableLiveData<Any>()
    val saveSource = saveLive
    val nameField = ObservableField<String>()
    val typeField = ObservableField<String>()
    val introField = ObservableField<String>()

    fun createWork(map: Map<String, String>?) {
        // Before the request starts, errorLive receives an AppException with code 0 and message
        // "start", so observers see it ahead of any result.
        errorLive.value = AppException(0, "start", "", null)
        launchRequest(AiQuestionSuspend(map),WorkCreateObserver(this, 5),WorkCreateObserver(this, 6))
    }

    fun updateWork(map: Map<String, String>?) {
        launchRequest(ArticleResponseSuspendV2(map),WorkCreateObserver(this, 0),WorkCreateObserver(this, 9))
    }

    fun submitContent(content: String) {
        launchRequest(SensitiveContentSuspend(content),WorkCreateObserver(this, 10),CommonCallbackHandler(15))
    }

    /**
     * Requires a LinkedHashMap, so the settings are passed in insertion order.
     */
    fun saveSettings(map: LinkedHashMap<String, String>?) {
        launchRequest(CreateNovelSuspend(map),WorkCreateObserver(this, 1),WorkCreateObserver(this, 2))
    }

    fun loadWorkDetail(id: String) {
        val map = mutableMapOf<String, String>()
        map["id"] = id
        launchRequest(DeleteNovel(map),LiveDataObserverFactory(this, id, 1),CommonCallbackHandler(17))
    }

    fun loadTemplates() {
        launchRequest(FetchNovelCoverList(1),WorkCreateObserver(this, 11),WorkCreateObserver(this, 12))
    }

    fun loadWorkList(type: String?, pageNo: String) {
        val map = mutableMapOf<String, String?>()
        map["type"] = type
        map["page_no"] = pageNo
        // Page size is fixed at 10; pageNo is sent as given, and a null type is stored as a null
        // map value.
        map["page_size"] = "10"
        launchRequest(FetchNovelList(map),WorkCreateObserver(this, 3),WorkCreateObserver(this, 4))
    }

    fun loadChapterList(type: String?, id: String) {
        val map = mutableMapOf<String, String?>()
        map["type"] = type
        map["id"] = id
        // id goes into the request map and also to LiveDataObserverFactory, which loadWorkDetail
        // calls with code 1 instead of 0.
        launchRequest(FetchTopNovel(map),LiveDataObserverFactory(this, id, 0),CommonCallbackHandler(16))
    }
}
