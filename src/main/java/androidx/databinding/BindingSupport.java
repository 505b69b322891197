package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;

/**
 * Gives the app's mapper, which lives outside this package, the two ViewDataBinding steps it runs
 * when it builds a binding itself: finding the layout's views and tagging the root.
 */
public final class BindingSupport {
  private BindingSupport() {
  }

  public static Object[] mapBindings(DataBindingComponent component, View root, int numBindings,
      ViewDataBinding.IncludedLayouts includes, SparseIntArray viewsWithIds) {
    return ViewDataBinding.mapBindings(component, root, numBindings, includes, viewsWithIds);
  }

  public static void setRootTag(ViewDataBinding binding, View root) {
    binding.setRootTag(root);
  }
}
