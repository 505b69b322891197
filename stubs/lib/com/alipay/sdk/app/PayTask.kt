package com.alipay.sdk.app

import android.app.Activity

/**
 * Stand-in for the Alipay SDK's PayTask, which needs the Alipay app or its H5 cashier and cannot
 * pay here. payV2 answers at once: unpaid ("4000", the order was not paid) unless a test has set
 * PayStandIn.paid, then "9000".
 */
class PayTask(private val activity: Activity) {
    fun payV2(orderInfo: String?, showPayLoading: Boolean): Map<String, String> =
        if (PayStandIn.paid) mapOf("resultStatus" to "9000", "result" to "", "memo" to "")
        else mapOf("resultStatus" to "4000", "result" to "", "memo" to "订单支付失败")
}

/** The stand-in's switch. Only tests set paid to true; the app never touches it. */
object PayStandIn {
    @JvmStatic
    var paid = false
}
