/*
 * Holds the views of one inflated screen layout as public final fields, assigned once from
 * constructor arguments that a concrete subclass passes in a fixed order. No binding variable or
 * setter exists, so code holding the binding must set all text, checked states and listeners
 * through these references.
 */
package com.zenmevex.ainovelwexpert.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenmevex.ainovelwexpert.widget.NovelFileTabView2;

/**
 * Views of the novel optimize screen, in the order the implementation passes them; each field is set
 * once in the constructor.
 */
public abstract class ActivityNovelOptimizeBinding extends ViewDataBinding {
    public final TextView btnStartCreate;
    public final FrameLayout conditionLayout;
    public final NovelFileTabView2 fileTabView;
    public final FrameLayout languageLayout;
    /**
     * The four RadioButton fields share a type, as do the three FrameLayout fields. The
     * constructor stores them only by position, so a reordered call compiles and mixes them up.
     */
    public final RadioButton radioButtonContinueWrite;
    public final RadioButton radioButtonExpansion;
    public final RadioButton radioButtonImitative;
    public final RadioButton radioButtonRewrite;
    public final FrameLayout styleLayout;
    public final TextView tvCondition;

    public ActivityNovelOptimizeBinding(DataBindingComponent _bindingComponent, View _root,
            TextView btnStartCreate, FrameLayout conditionLayout, NovelFileTabView2 fileTabView,
            FrameLayout languageLayout, RadioButton radioButtonContinueWrite,
            RadioButton radioButtonExpansion, RadioButton radioButtonImitative,
            RadioButton radioButtonRewrite, FrameLayout styleLayout, TextView tvCondition) {
        // No observed fields: no view is driven by an expression.
        super((Object) _bindingComponent, _root, 0);
        // Java requires the super call to run before these assignments. The final fields are set
        // here and nowhere else.
        this.btnStartCreate = btnStartCreate;
        this.conditionLayout = conditionLayout;
        this.fileTabView = fileTabView;
        this.languageLayout = languageLayout;
        this.radioButtonContinueWrite = radioButtonContinueWrite;
        this.radioButtonExpansion = radioButtonExpansion;
        this.radioButtonImitative = radioButtonImitative;
        this.radioButtonRewrite = radioButtonRewrite;
        this.styleLayout = styleLayout;
        this.tvCondition = tvCondition;
    }
}
