/*
 * Forwards params to the API service's appTuiGuangRegister call; call it from a coroutine.
 */
package com.zenmevex.ainovelwexpert.base

import com.zenmevex.ainovelwexpert.net.getApiService

suspend fun register(params: HashMap<String, Any>) = getApiService().appTuiGuangRegister(params)
