/*
 * Makes the same chapter-list call as fetchChapterList, forwarding params to
 * apiService.chapterList.
 */
package com.zenmevex.ainovelwexpert.viewModel

import com.zenmevex.ainovelwexpert.net.apiService

internal suspend fun requestChapterList(params: Map<String, String>) =
    apiService.chapterList(params)
