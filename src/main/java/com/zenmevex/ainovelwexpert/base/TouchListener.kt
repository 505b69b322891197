package com.zenmevex.ainovelwexpert.base

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import com.zenmevex.ainovelwexpert.utils.GeneralUtil

/** A touch on the screen's root closes the soft keyboard opened for handle. */
class TouchListener(private val handle: View, private val activity: BaseViewModelActivity<*, *>) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) GeneralUtil.hideSoftKeyBoard(activity, handle)
        return false
    }
}
