/*
 * Asks the API service to log the current user out.
 */
package com.zenmevex.ainovelwexpert.viewModel

import com.zenmevex.ainovelwexpert.net.apiService

suspend fun loginOut() = apiService.loginOut()
