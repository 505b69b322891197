package com.zenmevex.ainovelwexpert.utils

import android.app.Activity
import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.GsonUtils
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.zenmevex.ainovelwexpert.R
import com.zenmevex.ainovelwexpert.entity.PayBackBean

/**
 * Pays an order of api/pay/member through the chosen channel and reports the outcome to the
 * IPayUtilCallback on the main thread: "ali" runs the Alipay order string through PayTask off the
 * main thread ("9000" paid, "6001" cancelled); "wx" sends a PayReq to WeChat, whose answer comes
 * back through WXPayEntryActivity (0 paid, -2 cancelled).
 */
class PayUtils(private val activity: Activity) {

    interface IPayUtilCallback {
        fun onPaySuccess()
        fun onPayCancel()
        fun onPayFailure()
    }

    private var callback: IPayUtilCallback? = null

    fun setIPayUtilCallback(callback: IPayUtilCallback) {
        this.callback = callback
    }

    /** json is the PayBackBean of the order; payMethod is "wx" or "ali". */
    fun payMoney(json: String, payMethod: String?) {
        val order = GsonUtils.fromJson(json, PayBackBean::class.java)
        if (payMethod == "ali") {
            Thread {
                val result = PayTask(activity).payV2(order.alipay, true)
                activity.runOnUiThread { onResult(result["resultStatus"] == "9000", result["resultStatus"] == "6001") }
            }.start()
        } else {
            val api = WXAPIFactory.createWXAPI(activity, order.appid)
            if (!api.isWXAppInstalled) {
                Tos.showToastShort(activity.getString(R.string.wechat_not_install))
                return
            }
            wxPaying = this
            wxAppId = order.appid
            api.sendReq(PayReq().apply {
                appId = order.appid
                partnerId = order.partnerid
                prepayId = order.prepayid
                packageValue = "Sign=WXPay"
                nonceStr = order.noncestr
                timeStamp = order.timestamp.toString()
                sign = order.sign
            })
        }
    }

    private fun onResult(paid: Boolean, cancelled: Boolean) {
        when {
            paid -> callback?.onPaySuccess()
            cancelled -> callback?.onPayCancel()
            else -> callback?.onPayFailure()
        }
    }

    companion object {
        /** The WeChat order waiting for its answer, and the app id it was sent with. */
        private var wxPaying: PayUtils? = null
        var wxAppId: String? = null

        /** WXPayEntryActivity hands WeChat's answer (BaseResp.errCode) on to the order's payer. */
        @JvmStatic
        fun onWxPayResult(errCode: Int) {
            wxPaying?.onResult(errCode == BaseResp.ErrCode.ERR_OK, errCode == BaseResp.ErrCode.ERR_USER_CANCEL)
            wxPaying = null
        }
    }
}
