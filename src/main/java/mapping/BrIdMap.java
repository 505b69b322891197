package mapping;

import android.util.SparseArray;

/**
 * Variable id to variable name, as listed in com.zenmevex.ainovelwexpert.BR.
 */
public class BrIdMap {
  public static final SparseArray<String> sKeys = new SparseArray<String>(3);

  static {
    sKeys.put(0, "_all");
    sKeys.put(1, "viewModel");
    sKeys.put(2, "loginViewModel");
  }
}
