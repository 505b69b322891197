/* Stand-in for RetrofitHelper's @DomainName (see ../RetrofitHelper.kt): a named domain for a service method. */
package com.king.retrofit.retrofithelper.annotation

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class DomainName(val value: String)
