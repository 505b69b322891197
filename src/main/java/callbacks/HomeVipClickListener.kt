package callbacks

import android.content.Intent
import android.view.View
import com.zenmevex.ainovelwexpert.activity.VipActivity
import com.zenmevex.ainovelwexpert.dialog.HomeVipDialog2

/** The home offer's buttons: 0 (btn_create) opens the membership page, 1 (btn_quit) closes the offer. */
class HomeVipClickListener(val dialog: HomeVipDialog2, val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                dialog.context.startActivity(Intent(dialog.context, VipActivity::class.java))
                dialog.dismiss()
            }
            else -> dialog.dismiss()
        }
    }
}
