/*
 * Suspend wrapper sending string params to the API service's articleResponse call.
 */
package com.zenmevex.ainovelwexpert.viewModel

import com.zenmevex.ainovelwexpert.net.getApiService

suspend fun fetchArticleResponseAlt(params: MutableMap<String, String>) = getApiService().articleResponse(params)
