package com.zenmevex.ainovelwexpert.viewModel

import account.AppAccountManager
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.Utils
import com.zenmevex.ainovelwexpert.base.App
import com.zenmevex.ainovelwexpert.base.BaseViewModel
import com.zenmevex.ainovelwexpert.entity.SetBean

class SettingActivityViewModel : BaseViewModel() {
    /** The rows: clearing the cache (with its size) and About. */
    val settingList = ObservableField<MutableList<SetBean>>()

    /** Set to true once logged out; the screen then closes. */
    val settingEvent = MutableLiveData<Boolean>()

    /** Shows the log-out button while logged in. */
    @JvmField val logoutShown = ObservableField<Boolean>(false)

    /** Fills the rows, reading the cache size now, and shows log-out to a logged-in user. */
    fun initData() {
        logoutShown.set(App.isLoggedIn)
        val cacheSize = FileUtils.getLength(Utils.getApp().cacheDir) + FileUtils.getLength(Utils.getApp().externalCacheDir)
        settingList.set(arrayListOf(SetBean("清除缓存", ConvertUtils.byte2FitMemorySize(cacheSize, 2)), SetBean("关于我们", "")))
    }

    /** Ends the session here whatever api/loginout answered, then closes the screen. */
    fun finishLoginOut() {
        AppAccountManager.getInstance().logout()
        settingEvent.value = true
    }
}
