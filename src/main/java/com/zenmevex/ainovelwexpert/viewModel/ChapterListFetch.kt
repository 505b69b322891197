/*
 * Suspends on apiService.chapterList, passing the parameter map through unchanged.
 */
package com.zenmevex.ainovelwexpert.viewModel

import com.zenmevex.ainovelwexpert.net.apiService

internal suspend fun fetchChapterList(params: Map<String, String>) =
    apiService.chapterList(params)
