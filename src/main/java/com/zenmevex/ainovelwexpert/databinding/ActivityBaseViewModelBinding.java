/*
 * Base type for the shared screen-frame binding, exposing one RelativeLayout; the 0 passed to
 * super means no observable fields are watched.
 */
package com.zenmevex.ainovelwexpert.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityBaseViewModelBinding extends ViewDataBinding {
  public final RelativeLayout baseLayout;

  public ActivityBaseViewModelBinding(DataBindingComponent _bindingComponent, View _root,
      RelativeLayout baseLayout) {
    super((Object) _bindingComponent, _root, 0);
    this.baseLayout = baseLayout;
  }
}
