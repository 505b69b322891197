package com.zenmevex.ainovelwexpert.viewModel

import androidx.lifecycle.MutableLiveData
import com.zenmevex.ainovelwexpert.base.BaseViewModel
import com.zenmevex.ainovelwexpert.entity.AIResponseEntity
import com.zenmevex.ainovelwexpert.ext.launchRequest
import com.zenmevex.ainovelwexpert.net.AppException

/**
 * The writing requests of NovelResultActivity and their poll answers. Each request first marks
 * the start, so the screen polls api/articleresponse until the answer comes.
 */
class NovelResultActivityViewModel : BaseViewModel() {
    /** The stream markers ("start", "end") and the requests' failures. */
    val errorLive = MutableLiveData<AppException>()

    /** The text generated so far ("null" when a poll fails). */
    val chapterLive = MutableLiveData<String?>()

    /** A finished text that replaces what is shown (a chapter, an outline, a tool's answer). */
    val resultLive = MutableLiveData<AIResponseEntity?>()

    /** A finished story paragraph, added to the story so far. */
    val contentLive = MutableLiveData<AIResponseEntity?>()

    /** A one-shot tool's question (api/article, kept for the file library). */
    fun sendCommonContent(map: MutableMap<String, Any>) {
        errorLive.value = AppException(0, "start", "", null)
        launchRequest({ fetchArticle(map) }, NovelResultObserver(this, 2), NovelResultObserver(this, 3))
    }

    /** A chapter, episode, story or story outline. */
    fun sendNovelContent(map: MutableMap<String, Any>) {
        errorLive.value = AppException(0, "start", "", null)
        launchRequest({ askAiQuestion(map) }, NovelResultObserver(this, 4), NovelResultObserver(this, 5))
    }

    /** The next paragraph of a story. */
    fun sendNovelContent2(map: MutableMap<String, Any>) {
        errorLive.value = AppException(0, "start", "", null)
        launchRequest({ askAiQuestionWithObjects(map) }, NovelResultObserver(this, 6), NovelResultObserver(this, 7))
    }

    /** The last story paragraph again (paragraph_id). */
    fun sendRegenerateContent(map: MutableMap<String, Any>) {
        errorLive.value = AppException(0, "start", "", null)
        launchRequest({ askAiQuestionRetry(map) }, NovelResultObserver(this, 8), NovelResultObserver(this, 9))
    }
}
