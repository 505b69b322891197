/*
 * Binds a login form so that a check box follows viewModel.agreed and two edit fields follow
 * viewModel.phone and viewModel.code. Each of these is an ObservableField registered on its own
 * slot: 0, 1 and 2. Field changes and setViewModel set bits in mDirtyFlags. executeBindings clears
 * the bits and updates only the views whose bits were set. The listener fields are wired in only
 * on an invalidate-all pass. The bits are 0x1 agreed, 0x2 phone, 0x4 code, 0x8 view model and 0x10
 * invalidate all.
 */
package com.zenmevex.ainovelwexpert.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.zenmevex.ainovelwexpert.R;

import listener.OnClickListenerImpl;

public class ActivityLoginCodeBindingImpl extends ActivityLoginCodeBinding  {

	/**
	 * Maps view ids to binding indexes 4 through 25. Indexes below 4 are not listed here.
	 */
	public static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.textView30, 4);
		sViewsWithIds.put(R.id.textView29, 5);
		sViewsWithIds.put(R.id.view10, 6);
		sViewsWithIds.put(R.id.view11, 7);
		sViewsWithIds.put(R.id.tv_getcode, 8);
		sViewsWithIds.put(R.id.imageView61, 9);
		sViewsWithIds.put(R.id.imageView55, 10);
		sViewsWithIds.put(R.id.textView31, 11);
		sViewsWithIds.put(R.id.view_login_click, 12);
		sViewsWithIds.put(R.id.btn_login, 13);
		sViewsWithIds.put(R.id.image_wechat, 14);
		sViewsWithIds.put(R.id.tv_other_login, 15);
		sViewsWithIds.put(R.id.view12, 16);
		sViewsWithIds.put(R.id.view13, 17);
		sViewsWithIds.put(R.id.ivLeftBtnIcon, 18);
		sViewsWithIds.put(R.id.imageView11, 19);
		sViewsWithIds.put(R.id.tvLeftBtmText, 20);
		sViewsWithIds.put(R.id.tvRightBtmText, 21);
		sViewsWithIds.put(R.id.view_wechat_login_click, 22);
		sViewsWithIds.put(R.id.view_phone_login_click, 23);
		sViewsWithIds.put(R.id.group_wechat, 24);
		sViewsWithIds.put(R.id.group_normal, 25);
	}
	/**
	 * These three are passed into the inverse-binding listener slots of the check box and the two
	 * edit fields. They are read only when bit 0x10 is set, so a listener assigned later takes
	 * effect only after the next invalidateAll.
	 */
	public OnClickListenerImpl mCheckedListener;
	public OnClickListenerImpl mPhoneTextListener;
	public OnClickListenerImpl mCodeTextListener;

	public ActivityLoginCodeBindingImpl(DataBindingComponent bindingComponent, View root, TextView textView,
			CheckBox checkBox, ConstraintLayout constraintLayout, AppCompatEditText etPhone,
			AppCompatEditText etCode, AppCompatImageView imageView, TextView firstTextView,
			TextView secondTextView, TextView thirdTextView, TextView fourthTextView, View clickView) {
		super(bindingComponent, root, textView, checkBox, constraintLayout, etPhone, etCode, imageView,
				firstTextView, secondTextView, thirdTextView, fourthTextView, clickView);
	}

	@Override
	public final void invalidateAll() {
		synchronized(this) {
				// Every mask in executeBindings includes 0x10, so this refreshes all three views
				// and also rewires the listeners.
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
		// This binding takes its view model under variable id 2, and any other id returns false.
		if (2 == variableId) {
			setViewModel((com.zenmevex.ainovelwexpert.viewModel.LoginActivityViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public final void setViewModel(com.zenmevex.ainovelwexpert.viewModel.LoginActivityViewModel ViewModel) {
		this.mViewModel = ViewModel;
		synchronized(this) {
			// 0x8 appears in the agreed, phone and code masks, so a new view model re-reads all
			// three fields and re-registers their listeners.
			mDirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(2);
		super.requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// The local field id is the slot number given to updateRegistration, and it selects both
		// the handler and the dirty bit it sets.
		switch (localFieldId) {
			case 0 :
				return onChangeViewModelAgreed((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
			case 1 :
				return onChangeViewModelPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
			case 2 :
				return onChangeViewModelCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
		}
		return false;
	}
	private boolean onChangeViewModelAgreed(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelAgreed, int fieldId) {
		// Only field id 0, which ObservableField reports when its value is set, counts as a
		// change.
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelPhone(androidx.databinding.ObservableField<java.lang.String> ViewModelPhone, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelCode(androidx.databinding.ObservableField<java.lang.String> ViewModelCode, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// Snapshot and reset happen together under the lock, so bits set during this pass
			// start a new pass rather than being cleared.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		java.lang.Boolean viewModelAgreedGet = null;
		boolean viewModelAgreedGetBoolean = false;
		java.lang.String viewModelPhoneGet = null;
		java.lang.String viewModelCodeGet = null;
		androidx.databinding.ObservableField<java.lang.Boolean> viewModelAgreed = null;
		com.zenmevex.ainovelwexpert.viewModel.LoginActivityViewModel viewModel = mViewModel;
		androidx.databinding.ObservableField<java.lang.String> viewModelPhone = null;
		androidx.databinding.ObservableField<java.lang.String> viewModelCode = null;

		// 0x1f is the union of all five bits, so this block runs whenever anything is dirty.
		if ((dirtyFlags & 0x1fL) != 0) {


			// 0x19 is 0x10 | 0x8 | 0x1, meaning invalidate all, a new view model or an agreed
			// change. A change of phone alone (0x2) skips this block and leaves the check box
			// untouched.
			if ((dirtyFlags & 0x19L) != 0) {



					if (viewModel != null) {
						// read viewModel.agreed
						viewModelAgreed = viewModel.agreed;
					}
					updateRegistration(0, viewModelAgreed);


					// A missing field or a null Boolean ends up as false through safeUnbox, so the
					// check box is cleared rather than unboxing null.
					if (viewModelAgreed != null) {
						// read viewModel.agreed.get()
						viewModelAgreedGet = viewModelAgreed.get();
					}


					// read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.agreed.get())
					viewModelAgreedGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAgreedGet);
			}
			// 0x1a is 0x10 | 0x8 | 0x2, so only invalidate all, a new view model or a phone change
			// reach here.
			if ((dirtyFlags & 0x1aL) != 0) {



					if (viewModel != null) {
						// read viewModel.phone
						viewModelPhone = viewModel.phone;
					}
					updateRegistration(1, viewModelPhone);


					if (viewModelPhone != null) {
						// read viewModel.phone.get()
						viewModelPhoneGet = viewModelPhone.get();
					}
			}
			// 0x1c is 0x10 | 0x8 | 0x4, the same pattern for the code field.
			if ((dirtyFlags & 0x1cL) != 0) {



					if (viewModel != null) {
						// read viewModel.code
						viewModelCode = viewModel.code;
					}
					updateRegistration(2, viewModelCode);


					if (viewModelCode != null) {
						// read viewModel.code.get()
						viewModelCodeGet = viewModelCode.get();
					}
			}
		}
		// Uses the same mask as the read above, so the value is only pushed when it was actually
		// computed this pass.
		if ((dirtyFlags & 0x19L) != 0) {
			androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, viewModelAgreedGetBoolean);
		}
		// Only the invalidate-all bit reaches here, so the listeners are attached on the first
		// pass and whenever invalidateAll is called again.
		if ((dirtyFlags & 0x10L) != 0) {
			androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, mCheckedListener);
			androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mPhoneTextListener);
			androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mCodeTextListener);
		}
		// TextViewBindingAdapter.setText returns early when the new text matches what the field
		// already shows, so writing back an unchanged value leaves the field alone.
		if ((dirtyFlags & 0x1aL) != 0) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, viewModelPhoneGet);
		}
		if ((dirtyFlags & 0x1cL) != 0) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCode, viewModelCodeGet);
		}
	}
	// dirty flag
	public long mDirtyFlags;
	/* flag mapping
        flag 0 (0x1L): viewModel.agreed
        flag 1 (0x2L): viewModel.phone
        flag 2 (0x4L): viewModel.code
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
