/*
 * Forwards an AI question parameter map to the shared API service.
 */
package com.zenmevex.ainovelwexpert.viewModel

import com.zenmevex.ainovelwexpert.net.apiService

suspend fun aiQuestion(params: MutableMap<String, Any?>) = apiService.aiQuestion(params)
