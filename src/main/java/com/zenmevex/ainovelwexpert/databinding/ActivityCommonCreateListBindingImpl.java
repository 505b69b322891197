/*
 * Binds a list layout that has a create button. The constructor finds the root, the recycler view
 * and the button through mapBindings and hands the last two to the superclass. It then schedules a
 * pass that only clears mDirtyFlags, because no view takes data from a variable.
 */
package com.zenmevex.ainovelwexpert.databinding;

import android.view.View;

import com.zenmevex.ainovelwexpert.R;

public class ActivityCommonCreateListBindingImpl extends ActivityCommonCreateListBinding {

    /**
     * The recycler is at slot 1 and the button at slot 2; the constructor passes them to super in
     * reverse, button first.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView_novel, 1);
        sViewsWithIds.put(R.id.btn_create, 2);
    }

    public ActivityCommonCreateListBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // 3 slots: the root plus the two ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ActivityCommonCreateListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[2]
            , (com.zenmevex.ainovelwexpert.widget.SwiperRecyclerView) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Ties this binding to the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
        // 1 is the id of the viewModel variable; it is accepted but bound to no view
        if (1 == variableId) {
            // The expected type is WorkCreateActivityViewModel; a non-null value of another type
            // throws ClassCastException.
            com.zenmevex.ainovelwexpert.viewModel.WorkCreateActivityViewModel viewModel = (com.zenmevex.ainovelwexpert.viewModel.WorkCreateActivityViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so nothing here triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clears the flag; the views are left as they are.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
