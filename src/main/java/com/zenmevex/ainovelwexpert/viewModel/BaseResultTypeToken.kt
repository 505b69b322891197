package com.zenmevex.ainovelwexpert.viewModel

import com.google.gson.reflect.TypeToken
import com.zenmevex.ainovelwexpert.entity.BaseResult
import com.zenmevex.ainovelwexpert.entity.HomeEntity

/**
 * Keeps the BaseResult<HomeEntity> type argument readable by Gson when the home asset is parsed.
 */
class BaseResultTypeToken : TypeToken<BaseResult<HomeEntity>>()
