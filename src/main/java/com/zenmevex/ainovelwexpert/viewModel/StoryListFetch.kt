/*
 * Suspends on apiService.storyList, forwarding the parameter map and returning its result.
 */
package com.zenmevex.ainovelwexpert.viewModel

import com.zenmevex.ainovelwexpert.net.apiService

internal suspend fun fetchStoryList(params: Map<String, String>) =
    apiService.storyList(params)
