/*
 * Stores string params and forwards them to apiService.articleResponse when invoked as a function.
 */
package com.zenmevex.ainovelwexpert.viewModel

import com.zenmevex.ainovelwexpert.net.apiService

class ArticleResponseSuspend(private val params: Map<String, String>) {
    suspend operator fun invoke() = apiService.articleResponse(params)
}
