/*
 * Builds the first-launch consent dialog. The description gets two clickable spans over the titles
 * of the user agreement and the privacy policy. The agree and disagree buttons hand off to
 * SplashDialogClickListener with kinds 0 and 1. Back cannot close it, so the user has to pick one
 * of the two buttons.
 */
package com.zenmevex.ainovelwexpert.dialog

import android.app.Activity
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.widget.TextView
import app.dialog.callbacks.SplashDialogClickListener
import app.util.SystemInfoHelper
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.zenmevex.ainovelwexpert.R
import com.zenmevex.ainovelwexpert.activity.PrivacyPolicySpan
import com.zenmevex.ainovelwexpert.activity.UserAgreementSpan
import com.zenmevex.ainovelwexpert.base.BaseDialog

/**
 * 首次启动的隐私协议弹窗：《用户协议》《隐私政策》可点击，同意后进入首页，不同意则退出。
 */
class SplashDialog(val activity: Activity) : BaseDialog(activity) {
    /** target is the SplashActivity that shows this dialog; the buttons act on it. */
    var helper: SystemInfoHelper? = null

    override fun getLayoutId() = R.layout.dialog_splash

    override fun initWindow() {
        window?.let {
            it.setGravity(Gravity.CENTER)
            // Leaves 30 dp on each side (screen width minus 60 dp, converted to pixels);
            // attributes is assigned back so the window applies the new width.
            it.attributes = it.attributes.apply { width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(60f) }
        }
        setCancelable(false)
    }

    override fun initViews() {
        val describe = findViewById<TextView>(R.id.tv_describe)
        val text = describe.text.toString()
        val spannable = SpannableString(text)
        val agreement = text.indexOf("《用户协议》")
        // 6 is the length of 《用户协议》 including both title marks, so the span covers the whole
        // title; only the first occurrence is marked, and nothing is marked when the title is
        // absent.
        if (agreement >= 0) spannable.setSpan(UserAgreementSpan(activity), agreement, agreement + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val privacy = text.indexOf("《隐私政策》")
        if (privacy >= 0) spannable.setSpan(PrivacyPolicySpan(activity), privacy, privacy + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        describe.text = spannable
        // Without a movement method the spans are drawn but taps on them are never delivered.
        describe.movementMethod = LinkMovementMethod.getInstance()
        findViewById<TextView>(R.id.tv_agree).setOnClickListener(SplashDialogClickListener(this, 0))
        findViewById<TextView>(R.id.tv_disagree).setOnClickListener(SplashDialogClickListener(this, 1))
    }
}
