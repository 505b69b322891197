package com.zenmevex.ainovelwexpert.ext

import android.view.View
import android.webkit.URLUtil
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import java.io.File

/*
 * Names the works screens (home, lists, detail, file library) use for helpers of CommonExt.
 */

fun <T> LifecycleOwner.observeResult(field: ObservableField<T>, block: (T?) -> Any?) = field.observeField(block)

fun <T> LifecycleOwner.observeField(field: ObservableField<T>, block: (T?) -> Any?) = field.observeField(block)

fun <T> ObservableField<T>.observeRequest(block: (T?) -> Any?) = observeField(block)

fun applyStyle(listener: View.OnClickListener, vararg views: View?) = setClickListeners(listener, *views)

/** A work's name is shown when it has text; otherwise the row shows a placeholder name. */
fun String?.isValidName(): Boolean = hasText()

/** True for a server address or a picture file on the device (a chosen cover). */
fun isValidUrl(url: String?): Boolean = url != null && (URLUtil.isNetworkUrl(url) || File(url).isFile)

fun String?.showMessage() = showMessage(this)
