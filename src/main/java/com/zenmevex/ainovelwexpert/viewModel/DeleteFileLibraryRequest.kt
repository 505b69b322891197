/*
 * Sends a string map to the API service to delete file-library data.
 */
package com.zenmevex.ainovelwexpert.viewModel

import com.zenmevex.ainovelwexpert.net.apiService

suspend fun deleteFileLibrary(params:MutableMap<String,String>) = apiService.deleteFileLibraryData(params)
