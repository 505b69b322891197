/*
 * Splash binding with no variables and no observed fields: invalidateAll raises flag 1 and
 * requests a rebind, and executeBindings only clears it.
 */
package com.zenmevex.ainovelwexpert.databinding;

import android.view.View;

public class ActivitySplashBindingImpl extends ActivitySplashBinding {
    public long mDirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
            return;
        }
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
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Returns true for every id and value without checking or storing them, so no setVariable call
     * here fails.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        return true;
    }

    public ActivitySplashBindingImpl(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
