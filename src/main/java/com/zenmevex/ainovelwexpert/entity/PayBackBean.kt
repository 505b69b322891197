package com.zenmevex.ainovelwexpert.entity

/**
 * The order api/pay/member makes: the WeChat Pay request fields (appid ... sign, timestamp in
 * seconds), the order number, and for Alipay the signed order string in alipay.
 */
data class PayBackBean(
    val noncestr: String?,
    val appid: String?,
    val partnerid: String?,
    val prepayid: String?,
    val sign: String?,
    val timestamp: Int,
    val order_no: String?,
    val alipay: String?
)
