package com.zenmevex.ainovelwexpert.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenmevex.ainovelwexpert.widget.SwiperRecyclerView;

/**
 * Views of the volume detail screen, in the order the implementation passes them; each field is set
 * once in the constructor.
 */
public abstract class ActivityWorkDetailChildBinding extends ViewDataBinding {
    public final View btnOrder;
    public final TextView btnOutline;
    public final Group groupNoData;
    public final AppCompatImageView ivOrder;
    public final SwiperRecyclerView recyclerViewChapter;
    public final TextView tvOrder;
    public final TextView tvProgress;

    public ActivityWorkDetailChildBinding(DataBindingComponent _bindingComponent, View _root, View btnOrder,
            TextView btnOutline, Group groupNoData, AppCompatImageView ivOrder,
            SwiperRecyclerView recyclerViewChapter, TextView tvOrder, TextView tvProgress) {
        // No observed fields: no view is driven by an expression.
        super((Object) _bindingComponent, _root, 0);
        this.btnOrder = btnOrder;
        this.btnOutline = btnOutline;
        this.groupNoData = groupNoData;
        this.ivOrder = ivOrder;
        this.recyclerViewChapter = recyclerViewChapter;
        this.tvOrder = tvOrder;
        this.tvProgress = tvProgress;
    }
}
