/*
 * Gives every tab a fixed start-up order, a main-thread message handler and a tap debounce.
 * onViewCreated runs the init hooks in sequence, so each hook can rely on the ones before it.
 * onClick passes taps to onPayClick, and loading and navigation go through the host activity.
 */
package com.zenmevex.ainovelwexpert.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.TimeUtils

/**
 * Base of the tabs: the hooks run in order once the view exists (initDialog, initViews/initView,
 * initListeners, initRecyclerViews, initData, onViewReady), clicks reach onClick and, once per
 * second per view, onPayClick; messages sent to mHandler reach handleMessage.
 */
abstract class BaseFragment : Fragment(), View.OnClickListener {
    lateinit var mContext: Context
    lateinit var mActivity: Activity

    /**
     * The handler reports every message as handled; onDestroy clears its queue, dropping any
     * messages still pending.
     */
    val mHandler = Handler(Looper.getMainLooper()) { handleMessage(it); true }

    abstract fun getLayoutId(): Int

    open fun initDialog() {}
    open fun initViews() {}
    open fun initView() {}
    open fun initListeners() {}
    open fun initRecyclerViews() {}
    open fun initData() {}
    open fun onViewReady(view: View) {}
    open fun handleMessage(message: Message) {}
    open fun onPayClick(v: View) {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        mActivity = requireActivity()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initDialog()
        initViews()
        initView()
        initListeners()
        initRecyclerViews()
        initData()
        onViewReady(view)
    }

    private var lastClickTime = 0L
    private var lastClickView: View? = null

    override fun onClick(v: View) {
        val now = TimeUtils.getNowMills()
        // Example: taps on view A at 0 and 600 ms give one onPayClick, because a dropped tap keeps
        // the old time. A tap on A at 1,200 ms passes, as does a tap on view B at any time, but a
        // tap on A exactly 1,000 ms later does not.
        if (v !== lastClickView || now - lastClickTime > 1000) {
            lastClickView = v
            lastClickTime = now
            onPayClick(v)
        }
    }

    override fun onDestroy() {
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * This does nothing if the host is not a BaseActivity or activity is null.
     */
    fun showLoading() = (activity as? BaseActivity)?.showLoading()

    fun dismissLoading() = (activity as? BaseActivity)?.dismissLoading()

    fun hideLoading() = dismissLoading()

    fun openActivity(cls: Class<*>, bundle: Bundle? = null) {
        // mContext is set in onAttach, so calling this before attach throws
        // UninitializedPropertyAccessException.
        val intent = Intent(mContext, cls)
        bundle?.let { intent.putExtras(it) }
        startActivity(intent)
    }

    fun navigateTo(cls: Class<*>, bundle: Bundle? = null) = openActivity(cls, bundle)
}
