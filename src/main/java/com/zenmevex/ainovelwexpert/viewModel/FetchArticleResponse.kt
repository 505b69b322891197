/*
 * Suspend wrapper passing string params to the API service's articleResponse call.
 */
package com.zenmevex.ainovelwexpert.viewModel

import com.zenmevex.ainovelwexpert.net.getApiService

suspend fun fetchArticleResponse(params: MutableMap<String, String>) = getApiService().articleResponse(params)
