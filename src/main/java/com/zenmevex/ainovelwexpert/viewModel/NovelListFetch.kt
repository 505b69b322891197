/*
 * Suspends on apiService.novelList, forwarding the parameter map and returning its result.
 */
package com.zenmevex.ainovelwexpert.viewModel

import com.zenmevex.ainovelwexpert.net.apiService

internal suspend fun fetchNovelList(params: Map<String, String>) =
    apiService.novelList(params)
