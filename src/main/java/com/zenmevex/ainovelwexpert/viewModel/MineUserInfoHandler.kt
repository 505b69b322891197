/*
 * Handles the user-info request with one instance per outcome, chosen by the index given at
 * construction: index 0 takes a UserInfoBean and any other index takes an AppException. On success
 * the bean is copied into App globals, AppConfig and SPUtil, and then the view model is asked to
 * refresh. Both paths drive the VIP tip, which appears only when SPUtil.secondOpenApp is already
 * true. The first qualifying callback therefore only sets that flag, and vipTipChecked on the
 * shared view model stops any later callback from showing the tip again.
 */
package com.zenmevex.ainovelwexpert.viewModel

import com.zenmevex.ainovelwexpert.base.App
import com.zenmevex.ainovelwexpert.entity.LoginResponseBean
import com.zenmevex.ainovelwexpert.entity.UserInfoBean
import com.zenmevex.ainovelwexpert.net.AppException
import com.zenmevex.ainovelwexpert.utils.SPUtil
import config.AppConfig

/**
 * 用户信息请求的结果与异常回调
 */
class MineUserInfoHandler(
    viewModel: MineFragmentViewModel, index: Int
) : (Any?) -> Unit {
    val viewModel = viewModel
    val caseIndex = index

    override fun invoke(p1: Any?) {
        when (caseIndex) {
            0 -> {
                val bean = p1 as UserInfoBean?
                if (bean != null) {
                    // App.loginResponse is rebuilt from the fetched user info, and mobile is set
                    // afterwards because it is not a constructor argument.
                    val loginBean = LoginResponseBean(
                        bean.avatar_url, bean.nick_name, "",
                        bean.user_id, bean.is_vip, bean.vip_end_time, bean.is_svip,
                        bean.svip_end_time
                    )
                    loginBean.mobile = bean.mobile
                    App.loginResponse = loginBean
                    App.isVip = bean.is_vip
                    App.isSVip = bean.is_svip
                    App.vipType = bean.vip_type
                    App.isScript = bean.is_script
                    AppConfig.remainingCharacters = bean.remaining_characters
                    App.vipEndTime = bean.vip_end_time
                    App.sVipEndTime = bean.svip_end_time
                    SPUtil.putVip(bean.is_vip)
                    SPUtil.putSVip(bean.is_svip)
                    SPUtil.putVipType(bean.vip_type)
                    viewModel.refreshUserInfo()
                }
                // 非会员用户第二次打开应用时提示一次
                if (bean != null && !bean.is_vip && !bean.is_svip) {
                    if (SPUtil.secondOpenApp && !viewModel.vipTipChecked) {
                        viewModel.showVipTip.set(true)
                    }
                    if (!SPUtil.secondOpenApp) {
                        SPUtil.putSecondOpenApp(true)
                    }
                }
                // This is set even when bean is null, so a missing bean also ends the tip check
                // for this view model.
                viewModel.vipTipChecked = true
            }
            else -> {
                val e = p1 as AppException
                // Only error code 4003 runs the tip logic, and every other error just marks the
                // check as done.
                if (e.errCode == 4003) {
                    if (SPUtil.secondOpenApp && !viewModel.vipTipChecked) {
                        viewModel.showVipTip.set(true)
                        viewModel.vipTipChecked = true
                    }
                    if (!SPUtil.secondOpenApp) {
                        SPUtil.putSecondOpenApp(true)
                    }
                }
                viewModel.vipTipChecked = true
            }
        }
    }
}
