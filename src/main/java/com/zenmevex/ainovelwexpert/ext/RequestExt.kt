package com.zenmevex.ainovelwexpert.ext

import androidx.lifecycle.viewModelScope
import com.zenmevex.ainovelwexpert.base.BaseViewModel
import com.zenmevex.ainovelwexpert.net.ApiResponse
import com.zenmevex.ainovelwexpert.net.AppException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs a request in the view model's scope and answers on the main thread: onSuccess with the
 * envelope's data when its code is 0, otherwise onError with an AppException carrying the
 * server's code and message (or code -1 and the local failure).
 */
fun <T> request(
    viewModel: BaseViewModel,
    block: suspend () -> ApiResponse<T>,
    onSuccess: (T) -> Any?,
    onError: (AppException) -> Any?
): Job = viewModel.viewModelScope.launch {
    val response = try {
        block()
    } catch (e: Throwable) {
        onError(AppException(-1, e.message ?: "网络连接失败", e.toString(), e))
        return@launch
    }
    if (response.code == 0) {
        @Suppress("UNCHECKED_CAST")
        onSuccess(response.data as T)
    } else {
        onError(AppException(response.code, response.message, null, null))
    }
}

@JvmName("requestExt")
fun <T> BaseViewModel.request(block: suspend () -> ApiResponse<T>, onSuccess: (T) -> Any?, onError: (AppException) -> Any?) =
    request(this, block, onSuccess, onError)

fun <T> BaseViewModel.launchRequest(block: suspend () -> ApiResponse<T>, onSuccess: (T) -> Any?, onError: (AppException) -> Any?) =
    request(this, block, onSuccess, onError)

fun <T> BaseViewModel.fetchData(block: suspend () -> ApiResponse<T>, onSuccess: (T) -> Any?, onError: (AppException) -> Any?) =
    request(this, block, onSuccess, onError)

fun <T> executeRequest(viewModel: BaseViewModel, block: suspend () -> ApiResponse<T>, onSuccess: (T) -> Any?, onError: (AppException) -> Any?) =
    request(viewModel, block, onSuccess, onError)
