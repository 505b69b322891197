/*
 * Wraps apiService.aiQuestion with fixed params, so invoking the instance runs that suspend
 * request.
 */
package com.zenmevex.ainovelwexpert.viewModel

import com.zenmevex.ainovelwexpert.net.apiService

class AiQuestionSuspend(private val params: Map<String, Any>) {
    suspend operator fun invoke() = apiService.aiQuestion(params)
}
