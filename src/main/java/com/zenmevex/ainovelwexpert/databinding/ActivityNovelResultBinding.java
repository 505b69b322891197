/*
 * Holds the views of one inflated screen layout as public final fields, assigned once from
 * constructor arguments in a fixed order. No binding variable or setter is declared, so text,
 * scrolling and visibility are all driven through these references by the code that owns the
 * binding.
 */
package com.zenmevex.ainovelwexpert.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenmevex.ainovelwexpert.widget.NovelBottomTabView;
import com.zenmevex.ainovelwexpert.widget.TypeWriterView;

/**
 * Views of the novel result screen, in the order the implementation passes them; each field is set
 * once in the constructor.
 */
public abstract class ActivityNovelResultBinding extends ViewDataBinding {
    public final NovelBottomTabView bottomTabView;
    public final TextView btnOutline;
    public final TextView btnStartContinueWriteNext;
    /**
     * A ConstraintLayout Group applies its visibility to every view it references. The views it
     * references are not named in this class.
     */
    public final Group groupTopLayout;
    public final NestedScrollView scrollView;
    public final TypeWriterView tvResult;
    public final TextView tvTitle;
    public final TextView tvWords;

    /**
     * Arguments map to fields by position. Changing the order here requires the same change in the
     * subclass call.
     */
    public ActivityNovelResultBinding(DataBindingComponent _bindingComponent, View _root,
            NovelBottomTabView bottomTabView, TextView btnOutline, TextView btnStartContinueWriteNext,
            Group groupTopLayout, NestedScrollView scrollView, TypeWriterView tvResult, TextView tvTitle,
            TextView tvWords) {
        // No observed fields: no view is driven by an expression.
        super((Object) _bindingComponent, _root, 0);
        this.bottomTabView = bottomTabView;
        this.btnOutline = btnOutline;
        this.btnStartContinueWriteNext = btnStartContinueWriteNext;
        this.groupTopLayout = groupTopLayout;
        this.scrollView = scrollView;
        this.tvResult = tvResult;
        this.tvTitle = tvTitle;
        this.tvWords = tvWords;
    }
}
