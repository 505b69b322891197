/*
 * Holds two lazily created MutableLiveData fields, built by ServiceFactory kinds 1 and 2 on first
 * access.
 */
package com.zenmevex.ainovelwexpert.base;

import kotlin.Lazy;

public final class LiveDataHolder
{
  public final Lazy firstLiveData = kotlin.LazyKt.lazy(new ServiceFactory(1));
  public final Lazy secondLiveData = kotlin.LazyKt.lazy(new ServiceFactory(2));
}
