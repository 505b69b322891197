/*
 * Sends a writing request parameter map to the API service.
 */
package com.zenmevex.ainovelwexpert.viewModel

import com.zenmevex.ainovelwexpert.net.apiService

suspend fun write(params:MutableMap<String,Any?>) = apiService.write(params)
