/*
 * Builds the inspiration screen's binding by looking up 13 ids in an inflated view tree through a
 * fixed id-to-slot table. It then passes 11 of those views, cast, to the parent constructor in
 * that constructor's parameter order. No binding expressions run: the dirty flag only records
 * whether a rebind is pending, and executeBindings clears it without touching any view.
 */
package com.zenmevex.ainovelwexpert.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.zenmevex.ainovelwexpert.R;
import com.zenmevex.ainovelwexpert.viewModel.NoViewModel;

public class ActivityNovelInspirationBindingImpl extends ActivityNovelInspirationBinding  {
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root. For example, R.id.ed_inspiration_num maps to 10, so bindings[10] is
        // cast to MyEditText and passed as the second view argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView_novel_item, 1);
        sViewsWithIds.put(R.id.tv_novel_item1, 2);
        sViewsWithIds.put(R.id.iv_novel_item1, 3);
        sViewsWithIds.put(R.id.tv_novel_item2, 4);
        sViewsWithIds.put(R.id.iv_novel_item2, 5);
        sViewsWithIds.put(R.id.ed_novel_item3, 6);
        sViewsWithIds.put(R.id.iv_novel_item3, 7);
        sViewsWithIds.put(R.id.tv_novel_name_title, 8);
        sViewsWithIds.put(R.id.tv_novel_name_char, 9);
        sViewsWithIds.put(R.id.ed_inspiration_num, 10);
        sViewsWithIds.put(R.id.iv_delete_novel_requirement, 11);
        sViewsWithIds.put(R.id.ed_novel_requirement, 12);
        sViewsWithIds.put(R.id.btn_create, 13);
    }

    public ActivityNovelInspirationBindingImpl(View root, DataBindingComponent bindingComponent) {
        // An array size of 14 covers slots 0 to 13, and 13 is the highest slot in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    /**
     * The argument order follows the parent's parameters, not slot order: bindings[13], the
     * btn_create view, comes first as a TextView. A mismatched cast throws ClassCastException
     * here.
     */
    private ActivityNovelInspirationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[13]
            , (com.zenmevex.ainovelwexpert.widget.MyEditText) bindings[10]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (com.zenmevex.ainovelwexpert.widget.MyEditText) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        // Attaches this binding to the root view; invalidateAll then replaces the all-ones initial
        // flag so that a rebind is pending.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // The same lock guards the flag in hasPendingBindings and executeBindings.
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
        // Accepts only id 1 and returns false for any other id; null is accepted, and a
        // non-NoViewModel object throws ClassCastException.
        if (1 == variableId) {
            // the view model is only type-checked, no binding expression uses it
            NoViewModel inspirationViewModel = (NoViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable field is tracked for this layout.
        return false;
    }

    /**
     * Clears the pending flag without updating any view.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
