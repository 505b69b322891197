package app.dialog.callbacks

import android.content.Intent
import android.view.View
import com.zenmevex.ainovelwexpert.activity.WebUrlActivity
import com.zenmevex.ainovelwexpert.dialog.VIPBackTipDialog2

/**
 * The membership agreement link of the back-tip dialog: opens the agreement page at url. The
 * dialog builds it with type 1 when it first lays out and 0 when its content is updated; both open
 * the same page.
 */
class AgreementClickListener(val dialog: VIPBackTipDialog2, val url: String, val type: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        val intent = Intent(dialog.context, WebUrlActivity::class.java)
        intent.putExtra("WEB_URL", url)
        intent.putExtra("TITLE_TEXT", "会员服务协议")
        dialog.context.startActivity(intent)
    }
}
