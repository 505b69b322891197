/*
 * Decides the launch path once, in initView. On a first start it builds a SplashDialog with a
 * SystemInfoHelper, keeps it in dialog and shows it. Otherwise it opens MainActivity and finishes
 * itself.
 */
package com.zenmevex.ainovelwexpert.activity

import android.content.Intent
import app.util.SystemInfoHelper
import com.zenmevex.ainovelwexpert.R
import com.zenmevex.ainovelwexpert.base.BaseViewModel
import com.zenmevex.ainovelwexpert.base.BaseViewModelActivity
import com.zenmevex.ainovelwexpert.databinding.ActivitySplashBinding
import com.zenmevex.ainovelwexpert.dialog.SplashDialog
import com.zenmevex.ainovelwexpert.utils.SPUtil

/**
 * 启动页：首次启动先弹出隐私协议弹窗（同意/不同意由 SplashDialogClickListener 处理），之后直接进入首页。
 */
class SplashActivity : BaseViewModelActivity<BaseViewModel, ActivitySplashBinding>() {
    var dialog: SplashDialog? = null

    override fun getLayoutId() = R.layout.activity_splash

    override fun bindViewModel(viewBinding: ActivitySplashBinding, viewModel: BaseViewModel) {
    }

    override fun initView() {
        // The title and status bar are hidden before either branch runs, including the one that
        // leaves at once.
        hideTitleAndStateBar()
        if (SPUtil.getIsFirstStartApp()) {
            dialog = SplashDialog(this).apply { helper = SystemInfoHelper(this@SplashActivity, 10) }
            dialog?.show()
        } else {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
    }
}
