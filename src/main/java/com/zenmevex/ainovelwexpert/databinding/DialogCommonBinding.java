/*
 * Implements ViewBinding without holding any view; getRoot always returns null.
 */
package com.zenmevex.ainovelwexpert.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class DialogCommonBinding implements ViewBinding {
  @Override
  public final View getRoot() {
    return null;
  }
}
