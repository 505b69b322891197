/*
 * Runs the login screen in two modes chosen by the LOGIN_ACT_TYPE extra: phone code and WeChat.
 * Each mode is a Group of views, and initView or the phone-login tap swaps which Group is visible.
 * Every tap passes through setClickListeners into singeClick. There, a code request goes to
 * LoginActionCallback, and both login paths must first pass checkAgreed before calling
 * viewModel.login or loginByWechat. The isLogin field of the view model is observed, so login
 * outcomes are handled outside the click handler.
 */
package com.zenmevex.ainovelwexpert.activity

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.constraintlayout.widget.Group
import app.util.SystemInfoHelper
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.zenmevex.ainovelwexpert.R
import com.zenmevex.ainovelwexpert.base.BaseViewModelActivity
import com.zenmevex.ainovelwexpert.databinding.ActivityLoginCodeBinding
import com.zenmevex.ainovelwexpert.dialog.LoginTipDialog
import com.zenmevex.ainovelwexpert.ext.observeField
import com.zenmevex.ainovelwexpert.ext.setClickListeners
import com.zenmevex.ainovelwexpert.ext.showToast
import com.zenmevex.ainovelwexpert.viewModel.LoginActivityViewModel

/**
 * 登录页：手机号验证码登录（LOGIN_ACT_TYPE 1 或未传），微信登录（LOGIN_ACT_TYPE 2）
 */
class LoginActivity : BaseViewModelActivity<LoginActivityViewModel, ActivityLoginCodeBinding>() {

    /** The view model's timer, created again after a finished countdown has cleared it. */
    val countDownTimer: LoginCodeCountDownTimer?
        get() = viewModel.countDownTimer.get()
            ?: LoginCodeCountDownTimer(this).also { viewModel.countDownTimer.set(it) }

    override fun getLayoutId() = R.layout.activity_login_code

    override fun bindViewModel(viewBinding: ActivityLoginCodeBinding, viewModel: LoginActivityViewModel) {
        viewBinding.setViewModel(viewModel)
    }

    override fun initView() {
        hideTitleAndStateBar()
        // Only the value 2 selects WeChat. A missing extra defaults to 1, and any other number
        // also shows the phone-code group.
        val wechat = intent.getIntExtra("LOGIN_ACT_TYPE", 1) == 2
        findViewById<Group>(R.id.group_normal).visibility = if (wechat) View.GONE else View.VISIBLE
        findViewById<Group>(R.id.group_wechat).visibility = if (wechat) View.VISIBLE else View.GONE

        // 《用户协议》《隐私政策》可点击
        val text = viewBinding.textView31.text.toString()
        val spannable = SpannableString(text)
        // indexOf returns the first match or -1. The span length 6 is the title's character count,
        // two book-title marks plus four characters. If a title is absent from the text, its span
        // is skipped instead of getting a bad range.
        val agreement = text.indexOf("《用户协议》")
        if (agreement >= 0) spannable.setSpan(UserAgreementSpan(this), agreement, agreement + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val privacy = text.indexOf("《隐私政策》")
        if (privacy >= 0) spannable.setSpan(PrivacyPolicySpan(this), privacy, privacy + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        viewBinding.textView31.text = spannable
        // The text view needs LinkMovementMethod so that taps on the text are routed to clickable
        // spans. Without it, the spans would only render.
        viewBinding.textView31.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun initListener() {
        setClickListeners(
            this, viewBinding.tvGetcode, viewBinding.btnLogin, viewBinding.viewLoginClick, findViewById(R.id.image_wechat),
            findViewById(R.id.view_wechat_login_click), findViewById(R.id.view_phone_login_click)
        )
        // singeClick reads no result from viewModel.login(). This observer is what reacts whenever
        // isLogin changes.
        viewModel.isLogin.observeField(LoginActionCallback(this, 1))
    }

    override fun singeClick(v: View?) {
        when (v?.id) {
            // Requesting a code is not gated by checkAgreed, unlike the two login paths below.
            R.id.tv_getcode -> LoginActionCallback(this, 0).invoke("getCode")
            R.id.btn_login, R.id.view_login_click -> if (checkAgreed()) viewModel.login()
            R.id.image_wechat, R.id.view_wechat_login_click -> if (checkAgreed()) loginByWechat()
            // Only the visibility of the two Groups changes here. View model state is left as it
            // is.
            R.id.view_phone_login_click -> {
                findViewById<Group>(R.id.group_wechat).visibility = View.GONE
                findViewById<Group>(R.id.group_normal).visibility = View.VISIBLE
            }
        }
    }

    /** Unticked agreement: LoginTipDialog asks for it, and agreeing there ticks the box. */
    private fun checkAgreed(): Boolean {
        // Only an explicit true passes, so a null agreed value counts as not agreed.
        if (viewModel.agreed.get() == true) return true
        // The dialog's listener is a SystemInfoHelper built from this activity and 10. Returning
        // false means this tap itself does not start a login.
        LoginTipDialog(this).apply { listener = SystemInfoHelper(this@LoginActivity, 10) }.show()
        return false
    }

    /** The WeChat answer comes back through wxapi.WXEntryActivity as a LoginMessageEvent of type 2. */
    private fun loginByWechat() {
        val api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true)
        // If the WeChat app is missing, a toast explains this and no auth request is sent.
        if (!api.isWXAppInstalled) {
            showToast(getString(R.string.wechat_not_install))
            return
        }
        // sendReq only launches WeChat. The state value is returned with the authorisation
        // response, which lets that response be matched to this request.
        api.sendReq(SendAuth.Req().apply {
            scope = "snsapi_userinfo"
            state = "wechat_login"
        })
    }
}
