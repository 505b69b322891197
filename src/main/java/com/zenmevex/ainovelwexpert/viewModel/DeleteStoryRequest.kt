/*
 * Suspends on apiService.deleteStory with the caller's parameter map and returns its result.
 */
package com.zenmevex.ainovelwexpert.viewModel

import com.zenmevex.ainovelwexpert.net.apiService

internal suspend fun requestDeleteStory(params: Map<String, String>) =
    apiService.deleteStory(params)
