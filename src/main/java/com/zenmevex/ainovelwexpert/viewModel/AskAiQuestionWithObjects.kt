/*
 * Suspend wrapper handing the params map straight to the API service's aiQuestion.
 */
package com.zenmevex.ainovelwexpert.viewModel

import com.zenmevex.ainovelwexpert.net.getApiService

suspend fun askAiQuestionWithObjects(params: MutableMap<String, Any>) = getApiService().aiQuestion(params)
