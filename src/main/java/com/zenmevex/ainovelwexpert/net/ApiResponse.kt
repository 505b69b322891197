package com.zenmevex.ainovelwexpert.net

/**
 * The server's envelope, as entity/BaseResult: code 0 is success, message says why not, data is
 * the answer.
 */
data class ApiResponse<T>(
    val code: Int,
    val message: String? = null,
    val data: T? = null
) : com.zenmevex.ainovelwexpert.base.ApiResponse() {
    override fun isSuccess(): Boolean = code == 0

    override fun getResponseCode(): Int = code

    override fun getResponseMsg(): String? = message

    override fun getResponseData(): Any? = data
}
