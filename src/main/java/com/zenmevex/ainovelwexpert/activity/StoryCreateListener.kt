/*
 * Writes input from the story creation screen back into the activity: the chosen novel type, the
 * seek bar's word count, and character counters for three text fields. Which counter changes
 * depends on activity.counterType, so it must name the active field before an update arrives.
 * Confirming the dialog finishes the activity.
 */
package com.zenmevex.ainovelwexpert.activity

import android.view.View
import app.dialog.callbacks.ActionListener
import app.dialog.callbacks.ConfirmCallback
import app.ui.listeners.TextInputListener
import com.zenmevex.ainovelwexpert.ext.hasText
import seekbar.SeekListener
import seekbar.SeekParams

class StoryCreateListener(private val activity: StoryCreateActivity, private val mode: Int) : TextInputListener,
    SeekListener, ActionListener, ConfirmCallback {

    override fun onConfirm() {
        when (mode) {
            3 -> activity.finish()
            else -> activity.finish()
        }
    }

    override fun showNovelType(data: String) {
        activity.workType = data
        // workType is stored even when it is empty. Empty text hides the whole type row instead of
        // showing a blank label.
        if (data.hasText()) {
            activity.viewBinding.tvNovelTypeShowLayout.visibility = View.VISIBLE
            activity.viewBinding.tvNovelTypeShow.text = data
        } else {
            activity.viewBinding.tvNovelTypeShowLayout.visibility = View.GONE
        }
    }

    override fun onEmptyEvent() {
    }

    override fun onProgressChanged(seekParams: SeekParams) {
        // The seek bar's raw progress is stored as the target word count.
        activity.wordCount = seekParams.progress
    }

    override fun onPreviewText(text: String) {
    }

    override fun onTextCommitted(text: String) {
    }

    override fun updateTextCounter(text: String) {
        // Caps the shown count at each field's limit of 15, 100 or 2000, so a 20-character name
        // shows 15/15. A counterType that matches none of the three labels changes nothing.
        val length = text.length
        when (activity.counterType) {
            "故事名称" -> if (length > 15) {
                activity.viewBinding.tvNovelNameNum.text = "15/15"
            } else {
                activity.viewBinding.tvNovelNameNum.text = "${length}/15"
            }
            "故事核心" -> if (length > 100) {
                activity.viewBinding.tvNovelCoreNum.text = "100/100"
            } else {
                activity.viewBinding.tvNovelCoreNum.text = "${length}/100"
            }
            "角色信息" -> if (length > 2000) {
                activity.viewBinding.tvNovelRolesNum.text = "2000/2000"
            } else {
                activity.viewBinding.tvNovelRolesNum.text = "${length}/2000"
            }
        }
    }

    override fun updateWordCountLabel(count: Int, text: String) {
        // refreshCounters (it hides the keyboard) runs first, then the active field's label is
        // set.
        activity.refreshCounters()
        // Uses the same capping as updateTextCounter, but it is driven by the passed count rather
        // than by a text length.
        when (activity.counterType) {
            "故事名称" -> if (count > 15) {
                activity.viewBinding.tvNovelNameNum.text = "15/15"
            } else {
                activity.viewBinding.tvNovelNameNum.text = "${count}/15"
            }
            "故事核心" -> if (count > 100) {
                activity.viewBinding.tvNovelCoreNum.text = "100/100"
            } else {
                activity.viewBinding.tvNovelCoreNum.text = "${count}/100"
            }
            "角色信息" -> if (count > 2000) {
                activity.viewBinding.tvNovelRolesNum.text = "2000/2000"
            } else {
                activity.viewBinding.tvNovelRolesNum.text = "${count}/2000"
            }
        }
    }
}
