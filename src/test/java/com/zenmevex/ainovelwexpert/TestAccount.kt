package com.zenmevex.ainovelwexpert

import com.zenmevex.ainovelwexpert.entity.LoginResponseBean
import com.zenmevex.ainovelwexpert.net.getApiService
import com.zenmevex.ainovelwexpert.utils.GeneralUtil
import kotlinx.coroutines.runBlocking

/**
 * Test support for screens that need an account: logs in by phone and SMS code against the stand-in
 * server through the app's own service and login-success path (the login screen itself has its own test).
 */
object TestAccount {
    @JvmStatic
    fun login(phone: String): LoginResponseBean = runBlocking {
        getApiService().getPhoneCode(phone)
        val response = getApiService().goLogin(mapOf("phone" to phone, "code" to AppTestSupport.codeFor(phone)))
        GeneralUtil.loginSuccess(response.data, "phone")
        response.data!!
    }
}
