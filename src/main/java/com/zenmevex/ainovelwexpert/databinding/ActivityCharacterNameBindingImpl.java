/*
 * Binds the character-name form layout: the constructor locates sixteen slots via mapBindings,
 * passes fourteen views to the superclass and clears the root's tag. No data expression exists, so
 * invalidateAll and executeBindings only set and clear mDirtyFlags, and setVariable only
 * type-checks the view-model value.
 */
package com.zenmevex.ainovelwexpert.databinding;

import android.view.View;

import com.zenmevex.ainovelwexpert.R;

public class ActivityCharacterNameBindingImpl extends ActivityCharacterNameBinding {

    /**
     * Slots 1 to 15; tv_novel_keywords_title at 11 is the only view that is located but not handed
     * to the superclass.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 1);
        sViewsWithIds.put(R.id.radio_button_channel_male, 2);
        sViewsWithIds.put(R.id.iv_channel_male, 3);
        sViewsWithIds.put(R.id.radio_button_channel_female, 4);
        sViewsWithIds.put(R.id.iv_channel_female, 5);
        sViewsWithIds.put(R.id.ed_novel_surname, 6);
        sViewsWithIds.put(R.id.radio_button_channel_two, 7);
        sViewsWithIds.put(R.id.iv_channel_two, 8);
        sViewsWithIds.put(R.id.radio_button_channel_one, 9);
        sViewsWithIds.put(R.id.iv_channel_one, 10);
        sViewsWithIds.put(R.id.tv_novel_keywords_title, 11);
        sViewsWithIds.put(R.id.ed_novel_keywords, 12);
        sViewsWithIds.put(R.id.iv_delete_novel_keywords, 13);
        sViewsWithIds.put(R.id.tv_novel_keywords_num, 14);
        sViewsWithIds.put(R.id.btn_create, 15);
    }

    public ActivityCharacterNameBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // 16 is the root at 0 plus fifteen ids, the highest being slot 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }
    private ActivityCharacterNameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order rather than slot order: the create
        // button from slot 15 comes first and the scroll view from slot 1 comes near the end. Each
        // cast must match the view type at that slot in the layout, or construction throws
        // ClassCastException.
        super(bindingComponent, root
            , (android.widget.TextView) bindings[15]
            , (com.zenmevex.ainovelwexpert.widget.TypeEditView) bindings[12]
            , (com.zenmevex.ainovelwexpert.widget.MyEditText) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.TextView) bindings[14]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Makes this binding retrievable from the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Non-zero, so hasPendingBindings reports work until the next pass.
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
            // A non-null value of another type throws ClassCastException.
            com.zenmevex.ainovelwexpert.viewModel.NoViewModel viewModel = (com.zenmevex.ainovelwexpert.viewModel.NoViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never request a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clears the flags without touching any view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
