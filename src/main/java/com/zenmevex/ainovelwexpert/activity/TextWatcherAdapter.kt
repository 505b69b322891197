/*
 * Keeps one of StoryCreateActivity's three inputs in sync as the user types: kind 0 is the name
 * field, kind 1 the roles field, and any other kind the requirement field. onTextChanged records
 * whether the edit replaced the whole text. afterTextChanged then updates the length counter,
 * hides the AI tip when the text is empty, and moves the caret. This relies on TextWatcher calling
 * onTextChanged before afterTextChanged.
 */
package com.zenmevex.ainovelwexpert.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.View

class TextWatcherAdapter(
    val activity: StoryCreateActivity,
    val kind: Int,
) : TextWatcher {
    /**
     * Rewritten on every onTextChanged and read in the afterTextChanged that follows, so it holds
     * only the latest edit and one instance should watch a single field.
     */
    private var replacedWholeText = false

    override fun afterTextChanged(s: Editable) {
        when (kind) {
            0 -> {
                if (s.isEmpty()) {
                    activity.getViewBinding().tvNovelNameAiTips.visibility = View.GONE
                }
                // The counter shows the current length over a fixed limit, for example 7
                // characters as "7/15". This code only displays the count and does not shorten the
                // text.
                activity.getViewBinding().tvNovelNameNum.setText("${s.length}/15")
                // Moves the caret to the end only when the whole text was replaced, so edits made
                // in the middle of the text keep the cursor where it was.
                if (replacedWholeText) activity.getViewBinding().edNovelName.setSelection(s.length)
            }
            1 -> {
                if (s.isEmpty()) {
                    activity.getViewBinding().tvNovelRolesAiTips.visibility = View.GONE
                }
                activity.getViewBinding().tvNovelRolesNum.setText("${s.length}/2000")
                if (replacedWholeText) activity.getViewBinding().edNovelRoles.setSelection(s.length)
            }
            else -> {
                if (s.isEmpty()) {
                    activity.getViewBinding().tvNovelRequirementAiTips.visibility = View.GONE
                }
                activity.getViewBinding().tvNovelRequirementNum.setText("${s.length}/500")
                if (replacedWholeText) activity.getViewBinding().edNovelRequirement.setSelection(s.length)
            }
        }
    }

    /**
     * afterTextChanged reacts to input; onTextChanged only notes whether the whole text was replaced.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Example: replacing "abc" with "hello" gives start 0 and count 5, which equals the new
        // length, so the flag is true. Typing one character after "abc" gives start 3, so it is
        // false. A null s is never equal to count and also gives false.
        replacedWholeText = start == 0 && count == s?.length
    }

    private fun beforeNameChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    private fun onNameChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    private fun beforeRolesChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    private fun onRolesChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    private fun beforeRequirementChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    private fun onRequirementChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
}
