/*
 * Handles the results of three requests for VipFragmentViewModel, with mode choosing the branch.
 * Mode 0 applies a ConfigBean and caches it as JSON on disk under the view model's cacheKey. Mode
 * 1 refreshes membership state from a UserInfoBean. Any other mode stores a PayBackBean order.
 * Mode 1 writes the same fields to App, AppConfig and SPUtil as the main screen's callback does,
 * then derives vipStatusText from App's login and membership flags. The last branch copies the
 * order number into currentPayment.
 */
package com.zenmevex.ainovelwexpert.viewModel

import config.AppConfig
import com.blankj.utilcode.util.CacheDiskUtils
import com.blankj.utilcode.util.GsonUtils
import com.zenmevex.ainovelwexpert.base.App
import com.zenmevex.ainovelwexpert.entity.ConfigBean
import com.zenmevex.ainovelwexpert.entity.LoginResponseBean
import com.zenmevex.ainovelwexpert.entity.PayBackBean
import com.zenmevex.ainovelwexpert.entity.UserInfoBean
import com.zenmevex.ainovelwexpert.ext.isValidTime
import com.zenmevex.ainovelwexpert.utils.SPUtil

internal class VipFragmentCallback(
    private val mode: Int,
    private val viewModel: VipFragmentViewModel,
) : (Any?) -> Unit {
    override fun invoke(payload: Any?) {
        when (mode) {
            0 -> {
                // A null payload is still passed to applyConfig and serialized for the cache.
                val config = payload as ConfigBean?
                viewModel.applyConfig(config)
                CacheDiskUtils.getInstance().put(viewModel.cacheKey, GsonUtils.toJson(config))
            }
            1 -> {
                // A null user info returns at once, leaving App, the preferences and vipStatusText
                // untouched.
                val data = payload as UserInfoBean?
                val userInfo = data ?: return

                App.loginResponse = LoginResponseBean(
                    userInfo.avatar_url,
                    userInfo.nick_name,
                    "",
                    userInfo.user_id,
                    userInfo.is_vip,
                    userInfo.vip_end_time,
                    userInfo.is_svip,
                    userInfo.svip_end_time
                ).apply {
                    mobile = userInfo.mobile
                }

                App.isVip = userInfo.is_vip
                App.isSVip = userInfo.is_svip
                App.vipType = userInfo.vip_type
                AppConfig.remainingCharacters = userInfo.remaining_characters
                SPUtil.putVip(userInfo.is_vip)
                SPUtil.putSVip(userInfo.is_svip)
                SPUtil.putVipType(userInfo.vip_type)

                if (App.isLoggedIn) {
                    val loginResponse = App.loginResponse
                    if (loginResponse != null) {
                        when {
                            // SVip is checked first, so an account flagged as both SVip and VIP
                            // gets the lifetime text.
                            App.isSVip ->
                                viewModel.vipStatusText.set("有效期至 终身会员")
                            App.isVip -> {
                                // Nothing is set when the VIP time fails isValidTime or has no
                                // dash, so vipStatusText keeps its previous value.
                                val valid = isValidTime(loginResponse.vip_limit_time)
                                if (valid) {
                                    val details = loginResponse.vip_limit_time!!
                                    val containsDash = details.contains("-", false)
                                    if (containsDash) {
                                        // The year is the text before the first dash. For example,
                                        // "2035-06-01" gives 2035, and 2035 − 2026 = 9 exceeds 5,
                                        // so the lifetime text is shown. "2030-01-01" gives 4, so
                                        // the date is shown. A non-numeric year part makes toInt
                                        // throw NumberFormatException.
                                        val leftYear = details.split("-")[0].toInt()
                                        // An expiry more than five years after 2026 is shown as lifetime membership
                                        if (leftYear - 2026 > 5) {
                                            viewModel.vipStatusText.set("有效期至 终身会员")
                                        } else {
                                            viewModel.vipStatusText.set(
                                                "有效期至 ${loginResponse.vip_limit_time}"
                                            )
                                        }
                                    }
                                }
                            }
                            else ->
                                viewModel.vipStatusText.set("尚未开通会员")
                        }
                    }
                } else {
                    // A user who is not logged in always gets the not-yet-member text, whatever
                    // the membership flags say.
                    viewModel.vipStatusText.set("尚未开通会员")
                }
            }
            else -> {
                val info = payload as PayBackBean?
                viewModel.payOrder.set(info)
                // currentPayment becomes empty when the payload or its order_no is null.
                viewModel.currentPayment = info?.order_no ?: ""
            }
        }
    }
}
