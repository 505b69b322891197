/*
 * Concrete binding for the WebView layout. Its only state is the mDirtyFlags word: invalidateAll
 * sets it to 1 before requesting a rebind, executeBindings resets it to 0, and hasPendingBindings
 * is true while it is nonzero.
 */
package com.zenmevex.ainovelwexpert.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.databinding.DataBindingComponent;

import com.zenmevex.ainovelwexpert.R;

public class ActivityWebUrlBindingImpl extends ActivityWebUrlBinding {

    /**
     * Maps the web view's resource id to index 1.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.web, 1);
    }

    public ActivityWebUrlBindingImpl(DataBindingComponent bindingComponent, View root, WebView web) {
        super(bindingComponent, root, web);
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
     * Reports every variableId as set and stores nothing; onFieldChange below never asks for a
     * rebind.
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
