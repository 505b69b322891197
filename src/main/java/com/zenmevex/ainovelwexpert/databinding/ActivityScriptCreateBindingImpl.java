/*
 * Implements the script-creation binding for a layout that binds no data. It holds a static table
 * from view ids to slot indices and hands the located views to the abstract base constructor. The
 * ViewDataBinding callbacks do almost nothing: invalidateAll raises a dirty flag and requests a
 * rebind, hasPendingBindings reports that flag, and executeBindings only clears it, because no
 * view takes a value from a variable. setVariable accepts the view model under variable id 1
 * without keeping it, and onFieldChange never reports a change because no observable fields are
 * registered.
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

/**
 * All callback overrides are final, so a further subclass cannot change how flags are raised or
 * cleared.
 */
public class ActivityScriptCreateBindingImpl extends ActivityScriptCreateBinding {
    /**
     * Filled once at class load: each layout view id maps to an index from 1 to 63 in the order
     * listed, and index 0 is never assigned. Some ids, such as the section titles, the two
     * dividers and tv_tips, have no matching field in the base class.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit set of pending work. Within this class only invalidateAll writes a nonzero value (0x2),
     * and executeBindings resets it to 0. Every read and write here happens under the lock on this
     * instance.
     */
    public long mDirtyFlags;

    static {
        // Indices in this table must stay distinct; each id gets the next number, so adding a view
        // means renumbering or appending after btn_create at 63.
        sViewsWithIds.put(R.id.scroll_view, 1);
        sViewsWithIds.put(R.id.radio_button_channel_male, 2);
        sViewsWithIds.put(R.id.iv_channel_male, 3);
        sViewsWithIds.put(R.id.radio_button_channel_female, 4);
        sViewsWithIds.put(R.id.iv_channel_female, 5);
        sViewsWithIds.put(R.id.radio_button_channel_other, 6);
        sViewsWithIds.put(R.id.iv_channel_other, 7);
        sViewsWithIds.put(R.id.iv_minus_episode, 8);
        sViewsWithIds.put(R.id.ed_episode_num, 9);
        sViewsWithIds.put(R.id.iv_add_episode, 10);
        sViewsWithIds.put(R.id.iv_minus_duration, 11);
        sViewsWithIds.put(R.id.ed_duration_num, 12);
        sViewsWithIds.put(R.id.iv_add_duration, 13);
        sViewsWithIds.put(R.id.tv_script_type_title, 14);
        sViewsWithIds.put(R.id.tv_script_type, 15);
        sViewsWithIds.put(R.id.tv_script_type_show_layout, 16);
        sViewsWithIds.put(R.id.tv_script_type_show, 17);
        sViewsWithIds.put(R.id.tv_script_type_delete, 18);
        sViewsWithIds.put(R.id.script_type_arrow, 19);
        sViewsWithIds.put(R.id.tv_script_setting_title, 20);
        sViewsWithIds.put(R.id.tv_script_setting, 21);
        sViewsWithIds.put(R.id.tv_script_setting_show_layout1, 22);
        sViewsWithIds.put(R.id.tv_script_setting_show1, 23);
        sViewsWithIds.put(R.id.tv_script_setting_delete1, 24);
        sViewsWithIds.put(R.id.tv_script_setting_show_layout2, 25);
        sViewsWithIds.put(R.id.tv_script_setting_show2, 26);
        sViewsWithIds.put(R.id.tv_script_setting_delete2, 27);
        sViewsWithIds.put(R.id.tv_script_setting_show_layout3, 28);
        sViewsWithIds.put(R.id.tv_script_setting_show3, 29);
        sViewsWithIds.put(R.id.tv_script_setting_delete3, 30);
        sViewsWithIds.put(R.id.script_setting_arrow, 31);
        sViewsWithIds.put(R.id.recyclerView_script_cover, 32);
        sViewsWithIds.put(R.id.divider_start, 33);
        sViewsWithIds.put(R.id.tv_tips, 34);
        sViewsWithIds.put(R.id.divider_end, 35);
        sViewsWithIds.put(R.id.view_script_name, 36);
        sViewsWithIds.put(R.id.tv_script_name_title, 37);
        sViewsWithIds.put(R.id.btn_ai_write_name, 38);
        sViewsWithIds.put(R.id.ed_script_name, 39);
        sViewsWithIds.put(R.id.iv_delete_script_name, 40);
        sViewsWithIds.put(R.id.tv_script_name_ai_tips, 41);
        sViewsWithIds.put(R.id.tv_script_name_num, 42);
        sViewsWithIds.put(R.id.view_script_roles, 43);
        sViewsWithIds.put(R.id.tv_script_roles_title, 44);
        sViewsWithIds.put(R.id.btn_ai_write_roles, 45);
        sViewsWithIds.put(R.id.ed_script_roles, 46);
        sViewsWithIds.put(R.id.iv_delete_script_roles, 47);
        sViewsWithIds.put(R.id.tv_script_roles_ai_tips, 48);
        sViewsWithIds.put(R.id.tv_script_roles_num, 49);
        sViewsWithIds.put(R.id.view_script_introduction, 50);
        sViewsWithIds.put(R.id.tv_script_introduction_title, 51);
        sViewsWithIds.put(R.id.btn_ai_write_introduction, 52);
        sViewsWithIds.put(R.id.ed_script_introduction, 53);
        sViewsWithIds.put(R.id.iv_delete_script_introduction, 54);
        sViewsWithIds.put(R.id.tv_script_introduction_ai_tips, 55);
        sViewsWithIds.put(R.id.tv_script_introduction_num, 56);
        sViewsWithIds.put(R.id.view_script_requirement, 57);
        sViewsWithIds.put(R.id.tv_script_requirement_title, 58);
        sViewsWithIds.put(R.id.ed_script_requirement, 59);
        sViewsWithIds.put(R.id.iv_delete_script_requirement, 60);
        sViewsWithIds.put(R.id.tv_script_requirement_ai_tips, 61);
        sViewsWithIds.put(R.id.tv_script_requirement_num, 62);
        sViewsWithIds.put(R.id.btn_create, 63);
    }

    /**
     * Clears the flags and returns, because no view here reads a variable and there is nothing to
     * write to the views. The lock pairs with invalidateAll: a flag raised just before this pass
     * is cleared by it, and one raised just after stays set for hasPendingBindings to see.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
            return;
        }
    }

    /**
     * Returns true exactly while mDirtyFlags is nonzero. A new instance reports false, since the
     * field starts at 0. After invalidateAll it reports true until executeBindings runs.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    /**
     * Overwrites the flags with 0x2 rather than OR-ing it in; with no other bit used in this
     * class, the two give the same result. requestRebind then asks the base class to schedule
     * executeBindings.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * Accepts only variable id 1; any other id returns false, telling the caller this layout has
     * no such variable. A non-null value of another type at id 1 throws ClassCastException at the
     * cast, while null passes. Nothing is stored, so later passes never see the view model.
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
     * Always false: the base constructor registered zero observable slots, so no field change is
     * expected, and returning false requests no rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Forwards every view and the component to the base constructor unchanged and in the same
     * order; keep this list in step with the base parameter list when either changes.
     */
    public ActivityScriptCreateBindingImpl(DataBindingComponent component, View view,
            AppCompatImageView btnAiWriteIntroduction, AppCompatImageView btnAiWriteName,
            AppCompatImageView btnAiWriteRoles, TextView btnCreate, AppCompatEditText edDurationNum,
            AppCompatEditText edEpisodeNum, TypeEditView edScriptIntroduction, TypeEditView edScriptName,
            TypeEditView edScriptRequirement, TypeEditView edScriptRoles, AppCompatImageView ivAddDuration,
            AppCompatImageView ivAddEpisode, AppCompatImageView ivChannelFemale, AppCompatImageView ivChannelMale,
            AppCompatImageView ivChannelOther, AppCompatImageView ivDeleteScriptIntroduction,
            AppCompatImageView ivDeleteScriptName, AppCompatImageView ivDeleteScriptRequirement,
            AppCompatImageView ivDeleteScriptRoles, AppCompatImageView ivMinusDuration,
            AppCompatImageView ivMinusEpisode, RadioButton radioChannelFemale, RadioButton radioChannelMale,
            RadioButton radioChannelOther, RecyclerView recyclerScriptCover, AppCompatImageView ivScriptSettingArrow,
            AppCompatImageView ivScriptTypeArrow, NestedScrollView scrollView, TextView tvScriptIntroductionAiTips,
            TextView tvScriptIntroductionNum, TextView tvScriptNameAiTips, TextView tvScriptNameNum,
            TextView tvScriptRequirementAiTips, TextView tvScriptRequirementNum, TextView tvScriptRolesAiTips,
            TextView tvScriptRolesNum, AppCompatImageView tvScriptSettingDelete1,
            AppCompatImageView tvScriptSettingDelete2, AppCompatImageView tvScriptSettingDelete3,
            TextView tvScriptSettingShow1, TextView tvScriptSettingShow2, TextView tvScriptSettingShow3,
            LinearLayout layoutScriptSetting1, LinearLayout layoutScriptSetting2, LinearLayout layoutScriptSetting3,
            TextView tvScriptType, AppCompatImageView tvScriptTypeDelete, TextView tvScriptTypeShow,
            LinearLayout layoutScriptType, RelativeLayout viewScriptIntroduction, RelativeLayout viewScriptName,
            RelativeLayout viewScriptRequirement, RelativeLayout viewScriptRoles, TextView tvScriptSetting) {
        super(component, view, btnAiWriteIntroduction, btnAiWriteName, btnAiWriteRoles, btnCreate, edDurationNum,
                edEpisodeNum, edScriptIntroduction, edScriptName, edScriptRequirement, edScriptRoles, ivAddDuration,
                ivAddEpisode, ivChannelFemale, ivChannelMale, ivChannelOther, ivDeleteScriptIntroduction,
                ivDeleteScriptName, ivDeleteScriptRequirement, ivDeleteScriptRoles, ivMinusDuration, ivMinusEpisode,
                radioChannelFemale, radioChannelMale, radioChannelOther, recyclerScriptCover, ivScriptSettingArrow,
                ivScriptTypeArrow, scrollView, tvScriptIntroductionAiTips, tvScriptIntroductionNum,
                tvScriptNameAiTips, tvScriptNameNum, tvScriptRequirementAiTips, tvScriptRequirementNum,
                tvScriptRolesAiTips, tvScriptRolesNum, tvScriptSettingDelete1, tvScriptSettingDelete2,
                tvScriptSettingDelete3, tvScriptSettingShow1, tvScriptSettingShow2, tvScriptSettingShow3,
                layoutScriptSetting1, layoutScriptSetting2, layoutScriptSetting3, tvScriptType, tvScriptTypeDelete,
                tvScriptTypeShow, layoutScriptType, viewScriptIntroduction, viewScriptName, viewScriptRequirement,
                viewScriptRoles, tvScriptSetting);
    }
}
