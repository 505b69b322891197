/*
 * Gives the membership page direct references to its views and ties the page to a
 * VipFragmentViewModel. A subclass builds it by passing the root view and each child view into the
 * constructor, which stores them in public final fields. The superclass is told to track three
 * observable fields, so changes in those fields can refresh the tagged views. The page code then
 * reaches any view through these fields, and attaches its view model with setViewModel, whose body
 * lives in the subclass.
 */
package com.zenmevex.ainovelwexpert.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmevex.ainovelwexpert.viewModel.VipFragmentViewModel;

/**
 * Views of the membership page, in the order the implementation passes them; each field is set once
 * in the constructor. The tagged views show the view model's agreement state, explain text and VIP
 * status.
 */
public abstract class FragmentVipBinding extends ViewDataBinding {
    public final LinearLayout aliPayLayout;
    public final View baseParent;
    public final TextView btnOpenVip;
    public final RelativeLayout charTabLayout;
    public final CheckBox agreementChecked;
    public final FrameLayout checkBoxLayout;
    public final CheckBox checkBoxNormalVip;
    public final CheckBox checkBoxSuperVip;
    public final View fixBackground;
    public final AppCompatImageView ivBack;
    public final AppCompatImageView ivCheckBoxNormalVip;
    /**
     * Declared as a LinearLayout, as is tvCheckBoxSuperVip, so casting either of them to an
     * ImageView or a TextView would fail at run time.
     */
    public final LinearLayout ivCheckBoxSuperVip;
    public final RecyclerView recyclerViewCharTypes;
    public final RecyclerView recyclerViewVipTypes;
    public final NestedScrollView scrollView;
    public final RelativeLayout superVipBackgroundLayout;
    public final TextView tvAliPay;
    public final LinearLayout tvCheckBoxSuperVip;
    public final TextView tShowExplain;
    public final TextView tvExplain;
    public final TextView tvTabChar;
    public final TextView tvTabVip;
    public final TextView tvTips;
    public final TextView tvVipProtocol;
    public final TextView tvWxPay;
    public final View viewTabChar;
    public final View viewTabVip;
    public final RelativeLayout vipBackgroundLayout;
    public final RelativeLayout vipTabLayout;
    public final TextView tvVipStatusText;
    public final LinearLayout wechatPayLayout;

    /**
     * Public and not final, and the constructor leaves it null, so anything that reads it before a
     * view model is stored gets null.
     */
    public VipFragmentViewModel mViewModel;

    /**
     * Every view must come in the exact parameter order. Swapping two views of the same type, for
     * instance two of the many TextViews, would still compile and would put the wrong view in each
     * field.
     */
    public FragmentVipBinding(DataBindingComponent _bindingComponent, View _root, LinearLayout aliPayLayout,
            View baseParent, TextView btnOpenVip, RelativeLayout charTabLayout, CheckBox agreementChecked,
            FrameLayout checkBoxLayout, CheckBox checkBoxNormalVip, CheckBox checkBoxSuperVip,
            View fixBackground, AppCompatImageView ivBack, AppCompatImageView ivCheckBoxNormalVip,
            LinearLayout ivCheckBoxSuperVip, RecyclerView recyclerViewCharTypes,
            RecyclerView recyclerViewVipTypes, NestedScrollView scrollView,
            RelativeLayout superVipBackgroundLayout, TextView tvAliPay, LinearLayout tvCheckBoxSuperVip,
            TextView tShowExplain, TextView tvExplain, TextView tvTabChar, TextView tvTabVip, TextView tvTips,
            TextView tvVipProtocol, TextView tvWxPay, View viewTabChar, View viewTabVip,
            RelativeLayout vipBackgroundLayout, RelativeLayout vipTabLayout, TextView tvVipStatusText,
            LinearLayout wechatPayLayout) {
        // 3 observed fields, one per view model field the implementation registers.
        super((Object) _bindingComponent, _root, 3);
        // Each view is stored as given with no null check, so a null argument stays null in its
        // field and callers would fail on first use.
        this.aliPayLayout = aliPayLayout;
        this.baseParent = baseParent;
        this.btnOpenVip = btnOpenVip;
        this.charTabLayout = charTabLayout;
        this.agreementChecked = agreementChecked;
        this.checkBoxLayout = checkBoxLayout;
        this.checkBoxNormalVip = checkBoxNormalVip;
        this.checkBoxSuperVip = checkBoxSuperVip;
        this.fixBackground = fixBackground;
        this.ivBack = ivBack;
        this.ivCheckBoxNormalVip = ivCheckBoxNormalVip;
        this.ivCheckBoxSuperVip = ivCheckBoxSuperVip;
        this.recyclerViewCharTypes = recyclerViewCharTypes;
        this.recyclerViewVipTypes = recyclerViewVipTypes;
        this.scrollView = scrollView;
        this.superVipBackgroundLayout = superVipBackgroundLayout;
        this.tvAliPay = tvAliPay;
        this.tvCheckBoxSuperVip = tvCheckBoxSuperVip;
        this.tShowExplain = tShowExplain;
        this.tvExplain = tvExplain;
        this.tvTabChar = tvTabChar;
        this.tvTabVip = tvTabVip;
        this.tvTips = tvTips;
        this.tvVipProtocol = tvVipProtocol;
        this.tvWxPay = tvWxPay;
        this.viewTabChar = viewTabChar;
        this.viewTabVip = viewTabVip;
        this.vipBackgroundLayout = vipBackgroundLayout;
        this.vipTabLayout = vipTabLayout;
        this.tvVipStatusText = tvVipStatusText;
        this.wechatPayLayout = wechatPayLayout;
    }

    /**
     * Abstract here, so what setting a view model does, including whether mViewModel is updated,
     * is defined entirely by the subclass.
     */
    public abstract void setViewModel(VipFragmentViewModel viewModel);
}
