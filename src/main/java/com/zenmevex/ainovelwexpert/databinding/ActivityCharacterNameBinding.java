/*
 * Holds the character name generator screen's views as final public fields that screen code reads
 * directly. The super call registers no observables, so no view follows a layout expression and
 * the constructor only stores views. Four channel options (female, male, one and two) each have an
 * icon and a radio button. The keywords field has a delete icon and a count text.
 */
package com.zenmevex.ainovelwexpert.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenmevex.ainovelwexpert.widget.MyEditText;
import com.zenmevex.ainovelwexpert.widget.TypeEditView;

/**
 * Views of the character name generator screen, in the order the implementation passes them; each
 * field is set once in the constructor.
 */
public abstract class ActivityCharacterNameBinding extends ViewDataBinding {
    public final TextView btnCreate;
    /**
     * Keywords and surname are different widget classes, TypeEditView and MyEditText, so each is
     * read through its own class's API.
     */
    public final TypeEditView edNovelKeywords;
    public final MyEditText edNovelSurname;
    public final AppCompatImageView ivChannelFemale;
    public final AppCompatImageView ivChannelMale;
    public final AppCompatImageView ivChannelOne;
    public final AppCompatImageView ivChannelTwo;
    public final AppCompatImageView ivDeleteNovelKeywords;
    /**
     * Nothing here ties a radio button to its icon; code using the binding has to keep them in
     * step.
     */
    public final RadioButton radioButtonChannelFemale;
    public final RadioButton radioButtonChannelMale;
    public final RadioButton radioButtonChannelOne;
    public final RadioButton radioButtonChannelTwo;
    public final NestedScrollView scrollView;
    public final TextView tvNovelKeywordsNum;

    /**
     * Parameters match the fields one to one by name. Swapping two of the same type, such as two
     * of the four icons, compiles but binds the wrong view.
     */
    public ActivityCharacterNameBinding(DataBindingComponent _bindingComponent, View _root,
            TextView btnCreate, TypeEditView edNovelKeywords, MyEditText edNovelSurname,
            AppCompatImageView ivChannelFemale, AppCompatImageView ivChannelMale,
            AppCompatImageView ivChannelOne, AppCompatImageView ivChannelTwo,
            AppCompatImageView ivDeleteNovelKeywords, RadioButton radioButtonChannelFemale,
            RadioButton radioButtonChannelMale, RadioButton radioButtonChannelOne,
            RadioButton radioButtonChannelTwo, NestedScrollView scrollView, TextView tvNovelKeywordsNum) {
        // No observed fields: no view is driven by an expression.
        super((Object) _bindingComponent, _root, 0);
        this.btnCreate = btnCreate;
        this.edNovelKeywords = edNovelKeywords;
        this.edNovelSurname = edNovelSurname;
        this.ivChannelFemale = ivChannelFemale;
        this.ivChannelMale = ivChannelMale;
        this.ivChannelOne = ivChannelOne;
        this.ivChannelTwo = ivChannelTwo;
        this.ivDeleteNovelKeywords = ivDeleteNovelKeywords;
        this.radioButtonChannelFemale = radioButtonChannelFemale;
        this.radioButtonChannelMale = radioButtonChannelMale;
        this.radioButtonChannelOne = radioButtonChannelOne;
        this.radioButtonChannelTwo = radioButtonChannelTwo;
        this.scrollView = scrollView;
        this.tvNovelKeywordsNum = tvNovelKeywordsNum;
    }
}
