/*
 * Same captured type as WorkDataTypeToken: a Gson TypeToken for WorkListEntity.DataBean.
 */
package com.zenmevex.ainovelwexpert.activity;

import com.google.gson.reflect.TypeToken;
import com.zenmevex.ainovelwexpert.entity.WorkListEntity;

public final class WorkDataTypeToken2 extends TypeToken<WorkListEntity.DataBean> {
}
