/*
 * Routes taps on the settings list by the tapped row's text. The cache row clears caches only
 * after the dialog's confirm, the about row opens AboutActivity, and any other row does nothing.
 */
package com.zenmevex.ainovelwexpert.activity

import android.view.View
import app.dialog.callbacks.ConfirmCallback
import com.blankj.utilcode.util.CleanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.zenmevex.ainovelwexpert.entity.SetBean
import com.zenmevex.ainovelwexpert.ext.showToast

/**
 * The settings rows: "清除缓存" asks for confirmation, empties the app's caches and shows the new
 * size; "关于我们" opens About.
 */
class SettingItemListener(val activity: SettingActivity) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Matching is on the exact label text, so renaming a row stops its action without any
        // error.
        when ((adapter.data[position] as SetBean).text) {
            "清除缓存" -> activity.textDialog?.showMessage("确定要清除缓存吗？", object : ConfirmCallback {
                override fun onConfirm() {
                    CleanUtils.cleanInternalCache()
                    CleanUtils.cleanExternalCache()
                    activity.viewModel.initData()
                    // initData runs first, so settingList already holds the recomputed values when
                    // the adapter reloads.
                    activity.settingAdapter.setList(activity.viewModel.settingList.get())
                    showToast("清除成功")
                }
            })

            "关于我们" -> activity.openActivity(AboutActivity::class.java)
        }
    }
}
