package com.zenmevex.ainovelwexpert.utils

import android.util.Log

/** Debug logging under one tag, or under the tag given. */
object LogUtil {
    private const val TAG = "AiNovel"

    @JvmStatic
    fun d(message: String?) {
        Log.d(TAG, message ?: "null")
    }

    @JvmStatic
    fun d(tag: String, message: String?) {
        Log.d(tag, message ?: "null")
    }

    @JvmStatic
    fun e(message: String?) {
        Log.e(TAG, message ?: "null")
    }
}
