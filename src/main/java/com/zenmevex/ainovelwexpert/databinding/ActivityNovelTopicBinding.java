/*
 * Keeps the views of one inflated screen layout as public final fields, each assigned once from
 * constructor arguments that a concrete subclass passes in a fixed order. No binding variable or
 * setter is declared, so this class never reads or writes view state. Channel choice, keyword
 * input and the numbered show slots must all be handled through these references by the code
 * holding the binding. The fields form loose groups by name only; no array or list ties them
 * together.
 */
package com.zenmevex.ainovelwexpert.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenmevex.ainovelwexpert.widget.TypeEditView;

/**
 * Views of the novel topic screen, in the order the implementation passes them; each field is set
 * once in the constructor.
 */
public abstract class ActivityNovelTopicBinding extends ViewDataBinding {
    public final TextView btnCreate;
    public final TypeEditView edNovelKeywords;
    public final AppCompatImageView ivChannelFemale;
    public final AppCompatImageView ivChannelMale;
    public final AppCompatImageView ivChannelOther;
    public final AppCompatImageView ivDeleteNovelKeywords;
    /**
     * The three arrow image views are separate fields of one type and are stored by position like
     * the rest.
     */
    public final AppCompatImageView novelLabelArrow;
    public final AppCompatImageView novelSettingArrow;
    public final AppCompatImageView novelTypeArrow;
    /**
     * Each channel RadioButton has a same-named AppCompatImageView field declared above. The class
     * links neither pair, so keeping a button and its icon in step falls to the caller.
     */
    public final RadioButton radioButtonChannelFemale;
    public final RadioButton radioButtonChannelMale;
    public final RadioButton radioButtonChannelOther;
    public final NestedScrollView scrollView;
    public final TextView tvNovelKeywordsNum;
    public final TextView tvNovelLabel;
    /**
     * Label and setting each get three show text views and three show layouts numbered 1 to 3,
     * while type gets a single show text view and layout. With no list holding them, code that
     * treats them as a sequence must map an index to fields by name; for example, index 2 maps to
     * tvNovelLabelShow2 and tvNovelLabelShowLayout2, and there is no slot for an index 4.
     */
    public final TextView tvNovelLabelShow1;
    public final TextView tvNovelLabelShow2;
    public final TextView tvNovelLabelShow3;
    public final LinearLayout tvNovelLabelShowLayout1;
    public final LinearLayout tvNovelLabelShowLayout2;
    public final LinearLayout tvNovelLabelShowLayout3;
    public final TextView tvNovelSetting;
    public final TextView tvNovelSettingShow1;
    public final TextView tvNovelSettingShow2;
    public final TextView tvNovelSettingShow3;
    public final LinearLayout tvNovelSettingShowLayout1;
    public final LinearLayout tvNovelSettingShowLayout2;
    public final LinearLayout tvNovelSettingShowLayout3;
    public final TextView tvNovelType;
    public final TextView tvNovelTypeShow;
    public final LinearLayout tvNovelTypeShowLayout;

    /**
     * The constructor takes 31 views after root: 12 TextView, 7 AppCompatImageView, 7
     * LinearLayout, 3 RadioButton, one TypeEditView and one NestedScrollView. With this many
     * same-typed neighbours, a misordered call compiles and mis-wires without any error.
     */
    public ActivityNovelTopicBinding(DataBindingComponent _bindingComponent, View _root, TextView btnCreate,
            TypeEditView edNovelKeywords, AppCompatImageView ivChannelFemale,
            AppCompatImageView ivChannelMale, AppCompatImageView ivChannelOther,
            AppCompatImageView ivDeleteNovelKeywords, AppCompatImageView novelLabelArrow,
            AppCompatImageView novelSettingArrow, AppCompatImageView novelTypeArrow,
            RadioButton radioButtonChannelFemale, RadioButton radioButtonChannelMale,
            RadioButton radioButtonChannelOther, NestedScrollView scrollView, TextView tvNovelKeywordsNum,
            TextView tvNovelLabel, TextView tvNovelLabelShow1, TextView tvNovelLabelShow2,
            TextView tvNovelLabelShow3, LinearLayout tvNovelLabelShowLayout1,
            LinearLayout tvNovelLabelShowLayout2, LinearLayout tvNovelLabelShowLayout3,
            TextView tvNovelSetting, TextView tvNovelSettingShow1, TextView tvNovelSettingShow2,
            TextView tvNovelSettingShow3, LinearLayout tvNovelSettingShowLayout1,
            LinearLayout tvNovelSettingShowLayout2, LinearLayout tvNovelSettingShowLayout3,
            TextView tvNovelType, TextView tvNovelTypeShow, LinearLayout tvNovelTypeShowLayout) {
        // No observed fields: no view is driven by an expression.
        super((Object) _bindingComponent, _root, 0);
        // Each assignment mirrors its parameter name. Because the fields are final, leaving any
        // assignment out is a compile error rather than a null at run time.
        this.btnCreate = btnCreate;
        this.edNovelKeywords = edNovelKeywords;
        this.ivChannelFemale = ivChannelFemale;
        this.ivChannelMale = ivChannelMale;
        this.ivChannelOther = ivChannelOther;
        this.ivDeleteNovelKeywords = ivDeleteNovelKeywords;
        this.novelLabelArrow = novelLabelArrow;
        this.novelSettingArrow = novelSettingArrow;
        this.novelTypeArrow = novelTypeArrow;
        this.radioButtonChannelFemale = radioButtonChannelFemale;
        this.radioButtonChannelMale = radioButtonChannelMale;
        this.radioButtonChannelOther = radioButtonChannelOther;
        this.scrollView = scrollView;
        this.tvNovelKeywordsNum = tvNovelKeywordsNum;
        this.tvNovelLabel = tvNovelLabel;
        this.tvNovelLabelShow1 = tvNovelLabelShow1;
        this.tvNovelLabelShow2 = tvNovelLabelShow2;
        this.tvNovelLabelShow3 = tvNovelLabelShow3;
        this.tvNovelLabelShowLayout1 = tvNovelLabelShowLayout1;
        this.tvNovelLabelShowLayout2 = tvNovelLabelShowLayout2;
        this.tvNovelLabelShowLayout3 = tvNovelLabelShowLayout3;
        this.tvNovelSetting = tvNovelSetting;
        this.tvNovelSettingShow1 = tvNovelSettingShow1;
        this.tvNovelSettingShow2 = tvNovelSettingShow2;
        this.tvNovelSettingShow3 = tvNovelSettingShow3;
        this.tvNovelSettingShowLayout1 = tvNovelSettingShowLayout1;
        this.tvNovelSettingShowLayout2 = tvNovelSettingShowLayout2;
        this.tvNovelSettingShowLayout3 = tvNovelSettingShowLayout3;
        this.tvNovelType = tvNovelType;
        this.tvNovelTypeShow = tvNovelTypeShow;
        this.tvNovelTypeShowLayout = tvNovelTypeShowLayout;
    }
}
