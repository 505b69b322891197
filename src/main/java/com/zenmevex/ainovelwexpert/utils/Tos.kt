/*
 * Shows short or long toasts from any thread and drops null or empty text.
 */
package com.zenmevex.ainovelwexpert.utils

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.blankj.utilcode.util.Utils

/** Toasts from any thread; an empty or null text shows nothing. */
object Tos {
    @JvmStatic
    fun showToastShort(text: String?) = show(text, Toast.LENGTH_SHORT)

    @JvmStatic
    fun showToastLong(text: String?) = show(text, Toast.LENGTH_LONG)

    private fun show(text: String?, duration: Int) {
        if (text.isNullOrEmpty()) return
        // Posting to the main looper lets background threads toast; the application context is
        // used, so no activity is held.
        Handler(Looper.getMainLooper()).post { Toast.makeText(Utils.getApp(), text, duration).show() }
    }
}
