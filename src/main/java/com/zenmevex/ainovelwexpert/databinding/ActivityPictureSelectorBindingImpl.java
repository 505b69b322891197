/*
 * Gives the picture selector screen a concrete binding that holds one RecyclerView and a dirty
 * state, which is set, queried and cleared but never applied to the view.
 */
package com.zenmevex.ainovelwexpert.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmevex.ainovelwexpert.R;

public class ActivityPictureSelectorBindingImpl extends ActivityPictureSelectorBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // This is the only mapped id, in slot 1.
        sViewsWithIds.put(R.id.rvFiles, 1);
    }

    public ActivityPictureSelectorBindingImpl(DataBindingComponent bindingComponent, View root, RecyclerView rvFiles) {
        super(bindingComponent, root, rvFiles);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This uses bit 0x1 rather than 0x2; hasPendingBindings checks only for nonzero,
                // so either value marks the binding pending.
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

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Returns true for every id and value, even null, and stores nothing.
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
