/*
 * This screen registers with the app id that PayUtils holds and forwards each delivered intent to
 * the SDK. Only pay answers are passed on to PayUtils.
 */
package com.zenmevex.ainovelwexpert.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.zenmevex.ainovelwexpert.utils.PayUtils

/** WeChat opens this screen with the answer to a PayReq; it hands the answer to PayUtils and closes. */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {
    private lateinit var api: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, PayUtils.wxAppId)
        api.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // When WeChat reuses this instance, setIntent keeps getIntent() on the latest answer.
        setIntent(intent)
        api.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {}

    override fun onResp(resp: BaseResp?) {
        // Other answer types, or a null resp, skip PayUtils but still close the screen.
        if (resp?.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            PayUtils.onWxPayResult(resp.errCode)
        }
        finish()
    }
}
