/*
 * Holds process-wide login and membership state and starts third-party SDKs when the process
 * launches. onCreate first publishes this instance and loads the saved login, VIP and
 * login-response values from SPUtil into the companion fields. It then calls initSdks, which
 * checks the first-start flag: on first start only Umeng pre-initialization runs; otherwise WeChat
 * registration, the phone-number auth helper and full Umeng initialization run as well.
 * navigateToLogin later reads the saved login type and either starts one-tap auth with a loading
 * dialog or opens LoginActivity through mainActivity, which is not assigned in this class.
 */
package com.zenmevex.ainovelwexpert.base

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.text.TextUtils
import com.blankj.utilcode.util.Utils
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.umeng.socialize.PlatformConfig
import com.zenmevex.ainovelwexpert.activity.LoginActivity
import com.zenmevex.ainovelwexpert.activity.MainActivity
import com.zenmevex.ainovelwexpert.dialog.LoadingDialog
import com.zenmevex.ainovelwexpert.entity.LoginResponseBean
import com.zenmevex.ainovelwexpert.utils.GeneralUtil
import com.zenmevex.ainovelwexpert.utils.LogUtil
import com.zenmevex.ainovelwexpert.utils.SPUtil
import manager.ActivityStackManager
import app.util.SystemInfoHelper

class App : Application() {
    fun initSdks() {

        // When this block is skipped, authHelper and authListener stay null, so the type 1 path in
        // navigateToLogin makes no auth calls, because every use goes through ?.
        if (!SPUtil.getIsFirstStartApp()) {
            //Tencent
            WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true)
                ?.registerApp("YOUR_WECHAT_APP_ID")

            //Login AuthListener
            authListener = SystemInfoHelper(this, 13)
            // Create an instance of PhoneNumberAuthHelper
            authHelper = PhoneNumberAuthHelper.getInstance(
                this,
                authListener
            )
            // authHelper is a mutable nullable property, so Kotlin cannot smart-cast it, and each
            // call on it uses ?.
            authHelper?.reporter?.setLoggerEnable(false)

            //Init
            authHelper?.setAuthSDKInfo("YOUR_AUTH_SDK_INFO")
        }

        //Umeng
        if (!SPUtil.getIsFirstStartApp()) {
            UMConfigure.setLogEnabled(false)
            // readChannel also saves the channel with SPUtil, so it must run before the
            // SPUtil.getAPPChannel() read in UMConfigure.init below.
            UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", readChannel())
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.MANUAL)
            UMConfigure.setProcessEvent(true)
            UMConfigure.init(
                this, SPUtil.getAPPChannel(), "YOUR_UMENG_APP_KEY",
                UMConfigure.DEVICE_TYPE_PHONE, ""
            )
            UMConfigure.getOaid(this) {
            }
            PlatformConfig.setFileProvider("com.zenmevex.ainovelwexpert.fileprovider")
            PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET")
            LogUtil.d("MobclickAgent友盟正式初始化")
        } else {
            // 首次启动APP 只允许进行预初始化
            UMConfigure.setLogEnabled(false)
            // There is no UMConfigure.init call here, so Umeng is only pre-initialized; full init
            // happens only when initSdks runs with the first-start flag false.
            UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", readChannel())
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.MANUAL)
            UMConfigure.setProcessEvent(true)
            LogUtil.d("MobclickAgent友盟预初始化")
        }
    }

    var authListener: SystemInfoHelper? = null
    var authHelper : PhoneNumberAuthHelper? = null
    var loadingDialog: LoadingDialog? = null
    var mainActivity : MainActivity? = null


    /**
     * Returns the UMENG_CHANNEL manifest meta-data value, or null if the application has no
     * metaData or the lookup throws; the result, null included, is saved with
     * SPUtil.putAPPChannel. If metaData exists but lacks the key, Kotlin's toString on null yields
     * the string "null", which is stored in the companion channel as well.
     */
    fun readChannel(): String? {
        var channel: String? = null
        try {
            val info = applicationContext.packageManager.getApplicationInfo(
                applicationContext.packageName,
                PackageManager.GET_META_DATA
            )
            val metaData = info.metaData
            if (metaData != null) {
                channel = metaData["UMENG_CHANNEL"].toString().also { Companion.channel = it }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        LogUtil.d("测试一下:当前渠道为:$channel")
        SPUtil.putAPPChannel(channel)

        return channel
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        Utils.init(this)

        // These values are copied once at startup, and this method does not re-read SPUtil
        // afterwards.
        isLoggedIn = SPUtil.appIsLogin
        isVip = SPUtil.vip
        isSVip = SPUtil.sVip
        vipType = SPUtil.vipType
        loginResponse = SPUtil.loginInfoBean

        // Runs last, after instance and the saved state are set.
        initSdks()
    }

    /**
     * Login type 1 starts one-tap auth: it re-attaches authListener, requests a token with a
     * timeout of 5000, and shows a LoadingDialog on the top activity. Types 2 and 3 open
     * LoginActivity with LOGIN_ACT_TYPE set to 2 and 1 respectively. Any other value does nothing.
     */
    fun navigateToLogin() {
        when (SPUtil.loginType) {
            1 -> {
                authStage = 1

                authHelper?.checkEnvAvailable(PhoneNumberAuthHelper.SERVICE_TYPE_LOGIN)

                authHelper?.setAuthListener(authListener)

                authHelper?.getLoginToken( this@App, 5000)

                // The loading dialog is shown on the activity at the top of the stack
                if (ActivityStackManager.instance == null) {
                    // Creates the stack manager with the argument 25 only when none exists.
                    ActivityStackManager.instance = ActivityStackManager(25)
                }
                val stack = ActivityStackManager.activityStack
                val activity: Activity? =
                    if (ActivityStackManager.instance != null && stack != null) stack.lastElement() as Activity else null
                if (GeneralUtil.isActExist(activity)) {
                    // Any earlier dialog is dismissed and cleared first, so this path does not
                    // leave two loading dialogs showing.
                    loadingDialog?.let {
                        it.dismiss()
                        loadingDialog = null
                    }
                    loadingDialog = LoadingDialog(activity!!)
                    loadingDialog?.show()
                }
            }
            2 -> {
                val intent = Intent(mainActivity, LoginActivity::class.java)
                intent.putExtra("LOGIN_ACT_TYPE", 2)
                mainActivity?.startActivity(intent)
            }
            3 -> {
                val intent = Intent(mainActivity, LoginActivity::class.java)
                intent.putExtra("LOGIN_ACT_TYPE", 1)
                mainActivity?.startActivity(intent)
            }
        }
    }

    /**
     * Set to 1 each time the type 1 path of navigateToLogin starts; nothing else in this class
     * reads it.
     */
    var authStage = 1

    val tag = "mainactivity login auth"

    companion object {
        var instance: App? = null

        var isVip : Boolean = false //是否VIP

        var isSVip : Boolean = false //是否超级VIP

        var vipType : String = ""

        /**
         * Keeps this default until readChannel finds metaData and overwrites it.
         */
        var channel: String? = "test"

        var loginToken: String? = null

        var loginResponse: LoginResponseBean? = null

        /**
         * Evaluated when the companion object initializes, while loginToken is still null, so it
         * starts as false; onCreate then overwrites it with SPUtil.appIsLogin.
         */
        var isLoggedIn : Boolean = !TextUtils.isEmpty(loginToken)

        var isScript : Boolean = false

        var vipEndTime : String? = null

        var sVipEndTime : String? = null
    }
}
