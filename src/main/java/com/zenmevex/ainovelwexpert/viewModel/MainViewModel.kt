/*
 * Holds the main screen's refresh counter and second-launch membership flag, and starts the
 * user-info request.
 */
package com.zenmevex.ainovelwexpert.viewModel

import androidx.databinding.ObservableField
import com.zenmevex.ainovelwexpert.base.BaseViewModel
import com.zenmevex.ainovelwexpert.ext.request

class MainViewModel : BaseViewModel() {
    /** 用户信息刷新次数，每次 api/userinfo 返回后加一 */
    val refreshCount = ObservableField<Int>(0)

    /** 第二次打开应用的非会员用户，提示开通会员 */
    val secondOpenDialog = ObservableField<Boolean>(false)

    /** 本次启动是否已判断过开通会员提示 */
    var hasHandledLaunch = false

    /**
     * 获取用户信息：api/userinfo
     */
    fun getUserInfo() {
        // Success goes to MainViewModelCallback mode 0 and failure to mode 1, both with this view
        // model.
        request({ requestUserInfo() }, MainViewModelCallback(0, this), MainViewModelCallback(1, this))
    }
}
