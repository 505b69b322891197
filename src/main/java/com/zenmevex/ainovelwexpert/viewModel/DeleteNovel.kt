/*
 * Suspend wrapper passing string params to the API service's deleteNovel call.
 */
package com.zenmevex.ainovelwexpert.viewModel

import com.zenmevex.ainovelwexpert.net.getApiService

suspend fun deleteNovel(params: MutableMap<String, String>) = getApiService().deleteNovel(params)
