/*
 * Carries string params to apiService.payMember and runs that request when the instance is invoked
 * from a coroutine.
 */
package com.zenmevex.ainovelwexpert.viewModel

import com.zenmevex.ainovelwexpert.net.apiService

class PayMemberSuspend(private val params: Map<String, String>) {
    suspend operator fun invoke() = apiService.payMember(params)
}
