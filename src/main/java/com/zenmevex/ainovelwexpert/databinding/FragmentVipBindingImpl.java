/*
 * Binds the VIP purchase fragment's agreement checkbox, two explanation TextViews and a VIP status
 * TextView to three ObservableFields on VipFragmentViewModel. Bits in mDirtyFlags record what
 * changed: one per field, one for a new view model and one for a full invalidate. executeBindings
 * snapshots and clears those bits, re-registers and reads only the fields whose mask matches, then
 * pushes values to the views under the same masks. Local field ids 0, 1 and 2 given to
 * updateRegistration are the ids onFieldChange dispatches on.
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

import com.zenmevex.ainovelwexpert.BR;
import com.zenmevex.ainovelwexpert.R;

import app.util.SystemInfoHelper;

@SuppressWarnings("unchecked")
public class FragmentVipBindingImpl extends FragmentVipBinding  {

    /**
     * Holds each listed R.id view id against a slot number from 5 to 44.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 5);
        sViewsWithIds.put(R.id.vip_background_layout, 6);
        sViewsWithIds.put(R.id.vip_top_background, 7);
        sViewsWithIds.put(R.id.vip_banner, 8);
        sViewsWithIds.put(R.id.tv_vip_title, 9);
        sViewsWithIds.put(R.id.title_layout, 10);
        sViewsWithIds.put(R.id.vip_tab_layout, 11);
        sViewsWithIds.put(R.id.tv_tab_vip, 12);
        sViewsWithIds.put(R.id.view_tab_vip, 13);
        sViewsWithIds.put(R.id.char_tab_layout, 14);
        sViewsWithIds.put(R.id.tv_tab_char, 15);
        sViewsWithIds.put(R.id.view_tab_char, 16);
        sViewsWithIds.put(R.id.recyclerView_vip_types, 17);
        sViewsWithIds.put(R.id.recyclerView_char_types, 18);
        sViewsWithIds.put(R.id.tv_tips, 19);
        sViewsWithIds.put(R.id.ll_space1, 20);
        sViewsWithIds.put(R.id.iv_vip_logo1, 21);
        sViewsWithIds.put(R.id.ll_space2, 22);
        sViewsWithIds.put(R.id.super_vip_background_layout, 23);
        sViewsWithIds.put(R.id.iv_super_vip_logo1, 24);
        sViewsWithIds.put(R.id.iv_super_vip_logo2_title, 25);
        sViewsWithIds.put(R.id.base_parent, 26);
        sViewsWithIds.put(R.id.fix_background, 27);
        sViewsWithIds.put(R.id.iv_back, 28);
        sViewsWithIds.put(R.id.vip_type_layout, 29);
        sViewsWithIds.put(R.id.checkBox_normal_vip, 30);
        sViewsWithIds.put(R.id.iv_checkBox_normal_vip, 31);
        sViewsWithIds.put(R.id.checkBox_super_vip, 32);
        sViewsWithIds.put(R.id.tv_checkBox_super_vip, 33);
        sViewsWithIds.put(R.id.tv_super_vip, 34);
        sViewsWithIds.put(R.id.iv_checkBox_super_vip, 35);
        sViewsWithIds.put(R.id.view_fix_space, 36);
        sViewsWithIds.put(R.id.llBottom, 37);
        sViewsWithIds.put(R.id.wechat_pay_layout, 38);
        sViewsWithIds.put(R.id.tv_wx_pay, 39);
        sViewsWithIds.put(R.id.ali_pay_layout, 40);
        sViewsWithIds.put(R.id.tv_ali_pay, 41);
        sViewsWithIds.put(R.id.btn_open_vip, 42);
        sViewsWithIds.put(R.id.checkBoxLayout, 43);
        sViewsWithIds.put(R.id.tv_vip_protocol, 44);
    }
    // inverse listener for the checked state of agreementChecked
    public SystemInfoHelper mSystemInfoHelper;

    public FragmentVipBindingImpl(DataBindingComponent bindingComponent, View root, LinearLayout aliPayLayout,
            View baseParent, TextView btnOpenVip, RelativeLayout charTabLayout, CheckBox agreementChecked,
            FrameLayout checkBoxLayout, CheckBox checkBoxNormalVip, CheckBox checkBoxSuperVip, View fixBackground,
            AppCompatImageView ivBack, AppCompatImageView ivVipLogo, LinearLayout llBottom,
            RecyclerView recyclerViewCharTypes, RecyclerView recyclerViewVipTypes, NestedScrollView scrollView,
            RelativeLayout superVipBackgroundLayout, TextView tvAliPay, LinearLayout titleLayout,
            TextView tShowExplain, TextView tvExplain, TextView tvSuperVip, TextView tvTabChar, TextView tvTabVip,
            TextView tvVipProtocol, TextView tvWxPay, View viewTabChar, View viewTabVip, RelativeLayout vipTabLayout,
            RelativeLayout wechatPayLayout, TextView tvVipStatusText, LinearLayout vipTypeLayout) {
        super(bindingComponent, root, aliPayLayout, baseParent, btnOpenVip, charTabLayout, agreementChecked,
                checkBoxLayout, checkBoxNormalVip, checkBoxSuperVip, fixBackground, ivBack, ivVipLogo, llBottom,
                recyclerViewCharTypes, recyclerViewVipTypes, scrollView, superVipBackgroundLayout, tvAliPay,
                titleLayout, tShowExplain, tvExplain, tvSuperVip, tvTabChar, tvTabVip, tvVipProtocol, tvWxPay,
                viewTabChar, viewTabVip, vipTabLayout, wechatPayLayout, tvVipStatusText, vipTypeLayout);
    }

    /**
     * 0x10 is in every mask and alone gates the checkbox listener setup, so this is the only path
     * that attaches mSystemInfoHelper.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with the invalidate bit; as 0x10 is in every mask,
                // each field is re-read and each bound view rewritten on the next pass.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit that executeBindings has not yet cleared means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 1 is applied, through setViewModel so the dirty bit and the rebind follow; other
        // ids return false.
        if (1 == variableId) {
            setViewModel((com.zenmevex.ainovelwexpert.viewModel.VipFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(com.zenmevex.ainovelwexpert.viewModel.VipFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 matches the 0x19, 0x1a and 0x1c masks, so a new view model re-reads and
            // re-registers all three fields against its own observables.
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers of this binding that variable 1 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatch by the slot passed to updateRegistration: 0 agreement shown, 1 explanation
        // text, 2 VIP status; returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAgreementShown((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelExplainText((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 2 :
                return onChangeViewModelVipStatusText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAgreementShown(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelAgreementShown, int fieldId) {
        switch (fieldId) {
            // Only a whole-field notification sets 0x1; other fieldIds return false and change
            // nothing.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelExplainText(androidx.databinding.ObservableField<java.lang.CharSequence> ViewModelExplainText, int fieldId) {
        switch (fieldId) {
            // Same rule as the agreement handler, marking bit 0x2 for the explanation text.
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
            // Same rule as the agreement handler, marking bit 0x4 for the VIP status text.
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
            // Take and clear the bits under the lock, so changes made during this pass set new
            // bits and schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence viewModelExplainTextGet = null;
        com.zenmevex.ainovelwexpert.viewModel.VipFragmentViewModel viewModel = mViewModel;
        // Stays false, and the checkbox receives false, when the view model or its field is null.
        boolean viewModelAgreementShownGet = false;
        java.lang.String viewModelVipStatusTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelVipStatusText = null;
        androidx.databinding.ObservableField<java.lang.CharSequence> viewModelExplainText = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelAgreementShown = null;

        // 0x1f covers all five bits; if none is set the reads are skipped, and the write blocks
        // below, testing subsets of the same bits, do nothing either.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 = invalidate 0x10 | view model 0x8 | agreement 0x1. Example: an explanation
            // text change sets only 0x2, so this block is skipped and the checkbox is not
            // rewritten.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.agreementShown
                        viewModelAgreementShown = viewModel.agreementShown;
                    }
                    // Called even with a null field, so the listener on a previous view model's
                    // observable is dropped.
                    updateRegistration(0, viewModelAgreementShown);

                // safeUnbox turns a null Boolean held in the field into false instead of failing
                // on unboxing.
                if (viewModelAgreementShown != null) {
                    // read viewModel.agreementShown.get()
                    viewModelAgreementShownGet = ViewDataBinding.safeUnbox(viewModelAgreementShown.get());
                }
            }
            // 0x1a = 0x10 | 0x8 | explanation 0x2.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.explainText
                        viewModelExplainText = viewModel.explainText;
                    }
                    updateRegistration(1, viewModelExplainText);

                if (viewModelExplainText != null) {
                    // read viewModel.explainText.get()
                    viewModelExplainTextGet = viewModelExplainText.get();
                }
            }
            // 0x1c = 0x10 | 0x8 | VIP status 0x4.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.vipStatusText
                        viewModelVipStatusText = viewModel.vipStatusText;
                    }
                    updateRegistration(2, viewModelVipStatusText);

                if (viewModelVipStatusText != null) {
                    // read viewModel.vipStatusText.get()
                    viewModelVipStatusTextGet = viewModelVipStatusText.get();
                }
            }
        }
        // Each write uses the same mask as its read, so a view is set only from a value read in
        // this pass.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.agreementChecked, viewModelAgreementShownGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The second argument is null, so no plain checked-change listener is set alongside
            // mSystemInfoHelper.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.agreementChecked, null, mSystemInfoHelper);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Both explanation TextViews receive the same text; a null view model or field clears
            // both.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tShowExplain, viewModelExplainTextGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvExplain, viewModelExplainTextGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Gets null text when the view model or its VIP status field is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVipStatusText, viewModelVipStatusTextGet);
        }
    }
    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): viewModel.agreementShown
        flag 1 (0x2L): viewModel.explainText
        flag 2 (0x4L): viewModel.vipStatusText
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
