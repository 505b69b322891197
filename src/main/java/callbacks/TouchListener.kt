package callbacks

import android.view.View
import com.zenmevex.ainovelwexpert.activity.LoginActivity
import com.zenmevex.ainovelwexpert.dialog.LoginTipDialog

/**
 * The buttons of LoginTipDialog: 0 agrees (ticks the login screen's agreement box, the screen held
 * by the dialog's listener), any other type declines. Both close the dialog.
 */
class TouchListener(private val dialog: LoginTipDialog, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        if (type == 0) {
            (dialog.listener?.target as LoginActivity).viewModel.agreed.set(true)
        }
        dialog.dismiss()
    }
}
