/*
 * Implements the ViewBinding interface through its single getRoot method.
 */
package com.zenmevex.ainovelwexpert.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ActivityLoginPhoneBinding implements ViewBinding {

	@Override
	public final View getRoot() {
		return null;
	}
}
