/*
 * Hosts the four main tabs in a ViewPager2 driven by the bottom tab view, with swiping disabled
 * and every page kept alive. On start it stores itself on App and fetches user info when logged
 * in. It also copies free-use and VIP settings from the config API into AppConfig and sends a
 * one-time activation report. Two observers react to view model fields: refreshCount goes to an
 * ActivityLambda, and secondOpenDialog updates AppConfig.shouldShowVipDialog. It then re-runs the
 * home fragment's initData if that fragment's view already exists.
 */
package com.zenmevex.ainovelwexpert.activity

import androidx.fragment.app.Fragment
import com.zenmevex.ainovelwexpert.R
import com.zenmevex.ainovelwexpert.base.App
import com.zenmevex.ainovelwexpert.base.BaseViewModelActivity
import com.zenmevex.ainovelwexpert.base.register
import com.zenmevex.ainovelwexpert.databinding.ActivityMainBinding
import com.zenmevex.ainovelwexpert.ext.`AppExtKt$initAdapter$1`
import com.zenmevex.ainovelwexpert.ext.observeField
import com.zenmevex.ainovelwexpert.ext.request
import com.zenmevex.ainovelwexpert.fragment.FileLibraryFragment
import com.zenmevex.ainovelwexpert.fragment.HomeFragment
import com.zenmevex.ainovelwexpert.fragment.MineFragment
import com.zenmevex.ainovelwexpert.fragment.VipFragment
import com.zenmevex.ainovelwexpert.net.getApiService
import com.zenmevex.ainovelwexpert.utils.GeneralUtil
import com.zenmevex.ainovelwexpert.utils.SPUtil
import com.zenmevex.ainovelwexpert.viewModel.MainViewModel
import config.AppConfig

/**
 * 主页：首页、文件库、会员、我的四个页面，由底部导航切换。
 */
class MainActivity : BaseViewModelActivity<MainViewModel, ActivityMainBinding>() {

    /**
     * Order matters: the secondOpenDialog observer casts element 0 to HomeFragment, and the
     * adapter builds its pages from this list in this order.
     */
    val fragmentsList = arrayListOf<Fragment>(HomeFragment(), FileLibraryFragment(), VipFragment(), MineFragment())

    override fun getLayoutId() = R.layout.activity_main

    /**
     * Nothing is bound here, so the layout does not receive the view model.
     */
    override fun bindViewModel(viewBinding: ActivityMainBinding, viewModel: MainViewModel) {
    }

    override fun initView() {
        hideTitleAndStateBar()
        // The activity registers itself on the shared App instance. If that instance is null, the
        // assignment is skipped.
        App.instance?.mainActivity = this
        // With swiping off, pages change through the bottom tab view rather than by user drags.
        viewBinding.mainViewPager.isUserInputEnabled = false
        // 四个页面同时保留
        viewBinding.mainViewPager.offscreenPageLimit = fragmentsList.size
        viewBinding.mainViewPager.adapter = `AppExtKt$initAdapter$1`(this, fragmentsList)
        viewBinding.bottomTabView.bindViewPager(viewBinding.mainViewPager)
    }

    override fun initListener() {
        // 用户信息返回后刷新我的页面
        viewModel.refreshCount.observeField(ActivityLambda(this, 0))
        viewModel.secondOpenDialog.observeField {
            // Any value other than true, including null, turns the VIP dialog flag off.
            AppConfig.shouldShowVipDialog = it == true
            // 用户信息晚于首页返回：首页已建好时再判断一次开通会员提示
            (fragmentsList[0] as HomeFragment).takeIf { home -> home.view != null }?.initData()
        }
    }

    override fun initData() {
        // User info is requested only for a logged-in user. Guests still get the config request
        // and the activation check below.
        if (App.isLoggedIn) {
            viewModel.getUserInfo()
        }
        // 免费次数与开关：api/config
        viewModel.request({ getApiService().getAllConfig() }, { config ->
            config?.free_count?.config?.let { AppConfig.freeCount = it }
            // Each setting is copied only when its whole chain is non-null, so a missing field
            // keeps AppConfig's current value. The empty failure handler leaves every value
            // unchanged.
            config?.free_times?.config?.let { AppConfig.freeTimes = it }
            config?.vip_switch?.config?.let { AppConfig.vipSwitch = it }
        }, {})
        // 首次激活上报（只上报一次）
        if (!SPUtil.hasUploadADZZ) {
            // The report carries type 1, the device UUID, the channel and the OAID. Channel and
            // OAID are sent as empty strings when SPUtil has none.
            val params = HashMap<String, Any>()
            params["type"] = 1
            params["uuid"] = GeneralUtil.getUUID()
            params["channel"] = SPUtil.getAPPChannel() ?: ""
            params["oaid"] = SPUtil.getOAID() ?: ""
            // register(params) runs through the view model. Success is handled by
            // CommonCallbackHandler(2) and failure by CommonCallbackHandler(3).
            viewModel.request({ register(params) }, CommonCallbackHandler(2), CommonCallbackHandler(3))
        }
    }
}
