/*
 * Holds one content string and checks it through apiService.checkSensitiveContent when invoked.
 */
package com.zenmevex.ainovelwexpert.viewModel

import com.zenmevex.ainovelwexpert.net.apiService

class SensitiveContentSuspend(private val content: String) {
    suspend operator fun invoke() = apiService.checkSensitiveContent(content)
}
