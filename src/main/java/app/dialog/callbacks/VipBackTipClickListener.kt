/*
 * Handles taps on the VIP back-tip dialog's buttons and picks an action by the type given at
 * construction. Types 0 and 1 both close the VipActivity behind the dialog with result code 206.
 * Any other type pushes the dialog's pay method and agreement check into the activity's VIP
 * fragment, then fires that fragment's open-VIP button. Every branch dismisses the dialog,
 * including when no protocolCallback is set.
 */
package app.dialog.callbacks

import android.text.TextUtils
import android.view.View
import com.zenmevex.ainovelwexpert.activity.VipActivity
import com.zenmevex.ainovelwexpert.dialog.VIPBackTipDialog2
import com.zenmevex.ainovelwexpert.viewModel.VipFragmentViewModel

class VipBackTipClickListener(val dialog: VIPBackTipDialog2, val type: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                if (dialog.protocolCallback != null) {
                    val vipActivity =
                        dialog.protocolCallback!!.target as VipActivity?
                    vipActivity!!.setResult(206)
                    vipActivity.finish()
                }
                dialog.dismiss()
            }

            1 -> {
                if (dialog.protocolCallback != null) {
                    val vipActivity = dialog.protocolCallback!!.target as VipActivity?
                    vipActivity!!.setResult(206)
                    vipActivity.finish()
                }
                dialog.dismiss()
            }

            else -> {
                if (dialog.protocolCallback != null) {
                    val index = dialog.payMethod
                    // agreeCheckBox must be set whenever protocolCallback is, or this line throws.
                    val checked = dialog.agreeCheckBox!!.isChecked
                    val ref = dialog.protocolCallback!!.target as VipActivity?
                    if (TextUtils.equals(index, "wx")) {
                        ref!!.vipFragment?.setPayMethod("wx")
                    } else {
                        ref!!.vipFragment?.setPayMethod("ali")
                    }
                    if (ref.vipFragment != null) {
                        (ref.vipFragment!!.viewModel as VipFragmentViewModel).agreementShown?.set(
                            checked
                        )
                    }
                    // This runs last, so the fragment's own open-VIP handler sees the pay method
                    // and agreement flag that were just set.
                    ref.vipFragment?.let { it.binding.btnOpenVip?.callOnClick() }
                }
                dialog.dismiss()
            }
        }
    }
}
