/*
 * Handles both outcomes of a user-info request for MainViewModel, with mode choosing the branch: 0
 * treats the payload as a UserInfoBean, and any other value treats it as an AppException. On
 * success it copies the membership fields into the in-memory App state, AppConfig and SPUtil
 * preferences, then bumps refreshCount so observers reload. Both branches decide whether to raise
 * secondOpenDialog from the persisted secondOpenApp flag and the view model's hasHandledLaunch.
 * Both branches end by setting hasHandledLaunch.
 */
package com.zenmevex.ainovelwexpert.viewModel

import config.AppConfig
import com.zenmevex.ainovelwexpert.base.App
import com.zenmevex.ainovelwexpert.entity.LoginResponseBean
import com.zenmevex.ainovelwexpert.entity.UserInfoBean
import com.zenmevex.ainovelwexpert.net.AppException
import com.zenmevex.ainovelwexpert.utils.SPUtil

internal class MainViewModelCallback(
    private val mode: Int,
    private val viewModel: MainViewModel,
) : (Any?) -> Unit {
    override fun invoke(payload: Any?) {
        when (mode) {
            0 -> {
                // A null payload skips the state update and the dialog check, but the launch is
                // still marked handled below.
                val data = payload as UserInfoBean?
                if (data != null) {
                    App.loginResponse = LoginResponseBean(
                        data.avatar_url,
                        data.nick_name,
                        "",
                        data.user_id,
                        data.is_vip,
                        data.vip_end_time,
                        data.is_svip,
                        data.svip_end_time
                    ).apply {
                        mobile = data.mobile
                    }

                    App.isVip = data.is_vip
                    App.isSVip = data.is_svip
                    App.vipType = data.vip_type
                    AppConfig.remainingCharacters = data.remaining_characters
                    SPUtil.putVip(data.is_vip)
                    SPUtil.putSVip(data.is_svip)
                    SPUtil.putVipType(data.vip_type)

                    // If refreshCount holds null, count?.plus(1) is null and it stays null;
                    // otherwise a count of 2 becomes 3.
                    val count = viewModel.refreshCount.get()
                    viewModel.refreshCount.set(count?.plus(1))
                }

                if (data != null && !data.is_vip) {
                    // The dialog needs the flag from an earlier launch, so a non-VIP's first open
                    // only stores the flag, and a later open shows the dialog.
                    if (SPUtil.secondOpenApp && !viewModel.hasHandledLaunch) {
                        viewModel.secondOpenDialog.set(true)
                    }
                    if (!SPUtil.secondOpenApp) {
                        SPUtil.putSecondOpenApp(true)
                    }
                }
                viewModel.hasHandledLaunch = true
            }
            else -> {
                // Any payload other than an AppException throws ClassCastException here, and only
                // errCode 4003 runs the dialog logic.
                val errorMsg = payload as AppException
                when (errorMsg.errCode) {
                    4003 -> {
                        if (SPUtil.secondOpenApp && !viewModel.hasHandledLaunch) {
                            viewModel.secondOpenDialog.set(true)
                            viewModel.hasHandledLaunch = true
                        }
                        if (!SPUtil.secondOpenApp) {
                            SPUtil.putSecondOpenApp(true)
                        }
                    }
                }
                // While hasHandledLaunch stays true, later invocations on this view model no
                // longer raise the dialog.
                viewModel.hasHandledLaunch = true
            }
        }
    }
}
