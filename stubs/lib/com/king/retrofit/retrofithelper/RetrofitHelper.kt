/*
 * Stand-in for RetrofitHelper (com.king.retrofit:retrofithelper), which no registry serves here:
 * the members the app's DomainInterceptor calls, written from those calls. It keeps a global base
 * URL and rewrites a request URL onto it.
 */
package com.king.retrofit.retrofithelper

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

class RetrofitHelper private constructor() {
    private var baseUrl: HttpUrl? = null
    private var dynamicDomain = false

    /** Rewrites every request whose URL the interceptor sees onto this base URL. */
    fun setBaseUrl(url: String) {
        baseUrl = url.toHttpUrl()
        dynamicDomain = true
    }

    fun getBaseUrl(): HttpUrl? = baseUrl

    fun isDynamicDomain(): Boolean = dynamicDomain

    /** The app's services name no domain, so no named-domain rule applies. */
    fun obtainParserDomainUrl(domainName: String, url: HttpUrl): HttpUrl? = null

    /** Keeps the request's path and query and moves it onto the base's scheme, host, port and path. */
    fun parseHttpUrl(base: HttpUrl, url: HttpUrl): HttpUrl? {
        val builder = url.newBuilder().scheme(base.scheme).host(base.host).port(base.port)
        val prefix = base.pathSegments.filter { it.isNotEmpty() }
        if (prefix.isNotEmpty()) {
            builder.encodedPath("/" + (prefix + url.pathSegments).joinToString("/"))
        }
        return builder.build()
    }

    companion object {
        private val shared by lazy { RetrofitHelper() }

        @JvmStatic
        fun getInstance(): RetrofitHelper = shared
    }
}
