/*
 * Rewrites the target URL of outgoing OkHttp requests when RetrofitHelper reports dynamic domains
 * as enabled, then passes the request down the chain. processRequest tries three sources in order
 * and stops at the first one that yields a URL: a @BaseUrl annotation on the Retrofit service
 * method, then a @DomainName annotation resolved through RetrofitHelper, then RetrofitHelper's
 * global base URL. If none of them yields a URL, or the feature is off, the original request is
 * sent unchanged.
 */
package com.king.retrofit.retrofithelper.interceptor

import com.king.retrofit.retrofithelper.RetrofitHelper
import com.king.retrofit.retrofithelper.annotation.BaseUrl
import com.king.retrofit.retrofithelper.annotation.DomainName
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import retrofit2.Invocation
import java.io.IOException

open class DomainInterceptor : Interceptor {
    private fun processRequest(original: Request): Request {
        if (RetrofitHelper.getInstance().isDynamicDomain()) {
            // Retrofit tags the requests it creates with an Invocation. Requests built elsewhere
            // get null here, so they skip both annotation checks and go straight to the global
            // base URL.
            val invocation = original.tag(Invocation::class.java)
            val oldUrl = original.url
            if (invocation != null) {
                val baseUrl = invocation.method().getAnnotation(BaseUrl::class.java)
                if (baseUrl != null) {
                    var httpUrl: HttpUrl? = null
                    try {
                        // An annotation value that cannot be parsed throws
                        // IllegalArgumentException here. The exception is swallowed so the
                        // @DomainName and global rules still get a chance.
                        httpUrl = baseUrl.value.toHttpUrl()
                    } catch (e: IllegalArgumentException) {
                        // not a valid url, fall back to the other rules
                    }
                    if (httpUrl != null) {
                        val newUrl: HttpUrl? = RetrofitHelper.getInstance().parseHttpUrl(httpUrl, oldUrl)
                        // A null from parseHttpUrl does not end the lookup; control falls through
                        // to the @DomainName check.
                        if (newUrl != null) return original.newBuilder().url(newUrl).build()
                    }
                }
                val domainName = invocation.method().getAnnotation(DomainName::class.java)
                if (domainName != null) {
                    val newUrl = RetrofitHelper.getInstance().obtainParserDomainUrl(domainName.value, oldUrl)
                    if (newUrl != null) return original.newBuilder().url(newUrl).build()
                }
            }
            val baseUrl = RetrofitHelper.getInstance().getBaseUrl()
            if (baseUrl != null) {
                val newUrl = RetrofitHelper.getInstance().parseHttpUrl(baseUrl, oldUrl)
                if (newUrl != null) return original.newBuilder().url(newUrl).build()
            }
        }
        return original
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = processRequest(chain.request())
        return chain.proceed(request)
    }
}
