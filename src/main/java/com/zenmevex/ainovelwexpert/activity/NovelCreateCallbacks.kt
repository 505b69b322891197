/*
 * Acts as one listener object for the novel-creation screen's text-input and dialog callbacks, and
 * mode picks the behaviour of the selection and confirm callbacks. The count callbacks branch on
 * activity.aiTaskTitle instead, to pick which counter to refresh, and they cap the shown count at
 * that field's limit. onValueSelected stores the picked value on the activity as workType,
 * workSetting or workLabel. It also mirrors that value into a type layout or into up to three
 * chips. The start, dismiss and finish callbacks have empty bodies.
 */
package com.zenmevex.ainovelwexpert.activity

import android.view.View
import com.zenmevex.ainovelwexpert.databinding.ActivityNovelCreateBinding
import com.zenmevex.ainovelwexpert.ext.hideSoftInput
import com.zenmevex.ainovelwexpert.ext.isNotBlankText
import app.ui.listeners.TextInputListener
import app.dialog.callbacks.ActionListener
import app.dialog.callbacks.SelectionCallback
import app.dialog.callbacks.ActionListener2
import app.dialog.callbacks.ConfirmCallback

class NovelCreateCallbacks(
    private val activity: NovelCreateActivity,
    private val mode: Int
) : TextInputListener, ActionListener, SelectionCallback, ActionListener2, ConfirmCallback {
    /**
     * Shows the new length against the limit of the field named by aiTaskTitle. A length over the
     * limit shows the limit itself, so 20 characters in the name shows "15/15". Any other title
     * leaves every counter unchanged.
     */
    override fun onTextChanged(text: String) {
        val length = text.length
        when (activity.aiTaskTitle) {
            "小说名称" -> {
                if (length > 15) {
                    (activity.viewBinding as ActivityNovelCreateBinding).nameNumText.text = "15/15"
                    return
                }
                (activity.viewBinding as ActivityNovelCreateBinding).nameNumText.text = "$length/15"
            }
            "小说简介" -> {
                if (length > 1000) {
                    (activity.viewBinding as ActivityNovelCreateBinding).introductionNumText.text = "1000/1000"
                    return
                }
                (activity.viewBinding as ActivityNovelCreateBinding).introductionNumText.text = "$length/1000"
            }
            "角色信息" -> {
                if (length > 2000) {
                    (activity.viewBinding as ActivityNovelCreateBinding).rolesNumText.text = "2000/2000"
                    return
                }
                (activity.viewBinding as ActivityNovelCreateBinding).rolesNumText.text = "$length/2000"
            }
        }
    }

    /**
     * Hides the soft keyboard through the activity first. It then applies the same capped counter
     * logic as onTextChanged, but uses the given count instead of a text length, so a count of
     * 1200 for the introduction shows "1000/1000".
     */
    override fun onCountUpdate(count: Int, text: String) {
        activity.hideSoftInput()
        when (activity.aiTaskTitle) {
            "小说名称" -> {
                if (count > 15) {
                    (activity.viewBinding as ActivityNovelCreateBinding).nameNumText.text = "15/15"
                    return
                }
                (activity.viewBinding as ActivityNovelCreateBinding).nameNumText.text = "$count/15"
            }
            "小说简介" -> {
                if (count > 1000) {
                    (activity.viewBinding as ActivityNovelCreateBinding).introductionNumText.text = "1000/1000"
                    return
                }
                (activity.viewBinding as ActivityNovelCreateBinding).introductionNumText.text = "$count/1000"
            }
            "角色信息" -> {
                if (count > 2000) {
                    (activity.viewBinding as ActivityNovelCreateBinding).rolesNumText.text = "2000/2000"
                    return
                }
                (activity.viewBinding as ActivityNovelCreateBinding).rolesNumText.text = "$count/2000"
            }
        }
    }

    override fun onTextStarted(text: String) {
    }

    override fun onDismissed() {
    }

    override fun onTextFinished(text: String) {
    }

    /**
     * Mode 1 handles the work type, mode 2 the setting and any other mode the label. The value is
     * stored on the activity before the blank check, so a blank value is stored too.
     */
    override fun onValueSelected(value: String) {
        when (mode) {
            1 -> {
                activity.workType = value
                // A non-blank type shows its layout with the value unchanged, and a blank one
                // hides the layout.
                if (value.isNotBlankText()) {
                    (activity.viewBinding as ActivityNovelCreateBinding).tvNovelTypeShowLayout.visibility = View.VISIBLE
                    (activity.viewBinding as ActivityNovelCreateBinding).typeShowText.text = value
                    return
                }
                (activity.viewBinding as ActivityNovelCreateBinding).tvNovelTypeShowLayout.visibility = View.GONE
            }
            2 -> {
                activity.workSetting = value
                // The prompt is cleared and all three chips are hidden before any are shown. This
                // stops chips from an earlier, longer selection from staying visible. For example,
                // "a,b,c,d" shows a, b and c, and a later "a" hides chips 2 and 3.
                if (value.isNotBlankText()) {
                    (activity.viewBinding as ActivityNovelCreateBinding).settingText.text = ""
                    // at most the first three entries of the comma separated value are shown
                    val shows = value.split(",").take(3).toList()
                    (activity.viewBinding as ActivityNovelCreateBinding).tvNovelSettingShowLayout1.visibility = View.GONE
                    (activity.viewBinding as ActivityNovelCreateBinding).tvNovelSettingShowLayout2.visibility = View.GONE
                    (activity.viewBinding as ActivityNovelCreateBinding).tvNovelSettingShowLayout3.visibility = View.GONE
                    // The index alone picks the chip. Each entry passes through
                    // NovelCreateActivity.stripCategoryPrefix before it is displayed.
                    shows.forEachIndexed { index, str ->
                        when (index) {
                            0 -> {
                                (activity.viewBinding as ActivityNovelCreateBinding).settingShow1Text.text = NovelCreateActivity.stripCategoryPrefix(str)
                                (activity.viewBinding as ActivityNovelCreateBinding).tvNovelSettingShowLayout1.visibility = View.VISIBLE
                            }
                            1 -> {
                                (activity.viewBinding as ActivityNovelCreateBinding).settingShow2Text.text = NovelCreateActivity.stripCategoryPrefix(str)
                                (activity.viewBinding as ActivityNovelCreateBinding).tvNovelSettingShowLayout2.visibility = View.VISIBLE
                            }
                            2 -> {
                                (activity.viewBinding as ActivityNovelCreateBinding).settingShow3Text.text = NovelCreateActivity.stripCategoryPrefix(str)
                                (activity.viewBinding as ActivityNovelCreateBinding).tvNovelSettingShowLayout3.visibility = View.VISIBLE
                            }
                        }
                    }
                    // Returning here skips the reset to the "请选择" prompt below.
                    return
                }
                (activity.viewBinding as ActivityNovelCreateBinding).settingText.text = "请选择"
                (activity.viewBinding as ActivityNovelCreateBinding).tvNovelSettingShowLayout1.visibility = View.GONE
                (activity.viewBinding as ActivityNovelCreateBinding).tvNovelSettingShowLayout2.visibility = View.GONE
                (activity.viewBinding as ActivityNovelCreateBinding).tvNovelSettingShowLayout3.visibility = View.GONE
            }
            else -> {
                (activity.viewBinding as ActivityNovelCreateBinding).labelText.text = ""
                // labelText is cleared before the blank check, unlike the setting branch, so a
                // blank value sets it back to the prompt further down.
                activity.workLabel = value
                if (value.isNotBlankText()) {
                    // at most the first three entries of the comma separated value are shown
                    val shows = value.split(",").take(3).toList()
                    (activity.viewBinding as ActivityNovelCreateBinding).tvNovelLabelShowLayout1.visibility = View.GONE
                    (activity.viewBinding as ActivityNovelCreateBinding).tvNovelLabelShowLayout2.visibility = View.GONE
                    (activity.viewBinding as ActivityNovelCreateBinding).tvNovelLabelShowLayout3.visibility = View.GONE
                    // The label chips follow the same hide-then-show steps as the setting chips,
                    // taking the first three comma-separated entries.
                    shows.forEachIndexed { index, str ->
                        when (index) {
                            0 -> {
                                (activity.viewBinding as ActivityNovelCreateBinding).labelShow1Text.text = NovelCreateActivity.stripCategoryPrefix(str)
                                (activity.viewBinding as ActivityNovelCreateBinding).tvNovelLabelShowLayout1.visibility = View.VISIBLE
                            }
                            1 -> {
                                (activity.viewBinding as ActivityNovelCreateBinding).labelShow2Text.text = NovelCreateActivity.stripCategoryPrefix(str)
                                (activity.viewBinding as ActivityNovelCreateBinding).tvNovelLabelShowLayout2.visibility = View.VISIBLE
                            }
                            2 -> {
                                (activity.viewBinding as ActivityNovelCreateBinding).labelShow3Text.text = NovelCreateActivity.stripCategoryPrefix(str)
                                (activity.viewBinding as ActivityNovelCreateBinding).tvNovelLabelShowLayout3.visibility = View.VISIBLE
                            }
                        }
                    }
                    return
                }
                (activity.viewBinding as ActivityNovelCreateBinding).labelText.text = "请选择"
                (activity.viewBinding as ActivityNovelCreateBinding).tvNovelLabelShowLayout1.visibility = View.GONE
                (activity.viewBinding as ActivityNovelCreateBinding).tvNovelLabelShowLayout2.visibility = View.GONE
                (activity.viewBinding as ActivityNovelCreateBinding).tvNovelLabelShowLayout3.visibility = View.GONE
            }
        }
    }

    /**
     * Both branches finish the activity, so every mode closes the screen on confirm.
     */
    override fun onConfirm() {
        when (mode) {
            4 -> {
                activity.finish()
            }
            else -> {
                activity.finish()
            }
        }
    }
}
