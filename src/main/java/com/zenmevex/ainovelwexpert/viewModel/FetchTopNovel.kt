/*
 * Suspend wrapper passing string params to the API service's topNovel call.
 */
package com.zenmevex.ainovelwexpert.viewModel

import com.zenmevex.ainovelwexpert.net.getApiService

suspend fun fetchTopNovel(params: MutableMap<String, String>) = getApiService().topNovel(params)
