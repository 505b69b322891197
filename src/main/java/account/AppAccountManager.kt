package account

import com.blankj.utilcode.util.SPUtils
import com.zenmevex.ainovelwexpert.base.App
import com.zenmevex.ainovelwexpert.base.TagMessage
import com.zenmevex.ainovelwexpert.utils.SPUtil
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import org.greenrobot.eventbus.EventBus

/**
 * The account side of the App singleton: SDK setup once the user has agreed, the way to the login
 * screen, and logging out.
 */
class AppAccountManager private constructor() {
    val authHelper: PhoneNumberAuthHelper?
        get() = App.instance?.authHelper

    fun init() {
        App.instance?.initSdks()
    }

    fun navigateToLogin() {
        App.instance?.navigateToLogin()
    }

    fun login() = navigateToLogin()

    fun toLogin() = navigateToLogin()

    /** Forgets the token, the account and its membership flags here and in storage. */
    fun logout() {
        App.loginToken = null
        App.loginResponse = null
        App.isLoggedIn = false
        App.isVip = false
        App.isSVip = false
        App.vipType = ""
        SPUtil.putToken(null)
        // putLoginInfoBean ignores null, so the stored account is removed here.
        SPUtils.getInstance().remove("SP_LOGIN_BEAN")
        SPUtil.putVip(false)
        SPUtil.putSVip(false)
        SPUtil.putVipType("")
        EventBus.getDefault().post(TagMessage("LOGIN_OUT", null))
    }

    companion object {
        private val shared by lazy { AppAccountManager() }

        @JvmStatic
        fun getInstance(): AppAccountManager = shared
    }
}
