/*
 * Generic API envelope holding a status code, optional message, payload and date; isSuccess is
 * true only when code is 0.
 */
package com.zenmevex.ainovelwexpert.entity

/**
 * 接口返回BaseResult
 */
data class BaseResult<T>(
    val code: Int, //0成功
    var message: String? = null,
    var data: T? = null,
    var date: String? = null
) {
    val isSuccess: Boolean
        get() = code == 0
}
