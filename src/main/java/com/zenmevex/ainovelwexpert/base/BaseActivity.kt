package com.zenmevex.ainovelwexpert.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.app.AppCompatActivity
import app.dispatch.DispatchListener
import com.zenmevex.ainovelwexpert.dialog.LoadingDialog
import com.zenmevex.ainovelwexpert.dialog.TextDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import manager.ActivityStackManager

/**
 * Base of every screen: the loading dialog, opening other screens, the EventBus login messages,
 * the storage permission tip and the shared result launcher whose answers come back to
 * onActivityResult(requestCode, data) with the REQUEST_CODE the launch carried.
 */
abstract class BaseActivity : AppCompatActivity() {
    private var loadingDialog: LoadingDialog? = null

    lateinit var mIntentActivityResultLauncher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityStackManager.activityStack.push(this)
        mIntentActivityResultLauncher = registerForActivityResult(RequestCodeContract(), DispatchListener(this, 17))
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        ActivityStackManager.activityStack.remove(this)
        EventBus.getDefault().unregister(this)
        dismissLoading()
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onMessageEvent(event: TagMessage?) {
    }

    /** As the SDK's stubs declare it (no nullability): the app's screens find views they know exist. */
    override fun <T : View?> findViewById(id: Int): T = super.findViewById<T>(id) as T

    fun showLoading() {
        if (isFinishing || isDestroyed) return
        if (loadingDialog == null) loadingDialog = LoadingDialog(this)
        loadingDialog?.show()
    }

    fun dismissLoading() {
        loadingDialog?.dismiss()
    }

    fun hideLoading() = dismissLoading()

    fun openActivity(cls: Class<*>, bundle: Bundle? = null) {
        val intent = Intent(this, cls)
        bundle?.let { intent.putExtras(it) }
        startActivity(intent)
    }

    fun navigateTo(cls: Class<*>, bundle: Bundle? = null) = openActivity(cls, bundle)
    fun startPage(cls: Class<*>, bundle: Bundle? = null) = openActivity(cls, bundle)
    fun launchActivity(cls: Class<*>, bundle: Bundle? = null) = openActivity(cls, bundle)
    fun toActivity(cls: Class<*>, bundle: Bundle? = null) = openActivity(cls, bundle)
    fun jumpTo(cls: Class<*>, bundle: Bundle? = null) = openActivity(cls, bundle)

    /** Shows why storage is needed; on confirm the permission is asked for, then openFilePicker runs. */
    fun requestStoragePermission(tip: String) {
        TextDialog(this).showMessage(tip, object : app.dialog.callbacks.ConfirmCallback {
            override fun onConfirm() {
                StoragePermissionRequester(this@BaseActivity as BaseViewModelActivity<*, *>).g()
            }
        })
    }

    fun onStoragePermissionGranted() = openFilePicker()

    open fun openFilePicker() {}

    open fun onActivityResult(requestCode: Int, data: Intent?) {}

    /** Launches an Intent and hands back the result Intent carrying the launch's REQUEST_CODE. */
    private class RequestCodeContract : ActivityResultContract<Intent, Intent?>() {
        private var requestCode = -1

        override fun createIntent(context: Context, input: Intent): Intent {
            requestCode = input.getIntExtra("REQUEST_CODE", -1)
            return input
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Intent? {
            if (resultCode != Activity.RESULT_OK) return null
            return (intent ?: Intent()).putExtra("REQUEST_CODE", requestCode).putExtra("RESULT_CODE", resultCode)
        }
    }
}
