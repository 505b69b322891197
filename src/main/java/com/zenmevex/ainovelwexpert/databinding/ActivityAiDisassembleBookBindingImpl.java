/*
 * Binds the book-disassembly form layout: the constructor locates eleven slots through
 * mapBindings, hands six views to the superclass and clears the root's tag before the first pass.
 * No view takes its value from data, so invalidateAll and executeBindings only set and clear
 * mDirtyFlags, and setVariable only type-checks the view-model value.
 */
package com.zenmevex.ainovelwexpert.databinding;

import android.view.View;

import com.zenmevex.ainovelwexpert.R;

public class ActivityAiDisassembleBookBindingImpl extends ActivityAiDisassembleBookBinding {

    /**
     * Slot 0 is the root and slots 1 to 10 are the views with ids; only slots 3, 6, 7, 8, 9 and 10
     * reach the superclass fields.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_novel_name_title, 1);
        sViewsWithIds.put(R.id.tv_novel_name_char, 2);
        sViewsWithIds.put(R.id.ed_novel_name, 3);
        sViewsWithIds.put(R.id.tv_novel_author_title, 4);
        sViewsWithIds.put(R.id.tv_novel_author_char, 5);
        sViewsWithIds.put(R.id.ed_novel_author, 6);
        sViewsWithIds.put(R.id.iv_delete_novel_introduction, 7);
        sViewsWithIds.put(R.id.ed_novel_introduction, 8);
        sViewsWithIds.put(R.id.recyclerView_disassemble_requirement, 9);
        sViewsWithIds.put(R.id.btn_create, 10);
    }

    public ActivityAiDisassembleBookBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // 11 is the root plus the ten ids above; the array has to be larger than the highest slot
        // in the table, 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private ActivityAiDisassembleBookBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[10]
            , (com.zenmevex.ainovelwexpert.widget.MyEditText) bindings[6]
            , (com.zenmevex.ainovelwexpert.widget.MyEditText) bindings[8]
            , (com.zenmevex.ainovelwexpert.widget.MyEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can be fetched from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Any non-zero value makes hasPendingBindings report work until executeBindings
                // runs.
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
            // Null passes the cast; a non-null value of another type throws ClassCastException.
            com.zenmevex.ainovelwexpert.viewModel.NoViewModel viewModel = (com.zenmevex.ainovelwexpert.viewModel.NoViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is handled here.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Only clears the flags; no view is written, so hasPendingBindings turns false after
            // one pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
