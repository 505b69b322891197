/*
 * Handles taps on the saved-answer list. A row tap opens NovelResultActivity with the row's type,
 * its response and a file-library source marker. The delete icon stores the row on the fragment,
 * asks through the fragment's text dialog, and on confirm passes the row to the view model's
 * delete.
 */
package app.ui.callback

import android.content.Intent
import android.view.View
import app.dialog.callbacks.ConfirmCallback
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.zenmevex.ainovelwexpert.R
import com.zenmevex.ainovelwexpert.activity.NovelResultActivity
import com.zenmevex.ainovelwexpert.fragment.FileLibraryFragment

/**
 * A row tap opens the saved answer read-only; the delete icon asks first, then deletes it.
 */
class FileLibraryClickListener(private val fragment: FileLibraryFragment) : OnItemClickListener, OnItemChildClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = fragment.adapter.data[position]
        val intent = Intent(fragment.mContext, NovelResultActivity::class.java)
        intent.putExtra("jumpSource", "FILE_LIBRARY_FRAGMENT")
        intent.putExtra("type", item.type)
        intent.putExtra("response", item.response)
        fragment.startActivity(intent)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Only the delete icon acts; taps on any other child view are ignored.
        if (view.id != R.id.iv_delete) return
        // The confirm callback reads this field when the user confirms, not when the dialog opens,
        // so it deletes whichever row was stored last.
        fragment.selectedEntity = fragment.adapter.data[position]
        fragment.textDialog.showMessage("您确定删除吗？删除后将无法恢复！", object : ConfirmCallback {
            override fun onConfirm() {
                fragment.selectedEntity?.let { fragment.viewModel.delete(it) }
            }
        })
    }
}
