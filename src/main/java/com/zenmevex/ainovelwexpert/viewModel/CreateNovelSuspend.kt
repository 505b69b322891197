/*
 * Invoking sends the constructor's string params to apiService.createNovel from inside a
 * coroutine.
 */
package com.zenmevex.ainovelwexpert.viewModel

import com.zenmevex.ainovelwexpert.net.apiService

class CreateNovelSuspend(private val params: Map<String, String>) {
    suspend operator fun invoke() = apiService.createNovel(params)
}
