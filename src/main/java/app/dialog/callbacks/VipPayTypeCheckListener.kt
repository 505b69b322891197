package app.dialog.callbacks

import android.view.KeyEvent
import android.widget.CompoundButton
import com.zenmevex.ainovelwexpert.dialog.VIPBackTipDialog2

/**
 * Types 0 and 1 keep the wx and ali boxes mutually exclusive and record payMethod. Only checking a
 * box changes anything; unchecking does nothing.
 */
class VipPayTypeCheckListener(val target: KeyEvent.Callback, val type: Int) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (type) {
            0 -> if (isChecked) {
                val dialog = target as VIPBackTipDialog2
                dialog.aliPayCheckBox?.isChecked = false
                dialog.payMethod = "wx"
            }

            1 -> if (isChecked) {
                val dialog = target as VIPBackTipDialog2
                dialog.wxPayCheckBox?.isChecked = false
                dialog.payMethod = "ali"
            }
        }
    }
}
