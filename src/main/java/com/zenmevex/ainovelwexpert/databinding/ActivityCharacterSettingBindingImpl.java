/*
 * Binds the character-setting form layout. Its ids describe a type row, three setting rows and
 * three label rows, each with a show layout, a text and a delete view, plus a keywords editor and
 * a create button. The constructor maps forty-one slots, passes twenty-nine views to the
 * superclass and clears the root's tag. With no data expressions, each pass only resets
 * mDirtyFlags, and setVariable only type-checks the view-model value.
 */
package com.zenmevex.ainovelwexpert.databinding;

import android.view.View;

import com.zenmevex.ainovelwexpert.R;

public class ActivityCharacterSettingBindingImpl extends ActivityCharacterSettingBinding {

    /**
     * Ids take slots 1 to 40 in table order. The title and delete views at slots 6, 10, 12, 16,
     * 19, 22, 24, 28, 31, 34 and 36 are located but not handed to the superclass, which leaves 29
     * fields.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 1);
        sViewsWithIds.put(R.id.radio_button_channel_male, 2);
        sViewsWithIds.put(R.id.iv_channel_male, 3);
        sViewsWithIds.put(R.id.radio_button_channel_female, 4);
        sViewsWithIds.put(R.id.iv_channel_female, 5);
        sViewsWithIds.put(R.id.tv_novel_type_title, 6);
        sViewsWithIds.put(R.id.tv_novel_type, 7);
        sViewsWithIds.put(R.id.tv_novel_type_show_layout, 8);
        sViewsWithIds.put(R.id.tv_novel_type_show, 9);
        sViewsWithIds.put(R.id.tv_novel_type_delete, 10);
        sViewsWithIds.put(R.id.novel_type_arrow, 11);
        sViewsWithIds.put(R.id.tv_novel_setting_title, 12);
        sViewsWithIds.put(R.id.tv_novel_setting, 13);
        sViewsWithIds.put(R.id.tv_novel_setting_show_layout1, 14);
        sViewsWithIds.put(R.id.tv_novel_setting_show1, 15);
        sViewsWithIds.put(R.id.tv_novel_setting_delete1, 16);
        sViewsWithIds.put(R.id.tv_novel_setting_show_layout2, 17);
        sViewsWithIds.put(R.id.tv_novel_setting_show2, 18);
        sViewsWithIds.put(R.id.tv_novel_setting_delete2, 19);
        sViewsWithIds.put(R.id.tv_novel_setting_show_layout3, 20);
        sViewsWithIds.put(R.id.tv_novel_setting_show3, 21);
        sViewsWithIds.put(R.id.tv_novel_setting_delete3, 22);
        sViewsWithIds.put(R.id.novel_setting_arrow, 23);
        sViewsWithIds.put(R.id.tv_novel_label_title, 24);
        sViewsWithIds.put(R.id.tv_novel_label, 25);
        sViewsWithIds.put(R.id.tv_novel_label_show_layout1, 26);
        sViewsWithIds.put(R.id.tv_novel_label_show1, 27);
        sViewsWithIds.put(R.id.tv_novel_label_delete1, 28);
        sViewsWithIds.put(R.id.tv_novel_label_show_layout2, 29);
        sViewsWithIds.put(R.id.tv_novel_label_show2, 30);
        sViewsWithIds.put(R.id.tv_novel_label_delete2, 31);
        sViewsWithIds.put(R.id.tv_novel_label_show_layout3, 32);
        sViewsWithIds.put(R.id.tv_novel_label_show3, 33);
        sViewsWithIds.put(R.id.tv_novel_label_delete3, 34);
        sViewsWithIds.put(R.id.novel_label_arrow, 35);
        sViewsWithIds.put(R.id.tv_novel_keywords_title, 36);
        sViewsWithIds.put(R.id.ed_novel_keywords, 37);
        sViewsWithIds.put(R.id.iv_delete_novel_keywords, 38);
        sViewsWithIds.put(R.id.tv_novel_keywords_num, 39);
        sViewsWithIds.put(R.id.btn_create, 40);
    }

    public ActivityCharacterSettingBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // 41 is the root at 0 plus forty ids; the array must be larger than the largest slot in
        // the table, 40.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, null, sViewsWithIds));
    }
    private ActivityCharacterSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass parameters, not slot numbers: e.g. the three label show
        // layouts come from slots 26, 29 and 32, and the setting show layouts from 14, 17 and 20.
        // Swapping two slots of the same type still compiles but wires the wrong view, while a
        // type mismatch throws ClassCastException at construction.
        super(bindingComponent, root
            , (android.widget.TextView) bindings[40]
            , (com.zenmevex.ainovelwexpert.widget.TypeEditView) bindings[37]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[38]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[35]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[33]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root so it can be fetched from that view.
        setRootTag(root);
        // Marks the layout dirty and schedules the first pass, which writes nothing.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Any non-zero value keeps hasPendingBindings true until executeBindings clears
                // it; 0x2 is the single bit this class assigns.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock that the writers use.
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
            // Null passes the cast; a non-null value of any other type throws ClassCastException.
            com.zenmevex.ainovelwexpert.viewModel.NoViewModel viewModel = (com.zenmevex.ainovelwexpert.viewModel.NoViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields, no change that reaches here has any work to do.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No view is written, so the views keep whatever the layout or other code set.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
