/*
 * Renders membership plan cards from ConfigBean.VipType.Config entries. The card whose layout
 * position equals selectedPosition gets the highlighted styling, and position 0 always gets a
 * recommend badge. The adapter only reads selectedPosition; row clicks just forward to the
 * item-click listener. To move the highlight, the caller must update selectedPosition and refresh
 * the rows. Each card shows the plan name, a bold price, and the original price struck through.
 */
package com.zenmevex.ainovelwexpert.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenmevex.ainovelwexpert.R
import com.zenmevex.ainovelwexpert.entity.ConfigBean

/**
 * 会员类型
 */
class CharTypeAdapter : BaseQuickAdapter<ConfigBean.VipType.Config, BaseViewHolder>(R.layout.adapter_vip_type, null) {

    /**
     * Layout position of the highlighted card. It starts at 0, so the first plan is shown selected
     * until the caller changes it.
     */
    var selectedPosition = 0

    override fun convert(holder: BaseViewHolder, entity: ConfigBean.VipType.Config) {
        val viewBg = holder.getView<View>(R.id.view_background)
        val viewType = holder.getView<TextView>(R.id.tv_vip_type)
        val viewPrice = holder.getView<TextView>(R.id.tv_price)
        val viewDayPrice = holder.getView<TextView>(R.id.tv_day_Price)
        val iconRecommend = holder.getView<AppCompatImageView>(R.id.iv_recommend_pay)

        // The struck-through original price goes into the same tv_day_Price view that is recolored
        // below. SpanUtils.create sets that view's text again on every bind, so no old text builds
        // up.
        SpanUtils.with(holder.getView(R.id.tv_day_Price)).append("原价￥" + entity.origin).setStrikethrough().create()

        holder.setText(R.id.tv_vip_type, entity.name)

        // The currency sign is bold at 15sp and the amount after it is bold at the view's own
        // size. For example, amount "30" shows as ￥30 with a larger sign.
        SpanUtils.with(viewPrice)
            .append("￥")
            .setBold()
            .setFontSize(15, true)
            .append(entity.amount)
            .setBold()
            .create()

        // Both branches set every color, typeface and background. A recycled row therefore never
        // keeps the selected look of another position.
        if (holder.layoutPosition == selectedPosition) {
            viewBg.setBackgroundResource(R.drawable.corner_sixteen_gradient_42c984_87db4d)
            viewType.setTextColor(Color.parseColor("#FFFFFF"))
            viewType.setTypeface(null, Typeface.BOLD)
            viewPrice.setTextColor(Color.parseColor("#FFFFFF"))
            viewDayPrice.setTextColor(Color.parseColor("#777877"))
            viewDayPrice.setBackgroundResource(R.drawable.corner_bottom_sixteen_color_fff)

        } else {
            viewBg.setBackgroundResource(R.drawable.corner_sixteen_color_474948)
            viewType.setTextColor(Color.parseColor("#C7C8C4"))
            viewType.setTypeface(null, Typeface.NORMAL)
            viewPrice.setTextColor(Color.parseColor("#FFFFFF"))
            viewDayPrice.setTextColor(Color.parseColor("#C7C8C4"))
            viewDayPrice.setBackgroundResource(R.drawable.corner_bottom_sixteen_color_6661675d)
        }

        // The badge depends only on position 0, not on any field of the entry. INVISIBLE, not
        // GONE, keeps the badge's space in the other rows so the layouts line up.
        if (holder.layoutPosition == 0) {
            iconRecommend.visibility = View.VISIBLE
            iconRecommend.setImageResource(R.mipmap.ane_vip_recommend_pay_vip_icon2)
        } else {
            iconRecommend.visibility = View.INVISIBLE
        }

        // holder.layoutPosition is read when the click happens, not at bind time, so the reported
        // position follows any shift in the list after binding.
        holder.itemView.setOnClickListener {
            setOnItemClick(it, holder.layoutPosition)
        }
    }

}
