/*
 * Binding for the optimize screen that receives its views already found and forwards them
 * unchanged, in the same order, to the parent constructor. It does no view lookup of its own, and
 * its constructor calls neither mapBindings, setRootTag nor invalidateAll. The dirty flag logic
 * matches the other bindings: it is set by invalidateAll, reported by hasPendingBindings and
 * cleared by executeBindings without touching any view.
 */
package com.zenmevex.ainovelwexpert.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.zenmevex.ainovelwexpert.R;
import com.zenmevex.ainovelwexpert.viewModel.NoViewModel;
import com.zenmevex.ainovelwexpert.widget.NovelFileTabView2;

public class ActivityNovelOptimizeBindingImpl extends ActivityNovelOptimizeBinding  {
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to a slot number, from 1 to 13. The constructor below takes its views
        // as arguments rather than reading slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_tips, 1);
        sViewsWithIds.put(R.id.radio_group_optimize_type, 2);
        sViewsWithIds.put(R.id.radio_button_rewrite, 3);
        sViewsWithIds.put(R.id.radio_button_expansion, 4);
        sViewsWithIds.put(R.id.radio_button_continue_write, 5);
        sViewsWithIds.put(R.id.radio_button_imitative, 6);
        sViewsWithIds.put(R.id.file_tab_view, 7);
        sViewsWithIds.put(R.id.filter_layout, 8);
        sViewsWithIds.put(R.id.condition_layout, 9);
        sViewsWithIds.put(R.id.tv_condition, 10);
        sViewsWithIds.put(R.id.style_layout, 11);
        sViewsWithIds.put(R.id.language_layout, 12);
        sViewsWithIds.put(R.id.btn_start_create, 13);
    }

    /**
     * The caller must find every view itself and pass them in this order; no argument is checked
     * for null here.
     */
    public ActivityNovelOptimizeBindingImpl(DataBindingComponent bindingComponent, View root,
            TextView startCreateButton, FrameLayout conditionLayout, NovelFileTabView2 fileTabView,
            FrameLayout filterLayout, RadioButton continueWriteRadio, RadioButton expansionRadio,
            RadioButton imitativeRadio, RadioButton rewriteRadio, FrameLayout styleLayout, TextView conditionText) {
        // The arguments go straight through in the order received, so the parent's parameter order
        // must match this list.
        super(bindingComponent, root, startCreateButton, conditionLayout, fileTabView, filterLayout,
                continueWriteRadio, expansionRadio, imitativeRadio, rewriteRadio, styleLayout, conditionText);
    }

    /**
     * Sets a nonzero flag and schedules a rebind that ends in executeBindings.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * mDirtyFlags has no initializer and the constructor doesn't call invalidateAll, so this
     * returns false until invalidateAll is first called.
     */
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
        // Returns true only for id 1; any other id returns false, and a wrong type throws
        // ClassCastException.
        if (1 == variableId) {
            // the view model is only type-checked, no binding expression uses it
            NoViewModel optimizeViewModel = (NoViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observed field is registered.
        return false;
    }

    /**
     * Only resets the flag to 0; no view is changed.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags;
}
