package com.zenmevex.ainovelwexpert.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the home tab, in the order the implementation passes them; each field is set once in the
 * constructor.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
    public final AppCompatImageView homeBackground;
    public final RecyclerView homeRecyclerView;
    public final View viewBanner;
    public final AppCompatImageView writeNovel;
    public final AppCompatImageView writeShortPlay;

    public FragmentHomeBinding(DataBindingComponent _bindingComponent, View _root,
            AppCompatImageView homeBackground, RecyclerView homeRecyclerView, View viewBanner,
            AppCompatImageView writeNovel, AppCompatImageView writeShortPlay) {
        // No observed fields: no view is driven by an expression.
        super((Object) _bindingComponent, _root, 0);
        this.homeBackground = homeBackground;
        this.homeRecyclerView = homeRecyclerView;
        this.viewBanner = viewBanner;
        this.writeNovel = writeNovel;
        this.writeShortPlay = writeShortPlay;
    }
}
