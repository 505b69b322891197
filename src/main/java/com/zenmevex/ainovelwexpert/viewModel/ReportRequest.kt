/*
 * Submits report text, contact and optional multipart images through the API service.
 */
package com.zenmevex.ainovelwexpert.viewModel

import com.zenmevex.ainovelwexpert.net.apiService
import okhttp3.MultipartBody

suspend fun report(content: String, contact: String, imageFiles: List<MultipartBody.Part>?) = apiService.report(content, contact,imageFiles)
