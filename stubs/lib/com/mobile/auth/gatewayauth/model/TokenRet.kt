/* Stand-in for the one-tap sign-in SDK's result (see ../PhoneNumberAuthHelper.kt): the JSON it reports, read back. */
package com.mobile.auth.gatewayauth.model

import org.json.JSONObject

class TokenRet(val code: String?, val msg: String?, val token: String?) {
    companion object {
        @JvmStatic
        fun fromJson(json: String): TokenRet {
            val o = JSONObject(json)
            return TokenRet(o.optString("code", null), o.optString("msg", null), o.optString("token", null))
        }
    }
}
