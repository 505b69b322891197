package com.zenmevex.ainovelwexpert.viewModel

import com.zenmevex.ainovelwexpert.net.apiService
import okhttp3.n0

/**
 * imageFiles may be null; it is passed unchanged to apiService.report.
 */
suspend fun report(content: String, contact: String, imageFiles: List<n0>?) = apiService.report(content, contact,imageFiles)
