/*
 * Reacts to novel-generation results on NovelResultActivity by kind: 0 handles errors plus the
 * start and end signals, 1 types streamed chunks, 2 shows a finished response, and any other value
 * appends a continued paragraph. Every branch writes directly into the activity's flags, text
 * views and handler, so isWriting, isGenerating, isTyping and the saved and response text are
 * shared across kinds. Message 1002 is rescheduled while text is arriving and removed once a
 * result ends the request.
 */
package com.zenmevex.ainovelwexpert.activity

import account.AppAccountManager
import android.view.View
import com.blankj.utilcode.util.TimeUtils
import com.zenmevex.ainovelwexpert.entity.AIResponseEntity
import com.zenmevex.ainovelwexpert.ext.hasContent
import com.zenmevex.ainovelwexpert.ext.showToast
import com.zenmevex.ainovelwexpert.net.AppException
import com.zenmevex.ainovelwexpert.utils.LogUtil

class NovelResultCallback(private val activity: NovelResultActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p0: Any?) {
        when (kind) {
            0 -> {
            // Start and end signals come through here as AppException values, told apart from real
            // errors only by their errorMsg.
            val it = p0 as AppException
            // Codes 4031 and 4035 close this screen and open VipActivity, 4034 keeps the screen
            // and shows vipUpDialog, and 4003 closes the screen and logs the account out.
            if (it.errCode == 4031 || it.errCode == 4035) {
                activity.dismissLoading()
                activity.finish()
                activity.launchActivity(VipActivity::class.java)
            } else if (it.errCode == 4034) {
                activity.dismissLoading()
                // 显示升级弹框
                activity.vipUpDialog.show()
            } else if ( it.errCode == 4003) {
                activity.dismissLoading()
                activity.finish()
                AppAccountManager.getInstance().logout()
            } else if (it.errCode == 4072){
                activity.dismissLoading()
                // Marks writing done and generation stopped but leaves queued handler messages in
                // place, unlike the generic error branch below.
                activity. isWriting = true
                activity. isGenerating = false
                it.message.showToast()
            } else {
                when(it.errorMsg) {
                    "start" -> {
                        LogUtil.d("测试一下,开始进行普通网络请求articleResource传参===时间为" + TimeUtils.getNowString())
                        activity. isRetrying = false
                        activity.  handler.sendEmptyMessageDelayed(1002, 100)
                        // After an outline the view is cleared and the flag reset; otherwise the
                        // button label decides what is shown.
                        if (activity. isOutlineReady){
                            activity.viewBinding.tvContent.setText("")
                            activity.viewBinding.tvContent.typeText("", false)
                            activity.viewBinding.tvWordCount.setText("0字")
                            activity. isOutlineReady = false
                        } else {
                            val currentText = activity.viewBinding.btnStartContinueWriteNext.text.toString()
                            // The label doubles as state: the first start switches it to the
                            // continue label, and a continue restores savedContent before new text
                            // is typed.
                            when (currentText) {
                                "开始生成故事正文" -> {
                                    activity.viewBinding.inputPanel.setEditable(true)
                                    activity.viewBinding.btnStartContinueWriteNext.text="续写下一段"

                                    activity.viewBinding.tvContent.setText("")
                                    activity.viewBinding.tvContent.typeText("", false)
                                    activity.viewBinding.tvWordCount.setText("0字")
                                }
                                "续写下一段" -> {
                                    activity.viewBinding.tvContent.setText(activity. savedContent)
                                    activity.viewBinding.tvContent.typeText(activity. savedContent, true)
                                    activity.viewBinding.tvWordCount.setText("${activity. savedContent.length}字")
                                }
                                else -> {
                                    activity.viewBinding.tvContent.setText("")
                                    activity.viewBinding.tvContent.typeText("", false)
                                    activity.viewBinding.tvWordCount.setText("0字")
                                }
                            }
                        }

                    }
                    "end" -> {
                        LogUtil.d("测试一下,普通网络请求结束了===时间为" + TimeUtils.getNowString())
                    }
                    else -> {
                        activity.dismissLoading()
                        activity.    isWriting = true
                        // 请求结束
                        activity.    isGenerating = false
                        // 页面未暂停且未销毁时，弹出错误提示
                        if ( !activity. isPaused && !activity. isDestroyed ) {
                            it.errorMsg.showToast()
                        }
                        // Passing null removes every pending callback and message, so no further
                        // 1002 message runs after a failure.
                        activity. handler.removeCallbacksAndMessages(null)
                    }
                }
            }

        }
            1 -> {
            val it = p0 as String?
            if (activity.    isWriting == false) {
                // A chunk is dropped when it is null or contains the substring "null" anywhere,
                // even inside longer text.
                if (it != null && !it.contains("null")) {
                    activity.viewBinding.tvContent.typeText(it,true)
                }
                activity.    isRetrying = false
                // Posting 1002 again after 2000 ms keeps the cycle going only while isWriting is
                // false; once a final result sets it true, the next call just logs and stops
                // rescheduling.
                activity. handler.sendEmptyMessageDelayed(1002, 2000)
            } else {
                LogUtil.d("测试一下,普通轮循接口结束轮循")
            }
        }
            2 -> {
            val it = p0 as AIResponseEntity
            activity.dismissLoading()
            activity. handler.removeMessages(1002)
            activity. isWriting = true
            activity. responseContent = ""
            activity. responseContent = it.response
            // 请求结束
            activity.    isGenerating = false
            activity.viewBinding.tvContent.setComplete( activity. responseContent)
        }
            else -> {
            val it = p0 as AIResponseEntity
            activity.dismissLoading()
            activity.viewBinding.btnOutline.visibility= View.VISIBLE
            activity. paragraphId=it.story_id
            LogUtil.d("测试一下我执行了====${activity. currentParagraph}")
            if (activity.    isTyping ) {
                // Each continued paragraph increments the counter; going from 3 to 4, for example,
                // exceeds 3 below, hides the continue button and toasts the total length.
                activity. currentParagraph++          // 自增计数器
                activity. handler.removeMessages(1002)
                activity. isWriting = true
                // Keeps the earlier text in savedContent and then appends the new part: with
                // responseContent "AB" and response "C", savedContent becomes "AB" and
                // responseContent "ABC".
                activity. savedContent =  activity.responseContent
                activity.responseContent =  activity. savedContent + it.response
                activity. isGenerating = false
                activity.viewBinding.tvContent.setComplete( activity. responseContent)
                if (hasContent(activity. continueContent)) {
                    if (activity. currentParagraph>3){
                        activity.viewBinding.btnStartContinueWriteNext.visibility=View.GONE

                        val count = activity. responseContent.length
                        "全文已生成完毕，共计${count}字".showToast()
                    }else{
                        activity.viewBinding.btnStartContinueWriteNext.visibility = View.VISIBLE
                        activity.viewBinding.btnStartContinueWriteNext.text="续写下一段"
                    }
                }
            } else {
                // The first result only sets isTyping, so counting and the button update start
                // with the next result; savedContent is not changed here.
                activity.    isTyping = true
                activity. handler.removeMessages(1002)
                activity. isWriting = true
                activity. responseContent =  activity. savedContent +it.response
                // 请求结束
                activity.    isGenerating = false
                activity.viewBinding.tvContent.setComplete( activity. responseContent)
            }
            }
        }
    }
}
