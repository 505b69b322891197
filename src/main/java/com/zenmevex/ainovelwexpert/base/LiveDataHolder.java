package com.zenmevex.ainovelwexpert.base;

import c3.o_2;

public final class LiveDataHolder
{
  /**
   * Kinds 1 and 2 each make a separate MutableLiveData.
   */
  public final o_2 firstLiveData = g4.d.g(new ServiceFactory(1));
  public final o_2 secondLiveData = g4.d.g(new ServiceFactory(2));
}
