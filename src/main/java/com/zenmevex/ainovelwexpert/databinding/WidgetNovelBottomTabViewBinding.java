/*
 * Implements ViewBinding with a getRoot that returns null, exposing no root view.
 */
package com.zenmevex.ainovelwexpert.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class WidgetNovelBottomTabViewBinding implements ViewBinding {
    @Override
    public final View getRoot() {
        return null;
    }
}
