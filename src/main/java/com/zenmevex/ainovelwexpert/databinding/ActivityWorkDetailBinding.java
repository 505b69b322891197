/*
 * Keeps the views of one inflated screen layout as public final fields, assigned once from
 * constructor arguments that a concrete subclass supplies in a fixed order. No binding variable or
 * setter is declared, so list contents, counters, the empty-state group and the order controls are
 * all driven through these references by the code holding the binding.
 */
package com.zenmevex.ainovelwexpert.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenmevex.ainovelwexpert.widget.SwiperRecyclerView;

/**
 * Views of the work detail screen, in the order the implementation passes them; each field is set
 * once in the constructor.
 */
public abstract class ActivityWorkDetailBinding extends ViewDataBinding {
    public final TextView btnCreate;
    public final TextView btnDownload;
    public final TextView btnNoDataCreate;
    /**
     * btnOrder is a plain View, not a TextView. It is stored apart from ivOrder and tvOrder, so a
     * change to all three must touch each reference.
     */
    public final View btnOrder;
    public final TextView btnOutline;
    /**
     * A ConstraintLayout Group applies its visibility to every view it references. Which views
     * those are is not named in this class.
     */
    public final Group groupNoData;
    public final AppCompatImageView ivOrder;
    public final AppCompatImageView novelCover;
    public final SwiperRecyclerView recyclerViewChapter;
    public final TextView tvListName;
    public final TextView tvNewChapter;
    public final TextView tvNovelName;
    public final TextView tvOrder;
    public final TextView tvWords;
    public final TextView tvWorkStatus;

    /**
     * Ten TextView parameters come in by position, along with two AppCompatImageView parameters,
     * one View, one Group and one SwiperRecyclerView. A reordered call such as swapping
     * tvNovelName and tvWords compiles and mis-wires both fields.
     */
    public ActivityWorkDetailBinding(DataBindingComponent _bindingComponent, View _root, TextView btnCreate,
            TextView btnDownload, TextView btnNoDataCreate, View btnOrder, TextView btnOutline,
            Group groupNoData, AppCompatImageView ivOrder, AppCompatImageView novelCover,
            SwiperRecyclerView recyclerViewChapter, TextView tvListName, TextView tvNewChapter,
            TextView tvNovelName, TextView tvOrder, TextView tvWords, TextView tvWorkStatus) {
        // No observed fields: no view is driven by an expression.
        super((Object) _bindingComponent, _root, 0);
        this.btnCreate = btnCreate;
        this.btnDownload = btnDownload;
        this.btnNoDataCreate = btnNoDataCreate;
        this.btnOrder = btnOrder;
        this.btnOutline = btnOutline;
        this.groupNoData = groupNoData;
        this.ivOrder = ivOrder;
        this.novelCover = novelCover;
        this.recyclerViewChapter = recyclerViewChapter;
        this.tvListName = tvListName;
        this.tvNewChapter = tvNewChapter;
        this.tvNovelName = tvNovelName;
        this.tvOrder = tvOrder;
        this.tvWords = tvWords;
        this.tvWorkStatus = tvWorkStatus;
    }
}
