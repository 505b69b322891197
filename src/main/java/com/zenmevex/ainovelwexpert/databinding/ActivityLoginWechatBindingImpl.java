/*
 * Maps 27 view ids to binding indexes and provides the data binding lifecycle for a layout with no
 * variables and no observable fields. Its only state is mDirtyFlags, where bit 0x1 means
 * invalidate all. invalidateAll sets that bit and requests a rebind, hasPendingBindings reports
 * it, and executeBindings clears it without touching any view.
 */
package com.zenmevex.ainovelwexpert.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.zenmevex.ainovelwexpert.R;

public class ActivityLoginWechatBindingImpl extends ActivityLoginWechatBinding {

	/**
	 * Indexes start at 1 because the data binding library keeps index 0 for the root view.
	 */
	public static final android.util.SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new android.util.SparseIntArray();
		sViewsWithIds.put(R.id.textView30, 1);
		sViewsWithIds.put(R.id.textView29, 2);
		sViewsWithIds.put(R.id.et_login_phone, 3);
		sViewsWithIds.put(R.id.view10, 4);
		sViewsWithIds.put(R.id.et_login_identify_code, 5);
		sViewsWithIds.put(R.id.view11, 6);
		sViewsWithIds.put(R.id.tv_getcode, 7);
		sViewsWithIds.put(R.id.imageView61, 8);
		sViewsWithIds.put(R.id.imageView55, 9);
		sViewsWithIds.put(R.id.checkBox, 10);
		sViewsWithIds.put(R.id.textView31, 11);
		sViewsWithIds.put(R.id.view_user_agreement_click, 12);
		sViewsWithIds.put(R.id.view_user_privacy_policy_click, 13);
		sViewsWithIds.put(R.id.view_login_click, 14);
		sViewsWithIds.put(R.id.btn_login, 15);
		sViewsWithIds.put(R.id.image_wechat, 16);
		sViewsWithIds.put(R.id.tv_other_login, 17);
		sViewsWithIds.put(R.id.view12, 18);
		sViewsWithIds.put(R.id.view13, 19);
		sViewsWithIds.put(R.id.ivLeftBtnIcon, 20);
		sViewsWithIds.put(R.id.imageView11, 21);
		sViewsWithIds.put(R.id.tvLeftBtmText, 22);
		sViewsWithIds.put(R.id.tvRightBtmText, 23);
		sViewsWithIds.put(R.id.view_wechat_login_click, 24);
		sViewsWithIds.put(R.id.view_phone_login_click, 25);
		sViewsWithIds.put(R.id.group_wechat, 26);
		sViewsWithIds.put(R.id.group_normal, 27);
	}

	public ActivityLoginWechatBindingImpl(DataBindingComponent bindingComponent, View root, ConstraintLayout rootLayout) {
		super(bindingComponent, root, rootLayout);
	}

	@Override
	public final void invalidateAll() {
		synchronized(this) {
				// 0x1 is the only flag, because there are no variables or fields to track
				// separately.
				mDirtyFlags = 0x1L;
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
		return variableSet;
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No fields are registered, so the library has no reason to call this with a change.
		return false;
	}

	@Override
	public final void executeBindings() {
		// Clearing under the same lock as invalidateAll keeps hasPendingBindings from reporting a
		// stale flag.
		synchronized(this) {
			mDirtyFlags = 0;
		}
	}
	// dirty flag
	public long mDirtyFlags;
}
