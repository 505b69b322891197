/*
 * Mirrors the signed-in user's profile and VIP state into observable fields for data binding.
 * refreshUserInfo reads the global login state from App. It then either copies the stored login
 * response into these fields or restores the signed-out defaults, which match the fields' initial
 * values.
 */
package com.zenmevex.ainovelwexpert.viewModel

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.zenmevex.ainovelwexpert.base.App
import com.zenmevex.ainovelwexpert.base.BaseViewModel
import com.zenmevex.ainovelwexpert.ext.isNonEmpty

class MineFragmentViewModel : BaseViewModel() {
    val userNickname = ObservableField<String>("")   //用户头像
    @JvmField val userNameText = ObservableField<String>("去登陆/注册")   //用户昵称
    @JvmField val userIdText = ObservableField<String>("欢迎使用")   //用户ID
    @JvmField val vipStatusText = ObservableField<String>("尚未开通会员")
    val vipButtonText = ObservableField<String>("开通会员")   //Vip按钮文字
    var loginFlag = false
    val hasVip=ObservableField<Boolean>(false)
    val messageLive = MutableLiveData<String>()
    /**
     * Same object as messageLive, so observers of either one see the same value.
     */
    val messageSource = messageLive
    val showVipTip = ObservableField<Boolean>(false)   //第二次打开应用时提示开通会员
    var vipTipChecked = false

    fun refreshUserInfo() {
        if (App.isLoggedIn) {
            val loginResponse = App.loginResponse
            if (loginResponse != null) {
                userNickname.set(loginResponse.img)
                userNameText.set(loginResponse.nick_name)
                userIdText.set(loginResponse.user_id)
                // Assigning value directly requires the main thread, so refreshUserInfo must be
                // called there.
                messageLive.value = ""

                if (App.isSVip) {
                    vipStatusText.set("有效期至 终身会员")
                } else if (App.isVip) {
                    //判断有效期
                    val vip_limit_time = loginResponse.vip_limit_time
                    if (vip_limit_time.isNonEmpty()) {
                        if (vip_limit_time!!.contains("-", false)) {
                            val affair = vip_limit_time.split("-")[0]
                            // A year more than five past 2026 counts as lifetime: "2035-01-01"
                            // gives 2035 - 2026 = 9 and shows lifetime, while "2030-06-01" gives 4
                            // and shows the date. An empty value, or one without a dash, leaves
                            // vipStatusText as it was.
                            if (Integer.parseInt(affair) - 2026 > 5) {
                                vipStatusText.set("有效期至 终身会员")
                            } else {
                                vipStatusText.set("有效期至 ${loginResponse.vip_limit_time}")
                            }
                        }
                    }
                } else {
                    vipStatusText.set("尚未开通会员")
                }
                // Set for every signed-in user whose response is present, VIP or not.
                vipButtonText.set("立即查看")
            } else {
                // Only the name is reset here; the other fields keep whatever the last refresh
                // wrote.
                userNameText.set("去登陆/注册")
            }
        } else {
            userNickname.set("")
            userNameText.set("去登陆/注册")
            userIdText.set("欢迎使用")
            vipStatusText.set("尚未开通会员")
            vipButtonText.set("开通会员")
            messageLive.value = ""
        }
    }
}
