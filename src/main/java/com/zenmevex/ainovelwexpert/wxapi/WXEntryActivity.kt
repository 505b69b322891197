/*
 * The WeChat API handle is created in onCreate and receives every intent: the first through
 * onCreate, later ones through onNewIntent. This lets one instance handle each answer WeChat
 * delivers. Requests from WeChat are not processed; they only close the screen.
 */
package com.zenmevex.ainovelwexpert.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.zenmevex.ainovelwexpert.R
import com.zenmevex.ainovelwexpert.event.LoginMessageEvent
import com.zenmevex.ainovelwexpert.ext.showToast
import org.greenrobot.eventbus.EventBus

/**
 * WeChat hands its login answer to this screen. A granted login posts its code as a
 * LoginMessageEvent of type 2, which the open screens send to api/login as we_code.
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {
    private lateinit var api: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false)
        api.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent() pointing at the newest answer rather than the one that first
        // started the activity.
        setIntent(intent)
        api.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {
        finish()
    }

    override fun onResp(resp: BaseResp?) {
        // A null resp gives a null errCode, which falls through to the unknown-error toast.
        when (resp?.errCode) {
            // An ERR_OK answer that is not a SendAuth.Resp posts no event and shows no toast.
            BaseResp.ErrCode.ERR_OK -> if (resp is SendAuth.Resp) {
                EventBus.getDefault().post(LoginMessageEvent("LOGIN_EVENT", resp.code, 2))
            }
            BaseResp.ErrCode.ERR_USER_CANCEL -> showToast(getString(R.string.errcode_cancel))
            BaseResp.ErrCode.ERR_AUTH_DENIED -> showToast(getString(R.string.errcode_deny))
            BaseResp.ErrCode.ERR_UNSUPPORT -> showToast(getString(R.string.errcode_unsupported))
            else -> showToast(getString(R.string.errcode_unknown))
        }
        // The screen closes in every case, after the event or the toast.
        finish()
    }
}
