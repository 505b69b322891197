/*
 * Binds the profile fragment's user name, user id and VIP status TextViews to three
 * ObservableField strings on MineFragmentViewModel. Setting the view model, a field notification
 * or invalidateAll each set a bit in mDirtyFlags and schedule a rebind. executeBindings then
 * snapshots and clears the bits, re-registers listeners only for fields whose mask matches, reads
 * their values and writes the matching TextViews. The local field ids 0, 1 and 2 passed to
 * updateRegistration are the same ids onFieldChange switches on.
 */
package com.zenmevex.ainovelwexpert.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmevex.ainovelwexpert.BR;
import com.zenmevex.ainovelwexpert.R;

@SuppressWarnings("unchecked")
public class FragmentMineBindingImpl extends FragmentMineBinding  {

    /**
     * Holds each listed R.id view id against a slot number from 4 to 12.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.user_avatar, 4);
        sViewsWithIds.put(R.id.iv_super_vip_logo1, 5);
        sViewsWithIds.put(R.id.iv_vip_logo1, 6);
        sViewsWithIds.put(R.id.iv_vip_status, 7);
        sViewsWithIds.put(R.id.tv_remaining_char, 8);
        sViewsWithIds.put(R.id.vip_tips_layout, 9);
        sViewsWithIds.put(R.id.iv_become_vip_tips, 10);
        sViewsWithIds.put(R.id.btn_become_vip, 11);
        sViewsWithIds.put(R.id.rvMy, 12);
    }

    public FragmentMineBindingImpl(DataBindingComponent bindingComponent, View root, AppCompatImageView btnBecomeVip,
            AppCompatImageView ivBecomeVipTips, AppCompatImageView ivSuperVipLogo, AppCompatImageView ivVipLogo,
            AppCompatImageView ivVipStatus, RecyclerView rvMy, TextView tvRemainingChar, AppCompatImageView userAvatar,
            TextView tvUserId, TextView tvUserName, TextView tvVipStatus) {
        super(bindingComponent, root, btnBecomeVip, ivBecomeVipTips, ivSuperVipLogo, ivVipLogo, ivVipStatus, rvMy,
                tvRemainingChar, userAvatar, tvUserId, tvUserName, tvVipStatus);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of all three masks in executeBindings, so after this every field is
                // re-registered and every TextView rewritten.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 1 goes through setViewModel so the dirty bit and the rebind follow; other
        // ids return false.
        if (1 == variableId) {
            setViewModel((com.zenmevex.ainovelwexpert.viewModel.MineFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(com.zenmevex.ainovelwexpert.viewModel.MineFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in all three field masks, so swapping the view model re-reads all three
            // fields and moves the listeners onto the new model's observables.
            mDirtyFlags |= 0x8L;
        }
        // Tells observers of this binding that variable 1 changed, then schedules executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 user name, 1 user id, 2 VIP
        // status; the return value says whether a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUserName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelUserId((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelVipStatusText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUserName(androidx.databinding.ObservableField<java.lang.String> ViewModelUserName, int fieldId) {
        switch (fieldId) {
            // Only a whole-field notification marks bit 0x1; any other fieldId returns false and
            // leaves the flags unchanged.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelUserId(androidx.databinding.ObservableField<java.lang.String> ViewModelUserId, int fieldId) {
        switch (fieldId) {
            // Same rule as the user name handler, marking bit 0x2.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelVipStatusText(androidx.databinding.ObservableField<java.lang.String> ViewModelVipStatusText, int fieldId) {
        switch (fieldId) {
            // Same rule as the user name handler, marking bit 0x4.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change arriving during this pass sets fresh
            // bits and triggers another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelUserNameGet = null;
        com.zenmevex.ainovelwexpert.viewModel.MineFragmentViewModel viewModel = mViewModel;
        java.lang.String viewModelVipStatusTextGet = null;
        java.lang.String viewModelUserIdGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUserName = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUserId = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelVipStatusText = null;

        // 0x1f is the union of all five bits; with none set, nothing is read.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 = invalidate 0x10 | view model 0x8 | user name 0x1. Example: a user id change
            // sets only 0x2, so this block is skipped and the user name listener stays as it was.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        viewModelUserName = viewModel.userNameText;
                    }
                    // Runs even when the view model is null, so a null field drops the old
                    // registration and the name text ends up null.
                    updateRegistration(0, viewModelUserName);

                if (viewModelUserName != null) {
                    viewModelUserNameGet = viewModelUserName.get();
                }
            }
            // 0x1a = 0x10 | 0x8 | user id 0x2.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        viewModelUserId = viewModel.userIdText;
                    }
                    updateRegistration(1, viewModelUserId);

                if (viewModelUserId != null) {
                    viewModelUserIdGet = viewModelUserId.get();
                }
            }
            // 0x1c = 0x10 | 0x8 | VIP status 0x4.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        viewModelVipStatusText = viewModel.vipStatusText;
                    }
                    updateRegistration(2, viewModelVipStatusText);

                if (viewModelVipStatusText != null) {
                    viewModelVipStatusTextGet = viewModelVipStatusText.get();
                }
            }
        }
        // Writes reuse the read masks, so each TextView is set only when its value was just read;
        // a null view model or field gives null text.
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserId, viewModelUserIdGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, viewModelUserNameGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVipStatus, viewModelVipStatusTextGet);
        }
    }
    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): viewModel.userName
        flag 1 (0x2L): viewModel.userId
        flag 2 (0x4L): viewModel.vipStatusText
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidateAll
        flag mapping end*/
}
