/*
 * Suspend wrapper passing string params to the API service's createStory call.
 */
package com.zenmevex.ainovelwexpert.viewModel

import com.zenmevex.ainovelwexpert.net.getApiService

suspend fun createStory(params: MutableMap<String, String>) = getApiService().createStory(params)
