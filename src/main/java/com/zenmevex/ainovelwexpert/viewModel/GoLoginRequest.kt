/*
 * Suspends on apiService.goLogin with the caller's parameter map and returns its result.
 */
package com.zenmevex.ainovelwexpert.viewModel

import com.zenmevex.ainovelwexpert.net.apiService

internal suspend fun requestGoLogin(params: Map<String, String>) =
    apiService.goLogin(params)
