/*
 * Base binding for a list screen that exposes its create button and SwiperRecyclerView; the 0
 * passed to super means the binding watches no observable fields.
 */
package com.zenmevex.ainovelwexpert.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenmevex.ainovelwexpert.widget.SwiperRecyclerView;

public abstract class ActivityCommonCreateListBinding extends ViewDataBinding {
  /**
   * Public and final, so callers reach the view directly through the binding.
   */
  public final TextView btnCreate;

  public final SwiperRecyclerView recyclerViewNovel;

  public ActivityCommonCreateListBinding(DataBindingComponent _bindingComponent, View _root,
      TextView btnCreate, SwiperRecyclerView recyclerViewNovel) {
    super((Object) _bindingComponent, _root, 0);
    this.btnCreate = btnCreate;
    this.recyclerViewNovel = recyclerViewNovel;
  }
}
