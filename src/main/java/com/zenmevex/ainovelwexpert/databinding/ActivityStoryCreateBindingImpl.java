/*
 * Implements the story-creation binding for a layout that binds no data. A static table maps each
 * view id to a slot index, and the constructor hands the located views to the superclass. The
 * ViewDataBinding callbacks do almost nothing: invalidateAll raises a dirty flag and requests a
 * rebind, hasPendingBindings reports the flag, and executeBindings only clears it. setVariable
 * accepts a view model at variable id 1 without keeping it, and onFieldChange never reports a
 * change.
 */
package com.zenmevex.ainovelwexpert.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmevex.ainovelwexpert.R;
import com.zenmevex.ainovelwexpert.viewModel.WorkCreateActivityViewModel;
import com.zenmevex.ainovelwexpert.widget.TypeEditView;
import com.zenmevex.ainovelwexpert.widget.seekbar.IndicatorSeekBar;

public class ActivityStoryCreateBindingImpl extends ActivityStoryCreateBinding {
    /**
     * Filled once at class load with indices 1 to 55 in the order listed; index 0 is never
     * assigned. The title views, the two dividers and tv_tips are mapped even though no
     * constructor parameter receives them.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Pending-work bits, read and written under the instance lock. In this class only
     * invalidateAll sets them (to 0x2), and executeBindings resets them to 0.
     */
    public long mDirtyFlags;

    static {
        // Each point-of-view radio button is followed by its image view at the next index: third
        // person at 2 and 3, first person at 4 and 5.
        sViewsWithIds.put(R.id.scroll_view, 1);
        sViewsWithIds.put(R.id.radio_button_third_person, 2);
        sViewsWithIds.put(R.id.iv_third_person, 3);
        sViewsWithIds.put(R.id.radio_button_first_person, 4);
        sViewsWithIds.put(R.id.iv_first_person, 5);
        sViewsWithIds.put(R.id.tv_novel_type_title, 6);
        sViewsWithIds.put(R.id.tv_novel_type, 7);
        sViewsWithIds.put(R.id.tv_novel_type_show_layout, 8);
        sViewsWithIds.put(R.id.tv_novel_type_show, 9);
        sViewsWithIds.put(R.id.tv_novel_type_delete, 10);
        sViewsWithIds.put(R.id.novel_type_arrow, 11);
        sViewsWithIds.put(R.id.tv_novel_core_title, 12);
        sViewsWithIds.put(R.id.btn_ai_write_core, 13);
        sViewsWithIds.put(R.id.ed_novel_core, 14);
        sViewsWithIds.put(R.id.iv_delete_novel_core, 15);
        sViewsWithIds.put(R.id.tv_novel_core_ai_tips, 16);
        sViewsWithIds.put(R.id.tv_novel_core_num, 17);
        sViewsWithIds.put(R.id.seek_bar_words, 18);
        sViewsWithIds.put(R.id.recyclerView_novel_cover, 19);
        sViewsWithIds.put(R.id.divider_start, 20);
        sViewsWithIds.put(R.id.tv_tips, 21);
        sViewsWithIds.put(R.id.divider_end, 22);
        // The ending choices run from 1 to 6, but only the sixth is an edit field (ed_novel_end6);
        // endings 1 to 5 are text views. Each of the six has an image view at the following index.
        sViewsWithIds.put(R.id.tv_novel_end1, 23);
        sViewsWithIds.put(R.id.iv_novel_end1, 24);
        sViewsWithIds.put(R.id.tv_novel_end2, 25);
        sViewsWithIds.put(R.id.iv_novel_end2, 26);
        sViewsWithIds.put(R.id.tv_novel_end3, 27);
        sViewsWithIds.put(R.id.iv_novel_end3, 28);
        sViewsWithIds.put(R.id.tv_novel_end4, 29);
        sViewsWithIds.put(R.id.iv_novel_end4, 30);
        sViewsWithIds.put(R.id.tv_novel_end5, 31);
        sViewsWithIds.put(R.id.iv_novel_end5, 32);
        sViewsWithIds.put(R.id.ed_novel_end6, 33);
        sViewsWithIds.put(R.id.iv_novel_end6, 34);
        sViewsWithIds.put(R.id.view_novel_name, 35);
        sViewsWithIds.put(R.id.tv_novel_name_title, 36);
        sViewsWithIds.put(R.id.btn_ai_write_name, 37);
        sViewsWithIds.put(R.id.ed_novel_name, 38);
        sViewsWithIds.put(R.id.iv_delete_novel_name, 39);
        sViewsWithIds.put(R.id.tv_novel_name_ai_tips, 40);
        sViewsWithIds.put(R.id.tv_novel_name_num, 41);
        sViewsWithIds.put(R.id.view_novel_roles, 42);
        sViewsWithIds.put(R.id.tv_novel_roles_title, 43);
        sViewsWithIds.put(R.id.btn_ai_write_roles, 44);
        sViewsWithIds.put(R.id.ed_novel_roles, 45);
        sViewsWithIds.put(R.id.iv_delete_novel_roles, 46);
        sViewsWithIds.put(R.id.tv_novel_roles_ai_tips, 47);
        sViewsWithIds.put(R.id.tv_novel_roles_num, 48);
        sViewsWithIds.put(R.id.view_novel_requirement, 49);
        sViewsWithIds.put(R.id.tv_novel_requirement_title, 50);
        sViewsWithIds.put(R.id.ed_novel_requirement, 51);
        sViewsWithIds.put(R.id.iv_delete_novel_requirement, 52);
        sViewsWithIds.put(R.id.tv_novel_requirement_ai_tips, 53);
        sViewsWithIds.put(R.id.tv_novel_requirement_num, 54);
        sViewsWithIds.put(R.id.btn_create, 55);
    }

    /**
     * No view here reads a variable, so the pass only clears the flags under the lock and leaves
     * every view as the calling code set it.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
            return;
        }
    }

    /**
     * True only while a flag raised by invalidateAll has not yet been cleared by executeBindings.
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

    /**
     * Overwrites the flags with 0x2, the only bit this class uses, then asks the base class to
     * schedule a pass.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * Only variable id 1 is accepted, and other ids return false. At id 1, a non-null value of any
     * type other than WorkCreateActivityViewModel throws ClassCastException at the cast, while
     * null is accepted.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        if (1 == variableId) {
            // The layout binds nothing to the view model; only its type is checked.
            WorkCreateActivityViewModel viewModel = (WorkCreateActivityViewModel) variable;
            return true;
        }
        return false;
    }

    /**
     * Always false, so no field change ever requests a rebind; nothing in this class registers an
     * observed field.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Forwards the views to the superclass in the same order. Neighbours of the same type, such as
     * the five ending TextViews or the many AppCompatImageViews, still compile if swapped but land
     * in the wrong fields, so keep this order in step with the superclass parameter list.
     */
    public ActivityStoryCreateBindingImpl(DataBindingComponent component, View view,
            AppCompatImageView btnAiWriteCore, AppCompatImageView btnAiWriteName, AppCompatImageView btnAiWriteRoles,
            TextView btnCreate, TypeEditView edNovelCore, AppCompatEditText edNovelEnd6, TypeEditView edNovelName,
            TypeEditView edNovelRequirement, TypeEditView edNovelRoles, AppCompatImageView ivDeleteNovelCore,
            AppCompatImageView ivDeleteNovelName, AppCompatImageView ivDeleteNovelRequirement,
            AppCompatImageView ivDeleteNovelRoles, AppCompatImageView ivFirstPerson, AppCompatImageView ivNovelEnd1,
            AppCompatImageView ivNovelEnd2, AppCompatImageView ivNovelEnd3, AppCompatImageView ivNovelEnd4,
            AppCompatImageView ivNovelEnd5, AppCompatImageView ivNovelEnd6, AppCompatImageView ivThirdPerson,
            AppCompatImageView ivNovelTypeArrow, RadioButton radioFirstPerson, RadioButton radioThirdPerson,
            RecyclerView recyclerNovelCover, NestedScrollView scrollView, IndicatorSeekBar seekBarWords,
            TextView tvNovelCoreAiTips, TextView tvNovelCoreNum, TextView tvNovelEnd1, TextView tvNovelEnd2,
            TextView tvNovelEnd3, TextView tvNovelEnd4, TextView tvNovelEnd5, TextView tvNovelNameAiTips,
            TextView tvNovelNameNum, TextView tvNovelRequirementAiTips, TextView tvNovelRequirementNum,
            TextView tvNovelRolesAiTips, TextView tvNovelRolesNum, TextView tvNovelType,
            AppCompatImageView tvNovelTypeDelete, TextView tvNovelTypeShow, LinearLayout layoutNovelType,
            RelativeLayout viewNovelName, RelativeLayout viewNovelRequirement, RelativeLayout viewNovelRoles) {
        super(component, view, btnAiWriteCore, btnAiWriteName, btnAiWriteRoles, btnCreate, edNovelCore, edNovelEnd6,
                edNovelName, edNovelRequirement, edNovelRoles, ivDeleteNovelCore, ivDeleteNovelName,
                ivDeleteNovelRequirement, ivDeleteNovelRoles, ivFirstPerson, ivNovelEnd1, ivNovelEnd2, ivNovelEnd3,
                ivNovelEnd4, ivNovelEnd5, ivNovelEnd6, ivThirdPerson, ivNovelTypeArrow, radioFirstPerson,
                radioThirdPerson, recyclerNovelCover, scrollView, seekBarWords, tvNovelCoreAiTips, tvNovelCoreNum,
                tvNovelEnd1, tvNovelEnd2, tvNovelEnd3, tvNovelEnd4, tvNovelEnd5, tvNovelNameAiTips, tvNovelNameNum,
                tvNovelRequirementAiTips, tvNovelRequirementNum, tvNovelRolesAiTips, tvNovelRolesNum, tvNovelType,
                tvNovelTypeDelete, tvNovelTypeShow, layoutNovelType, viewNovelName, viewNovelRequirement,
                viewNovelRoles);
    }
}
