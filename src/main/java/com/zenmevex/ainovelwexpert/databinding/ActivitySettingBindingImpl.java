/*
 * Binds the settings view model's logoutShown flag to the visibility of the logout button.
 * setViewModel and invalidateAll mark work in mDirtyFlags and request a rebind, and onFieldChange
 * marks it when the observed field changes. executeBindings then takes and clears the flags,
 * re-registers slot 0 on the current field and sets the button to VISIBLE or GONE. All flag access
 * is guarded by the instance lock.
 */
package com.zenmevex.ainovelwexpert.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmevex.ainovelwexpert.R;
import com.zenmevex.ainovelwexpert.viewModel.SettingActivityViewModel;

public class ActivitySettingBindingImpl extends ActivitySettingBinding {
    /**
     * Only the recycler view is mapped, at index 2; the logout button has no entry here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bits: 0x1 means viewModel.logoutShown changed, 0x2 means the view model was replaced, 0x4 means
     * invalidateAll. 0x8 and 0x10 only mark which visibility branch ran. Mask 0x7 covers the first
     * three.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    /**
     * Stores the model before raising 0x2, so the scheduled pass reads the new one.
     * notifyPropertyChanged(1) tells listeners that variable 1, the same id setVariable accepts,
     * has changed.
     */
    @Override
    public final void setViewModel(SettingActivityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Copies and clears the flags under the lock before any work. A change that arrives during
        // the pass raises fresh flags and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean viewModelLogoutShownGet = null;
        int viewModelLogoutShownViewVISIBLEViewGONE = 0;
        SettingActivityViewModel viewModel = mViewModel;
        ObservableField<Boolean> viewModelLogoutShown = null;
        boolean viewModelLogoutShownGetBoolean = false;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.logoutShown
                    viewModelLogoutShown = viewModel.logoutShown;
                }
                // Re-points listener slot 0 at the current logoutShown field. Passing null detaches the
                // listener from the previous field, so a replaced model stops driving this view.
                updateRegistration(0, viewModelLogoutShown);

                // A null model, a null field or a field holding null all reach safeUnbox as null,
                // which gives false, so the button ends up GONE. A field holding Boolean.TRUE
                // gives true and VISIBLE.
                if (viewModelLogoutShown != null) {
                    // read viewModel.logoutShown.get()
                    viewModelLogoutShownGet = viewModelLogoutShown.get();
                }

                // read safeUnbox(viewModel.logoutShown.get())
                viewModelLogoutShownGetBoolean = ViewDataBinding.safeUnbox(viewModelLogoutShownGet);
            if((dirtyFlags & 0x7L) != 0) {
                // These bits go only into the local copy, which ends with this call, so they never
                // affect a later pass.
                if(viewModelLogoutShownGetBoolean) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read safeUnbox(viewModel.logoutShown.get()) ? View.VISIBLE : View.GONE
                viewModelLogoutShownViewVISIBLEViewGONE = ((viewModelLogoutShownGetBoolean) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The logout button shows only when logoutShown holds true. Otherwise it is GONE and
            // takes no layout space.
            this.btnLoginOut.setVisibility(viewModelLogoutShownViewVISIBLEViewGONE);
        }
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

    /**
     * Sets 0x4, which lies inside the 0x7 mask, so the next pass recomputes visibility even when
     * neither the model nor its field changed.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 4;
        }
        requestRebind();
    }

    /**
     * Slot 0 is the only registered slot; any other id returns false and requests no rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLogoutShown((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * fieldId 0 is the whole-value change that ObservableField.set reports. It raises 0x1 and
     * returns true so the base class requests a rebind; other field ids are ignored.
     */
    private boolean onChangeViewModelLogoutShown(ObservableField<Boolean> ViewModelLogoutShown, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        if (1 == variableId) {
            setViewModel((SettingActivityViewModel) variable);
            return true;
        }
        return false;
    }

    public ActivitySettingBindingImpl(DataBindingComponent component, View view, TextView btnLoginOut, RecyclerView recyclerView) {
        super(component, view, btnLoginOut, recyclerView);
    }
}
