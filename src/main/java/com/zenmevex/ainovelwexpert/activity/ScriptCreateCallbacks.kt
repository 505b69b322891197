/*
 * One object serves as the text, action, selection and confirm callback for ScriptCreateActivity.
 * In applyScriptData, mode 1 writes the work type and any other mode writes the work setting, and
 * each then shows or hides the matching rows through the activity's view binding. The two count
 * callbacks update the counter of whichever field activity.aiFieldName names, and each field has
 * its own limit. onConfirm closes the activity.
 */
package com.zenmevex.ainovelwexpert.activity

import android.view.View
import app.dialog.callbacks.ActionListener
import app.dialog.callbacks.ConfirmCallback
import app.dialog.callbacks.SelectionCallback
import com.zenmevex.ainovelwexpert.databinding.ActivityScriptCreateBinding
import com.zenmevex.ainovelwexpert.ext.hasContent
import app.ui.listeners.TextInputListener

class ScriptCreateCallbacks(
    val activity: ScriptCreateActivity,
    val mode: Int
) : TextInputListener, ActionListener, SelectionCallback, ConfirmCallback {

    /**
     * The string is stored on the activity before any view change, so workType or workSetting
     * holds it even when it is blank.
     */
    override fun applyScriptData(s: String) {
        when (mode) {
            1 -> {
                // 作品类型
                activity.workType = s
                // When hasContent is false the type row is hidden, and the text it showed before
                // stays in the view.
                if (s.hasContent()) {
                    // 展示布局
                    (activity.getViewBinding() as ActivityScriptCreateBinding).layoutScriptType.visibility =
                        View.VISIBLE
                    (activity.getViewBinding() as ActivityScriptCreateBinding).tvScriptTypeShow.setText(s)
                } else {
                    // 隐藏布局
                    (activity.getViewBinding() as ActivityScriptCreateBinding).layoutScriptType.visibility =
                        View.GONE
                }
            }

            else -> {
                activity.workSetting = s
                // Clearing tvScriptSetting removes the "请选择" prompt that the else branch sets.
                if (s.hasContent()) {
                    (activity.getViewBinding() as ActivityScriptCreateBinding).tvScriptSetting.text = ""

                    // Only the first three comma-separated pieces are shown. "A-x,B-y,C-z,D-w"
                    // fills three rows and drops D. "A-x" fills row 1 only, and rows 2 and 3 stay
                    // hidden by the reset below.
                    val keywords = s.split(",").take(3).toList()
                    (activity.getViewBinding() as ActivityScriptCreateBinding).layoutScriptSetting1.visibility = View.GONE
                    (activity.getViewBinding() as ActivityScriptCreateBinding).layoutScriptSetting2.visibility = View.GONE
                    (activity.getViewBinding() as ActivityScriptCreateBinding).layoutScriptSetting3.visibility = View.GONE
                    // All three rows are hidden just before this loop, so a shorter selection
                    // never leaves rows from an earlier, longer one visible.
                    keywords.forEachIndexed { index, item ->
                        val setting = item as String
                        when (index) {
                            0 -> {
                                (activity.getViewBinding() as ActivityScriptCreateBinding).tvScriptSettingShow1.text =
                                    ScriptCreateActivity.extractAfterDash(setting)
                                (activity.getViewBinding() as ActivityScriptCreateBinding).layoutScriptSetting1.visibility =
                                    View.VISIBLE
                            }

                            1 -> {
                                (activity.getViewBinding() as ActivityScriptCreateBinding).tvScriptSettingShow2.text =
                                    ScriptCreateActivity.extractAfterDash(setting)
                                (activity.getViewBinding() as ActivityScriptCreateBinding).layoutScriptSetting2.visibility =
                                    View.VISIBLE
                            }

                            2 -> {
                                (activity.getViewBinding() as ActivityScriptCreateBinding).tvScriptSettingShow3.text =
                                    ScriptCreateActivity.extractAfterDash(setting)
                                (activity.getViewBinding() as ActivityScriptCreateBinding).layoutScriptSetting3.visibility =
                                    View.VISIBLE
                            }
                        }
                    }
                } else {
                    // 展示提示语，隐藏已选项
                    (activity.getViewBinding() as ActivityScriptCreateBinding).tvScriptSetting.text = "请选择"
                    (activity.getViewBinding() as ActivityScriptCreateBinding).layoutScriptSetting1.visibility = View.GONE
                    (activity.getViewBinding() as ActivityScriptCreateBinding).layoutScriptSetting2.visibility = View.GONE
                    (activity.getViewBinding() as ActivityScriptCreateBinding).layoutScriptSetting3.visibility = View.GONE
                }
            }
        }
    }

    /**
     * refreshState is called first, then the counter uses the charCount argument rather than the
     * text length. For 角色信息, a count of 2350 shows "2000/2000" and a count of 120 shows
     * "120/2000". Any other aiFieldName changes no counter.
     */
    override fun updateCountHint(charCount: Int, text: String) {
        // 根据当前输入项更新字数提示
        activity.refreshState()
        when (activity.aiFieldName) {
            "角色信息" -> {
                if (charCount > 2000) {
                    (activity.getViewBinding() as ActivityScriptCreateBinding).tvScriptRolesNum.text = "2000/2000"
                } else {
                    (activity.getViewBinding() as ActivityScriptCreateBinding).tvScriptRolesNum.text = "$charCount/2000"
                }
            }

            "剧本简介" -> {
                if (charCount > 1000) {
                    (activity.getViewBinding() as ActivityScriptCreateBinding).tvScriptIntroductionNum.text = "1000/1000"
                } else {
                    (activity.getViewBinding() as ActivityScriptCreateBinding).tvScriptIntroductionNum.text = "$charCount/1000"
                }
            }

            "剧本名称" -> {
                // The name counter tops out at 15, so a count of 20 shows "15/15".
                if (charCount > 15) {
                    (activity.getViewBinding() as ActivityScriptCreateBinding).tvScriptNameNum.text = "15/15"
                } else {
                    (activity.getViewBinding() as ActivityScriptCreateBinding).tvScriptNameNum.text = "$charCount/15"
                }
            }
        }
    }

    override fun onTextEdited(text: String) {

    }

    override fun onEmptyEvent() {
    }

    /**
     * The limits and caps are the same as in updateCountHint, but the length is taken from
     * inputText itself and refreshState is not called. For 剧本名称, "abc" shows "3/15".
     */
    override fun onTextLengthChanged(inputText: String) {
        // 根据当前输入项更新字数提示
        val length = inputText.length
        when (activity.aiFieldName) {
            "角色信息" -> {
                if (length > 2000) {
                    (activity.getViewBinding() as ActivityScriptCreateBinding).tvScriptRolesNum.text = "2000/2000"
                } else {
                    (activity.getViewBinding() as ActivityScriptCreateBinding).tvScriptRolesNum.text = "$length/2000"
                }
            }

            "剧本简介" -> {
                if (length > 1000) {
                    (activity.getViewBinding() as ActivityScriptCreateBinding).tvScriptIntroductionNum.text = "1000/1000"
                } else {
                    (activity.getViewBinding() as ActivityScriptCreateBinding).tvScriptIntroductionNum.text = "$length/1000"
                }
            }

            "剧本名称" -> {
                if (length > 15) {
                    (activity.getViewBinding() as ActivityScriptCreateBinding).tvScriptNameNum.text = "15/15"
                } else {
                    (activity.getViewBinding() as ActivityScriptCreateBinding).tvScriptNameNum.text = "$length/15"
                }
            }
        }
    }

    override fun onTextCommitted(description: String) {
    }

    /**
     * Confirming closes the creation page with no further checks.
     */
    override fun onConfirm() {
        activity.finish()
    }
}
