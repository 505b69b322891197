/*
 * Requests file-library data from the API service with a string map.
 */
package com.zenmevex.ainovelwexpert.viewModel

import com.zenmevex.ainovelwexpert.net.apiService

suspend fun fileLibrary(params:MutableMap<String,String>) = apiService.getFileLibraryData(params)
