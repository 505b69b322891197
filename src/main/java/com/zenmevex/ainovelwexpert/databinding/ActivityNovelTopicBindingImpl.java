/*
 * Binds the novel topic screen by walking its inflated view tree, then hands the found views to
 * the base binding. The public constructor asks mapBindings to place each id listed in
 * sViewsWithIds into its slot of an array. The private constructor casts those slots into the base
 * constructor's parameters, and invalidateAll then marks the binding dirty. After that,
 * hasPendingBindings reports the dirty state and executeBindings clears it without writing any
 * view values.
 */
package com.zenmevex.ainovelwexpert.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.zenmevex.ainovelwexpert.R;
import com.zenmevex.ainovelwexpert.viewModel.NoViewModel;

public class ActivityNovelTopicBindingImpl extends ActivityNovelTopicBinding  {

    /**
     * Ids take contiguous slots 1 through 42, and slot 0 is left for the root, which is why the
     * array built from this table has 43 entries.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 1);
        sViewsWithIds.put(R.id.radio_button_channel_male, 2);
        sViewsWithIds.put(R.id.iv_channel_male, 3);
        sViewsWithIds.put(R.id.radio_button_channel_female, 4);
        sViewsWithIds.put(R.id.iv_channel_female, 5);
        sViewsWithIds.put(R.id.radio_button_channel_other, 6);
        sViewsWithIds.put(R.id.iv_channel_other, 7);
        sViewsWithIds.put(R.id.tv_novel_type_title, 8);
        sViewsWithIds.put(R.id.tv_novel_type, 9);
        sViewsWithIds.put(R.id.tv_novel_type_show_layout, 10);
        sViewsWithIds.put(R.id.tv_novel_type_show, 11);
        sViewsWithIds.put(R.id.tv_novel_type_delete, 12);
        sViewsWithIds.put(R.id.novel_type_arrow, 13);
        sViewsWithIds.put(R.id.tv_novel_setting_title, 14);
        sViewsWithIds.put(R.id.tv_novel_setting, 15);
        sViewsWithIds.put(R.id.tv_novel_setting_show_layout1, 16);
        sViewsWithIds.put(R.id.tv_novel_setting_show1, 17);
        sViewsWithIds.put(R.id.tv_novel_setting_delete1, 18);
        sViewsWithIds.put(R.id.tv_novel_setting_show_layout2, 19);
        sViewsWithIds.put(R.id.tv_novel_setting_show2, 20);
        sViewsWithIds.put(R.id.tv_novel_setting_delete2, 21);
        sViewsWithIds.put(R.id.tv_novel_setting_show_layout3, 22);
        sViewsWithIds.put(R.id.tv_novel_setting_show3, 23);
        sViewsWithIds.put(R.id.tv_novel_setting_delete3, 24);
        sViewsWithIds.put(R.id.novel_setting_arrow, 25);
        sViewsWithIds.put(R.id.tv_novel_label_title, 26);
        sViewsWithIds.put(R.id.tv_novel_label, 27);
        sViewsWithIds.put(R.id.tv_novel_label_show_layout1, 28);
        sViewsWithIds.put(R.id.tv_novel_label_show1, 29);
        sViewsWithIds.put(R.id.tv_novel_label_delete1, 30);
        sViewsWithIds.put(R.id.tv_novel_label_show_layout2, 31);
        sViewsWithIds.put(R.id.tv_novel_label_show2, 32);
        sViewsWithIds.put(R.id.tv_novel_label_delete2, 33);
        sViewsWithIds.put(R.id.tv_novel_label_show_layout3, 34);
        sViewsWithIds.put(R.id.tv_novel_label_show3, 35);
        sViewsWithIds.put(R.id.tv_novel_label_delete3, 36);
        sViewsWithIds.put(R.id.novel_label_arrow, 37);
        sViewsWithIds.put(R.id.tv_novel_keywords_title, 38);
        sViewsWithIds.put(R.id.ed_novel_keywords, 39);
        sViewsWithIds.put(R.id.iv_delete_novel_keywords, 40);
        sViewsWithIds.put(R.id.tv_novel_keywords_num, 41);
        sViewsWithIds.put(R.id.btn_create, 42);
    }

    public ActivityNovelTopicBindingImpl(View root, DataBindingComponent bindingComponent) {
        // The 43 is the highest slot, 42, plus one; null is passed for the included-layout
        // information.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, null, sViewsWithIds));
    }
    private ActivityNovelTopicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match the slot given to that id in the table above, e.g. bindings[42] is
        // btn_create and bindings[39] is ed_novel_keywords; renumbering the table without updating
        // these casts would hand the wrong view to a field or throw ClassCastException.
        super(bindingComponent, root
            , (android.widget.TextView) bindings[42]
            , (com.zenmevex.ainovelwexpert.widget.TypeEditView) bindings[39]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[40]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[37]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[35]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[23]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Slot 0 is the root ConstraintLayout, whose tag was cleared just above; setRootTag
        // attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // The field initializer set mDirtyFlags to all ones before this body ran; this call
        // replaces that with exactly 2 and requests a rebind, so the binding starts out pending.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The lock keeps this write from interleaving with the read in hasPendingBindings
                // or the reset in executeBindings; requestRebind runs after the lock is released.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, e.g. 2 after construction or invalidateAll, and
            // the value is 0 only after executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 1 is handled; a value of another type throws ClassCastException, while null
        // passes and the method still returns true.
        if (1 == variableId) {
            // the view model is only type-checked, nothing is bound to it
            NoViewModel vm = (NoViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never cause a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        // A binding pass has nothing to apply, so it only resets the dirty state, which makes
        // hasPendingBindings return false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
