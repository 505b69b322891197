package com.zenmevex.ainovelwexpert.net

/**
 * A failed request: the server's code and message (code != 0), or a local failure with code -1.
 */
class AppException(
    val errCode: Int,
    val errorMsg: String?,
    val errorLog: String?,
    val throwable: Throwable?
) : Exception(errorMsg, throwable)
