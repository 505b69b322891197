/*
 * Captures WorkListEntity.DataBean as a reified type for Gson deserialization.
 */
package com.zenmevex.ainovelwexpert.activity;

import com.google.gson.reflect.TypeToken;
import com.zenmevex.ainovelwexpert.entity.WorkListEntity;

public final class WorkDataTypeToken extends TypeToken<WorkListEntity.DataBean> {
}
