/*
 * Invoking an instance runs the suspend apiService.getAllConfig request, and the class holds no
 * input.
 */
package com.zenmevex.ainovelwexpert.viewModel

import com.zenmevex.ainovelwexpert.net.apiService

class AllConfigSuspend {
    suspend operator fun invoke() = apiService.getAllConfig()
}
