package callbacks

import android.content.Intent
import android.view.View
import com.zenmevex.ainovelwexpert.activity.VipActivity
import com.zenmevex.ainovelwexpert.dialog.VIPUpDialog

/**
 * The upgrade dialog's buttons: 0 (btn_vip_up) opens the membership page with the super VIP tier
 * chosen (type "1"), 1 (btn_quit) closes the dialog.
 */
class VipUpClickListener(val dialog: VIPUpDialog, val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                dialog.context.startActivity(Intent(dialog.context, VipActivity::class.java).putExtra("type", "1"))
                dialog.dismiss()
            }
            else -> dialog.dismiss()
        }
    }
}
