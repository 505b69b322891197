/*
 * Holds the login form's two-way-bound fields and sends the phone-and-code login request.
 */
package com.zenmevex.ainovelwexpert.viewModel

import androidx.databinding.ObservableField
import com.zenmevex.ainovelwexpert.activity.ActivityLambda
import com.zenmevex.ainovelwexpert.activity.CommonCallbackHandler
import com.zenmevex.ainovelwexpert.activity.LoginCodeCountDownTimer
import com.zenmevex.ainovelwexpert.base.BaseViewModel
import com.zenmevex.ainovelwexpert.ext.request

class LoginActivityViewModel : BaseViewModel() {
    /** 协议勾选状态，与复选框双向绑定 */
    @JvmField
    val agreed = ObservableField<Boolean>(false)

    /** 手机号，与输入框双向绑定 */
    @JvmField
    val phone = ObservableField<String>("")

    /** 验证码，与输入框双向绑定 */
    @JvmField
    val code = ObservableField<String>("")

    /** 登录成功后为 true，页面随即关闭 */
    @JvmField
    val isLogin = ObservableField<Boolean>(false)

    /** 获取验证码的倒计时，结束后置空 */
    @JvmField
    val countDownTimer = ObservableField<LoginCodeCountDownTimer>()

    /**
     * 手机号验证码登录：api/login {phone, code}
     */
    fun login() {
        val params = HashMap<String, String>()
        // A null field becomes an empty string, so the request always carries both keys.
        params["phone"] = phone.get() ?: ""
        params["code"] = code.get() ?: ""
        // Success goes to ActivityLambda mode 4 with this view model, and failure goes to
        // CommonCallbackHandler mode 1.
        request({ requestGoLogin(params) }, ActivityLambda(this, 4), CommonCallbackHandler(1))
    }
}
