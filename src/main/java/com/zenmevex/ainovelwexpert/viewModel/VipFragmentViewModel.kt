/*
 * Holds the VIP purchase screen's state as observable fields, with defaults for pay channel, price
 * and product type. applyConfig reads the server config payload and fills the plan list and
 * privilege title. It builds a styled explanation from the payload's title, content and list, and
 * stores two switches through SPUtil. Last, it publishes the payload itself.
 */
package com.zenmevex.ainovelwexpert.viewModel

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spanned
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.databinding.ObservableField
import com.zenmevex.ainovelwexpert.base.BaseViewModel
import com.zenmevex.ainovelwexpert.entity.ConfigBean
import com.zenmevex.ainovelwexpert.entity.PayBackBean
import com.zenmevex.ainovelwexpert.utils.SPUtil
import java.text.DecimalFormat

class VipFragmentViewModel : BaseViewModel() {
    val configBean = ObservableField<ConfigBean?>()
    /**
     * "#.00" always prints two decimals but drops a zero integer part: 168 becomes "168.00" and
     * 0.5 becomes ".50".
     */
    val priceFormat = DecimalFormat("#.00")
    val configList = ObservableField<ArrayList<ConfigBean.VipType.Config>?>()
    val privilegeTitle = ObservableField<String?>()
    val payChannel = ObservableField<String>("wx")
    val inviteCode = ObservableField<String>("")
    val price = ObservableField<String>("168")
    val productType = ObservableField<String>("lifetime")
    @JvmField val explainText = ObservableField<CharSequence>()
    val agreeChecked = ObservableField<Boolean>(false)
    @JvmField val agreementShown = ObservableField<Boolean>(false)
    var currentPayment: String = ""
    val cacheKey: String = "VIP_CACHE"
    val payOrder = ObservableField<PayBackBean>()
    val checkAmount = ObservableField<Boolean>(false)
    @JvmField val vipStatusText = ObservableField<String>("尚未开通会员")


    fun applyConfig(bean: ConfigBean?) {
        // These run before the null check, so a null payload clears the list and title while every
        // later field keeps its value.
        configList.set(bean?.vip_type?.config)
        privilegeTitle.set(bean?.vip_privilege?.config?.title)

        var vip_explain_content = ""
        bean?.vip_explain?.config?.list?.forEach {
            // A newline follows each entry, so ["a", "b"] yields "a\nb\n".
            vip_explain_content = vip_explain_content + it + "\n"
        }

        // Without a payload nothing more can be read; a missing explanation section yields an
        // empty title and content.
        if (bean == null) return
        val config = bean.vip_explain?.config
        val title = config?.title ?: ""
        val content = config?.content ?: ""

        // 1. 拼接原始内容
        val originalText =
            title +
                    "\n\n" +
                    content +
                    "\n\n" +
                    vip_explain_content

        // 2. 创建SpannableString
        val spannable = SpannableString(originalText)

        // 3. 设置标题的样式（白色+加粗+大字号）
        spannable.apply {
            // 设置文字颜色（白色）
            setSpan(
                ForegroundColorSpan(Color.parseColor("#FFFFFF")),
                0,
                title.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // 设置加粗
            setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                title.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )

            // 设置字号
            setSpan(
                AbsoluteSizeSpan(17, true), // true表示按sp单位
                0,
                title.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            // Covers the two newlines after the title plus the content: with title "AB" and
            // content "xyz", indexes 2 to 7 are white.
            setSpan(
                ForegroundColorSpan(Color.parseColor("#FFFFFF")),
                title.length,
                title.length + content.length + 2,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // Greys everything after the content except the last character: adding list ["a", "b"]
            // to the example above gives a length of 13, so indexes 7 to 12 are grey and the final
            // newline is left out.
            setSpan(
                ForegroundColorSpan(Color.parseColor("#A8ABA8")),
                title.length + content.length + 2,
                originalText.length - 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        explainText.set(spannable)
        // Only the exact string "1" turns a switch on; show_xy feeds both the stored flag and
        // agreementShown, so the two stay in step.
        SPUtil.putHasWxChatService(if (bean.has_wx_service.config == "1") true else false)
        SPUtil.putFmShowAgreePay(if (bean.show_xy.config == "1") true else false)
        agreementShown.set(if (bean.show_xy.config == "1") true else false)
        payChannel.set("wx")
        // Published last, after every field derived from the payload has been set.
        configBean.set(bean)
    }
}
