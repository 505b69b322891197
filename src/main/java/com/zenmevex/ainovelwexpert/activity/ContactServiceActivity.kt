/*
 * Shows a contact-service screen. initView styles the status bar, background, back button and
 * title. initData asks the view model to run allConfig through launchRequest: success goes to an
 * ActivityLambda built on the view model, and failure shows the error message as a toast. The
 * binding is given the view model so the layout can read its fields.
 */
package com.zenmevex.ainovelwexpert.activity

import com.zenmevex.ainovelwexpert.R
import com.zenmevex.ainovelwexpert.base.BaseViewModelActivity
import com.zenmevex.ainovelwexpert.databinding.ActivityContactServiceBinding
import com.zenmevex.ainovelwexpert.ext.launchRequest
import com.zenmevex.ainovelwexpert.ext.showToast
import com.zenmevex.ainovelwexpert.viewModel.ContactActivityViewModel
import com.zenmevex.ainovelwexpert.viewModel.allConfig

/** 联系客服: shows the service QQ number that api/config carries. */
class ContactServiceActivity : BaseViewModelActivity<ContactActivityViewModel, ActivityContactServiceBinding>() {

    override fun getLayoutId() = R.layout.activity_contact_service

    override fun bindViewModel(viewBinding: ActivityContactServiceBinding, viewMode: ContactActivityViewModel) {
        viewBinding.setViewModel(viewMode)
    }

    override fun initView() {
        setTransparentBars()
        setRootBackgroundColor(R.color.colorFFFFFF)
        showBackWithBarColor(R.color.colorFFFFFF)
        hideTitleBackground(this)
        setTitle("联系客服")
    }

    /**
     * The request runs only once, when the data is first initialised. On failure the toast shows
     * it.errorMsg and the page keeps its current state.
     */
    override fun initData() {
        viewModel.launchRequest({ allConfig() }, ActivityLambda(viewModel, 3), { showToast(it.errorMsg) })
    }
}
