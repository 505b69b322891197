/*
 * Declares the picture selector screen's single view field, a RecyclerView assigned once in the
 * constructor; the base call tracks no observable fields.
 */
package com.zenmevex.ainovelwexpert.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityPictureSelectorBinding extends ViewDataBinding {
    public final RecyclerView rvFiles;

    public ActivityPictureSelectorBinding(DataBindingComponent _bindingComponent, View _root, RecyclerView rvFiles) {
        super((Object) _bindingComponent, _root, 0);
        this.rvFiles = rvFiles;
    }
}
