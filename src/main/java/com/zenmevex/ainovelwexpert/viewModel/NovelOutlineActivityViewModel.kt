package com.zenmevex.ainovelwexpert.viewModel

import androidx.lifecycle.MutableLiveData
import com.zenmevex.ainovelwexpert.base.BaseViewModel
import com.zenmevex.ainovelwexpert.entity.AIResponseEntity
import com.zenmevex.ainovelwexpert.net.AppException

/**
 * State of the outline screen's AI roles help, written by NovelOutlineObserver: errorLive carries
 * the "start"/"end" markers and the request errors, chapterLive the polled partial text ("null"
 * when a poll fails) and progressLive the final answer.
 */
class NovelOutlineActivityViewModel : BaseViewModel() {
    val errorLive = MutableLiveData<AppException>()
    val chapterLive = MutableLiveData<String?>()
    val progressLive = MutableLiveData<AIResponseEntity?>()
}
