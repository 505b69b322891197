/*
 * Base binding for a layout with a bottom tab view, a ViewPager2 and a root ConstraintLayout. Each
 * is held in a final field that subclasses supply through the constructor.
 */
package com.zenmevex.ainovelwexpert.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenmevex.ainovelwexpert.widget.MainBottomTabView;

public abstract class ActivityMainBinding extends ViewDataBinding {

	public final MainBottomTabView bottomTabView;
	public final androidx.viewpager2.widget.ViewPager2 mainViewPager;
	public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

	public ActivityMainBinding(
			DataBindingComponent _bindingComponent,
			View _root,
			MainBottomTabView bottomTabView,
			androidx.viewpager2.widget.ViewPager2 mainViewPager,
			androidx.constraintlayout.widget.ConstraintLayout rootLayout
	) {
		// The 0 means no observable-field slots are reserved for this binding.
		super((Object) _bindingComponent, _root, 0);
		this.bottomTabView = bottomTabView;
		this.mainViewPager = mainViewPager;
		this.rootLayout = rootLayout;
	}
}
