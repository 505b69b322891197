/*
 * Handles touches on input fields for several screens, choosing the behaviour by actionType and
 * casting the shared activity to the screen that type implies. For types 0, 1 and 3 and the
 * fallback branch, the first ACTION_DOWN on the custom-input field switches the screen's selection
 * to its custom option. It also copies the field text into the screen's selected text and asks the
 * screen to redraw its items. Types 2 and 4 treat any ACTION_DOWN outside a numeric field as
 * leaving that field: focus is cleared, the keyboard hidden and the typed number clamped into
 * range or replaced by a default. The result is then written back and the screen's minus and plus
 * icons are enabled according to where the value sits in its range.
 */
package com.zenmevex.ainovelwexpert.activity

import android.content.Context
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.zenmevex.ainovelwexpert.base.BaseViewModelActivity
import com.zenmevex.ainovelwexpert.databinding.ActivityCommonFunctionBinding
import com.zenmevex.ainovelwexpert.databinding.ActivityNovelCheatBinding
import com.zenmevex.ainovelwexpert.databinding.ActivityNovelCreateBinding
import com.zenmevex.ainovelwexpert.databinding.ActivityNovelInspirationBinding
import com.zenmevex.ainovelwexpert.databinding.ActivityScriptCreateBinding
import com.zenmevex.ainovelwexpert.databinding.ActivityStoryCreateBinding
import com.zenmevex.ainovelwexpert.ext.isNumeric
import com.zenmevex.ainovelwexpert.ext.showToast

/**
 * 公共编辑框触摸监听器
 */
class EditTextTouchListener(
    val activity: BaseViewModelActivity<*, *>,
    val actionType: Int
) :
    View.OnTouchListener {
    /**
     * Every branch casts activity to one concrete screen, so each branch only works when this
     * listener was built with the matching actionType and activity; a mismatch throws
     * ClassCastException on the first touch. The method never consumes the event, so the touched
     * view still gets its normal handling.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // The actionType mapping is 0 to CommonFunctionActivity, 1 to NovelCheatActivity, 2 to
        // NovelCreateActivity, 3 to NovelInspirationActivity, 4 to ScriptCreateActivity, and any
        // other value to StoryCreateActivity.
        when (actionType) {
            0 -> {
                //通用功能
                if (event != null && event.action == MotionEvent.ACTION_DOWN) {
                    // The bare cast statement smart-casts the val property for the rest of this
                    // block, so the following lines reach screen-specific members without
                    // repeating the cast.
                    activity as CommonFunctionActivity
                    val index = activity.selectedItemIndex
                    // Index 3 is the custom-input option here; once it is selected, further
                    // touches skip the block, so later touches do not recopy the text or redraw
                    // again.
                    if (index != 3) {
                        activity.selectedItemIndex = 3
                        // The text is read on ACTION_DOWN, so it holds whatever the field
                        // contained before this touch.
                        var inputText =
                            (activity.getViewBinding() as ActivityCommonFunctionBinding).customInputEdit.text.toString()
                        // The selected text is stored before updateNovelItemView so the redraw
                        // sees the new index and text together.
                        activity.selectedItemText = inputText
                        activity.updateNovelItemView()
                    }
                }
            }
            // Same flow as type 0 for NovelCheatActivity, using selectedItem, selectedText and
            // updateItemView.
            1 -> {
                if (event != null && event.action == MotionEvent.ACTION_DOWN) {
                    activity as NovelCheatActivity
                    val index = activity.selectedItem
                    if (index != 3) {
                        activity.selectedItem = 3
                        var inputText =
                            (activity.getViewBinding() as ActivityNovelCheatBinding).customInputEdit.text.toString()
                        activity.selectedText = inputText
                        activity.updateItemView()
                    }
                }
            }
            // Three numeric fields are checked one after another against the same touch, each
            // independently, so a single touch outside all of them commits all three values at
            // once.
            2 -> {
                //小说生成
                if (event!!.action == MotionEvent.ACTION_DOWN) {
                    activity as NovelCreateActivity
                    // getGlobalVisibleRect fills the rect in screen coordinates, which is why it
                    // is compared with rawX and rawY rather than the view-relative x and y.
                    var rect = Rect()
                    (activity.getViewBinding() as ActivityNovelCreateBinding).totalVolumeNumEdit.getGlobalVisibleRect(
                        rect
                    )
                    // A touch inside the field leaves it alone so typing can continue. Any touch
                    // elsewhere, including on another of these fields, commits this one. The check
                    // does not look at focus, so the field's text is rewritten on every outside
                    // ACTION_DOWN even if it was never edited.
                    if (!rect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                        //当点击位置不在该编辑框内时候，清除焦点
                        (activity.getViewBinding() as ActivityNovelCreateBinding).totalVolumeNumEdit.clearFocus()
                        //隐藏键盘
                        val imm = activity
                            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        // The keyboard is hidden through the field's window token, using no extra
                        // flags.
                        imm.hideSoftInputFromWindow(
                            (activity.getViewBinding() as ActivityNovelCreateBinding).totalVolumeNumEdit.windowToken,
                            0
                        )
                        // Text that isNumeric accepts is converted with toInt and then clamped
                        // into 1..20.
                        val volumeNumStr =
                            (activity.getViewBinding() as ActivityNovelCreateBinding).totalVolumeNumEdit.text.toString()
                        if (volumeNumStr.isNumeric()) {
                            val inputNum = volumeNumStr.toInt()
                            activity.volumeNum = inputNum
                            // The ranges are tried in order: 1..20 keeps the value silently,
                            // anything at or below 0 becomes 1 with a toast, and anything above 20
                            // becomes 20 with a toast. For example, "-3" gives 1, "25" gives 20
                            // and "7" stays 7.
                            when (activity.volumeNum) {
                                in 1..20 -> {}
                                in Int.MIN_VALUE..0 -> {
                                    activity.volumeNum = 1
                                    showToast("\u6700\u5c11\u751f\u62101\u5377,\u5df2\u81ea\u52a8\u66f4\u6b63")
                                }
                                else -> {
                                    activity.volumeNum = 20
                                    showToast("\u6700\u591a\u751f\u621020\u5377,\u5df2\u81ea\u52a8\u66f4\u6b63")
                                }
                            }
                        } else {
                            // Text that isNumeric rejects falls back to 1 without a toast.
                            activity.volumeNum = 1
                        }
                        (activity.getViewBinding() as ActivityNovelCreateBinding).totalVolumeNumEdit.setText(
                            activity.volumeNum.toString()
                        )
                        (activity.getViewBinding() as ActivityNovelCreateBinding).totalVolumeNumEdit.setSelection(
                            (activity.getViewBinding() as ActivityNovelCreateBinding).totalVolumeNumEdit.text!!.length
                        )
                        // By this point the corrected value has been written back into the field
                        // with the cursor moved to its end, so the field shows exactly volumeNum.
                        // Only the exact bounds disable an icon: at 1 minus is off, at 20 plus is
                        // off, and anything in between enables both.
                        when (activity.volumeNum) {
                            1 -> {
                                (activity.getViewBinding() as ActivityNovelCreateBinding).minusVolumeIcon.isEnabled =
                                    false
                                (activity.getViewBinding() as ActivityNovelCreateBinding).addVolumeIcon.isEnabled =
                                    true
                            }
                            20 -> {
                                (activity.getViewBinding() as ActivityNovelCreateBinding).minusVolumeIcon.isEnabled =
                                    true
                                (activity.getViewBinding() as ActivityNovelCreateBinding).addVolumeIcon.isEnabled =
                                    false
                            }
                            else -> {
                                (activity.getViewBinding() as ActivityNovelCreateBinding).minusVolumeIcon.isEnabled =
                                    true
                                (activity.getViewBinding() as ActivityNovelCreateBinding).addVolumeIcon.isEnabled =
                                    true
                            }
                        }
                    }
                    // A fresh Rect is used for the chapter field, which follows the same steps as
                    // the volume field but with the range 1..50.
                    rect = Rect()
                    (activity.getViewBinding() as ActivityNovelCreateBinding).chapterNumEdit.getGlobalVisibleRect(
                        rect
                    )
                    if (!rect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                        //当点击位置不在该编辑框内时候，清除焦点
                        (activity.getViewBinding() as ActivityNovelCreateBinding).chapterNumEdit.clearFocus()
                        //隐藏键盘
                        val imm = activity
                            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.hideSoftInputFromWindow(
                            (activity.getViewBinding() as ActivityNovelCreateBinding).chapterNumEdit.windowToken,
                            0
                        )
                        val chapterNumStr =
                            (activity.getViewBinding() as ActivityNovelCreateBinding).chapterNumEdit.text.toString()
                        // For example, "0" becomes 1 and "60" becomes 50, each with a toast, while
                        // "12" is kept unchanged and silently.
                        if (chapterNumStr.isNumeric()) {
                            var inputNum = chapterNumStr.toInt()
                            activity.chapterNum = inputNum
                            when (activity.chapterNum) {
                                in 1..50 -> {}
                                in Int.MIN_VALUE..0 -> {
                                    activity.chapterNum = 1
                                    showToast("\u6700\u5c11\u751f\u62101\u7ae0,\u5df2\u81ea\u52a8\u66f4\u6b63")
                                }
                                else -> {
                                    activity.chapterNum = 50
                                    showToast("\u6700\u591a\u751f\u621050\u7ae0,\u5df2\u81ea\u52a8\u66f4\u6b63")
                                }
                            }
                        } else {
                            // Unlike the volume field, non-numeric chapter text falls back to the
                            // upper bound 50. This leaves the plus icon disabled and the minus
                            // icon enabled.
                            activity.chapterNum = 50
                        }
                        (activity.getViewBinding() as ActivityNovelCreateBinding).chapterNumEdit.setText(
                            activity.chapterNum.toString()
                        )
                        (activity.getViewBinding() as ActivityNovelCreateBinding).chapterNumEdit.setSelection(
                            (activity.getViewBinding() as ActivityNovelCreateBinding).chapterNumEdit.text!!.length
                        )
                        // The icons are keyed to the corrected chapterNum: 1 disables minus, 50
                        // disables plus, and any other value enables both.
                        when (activity.chapterNum) {
                            1 -> {
                                (activity.getViewBinding() as ActivityNovelCreateBinding).minusChapterIcon.isEnabled =
                                    false
                                (activity.getViewBinding() as ActivityNovelCreateBinding).addChapterIcon.isEnabled =
                                    true
                            }
                            50 -> {
                                (activity.getViewBinding() as ActivityNovelCreateBinding).minusChapterIcon.isEnabled =
                                    true
                                (activity.getViewBinding() as ActivityNovelCreateBinding).addChapterIcon.isEnabled =
                                    false
                            }
                            else -> {
                                (activity.getViewBinding() as ActivityNovelCreateBinding).minusChapterIcon.isEnabled =
                                    true
                                (activity.getViewBinding() as ActivityNovelCreateBinding).addChapterIcon.isEnabled =
                                    true
                            }
                        }
                    }
                    // The word-count field follows the same pattern with the range 1000..5000.
                    rect = Rect()
                    (activity.getViewBinding() as ActivityNovelCreateBinding).wordsEdit.getGlobalVisibleRect(
                        rect
                    )
                    if (!rect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                        //当点击位置不在该编辑框内时候，清除焦点
                        (activity.getViewBinding() as ActivityNovelCreateBinding).wordsEdit.clearFocus()
                        //隐藏键盘
                        val imm = activity
                            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.hideSoftInputFromWindow(
                            (activity.getViewBinding() as ActivityNovelCreateBinding).wordsEdit.windowToken,
                            0
                        )
                        val wordsNumStr =
                            (activity.getViewBinding() as ActivityNovelCreateBinding).wordsEdit.text.toString()
                        if (wordsNumStr.isNumeric()) {
                            activity.wordNum =
                                wordsNumStr.toInt()
                            // The lower branch covers everything up to 999, so "500" becomes 1000
                            // and "8000" becomes 5000, each with a toast; "3000" passes unchanged.
                            when (activity.wordNum) {
                                in 1000..5000 -> {}
                                in Int.MIN_VALUE..999 -> {
                                    activity.wordNum = 1000
                                    showToast("\u5b57\u6570\u6700\u5c11\u4e3a1000,\u5df2\u81ea\u52a8\u66f4\u6b63")
                                }
                                else -> {
                                    activity.wordNum = 5000
                                    showToast("\u5b57\u6570\u6700\u591a\u4e3a5000,\u5df2\u81ea\u52a8\u66f4\u6b63")
                                }
                            }
                        } else {
                            // Non-numeric text falls back to 3000, which is inside the range, so
                            // no toast is shown and both icons end up enabled.
                            activity.wordNum = 3000
                        }
                        (activity.getViewBinding() as ActivityNovelCreateBinding).wordsEdit.setText(
                            activity.wordNum.toString()
                        )
                        (activity.getViewBinding() as ActivityNovelCreateBinding).wordsEdit.setSelection(
                            (activity.getViewBinding() as ActivityNovelCreateBinding).wordsEdit.text!!.length
                        )
                        // Only the exact bounds 1000 and 5000 disable an icon; for example, 4999
                        // keeps both enabled.
                        when (activity.wordNum) {
                            1000 -> {
                                (activity.getViewBinding() as ActivityNovelCreateBinding).minusWordsIcon.isEnabled =
                                    false
                                (activity.getViewBinding() as ActivityNovelCreateBinding).addWordsIcon.isEnabled =
                                    true
                            }
                            5000 -> {
                                (activity.getViewBinding() as ActivityNovelCreateBinding).minusWordsIcon.isEnabled =
                                    true
                                (activity.getViewBinding() as ActivityNovelCreateBinding).addWordsIcon.isEnabled =
                                    false
                            }
                            else -> {
                                (activity.getViewBinding() as ActivityNovelCreateBinding).minusWordsIcon.isEnabled =
                                    true
                                (activity.getViewBinding() as ActivityNovelCreateBinding).addWordsIcon.isEnabled =
                                    true
                            }
                        }
                    }
                }
            }
            // Same flow as type 0 for NovelInspirationActivity.
            3 -> {
                //小说灵感
                if (event != null && event.action == MotionEvent.ACTION_DOWN) {
                    activity as NovelInspirationActivity
                    val index = activity.selectedItem
                    if (index != 3) {
                        activity.selectedItem = 3
                        var inputText =
                            (activity.getViewBinding() as ActivityNovelInspirationBinding).customInputEdit.text.toString()
                        activity.selectedText = inputText
                        activity.updateItemView()
                    }
                }
            }
            // Two numeric fields, episode count and duration, are committed the same way as in the
            // type 2 branch.
            4 -> {
                //短剧创作
                if (event!!.action == MotionEvent.ACTION_DOWN) {
                    activity as ScriptCreateActivity
                    var rect = Rect()
                    (activity.getViewBinding() as ActivityScriptCreateBinding).edEpisodeNum.getGlobalVisibleRect(
                        rect
                    )
                    // The episode field is clamped into 1..80, and non-numeric text falls back to
                    // 10.
                    if (!rect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                        //当点击位置不在该编辑框内时候，清除焦点
                        (activity.getViewBinding() as ActivityScriptCreateBinding).edEpisodeNum.clearFocus()
                        //隐藏键盘
                        val imm = activity
                            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.hideSoftInputFromWindow(
                            (activity.getViewBinding() as ActivityScriptCreateBinding).edEpisodeNum.windowToken,
                            0
                        )
                        val playletNumStr =
                            (activity.getViewBinding() as ActivityScriptCreateBinding).edEpisodeNum.text.toString()
                        if (playletNumStr.isNumeric()) {
                            activity.episodeCount = playletNumStr.toInt()
                            // For example, "0" becomes 1 and "100" becomes 80, each with a toast;
                            // "40" is kept.
                            when (activity.episodeCount) {
                                in 1..80 -> {
                                }
                                in Int.MIN_VALUE..0 -> {
                                    activity.episodeCount = 1
                                    showToast("\u6700\u5c11\u751f\u62101\u96c6,\u5df2\u81ea\u52a8\u66f4\u6b63")
                                }
                                else -> {
                                    activity.episodeCount = 80
                                    showToast("\u6700\u591a\u751f\u621080\u96c6,\u5df2\u81ea\u52a8\u66f4\u6b63")
                                }
                            }
                        } else {
                            // The fallback of 10 is inside the range, so it shows no toast and
                            // leaves both episode icons enabled.
                            activity.episodeCount = 10
                        }
                        (activity.getViewBinding() as ActivityScriptCreateBinding).edEpisodeNum.setText(
                            activity.episodeCount.toString()
                        )
                        (activity.getViewBinding() as ActivityScriptCreateBinding).edEpisodeNum.setSelection(
                            (activity.getViewBinding() as ActivityScriptCreateBinding).edEpisodeNum.text!!.length
                        )
                        // ivMinusEpisode is disabled only at 1 and ivAddEpisode only at 80.
                        when (activity.episodeCount) {
                            1 -> {
                                (activity.getViewBinding() as ActivityScriptCreateBinding).ivMinusEpisode.isEnabled =
                                    false
                                (activity.getViewBinding() as ActivityScriptCreateBinding).ivAddEpisode.isEnabled =
                                    true
                            }
                            80 -> {
                                (activity.getViewBinding() as ActivityScriptCreateBinding).ivMinusEpisode.isEnabled =
                                    true
                                (activity.getViewBinding() as ActivityScriptCreateBinding).ivAddEpisode.isEnabled =
                                    false
                            }
                            else -> {
                                (activity.getViewBinding() as ActivityScriptCreateBinding).ivMinusEpisode.isEnabled =
                                    true
                                (activity.getViewBinding() as ActivityScriptCreateBinding).ivAddEpisode.isEnabled =
                                    true
                            }
                        }
                    }
                    // The duration field is clamped into 1..30, and non-numeric text falls back to
                    // 20.
                    rect = Rect()
                    (activity.getViewBinding() as ActivityScriptCreateBinding).edDurationNum.getGlobalVisibleRect(
                        rect
                    )
                    if (!rect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                        //当点击位置不在该编辑框内时候，清除焦点
                        (activity.getViewBinding() as ActivityScriptCreateBinding).edDurationNum.clearFocus()
                        //隐藏键盘
                        val imm = activity
                            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.hideSoftInputFromWindow(
                            (activity.getViewBinding() as ActivityScriptCreateBinding).edDurationNum.windowToken,
                            0
                        )
                        val playLenNumStr =
                            (activity.getViewBinding() as ActivityScriptCreateBinding).edDurationNum.text.toString()
                        if (playLenNumStr.isNumeric()) {
                            activity.durationCount =
                                playLenNumStr.toInt()
                            // For example, "45" becomes 30 and "-1" becomes 1, each with a toast;
                            // "15" is kept.
                            when (activity.durationCount) {
                                in 1..30 -> {
                                }
                                in Int.MIN_VALUE..0 -> {
                                    activity.durationCount = 1
                                    showToast("\u6700\u5c11\u751f\u62101\u5206\u949f,\u5df2\u81ea\u52a8\u66f4\u6b63")
                                }
                                else -> {
                                    activity.durationCount = 30
                                    showToast("\u6700\u591a\u751f\u621030\u5206\u949f,\u5df2\u81ea\u52a8\u66f4\u6b63")
                                }
                            }
                        } else {
                            // The fallback of 20 shows no toast.
                            activity.durationCount = 20
                        }
                        (activity.getViewBinding() as ActivityScriptCreateBinding).edDurationNum.setText(
                            activity.durationCount.toString()
                        )
                        (activity.getViewBinding() as ActivityScriptCreateBinding).edDurationNum.setSelection(
                            (activity.getViewBinding() as ActivityScriptCreateBinding).edDurationNum.text!!.length
                        )
                        // ivMinusDuration is disabled only at 1 and ivAddDuration only at 30.
                        when (activity.durationCount) {
                            1 -> {
                                (activity.getViewBinding() as ActivityScriptCreateBinding).ivMinusDuration.isEnabled =
                                    false
                                (activity.getViewBinding() as ActivityScriptCreateBinding).ivAddDuration.isEnabled =
                                    true
                            }
                            30 -> {
                                (activity.getViewBinding() as ActivityScriptCreateBinding).ivMinusDuration.isEnabled =
                                    true
                                (activity.getViewBinding() as ActivityScriptCreateBinding).ivAddDuration.isEnabled =
                                    false
                            }
                            else -> {
                                (activity.getViewBinding() as ActivityScriptCreateBinding).ivMinusDuration.isEnabled =
                                    true
                                (activity.getViewBinding() as ActivityScriptCreateBinding).ivAddDuration.isEnabled =
                                    true
                            }
                        }
                    }
                }
            }
            else -> {
                //故事创造
                if (event != null && event.action == MotionEvent.ACTION_DOWN) {
                    // Every actionType not matched above lands here and is cast to
                    // StoryCreateActivity, where index 6 and edNovelEnd6 are used as the custom
                    // option.
                    activity as StoryCreateActivity
                    var index = activity.selectedItem
                    // Assigning 6 to the local index only feeds the next line; the screen state
                    // changes through selectedItem alone.
                    if (index != 6) {
                        index = 6
                        activity.selectedItem = index
                        var inputText =
                            (activity.getViewBinding() as ActivityStoryCreateBinding).edNovelEnd6.text.toString()
                        activity.selectedText = inputText
                        activity.updateItemView()
                    }
                }
            }
        }
        // Returning false lets the EditText go on to take focus and place the cursor after this
        // handler has run.
        return false
    }
}
