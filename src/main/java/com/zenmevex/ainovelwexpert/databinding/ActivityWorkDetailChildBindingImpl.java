/*
 * Concrete binding for a child detail layout. setVariable accepts a
 * WorkDetailChildActivityViewModel under id 1, and mDirtyFlags drives the rebind cycle:
 * invalidateAll sets 0x2 and requests a rebind, executeBindings zeroes it, and hasPendingBindings
 * reports any nonzero value as pending.
 */
package com.zenmevex.ainovelwexpert.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;

import com.zenmevex.ainovelwexpert.R;
import com.zenmevex.ainovelwexpert.viewModel.WorkDetailChildActivityViewModel;
import com.zenmevex.ainovelwexpert.widget.SwiperRecyclerView;

public class ActivityWorkDetailChildBindingImpl extends ActivityWorkDetailChildBinding {

    /**
     * Maps thirteen view resource ids to indexes 1 through 13. Ids such as view_list_background
     * and tv_no_data have no constructor parameter.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_progress, 1);
        sViewsWithIds.put(R.id.btn_outline, 2);
        sViewsWithIds.put(R.id.view_list_background, 3);
        sViewsWithIds.put(R.id.tv_list_name, 4);
        sViewsWithIds.put(R.id.btn_order, 5);
        sViewsWithIds.put(R.id.iv_order, 6);
        sViewsWithIds.put(R.id.tv_order, 7);
        sViewsWithIds.put(R.id.recyclerView_chapter, 8);
        sViewsWithIds.put(R.id.no_data_view, 9);
        sViewsWithIds.put(R.id.iv_no_data, 10);
        sViewsWithIds.put(R.id.tv_no_data, 11);
        sViewsWithIds.put(R.id.btn_no_data_create, 12);
        sViewsWithIds.put(R.id.group_no_data, 13);
    }

    /**
     * Views are forwarded positionally, in alphabetical name order, so the superclass signature
     * must change in step with this one.
     */
    public ActivityWorkDetailChildBindingImpl(DataBindingComponent bindingComponent, View root, View btnOrder,
            TextView btnOutline, Group groupNoData, AppCompatImageView ivOrder, SwiperRecyclerView recyclerViewChapter,
            TextView tvOrder, TextView tvProgress) {
        super(bindingComponent, root, btnOrder, btnOutline, groupNoData, ivOrder, recyclerViewChapter, tvOrder,
                tvProgress);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Nonzero keeps hasPendingBindings true until executeBindings runs.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 1 is accepted. A non-null object of the wrong type throws ClassCastException,
        // and null is accepted and reported as set.
        if (1 == variableId) {
            // the view model is not stored; only its type is checked
            WorkDetailChildActivityViewModel viewModel = (WorkDetailChildActivityViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears flags only; no view is updated here.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
