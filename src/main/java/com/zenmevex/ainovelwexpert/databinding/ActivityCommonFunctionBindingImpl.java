/*
 * Binds a form layout of 29 view slots to the typed view fields of its base class. It has no
 * expressions that read view model data. The constructor maps the view tree once, casts each slot
 * to its field, tags the root and marks the binding dirty. executeBindings then only clears the
 * dirty state.
 */
package com.zenmevex.ainovelwexpert.databinding;

import android.view.View;

import com.zenmevex.ainovelwexpert.R;

public class ActivityCommonFunctionBindingImpl extends ActivityCommonFunctionBinding {

	/**
	 * Maps each view id to its index in the array that mapBindings fills. Index 0 is the root
	 * layout, which is why the numbering starts at 1 and ends at 28.
	 */
	public static final android.util.SparseIntArray sViewsWithIds;

	/**
	 * Starts with every bit set. The constructor's invalidateAll call then narrows it to the
	 * single invalidate-all bit 0x2, and executeBindings resets it to 0.
	 */
	public long mDirtyFlags = -1L;

	static {
		sViewsWithIds = new android.util.SparseIntArray();
		sViewsWithIds.put(R.id.scroll_view, 1);
		sViewsWithIds.put(R.id.radio_button_channel_male, 2);
		sViewsWithIds.put(R.id.iv_channel_male, 3);
		sViewsWithIds.put(R.id.radio_button_channel_female, 4);
		sViewsWithIds.put(R.id.iv_channel_female, 5);
		sViewsWithIds.put(R.id.radio_button_channel_other, 6);
		sViewsWithIds.put(R.id.iv_channel_other, 7);
		sViewsWithIds.put(R.id.recyclerView_novel_item, 8);
		sViewsWithIds.put(R.id.tv_novel_item1, 9);
		sViewsWithIds.put(R.id.iv_novel_item1, 10);
		sViewsWithIds.put(R.id.tv_novel_item2, 11);
		sViewsWithIds.put(R.id.iv_novel_item2, 12);
		sViewsWithIds.put(R.id.ed_novel_item3, 13);
		sViewsWithIds.put(R.id.iv_novel_item3, 14);
		sViewsWithIds.put(R.id.worldview_layout, 15);
		sViewsWithIds.put(R.id.ed_worldview_num, 16);
		sViewsWithIds.put(R.id.view_novel_roles, 17);
		sViewsWithIds.put(R.id.tv_novel_roles_title, 18);
		sViewsWithIds.put(R.id.btn_ai_write_roles, 19);
		sViewsWithIds.put(R.id.ed_novel_roles, 20);
		sViewsWithIds.put(R.id.iv_delete_novel_roles, 21);
		sViewsWithIds.put(R.id.tv_novel_roles_ai_tips, 22);
		sViewsWithIds.put(R.id.tv_novel_roles_num, 23);
		sViewsWithIds.put(R.id.tv_novel_keywords_title, 24);
		sViewsWithIds.put(R.id.ed_novel_keywords, 25);
		sViewsWithIds.put(R.id.iv_delete_novel_keywords, 26);
		sViewsWithIds.put(R.id.tv_novel_keywords_num, 27);
		sViewsWithIds.put(R.id.btn_create, 28);
	}

	public ActivityCommonFunctionBindingImpl(
			View root,
			androidx.databinding.DataBindingComponent bindingComponent
	) {
		// mapBindings walks the root's views and returns 29 entries: the root at index 0 plus the
		// 28 ids registered above. The count must grow whenever an id is added to sViewsWithIds.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 29, null, sViewsWithIds));
	}
	private ActivityCommonFunctionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Each cast must match the view type found at that index in the layout. A mismatch throws
		// ClassCastException here, as soon as the binding is built.
		super(bindingComponent, root
			, (android.widget.TextView) bindings[28]
			, (androidx.appcompat.widget.AppCompatEditText) bindings[13]
			, (com.zenmevex.ainovelwexpert.widget.TypeEditView) bindings[25]
			, (com.zenmevex.ainovelwexpert.widget.TypeEditView) bindings[20]
			, (com.zenmevex.ainovelwexpert.widget.MyEditText) bindings[16]
			, (androidx.appcompat.widget.AppCompatImageView) bindings[5]
			, (androidx.appcompat.widget.AppCompatImageView) bindings[3]
			, (androidx.appcompat.widget.AppCompatImageView) bindings[7]
			, (androidx.appcompat.widget.AppCompatImageView) bindings[26]
			, (androidx.appcompat.widget.AppCompatImageView) bindings[10]
			, (androidx.appcompat.widget.AppCompatImageView) bindings[12]
			, (androidx.appcompat.widget.AppCompatImageView) bindings[14]
			, (android.widget.RadioButton) bindings[4]
			, (android.widget.RadioButton) bindings[2]
			, (android.widget.RadioButton) bindings[6]
			, (androidx.recyclerview.widget.RecyclerView) bindings[8]
			, (androidx.core.widget.NestedScrollView) bindings[1]
			, (android.widget.TextView) bindings[9]
			, (android.widget.TextView) bindings[11]
			, (android.widget.TextView) bindings[27]
			, (android.widget.RelativeLayout) bindings[17]
			, (android.widget.LinearLayout) bindings[15]
			);
		((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
		// Stores this binding in the root view's tag, so the data binding library can find it
		// again from that view.
		setRootTag(root);
		// Marks the binding dirty and schedules the first executeBindings pass.
		invalidateAll();
	}

	@Override
	public final void invalidateAll() {
		// Locking on this keeps the flag write consistent with hasPendingBindings and
		// executeBindings, which read the flags under the same monitor.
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
		// No observable fields are ever registered, so no field change can mark this binding
		// dirty.
		return false;
	}

	@Override
	public final void executeBindings() {
		synchronized(this) {
			mDirtyFlags = 0;
		}
	}
}
