/*
 * Concrete binding for a fragment base layout. mDirtyFlags is set to 1 by invalidateAll, cleared
 * by executeBindings and read by hasPendingBindings, each under the instance lock.
 */
package com.zenmevex.ainovelwexpert.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.zenmevex.ainovelwexpert.R;

public class FragmentBaseViewModelBindingImpl extends FragmentBaseViewModelBinding {

    /**
     * Maps the empty_base_fm id to index 1.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.empty_base_fm, 1);
    }

    /**
     * Here the caller chooses localFieldCount, and it passes straight through to ViewDataBinding.
     */
    public FragmentBaseViewModelBindingImpl(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
     * Every variableId is reported as set, and nothing is stored.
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

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
