/*
 * Holds view references for the novel outline screen and tracks a single dirty state without ever
 * writing values into those views. Views arrive already resolved through the constructor and pass
 * straight to the base binding. invalidateAll marks the state dirty and requests a rebind,
 * hasPendingBindings reports whether it is dirty, and executeBindings clears it, with every access
 * to mDirtyFlags made under the instance lock.
 */
package com.zenmevex.ainovelwexpert.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import com.zenmevex.ainovelwexpert.R;
import com.zenmevex.ainovelwexpert.viewModel.NovelOutlineActivityViewModel;
import com.zenmevex.ainovelwexpert.widget.TypeEditView;

public class ActivityNovelOutlineBindingImpl extends ActivityNovelOutlineBinding  {

    /**
     * Filled once by the static block; the 23 ids take contiguous slots 1 through 23, so another
     * id would take slot 24.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 1);
        sViewsWithIds.put(R.id.view_novel_type, 2);
        sViewsWithIds.put(R.id.tv_novel_type_title1, 3);
        sViewsWithIds.put(R.id.checkBox_channel_male, 4);
        sViewsWithIds.put(R.id.checkBox_channel_male_checked, 5);
        sViewsWithIds.put(R.id.checkBox_channel_female, 6);
        sViewsWithIds.put(R.id.checkBox_channel_female_checked, 7);
        sViewsWithIds.put(R.id.checkBox_channel_other, 8);
        sViewsWithIds.put(R.id.checkBox_channel_other_checked, 9);
        sViewsWithIds.put(R.id.view_novel_summarize, 10);
        sViewsWithIds.put(R.id.tv_novel_type_title2, 11);
        sViewsWithIds.put(R.id.tv_novel_type, 12);
        sViewsWithIds.put(R.id.divider_novel_type, 13);
        sViewsWithIds.put(R.id.tv_novel_label_title, 14);
        sViewsWithIds.put(R.id.tv_novel_label, 15);
        sViewsWithIds.put(R.id.view_novel_roles, 16);
        sViewsWithIds.put(R.id.tv_novel_roles_title, 17);
        sViewsWithIds.put(R.id.btn_ai_write_roles, 18);
        sViewsWithIds.put(R.id.ed_novel_roles, 19);
        sViewsWithIds.put(R.id.iv_delete_novel_roles, 20);
        sViewsWithIds.put(R.id.tv_novel_roles_ai_tips, 21);
        sViewsWithIds.put(R.id.tv_novel_roles_num, 22);
        sViewsWithIds.put(R.id.btn_create, 23);
    }

    /**
     * Arguments go to the base constructor in the same order, and it matches them by position, not
     * by name; invalidateAll is not called here, so mDirtyFlags starts at 0.
     */
    public ActivityNovelOutlineBindingImpl(DataBindingComponent bindingComponent, View root, TextView tvVovelTitleTitle1, TextView tvNovelTypeTitle2, CheckBox checkBoxChannelMale, AppCompatImageView checkBoxChannelMaleChecked, CheckBox checkBoxChannelFemale, AppCompatImageView checkBoxChannelFemaleChecked, CheckBox checkBoxChannelOther, AppCompatImageView checkBoxChannelOtherChecked, TypeEditView edNovelRoles, AppCompatImageView ivdeleteNovelRoles, NestedScrollView scrollView, TextView tvVovelType, TextView tvNovelLabel, TextView tvNovelRolesTitle, TextView tvNovelRolesNum) {
        super(bindingComponent, root, tvVovelTitleTitle1, tvNovelTypeTitle2, checkBoxChannelMale, checkBoxChannelMaleChecked, checkBoxChannelFemale, checkBoxChannelFemaleChecked, checkBoxChannelOther, checkBoxChannelOtherChecked, edNovelRoles, ivdeleteNovelRoles, scrollView, tvVovelType, tvNovelLabel, tvNovelRolesTitle, tvNovelRolesNum);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so whatever bits were set, the state becomes
                // exactly 2, which hasPendingBindings counts as pending.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means pending: right after invalidateAll the field is 2 and this
            // returns true, and after executeBindings it is 0 and the method returns false.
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
        // passes the cast and the method still returns true.
        if (1 == variableId) {
            // the view model is only type-checked, nothing is bound to it
            NovelOutlineActivityViewModel vm = (NovelOutlineActivityViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never schedules a rebind.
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
