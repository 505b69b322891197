/*
 * Invoking runs apiService.getUserInfo as a suspend call, and the loader keeps no state.
 */
package com.zenmevex.ainovelwexpert.viewModel

import com.zenmevex.ainovelwexpert.net.apiService

class UserInfoLoader {
    suspend operator fun invoke() = apiService.getUserInfo()
}
