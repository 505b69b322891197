/*
 * Makes the same story-list call as fetchStoryList, forwarding params to apiService.storyList
 * unchanged.
 */
package com.zenmevex.ainovelwexpert.viewModel

import com.zenmevex.ainovelwexpert.net.apiService

internal suspend fun requestStoryList(params: Map<String, String>) =
    apiService.storyList(params)
