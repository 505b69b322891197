package com.zenmevex.ainovelwexpert.base

import android.content.Context
import android.os.Bundle
import android.view.View
import android.app.Dialog
import com.zenmevex.ainovelwexpert.R

/**
 * Base of the app's dialogs: a floating dialog in DialogTipTheme whose content is getLayoutId();
 * initWindow sets gravity and size, then initViews finds and fills the views.
 */
abstract class BaseDialog(context: Context) : Dialog(context, R.style.DialogTipTheme) {
    abstract fun getLayoutId(): Int

    open fun initWindow() {}

    abstract fun initViews()

    /** As the SDK's stubs declare it (no nullability): the app's dialogs find views they know exist. */
    override fun <T : View?> findViewById(id: Int): T = super.findViewById<T>(id) as T

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        initWindow()
        initViews()
    }
}
