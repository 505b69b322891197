/*
 * Drives two kinds of repeated work from main-thread messages: a one-time poll for the screen
 * paired with kind, and a timed progress animation for ProgressDialog. The no-argument Handler
 * constructor binds this handler to the Looper of the thread that creates it, so that thread must
 * have one. For kinds 0 to 5, the message 1002 reads question data from the target activity and
 * starts a request through the activity's view model. For kind 8, each message advances the
 * dialog's progress and schedules the next tick on the dialog's handler.
 */
package com.zenmevex.ainovelwexpert.activity

import android.os.Handler
import android.os.Message
import com.zenmevex.ainovelwexpert.dialog.ProgressDialog
import com.zenmevex.ainovelwexpert.ext.launchRequest
import com.zenmevex.ainovelwexpert.utils.LogUtil
import com.zenmevex.ainovelwexpert.viewModel.fetchArticleResponse
import com.zenmevex.ainovelwexpert.viewModel.fetchArticleResponseAlt
import com.zenmevex.ainovelwexpert.viewModel.ArticleResponseSuspend
import com.zenmevex.ainovelwexpert.viewModel.NovelOutlineObserver
import com.zenmevex.ainovelwexpert.viewModel.NovelResultObserver
import com.zenmevex.ainovelwexpert.viewModel.OutlineResultCallback as OutlineResultObserver

class HandlerHolder : Handler {

    /**
     * Picks both the branch and the class that target is cast to. Kinds 0 to 5 are screens that
     * react to message 1002, kind 8 is the progress dialog, and any other value just defers to
     * Handler.
     */
    val kind: Int
    /**
     * Typed as Any and cast inside each branch, so the target must match its kind; a mismatched
     * pair throws ClassCastException on the first message that reaches the cast.
     */
    val target: Any

    override fun handleMessage(msg: Message) {
        when (kind) {
            0 -> {
                if (msg.what == 1002) {
                    val activity = target as NovelCreateActivity
                    // Guard flag: the first 1002 message sets it to true and sends exactly one
                    // request. While the flag stays true, later 1002 messages do nothing, so
                    // repeated polls cannot stack requests.
                    if (!activity.isEditing) {
                        LogUtil.d("测试一下,我调用了轮循接口")
                        activity.isEditing = true
                        val params = mutableMapOf("question_id" to activity.aiQuestionId)
                        activity.getViewModel().updateWork(params)
                    }
                }
                super.handleMessage(msg)
            }
            1 -> {
                if (msg.what == 1002) {
                    val activity = target as NovelOutlineActivity
                    if (!activity.isDirty) {
                        LogUtil.d("测试一下,我调用了轮循接口")
                        activity.isDirty = true
                        val params = mutableMapOf("question_id" to activity.questionId)
                        val vm = activity.getViewModel()
                        // The request body is a suspend block built from the question_id map. The
                        // two callbacks are the same observer class on the same view model,
                        // distinguished only by the kind numbers 2 and 3.
                        vm.launchRequest(
                            { ArticleResponseSuspend(params)() },
                            NovelOutlineObserver(vm, 2),
                            NovelOutlineObserver(vm, 3),
                        )
                    }
                }
                super.handleMessage(msg)
            }
            2 -> {
                if (msg.what == 1002) {
                    val activity = target as NovelResultActivity
                    if (!activity.isRetrying) {
                        LogUtil.d("测试一下,我调用了轮循接口")
                        activity.isRetrying = true
                        val params = mutableMapOf("question_id" to activity.questionId)
                        val vm = activity.getViewModel()
                        // Same pattern as kind 1, but it uses a different fetch function and
                        // observer kinds 0 and 1.
                        vm.launchRequest(
                            { fetchArticleResponse(params) },
                            NovelResultObserver(vm, 0),
                            NovelResultObserver(vm, 1),
                        )
                    }
                }
                super.handleMessage(msg)
            }
            3 -> {
                if (msg.what == 1002) {
                    val activity = target as OutlineResultActivity
                    if (!activity.isSaved) {
                        LogUtil.d("测试一下,我调用了轮循接口")
                        activity.isSaved = true
                        val params = mutableMapOf("question_id" to activity.questionId)
                        val vm = activity.getViewModel()
                        vm.launchRequest(
                            { fetchArticleResponseAlt(params) },
                            OutlineResultObserver(vm, 2),
                            OutlineResultObserver(vm, 3),
                        )
                    }
                }
                super.handleMessage(msg)
            }
            4 -> {
                if (msg.what == 1002) {
                    val activity = target as ScriptCreateActivity
                    if (!activity.isInitialized) {
                        LogUtil.d("测试一下,我调用了轮循接口")
                        activity.isInitialized = true
                        val params = mutableMapOf("question_id" to activity.aiQuestionId)
                        activity.getViewModel().updateWork(params)
                    }
                }
                super.handleMessage(msg)
            }
            5 -> {
                if (msg.what == 1002) {
                    val activity = target as StoryCreateActivity
                    if (!activity.isRequested) {
                        LogUtil.d("测试一下,我调用了轮循接口")
                        activity.isRequested = true
                        val params = mutableMapOf("question_id" to activity.questionId)
                        activity.getViewModel().updateWork(params)
                    }
                }
                super.handleMessage(msg)
            }
            8 -> {
                val dialog = target as ProgressDialog
                if (msg.what == 100) {
                    // The value is shown first and incremented after. At 50 the view shows 50% and
                    // the value becomes 51, which switches the status to the second text. At 99 it
                    // shows 99% and becomes 100, so no further tick is scheduled.
                    if (dialog.progress > 100) {
                        dialog.progress = 100
                    }
                    dialog.progressView.setProgress(dialog.progress)
                    dialog.percentView.setText("${dialog.progress}%")
                    dialog.progress++
                    if (dialog.progress > 50) {
                        dialog.statusView().setText("不满意可重新生成")
                    } else {
                        dialog.statusView().setText("正在生成中...")
                    }
                }
                // Keeps ticking every 100 ms until the progress reaches 100.
                if (dialog.progress < 100) {
                    // This check runs for every message in this branch, not only what == 100, and
                    // super.handleMessage is never called for kind 8.
                    dialog.handler.sendEmptyMessageDelayed(100, 100L)
                }
            }
            else -> super.handleMessage(msg)
        }
    }

    /**
     * The arguments come in the order target, kind; both fields are fixed for the handler's
     * lifetime.
     */
    constructor(target: Any, kind: Int) : super() {
        this.kind = kind
        this.target = target
    }
}
