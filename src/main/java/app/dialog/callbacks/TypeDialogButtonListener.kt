package app.dialog.callbacks

import android.view.View
import com.zenmevex.ainovelwexpert.dialog.WorkTypeDialog

/**
 * The type picker's buttons: 0 cancels, any other type confirms and reports the chosen value
 * ("group-item", or "group" for a whole group).
 */
class TypeDialogButtonListener(private val dialog: WorkTypeDialog, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        if (type != 0) {
            dialog.callback?.onValueSelected(dialog.selectedItem)
        }
    }
}
