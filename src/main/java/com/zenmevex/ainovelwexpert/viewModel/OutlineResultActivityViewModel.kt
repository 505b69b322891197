package com.zenmevex.ainovelwexpert.viewModel

import androidx.lifecycle.MutableLiveData
import com.zenmevex.ainovelwexpert.base.BaseViewModel
import com.zenmevex.ainovelwexpert.entity.AIResponseEntity
import com.zenmevex.ainovelwexpert.ext.launchRequest
import com.zenmevex.ainovelwexpert.net.AppException

/**
 * The outline request (api/write/novel) and its poll answers, for OutlineResultActivity.
 */
class OutlineResultActivityViewModel : BaseViewModel() {
    /** The stream markers ("start", "end") and the request's failures. */
    val loadState = MutableLiveData<AppException>()

    /** The text generated so far, polled while the request runs ("null" when a poll fails). */
    val responseText = MutableLiveData<String?>()

    /** The finished outline. */
    val aiResponse = MutableLiveData<AIResponseEntity?>()

    val statusData get() = loadState
    val errorData get() = loadState
    val resultData get() = aiResponse

    /** Marks the start (the screen then polls), then asks for the outline. */
    fun requestAi(map: MutableMap<String, Any?>) {
        loadState.value = AppException(0, "start", "", null)
        launchRequest({ write(map) }, OutlineResultCallback(this, 0), OutlineResultCallback(this, 1))
    }
}
