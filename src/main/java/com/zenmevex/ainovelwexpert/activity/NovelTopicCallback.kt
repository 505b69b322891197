/*
 * Carries a value picked in a topic dialog back into NovelTopicActivity, where the type chosen at
 * construction decides whether the string is the novel type, the setting list or the label list.
 * Each call first stores the raw string on the matching activity field, then rebuilds the matching
 * views through activity.getViewBinding(). Setting and label strings are split on commas, and at
 * most the first three items fill three fixed slots, each item passed through
 * activity.valueAfterDash. Slots with no item stay hidden. The type cannot change after
 * construction, so each of the three fields needs its own instance.
 */
package com.zenmevex.ainovelwexpert.activity

import android.view.View
import com.zenmevex.ainovelwexpert.ext.hasText
import app.dialog.callbacks.ActionListener
import app.dialog.callbacks.ActionListener2
import app.dialog.callbacks.SelectionCallback

class NovelTopicCallback(private val activity: NovelTopicActivity, private val type: Int) : ActionListener, SelectionCallback, ActionListener2 {
    /**
     * Type 0 is the novel type, 1 the setting list, and any other value the label list.
     */
    override fun onDataReceived(data: String) {
        when (type) {
            0 -> {
                // The field is written before the views, so the activity keeps the raw string even
                // when it is blank.
                activity.novelType = data

                // When hasText rejects the string, the whole type row is hidden rather than
                // showing empty text.
                if (hasText(data)) {
                    activity.getViewBinding().tvNovelTypeShowLayout.visibility = View.VISIBLE
                    activity.getViewBinding().tvNovelTypeShow.text = data
                } else {
                    activity.getViewBinding().tvNovelTypeShowLayout.visibility = View.GONE
                }
            }
            1 -> {
                activity.novelSetting = data

                if (hasText(data)) {
                    activity.getViewBinding().tvNovelSetting.text = ""

                    // For "a-x,b-y,c-z,d-w" this keeps the first three items and drops the fourth.
                    // A string with no comma gives one item, and an empty item between two commas
                    // still takes a slot.
                    val list = data.split(",").take(3).toList()

                    // All three slots are hidden first so that a shorter new list does not leave
                    // an earlier item showing. With two items, slot 3 stays hidden.
                    activity.getViewBinding().tvNovelSettingShowLayout1.visibility = View.GONE
                    activity.getViewBinding().tvNovelSettingShowLayout2.visibility = View.GONE
                    activity.getViewBinding().tvNovelSettingShowLayout3.visibility = View.GONE

                    list.forEachIndexed { index, string ->
                        when (index) {
                            0 -> {
                                // The slot shows what activity.valueAfterDash returns for the
                                // item, not the raw item.
                                activity.getViewBinding().tvNovelSettingShow1.text = activity.valueAfterDash(string)
                                activity.getViewBinding().tvNovelSettingShowLayout1.visibility = View.VISIBLE
                            }

                            1 -> {
                                activity.getViewBinding().tvNovelSettingShow2.text = activity.valueAfterDash(string)
                                activity.getViewBinding().tvNovelSettingShowLayout2.visibility = View.VISIBLE
                            }

                            2 -> {
                                activity.getViewBinding().tvNovelSettingShow3.text = activity.valueAfterDash(string)
                                activity.getViewBinding().tvNovelSettingShowLayout3.visibility = View.VISIBLE
                            }

                            else -> {}
                        }
                    }
                } else {
                    // With no text, the fixed prompt is written back and every slot is hidden,
                    // clearing anything an earlier pick showed.
                    activity.getViewBinding().tvNovelSetting.text = "请选择"

                    activity.getViewBinding().tvNovelSettingShowLayout1.visibility = View.GONE
                    activity.getViewBinding().tvNovelSettingShowLayout2.visibility = View.GONE
                    activity.getViewBinding().tvNovelSettingShowLayout3.visibility = View.GONE
                }
            }

            else-> {
                // Unlike the setting branch, the label text is cleared before the check. It is
                // then replaced by the prompt if the string has no text.
                activity.getViewBinding().tvNovelLabel.text = ""

                activity.novelLabel = data

                if (hasText(data)) {
                    // The same three-item rule as the setting list applies: extra items are
                    // dropped and empty items still take a slot.
                    val list = data.split(",").take(3).toList()

                    activity.getViewBinding().tvNovelLabelShowLayout1.visibility = View.GONE
                    activity.getViewBinding().tvNovelLabelShowLayout2.visibility = View.GONE
                    activity.getViewBinding().tvNovelLabelShowLayout3.visibility = View.GONE

                    list.forEachIndexed { index, string ->
                        when (index) {
                            0 -> {
                                activity.getViewBinding().tvNovelLabelShow1.text = activity.valueAfterDash(string)
                                activity.getViewBinding().tvNovelLabelShowLayout1.visibility = View.VISIBLE
                            }

                            1 -> {
                                activity.getViewBinding().tvNovelLabelShow2.text = activity.valueAfterDash(string)
                                activity.getViewBinding().tvNovelLabelShowLayout2.visibility = View.VISIBLE
                            }

                            2 -> {
                                activity.getViewBinding().tvNovelLabelShow3.text = activity.valueAfterDash(string)
                                activity.getViewBinding().tvNovelLabelShowLayout3.visibility = View.VISIBLE
                            }
                            else -> {}
                        }
                    }
                } else {
                    activity.getViewBinding().tvNovelLabel.text = "请选择"

                    activity.getViewBinding().tvNovelLabelShowLayout1.visibility = View.GONE
                    activity.getViewBinding().tvNovelLabelShowLayout2.visibility = View.GONE
                    activity.getViewBinding().tvNovelLabelShowLayout3.visibility = View.GONE
                }
            }
        }
    }
}
