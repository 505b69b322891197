/*
 * Abstract binding base with no view fields; it forwards the component, root and local field count
 * to ViewDataBinding.
 */
package com.zenmevex.ainovelwexpert.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentBaseViewModelBinding extends ViewDataBinding {
  public FragmentBaseViewModelBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
