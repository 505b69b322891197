/* Stand-in for RetrofitHelper's @BaseUrl (see ../RetrofitHelper.kt): a service method's own base URL. */
package com.king.retrofit.retrofithelper.annotation

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class BaseUrl(val value: String)
