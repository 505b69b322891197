/*
 * Suspend wrapper passing params unchanged to the API service's article call.
 */
package com.zenmevex.ainovelwexpert.viewModel

import com.zenmevex.ainovelwexpert.net.getApiService

suspend fun fetchArticle(params: MutableMap<String, Any>) = getApiService().article(params)
