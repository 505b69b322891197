/*
 * Routes results of the outline's AI generation request back into NovelOutlineActivity, and kind
 * picks the job. Kind 0 handles AppException errors and the "start"/"end" signals carried in
 * errorMsg, kind 1 receives incremental text, and any other value applies the final
 * AIResponseEntity. All instances share the activity's isAnswerFinished, isGenerating and isDirty
 * flags and its handler. Polling runs as a chain: "start" posts the first 1002 message, and each
 * kind-1 call posts the next one until isAnswerFinished turns true. The roles editor is touched
 * only while currentSection is "角色信息".
 */
package com.zenmevex.ainovelwexpert.activity

import account.AppAccountManager
import android.view.View
import com.blankj.utilcode.util.TimeUtils
import com.zenmevex.ainovelwexpert.entity.AIResponseEntity
import com.zenmevex.ainovelwexpert.ext.toast
import com.zenmevex.ainovelwexpert.net.AppException
import com.zenmevex.ainovelwexpert.utils.LogUtil

class NovelOutlineCallback(
    private val activity: NovelOutlineActivity,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 requires p1 to be an AppException; the cast throws on anything else,
                // including null.
                val throwable = p1 as AppException
                val it = throwable
                when (it.errCode) {
                    // Codes 4031, 4035, 4003 and 4072 end generation the same way, clearing
                    // isGenerating and marking the answer finished so that no later kind-1 call
                    // re-arms polling. They then diverge: open VipActivity, log out, or toast the
                    // message.
                    4031, 4035 -> {
                        activity.dismissLoading()
                        activity.isAnswerFinished = true
                        activity.isGenerating = false
                        activity.toActivity(VipActivity::class.java)
                    }

                    4003 -> {
                        activity.dismissLoading()
                        activity.isAnswerFinished = true
                        activity.isGenerating = false
                        AppAccountManager.getInstance().logout()
                    }

                    4072 -> {
                        activity.dismissLoading()
                        activity.isAnswerFinished = true
                        activity.isGenerating = false
                        it.message.toast()
                    }

                    else -> {
                        // Any other code is read through errorMsg, where "start" and "end" are
                        // lifecycle signals rather than failures.
                        val readyType = it.errorMsg
                        if (readyType == "start") {
                            LogUtil.d("测试一下,开始进行普通网络请求articleResource传参===时间为${TimeUtils.getNowString()}")

                            // Cleared before the first poll is posted, just as each kind-1 call
                            // clears it before re-posting.
                            activity.isDirty = false

                            // 开始轮询（消息 1002）
                            activity.handler.sendEmptyMessageDelayed(1002, 100L)

                            // Empties the roles editor and resets its counter so that streamed
                            // text starts from a blank field.
                            if (activity.currentSection == "角色信息") {
                                activity.viewBinding.edNovelRoles.setText("")
                                activity.viewBinding.edNovelRoles.appendText("", false)
                                activity.viewBinding.tvNovelRolesNum.text = "0/2000"
                                activity.viewBinding.tvNovelRolesAiTips.visibility = View.GONE
                            }
                        } else if (readyType == "end") {
                            LogUtil.d("测试一下,普通网络请求结束了===时间为${TimeUtils.getNowString()}")
                            // "end" only cancels the pending poll; loading, isGenerating and
                            // isAnswerFinished are left for the final response to settle.
                            activity.handler.removeMessages(1002)
                        } else {
                            activity.dismissLoading()
                            activity.isAnswerFinished = true
                            activity.isGenerating = false

                            // The toast is skipped while the activity is paused or destroyed, but
                            // the state reset and handler clearing still run.
                            if (!activity.isPaused && !activity.isDestroyed) {
                                it.errorMsg.toast()
                            }

                            // Passing null drops every pending message and callback on the
                            // handler, not only 1002.
                            activity.handler.removeCallbacksAndMessages(null)
                        }
                    }
                }
            }

            1 -> {
                val incremental = p1 as String?
                val isFinished = activity.isAnswerFinished

                // Once isAnswerFinished is true the poll is not re-posted, which ends the 1002
                // chain.
                if (!isFinished) {
                    // Fragments that are null or begin with "null" are skipped but still re-arm
                    // polling. A fragment "abc" in the "角色信息" section is appended and the AI tips
                    // label is shown.
                    if (incremental != null && !incremental.startsWith("null") && activity.currentSection == "角色信息") {
                        activity.viewBinding.edNovelRoles.appendText(incremental, true)
                        if (activity.viewBinding.tvNovelRolesAiTips.visibility != View.VISIBLE) {
                            activity.viewBinding.tvNovelRolesAiTips.visibility = View.VISIBLE
                        }
                    }

                    activity.isDirty = false
                    activity.handler.sendEmptyMessageDelayed(1002, 2000L)

                } else {
                    LogUtil.d("测试一下,普通轮循接口结束轮循")
                }
            }

            else -> {
                // Pending polls are removed before isAnswerFinished is set, and any kind-1 call
                // that still runs stops at its finished check.
                val it = p1 as AIResponseEntity
                activity.dismissLoading()

                activity.handler.removeMessages(1002)

                activity.isAnswerFinished = true
                activity.pendingText = ""
                activity.pendingText = it.response
                activity.isGenerating = false

                if (activity.currentSection == "角色信息") {
                    // setComplete receives the whole response only when the roles section is
                    // current; pendingText keeps it either way.
                    activity.viewBinding.edNovelRoles.setComplete(activity.pendingText)
                    if (activity.viewBinding.tvNovelRolesAiTips.visibility != View.VISIBLE) {
                        activity.viewBinding.tvNovelRolesAiTips.visibility = View.VISIBLE
                    }
                }
            }
        }
    }
}
