/*
 * Suspend wrapper passing params unchanged to the API service's aiQuestion call.
 */
package com.zenmevex.ainovelwexpert.viewModel

import com.zenmevex.ainovelwexpert.net.getApiService

suspend fun askAiQuestionRetry(params: MutableMap<String, Any>) = getApiService().aiQuestion(params)
