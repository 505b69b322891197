/*
 * Binds a form layout of 18 view slots to the typed view fields of its base class, with no
 * expressions reading view model data. The constructor maps the view tree once, casts each slot to
 * its field, tags the root and marks the binding dirty. executeBindings only clears the dirty
 * state.
 */
package com.zenmevex.ainovelwexpert.databinding;

import android.view.View;

import com.zenmevex.ainovelwexpert.R;

public class ActivityNovelCheatBindingImpl extends ActivityNovelCheatBinding {

	/**
	 * Maps each view id to its index in the mapBindings array, from 1 to 17, leaving index 0 for
	 * the root layout.
	 */
	public static final android.util.SparseIntArray sViewsWithIds;

	/**
	 * Starts with every bit set. The constructor's invalidateAll call then narrows it to the
	 * invalidate-all bit 0x2.
	 */
	public long mDirtyFlags = -1L;

	static {
		sViewsWithIds = new android.util.SparseIntArray();
		sViewsWithIds.put(R.id.scroll_view, 1);
		sViewsWithIds.put(R.id.radio_button_channel_male, 2);
		sViewsWithIds.put(R.id.iv_channel_male, 3);
		sViewsWithIds.put(R.id.radio_button_channel_female, 4);
		sViewsWithIds.put(R.id.iv_channel_female, 5);
		sViewsWithIds.put(R.id.recyclerView_novel_item, 6);
		sViewsWithIds.put(R.id.tv_novel_item1, 7);
		sViewsWithIds.put(R.id.iv_novel_item1, 8);
		sViewsWithIds.put(R.id.tv_novel_item2, 9);
		sViewsWithIds.put(R.id.iv_novel_item2, 10);
		sViewsWithIds.put(R.id.ed_novel_item3, 11);
		sViewsWithIds.put(R.id.iv_novel_item3, 12);
		sViewsWithIds.put(R.id.tv_novel_keywords_title, 13);
		sViewsWithIds.put(R.id.ed_novel_keywords, 14);
		sViewsWithIds.put(R.id.iv_delete_novel_keywords, 15);
		sViewsWithIds.put(R.id.tv_novel_keywords_num, 16);
		sViewsWithIds.put(R.id.btn_create, 17);
	}

	public ActivityNovelCheatBindingImpl(
			View root,
			androidx.databinding.DataBindingComponent bindingComponent
	) {
		// The count 18 covers the root at index 0 plus the 17 ids above, so it must grow with
		// sViewsWithIds.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
	}
	private ActivityNovelCheatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Each cast must match the view type at that index in the layout, or a ClassCastException
		// is thrown while the binding is built.
		super(bindingComponent, root
			, (android.widget.TextView) bindings[17]
			, (androidx.appcompat.widget.AppCompatEditText) bindings[11]
			, (com.zenmevex.ainovelwexpert.widget.TypeEditView) bindings[14]
			, (androidx.appcompat.widget.AppCompatImageView) bindings[5]
			, (androidx.appcompat.widget.AppCompatImageView) bindings[3]
			, (androidx.appcompat.widget.AppCompatImageView) bindings[15]
			, (androidx.appcompat.widget.AppCompatImageView) bindings[8]
			, (androidx.appcompat.widget.AppCompatImageView) bindings[10]
			, (androidx.appcompat.widget.AppCompatImageView) bindings[12]
			, (android.widget.RadioButton) bindings[4]
			, (android.widget.RadioButton) bindings[2]
			, (androidx.recyclerview.widget.RecyclerView) bindings[6]
			, (androidx.core.widget.NestedScrollView) bindings[1]
			, (android.widget.TextView) bindings[7]
			, (android.widget.TextView) bindings[9]
			, (android.widget.TextView) bindings[16]
			);
		((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
		// Stores this binding in the root's tag so the data binding library can find it from the
		// view.
		setRootTag(root);
		// Marks the binding dirty and schedules the first executeBindings pass.
		invalidateAll();
	}

	@Override
	public final void invalidateAll() {
		synchronized(this) {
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
		// Only variable id 1 is accepted, and a non-null value that is not a NoViewModel makes the
		// cast throw. Any other id returns false.
		if (1 == variableId) {
			com.zenmevex.ainovelwexpert.viewModel.NoViewModel viewModel = (com.zenmevex.ainovelwexpert.viewModel.NoViewModel) variable;
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No observable fields are registered, so no field change can mark this binding dirty.
		return false;
	}

	@Override
	public final void executeBindings() {
		// Resetting the flags under the lock makes hasPendingBindings return false until
		// invalidateAll runs again.
		synchronized(this) {
			mDirtyFlags = 0;
		}
	}
}
