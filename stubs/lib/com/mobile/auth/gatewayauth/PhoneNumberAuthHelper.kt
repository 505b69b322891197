/*
 * Stand-in for the phone-number one-tap sign-in SDK (com.mobile.auth.gatewayauth), which no
 * registry serves and which needs a carrier network: a sign-in service is not rebuilt. It keeps
 * the members the app calls and answers every token request, on the main thread, through the
 * listener's onTokenFailed, so the app takes its own path to the SMS-code login screen.
 */
package com.mobile.auth.gatewayauth

import android.content.Context
import android.os.Handler
import android.os.Looper

class PhoneNumberAuthHelper private constructor(private var listener: TokenResultListener?) {
    val reporter = Reporter()

    class Reporter {
        fun setLoggerEnable(enable: Boolean) {}
    }

    fun setAuthSDKInfo(info: String?) {}

    fun checkEnvAvailable(type: Int) {}

    fun setAuthListener(listener: TokenResultListener?) {
        this.listener = listener
    }

    fun getLoginToken(context: Context?, timeout: Int) {
        val target = listener
        Handler(Looper.getMainLooper()).post {
            target?.onTokenFailed("{\"code\":\"$CODE_UNAVAILABLE\",\"msg\":\"一键登录在此环境不可用\"}")
        }
    }

    fun hideLoginLoading() {}

    fun quitLoginPage() {}

    companion object {
        const val SERVICE_TYPE_LOGIN = 2
        const val CODE_UNAVAILABLE = "600002"

        @JvmStatic
        fun getInstance(context: Context?, listener: TokenResultListener?) = PhoneNumberAuthHelper(listener)
    }
}
