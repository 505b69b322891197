/*
 * Tapping the span opens WebUrlActivity with the agreement title and page as extras; the span is
 * drawn in color59C07A without an underline.
 */
package com.zenmevex.ainovelwexpert.activity

import android.app.Activity
import android.content.Intent
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.zenmevex.ainovelwexpert.R

/**
 * Link span for the agreement text on the login screen and in the splash dialog.
 */
class UserAgreementSpan( val activity: Activity) : ClickableSpan() {
    override fun onClick(widget: View) {
        activity.startActivity(Intent(activity, WebUrlActivity::class.java).putExtra("TITLE_TEXT", "用户协议").putExtra(
            "WEB_URL", "https://docs.example/Novel2-APP/agreement/%E7%94%A8%E6%88%B7%E5%8D%8F%E8%AE%AE.html"))
    }

    override fun updateDrawState(ds: TextPaint) {
        // The super call applies the default link style first, so both settings below override it.
        super.updateDrawState(ds)
        ds.color = activity.getColor(R.color.color59C07A)
        ds.isUnderlineText = false
    }
}
