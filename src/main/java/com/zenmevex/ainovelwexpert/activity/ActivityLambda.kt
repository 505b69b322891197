/*
 * One ResultHandler serves callbacks from several screens, and its constructor arguments fix the
 * behaviour: mode selects a branch of invoke, and target is the object that branch acts on. Modes
 * 0 to 5 apply a result to UI or view-model state. They refresh user info, reset the report form,
 * close settings, fill the contact text, finish a phone login or count an upload. Modes 6 and 7
 * format collection elements and map entries. Any other mode forwards to target as a
 * ResultSupplier.
 */
package com.zenmevex.ainovelwexpert.activity

import com.zenmevex.ainovelwexpert.base.App
import com.zenmevex.ainovelwexpert.databinding.ActivityReportBinding
import com.zenmevex.ainovelwexpert.entity.ConfigBean
import com.zenmevex.ainovelwexpert.entity.LoginResponseBean
import com.zenmevex.ainovelwexpert.ext.showToast
import com.zenmevex.ainovelwexpert.fragment.MineFragment
import com.zenmevex.ainovelwexpert.utils.GeneralUtil
import com.zenmevex.ainovelwexpert.viewModel.ContactActivityViewModel
import com.zenmevex.ainovelwexpert.viewModel.LoginActivityViewModel
import com.zenmevex.ainovelwexpert.viewModel.MineFragmentViewModel
import com.zenmevex.ainovelwexpert.viewModel.ReportActivityViewModel
import functions.ResultHandler
import functions.ResultSupplier

// 多个页面的回调共用一个类，按 mode 分派到对应的处理逻辑
class ActivityLambda(val target: Any?, val mode: Int) : ResultHandler {

    /**
     * Each mode casts target, and sometimes value, to a fixed type. A mismatched target for a mode
     * throws ClassCastException. Modes 0 to 5 return Unit, and modes 6 and 7 return
     * strings.
     */
    override fun invoke(value: Any?): Any? {
        return when (mode) {
            // Fragments whose view is null are skipped, so refreshUserInfo is called only on
            // MineFragment instances that currently have a view.
            0 -> {
                (target as MainActivity).fragmentsList.forEach { f ->
                    if (f is MineFragment && f.view != null) {
                        (f.requireViewModel() as MineFragmentViewModel).refreshUserInfo()
                    }
                }
                Unit
            }

            1 -> {
                val activity = target as ReportActivity
                (activity.getViewBinding() as ActivityReportBinding).etReportContent.setText("")
                (activity.getViewBinding() as ActivityReportBinding).etReportContact.setText("")
                // The image list is replaced by a single "add" string, so after a successful
                // report only that entry is left.
                activity.imageAdapter.setNewInstance(ArrayList<String>().apply { add("add") })
                showToast("举报成功")
                Unit
            }

            2 -> {
                // value must be a non-null Boolean, and a null value throws here. False leaves the
                // activity open.
                if (value as Boolean) {
                    (target as SettingActivity).finish()
                }
                Unit
            }

            3 -> {
                // A null bean, or any missing nested field, puts the text "null" after the label,
                // because the template prints the null result of the safe-call chain.
                val bean = value as ConfigBean?
                (target as ContactActivityViewModel).contactText.set("联系QQ：${bean?.contact?.config?.qq}")
                Unit
            }

            4 -> {
                val bean = value as LoginResponseBean?
                GeneralUtil.loginSuccess(bean, "phone_auth")
                val model = target as LoginActivityViewModel
                // isLogin is read from App.isLoggedIn after loginSuccess has run, so it reflects
                // whatever that call set.
                model.isLogin.set(App.isLoggedIn)
                // Event 3 carries the user id, which is null when the bean is null.
                model.postEvent(3, bean?.user_id, null)
                Unit
            }

            5 -> {
                val viewModel = target as ReportActivityViewModel
                // A stored 2 becomes 3. If uploadCount holds null, the safe call yields null and
                // the count stays null instead of becoming 1.
                viewModel.uploadCount.set(
                    viewModel.uploadCount.get()?.plus(1)
                )
                Unit
            }

            // If the element is the collection itself, the placeholder is printed instead of
            // calling that collection's toString again. A null element prints "null".
            6 -> if (value === target) "(this Collection)" else value.toString()

            7 -> {
                // Formats one entry as "key=value", so the entry ("a", 1) gives "a=1". A key or
                // value identical to target is printed as "(this Map)".
                val entry = value as Map.Entry<*, *>
                val key = entry.key
                val entryValue = entry.value
                StringBuilder()
                    .append(if (key === target) "(this Map)" else key.toString())
                    .append('=')
                    .append(if (entryValue !== target) entryValue.toString() else "(this Map)")
                    .toString()
            }

            else -> (target as ResultSupplier).invoke()
        }
    }
}
