/*
 * Declares the abstract binding for the settings layout: a logout button, a list view and a
 * settings view model that the subclass applies to the button.
 */
package com.zenmevex.ainovelwexpert.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmevex.ainovelwexpert.viewModel.SettingActivityViewModel;

public abstract class ActivitySettingBinding extends ViewDataBinding {
    /**
     * Set only by the subclass's setViewModel. It may be null, and then the subclass binds the
     * logout button as GONE.
     */
    public SettingActivityViewModel mViewModel;
    public final TextView btnLoginOut;
    public final RecyclerView recyclerView;

    public ActivitySettingBinding(DataBindingComponent component, View view, TextView btnLoginOut, RecyclerView recyclerView) {
        // One observable slot. Slot 0 is taken by the view model's logoutShown field.
        super((Object) component, view, 1);
        this.btnLoginOut = btnLoginOut;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(SettingActivityViewModel settingActivityViewModel);
}
