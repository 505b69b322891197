package com.zenmevex.ainovelwexpert.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenmevex.ainovelwexpert.viewModel.LoginActivityViewModel;

/**
 * Views of the phone code login screen, in the order the implementation passes them; each field is
 * set once in the constructor. The tagged check box and the two edit texts follow viewModel.agreed,
 * phone and code both ways.
 */
public abstract class ActivityLoginCodeBinding extends ViewDataBinding {
    public final TextView btnLogin;
    public final CheckBox checkBox;
    public final ConstraintLayout rootLayout;
    public final AppCompatEditText etPhone;
    public final AppCompatEditText etCode;
    public final AppCompatImageView ivLeftBtnIcon;
    public final TextView textView31;
    public final TextView tvGetcode;
    public final TextView tvLeftBtmText;
    public final TextView tvRightBtmText;
    public final View viewLoginClick;

    public LoginActivityViewModel mViewModel;

    public ActivityLoginCodeBinding(DataBindingComponent _bindingComponent, View _root, TextView btnLogin,
            CheckBox checkBox, ConstraintLayout rootLayout, AppCompatEditText etPhone,
            AppCompatEditText etCode, AppCompatImageView ivLeftBtnIcon, TextView textView31,
            TextView tvGetcode, TextView tvLeftBtmText, TextView tvRightBtmText, View viewLoginClick) {
        // 3 observed fields, one per view model field the implementation registers.
        super((Object) _bindingComponent, _root, 3);
        this.btnLogin = btnLogin;
        this.checkBox = checkBox;
        this.rootLayout = rootLayout;
        this.etPhone = etPhone;
        this.etCode = etCode;
        this.ivLeftBtnIcon = ivLeftBtnIcon;
        this.textView31 = textView31;
        this.tvGetcode = tvGetcode;
        this.tvLeftBtmText = tvLeftBtmText;
        this.tvRightBtmText = tvRightBtmText;
        this.viewLoginClick = viewLoginClick;
    }

    public abstract void setViewModel(LoginActivityViewModel viewModel);
}
