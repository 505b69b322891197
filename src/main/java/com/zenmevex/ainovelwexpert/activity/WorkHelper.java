/*
 * Stateless static helpers for stage names, hash mixing, list handling, SPUtils access under
 * concatenated keys and intent extra reading.
 */
package com.zenmevex.ainovelwexpert.activity;

import com.blankj.utilcode.util.SPUtils;
import com.zenmevex.ainovelwexpert.entity.WorkDataEntity;

import java.util.ArrayList;

public abstract class WorkHelper {
  public WorkHelper() {
    super();
  }

  /**
   * Values 1 to 6 map to stage names. Anything else returns the string "null", not a null
   * reference.
   */
  public static final String stageName(int i) {
    switch (i) {
      case 1:return "INITIALIZE";
      case 2:return "RESOURCE_CACHE";
      case 3:return "DATA_CACHE";
      case 4:return "SOURCE";
      case 5:return "ENCODE";
      case 6:return "FINISHED";
      default:return "null";
    }
  }

  /**
   * Integer.hashCode(value) equals value, so the result is (value + addend) * multiplier, e.g. (3
   * + 1) * 31 = 124.
   */
  public static final int combineHash(int value, int addend, int multiplier) {
    return (Integer.hashCode(value) + addend) * multiplier;
  }

  public static final ArrayList addAndResetList(ArrayList list, WorkDataEntity model)
  {
    list.add(model);
    // Only the local variable is reassigned. The caller's list keeps the added model, and a new
    // empty list is returned.
    list = new ArrayList();
    return list;
  }

  public static final void putPref(String str, String str2,SPUtils spUtils, String str3) {
    spUtils.put(str + str2, str3);
  }

  public static final String getStringPref(String str, String str2,SPUtils spUtils)
  {
    return spUtils.getString(str + str2);
  }

  public static final String getUserStoredString(String userId, String key, SPUtils spUtils) {
    return getStringPref(userId, key, spUtils);
  }

  public static final String getIntentExtraString(WorkDetailActivity detailWorkActivity,String str)
  {
    // String.valueOf turns a missing extra into the string "null".
    return String.valueOf(detailWorkActivity.getIntent().getStringExtra(str));
  }

  public static final WorkDataEntity addToListAndCreateWorkData(ArrayList list, WorkDataEntity entity, String str,boolean isSelect,ArrayList arrayList)
  {
    list.add(entity);
    return new WorkDataEntity(str,isSelect, (ArrayList) arrayList);
  }
}
