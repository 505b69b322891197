/*
 * Makes the same novel-list call as fetchNovelList, forwarding params to apiService.novelList
 * directly.
 */
package com.zenmevex.ainovelwexpert.viewModel

import com.zenmevex.ainovelwexpert.net.apiService

internal suspend fun requestNovelList(params: Map<String, String>) =
    apiService.novelList(params)
