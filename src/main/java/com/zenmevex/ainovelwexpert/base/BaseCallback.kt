/*
 * Acts as a plain (Any?) -> Unit function, so it can be handed to request as a success callback,
 * and scene picks how the result is applied. Scene 0 records the login and reports an event; any
 * other scene writes the chosen file's id into the library ViewModel.
 */
package com.zenmevex.ainovelwexpert.base

import com.zenmevex.ainovelwexpert.entity.DataBean
import com.zenmevex.ainovelwexpert.entity.LoginResponseBean
import com.zenmevex.ainovelwexpert.utils.GeneralUtil
import com.zenmevex.ainovelwexpert.viewModel.LoginActivityViewModel
import com.zenmevex.ainovelwexpert.viewModel.FileLibraryFragmentViewModel

class BaseCallback(private val scene: Int, private val params: Any, private val target: Any) : (Any?) -> Unit {
    override fun invoke(t: Any?) {
        when (scene) {
            // 登录成功：params 为登录方式，target 为发起请求的 ViewModel
            0 -> {
                // A null result gets through this cast and reaches loginSuccess and reportEvent as
                // null, but a non-null value of another type throws ClassCastException.
                val loginResponseBean = t as LoginResponseBean?
                GeneralUtil.loginSuccess(loginResponseBean, params as String)
                // This bare cast smart-casts target for the reportEvent call below and throws if
                // target is not a BaseViewModel.
                target as BaseViewModel
                // The login screen closes when isLogin turns true, as after an SMS login.
                (target as? LoginActivityViewModel)?.isLogin?.set(App.isLoggedIn)
                target.reportEvent(3 ,loginResponseBean?.user_id, null)
            }
            // 其余场景：params 为文件库 ViewModel，target 为选中的文件
            else -> {
                params as FileLibraryFragmentViewModel
                target as DataBean
                params.fileId.value = target.id
            }
        }
    }
}
