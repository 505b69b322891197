/*
 * Stores the views of one inflated screen layout as public final fields, filled from constructor
 * arguments that a concrete subclass must supply in a fixed order. No binding variable or setter
 * is declared, so this class never writes to a view. Every value, listener or adapter must be
 * applied through these references by the code that holds the binding.
 */
package com.zenmevex.ainovelwexpert.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmevex.ainovelwexpert.widget.MyEditText;

/**
 * Views of the novel inspiration screen, in the order the implementation passes them; each field is
 * set once in the constructor.
 */
public abstract class ActivityNovelInspirationBinding extends ViewDataBinding {
    public final TextView btnCreate;
    public final MyEditText edInspirationNum;
    public final AppCompatEditText edNovelItem3;
    public final MyEditText edNovelRequirement;
    public final AppCompatImageView ivDeleteNovelRequirement;
    public final AppCompatImageView ivNovelItem1;
    public final AppCompatImageView ivNovelItem2;
    public final AppCompatImageView ivNovelItem3;
    /**
     * A RecyclerView shows nothing until a layout manager and an adapter are attached, and this
     * class attaches neither.
     */
    public final RecyclerView recyclerViewNovelItem;
    public final TextView tvNovelItem1;
    public final TextView tvNovelItem2;

    /**
     * Three AppCompatImageView parameters sit side by side, so passing ivNovelItem3 where
     * ivNovelItem1 belongs compiles and silently swaps which icon each name reaches.
     */
    public ActivityNovelInspirationBinding(DataBindingComponent _bindingComponent, View _root,
            TextView btnCreate, MyEditText edInspirationNum, AppCompatEditText edNovelItem3,
            MyEditText edNovelRequirement, AppCompatImageView ivDeleteNovelRequirement,
            AppCompatImageView ivNovelItem1, AppCompatImageView ivNovelItem2, AppCompatImageView ivNovelItem3,
            RecyclerView recyclerViewNovelItem, TextView tvNovelItem1, TextView tvNovelItem2) {
        // No observed fields: no view is driven by an expression.
        super((Object) _bindingComponent, _root, 0);
        this.btnCreate = btnCreate;
        this.edInspirationNum = edInspirationNum;
        this.edNovelItem3 = edNovelItem3;
        this.edNovelRequirement = edNovelRequirement;
        this.ivDeleteNovelRequirement = ivDeleteNovelRequirement;
        this.ivNovelItem1 = ivNovelItem1;
        this.ivNovelItem2 = ivNovelItem2;
        this.ivNovelItem3 = ivNovelItem3;
        this.recyclerViewNovelItem = recyclerViewNovelItem;
        this.tvNovelItem1 = tvNovelItem1;
        this.tvNovelItem2 = tvNovelItem2;
    }
}
