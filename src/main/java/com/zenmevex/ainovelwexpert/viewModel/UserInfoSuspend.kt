/*
 * Calling this stateless suspend wrapper returns the result of apiService.getUserInfo.
 */
package com.zenmevex.ainovelwexpert.viewModel

import com.zenmevex.ainovelwexpert.net.apiService

class UserInfoSuspend {
    suspend operator fun invoke() = apiService.getUserInfo()
}
