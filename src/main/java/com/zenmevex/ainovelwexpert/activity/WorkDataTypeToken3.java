/*
 * Another Gson TypeToken for WorkListEntity.DataBean, identical in type to WorkDataTypeToken.
 */
package com.zenmevex.ainovelwexpert.activity;

import com.google.gson.reflect.TypeToken;
import com.zenmevex.ainovelwexpert.entity.WorkListEntity;

public final class WorkDataTypeToken3 extends TypeToken<WorkListEntity.DataBean> {
}
