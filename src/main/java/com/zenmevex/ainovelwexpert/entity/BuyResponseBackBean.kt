/*
 * Holds purchase response fields: signed prepay parameters, timestamp, order number and an alipay
 * string.
 */
package com.zenmevex.ainovelwexpert.entity

data class BuyResponseBackBean(
    val noncestr: String,
    val appid: String,
    val partnerid: String,
    val prepayid: String,
    val sign: String,
    val timestamp: Int,
    val order_no: String,
    val alipay: String
)
