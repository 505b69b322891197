/*
 * Hosts a VipFragment purchase page and intercepts back presses from users who are not members.
 * initListener finds the fragment by id and, when the intent extra "type" is "1", switches it to
 * plan type 1 and the super-VIP layout. It also wires the back-tip dialog's protocol callback.
 * onBackPressed reads the fragment's selected plan type and current list selection to decide
 * between closing the screen and showing that dialog. The dialog is created lazily on first use.
 */
package com.zenmevex.ainovelwexpert.activity

import android.view.View
import com.blankj.utilcode.util.BarUtils
import com.zenmevex.ainovelwexpert.R
import com.zenmevex.ainovelwexpert.base.App
import com.zenmevex.ainovelwexpert.base.BaseViewModelActivity
import com.zenmevex.ainovelwexpert.databinding.ActivityVipBinding
import com.zenmevex.ainovelwexpert.dialog.VIPBackTipDialog2
import com.zenmevex.ainovelwexpert.ext.applyStyle
import com.zenmevex.ainovelwexpert.ext.isNotEmptyString
import com.zenmevex.ainovelwexpert.fragment.VipFragment
import com.zenmevex.ainovelwexpert.viewModel.VipFragmentViewModel
import app.util.SystemInfoHelper

class VipActivity : BaseViewModelActivity<VipFragmentViewModel, ActivityVipBinding>() {


    override fun normalClick(view: View?) {
    }

    override fun singeClick(view: View?) {
        when (view?.id) {
            R.id.rlLeftBack -> onBackPressed()
        }
    }

    var vipFragment: VipFragment? = null

    val backTipDialog by lazy { VIPBackTipDialog2(this) }

    /**
     * VIP and SVIP users always leave directly. For others, plan type 0 or 1 may show the dialog.
     * Any other type, or a missing fragment, makes the press do nothing.
     */
    override fun onBackPressed() {

        if (App.isVip || App.isSVip) {
           super.onBackPressed()
        } else {
            if (vipFragment?.selectedVipType == DEFAULT_VIP_TYPE) {
                // The current price position goes to selectVipPrice. A result of -1 lets the
                // screen close; any other result keeps it open and shows the dialog.
                val selected = vipFragment?.run { selectVipPrice(vipPriceAdapter.selectedPosition) }
                if (selected == -1) {
                    super.onBackPressed()
                } else {
                    backTipDialog.updateContent(
                        DEFAULT_VIP_TYPE,
                        vipFragment?.vipServiceAgreement,
                        vipFragment?.viewModel?.agreementShown?.get()
                    )

                    backTipDialog.show()
                    // Each time the dialog appears, the fragment's pay method is set to "wx".
                    vipFragment?.setPayMethod("wx")
                }
            } else if (vipFragment?.selectedVipType == 1) {
                // Same flow as plan type 0, but the selection comes from the character-type list
                // and the dialog is filled for type 1.
                val selected = vipFragment?.run { selectCharType(charTypeAdapter.selectedPosition) }

                if (selected == -1) {
                    super.onBackPressed()
                } else {
                    backTipDialog.updateContent(
                        1,
                        vipFragment?.vipServiceAgreement,
                        vipFragment?.viewModel?.agreementShown?.get()
                    )

                    backTipDialog.show()
                    vipFragment?.setPayMethod("wx")
                }
            }
        }
    }

    override fun bindViewModel(viewBinding: ActivityVipBinding, viewMode: VipFragmentViewModel) {
    }

    override fun getLayoutId() = R.layout.activity_vip

    override fun initView() {
        hideTitleAndStateBar()
        BarUtils.setNavBarColor(this, getColor(R.color.colorFFFFFF))
    }

    override fun initData() {
        applyStyle(this, viewBinding.vipLayout)
    }

    override fun initListener() {
        val type = intent.getStringExtra("type")
        // The cast throws if fmVip is missing or is not a VipFragment, so the layout must contain
        // it before this runs.
        vipFragment = supportFragmentManager.findFragmentById(R.id.fmVip) as VipFragment
        // Only the exact string "1" switches the page. A missing or empty extra leaves the
        // fragment's default plan type unchanged.
        if(type.isNotEmptyString() && type == "1"){
            vipFragment?.apply {
                selectedVipType = 1
                // Unchecks the normal plan, checks the super plan and swaps the visible
                // background, so the UI matches selectedVipType 1.
                binding.tvTips.text = "会员有效期内无字符限制，每日创作章节无限"
                binding.checkBoxNormalVip.isChecked = false
                binding.checkBoxSuperVip.isChecked = true
                binding.checkBoxNormalVip.text = "VIP会员"
                binding.ivCheckBoxNormalVip.visibility = View.GONE
                binding.checkBoxSuperVip.text = ""
                binding.ivCheckBoxSuperVip.visibility = View.VISIBLE
                binding.tvCheckBoxSuperVip.visibility = View.GONE
                binding.vipBackgroundLayout.visibility = View.GONE
                binding.superVipBackgroundLayout.visibility = View.VISIBLE
            }
        }

        backTipDialog.protocolCallback = SystemInfoHelper(this,10)
    }

    companion object {
        /**
         * Compared against the fragment's selectedVipType; type 1 is handled by its own branch.
         */
        const val DEFAULT_VIP_TYPE = 0
    }
}
