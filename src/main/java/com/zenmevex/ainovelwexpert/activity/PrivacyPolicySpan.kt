/*
 * A clickable text span that opens WebUrlActivity with a title and the privacy page address as
 * extras, and draws its text in the color resource color59C07A without an underline.
 */
package com.zenmevex.ainovelwexpert.activity

import android.app.Activity
import android.content.Intent
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.zenmevex.ainovelwexpert.R

class PrivacyPolicySpan(val activity: Activity) : ClickableSpan() {
    override fun onClick(view: View) {
        activity.startActivity(
            Intent(activity, WebUrlActivity::class.java)
                .putExtra("TITLE_TEXT", "隐私政策")
                .putExtra(
                    "WEB_URL",
                    "https://static.example/agreement/privacy.html"
                )
        )
    }

    override fun updateDrawState(ds: TextPaint) {
        // super sets the default link style first, and the two assignments after it override that
        // style. Moving them above this call would lose the custom look.
        super.updateDrawState(ds)
        ds.color = activity.getColor(R.color.color59C07A)
        //  去掉下划线
        ds.isUnderlineText = false
    }
}
