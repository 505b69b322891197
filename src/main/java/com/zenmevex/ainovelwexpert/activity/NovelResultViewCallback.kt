/*
 * Forwards typing events from the content view to the word count and scroll position, and closes
 * the activity when a dialog is confirmed, whatever kind is.
 */
package com.zenmevex.ainovelwexpert.activity

/**小说结果视图的回调
 */
class NovelResultViewCallback(private val activity: NovelResultActivity, private val kind: Int) : app.ui.listeners.TextInputListener, app.dialog.callbacks.ConfirmCallback {
    override  fun onTypingComplete(wordsCount: Int, text: String){
        activity.dismissLoading()
        activity.viewBinding. tvWordCount.text = "${wordsCount}字"
    }
    override  fun onTypingStart(text: String){
    }
    override  fun onScrollNeeded(){
            // 滚动到最新内容
        activity.viewBinding. scrollContent.scrollY = if (activity.viewBinding. scrollContent.scrollY< activity.viewBinding. tvContent.height) {
                activity.viewBinding. tvContent.height
            }else{
                activity.viewBinding. scrollContent.scrollY
            }
    }
    override  fun onTextUpdate(text: String){
        val length = text.length
        activity.viewBinding. tvWordCount.text="${length}字"
    }
    override  fun onTypingCancel(text: String){}
    override  fun onConfirm(){
        when (kind) {
            1 -> {
                activity.finish()
            }
            else -> {
                activity.finish()
            }
        }
    }
}
