/*
 * Keeps string params for apiService.articleResponse, and invoking the instance suspends on that
 * request.
 */
package com.zenmevex.ainovelwexpert.viewModel

import com.zenmevex.ainovelwexpert.net.apiService

class ArticleResponseSuspendV2(private val params: Map<String, String>) {
    suspend operator fun invoke() = apiService.articleResponse(params)
}
