package com.zenmevex.ainovelwexpert.activity

class OutlineResultListener(val activity: OutlineResultActivity, val mode: Int) : r2.e, o2.m_2 {

    override fun b(dialogId: Int, text: String) {
        activity.dismissLoading()
    }

    /**
     * Both modes close the screen.
     */
    override fun g() {
        when (mode) {
            1 -> {
                activity.finish()
            }
            else -> {
                activity.finish()
            }
        }
    }

    override fun d() {
        // The scroll position is raised to at least the content height and is never lowered.
        with(activity.viewBinding) { svContent.scrollY = if (svContent.scrollY < tvContent.height) tvContent.height else svContent.scrollY }
    }

    override fun c(text: String) {

    }

    override fun e(text: String) {

    }

    override fun f(text: String) {

    }
}
