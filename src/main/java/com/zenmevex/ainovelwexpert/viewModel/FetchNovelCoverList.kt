/*
 * Suspend wrapper calling the API service's novelCoverList, which takes no params.
 */
package com.zenmevex.ainovelwexpert.viewModel

import com.zenmevex.ainovelwexpert.net.getApiService

suspend fun fetchNovelCoverList() = getApiService().novelCoverList()
