/*
 * Binds the home fragment layout, whose views carry no data expressions, so the binding only
 * tracks whether a refresh is owed. invalidateAll sets the single flag and asks for a rebind, and
 * executeBindings just clears it, so hasPendingBindings reports true between those two calls.
 */
package com.zenmevex.ainovelwexpert.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmevex.ainovelwexpert.R;

@SuppressWarnings("unchecked")
public class FragmentHomeBindingImpl extends FragmentHomeBinding  {

    /**
     * Holds each listed R.id view id against a slot number, from 1 to 7.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.home_background, 1);
        sViewsWithIds.put(R.id.home_title, 2);
        sViewsWithIds.put(R.id.view_banner, 3);
        sViewsWithIds.put(R.id.fun_layout, 4);
        sViewsWithIds.put(R.id.write_novel, 5);
        sViewsWithIds.put(R.id.write_short_play, 6);
        sViewsWithIds.put(R.id.home_recyclerView, 7);
    }

    public FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, AppCompatImageView homeBackground,
            RecyclerView homeRecyclerView, View funLayout, AppCompatImageView writeNovel, AppCompatImageView writeShortPlay) {
        super(bindingComponent, root, homeBackground, homeRecyclerView, funLayout, writeNovel, writeShortPlay);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: 0x2 is the only flag this binding defines, so
                // any earlier value is simply replaced.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads the flags under the same lock the writers use, so a value set on another thread is
        // seen.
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
        // Only variable id 1 is accepted; any other id returns false, telling the caller it was
        // not applied.
        if (1 == variableId) {
            // The view model is not kept; the cast only checks its type.
            com.zenmevex.ainovelwexpert.viewModel.HomeFragmentViewModel viewModel = (com.zenmevex.ainovelwexpert.viewModel.HomeFragmentViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are ever registered, so no change is reported.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // With nothing to bind, clearing the flags is the whole pass; hasPendingBindings then
            // returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
