/*
 * Loads the story list for one type and id through launchRequest, passing success to
 * StoryListObserver and failure to CommonCallbackHandler.
 */
package com.zenmevex.ainovelwexpert.viewModel

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.zenmevex.ainovelwexpert.activity.CommonCallbackHandler
import com.zenmevex.ainovelwexpert.base.BaseViewModel
import com.zenmevex.ainovelwexpert.entity.WorkListEntity
import com.zenmevex.ainovelwexpert.ext.launchRequest

class StoryListActivityViewModel : BaseViewModel() {
    val nameField = ObservableField<WorkListEntity>()
    val dataLive = MutableLiveData<Any>()
    val dataSource = dataLive
    val resultLive = MutableLiveData<Any>()
    val resultSource = resultLive

    fun loadStories(type: String?, id: String) {
        val map = mutableMapOf<String, String?>()
        map["type"] = type
        map["id"] = id
        // The same id goes into the request map and to StoryListObserver with code 1; a null type
        // stays in the map as a null value.
        launchRequest({ requestTopStory(map as Map<String, String>) }, StoryListObserver(this, id, 1), CommonCallbackHandler(11))
    }
}
