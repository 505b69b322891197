package com.zenmevex.ainovelwexpert.viewModel

import com.zenmevex.ainovelwexpert.net.apiService

/**
 * phone must hold a value here, or the !! throws NullPointerException.
 */
internal suspend fun requestPhoneCode(model: LoginActivityViewModel) =
    apiService.getPhoneCode(model.phone.get()!!)
