package com.zenmevex.ainovelwexpert.ext

import android.view.View
import androidx.recyclerview.widget.RecyclerView

// Names the one-shot writing tools use for the helpers of CommonExt.kt.

fun String?.isTextNotEmpty(): Boolean = isNotEmptyText()

fun String?.isNotBlankText(): Boolean = isNotEmptyText()

fun isNotEmptyString(text: String?): Boolean = isNotEmptyText(text)

fun isNotEmpty(text: String?): Boolean = isNotEmptyText(text)

/** True when the text is a whole number written in digits only, e.g. "3"; "" and "3.5" are not. */
fun String?.isValidNumber(): Boolean = !isNullOrEmpty() && all { it.isDigit() }

fun bindClickViews(listener: View.OnClickListener, vararg views: View?) = setClickListeners(listener, *views)

fun View.OnClickListener.setClickViews(vararg views: View?) = setClickListeners(this, *views)

fun View.OnClickListener.clickEvent(vararg views: View?) = setClickListeners(this, *views)

/**
 * Gives the list its layout manager and adapter. defaultMask is the default-argument mask some
 * decompiled callers still pass (4); it changes nothing.
 */
fun RecyclerView.setupRecyclerView(
    adapter: RecyclerView.Adapter<*>,
    layoutManager: RecyclerView.LayoutManager,
    defaultMask: Int = 0
): RecyclerView {
    this.layoutManager = layoutManager
    this.adapter = adapter
    return this
}
