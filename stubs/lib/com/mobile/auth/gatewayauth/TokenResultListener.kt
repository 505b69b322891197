/* Stand-in for the one-tap sign-in SDK's listener (see PhoneNumberAuthHelper.kt). */
package com.mobile.auth.gatewayauth

interface TokenResultListener {
    fun onTokenSuccess(s: String)
    fun onTokenFailed(s: String)
}
