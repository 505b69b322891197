/*
 * Base type of the about screen binding: it exposes the layout's one TextView and keeps the last
 * AboutActivityViewModel set, leaving setViewModel to subclasses.
 */
package com.zenmevex.ainovelwexpert.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenmevex.ainovelwexpert.viewModel.AboutActivityViewModel;

public abstract class ActivityAboutBinding extends ViewDataBinding {
  public final TextView textView;

  public AboutActivityViewModel mViewModel;

  public ActivityAboutBinding(DataBindingComponent _bindingComponent, View _root, TextView textView) {
    // The 1 is the number of observable-field slots this binding may watch.
    super((Object) _bindingComponent, _root, 1);
    this.textView = textView;
  }

  public abstract void setViewModel(AboutActivityViewModel viewModel);
}
