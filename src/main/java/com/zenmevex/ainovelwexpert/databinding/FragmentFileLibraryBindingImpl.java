/*
 * Concrete binding over a parent view, a no-data layout and a recycler view. setVariable accepts a
 * FileLibraryFragmentViewModel under id 1, and the mDirtyFlags word drives the rebind cycle:
 * invalidateAll sets 0x2 and requests a rebind, executeBindings zeroes it, and hasPendingBindings
 * reports any nonzero value as pending.
 */
package com.zenmevex.ainovelwexpert.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.zenmevex.ainovelwexpert.R;
import com.zenmevex.ainovelwexpert.viewModel.FileLibraryFragmentViewModel;
import com.zenmevex.ainovelwexpert.widget.SwiperRecyclerView;

public class FragmentFileLibraryBindingImpl extends FragmentFileLibraryBinding {

    /**
     * Maps six view ids to indexes 1 to 6. The base_title_bar, base_title and iv_no_data ids have
     * no constructor field.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.base_parent, 1);
        sViewsWithIds.put(R.id.base_title_bar, 2);
        sViewsWithIds.put(R.id.base_title, 3);
        sViewsWithIds.put(R.id.recyclerView_file, 4);
        sViewsWithIds.put(R.id.no_data_layout, 5);
        sViewsWithIds.put(R.id.iv_no_data, 6);
    }

    public FragmentFileLibraryBindingImpl(DataBindingComponent bindingComponent, View root, View baseParent,
            RelativeLayout noDataLayout, SwiperRecyclerView recyclerViewFile) {
        super(bindingComponent, root, baseParent, noDataLayout, recyclerViewFile);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Any nonzero value keeps hasPendingBindings true until executeBindings runs.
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
            FileLibraryFragmentViewModel viewModel = (FileLibraryFragmentViewModel) variable;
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
     * Clears the flags only; no view is updated here.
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
