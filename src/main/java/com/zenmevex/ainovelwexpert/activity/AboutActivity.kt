/*
 * Shows the about screen: a white status bar with dark icons, the title, and a version line placed
 * in the view model. Only initView and bindViewModel do any work; the click and data hooks are
 * empty.
 */
package com.zenmevex.ainovelwexpert.activity

import android.view.View
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.AppUtils
import com.zenmevex.ainovelwexpert.R
import com.zenmevex.ainovelwexpert.base.App
import com.zenmevex.ainovelwexpert.base.BaseViewModelActivity
import com.zenmevex.ainovelwexpert.databinding.ActivityAboutBinding
import com.zenmevex.ainovelwexpert.viewModel.AboutActivityViewModel

/**
 * file: AboutActivity
 * Description: 关于我们
 */

class AboutActivity : BaseViewModelActivity<AboutActivityViewModel, ActivityAboutBinding>() {

    override fun getLayoutId(): Int {

        return R.layout.activity_about

    }

    override fun initView() {

        setTitle("关于我们")

        // The color resource id is resolved to a real color value through ContextCompat before
        // BarUtils applies it.
        val statusBarColor = R.color.colorFFFFFF
        if (statusBarColor != 0) {
            BarUtils.setStatusBarColor(this, ContextCompat.getColor(this, statusBarColor))
        }

        // Light mode makes the status bar icons dark so they stay visible on the white bar set
        // above.
        BarUtils.setStatusBarLightMode(this, true)

        mStateBar.visibility = View.VISIBLE

    }

    override fun initData() {

    }

    override fun initListener() {

    }

    override fun singeClick(v: View?) {

    }

    override fun normalClick(v: View?) {

    }

    override fun bindViewModel(viewBinding: ActivityAboutBinding, viewMode: AboutActivityViewModel) {

        viewBinding.setViewModel(viewMode)

        // Shows the label followed by the installed app's version name.
        viewModel.text.set(
            "版本号：${AppUtils.getAppVersionName()}"
        )

    }
}
