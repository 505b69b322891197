/*
 * Provides the binding lifecycle for the three-view layout of its base class, with no expressions
 * reading view model data. mDirtyFlags holds only the invalidate-all bit 0x2, and executeBindings
 * clears it without changing any view.
 */
package com.zenmevex.ainovelwexpert.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.zenmevex.ainovelwexpert.R;
import com.zenmevex.ainovelwexpert.widget.MainBottomTabView;

public class ActivityMainBindingImpl extends ActivityMainBinding {

	/**
	 * Maps the pager and tab view ids to indexes 1 and 2, with index 0 being the root layout.
	 */
	public static final android.util.SparseIntArray sViewsWithIds;

	public long mDirtyFlags;

	static {
		sViewsWithIds = new android.util.SparseIntArray();
		sViewsWithIds.put(R.id.mainViewPager, 1);
		sViewsWithIds.put(R.id.bottom_tab_view, 2);
	}

	public ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, MainBottomTabView bottomTabView,
			ViewPager2 mainViewPager, ConstraintLayout rootLayout) {
		super(bindingComponent, root, bottomTabView, mainViewPager, rootLayout);
	}

	@Override
	public final void invalidateAll() {
		synchronized(this) {
				// 0x2 is the invalidate-all bit, and hasPendingBindings reports true until
				// executeBindings resets the flags.
				mDirtyFlags = 0x2L;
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
		// Only variable id 1 is accepted, and a non-null value that is not a MainViewModel makes
		// the cast throw.
		if (1 == variableId) {
			com.zenmevex.ainovelwexpert.viewModel.MainViewModel viewModel = (com.zenmevex.ainovelwexpert.viewModel.MainViewModel) variable;
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No observable fields are registered, so no field change marks this binding dirty.
		return false;
	}

	@Override
	public final void executeBindings() {
		synchronized(this) {
			mDirtyFlags = 0;
		}
	}
}
