/*
 * Applies the results of the story-creation screen's network calls to StoryCreateActivity. A
 * branch number fixed at construction picks the kind of result that invoke expects, and the
 * incoming value is cast to that type. The branches handle a cover-image list, errors and
 * start/end signals, polled suggestions, the final AI response, a created novel id, and a
 * sensitive-word check that either highlights hits or submits the work. They share state through
 * the activity's isFinished, isLoading and isWaiting flags and its handler. Message 1002 is
 * scheduled by the start signal and by each poll, and it is cleared by the end signal, the final
 * response and general errors. Which text field receives text is decided on each call by
 * activity.currentField.
 */
package com.zenmevex.ainovelwexpert.activity

import account.AppAccountManager
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import com.blankj.utilcode.util.TimeUtils
import com.zenmevex.ainovelwexpert.R
import com.zenmevex.ainovelwexpert.databinding.ActivityStoryCreateBinding
import com.zenmevex.ainovelwexpert.entity.AIResponseEntity
import com.zenmevex.ainovelwexpert.entity.NovelCoverDataEntity
import com.zenmevex.ainovelwexpert.entity.SensitiveWords
import com.zenmevex.ainovelwexpert.ext.shouldShowTip
import com.zenmevex.ainovelwexpert.ext.showToast
import com.zenmevex.ainovelwexpert.net.AppException
import com.zenmevex.ainovelwexpert.utils.LogUtil
import com.zenmevex.ainovelwexpert.utils.Tos
import config.AppConfig

/**
 * Each instance serves one branch for its whole life, so the activity needs a separate instance
 * per result kind. The value passed to invoke must match that branch's cast, or a
 * ClassCastException is thrown. Any branch value other than 0 to 4 falls into the sensitive-word
 * handling.
 */
class StoryCreateResultCallback(
    val activity: StoryCreateActivity,
    val branch: Int
) : (Any?) -> Any {

    /**
     * Always returns Unit; the Any return type only satisfies the function type. Branch 2 has no
     * return of its own and reaches the final return at the bottom.
     */
    override fun invoke(p1: Any?): Any {
        when (branch) {
            0 -> {
                // Unchecked cast: each element is passed straight to NovelCoverDataEntity as the
                // cover value, so the list items must be of the type that constructor accepts.
                val tItem = p1 as ArrayList<Any>
                activity.hideLoading()
                val picList = ArrayList<NovelCoverDataEntity>()
                picList.clear()
                // Slot 0 is always an unchecked entry with an empty cover, so fetched covers start
                // at index 1. Example: three fetched images give a list of four, with index 1
                // checked and indexes 2 and 3 unchecked.
                picList.add(NovelCoverDataEntity("", false))
                var i = 0
                val size = tItem.size
                while (i < size) {
                    if (i == 0) {
                        picList.add(NovelCoverDataEntity(tItem[i], true))
                    } else {
                        picList.add(NovelCoverDataEntity(tItem[i], false))
                    }
                    i++
                }
                val novelCoverAdapter = activity.coverAdapter
                novelCoverAdapter.setList(picList)
                // The first fetched cover becomes the default selection. When the fetch returns
                // nothing, the list holds only the empty entry and coverImageUrl keeps its
                // previous value.
                if (picList.size > 1) activity.coverImageUrl = picList.get(1).novelCover.toString()
                // In read-only mode the default check is replaced. The entry whose cover equals
                // the saved work's image_url is checked and all others are cleared, so if nothing
                // matches, no entry stays checked. workBean must be non-null here or the !!
                // throws.
                if (activity.isReadOnly) {
                    val bean = activity.workBean
                    val selectUrl = bean!!.image_url
                    for (entity in novelCoverAdapter.data) {
                        if (selectUrl == entity.novelCover) {
                            entity.setChecked(true)
                        } else {
                            entity.setChecked(false)
                        }
                    }
                    // The entities are changed in place rather than through setList, so the
                    // adapter must be told to redraw them.
                    novelCoverAdapter.notifyDataSetChanged()
                }
                return Unit
            }

            1 -> {
                // Codes 4031 and 4035 both end loading and open VipActivity. 4003 ends loading and
                // logs the account out. 4072 ends loading and shows the exception message. All
                // other exceptions are told apart by errorMsg.
                val appException = p1 as AppException
                if (appException.errCode != 4031) {
                    if (appException.errCode != 4035) {
                        if (appException.errCode == 4003) {
                            activity.hideLoading()
                            activity.isFinished = true
                            activity.isLoading = false
                            AppAccountManager.getInstance().logout()
                        } else if (appException.errCode == 4072) {
                            activity.hideLoading()
                            activity.isFinished = true
                            activity.isLoading = false
                            showToast(appException.message)
                        } else if (appException.errorMsg == "start") {
                            LogUtil.d(
                                "测试一下,开始进行普通网络请求articleResource传参===时间为" +
                                TimeUtils.getNowString()
                            )
                            activity.isWaiting = false
                            activity.handler.sendEmptyMessageDelayed(1002, 100)
                            // The field named by currentField is emptied, its suggestion cleared,
                            // its counter text reset to zero against that field's total and its AI
                            // tip hidden, so the new stream fills a blank field. Any other
                            // currentField value leaves all fields untouched.
                            val currentField = activity.currentField

                            // 清空当前字段的文本、建议和字数
                            when (currentField) {
                                "故事名称" -> {
                                    (activity.viewBinding as ActivityStoryCreateBinding).edNovelName.setText("")
                                    (activity.viewBinding as ActivityStoryCreateBinding).edNovelName.setSuggestion("", false)
                                    (activity.viewBinding as ActivityStoryCreateBinding).tvNovelNameNum.setText("0/15")
                                    (activity.viewBinding as ActivityStoryCreateBinding).tvNovelNameAiTips.visibility = View.GONE
                                }

                                "故事核心" -> {
                                    (activity.viewBinding as ActivityStoryCreateBinding).edNovelCore.setText("")
                                    (activity.viewBinding as ActivityStoryCreateBinding).edNovelCore.setSuggestion("", false)
                                    (activity.viewBinding as ActivityStoryCreateBinding).tvNovelCoreNum.setText("0/100")
                                    (activity.viewBinding as ActivityStoryCreateBinding).tvNovelCoreAiTips.visibility = View.GONE
                                }

                                "角色信息" -> {
                                    (activity.viewBinding as ActivityStoryCreateBinding).edNovelRoles.setText("")
                                    (activity.viewBinding as ActivityStoryCreateBinding).edNovelRoles.setSuggestion("", false)
                                    (activity.viewBinding as ActivityStoryCreateBinding).tvNovelRolesNum.setText("0/2000")
                                    (activity.viewBinding as ActivityStoryCreateBinding).tvNovelRolesAiTips.visibility = View.GONE
                                }
                            }
                        } else if (appException.errorMsg == "end") {
                            // The end signal only removes a pending message 1002; the loading
                            // flags and loading view are left for the final-response branch to
                            // settle.
                            LogUtil.d(
                                "测试一下,普通网络请求结束了===时间为" +
                                TimeUtils.getNowString()
                            )
                            activity.handler.removeMessages(1002)
                        } else {
                            // Any other error ends the request. The flags are set so a later poll
                            // stops, and the message is shown only when the screen is in front and
                            // shouldShowError allows it. Every pending handler message and
                            // callback is dropped, not just 1002.
                            activity.hideLoading()
                            activity.isFinished = true
                            activity.isLoading = false
                            if (activity.isForeground && activity.shouldShowError) showToast(
                                appException.errorMsg
                            )
                            activity.handler.removeCallbacksAndMessages(null)
                        }
                    } else {
                        activity.hideLoading()
                        activity.isFinished = true
                        activity.isLoading = false
                        activity.openActivity(VipActivity::class.java)
                    }
                } else {
                    activity.hideLoading()
                    activity.isFinished = true
                    activity.isLoading = false
                    activity.openActivity(VipActivity::class.java)
                }
                return Unit
            }

            2 -> {
                // Handles a poll result. While isFinished is false, each call schedules message
                // 1002 again after 2000 ms, so polling continues until the final response, a
                // general error or one of the stopping codes sets isFinished. Once it is set, the
                // call only logs and schedules nothing.
                val smarttag = p1 as String?
                if (!activity.isFinished) {
                    // Null text and text beginning with the literal "null" are skipped, but the
                    // next poll is still scheduled. Otherwise the text is shown as a suggestion in
                    // the current field, and that field's AI tip is made visible if it was not
                    // already.
                    if (smarttag != null && !smarttag.startsWith("null")) {
                        val currentField = activity.currentField
                        when (currentField) {
                            "故事名称" -> {
                                (activity.viewBinding as ActivityStoryCreateBinding).edNovelName.setSuggestion(smarttag, true)
                                if ((activity.viewBinding as ActivityStoryCreateBinding).tvNovelNameAiTips.visibility != View.VISIBLE) {
                                    (activity.viewBinding as ActivityStoryCreateBinding).tvNovelNameAiTips.visibility = View.VISIBLE
                                }
                            }

                            "故事核心" -> {
                                (activity.viewBinding as ActivityStoryCreateBinding).edNovelCore.setSuggestion(smarttag, true)
                                if ((activity.viewBinding as ActivityStoryCreateBinding).tvNovelCoreAiTips.visibility != View.VISIBLE) {
                                    (activity.viewBinding as ActivityStoryCreateBinding).tvNovelCoreAiTips.visibility = View.VISIBLE
                                }
                            }

                            "角色信息" -> {
                                (activity.viewBinding as ActivityStoryCreateBinding).edNovelRoles.setSuggestion(smarttag, true)
                                if ((activity.viewBinding as ActivityStoryCreateBinding).tvNovelRolesAiTips.visibility != View.VISIBLE) {
                                    (activity.viewBinding as ActivityStoryCreateBinding).tvNovelRolesAiTips.visibility = View.VISIBLE
                                }
                            }
                        }
                    }
                    // isWaiting is cleared before the next poll is queued, the same order the
                    // start signal uses.
                    activity.isWaiting = false
                    activity.handler.sendEmptyMessageDelayed(1002, 2000)
                } else LogUtil.d("测试一下,普通轮循接口结束轮循")
            }

            3 -> {
                // Handles the final answer. Message 1002 is removed and isFinished is set before
                // the text is applied, so any poll result arriving afterwards takes the log-only
                // path and schedules nothing.
                val responseEntity = p1 as AIResponseEntity
                activity.hideLoading()
                activity.handler.removeMessages(1002)
                activity.isFinished = true
                activity.responseText = ""
                activity.responseText = responseEntity.response
                activity.isLoading = false
                val currentField = activity.currentField

                // setComplete puts the response into the field named by currentField and shows its
                // AI tip. An unmatched currentField leaves responseText stored on the activity but
                // shown in no field.
                when (currentField) {
                    "故事名称" -> {
                        (activity.viewBinding as ActivityStoryCreateBinding).edNovelName.setComplete(activity.responseText)
                        if ((activity.viewBinding as ActivityStoryCreateBinding).tvNovelNameAiTips.visibility != View.VISIBLE) {
                            (activity.viewBinding as ActivityStoryCreateBinding).tvNovelNameAiTips.visibility = View.VISIBLE
                        }
                    }

                    "故事核心" -> {
                        (activity.viewBinding as ActivityStoryCreateBinding).edNovelCore.setComplete(activity.responseText)
                        if ((activity.viewBinding as ActivityStoryCreateBinding).tvNovelCoreAiTips.visibility != View.VISIBLE) {
                            (activity.viewBinding as ActivityStoryCreateBinding).tvNovelCoreAiTips.visibility = View.VISIBLE
                        }
                    }

                    "角色信息" -> {
                        (activity.viewBinding as ActivityStoryCreateBinding).edNovelRoles.setComplete(activity.responseText)
                        if ((activity.viewBinding as ActivityStoryCreateBinding).tvNovelRolesAiTips.visibility != View.VISIBLE) {
                            (activity.viewBinding as ActivityStoryCreateBinding).tvNovelRolesAiTips.visibility = View.VISIBLE
                        }
                    }
                }
                return Unit
            }

            4 -> {
                // refreshPending is set before the result screen opens. Everything the next screen
                // needs travels in the bundle below, so renaming a key changes what it receives.
                val novelId = p1 as Int
                AppConfig.refreshPending = true
                activity.hideLoading()
                // wordCount is sent to the next screen as a string, while its raw number picks the
                // jumpSource value further down.
                val wordStr = activity.wordCount.toString()
                // All four texts are read from the fields with toString, so any color spans added
                // by the sensitive-word check are not passed on.
                val story = (activity.viewBinding as ActivityStoryCreateBinding).edNovelCore.text.toString()
                val storyName = (activity.viewBinding as ActivityStoryCreateBinding).edNovelName.text.toString()
                val roleInfo = (activity.viewBinding as ActivityStoryCreateBinding).edNovelRoles.text.toString()
                val notice = (activity.viewBinding as ActivityStoryCreateBinding).edNovelRequirement.text.toString()
                val bundle = Bundle()
                bundle.putInt("novelId", novelId)
                bundle.putString("perspective", activity.perspective)
                bundle.putString("workType", activity.workType)
                bundle.putString("workCore", story)
                bundle.putString("workName", storyName)
                bundle.putString("workRoles", roleInfo)
                bundle.putString("workRequirement", notice)
                bundle.putString("workEnd", activity.workEnd)
                bundle.putString("workWords", wordStr)
                // Counts above 5000 use the outline source, and 5000 itself or less uses the other
                // source. Example: 5000 gives STORY_CREATE_FIRST, while 5001 gives
                // STORY_CREATE_OUTLINE.
                if (activity.wordCount > 5000) {
                    bundle.putString("jumpSource", "STORY_CREATE_OUTLINE")
                } else {
                    bundle.putString("jumpSource", "STORY_CREATE_FIRST")
                }
                activity.openActivity(NovelResultActivity::class.java, bundle)
                return Unit
            }

            else -> {
                // 敏感词处理
                val words = p1 as SensitiveWords
                activity.hideLoading()
                // The check runs only if minor and topic are both non-empty, or if sensitiveHelper
                // is non-empty; otherwise the work is submitted at once. Example: minor with
                // entries, topic empty and sensitiveHelper empty goes straight to submitWork.
                val workProhibitedWord = words.sensitive_words
                if ((!workProhibitedWord.minor.isEmpty() && !workProhibitedWord.topic.isEmpty()) || !workProhibitedWord.sensitiveHelper.isEmpty()) {
                    // 将minor中的单词和topic中的单词合并到一个列表中
                    val combinedWords: MutableList<String?> = ArrayList()
                    // minor and topic are added as a pair. When either one is empty, neither joins
                    // the list, even when sensitiveHelper is being used.
                    if (!workProhibitedWord.minor.isEmpty() && !workProhibitedWord.topic.isEmpty()) {
                        combinedWords.addAll(workProhibitedWord.minor)
                        combinedWords.addAll(workProhibitedWord.topic)
                    }
                    if (!workProhibitedWord.sensitiveHelper.isEmpty()) {
                        combinedWords.addAll(workProhibitedWord.sensitiveHelper)
                    }
                    // 检查并收集出现在noticeString中的敏感词
                    val noticeString =
                        (activity.viewBinding as ActivityStoryCreateBinding).edNovelRequirement.text.toString()
                    val noticeHighlight: MutableList<String?> = ArrayList()
                    for (word in combinedWords) {
                        // Words are matched as plain substrings of the field text. A null entry in
                        // any of the lists would throw at the !!.
                        if (noticeString.contains(word!!)) {
                            noticeHighlight.add(word)
                        }
                    }
                    var flag = 0
                    // Only the first occurrence of each hit word is colored, because indexOf
                    // returns the earliest position; later repeats of the same word keep the
                    // normal color.
                    if (!noticeHighlight.isEmpty()) {
                        // 使用Spannable来为匹配的单词设置红色
                        val spannable = SpannableString(noticeString)
                        for (word in noticeHighlight) {
                            val start = noticeString.indexOf(word!!)
                            val end = start + word.length
                            spannable.setSpan(
                                ForegroundColorSpan(Color.parseColor("#EF3B3B")),
                                start,
                                end,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                        // 设置带有红色的文字到TextView
                        (activity.viewBinding as ActivityStoryCreateBinding).edNovelRequirement.setText(spannable)
                        (activity.viewBinding as ActivityStoryCreateBinding).viewNovelRequirement.setBackgroundResource(
                            R.drawable.corner_soild_fff_twelve_color_ef3b3b
                        )
                        // The flag records which field had a hit. Fields are checked in the order
                        // requirement, roles, name, so a hit in a later field overwrites the flag
                        // set by an earlier one.
                        flag = 3
                    } else {
                        (activity.viewBinding as ActivityStoryCreateBinding).edNovelRequirement.setTextColor(
                            Color.parseColor("#1C1C18")
                        )
                        (activity.viewBinding as ActivityStoryCreateBinding).viewNovelRequirement.setBackgroundResource(
                            R.drawable.corner_twelve_color_fff
                        )
                    }
                    // The roles field gets the same substring search against the full combined
                    // list, independent of what was found in the requirement field.
                    val characterString =
                        (activity.viewBinding as ActivityStoryCreateBinding).edNovelRoles.text.toString()
                    val characterHighlight: MutableList<String?> = ArrayList()
                    for (word in combinedWords) {
                        if (characterString.contains(word!!)) {
                            characterHighlight.add(word)
                        }
                    }
                    if (!characterHighlight.isEmpty()) {
                        // 使用Spannable来为匹配的单词设置红色
                        val spannable = SpannableString(characterString)
                        for (word in characterHighlight) {
                            val start = characterString.indexOf(word!!)
                            val end = start + word.length
                            spannable.setSpan(
                                ForegroundColorSpan(Color.parseColor("#EF3B3B")),
                                start,
                                end,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                        // 设置带有红色的文字到TextView
                        (activity.viewBinding as ActivityStoryCreateBinding).edNovelRoles.setText(
                            spannable
                        )
                        (activity.viewBinding as ActivityStoryCreateBinding).viewNovelRoles.setBackgroundResource(
                            R.drawable.corner_soild_fff_twelve_color_ef3b3b
                        )
                        flag = 2
                    } else {
                        (activity.viewBinding as ActivityStoryCreateBinding).edNovelRoles.setTextColor(
                            Color.parseColor("#1C1C18")
                        )
                        (activity.viewBinding as ActivityStoryCreateBinding).viewNovelRoles.setBackgroundResource(
                            R.drawable.corner_twelve_color_fff
                        )
                    }
                    // The name field is checked last, so any hit here sets flag 1 and decides
                    // where the user is sent below.
                    val storyNameString =
                        (activity.viewBinding as ActivityStoryCreateBinding).edNovelName.text.toString()
                    val storyNameHighlight: MutableList<String?> = ArrayList()
                    for (word in combinedWords) {
                        if (storyNameString.contains(word!!)) {
                            storyNameHighlight.add(word)
                        }
                    }
                    if (!storyNameHighlight.isEmpty()) {
                        // 使用Spannable来为匹配的单词设置红色
                        val spannable = SpannableString(storyNameString)
                        for (word in storyNameHighlight) {
                            val start = storyNameString.indexOf(word!!)
                            val end = start + word.length
                            spannable.setSpan(
                                ForegroundColorSpan(Color.parseColor("#EF3B3B")),
                                start,
                                end,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                        // 设置带有红色的文字到TextView
                        (activity.viewBinding as ActivityStoryCreateBinding).edNovelName.setText(
                            spannable
                        )
                        (activity.viewBinding as ActivityStoryCreateBinding).viewNovelName.setBackgroundResource(
                            R.drawable.corner_soild_fff_twelve_color_ef3b3b
                        )
                        flag = 1
                    } else {
                        (activity.viewBinding as ActivityStoryCreateBinding).edNovelName.setTextColor(
                            Color.parseColor("#1C1C18")
                        )
                        (activity.viewBinding as ActivityStoryCreateBinding).viewNovelName.setBackgroundResource(
                            R.drawable.corner_twelve_color_fff
                        )
                    }
                    // The flag decides where to send the user. A name hit focuses the name field,
                    // and a roles hit focuses the roles field. A hit only in the requirement field
                    // scrolls to the bottom, posted so the scroll runs after the current UI work.
                    // Example: hits in the requirement and name fields leave flag at 1, so the
                    // name field gets focus.
                    when (flag) {
                        1 -> activity.focusView((activity.viewBinding as ActivityStoryCreateBinding).edNovelName)
                        2 -> activity.focusView((activity.viewBinding as ActivityStoryCreateBinding).edNovelRoles)
                        3 -> {
                            val binding = activity.viewBinding as ActivityStoryCreateBinding
                            binding.scrollView.post { binding.scrollView.fullScroll(View.FOCUS_DOWN) }
                        }
                    }
                    // The tip appears only when at least one field had a hit and shouldShowTip
                    // allows it. When a hit is found, submitWork is not called from here.
                    if (flag != 0 && shouldShowTip("建议修改后再提交，可以直接点击「创建作品」，由系统自动优化表达。")) {
                        Tos.showToastLong("建议修改后再提交，可以直接点击「创建作品」，由系统自动优化表达。")
                    }
                    // Submission happens only when no field had a hit, whether or not the tip
                    // above was shown.
                    if (flag == 0) activity.submitWork()
                } else {
                    // With no word lists to check, the work is submitted without touching any
                    // field's color or background.
                    activity.submitWork()
                }
                return Unit
            }
        }
        return Unit
    }
}
