/*
 * Builds the Retrofit services the app calls. NetworkApi.INSTANCE holds one OkHttpClient that adds
 * the stored token and the device id to each request, then passes it to DomainInterceptor. getApi
 * wraps that client in a Gson-converting Retrofit for a given service interface. getApiService
 * returns one shared value made on first use, while getApi2 builds a new service on every call.
 */
package com.zenmevex.ainovelwexpert.net

import com.google.gson.GsonBuilder
import com.king.retrofit.retrofithelper.interceptor.DomainInterceptor
import com.zenmevex.ainovelwexpert.base.ServiceFactory
import com.zenmevex.ainovelwexpert.utils.GeneralUtil
import com.zenmevex.ainovelwexpert.utils.SPUtil
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Created once, under a lock, on first read; getApiService casts its value to APIService.
 */
private val apiServiceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceFactory(6))

fun getApi2(): APIService {
    return createApiService()
}

/**
 * Builds a new Retrofit instance on each call; nothing is cached here.
 */
private fun createApiService(): APIService {
    return NetworkApi.INSTANCE.getApi(APIService::class.java, "https://service.example")
}

fun getApiService(): APIService {
    return apiServiceLazy.value as APIService
}

val apiService: APIService
    @JvmName("apiServiceValue") get() = getApiService()

/**
 * Builds the Retrofit services. Every request carries the login token and the device id, and goes
 * through DomainInterceptor, so RetrofitHelper's base-URL setting decides the host it reaches.
 */
class NetworkApi {
    // A missing token is sent as an empty header, not left out; this interceptor runs before
    // DomainInterceptor.
    private val client: OkHttpClient = OkHttpClient.Builder()
        .addInterceptor { chain ->
            chain.proceed(
                chain.request().newBuilder()
                    .header("token", SPUtil.token ?: "")
                    .header("uuid", GeneralUtil.getUUID())
                    .build()
            )
        }
        .addInterceptor(DomainInterceptor())
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(120, TimeUnit.SECONDS)
        .build()

    fun <T> getApi(serviceClass: Class<T>, baseUrl: String): T {
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
            .build()
            .create(serviceClass)
    }

    companion object {
        /**
         * Built on first use, so every getApi call shares one client.
         */
        val INSTANCE: NetworkApi by lazy { NetworkApi() }

        @JvmStatic
        fun createInstance(): NetworkApi = INSTANCE

        @JvmStatic
        fun createService(): APIService = getApiService()
    }
}
