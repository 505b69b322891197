/*
 * Makes a clickable span for the splash dialog's text that opens WebUrlActivity on a fixed
 * agreement page. It passes the page address under WEB_URL and a title under TITLE_TEXT, and draws
 * the span in color59C07A.
 */
package app.dialog.callbacks

import android.content.Intent
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.zenmevex.ainovelwexpert.R
import com.zenmevex.ainovelwexpert.activity.WebUrlActivity
import com.zenmevex.ainovelwexpert.dialog.SplashDialog

class PrivacyPolicySpan(val dialog: SplashDialog) : ClickableSpan() {
    override fun onClick(widget: View) {
        // dialog.context serves both as the Intent's source and as the context that starts the
        // activity.
        dialog.context.run {
            startActivity(Intent(this, WebUrlActivity::class.java).apply {
                putExtra(
                    "WEB_URL",
                    "https://docs.example/agreement/%E9%9A%90%E7%A7%81%E6%94%BF%E7%AD%96%20.html"
                )
                putExtra("TITLE_TEXT", "隐私政策")
            })
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // super sets the default link look, such as the underline, first, so only the text color
        // is replaced here.
        ds.color = ContextCompat.getColor(dialog.context, R.color.color59C07A)
    }
}
