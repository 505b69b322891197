/*
 * Base binding that exposes only a root ConstraintLayout and holds no view model variable.
 */
package com.zenmevex.ainovelwexpert.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityLoginWechatBinding extends ViewDataBinding {

	public final ConstraintLayout rootLayout;

	public ActivityLoginWechatBinding(
			DataBindingComponent _bindingComponent,
			View _root,
			ConstraintLayout rootLayout
	) {
		// The 0 reserves no observable-field slots, since nothing here listens for field changes.
		super((Object) _bindingComponent, _root, 0);
		this.rootLayout = rootLayout;
	}
}
