/*
 * Holds params and, when invoked, passes them to apiService.aiQuestion as a suspend call.
 */
package com.zenmevex.ainovelwexpert.viewModel

import com.zenmevex.ainovelwexpert.net.apiService

class AiQuestionSuspendV2(private val params: Map<String, Any>) {
    suspend operator fun invoke() = apiService.aiQuestion(params)
}
