/*
 * Starts the work screen's network calls through launchRequest, each with a success handler and a
 * failure handler. Most handlers are WorkCreateObserver, built with this view model and a numeric
 * code, and no two calls share a code. Each *Source is the same object as its *Live. chapterLive,
 * sensitiveLive and listField are getters that return contentLive, saveLive and nameField.
 */
package com.zenmevex.ainovelwexpert.viewModel

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.zenmevex.ainovelwexpert.activity.CommonCallbackHandler
import com.zenmevex.ainovelwexpert.base.BaseViewModel
import com.zenmevex.ainovelwexpert.entity.CreateNovelEntity
import com.zenmevex.ainovelwexpert.ext.launchRequest
import com.zenmevex.ainovelwexpert.ext.showError
import com.zenmevex.ainovelwexpert.net.apiService
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import com.zenmevex.ainovelwexpert.net.AppException
import java.util.LinkedHashMap

class WorkCreateActivityViewModel : BaseViewModel() {
    val errorLive = MutableLiveData<AppException>()
    val errorSource = errorLive
    val progressLive = MutableLiveData<Any>()
    val progressSource = progressLive
    val contentLive = MutableLiveData<Any>()
    val contentSource = contentLive
    val titleField = ObservableField<com.zenmevex.ainovelwexpert.entity.WorkListEntity>()
    val detailLive = MutableLiveData<Any>()
    val detailSource = detailLive
    val listLive = MutableLiveData<Any>()
    val listSource = listLive
    val saveLive = MutableLiveData<Any>()
    val saveSource = saveLive
    val nameField = ObservableField<ArrayList<String>>()
    val typeField = ObservableField<CreateNovelEntity>()
    val introField = ObservableField<String>()
    val countField = ObservableField<Int>()
    val chapterLive get() = contentLive
    val sensitiveLive get() = saveLive
    val listField get() = nameField
    val coverUrlField = ObservableField<String>()

    fun createWork(map: Map<String, String>?) {
        // errorLive gets a code-0 "start" marker before the request, so its observers receive this
        // marker as well as failures and must tell the two apart; assigning value needs the main
        // thread.
        errorLive.value = AppException(0, "start", "", null)
        // A null map is sent as an empty one.
        launchRequest({ AiQuestionSuspend(map.orEmpty())() },WorkCreateObserver(this, 5),WorkCreateObserver(this, 6))
    }

    fun updateWork(map: Map<String, String>?) {
        launchRequest({ ArticleResponseSuspendV2(map.orEmpty())() },WorkCreateObserver(this, 0),WorkCreateObserver(this, 9))
    }

    fun submitContent(content: String) {
        // Only success goes to WorkCreateObserver; failure goes to CommonCallbackHandler with code
        // 15.
        launchRequest({ SensitiveContentSuspend(content)() },WorkCreateObserver(this, 10),CommonCallbackHandler(15))
    }

    fun saveSettings(map: LinkedHashMap<String, String>?) {
        launchRequest({ CreateNovelSuspend(map.orEmpty())() },WorkCreateObserver(this, 1),WorkCreateObserver(this, 2))
    }

    /** Creates a short story (api/create/story); its id goes to countField, errors to errorLive. */
    fun submitShortStoryTask(map: LinkedHashMap<String, String>) {
        launchRequest({ createStory(map) }, WorkCreateObserver(this, 7), WorkCreateObserver(this, 8))
    }

    fun deleteWork(id: String) {
        val map = mutableMapOf<String, String>()
        map["id"] = id
        // Only the id is sent; success and failure go to LiveDataObserverFactory with codes 1 and
        // 2 and the same id.
        launchRequest({ deleteNovel(map) }, LiveDataObserverFactory(this, id, 1), LiveDataObserverFactory(this, id, 2))
    }

    /** Uploads a cover picked on the device (api/upload/image); its address goes to coverUrlField. */
    fun uploadCover(path: String) {
        val file = File(path)
        val part = MultipartBody.Part.createFormData("file", file.name, file.asRequestBody("image/*".toMediaTypeOrNull()))
        // A response without a url sets coverUrlField to null; a failure only shows errorMsg
        // through showError and updates no field.
        launchRequest({ apiService.uploadCustomerCover(part) }, { coverUrlField.set(it?.url) }, { showError(it.errorMsg) })
    }

    fun loadTemplates() {
        launchRequest({ fetchNovelCoverList() },WorkCreateObserver(this, 11),WorkCreateObserver(this, 12))
    }

    fun loadWorkList(type: String?, pageNo: String) {
        val map = mutableMapOf<String, String?>()
        map["type"] = type
        map["page_no"] = pageNo
        // The page size is fixed at ten and pageNo is sent unchanged as text, so the caller does
        // the page counting.
        map["page_size"] = "10"
        // On failure the code-4 observer runs first, then the exception goes to errorLive;
        // createWork is the only other call here that writes errorLive.
        launchRequest({ fetchNovelList(map as MutableMap<String, String>) }, WorkCreateObserver(this, 3)) { WorkCreateObserver(this, 4)(it); errorLive.value = it }
    }

    fun topWork(type: String?, id: String) {
        val map = mutableMapOf<String, String?>()
        map["type"] = type
        map["id"] = id
        // id goes into the request map and also to LiveDataObserverFactory, which deleteWork
        // calls with code 1 instead of 0.
        launchRequest({ fetchTopNovel(map as MutableMap<String, String>) }, LiveDataObserverFactory(this, id, 0), CommonCallbackHandler(16))
    }
}
