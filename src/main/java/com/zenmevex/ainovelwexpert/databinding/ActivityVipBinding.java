/*
 * Declares the abstract VIP binding, which holds one RelativeLayout, vipLayout, and registers zero
 * observable fields with ViewDataBinding.
 */
package com.zenmevex.ainovelwexpert.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityVipBinding extends ViewDataBinding {
    public final RelativeLayout vipLayout;

    public ActivityVipBinding(DataBindingComponent component, View view, RelativeLayout vipLayout) {
        super((Object) component, view, 0);
        this.vipLayout = vipLayout;
    }
}
