/*
 * Gives the report screen a concrete binding that passes four resolved views to its base class and
 * keeps one dirty state under the instance lock. invalidateAll sets that state and requests a
 * rebind, hasPendingBindings reports it, and executeBindings clears it without writing to any
 * view.
 */
package com.zenmevex.ainovelwexpert.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmevex.ainovelwexpert.R;

public class ActivityReportBindingImpl extends ActivityReportBinding  {

    /**
     * Twelve ids take contiguous slots 1 through 12, built once when the class initializes.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view3, 1);
        sViewsWithIds.put(R.id.textView32, 2);
        sViewsWithIds.put(R.id.view9, 3);
        sViewsWithIds.put(R.id.textView34, 4);
        sViewsWithIds.put(R.id.etReportContent, 5);
        sViewsWithIds.put(R.id.view10, 6);
        sViewsWithIds.put(R.id.textView35, 7);
        sViewsWithIds.put(R.id.etReportContact, 8);
        sViewsWithIds.put(R.id.view11, 9);
        sViewsWithIds.put(R.id.textView36, 10);
        sViewsWithIds.put(R.id.rvReportImages, 11);
        sViewsWithIds.put(R.id.tvReport, 12);
    }

    public ActivityReportBindingImpl(DataBindingComponent bindingComponent, View root, AppCompatEditText etReportContent, AppCompatEditText etReportContact, RecyclerView rvReportImages, TextView tvReport) {
        // Views are forwarded by position in the base constructor's order; invalidateAll is not
        // called, so mDirtyFlags starts at 0.
        super(bindingComponent, root, etReportContent, etReportContact, rvReportImages, tvReport);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This sets exactly 1, which hasPendingBindings treats as pending until
                // executeBindings resets it.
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
        // Reports success for every id and value while storing nothing.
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
