/*
 * View binding for a layout with a button, a progress bar and a text view. bind checks that these
 * three children exist under the given root, then wraps the root, cast to ConstraintLayout, in a
 * new instance whose getRoot returns it. The children themselves are not kept.
 */
package com.zenmevex.ainovelwexpert.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmevex.ainovelwexpert.R;

public final class EmptyViewBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public EmptyViewBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static EmptyViewBinding bind(View rootView) {
    // id always holds the last id looked up, so after a break it names the missing view. For
    // example, with btn_re_load found and imageView39 absent, the exception message names
    // imageView39's resource. Because the checks run in this order, only the first missing view is
    // reported.
    int id;
    missingId: {
      id = R.id.btn_re_load;
      Button btnReLoad = ViewBindings.findChildViewById(rootView, id);
      if (btnReLoad == null) {
        break missingId;
      }

      id = R.id.imageView39;
      ProgressBar imageView39 = ViewBindings.findChildViewById(rootView, id);
      if (imageView39 == null) {
        break missingId;
      }

      id = R.id.tv_empty_text;
      TextView tvEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyText == null) {
        break missingId;
      }

      return new EmptyViewBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
