/*
 * Holds the common writing function screen's views as final public fields that screen code reads
 * directly. The super call registers no observables, so the constructor only stores the views. The
 * item options differ in shape: items 1 and 2 pair an icon with a text, while item 3 pairs an icon
 * with an AppCompatEditText, which the customInputEdit extension property returns. Three channel
 * options (female, male and other) each have an icon and a radio button.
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

import com.zenmevex.ainovelwexpert.widget.MyEditText;
import com.zenmevex.ainovelwexpert.widget.TypeEditView;

/**
 * Views of the common writing-function screen, in the order the implementation passes them; each
 * field is set once in the constructor.
 */
public abstract class ActivityCommonFunctionBinding extends ViewDataBinding {
    public final TextView btnCreate;
    /**
     * The cheat and inspiration bindings use the same field name, which lets one extension name
     * reach all three.
     */
    public final AppCompatEditText edNovelItem3;
    public final TypeEditView edNovelKeywords;
    /**
     * This is the roles input. viewNovelRoles is a separate RelativeLayout field, so changing one
     * leaves the other as it is.
     */
    public final TypeEditView edNovelRoles;
    /**
     * The worldview count is a MyEditText, and worldviewLayout is a separate LinearLayout field.
     */
    public final MyEditText edWorldviewNum;
    public final AppCompatImageView ivChannelFemale;
    public final AppCompatImageView ivChannelMale;
    public final AppCompatImageView ivChannelOther;
    public final AppCompatImageView ivDeleteNovelKeywords;
    /**
     * Item icons 1 to 3 match tvNovelItem1, tvNovelItem2 and edNovelItem3 by number.
     */
    public final AppCompatImageView ivNovelItem1;
    public final AppCompatImageView ivNovelItem2;
    public final AppCompatImageView ivNovelItem3;
    public final RadioButton radioButtonChannelFemale;
    public final RadioButton radioButtonChannelMale;
    public final RadioButton radioButtonChannelOther;
    /**
     * The binding only holds this RecyclerView; it sets no adapter or layout manager.
     */
    public final RecyclerView recyclerViewNovelItem;
    public final NestedScrollView scrollView;
    public final TextView tvNovelItem1;
    public final TextView tvNovelItem2;
    public final TextView tvNovelKeywordsNum;
    public final RelativeLayout viewNovelRoles;
    public final LinearLayout worldviewLayout;

    /**
     * Twenty-two views follow the component and root in field order. Same-typed neighbours, such
     * as the three item icons, compile when swapped but bind the wrong view.
     */
    public ActivityCommonFunctionBinding(DataBindingComponent _bindingComponent, View _root,
            TextView btnCreate, AppCompatEditText edNovelItem3, TypeEditView edNovelKeywords,
            TypeEditView edNovelRoles, MyEditText edWorldviewNum, AppCompatImageView ivChannelFemale,
            AppCompatImageView ivChannelMale, AppCompatImageView ivChannelOther,
            AppCompatImageView ivDeleteNovelKeywords, AppCompatImageView ivNovelItem1,
            AppCompatImageView ivNovelItem2, AppCompatImageView ivNovelItem3,
            RadioButton radioButtonChannelFemale, RadioButton radioButtonChannelMale,
            RadioButton radioButtonChannelOther, RecyclerView recyclerViewNovelItem,
            NestedScrollView scrollView, TextView tvNovelItem1, TextView tvNovelItem2,
            TextView tvNovelKeywordsNum, RelativeLayout viewNovelRoles, LinearLayout worldviewLayout) {
        // No observed fields: no view is driven by an expression.
        super((Object) _bindingComponent, _root, 0);
        this.btnCreate = btnCreate;
        this.edNovelItem3 = edNovelItem3;
        this.edNovelKeywords = edNovelKeywords;
        this.edNovelRoles = edNovelRoles;
        this.edWorldviewNum = edWorldviewNum;
        this.ivChannelFemale = ivChannelFemale;
        this.ivChannelMale = ivChannelMale;
        this.ivChannelOther = ivChannelOther;
        this.ivDeleteNovelKeywords = ivDeleteNovelKeywords;
        this.ivNovelItem1 = ivNovelItem1;
        this.ivNovelItem2 = ivNovelItem2;
        this.ivNovelItem3 = ivNovelItem3;
        this.radioButtonChannelFemale = radioButtonChannelFemale;
        this.radioButtonChannelMale = radioButtonChannelMale;
        this.radioButtonChannelOther = radioButtonChannelOther;
        this.recyclerViewNovelItem = recyclerViewNovelItem;
        this.scrollView = scrollView;
        this.tvNovelItem1 = tvNovelItem1;
        this.tvNovelItem2 = tvNovelItem2;
        this.tvNovelKeywordsNum = tvNovelKeywordsNum;
        this.viewNovelRoles = viewNovelRoles;
        this.worldviewLayout = worldviewLayout;
    }
}
