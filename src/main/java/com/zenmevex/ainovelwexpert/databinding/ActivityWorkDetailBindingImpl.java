/*
 * Concrete binding for a detail screen. The constructor hands its views to the superclass, and a
 * WorkDetailActivityViewModel can be passed through setVariable under id 1. mDirtyFlags tracks
 * whether a rebind is pending: invalidateAll sets the word to 0x2 and requests a rebind,
 * executeBindings only resets it to zero, and hasPendingBindings reports true while it is nonzero.
 */
package com.zenmevex.ainovelwexpert.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;

import com.zenmevex.ainovelwexpert.R;
import com.zenmevex.ainovelwexpert.viewModel.WorkDetailActivityViewModel;
import com.zenmevex.ainovelwexpert.widget.SwiperRecyclerView;

public class ActivityWorkDetailBindingImpl extends ActivityWorkDetailBinding {

    /**
     * Maps twenty view resource ids to indexes 1 through 20 in the order put. Several of them,
     * such as view_top_background and no_data_view, have no matching constructor parameter.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_top_background, 1);
        sViewsWithIds.put(R.id.novel_cover, 2);
        sViewsWithIds.put(R.id.tv_novel_name, 3);
        sViewsWithIds.put(R.id.tv_new_chapter, 4);
        sViewsWithIds.put(R.id.tv_work_status, 5);
        sViewsWithIds.put(R.id.tv_words, 6);
        sViewsWithIds.put(R.id.btn_outline, 7);
        sViewsWithIds.put(R.id.btn_download, 8);
        sViewsWithIds.put(R.id.view_list_background, 9);
        sViewsWithIds.put(R.id.tv_list_name, 10);
        sViewsWithIds.put(R.id.btn_order, 11);
        sViewsWithIds.put(R.id.iv_order, 12);
        sViewsWithIds.put(R.id.tv_order, 13);
        sViewsWithIds.put(R.id.recyclerView_chapter, 14);
        sViewsWithIds.put(R.id.no_data_view, 15);
        sViewsWithIds.put(R.id.iv_no_data, 16);
        sViewsWithIds.put(R.id.tv_no_data, 17);
        sViewsWithIds.put(R.id.btn_no_data_create, 18);
        sViewsWithIds.put(R.id.group_no_data, 19);
        sViewsWithIds.put(R.id.btn_create, 20);
    }

    /**
     * Arguments pass positionally to the superclass constructor, so any change to the view list
     * must keep both signatures in the same order. Here they run alphabetically by parameter name.
     */
    public ActivityWorkDetailBindingImpl(DataBindingComponent bindingComponent, View root, TextView btnCreate,
            TextView btnDownload, TextView btnNoDataCreate, View btnOrder, TextView btnOutline, Group groupNoData,
            AppCompatImageView ivOrder, AppCompatImageView novelCover, SwiperRecyclerView recyclerViewChapter,
            TextView tvListName, TextView tvNewChapter, TextView tvNovelName, TextView tvOrder, TextView tvWords,
            TextView tvWorkStatus) {
        super(bindingComponent, root, btnCreate, btnDownload, btnNoDataCreate, btnOrder, btnOutline, groupNoData,
                ivOrder, novelCover, recyclerViewChapter, tvListName, tvNewChapter, tvNovelName, tvOrder, tvWords,
                tvWorkStatus);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true until executeBindings
                // zeroes the word.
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
        // Id 1 is the only id accepted. The cast throws ClassCastException for a non-null object
        // of another type, while null passes the cast and is still reported as set.
        if (1 == variableId) {
            // the view model is not stored; only its type is checked
            WorkDetailActivityViewModel viewModel = (WorkDetailActivityViewModel) variable;
        }
        else {
            // Any other id yields false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the flag word; no view property is set here.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
