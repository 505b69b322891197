package app.dialog.callbacks

import android.view.View
import com.zenmevex.ainovelwexpert.dialog.WorkSettingDialog

/**
 * The setting picker's buttons: 0 cancels, any other type confirms and reports one item per group
 * as "group-item,group-item".
 */
class SettingDialogButtonListener(private val dialog: WorkSettingDialog, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        if (type != 0) {
            dialog.callback?.onValueSelected(dialog.selectedChildren.entries.joinToString(",") { "${it.key}-${it.value}" })
        }
    }
}
