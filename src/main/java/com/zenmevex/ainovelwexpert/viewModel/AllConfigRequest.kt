/*
 * Fetches the full configuration from the shared API service, taking no parameters.
 */
package com.zenmevex.ainovelwexpert.viewModel

import com.zenmevex.ainovelwexpert.net.apiService

suspend fun allConfig() = apiService.getAllConfig()
