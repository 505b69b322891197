/*
 * Keeps one TextView in step with the view model's contactType observable string. setViewModel and
 * field-change callbacks set bits in mDirtyFlags and request a rebind. executeBindings then takes
 * and clears those bits under a lock, re-reads contactType, re-registers its listener on slot 0
 * and writes the string into tvContactType. The bits are 0x1 for a field change, 0x2 for a
 * replaced view model and 0x4 for invalidate all.
 */
package com.zenmevex.ainovelwexpert.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.zenmevex.ainovelwexpert.R;

public class ActivityContactServiceBindingImpl extends ActivityContactServiceBinding {

	public static final android.util.SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new android.util.SparseIntArray();
		sViewsWithIds.put(R.id.tv_contact_type, 2);
		sViewsWithIds.put(R.id.iv_qq, 3);
	}

	public ActivityContactServiceBindingImpl(DataBindingComponent bindingComponent, View root, TextView tvContactType) {
		super(bindingComponent, root, tvContactType);
	}

	@Override
	public final void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 0x4L;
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
		if (1 == variableId) {
			// A non-null object that is not a ContactActivityViewModel makes this cast throw.
			setViewModel((com.zenmevex.ainovelwexpert.viewModel.ContactActivityViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public final void setViewModel(com.zenmevex.ainovelwexpert.viewModel.ContactActivityViewModel ViewModel) {
		// The field is written before the dirty bit is set, so the rebind that follows reads the
		// new model.
		this.mViewModel = ViewModel;
		synchronized(this) {
			mDirtyFlags |= 0x2L;
		}
		// Id 1 is the same variable id that setVariable routes to this method.
		notifyPropertyChanged(1);
		super.requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				// Slot 0 is the contactType field registered in executeBindings, so this cast
				// holds as long as that slot only ever receives an ObservableField<String>.
				return onChangeViewModelContactType((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
		}
		return false;
	}
	private boolean onChangeViewModelContactType(androidx.databinding.ObservableField<java.lang.String> ViewModelContactType, int fieldId) {
		// ObservableField reports field id 0 when its value is set. Only that id marks bit 0x1 and
		// returns true to ask for a rebind.
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// Copying and clearing the flags in one locked step means a change that arrives during
			// the pass sets fresh bits for another pass instead of being lost.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		java.lang.String viewModelContactTypeGet = null;
		com.zenmevex.ainovelwexpert.viewModel.ContactActivityViewModel viewModel = mViewModel;
		androidx.databinding.ObservableField<java.lang.String> viewModelContactType = null;

		// 0x7 covers all three bits. For example, a lone 0x1 from a new contact type still
		// re-reads the field and resets the text.
		if ((dirtyFlags & 0x7L) != 0) {

				if (viewModel != null) {
					// read viewModel.contactType
					viewModelContactType = viewModel.contactType;
				}
				// Passing null here drops any listener left on an earlier model's field, so that
				// model can no longer mark this binding dirty.
				updateRegistration(0, viewModelContactType);

				if (viewModelContactType != null) {
					// read viewModel.contactType.get()
					viewModelContactTypeGet = viewModelContactType.get();
				}
		}
		if ((dirtyFlags & 0x7L) != 0) {
			// A null view model or field leaves the value null, which makes the TextView show
			// empty text.
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContactType, viewModelContactTypeGet);
		}
	}
	// dirty flag
	public long mDirtyFlags;
	/* flag mapping
        flag 0 (0x1L): viewModel.contactType
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
