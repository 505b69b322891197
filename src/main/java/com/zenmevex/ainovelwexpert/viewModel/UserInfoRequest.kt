/*
 * Suspends on apiService.getUserInfo with no arguments and returns its result.
 */
package com.zenmevex.ainovelwexpert.viewModel

import com.zenmevex.ainovelwexpert.net.apiService

internal suspend fun requestUserInfo() =
    apiService.getUserInfo()
