package com.zenmevex.ainovelwexpert.ext

import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenmevex.ainovelwexpert.R
import com.zenmevex.ainovelwexpert.base.BaseViewModelActivity

/** Gives the list its adapter and layout (a vertical list unless told otherwise). */
fun RecyclerView.setupAdapter(adapter: RecyclerView.Adapter<*>, layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(context)) {
    this.layoutManager = layoutManager
    this.adapter = adapter
}

/** The adapter's rows (BaseQuickAdapter.data). */
fun <T> BaseQuickAdapter<T, *>.getData(): MutableList<T> = data

fun String?.isNotEmptyString(): Boolean = isNotEmptyText()

/** A non-empty text, e.g. the order number of a paid membership. */
val String?.isValid: Boolean get() = isNotEmptyText()

/** A membership end time is given ("yyyy-MM-dd ..."); empty when the user never was a member. */
fun isValidTime(time: String?): Boolean = time.isNotEmptyText()

/** The picked file's path or name came back (not empty); the report's pictures are checked with it. */
fun checkSupportFileFormat(path: String?): Boolean = isNotEmptyText(path)

/** The title bar's right-hand text button (base_right) of the base screen. */
val BaseViewModelActivity<*, *>.baseRight: TextView get() = findViewById(R.id.base_right)
