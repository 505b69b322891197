/*
 * Data-binding implementation whose only state is the mDirtyFlags word. invalidateAll sets it and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reports whether it is
 * nonzero. No variables or observable fields are wired in.
 */
package com.zenmevex.ainovelwexpert.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.zenmevex.ainovelwexpert.R;

public class ActivityVipBindingImpl extends ActivityVipBinding {

    /**
     * Maps two view resource ids to indexes 1 and 2, in the order they are put.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlLeftBack, 1);
        sViewsWithIds.put(R.id.iv_left_image, 2);
    }

    public ActivityVipBindingImpl(DataBindingComponent bindingComponent, View root, RelativeLayout rlLeftBack) {
        super(bindingComponent, root, rlLeftBack);
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public final void invalidateAll() {
        // This lock is the same monitor used in executeBindings and hasPendingBindings, so reads
        // and writes of the flag word never interleave.
        synchronized(this) {
                mDirtyFlags = 1;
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
    /**
     * Returns true for every variableId without storing anything.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    public long mDirtyFlags;
}
