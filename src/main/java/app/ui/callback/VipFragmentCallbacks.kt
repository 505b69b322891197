/*
 * Applies asynchronous results to a VipFragment, with one handler per instance chosen by kind. The
 * config list is split into VIP-price and character items, and the pay channel restyles the two
 * pay buttons. The config bean builds the agreement line, a string triggers an event report, and a
 * pay payload goes to the fragment's payUtils. Binding and view model are cast from the fragment
 * on each access, so every call needs the fragment's current instances.
 */
package app.ui.callback

import android.graphics.Color
import app.click.DispatchingClickListener
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SpanUtils
import com.zenmevex.ainovelwexpert.R
import com.zenmevex.ainovelwexpert.base.App
import com.zenmevex.ainovelwexpert.databinding.FragmentVipBinding
import com.zenmevex.ainovelwexpert.entity.ConfigBean
import com.zenmevex.ainovelwexpert.entity.ConfigBean.VipType.Config
import com.zenmevex.ainovelwexpert.entity.PayBackBean
import com.zenmevex.ainovelwexpert.ext.isValid
import com.zenmevex.ainovelwexpert.fragment.VipFragment
import com.zenmevex.ainovelwexpert.viewModel.VipFragmentViewModel

/** Callbacks for a [VipFragment]; [kind] selects which one runs. */
class VipFragmentCallbacks(
    val fragment: VipFragment,
    val kind: Int,
) : (Any?) -> Unit {
    private val binding: FragmentVipBinding
        get() = fragment.binding as FragmentVipBinding

    private val viewModel: VipFragmentViewModel
        get() = fragment.viewModel as VipFragmentViewModel

    override fun invoke(it: Any?) {
        when (kind) {
        0 -> {
            val it = it as ArrayList<Config>
            // Both lists are cleared first, so a repeated delivery replaces items rather than
            // appending them. Configs whose vip_type is neither "vip" nor "character" are dropped.
            fragment.vipPriceItems.clear()
            fragment.charTypeItems.clear()
            for (config in it) {
                if (config.vip_type == "vip") {
                    fragment.vipPriceItems.add(config)
                } else if (config.vip_type == "character") {
                    fragment.charTypeItems.add(config)
                }
            }
            fragment.vipPriceAdapter.setNewData(fragment.vipPriceItems)
            fragment.charTypeAdapter.setNewData(fragment.charTypeItems)
        }
        1 -> {
            // "wx" highlights the WeChat layout; null or any other string highlights Alipay
            // instead.
            val isWxChecked = it as String? == "wx"
            if (isWxChecked) {
                binding.wechatPayLayout.setBackgroundResource(R.drawable.selector_vip_pay_type_selected)
                binding.aliPayLayout.setBackgroundResource(R.drawable.selector_vip_pay_type_unselected)
                binding.tvWxPay.setTextColor(Color.parseColor("#FCE19F"))
                binding.tvAliPay.setTextColor(Color.parseColor("#FFFFFF"))
            } else {
                binding.wechatPayLayout.setBackgroundResource(R.drawable.selector_vip_pay_type_unselected)
                binding.aliPayLayout.setBackgroundResource(R.drawable.selector_vip_pay_type_selected)
                binding.tvWxPay.setTextColor(Color.parseColor("#FFFFFF"))
                binding.tvAliPay.setTextColor(Color.parseColor("#FCE19F"))
            }
        }
        2 -> {
            val it = it as ConfigBean
            val spanUtils = SpanUtils.with(binding.tvVipProtocol)
                .append("点击按钮即同意")
            // Without an agreement only the lead text is built, and fragment.vipServiceAgreement
            // keeps its earlier value.
            if (it.vip_service_agreement != null) {
                fragment.vipServiceAgreement = it.vip_service_agreement
                spanUtils.append(
                    String.format(
                        "「%s」",
                        it.vip_service_agreement!!.remark
                    )
                ).setClickSpan(
                    Color.parseColor("#F5CF99"), false,
                    DispatchingClickListener(
                        20,
                        fragment, it.vip_service_agreement!!.config
                    )
                )
            }
            // create() finishes the span and applies it to tvVipProtocol, so nothing appended
            // above shows until this call.
            spanUtils.create()
        }
        3 -> {
            // Strings that fail isValid are not reported. The user id may be null when there is no
            // login response.
            if ((it as String).isValid) {
                viewModel.reportEvent(2, App.loginResponse?.user_id, it)
            }
        }
        else -> {
            // The payload is serialized back to JSON and paired with the view model's current pay
            // channel.
            it as PayBackBean
            fragment.payUtils.payMoney(
                GsonUtils.toJson(it),
                viewModel.payChannel.get()
            )
        }
        }
    }
}
