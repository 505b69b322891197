/*
 * Shows option chips from CommonDataEntity, either as a plain label or, when isEdit is set, as an
 * editable field. Entries marked isChecked get a check icon and highlighted styling. When a touch
 * on the field is released, the stored name is written back into the field, focus is cleared, the
 * entry is marked checked, the keyboard is hidden and the whole list is rebound. 200 ms later the
 * field is re-enabled and the entry leaves edit mode. The selection and edit flags live on the
 * entities, so every rebind reads them back.
 */
package com.zenmevex.ainovelwexpert.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenmevex.ainovelwexpert.R
import com.zenmevex.ainovelwexpert.entity.CommonDataEntity

@SuppressLint("NotifyDataSetChanged,ClickableViewAccessibility")
class CommonAdapter : BaseQuickAdapter<CommonDataEntity, BaseViewHolder>(R.layout.adapter_common, null) {

    companion object {
        const val defaultValue = 0
    }

    override fun convert(holder: BaseViewHolder, entity: CommonDataEntity) {

        val tv = holder.getView<TextView>(R.id.tv_name)
        val edit = holder.getView<EditText>(R.id.ed_custom)
        val iv = holder.getView<ImageView>(R.id.iv_name)
        // Visibility of the field, label and icon is set on every bind, so a recycled row never
        // shows another entry's mode.
        edit.visibility = if (entity.isEdit) View.VISIBLE else View.GONE
        tv.visibility = if (entity.isEdit) View.GONE else View.VISIBLE
        iv.visibility = if (entity.isChecked) View.VISIBLE else View.GONE
        if (entity.isChecked) {
            edit.setBackgroundResource(R.drawable.corner_eight_solid_f2faf5_stroke_59c07a)
            tv.setBackgroundResource(R.drawable.corner_eight_solid_f2faf5_stroke_59c07a)
            tv.setTextColor(Color.parseColor("#59C07A"))
        } else {
            edit.setBackgroundResource(R.drawable.corner_eight_solid_fff_stroke_cecece)
            tv.setBackgroundResource(R.drawable.corner_eight_solid_fff_stroke_cecece)
            tv.setTextColor(Color.parseColor("#232524"))
        }

        holder.setText(R.id.ed_custom, entity.name)
            .setText(R.id.tv_name, entity.name)

        // The listener returns false, so the touch is never consumed here and the EditText still
        // does its own handling of every event.
        edit.setOnTouchListener { v, event ->
            val action = event.action
            if (action == MotionEvent.ACTION_UP) {

                holder.itemView.requestFocus()

                run {
                    // isEdit only becomes false inside the delayed block. The notifyDataSetChanged
                    // below runs first, so that rebind still shows this row as an editable field.
                    // The row switches to a label only on a later rebind.
                    v.isEnabled = false
                    // The field is reset from entity.name before it is read back. The net effect
                    // is that entity.name becomes its own trimmed value, e.g. "  abc " becomes
                    // "abc".
                    edit.setText(entity.name.toString().trim().toString())
                    edit.clearFocus()
                    entity.name = edit.text.toString().trim()
                    v.postDelayed(
                        {
                            v.isEnabled = true
                            entity.isEdit = false //编辑状态
                        }, 200
                    )
                }

                // Only this entry is set checked; other entries keep their own isChecked values.
                // The full rebind then restyles every row from those flags.
                entity.isChecked = true //选中
                val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(edit.windowToken, 0)
                notifyDataSetChanged()
            }

            return@setOnTouchListener false
        }

    }

}
