/*
 * Binds the shared frame layout that wraps screen content. The constructor locates twelve slots,
 * binds the included empty view, clears the binding tags and schedules a pass. As no variable or
 * expression exists, every later pass only clears mDirtyFlags.
 */
package com.zenmevex.ainovelwexpert.databinding;

import android.view.View;

import com.zenmevex.ainovelwexpert.R;

public class ActivityBaseViewModelBindingImpl extends ActivityBaseViewModelBinding {

    /**
     * Slot 2 holds the root of the included empty view; slot 1, a FrameLayout, is absent here and
     * is found by its binding tag.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.empty_base, 2);
        sViewsWithIds.put(R.id.base_parent, 3);
        sViewsWithIds.put(R.id.base_title_background, 4);
        sViewsWithIds.put(R.id.base_title_bar, 5);
        sViewsWithIds.put(R.id.iv_back, 6);
        sViewsWithIds.put(R.id.iv_left_image, 7);
        sViewsWithIds.put(R.id.base_left, 8);
        sViewsWithIds.put(R.id.base_title, 9);
        sViewsWithIds.put(R.id.base_right, 10);
        sViewsWithIds.put(R.id.fl_container, 11);
    }

    public ActivityBaseViewModelBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // 12 slots: the root at 0, the tagged frame at 1, and ids at 2 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private ActivityBaseViewModelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.RelativeLayout) bindings[0]
            );
        // the included empty view is bound, its binding is not kept
        if (bindings[2] != null) {
            EmptyViewBinding.bind((android.view.View) bindings[2]);
        }
        ((android.widget.FrameLayout) bindings[1]).setTag(null);
        // baseLayout is slot 0, the root itself.
        this.baseLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Declares no variables; the id and value are not read.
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
            // Clears the flag set by invalidateAll; nothing is written to views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
