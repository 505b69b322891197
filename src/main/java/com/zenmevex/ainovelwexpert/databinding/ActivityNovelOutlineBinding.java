/*
 * Keeps references to the views of one inflated screen layout as public final fields, assigned
 * once from constructor arguments in a fixed order supplied by a concrete subclass. No binding
 * variable or setter is declared, so nothing here moves data between views and state. Any reading
 * of input or updating of labels must go through these fields.
 */
package com.zenmevex.ainovelwexpert.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenmevex.ainovelwexpert.widget.TypeEditView;

/**
 * Views of the novel outline screen, in the order the implementation passes them; each field is set
 * once in the constructor.
 */
public abstract class ActivityNovelOutlineBinding extends ViewDataBinding {
    public final TextView btnAiWriteRoles;
    public final TextView btnCreate;
    /**
     * Each channel CheckBox is followed by an AppCompatImageView field with the same name plus
     * Checked. The class stores the two as unrelated references and does nothing to keep a box's
     * checked state and its image in step; that is left to the code using them.
     */
    public final CheckBox checkBoxChannelFemale;
    public final AppCompatImageView checkBoxChannelFemaleChecked;
    public final CheckBox checkBoxChannelMale;
    public final AppCompatImageView checkBoxChannelMaleChecked;
    public final CheckBox checkBoxChannelOther;
    public final AppCompatImageView checkBoxChannelOtherChecked;
    public final TypeEditView edNovelRoles;
    public final AppCompatImageView ivDeleteNovelRoles;
    public final NestedScrollView scrollView;
    public final TextView tvNovelLabel;
    public final TextView tvNovelRolesAiTips;
    public final TextView tvNovelRolesNum;
    public final TextView tvNovelType;

    /**
     * Six TextView and four AppCompatImageView parameters are placed by position only. Passing
     * tvNovelType in tvNovelLabel's slot compiles and leaves each field holding the other view.
     */
    public ActivityNovelOutlineBinding(DataBindingComponent _bindingComponent, View _root,
            TextView btnAiWriteRoles, TextView btnCreate, CheckBox checkBoxChannelFemale,
            AppCompatImageView checkBoxChannelFemaleChecked, CheckBox checkBoxChannelMale,
            AppCompatImageView checkBoxChannelMaleChecked, CheckBox checkBoxChannelOther,
            AppCompatImageView checkBoxChannelOtherChecked, TypeEditView edNovelRoles,
            AppCompatImageView ivDeleteNovelRoles, NestedScrollView scrollView, TextView tvNovelLabel,
            TextView tvNovelRolesAiTips, TextView tvNovelRolesNum, TextView tvNovelType) {
        // No observed fields: no view is driven by an expression.
        super((Object) _bindingComponent, _root, 0);
        this.btnAiWriteRoles = btnAiWriteRoles;
        this.btnCreate = btnCreate;
        this.checkBoxChannelFemale = checkBoxChannelFemale;
        this.checkBoxChannelFemaleChecked = checkBoxChannelFemaleChecked;
        this.checkBoxChannelMale = checkBoxChannelMale;
        this.checkBoxChannelMaleChecked = checkBoxChannelMaleChecked;
        this.checkBoxChannelOther = checkBoxChannelOther;
        this.checkBoxChannelOtherChecked = checkBoxChannelOtherChecked;
        this.edNovelRoles = edNovelRoles;
        this.ivDeleteNovelRoles = ivDeleteNovelRoles;
        this.scrollView = scrollView;
        this.tvNovelLabel = tvNovelLabel;
        this.tvNovelRolesAiTips = tvNovelRolesAiTips;
        this.tvNovelRolesNum = tvNovelRolesNum;
        this.tvNovelType = tvNovelType;
    }
}
