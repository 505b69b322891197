/*
 * Acts as a callback for LoginActivity whose argument depends on actionType. Type 0 expects the
 * String "getCode" to request a phone code and start the countdown. Any other type expects a
 * Boolean and finishes the activity when it is true.
 */
package com.zenmevex.ainovelwexpert.activity

import com.zenmevex.ainovelwexpert.ext.request
import com.zenmevex.ainovelwexpert.viewModel.requestPhoneCode

/**
 * 公共操作回调
 */
class LoginActionCallback(val activity: LoginActivity, val actionType: Int) :
    (Any?) -> Any {
    override fun invoke(reason: Any?): Any {
        when (actionType) {
            0 -> {
                val type = reason as String
                if ("getCode" == type) {
                    val model = activity.viewModel
                    model.request(
                        { requestPhoneCode(model) },
                        onSuccess = CommonCallbackHandler(7),
                        onError = CommonCallbackHandler(8)
                    )
                    // The timer starts as soon as the request is issued, without waiting for its
                    // result; a null timer is skipped.
                    val t = activity.countDownTimer
                    t?.start()
                }
            }
            else -> {
                val finished = reason as Boolean
                if (finished) {
                    activity.finish()
                }
            }
        }

        return Unit
    }
}
