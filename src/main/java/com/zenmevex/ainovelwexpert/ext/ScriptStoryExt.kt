package com.zenmevex.ainovelwexpert.ext

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zenmevex.ainovelwexpert.base.BaseActivity

/*
 * Names the script and short-story create screens use for helpers of CommonExt.kt, the other ext
 * files and the base screen.
 */

fun notEmpty(text: String?): Boolean = isNotEmptyText(text)

fun String?.hasContent(): Boolean = isNotEmptyText()

fun setOnClickViews(listener: View.OnClickListener, vararg views: View?) = setClickListeners(listener, *views)

fun setOnClickListeners(listener: View.OnClickListener, vararg views: View?) = setClickListeners(listener, *views)

fun RecyclerView.setup(adapter: RecyclerView.Adapter<*>, layoutManager: RecyclerView.LayoutManager, defaultMask: Int = 0) =
    setupRecyclerView(adapter, layoutManager, defaultMask)

fun RecyclerView.setupRecycler(adapter: RecyclerView.Adapter<*>, layoutManager: RecyclerView.LayoutManager) =
    setupRecyclerView(adapter, layoutManager)

/** The same toast de-duplication as shouldShowToast. */
fun canShowToast(text: String): Boolean = shouldShowToast(text)

fun shouldShowTip(text: String): Boolean = shouldShowToast(text)

fun BaseActivity.showProgressDialog() = showLoading()

fun BaseActivity.showAiProgressDialog() = showLoading()

fun BaseActivity.showAiLoading() = showLoading()
