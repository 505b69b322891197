/*
 * Shows the settings list and a logout button backed by SettingActivityViewModel. The view model
 * is bound to the layout and asked to initialise its data, and settingEvent changes are observed
 * through ActivityLambda. The adapter is filled from settingList and attached to the recycler
 * view. Logout runs loginOut through launchRequest, with two SettingCallback instances passed in.
 */
package com.zenmevex.ainovelwexpert.activity

import android.view.View
import com.zenmevex.ainovelwexpert.R
import com.zenmevex.ainovelwexpert.adapter.SettingAdapter
import com.zenmevex.ainovelwexpert.base.BaseViewModelActivity
import com.zenmevex.ainovelwexpert.databinding.ActivitySettingBinding
import com.zenmevex.ainovelwexpert.dialog.TextDialog
import com.zenmevex.ainovelwexpert.ext.*
import com.zenmevex.ainovelwexpert.viewModel.loginOut
import com.zenmevex.ainovelwexpert.viewModel.SettingActivityViewModel
import com.zenmevex.ainovelwexpert.viewModel.SettingCallback

class SettingActivity : BaseViewModelActivity<SettingActivityViewModel, ActivitySettingBinding>() {

    override fun singeClick(v: View?) {
        when (v?.id) {
            R.id.btn_login_out -> {
                viewModel.run {
                    launchRequest({ loginOut() }, SettingCallback(this, 0), SettingCallback(this, 1))
                }
            }
        }
    }


    override fun normalClick(v: View?) {

    }

    override fun bindViewModel(
        viewBinding: ActivitySettingBinding,
        viewMode: SettingActivityViewModel
    ) {
        // Gives the layout's data binding direct access to the view model before its data is
        // initialised.
        viewBinding.setViewModel(viewMode)
        viewModel.initData()
    }

    override fun getLayoutId() = R.layout.activity_setting

    override fun initView() {
        setTransparentBars()
        setRootBackgroundColor(R.color.colorFFFFFF)
        showBackWithBarColor(R.color.colorFFFFFF)
        hideTitleBackground(this)
        setTitle("设置")
        textDialog = TextDialog(this)
    }

    var textDialog: TextDialog? = null
    val settingAdapter = SettingAdapter(R.layout.adapter_setting, null)
    override fun initData() {
        val settingItemListener = SettingItemListener(this)
        settingAdapter.setOnItemClickListener(settingItemListener)
        setSingleClickListener(this, viewBinding.btnLoginOut)
        observeField(viewModel.settingEvent, ActivityLambda(this, 2))
    }

    override fun initListener() {
        // settingList is read once with get() here, so later changes to that field are not copied
        // into the adapter by this code.
        settingAdapter.setList(viewModel.settingList.get())
        viewBinding.recyclerView.setupAdapter(settingAdapter)
    }

}
