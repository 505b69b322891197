/*
 * Holds the views of one inflated screen layout as public final fields, each assigned once from 47
 * constructor arguments that a concrete subclass passes in a fixed order. No binding variable or
 * setter is declared, so nothing here moves data into or out of the views. Input reading,
 * counters, delete buttons and option states all depend on the code holding the binding. The
 * fields fall into repeated groups by name only, such as four input sections, six end options and
 * two person options. Nothing in the class ties a group's members together, so a change to one
 * group must be repeated by hand for each member.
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
import com.zenmevex.ainovelwexpert.widget.seekbar.IndicatorSeekBar;

/**
 * Views of the short-story creation screen, in the order the implementation passes them; each field
 * is set once in the constructor.
 */
public abstract class ActivityStoryCreateBinding extends ViewDataBinding {
    /**
     * Despite their btn prefix, these three fields are AppCompatImageView, not TextView. Click
     * handling and styling must suit an image view.
     */
    public final AppCompatImageView btnAiWriteCore;
    public final AppCompatImageView btnAiWriteName;
    public final AppCompatImageView btnAiWriteRoles;
    public final TextView btnCreate;
    /**
     * Core, name, requirement and roles each have a TypeEditView, an ivDelete image view, and text
     * views suffixed AiTips and Num. Only name, requirement and roles also have a RelativeLayout
     * field below; core has none, so code looping over all four groups must handle core
     * separately.
     */
    public final TypeEditView edNovelCore;
    /**
     * End options 1 to 5 each pair an image view with a text view. Option 6 instead pairs
     * ivNovelEnd6 with this edit text and has no tvNovelEnd6, so code looping from 1 to 6 must
     * treat the sixth option as an edit text.
     */
    public final AppCompatEditText edNovelEnd6;
    public final TypeEditView edNovelName;
    public final TypeEditView edNovelRequirement;
    public final TypeEditView edNovelRoles;
    public final AppCompatImageView ivDeleteNovelCore;
    public final AppCompatImageView ivDeleteNovelName;
    public final AppCompatImageView ivDeleteNovelRequirement;
    public final AppCompatImageView ivDeleteNovelRoles;
    public final AppCompatImageView ivFirstPerson;
    public final AppCompatImageView ivNovelEnd1;
    public final AppCompatImageView ivNovelEnd2;
    public final AppCompatImageView ivNovelEnd3;
    public final AppCompatImageView ivNovelEnd4;
    public final AppCompatImageView ivNovelEnd5;
    public final AppCompatImageView ivNovelEnd6;
    public final AppCompatImageView ivThirdPerson;
    public final AppCompatImageView novelTypeArrow;
    /**
     * These two radio buttons sit beside the image fields ivFirstPerson and ivThirdPerson above.
     * The class does not link a button to its image.
     */
    public final RadioButton radioButtonFirstPerson;
    public final RadioButton radioButtonThirdPerson;
    /**
     * A RecyclerView shows no items until a layout manager and an adapter are attached, and this
     * class attaches neither.
     */
    public final RecyclerView recyclerViewNovelCover;
    public final NestedScrollView scrollView;
    public final IndicatorSeekBar seekBarWords;
    public final TextView tvNovelCoreAiTips;
    public final TextView tvNovelCoreNum;
    public final TextView tvNovelEnd1;
    public final TextView tvNovelEnd2;
    public final TextView tvNovelEnd3;
    public final TextView tvNovelEnd4;
    public final TextView tvNovelEnd5;
    public final TextView tvNovelNameAiTips;
    public final TextView tvNovelNameNum;
    public final TextView tvNovelRequirementAiTips;
    public final TextView tvNovelRequirementNum;
    public final TextView tvNovelRolesAiTips;
    public final TextView tvNovelRolesNum;
    public final TextView tvNovelType;
    /**
     * Despite its tv prefix, this field is an image view, unlike tvNovelTypeShow and tvNovelType.
     */
    public final AppCompatImageView tvNovelTypeDelete;
    public final TextView tvNovelTypeShow;
    public final LinearLayout tvNovelTypeShowLayout;
    public final RelativeLayout viewNovelName;
    public final RelativeLayout viewNovelRequirement;
    public final RelativeLayout viewNovelRoles;

    /**
     * The 47 views after root include 17 AppCompatImageView and 16 TextView parameters, so many
     * neighbours share a type. Passing ivNovelEnd2 in ivNovelEnd1's slot, for example, compiles
     * and swaps the two fields without warning.
     */
    public ActivityStoryCreateBinding(DataBindingComponent _bindingComponent, View _root,
            AppCompatImageView btnAiWriteCore, AppCompatImageView btnAiWriteName,
            AppCompatImageView btnAiWriteRoles, TextView btnCreate, TypeEditView edNovelCore,
            AppCompatEditText edNovelEnd6, TypeEditView edNovelName, TypeEditView edNovelRequirement,
            TypeEditView edNovelRoles, AppCompatImageView ivDeleteNovelCore,
            AppCompatImageView ivDeleteNovelName, AppCompatImageView ivDeleteNovelRequirement,
            AppCompatImageView ivDeleteNovelRoles, AppCompatImageView ivFirstPerson,
            AppCompatImageView ivNovelEnd1, AppCompatImageView ivNovelEnd2, AppCompatImageView ivNovelEnd3,
            AppCompatImageView ivNovelEnd4, AppCompatImageView ivNovelEnd5, AppCompatImageView ivNovelEnd6,
            AppCompatImageView ivThirdPerson, AppCompatImageView novelTypeArrow,
            RadioButton radioButtonFirstPerson, RadioButton radioButtonThirdPerson,
            RecyclerView recyclerViewNovelCover, NestedScrollView scrollView, IndicatorSeekBar seekBarWords,
            TextView tvNovelCoreAiTips, TextView tvNovelCoreNum, TextView tvNovelEnd1, TextView tvNovelEnd2,
            TextView tvNovelEnd3, TextView tvNovelEnd4, TextView tvNovelEnd5, TextView tvNovelNameAiTips,
            TextView tvNovelNameNum, TextView tvNovelRequirementAiTips, TextView tvNovelRequirementNum,
            TextView tvNovelRolesAiTips, TextView tvNovelRolesNum, TextView tvNovelType,
            AppCompatImageView tvNovelTypeDelete, TextView tvNovelTypeShow,
            LinearLayout tvNovelTypeShowLayout, RelativeLayout viewNovelName,
            RelativeLayout viewNovelRequirement, RelativeLayout viewNovelRoles) {
        // No observed fields: no view is driven by an expression.
        super((Object) _bindingComponent, _root, 0);
        // Every field is final, so dropping any of the 47 assignments fails to compile. Adding a
        // view needs a field, a parameter in the matching position, an assignment, and a matching
        // change to the subclass call.
        this.btnAiWriteCore = btnAiWriteCore;
        this.btnAiWriteName = btnAiWriteName;
        this.btnAiWriteRoles = btnAiWriteRoles;
        this.btnCreate = btnCreate;
        this.edNovelCore = edNovelCore;
        this.edNovelEnd6 = edNovelEnd6;
        this.edNovelName = edNovelName;
        this.edNovelRequirement = edNovelRequirement;
        this.edNovelRoles = edNovelRoles;
        this.ivDeleteNovelCore = ivDeleteNovelCore;
        this.ivDeleteNovelName = ivDeleteNovelName;
        this.ivDeleteNovelRequirement = ivDeleteNovelRequirement;
        this.ivDeleteNovelRoles = ivDeleteNovelRoles;
        this.ivFirstPerson = ivFirstPerson;
        this.ivNovelEnd1 = ivNovelEnd1;
        this.ivNovelEnd2 = ivNovelEnd2;
        this.ivNovelEnd3 = ivNovelEnd3;
        this.ivNovelEnd4 = ivNovelEnd4;
        this.ivNovelEnd5 = ivNovelEnd5;
        this.ivNovelEnd6 = ivNovelEnd6;
        this.ivThirdPerson = ivThirdPerson;
        this.novelTypeArrow = novelTypeArrow;
        this.radioButtonFirstPerson = radioButtonFirstPerson;
        this.radioButtonThirdPerson = radioButtonThirdPerson;
        this.recyclerViewNovelCover = recyclerViewNovelCover;
        this.scrollView = scrollView;
        this.seekBarWords = seekBarWords;
        this.tvNovelCoreAiTips = tvNovelCoreAiTips;
        this.tvNovelCoreNum = tvNovelCoreNum;
        this.tvNovelEnd1 = tvNovelEnd1;
        this.tvNovelEnd2 = tvNovelEnd2;
        this.tvNovelEnd3 = tvNovelEnd3;
        this.tvNovelEnd4 = tvNovelEnd4;
        this.tvNovelEnd5 = tvNovelEnd5;
        this.tvNovelNameAiTips = tvNovelNameAiTips;
        this.tvNovelNameNum = tvNovelNameNum;
        this.tvNovelRequirementAiTips = tvNovelRequirementAiTips;
        this.tvNovelRequirementNum = tvNovelRequirementNum;
        this.tvNovelRolesAiTips = tvNovelRolesAiTips;
        this.tvNovelRolesNum = tvNovelRolesNum;
        this.tvNovelType = tvNovelType;
        this.tvNovelTypeDelete = tvNovelTypeDelete;
        this.tvNovelTypeShow = tvNovelTypeShow;
        this.tvNovelTypeShowLayout = tvNovelTypeShowLayout;
        this.viewNovelName = viewNovelName;
        this.viewNovelRequirement = viewNovelRequirement;
        this.viewNovelRoles = viewNovelRoles;
    }
}
