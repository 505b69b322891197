package com.zenmevex.ainovelwexpert.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmevex.ainovelwexpert.viewModel.MineFragmentViewModel;

/**
 * Views of the mine tab, in the order the implementation passes them; each field is set once in the
 * constructor. The three tagged text views show the view model's user name, user id and VIP status.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {
    public final AppCompatImageView btnBecomeVip;
    public final AppCompatImageView ivBecomeVipTips;
    public final AppCompatImageView ivSuperVipLogo1;
    public final AppCompatImageView ivVipLogo1;
    public final AppCompatImageView ivVipStatus;
    public final RecyclerView rvMy;
    public final TextView tvRemainingChar;
    public final AppCompatImageView userAvatar;
    public final TextView tvUserId;
    public final TextView tvUserName;
    public final TextView tvVipStatus;

    public MineFragmentViewModel mViewModel;

    public FragmentMineBinding(DataBindingComponent _bindingComponent, View _root,
            AppCompatImageView btnBecomeVip, AppCompatImageView ivBecomeVipTips,
            AppCompatImageView ivSuperVipLogo1, AppCompatImageView ivVipLogo1, AppCompatImageView ivVipStatus,
            RecyclerView rvMy, TextView tvRemainingChar, AppCompatImageView userAvatar, TextView tvUserId,
            TextView tvUserName, TextView tvVipStatus) {
        // 3 observed fields, one per view model field the implementation registers.
        super((Object) _bindingComponent, _root, 3);
        this.btnBecomeVip = btnBecomeVip;
        this.ivBecomeVipTips = ivBecomeVipTips;
        this.ivSuperVipLogo1 = ivSuperVipLogo1;
        this.ivVipLogo1 = ivVipLogo1;
        this.ivVipStatus = ivVipStatus;
        this.rvMy = rvMy;
        this.tvRemainingChar = tvRemainingChar;
        this.userAvatar = userAvatar;
        this.tvUserId = tvUserId;
        this.tvUserName = tvUserName;
        this.tvVipStatus = tvVipStatus;
    }

    public abstract void setViewModel(MineFragmentViewModel viewModel);
}
