/*
 * Keeps one of four character counters on the novel-creation screen in step with its edit field,
 * and mode picks which one: 0 is the name field (limit 15), 1 is roles (2000), 2 is introduction
 * (1000), and any other value is requirement (500). For each edit Android calls onTextChanged
 * before afterTextChanged. The flag set in the first call is read by the second in the same
 * change. The counter only reports the length and does not cut the text.
 */
package com.zenmevex.ainovelwexpert.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.zenmevex.ainovelwexpert.databinding.ActivityNovelCreateBinding

class NovelCounterWatcher(
    private val activity: NovelCreateActivity,
    private val mode: Int
) : TextWatcher {
    /**
     * True when the latest change covers the text from offset 0 to its new end. For example,
     * setText("abc") gives start 0, count 3 and length 3, so the flag is true. Typing one
     * character after "ab" gives start 2 and count 1, so it is false. Typing the first character
     * into an empty field also sets it.
     */
    private var replacedWholeText = false

    override fun beforeTextChanged(
        sequence: CharSequence,
        start: Int,
        count: Int,
        after: Int
    ) = Unit

    override fun onTextChanged(
        sequence: CharSequence,
        start: Int,
        before: Int,
        count: Int
    ) {
        replacedWholeText = start == 0 && count == sequence.length
    }

    /**
     * Only afterTextChanged updates the counters; onTextChanged just notes whether the whole text was
     * replaced, and beforeTextChanged is a no-op.
     */
    override fun afterTextChanged(editable: Editable) {
        when (mode) {
            0 -> {
                // Emptying the field hides the matching AI tips text, and nothing in this watcher
                // shows it again.
                if (editable.length == 0) {
                    (activity.viewBinding as ActivityNovelCreateBinding).nameAiTipsText.visibility = View.GONE
                }
                (activity.viewBinding as ActivityNovelCreateBinding).nameNumText.text = "${editable.length}/15"
                // After a whole-text replacement the cursor moves to the end, so for "abc" the
                // selection goes to 3.
                if (replacedWholeText) (activity.viewBinding as ActivityNovelCreateBinding).nameEdit.setSelection(editable.length)
            }
            1 -> {
                if (editable.length == 0) {
                    (activity.viewBinding as ActivityNovelCreateBinding).rolesAiTipsText.visibility = View.GONE
                }
                (activity.viewBinding as ActivityNovelCreateBinding).rolesNumText.text = "${editable.length}/2000"
                if (replacedWholeText) (activity.viewBinding as ActivityNovelCreateBinding).rolesEdit.setSelection(editable.length)
            }
            2 -> {
                if (editable.length == 0) {
                    (activity.viewBinding as ActivityNovelCreateBinding).introductionAiTipsText.visibility = View.GONE
                }
                (activity.viewBinding as ActivityNovelCreateBinding).introductionNumText.text = "${editable.length}/1000"
                if (replacedWholeText) (activity.viewBinding as ActivityNovelCreateBinding).introductionEdit.setSelection(editable.length)
            }
            else -> {
                // Any mode other than 0, 1 or 2 lands here.
                if (editable.length == 0) {
                    (activity.viewBinding as ActivityNovelCreateBinding).requirementAiTipsText.visibility = View.GONE
                }
                (activity.viewBinding as ActivityNovelCreateBinding).requirementNumText.text = "${editable.length}/500"
                if (replacedWholeText) (activity.viewBinding as ActivityNovelCreateBinding).requirementEdit.setSelection(editable.length)
            }
        }
    }
}
