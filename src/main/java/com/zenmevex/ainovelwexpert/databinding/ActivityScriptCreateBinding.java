/*
 * Declares the abstract view holder for the script-creation screen. It keeps one final public
 * reference for each named view: text inputs, number fields, channel options, delete icons,
 * counters and containers. Callers reach the views through these fields directly. The constructor
 * is the only place the fields are set. It passes zero observable slots to ViewDataBinding, so no
 * view in this layout is refreshed from observable data, and every change to the views is made
 * through these fields. The subclass in this package supplies the binding callbacks and calls this
 * constructor with views already located in the inflated layout.
 */
package com.zenmevex.ainovelwexpert.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmevex.ainovelwexpert.widget.TypeEditView;

/**
 * Every field is public and final, so callers read them directly and none can be reassigned once
 * the constructor returns.
 */
public abstract class ActivityScriptCreateBinding extends ViewDataBinding {
    /**
     * AI-write buttons exist for the introduction, name and roles inputs only; the requirement
     * input has no such field.
     */
    public final AppCompatImageView btnAiWriteIntroduction;
    public final AppCompatImageView btnAiWriteName;
    public final AppCompatImageView btnAiWriteRoles;
    public final TextView btnCreate;
    /**
     * The episode and duration counts are plain AppCompatEditText fields, unlike the four script
     * text inputs, which use the app's TypeEditView. Each count has its own add and minus image
     * views declared below.
     */
    public final AppCompatEditText edDurationNum;
    public final AppCompatEditText edEpisodeNum;
    public final TypeEditView edScriptIntroduction;
    public final TypeEditView edScriptName;
    public final TypeEditView edScriptRequirement;
    public final TypeEditView edScriptRoles;
    public final AppCompatImageView ivAddDuration;
    public final AppCompatImageView ivAddEpisode;
    /**
     * Each channel option (female, male, other) has both a RadioButton and an image view as
     * separate fields; nothing in this class links one to the other.
     */
    public final AppCompatImageView ivChannelFemale;
    public final AppCompatImageView ivChannelMale;
    public final AppCompatImageView ivChannelOther;
    /**
     * There is one delete image for each TypeEditView input. This class attaches no click
     * handling, so any clearing is done by the code that uses the binding.
     */
    public final AppCompatImageView ivDeleteScriptIntroduction;
    public final AppCompatImageView ivDeleteScriptName;
    public final AppCompatImageView ivDeleteScriptRequirement;
    public final AppCompatImageView ivDeleteScriptRoles;
    public final AppCompatImageView ivMinusDuration;
    public final AppCompatImageView ivMinusEpisode;
    public final RadioButton radioChannelFemale;
    public final RadioButton radioChannelMale;
    public final RadioButton radioChannelOther;
    public final RecyclerView recyclerScriptCover;
    public final AppCompatImageView ivScriptSettingArrow;
    public final AppCompatImageView ivScriptTypeArrow;
    public final NestedScrollView scrollView;
    /**
     * AiTips and Num text views come in one pair for each script input (introduction, name,
     * requirement, roles).
     */
    public final TextView tvScriptIntroductionAiTips;
    public final TextView tvScriptIntroductionNum;
    public final TextView tvScriptNameAiTips;
    public final TextView tvScriptNameNum;
    public final TextView tvScriptRequirementAiTips;
    public final TextView tvScriptRequirementNum;
    public final TextView tvScriptRolesAiTips;
    public final TextView tvScriptRolesNum;
    /**
     * The script-setting views form three numbered sets, each with a delete icon, a display text
     * and a LinearLayout container. The delete fields carry a tv prefix but are typed as image
     * views.
     */
    public final AppCompatImageView tvScriptSettingDelete1;
    public final AppCompatImageView tvScriptSettingDelete2;
    public final AppCompatImageView tvScriptSettingDelete3;
    public final TextView tvScriptSettingShow1;
    public final TextView tvScriptSettingShow2;
    public final TextView tvScriptSettingShow3;
    public final LinearLayout layoutScriptSetting1;
    public final LinearLayout layoutScriptSetting2;
    public final LinearLayout layoutScriptSetting3;
    /**
     * Script type follows the same shape as one setting set: a display text, a delete icon and a
     * container, plus tvScriptType itself.
     */
    public final TextView tvScriptType;
    public final AppCompatImageView tvScriptTypeDelete;
    public final TextView tvScriptTypeShow;
    public final LinearLayout layoutScriptType;
    /**
     * There is one RelativeLayout container for each of the four script inputs.
     */
    public final RelativeLayout viewScriptIntroduction;
    public final RelativeLayout viewScriptName;
    public final RelativeLayout viewScriptRequirement;
    public final RelativeLayout viewScriptRoles;
    public final TextView tvScriptSetting;

    /**
     * Arguments are taken purely by position. Swapping two of the same type, such as two TextViews
     * or two AppCompatImageViews, still compiles but stores the wrong view in a field, so callers
     * must keep this order exactly.
     */
    public ActivityScriptCreateBinding(DataBindingComponent component, View view,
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
        // The cast to Object selects the ViewDataBinding(Object, View, int) constructor. The third
        // argument is the count of observable local fields; zero means this binding registers no
        // listeners, so the subclass's onFieldChange has nothing to handle.
        super((Object) component, view, 0);
        // Each assignment copies its argument into the field of the same name with no null check,
        // so a view absent from the layout arrives here as null and stays null.
        this.btnAiWriteIntroduction = btnAiWriteIntroduction;
        this.btnAiWriteName = btnAiWriteName;
        this.btnAiWriteRoles = btnAiWriteRoles;
        this.btnCreate = btnCreate;
        this.edDurationNum = edDurationNum;
        this.edEpisodeNum = edEpisodeNum;
        this.edScriptIntroduction = edScriptIntroduction;
        this.edScriptName = edScriptName;
        this.edScriptRequirement = edScriptRequirement;
        this.edScriptRoles = edScriptRoles;
        this.ivAddDuration = ivAddDuration;
        this.ivAddEpisode = ivAddEpisode;
        this.ivChannelFemale = ivChannelFemale;
        this.ivChannelMale = ivChannelMale;
        this.ivChannelOther = ivChannelOther;
        this.ivDeleteScriptIntroduction = ivDeleteScriptIntroduction;
        this.ivDeleteScriptName = ivDeleteScriptName;
        this.ivDeleteScriptRequirement = ivDeleteScriptRequirement;
        this.ivDeleteScriptRoles = ivDeleteScriptRoles;
        this.ivMinusDuration = ivMinusDuration;
        this.ivMinusEpisode = ivMinusEpisode;
        this.radioChannelFemale = radioChannelFemale;
        this.radioChannelMale = radioChannelMale;
        this.radioChannelOther = radioChannelOther;
        this.recyclerScriptCover = recyclerScriptCover;
        this.ivScriptSettingArrow = ivScriptSettingArrow;
        this.ivScriptTypeArrow = ivScriptTypeArrow;
        this.scrollView = scrollView;
        this.tvScriptIntroductionAiTips = tvScriptIntroductionAiTips;
        this.tvScriptIntroductionNum = tvScriptIntroductionNum;
        this.tvScriptNameAiTips = tvScriptNameAiTips;
        this.tvScriptNameNum = tvScriptNameNum;
        this.tvScriptRequirementAiTips = tvScriptRequirementAiTips;
        this.tvScriptRequirementNum = tvScriptRequirementNum;
        this.tvScriptRolesAiTips = tvScriptRolesAiTips;
        this.tvScriptRolesNum = tvScriptRolesNum;
        this.tvScriptSettingDelete1 = tvScriptSettingDelete1;
        this.tvScriptSettingDelete2 = tvScriptSettingDelete2;
        this.tvScriptSettingDelete3 = tvScriptSettingDelete3;
        this.tvScriptSettingShow1 = tvScriptSettingShow1;
        this.tvScriptSettingShow2 = tvScriptSettingShow2;
        this.tvScriptSettingShow3 = tvScriptSettingShow3;
        this.layoutScriptSetting1 = layoutScriptSetting1;
        this.layoutScriptSetting2 = layoutScriptSetting2;
        this.layoutScriptSetting3 = layoutScriptSetting3;
        this.tvScriptType = tvScriptType;
        this.tvScriptTypeDelete = tvScriptTypeDelete;
        this.tvScriptTypeShow = tvScriptTypeShow;
        this.layoutScriptType = layoutScriptType;
        this.viewScriptIntroduction = viewScriptIntroduction;
        this.viewScriptName = viewScriptName;
        this.viewScriptRequirement = viewScriptRequirement;
        this.viewScriptRoles = viewScriptRoles;
        this.tvScriptSetting = tvScriptSetting;
    }
}
