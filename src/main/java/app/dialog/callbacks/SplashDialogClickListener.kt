/*
 * Handles the two buttons of the first-launch agreement dialog. Accepting clears the first-start
 * flag, initializes the account manager and moves from the splash activity to the main activity.
 * Declining finishes the splash activity and dismisses the dialog.
 */
package app.dialog.callbacks

import account.AppAccountManager
import android.content.Intent
import android.view.View
import com.zenmevex.ainovelwexpert.activity.MainActivity
import com.zenmevex.ainovelwexpert.activity.SplashActivity
import com.zenmevex.ainovelwexpert.dialog.SplashDialog
import com.zenmevex.ainovelwexpert.utils.SPUtil

/**
 * 启动页对话框的点击监听器
 * @param dialog 启动页对话框实例
 * @param mode 0-同意协议，其他-不同意协议
 */
class SplashDialogClickListener(private val dialog: SplashDialog, private val mode: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        if (mode == 0) {
            // 点击同意按钮时的处理逻辑
            val helper = dialog.helper
            // With a null helper, accepting does nothing: no flag is saved, nothing is started and
            // the dialog stays open.
            if (helper != null) {
                SPUtil.putIsFirstStartApp(false)
                AppAccountManager.getInstance().init()

                // 启动主界面
                val activity = helper.target as SplashActivity
                // Requires helper.target to be a SplashActivity, because the cast throws
                // otherwise.
                activity.startActivity(Intent(activity, MainActivity::class.java))
                // Dismisses through the activity's own dialog reference rather than this
                // listener's dialog, then finishes the activity.
                activity.dialog!!.dismiss()
                activity.finish()
            }
        } else {
            // 点击不同意按钮时的处理逻辑
            dialog.helper?.let {
                (it.target as SplashActivity).finish()
            }
            // The dialog is dismissed even when helper is null.
            dialog.dismiss()
        }
    }
}
