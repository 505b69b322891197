/*
 * Takes the string returned by a selection dialog, saves it on the character-setting screen and
 * redraws the matching part of that screen. The mode passed to the constructor picks the target: 0
 * is the novel type, 1 is the novel setting, and any other value is the novel label. Setting and
 * label values are comma-separated lists, and only the first three items get a slot on screen.
 * Empty data hides the slots, and the setting and label rows fall back to their prompt text.
 */
package com.zenmevex.ainovelwexpert.activity

import android.view.View
import app.dialog.callbacks.ActionListener2
import app.dialog.callbacks.SelectionCallback
import com.zenmevex.ainovelwexpert.ext.isNotEmptyText

class CharacterSettingListener(val activity: CharacterSettingActivity, val mode: Int) : SelectionCallback, ActionListener2 {

    /**
     * The activity field is assigned before any view changes, so an empty string is stored too.
     * The chosen branch depends only on the fixed mode, never on the content of the data.
     */
    override fun onDataReceived(data: String) {
        when (mode) {
            0 -> {
                val target = activity
                target.novelType = data
                with(target.viewBinding) {
                    when {
                        // The type row is a single slot. Non-empty data shows it with the text,
                        // and empty data only hides the layout, leaving the old text in place but
                        // unseen.
                        isNotEmptyText(data) -> {
                            tvNovelTypeShowLayout.visibility = View.VISIBLE
                            tvNovelTypeShow.text = data
                        }
                        else -> {
                            tvNovelTypeShowLayout.visibility = View.GONE
                        }
                    }
                }
            }
            1 -> {
                val target = activity
                target.novelSetting = data
                with(target.viewBinding) {
                    when {
                        isNotEmptyText(data) -> {
                            // All three slots are hidden first, so a shorter new list does not
                            // leave a slot from an earlier choice on screen. For example, after
                            // "a,b,c" a new value "x" shows only slot 1.
                            tvNovelSetting.text = ""
                            tvNovelSettingShowLayout1.visibility = View.GONE
                            tvNovelSettingShowLayout2.visibility = View.GONE
                            tvNovelSettingShowLayout3.visibility = View.GONE
                            // Splitting "p,q,r,s" gives four items, and take(3) keeps p, q and r.
                            // Each item goes through the activity's extractAfterDash before
                            // display, while novelSetting still holds the full string with s.
                            data.split(",").toList().take(3).forEachIndexed { index, s ->
                                when (index) {
                                    0 -> {
                                        tvNovelSettingShow1.text = target.extractAfterDash(s)
                                        tvNovelSettingShowLayout1.visibility = View.VISIBLE
                                    }
                                    1 -> {
                                        tvNovelSettingShow2.text = target.extractAfterDash(s)
                                        tvNovelSettingShowLayout2.visibility = View.VISIBLE
                                    }
                                    2 -> {
                                        tvNovelSettingShow3.text = target.extractAfterDash(s)
                                        tvNovelSettingShowLayout3.visibility = View.VISIBLE
                                    }
                                }
                            }
                        }
                        else -> {
                            // With no data, the prompt text comes back and every slot is hidden.
                            tvNovelSetting.text = "请选择"
                            tvNovelSettingShowLayout1.visibility = View.GONE
                            tvNovelSettingShowLayout2.visibility = View.GONE
                            tvNovelSettingShowLayout3.visibility = View.GONE
                        }
                    }
                }
            }
            else -> {
                val target = activity
                target.novelLabel = data
                with(target.viewBinding) {
                    // Unlike the setting branch, the label text is cleared before the data check.
                    // The else branch then writes the prompt back.
                    tvNovelLabel.text = ""
                    when {
                        isNotEmptyText(data) -> {
                            tvNovelLabelShowLayout1.visibility = View.GONE
                            tvNovelLabelShowLayout2.visibility = View.GONE
                            tvNovelLabelShowLayout3.visibility = View.GONE
                            // This is the same three-slot rule as the setting list: items past the
                            // third are dropped from display but remain in novelLabel.
                            data.split(",").toList().take(3).forEachIndexed { index, s ->
                                when (index) {
                                    0 -> {
                                        tvNovelLabelShow1.text = target.extractAfterDash(s)
                                        tvNovelLabelShowLayout1.visibility = View.VISIBLE
                                    }
                                    1 -> {
                                        tvNovelLabelShow2.text = target.extractAfterDash(s)
                                        tvNovelLabelShowLayout2.visibility = View.VISIBLE
                                    }
                                    2 -> {
                                        tvNovelLabelShow3.text = target.extractAfterDash(s)
                                        tvNovelLabelShowLayout3.visibility = View.VISIBLE
                                    }
                                }
                            }
                        }
                        else -> {
                            tvNovelLabel.text = "请选择"
                            tvNovelLabelShowLayout1.visibility = View.GONE
                            tvNovelLabelShowLayout2.visibility = View.GONE
                            tvNovelLabelShowLayout3.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }
}
