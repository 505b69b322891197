/*
 * Shows a centered VIP back-press tip dialog whose layout comes from BaseDialog. initWindow sizes
 * the dialog, and initViews binds the views and listeners using whatever style and agreement
 * already hold. The agreement line is built with SpanUtils: a fixed prefix, plus the agreement's
 * remark in 《》 as a clickable span handled by AgreementClickListener when an agreement is present.
 * Continue, back and pay clicks go to VipBackTipClickListener with codes 0, 1 and 2, and the two
 * pay checkboxes report to VipPayTypeCheckListener with 0 and 1. updateContent later re-applies
 * style, agreement and the agree state to views that initViews has already found.
 */
package com.zenmevex.ainovelwexpert.dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import app.dialog.callbacks.AgreementClickListener
import app.dialog.callbacks.VipBackTipClickListener
import app.dialog.callbacks.VipPayTypeCheckListener
import app.util.SystemInfoHelper
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.zenmevex.ainovelwexpert.R
import com.zenmevex.ainovelwexpert.base.BaseDialog
import com.zenmevex.ainovelwexpert.entity.ConfigBean

class VIPBackTipDialog2(context: Context) : BaseDialog(context) {

    /**
     * Picks the background in initViews and updateContent: 0 shows dialog_vip_back2, 1 shows
     * dialog_vip_back1, and any other value leaves the image the layout gave it.
     */
    var style                                           = 0
    var agreement                                       : ConfigBean.VipServiceAgreement? = null
    var protocolCallback                                : SystemInfoHelper? = null
    var protocolText                                    : TextView? = null
    var backgroundImage                                 : ImageView? = null
    var agreeCheckBox                                   : CheckBox? = null

    // 使用延迟初始化
    val payButtonView                                   by lazy<View> { findViewById(R.id.btn_commit) }
    /**
     * Both lazy views are resolved on first access, which is the click-listener setup in
     * initViews.
     */
    val backButtonView                                  by lazy<View> { findViewById(R.id.btn_back) }

    /**
     * Defaults to "wx"; nothing in this class assigns it again.
     */
    var payMethod                                        = "wx"
    var wxPayCheckBox                                    : CheckBox? = null
    var aliPayCheckBox                                   : CheckBox? = null

    override fun getLayoutId(): Int                     { return R.layout.dialog_vip_pressback2 }

    override fun initWindow()                           {
        window?.let {
            it.setGravity(Gravity.CENTER)
            it.attributes.apply {
                // Leaves 23dp on each side; e.g. on a 1080px-wide screen at density 3 the width is
                // 1080 − 138 = 942px.
                width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(46f)
            }
        }
        // Lets the back key cancel the dialog.
        setCancelable(true)
    }

    override fun initViews()                            {
        backgroundImage                                 = findViewById(R.id.iv_background)
        protocolText                                    = findViewById(R.id.tv_vip_protocol)
        val continueText                                = findViewById<TextView>(R.id.tv_tips2)
        agreeCheckBox                                   = findViewById(R.id.checkBox)

        // Reads the agreement set before initViews; with none, only the prefix is shown. This span
        // passes 1 as AgreementClickListener's third argument, while updateContent passes 0.
        SpanUtils.with(protocolText)
            .append("点击按钮即同意")
            .also {
                agreement?.let { ag ->
                    it.append("《${ag.remark}》")
                        .setClickSpan(Color.parseColor("#965B3F"), false, AgreementClickListener(this, ag.config, 1))
                }
            }.create()

        when(style) {
            0                                           -> backgroundImage?.setImageResource(R.mipmap.dialog_vip_back2)
            1                                           -> backgroundImage?.setImageResource(R.mipmap.dialog_vip_back1)
        }

        // The click codes tell the shared listener which control fired: 0 continue text, 1 back, 2
        // pay.
        continueText.setOnClickListener(VipBackTipClickListener(this, 0))
        backButtonView.setOnClickListener(VipBackTipClickListener(this, 1))
        payButtonView.setOnClickListener(VipBackTipClickListener(this, 2))

        wxPayCheckBox                                   = findViewById(R.id.checkBox_wx_pay)
        aliPayCheckBox                                  = findViewById(R.id.checkBox_ali_pay)
        // Each box reports with its own code, 0 for the wx box and 1 for the ali box.
        wxPayCheckBox?.setOnCheckedChangeListener(VipPayTypeCheckListener(this, 0))
        aliPayCheckBox?.setOnCheckedChangeListener(VipPayTypeCheckListener(this, 1))

    }

    fun updateContent(style : Int, agreement : ConfigBean.VipServiceAgreement?, agree : Boolean?) {
        this.style                                      = style
        this.agreement                                  = agreement
        // A null agree unchecks the box just like false; if initViews has not run, the box is null
        // and this step does nothing.
        this.agreeCheckBox?.isChecked                   = agree == true

        // Builds the text afresh, so it replaces what initViews produced rather than adding to it.
        val textBuilder                                 = SpanUtils.with(protocolText)
            .append("点击按钮即同意")
        if (agreement != null) {
            textBuilder.append("《${agreement.remark}》")
                .setClickSpan(Color.parseColor("#965B3F"), false, AgreementClickListener(this, agreement.config, 0))
        }
        textBuilder.create()

        // Same mapping as in initViews, so an unknown style keeps the previous background.
        when(style) {
            0                                           -> backgroundImage?.setImageResource(R.mipmap.dialog_vip_back2)
            1                                           -> backgroundImage?.setImageResource(R.mipmap.dialog_vip_back1)
        }
    }
}
