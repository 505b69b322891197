/*
 * Renders VIP plan cards with name, description and a price built as a bold currency sign plus
 * amount. selectedPosition decides which single card gets the highlighted background and text
 * colours, and the first card always carries the recommend badge. Taps only report the position,
 * so the caller updates selectedPosition and rebinds the affected rows.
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

class VipPriceAdapter : BaseQuickAdapter<ConfigBean.VipType.Config, BaseViewHolder>(
    R.layout.adapter_vip_type, null
) {
    /**
     * Defaults to 0, so the first card starts highlighted; it is compared with layoutPosition,
     * never with a field of the item.
     */
    var selectedPosition: Int = 0
    override fun convert(holder: BaseViewHolder, item: ConfigBean.VipType.Config) {


        val viewBackGround = holder.getView<View>(R.id.view_background)

        val tvVipType: TextView = holder.getView(R.id.tv_vip_type)

        val tvPrice: TextView = holder.getView(R.id.tv_price)

        val tvDayPrice: TextView = holder.getView(R.id.tv_day_Price)

        val ivRecommendPay: AppCompatImageView = holder.getView(R.id.iv_recommend_pay)

        holder.setText(R.id.tv_vip_type, item.name)
            .setText(R.id.tv_day_Price, item.desc)

        // Only the currency sign gets its own font size, the amount keeps the view's size, and
        // create() writes the combined text into tvPrice.
        SpanUtils.with(tvPrice)
            .append("￥").setBold().setFontSize(15, true)
            .append(item.amount).setBold().create()

        // Every style the highlight changes, typeface and bottom label background included, is
        // reset in the else branch, so a recycled card never keeps highlight styling.
        if (holder.layoutPosition == selectedPosition) {
            viewBackGround.setBackgroundResource(R.drawable.corner_sixteen_gradient_f7d19f_faedd5)
            tvVipType.setTextColor(Color.parseColor("#5D3616"))
            tvVipType.setTypeface(null, Typeface.BOLD)
            tvPrice.setTextColor(Color.parseColor("#5D3616"))
            tvDayPrice.setTextColor(Color.parseColor("#5D3616"))
            tvDayPrice.setBackgroundResource(R.drawable.corner_bottom_sixteen_color_f5c78b)
        } else {
            viewBackGround.setBackgroundResource(R.drawable.corner_sixteen_color_474948)

            tvVipType.setTextColor(Color.parseColor("#C7C8C4"))
            tvVipType.setTypeface(null, Typeface.NORMAL)

            tvPrice.setTextColor(Color.parseColor("#FFFFFF"))

            tvDayPrice.setTextColor(Color.parseColor("#C7C8C4"))
            tvDayPrice.setBackgroundResource(R.drawable.corner_bottom_sixteen_color_6661675d)

        }

        // The badge follows position 0, not item data; other rows use INVISIBLE, which hides the
        // icon but keeps its space in the layout.
        if (holder.layoutPosition == 0) {
            ivRecommendPay.visibility = View.VISIBLE
            ivRecommendPay.setImageResource(R.mipmap.ane_vip_recommend_pay_vip_icon1)
        } else {
            ivRecommendPay.visibility = View.INVISIBLE
        }




        // Selection is not changed here; the click only passes the position out.
        holder.itemView.setOnClickListener {
            setOnItemClick(it, holder.layoutPosition)
        }


    }

}
