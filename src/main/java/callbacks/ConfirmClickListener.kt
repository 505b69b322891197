package callbacks

import android.view.View
import android.widget.TextView
import com.zenmevex.ainovelwexpert.dialog.AddCommonCustomDialog
import com.zenmevex.ainovelwexpert.ext.showMessage

/**
 * Confirm of the add-category dialog: the group name and its first item are read when tapped; both
 * must be filled, then the dialog closes and its callback gets them.
 */
class ConfirmClickListener(
    private val titleView: TextView,
    private val contentView: TextView,
    private val dialog: AddCommonCustomDialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val title = titleView.text.toString().trim()
        val content = contentView.text.toString().trim()
        if (title.isEmpty() || content.isEmpty()) {
            showMessage("输入框不能为空!")
            return
        }
        dialog.dismiss()
        dialog.callback?.onCategoryAdded(title, content)
    }
}
