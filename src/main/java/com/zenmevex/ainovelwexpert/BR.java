package com.zenmevex.ainovelwexpert;

/**
 * Ids of the data-binding variables. _all is the id a whole-object change is reported with, so it
 * stays a compile-time constant for the case labels of the bindings.
 */
public class BR {
  public static final int _all = 0;

  public static final int viewModel = 1;

  /**
   * The view model variable of activity_login_code, which its binding takes under id 2.
   */
  public static final int loginViewModel = 2;
}
