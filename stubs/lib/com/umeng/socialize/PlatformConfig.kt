/*
 * Stand-in for Umeng's share SDK configuration (com.umeng.socialize), which no registry serves:
 * sharing is an outside service, so this only keeps what the app registers.
 */
package com.umeng.socialize

object PlatformConfig {
    private var fileProvider: String? = null
    private var weixinAppId: String? = null

    @JvmStatic
    fun setFileProvider(authority: String?) {
        fileProvider = authority
    }

    @JvmStatic
    fun setWeixin(appId: String?, secret: String?) {
        weixinAppId = appId
    }
}
