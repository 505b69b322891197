/*
 * Holds view references for the novel result screen and tracks one dirty state, which is set,
 * queried and cleared but never applied to any view. The constructor passes resolved views to the
 * base binding, and invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under
 * the instance lock.
 */
package com.zenmevex.ainovelwexpert.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import com.zenmevex.ainovelwexpert.R;
import com.zenmevex.ainovelwexpert.viewModel.NovelResultActivityViewModel;
import com.zenmevex.ainovelwexpert.widget.NovelBottomTabView;
import com.zenmevex.ainovelwexpert.widget.TypeWriterView;

public class ActivityNovelResultBindingImpl extends ActivityNovelResultBinding  {

    /**
     * Thirteen ids take contiguous slots 1 through 13, built once when the class initializes.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_background, 1);
        sViewsWithIds.put(R.id.view_top_background, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.btn_outline, 4);
        sViewsWithIds.put(R.id.tv_words, 5);
        sViewsWithIds.put(R.id.divider_top, 6);
        sViewsWithIds.put(R.id.group_top_layout, 7);
        sViewsWithIds.put(R.id.scroll_view, 8);
        sViewsWithIds.put(R.id.tv_result, 9);
        sViewsWithIds.put(R.id.divider, 10);
        sViewsWithIds.put(R.id.tv_tips, 11);
        sViewsWithIds.put(R.id.bottom_tab_view, 12);
        sViewsWithIds.put(R.id.btn_start_continue_write_next, 13);
    }

    /**
     * The eight views are forwarded by position, so the base constructor's parameter order alone
     * decides which field each one fills; mDirtyFlags stays 0 because invalidateAll is not called
     * here.
     */
    public ActivityNovelResultBindingImpl(DataBindingComponent bindingComponent, View root, NovelBottomTabView bottomTabView, TextView btnOutLine, TextView tvNovelWords, Group groupTopLayout, NestedScrollView scrollView, TypeWriterView tvResultText, TextView tvTips, TextView btnContinueWrite) {
        super(bindingComponent, root, bottomTabView, btnOutLine, tvNovelWords, groupTopLayout, scrollView, tvResultText, tvTips, btnContinueWrite);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This sets exactly 2, so hasPendingBindings returns true until executeBindings
                // resets it to 0.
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
        // Only id 1 is handled; a non-null value of another type throws ClassCastException, and
        // the value is not kept.
        if (1 == variableId) {
            // the view model is only type-checked, nothing is bound to it
            NovelResultActivityViewModel vm = (NovelResultActivityViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, this always returns false and never triggers a rebind.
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
