/*
 * One function object is handed to request code on the outline result screen, and mode tells it
 * how to read its argument. Mode 0 reads an AppException that carries either an error or a "start"
 * or "end" marker. Mode 1 reads a polled text chunk, and any other mode reads the final
 * AIResponseEntity. Message 1002 on the activity's uiHandler acts as the poll timer. "start"
 * schedules it after 100 ms, each chunk schedules it again after 2000 ms while isOutlineReady is
 * false, and the final result or an error removes it. Every call returns Unit.
 */
package com.zenmevex.ainovelwexpert.activity

import account.AppAccountManager
import com.blankj.utilcode.util.TimeUtils
import com.zenmevex.ainovelwexpert.entity.AIResponseEntity
import com.zenmevex.ainovelwexpert.ext.showToast
import com.zenmevex.ainovelwexpert.net.AppException
import com.zenmevex.ainovelwexpert.utils.LogUtil

class OutlineResultCallback(val activity: OutlineResultActivity, val mode: Int) : (Any?) -> Any {

    override fun invoke(any: Any?): Any {
        when (mode) {
            0 -> {
                val error = any as AppException
                when (error.errCode) {
                    // For these codes, and for 4003 below, the screen closes. 4003 also logs the
                    // account out.
                    4031, 4035 -> {
                        activity.dismissLoading()
                        activity.finish()
                        activity.openActivity(VipActivity::class.java)
                    }
                    4003 -> {
                        activity.dismissLoading()
                        activity.finish()
                        AppAccountManager.getInstance().logout()
                    }
                    4072 -> {
                        activity.dismissLoading()
                        // Setting isOutlineReady makes the next mode 1 call stop rescheduling the
                        // poll.
                        activity.isOutlineReady = true
                        activity.isGenerating = false
                        showToast(error.message)
                    }
                    else -> {
                        // Codes not matched above use errorMsg either as a stream marker or as the
                        // text to show.
                        when (error.errorMsg) {
                            "start" -> {
                                LogUtil.d("测试一下,开始进行普通网络请求articleResource传参===时间为${TimeUtils.getNowString()}")
                                activity.isSaved = false
                                // A new run marks the result unsaved, starts polling in 100 ms and
                                // empties the content view.
                                activity.uiHandler.sendEmptyMessageDelayed(1002, 100L)
                                activity.viewBinding.tvContent.text = ""
                                activity.viewBinding.tvContent.appendContent("", false)
                            }
                            "end" -> {
                                LogUtil.d("测试一下,普通网络请求结束了===时间为${TimeUtils.getNowString()}")
                                // "end" only cancels the pending poll. It leaves isOutlineReady
                                // and isGenerating unchanged.
                                activity.uiHandler.removeMessages(1002)
                            }
                            else -> {
                                activity.dismissLoading()
                                activity.isOutlineReady = true
                                activity.isGenerating = false
                                // The toast appears only when isPaused and isPageDestroyed are
                                // both false.
                                if (!activity.isPaused && !activity.isPageDestroyed) showToast(error.errorMsg)
                                // Passing null removes every pending message and callback on the
                                // handler, not just 1002.
                                activity.uiHandler.removeCallbacksAndMessages(null)
                            }
                        }
                    }
                }
            }
            1 -> {
                val data = any as String?
                if (activity.isOutlineReady) LogUtil.d("测试一下,普通轮循接口结束轮循")
                else {
                    // Null chunks and chunks starting with "null" are skipped, but the poll is
                    // still rescheduled.
                    if (data != null && !data.startsWith("null")) activity.viewBinding.tvContent.appendContent(data, true)
                    activity.isSaved = false
                    activity.uiHandler.sendEmptyMessageDelayed(1002, 2000L)
                }
            }
            else -> {
                val data = any as AIResponseEntity
                activity.dismissLoading()
                activity.uiHandler.removeMessages(1002)
                activity.isOutlineReady = true
                activity.outlineText = ""
                activity.outlineText = data.response
                activity.isGenerating = false
                // The full response text is passed to setComplete once all flags are updated and
                // polling is cancelled.
                activity.viewBinding.tvContent.setComplete(activity.outlineText)
            }
        }
        return Unit
    }
}
