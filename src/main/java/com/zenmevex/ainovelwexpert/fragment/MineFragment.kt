/*
 * Drives the "mine" tab: a fixed list of five function rows plus the avatar, name and membership
 * button, bound to MineFragmentViewModel. On every resume the view model refreshes its user info
 * and, only for a logged-in user, a request runs UserInfoLoader, with success going to
 * MineUserInfoHandler mode 0 and failure to mode 1. Observers on the nickname and message fields
 * pass changes to MineFragmentUpdater modes 0 and 1, and showVipTip is copied into
 * AppConfig.shouldShowVipDialog.
 */
package com.zenmevex.ainovelwexpert.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import account.AppAccountManager
import app.dispatch.DispatchListener
import app.ui.callback.MineFragmentUpdater
import com.zenmevex.ainovelwexpert.R
import com.zenmevex.ainovelwexpert.activity.VipActivity
import com.zenmevex.ainovelwexpert.adapter.MineListAdapter
import com.zenmevex.ainovelwexpert.base.App
import com.zenmevex.ainovelwexpert.base.BaseViewModelFragment
import com.zenmevex.ainovelwexpert.databinding.FragmentMineBinding
import com.zenmevex.ainovelwexpert.entity.MyActFunListItemBean
import com.zenmevex.ainovelwexpert.ext.observeField
import com.zenmevex.ainovelwexpert.ext.request
import com.zenmevex.ainovelwexpert.ext.setClickListeners
import com.zenmevex.ainovelwexpert.viewModel.MineFragmentViewModel
import com.zenmevex.ainovelwexpert.viewModel.MineUserInfoHandler
import com.zenmevex.ainovelwexpert.viewModel.UserInfoLoader
import config.AppConfig

/**
 * 我的：用户信息、会员状态与功能列表。条目点击按文字分派（DispatchListener 的默认分支）。
 */
class MineFragment : BaseViewModelFragment<MineFragmentViewModel, FragmentMineBinding>() {
    override fun getLayoutId() = R.layout.fragment_mine

    /** 功能列表 */
    val funList = MineListAdapter(
        R.layout.adapter_mine_list, arrayListOf(
            MyActFunListItemBean("联系客服", R.mipmap.mine_service),
            MyActFunListItemBean("设置", R.mipmap.mine_setting),
            MyActFunListItemBean("举报", R.mipmap.mine_feedback),
            MyActFunListItemBean("隐私协议", R.mipmap.mine_privacy),
            MyActFunListItemBean("用户协议", R.mipmap.mine_protocol)
        )
    )

    fun requireViewModel(): MineFragmentViewModel = viewModel

    override fun initView(binding: FragmentMineBinding, viewModel: MineFragmentViewModel) {
        // Gives the layout the view model so its binding expressions can read the observable
        // fields.
        binding.setViewModel(viewModel)
    }

    override fun initViews() {
        binding.rvMy.layoutManager = LinearLayoutManager(mContext)
        binding.rvMy.adapter = funList
        // Each row click goes to DispatchListener mode 0 with this fragment.
        funList.setOnItemClickListener(DispatchListener(this, 0))
        setClickListeners(this, binding.userAvatar, binding.tvUserName, binding.btnBecomeVip)
        // 头像与会员状态随用户信息刷新
        viewModel.userNickname.observeField(MineFragmentUpdater(this, 0))
        observeField(viewModel.messageSource, MineFragmentUpdater(this, 1))
        // A null value counts as false, so the dialog flag is only set when the tip is explicitly
        // true.
        viewModel.showVipTip.observeField { AppConfig.shouldShowVipDialog = it == true }
    }

    override fun onResume() {
        super.onResume()
        // The local refresh runs on every resume, before any request is started.
        viewModel.refreshUserInfo()
        // A logged-out user makes no request, so the handlers are never called for them.
        if (App.isLoggedIn) {
            viewModel.request({ UserInfoLoader()() }, MineUserInfoHandler(viewModel, 0), MineUserInfoHandler(viewModel, 1))
        }
    }

    override fun onPayClick(v: View) {
        when (v.id) {
            // The membership button opens VipActivity whether or not the user is logged in.
            R.id.btn_become_vip -> openActivity(VipActivity::class.java)
            // 未登录时点击头像或昵称去登录
            else -> if (!App.isLoggedIn) AppAccountManager.getInstance().login()
        }
    }
}
