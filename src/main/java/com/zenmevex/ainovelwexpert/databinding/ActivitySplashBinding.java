/*
 * Declares the abstract splash binding, which only forwards its constructor arguments to
 * ViewDataBinding.
 */
package com.zenmevex.ainovelwexpert.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivitySplashBinding extends ViewDataBinding {
    public ActivitySplashBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
