/*
 * Gives the outline result screen a concrete binding that stores four resolved views through its
 * base class and keeps one dirty state. invalidateAll sets that state and requests a rebind,
 * hasPendingBindings reports it, and executeBindings clears it without touching any view.
 */
package com.zenmevex.ainovelwexpert.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import com.zenmevex.ainovelwexpert.R;
import com.zenmevex.ainovelwexpert.viewModel.OutlineResultActivityViewModel;
import com.zenmevex.ainovelwexpert.widget.TypeWriterView;
import com.zenmevex.ainovelwexpert.widget.WorkBottomTabView;

public class ActivityOutlineResultBindingImpl extends ActivityOutlineResultBinding  {

    /**
     * Seven ids take contiguous slots 1 through 7, filled once at class initialization.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_background, 1);
        sViewsWithIds.put(R.id.scroll_view, 2);
        sViewsWithIds.put(R.id.tv_result, 3);
        sViewsWithIds.put(R.id.tv_tips, 4);
        sViewsWithIds.put(R.id.divider, 5);
        sViewsWithIds.put(R.id.bottom_tab_view, 6);
        sViewsWithIds.put(R.id.btn_create, 7);
    }

    public ActivityOutlineResultBindingImpl(DataBindingComponent bindingComponent, View root, WorkBottomTabView bottomTabView, TextView btnOutLine, NestedScrollView scrollView, TypeWriterView tvResultText) {
        // Forwarding is positional, so the argument named btnOutLine is stored in the base field
        // btnContinueWrite; mDirtyFlags stays 0 until invalidateAll is called.
        super(bindingComponent, root, bottomTabView, btnOutLine, scrollView, tvResultText);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This sets exactly 2 regardless of earlier bits, and that value stays pending
                // until executeBindings writes 0.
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
        // Only id 1 is accepted; another type throws ClassCastException, and the value is dropped
        // after the cast.
        if (1 == variableId) {
            // the view model is only type-checked, nothing is bound to it
            OutlineResultActivityViewModel vm = (OutlineResultActivityViewModel) variable;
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

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
