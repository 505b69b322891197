/*
 * Base binding that exposes one TextView and holds a ContactActivityViewModel, which subclasses
 * set through setViewModel.
 */
package com.zenmevex.ainovelwexpert.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenmevex.ainovelwexpert.viewModel.ContactActivityViewModel;

public abstract class ActivityContactServiceBinding extends ViewDataBinding {

	public final TextView tvContactType;

	public ContactActivityViewModel mViewModel;

	public ActivityContactServiceBinding(
			DataBindingComponent _bindingComponent,
			View _root,
			TextView tvContactType
	) {
		// The 1 reserves one observable-field slot in the base class, matching slot 0 used by the
		// subclass.
		super((Object) _bindingComponent, _root, 1);
		this.tvContactType = tvContactType;
	}

	public abstract void setViewModel(
			ContactActivityViewModel viewModel
	);
}
