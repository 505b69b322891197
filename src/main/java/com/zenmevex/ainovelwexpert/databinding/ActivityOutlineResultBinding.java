/*
 * Declares the outline result screen's four view fields, which are set once in the constructor and
 * cannot be reassigned; concrete subclasses supply the views.
 */
package com.zenmevex.ainovelwexpert.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenmevex.ainovelwexpert.widget.TypeWriterView;
import com.zenmevex.ainovelwexpert.widget.WorkBottomTabView;

public abstract class ActivityOutlineResultBinding extends ViewDataBinding {
    public final WorkBottomTabView bottomTabView;

    public final TextView btnContinueWrite;

    public final NestedScrollView scrollView;

    public final TypeWriterView tvResultText;

    public ActivityOutlineResultBinding(DataBindingComponent _bindingComponent, View _root, WorkBottomTabView bottomTabView, TextView btnContinueWrite, NestedScrollView scrollView, TypeWriterView tvResultText) {
        // The Object cast selects the base overload that takes Object, and 0 declares that no
        // local observable fields are tracked.
        super((Object) _bindingComponent, _root, 0);
        this.bottomTabView = bottomTabView;
        this.btnContinueWrite = btnContinueWrite;
        this.scrollView = scrollView;
        this.tvResultText = tvResultText;
    }
}
