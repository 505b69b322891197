/*
 * Suspends on apiService.topStory with the caller's parameter map and returns its result.
 */
package com.zenmevex.ainovelwexpert.viewModel

import com.zenmevex.ainovelwexpert.net.apiService

internal suspend fun requestTopStory(params: Map<String, String>) =
    apiService.topStory(params)
