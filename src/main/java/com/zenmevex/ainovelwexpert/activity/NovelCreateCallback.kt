/*
 * Turns the results of the novel-creation screen's requests into changes on a NovelCreateActivity,
 * and a caseIndex fixed at construction decides how the untyped result is cast and handled. A
 * created work opens OutlineResultActivity with the form's values. A sensitive-word check either
 * marks the fields that need changing or submits the work. A cover list fills the cover adapter.
 * Errors, the "start" and "end" signals, streamed chunks and the final AI response all land in the
 * field named by aiTaskTitle. These cases share the activity's flags isAiResultReady, isGenerating
 * and isEditing and uiHandler message 1002: chunks schedule 1002 again, while completion, "end"
 * and other errors remove it.
 */
package com.zenmevex.ainovelwexpert.activity

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import com.blankj.utilcode.util.TimeUtils
import com.zenmevex.ainovelwexpert.R
import com.zenmevex.ainovelwexpert.databinding.ActivityNovelCreateBinding
import com.zenmevex.ainovelwexpert.entity.AIResponseEntity
import com.zenmevex.ainovelwexpert.entity.CreateNovelEntity
import com.zenmevex.ainovelwexpert.entity.NovelCoverDataEntity
import com.zenmevex.ainovelwexpert.entity.SensitiveWords
import com.zenmevex.ainovelwexpert.ext.shouldShowToast
import com.zenmevex.ainovelwexpert.ext.showToast
import com.zenmevex.ainovelwexpert.ext.startActivity
import com.zenmevex.ainovelwexpert.net.AppException
import com.zenmevex.ainovelwexpert.utils.LogUtil
import com.zenmevex.ainovelwexpert.utils.Tos
import config.AppConfig
import account.AppAccountManager

/**
 * A function object, so one instance can be handed wherever a (Any?) -> Unit callback is expected.
 * Each instance serves one kind of result only, and if the result's type does not match the case
 * chosen by caseIndex, the cast in invoke throws ClassCastException.
 */
class NovelCreateCallback(private val activity: NovelCreateActivity, private val caseIndex: Int) :
    (Any?) -> Unit {
    /**
     * Runs on every delivery. It reads and writes the activity's views through its viewBinding,
     * cast each time to ActivityNovelCreateBinding, so the activity's binding must be of that
     * type.
     */
    override fun invoke(result: Any?) {
        // Cases 0, 1, 2, 3, 4 and 6 are handled explicitly. Any other index, 5 included, falls to
        // the else branch and expects an AIResponseEntity.
        when (caseIndex) {
            // The work has been created. Setting refreshPending before leaving the screen lets
            // other code that reads AppConfig see that its data is stale.
            0->(result as CreateNovelEntity).also { createNovel ->
                AppConfig.refreshPending = true
                activity.hideLoading()
                // The counts are sent as the raw text of their inputs. They are not parsed or
                // checked here, so an empty input is passed on as an empty string.
                val totalVolumeNum = (activity.viewBinding as ActivityNovelCreateBinding).totalVolumeNumEdit.text.toString()
                val totalChapterNum = (activity.viewBinding as ActivityNovelCreateBinding).chapterNumEdit.text.toString()
                val workWords = (activity.viewBinding as ActivityNovelCreateBinding).wordsEdit.text.toString()
                val workName = (activity.viewBinding as ActivityNovelCreateBinding).edNovelName.text.toString()
                val workRoles = (activity.viewBinding as ActivityNovelCreateBinding).edNovelRoles.text.toString()
                val workIntroduction =
                    (activity.viewBinding as ActivityNovelCreateBinding).edNovelIntroduction.text.toString()
                val workRequirement =
                    (activity.viewBinding as ActivityNovelCreateBinding).requirementEdit.text.toString()
                // Every value travels as a String, the id included via toString(). The receiver
                // reads them under these exact keys, so renaming a key here requires the same
                // change there.
                val bundle = Bundle().apply {
                    putString("jumpSource", "NOVEL_CREATE_ACTIVITY")
                    putString("novelId", createNovel.id.toString())
                    putString("novelType", activity.novelTypeCode)
                    putString("channelType", activity.channelTypeName)
                    putString("perspective", activity.perspectiveName)
                    putString("totalVolumeNum", totalVolumeNum)
                    putString("totalChapterNum", totalChapterNum)
                    putString("workWords", workWords)
                    putString("workType", activity.workType)
                    putString("workSetting", activity.workSetting)
                    putString("workLabel", activity.workLabel)

                    putString("workName", workName)
                    putString("workRoles", workRoles)
                    putString("workIntroduction", workIntroduction) //简介
                    putString("workRequirement", workRequirement)
                }
                // Opens the next step with the bundle. Nothing in this method closes the current
                // screen.
                activity.startActivity(
                    OutlineResultActivity::class.java, bundle
                )
            }

            // The server's sensitive-word check for the form. Hits are marked in red and the work
            // is held back, and without hits the work is submitted.
            1->(result as SensitiveWords).also { sensitiveWords ->
                activity.hideLoading()
                val sensitiveHelper = sensitiveWords.sensitive_words
                // The two conditions are combined by an outer OR. The minor and topic lists count
                // only when both are non-empty, while the sensitiveHelper list counts on its own.
                // For example, minor = ["a"] with topic empty and sensitiveHelper empty leads
                // straight to submitNovel at the bottom.
                if (!(sensitiveHelper.minor.isNullOrEmpty() || sensitiveHelper.topic.isNullOrEmpty()) || !sensitiveHelper.sensitiveHelper.isNullOrEmpty()) {
                    // Merged word list. A word present in two source lists appears twice, and each
                    // field then gets a second span over the same range in the same colour.
                    val sensitiveList: ArrayList<String> = arrayListOf()
                    if (!(sensitiveHelper.minor.isNullOrEmpty() || sensitiveHelper.topic.isNullOrEmpty())) {
                        sensitiveList.addAll(sensitiveHelper.minor)
                        sensitiveList.addAll(sensitiveHelper.topic)
                    }
                    if (!sensitiveHelper.sensitiveHelper.isNullOrEmpty()) {
                        sensitiveList.addAll(sensitiveHelper.sensitiveHelper)
                    }

                    // Fields are checked bottom to top (requirement 4, introduction 3, roles 2,
                    // name 1), so the last assignment wins and scrollId ends at the topmost
                    // flagged field. If none is flagged it stays 0, so there is no scroll and no
                    // toast, and the novel is submitted.
                    var scrollId = 0
                    //创作要求
                    val workRequirement =
                        (activity.viewBinding as ActivityNovelCreateBinding).requirementEdit.text.toString()
                    // Every sensitive word found anywhere in the creation requirement text, in
                    // list order, using plain case-sensitive substring matching.
                    val workRequirementKey: ArrayList<String> = arrayListOf()
                    sensitiveList.forEach {
                        if (workRequirement.contains(it)) {
                            workRequirementKey.add(it)
                        }
                    }
                    // When a word is found, the field's text is replaced by a copy carrying colour
                    // spans and its frame gets the red-bordered background. Otherwise, the else
                    // branch restores the normal text colour and frame, so a field flagged on an
                    // earlier check is cleared once it no longer matches.
                    if (workRequirementKey.isNotEmpty()) {
                        val spannableString = SpannableString(workRequirement)
                        workRequirementKey.forEach {
                            // indexOf finds only the first occurrence, so only that one is
                            // coloured. For text "abxab" and word "ab", the span covers 0 to 2 and
                            // the copy at 3 to 5 stays plain.
                            val keyWordsStart = workRequirement.indexOf(it)
                            val keyWordsEnd = keyWordsStart + it.length
                            val color = Color.parseColor("#EF3B3B")
                            spannableString.setSpan(
                                ForegroundColorSpan(color),
                                keyWordsStart,
                                keyWordsEnd,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                        (activity.viewBinding as ActivityNovelCreateBinding).requirementEdit.setText(
                            spannableString
                        )
                        (activity.viewBinding as ActivityNovelCreateBinding).requirementLayout.setBackgroundResource(
                            R.drawable.corner_soild_fff_twelve_color_ef3b3b
                        )
                        // This field is checked first, so a flagged field further up overwrites
                        // this value.
                        scrollId = 4
                    } else {
                        (activity.viewBinding as ActivityNovelCreateBinding).requirementEdit.setTextColor(
                            Color.parseColor("#1C1C18")
                        )
                        (activity.viewBinding as ActivityNovelCreateBinding).requirementLayout.setBackgroundResource(R.drawable.corner_twelve_color_fff)
                    }

                    //小说简介
                    val workIntroduction =
                        (activity.viewBinding as ActivityNovelCreateBinding).edNovelIntroduction.text.toString()
                    // The same steps as for the requirement, applied to the introduction field.
                    val workIntroductionKey: ArrayList<String> = arrayListOf()
                    sensitiveList.forEach {
                        if (workIntroduction.contains(it)) {
                            workIntroductionKey.add(it)
                        }
                    }
                    // Colours the first occurrence of each hit and marks the frame, or resets the
                    // colour and frame when there is no hit.
                    if (workIntroductionKey.isNotEmpty()) {
                        val spannableString = SpannableString(workIntroduction)
                        workIntroductionKey.forEach {
                            val keyWordsStart = workIntroduction.indexOf(it)
                            val keyWordsEnd = keyWordsStart + it.length
                            val color = Color.parseColor("#EF3B3B")
                            spannableString.setSpan(
                                ForegroundColorSpan(color),
                                keyWordsStart,
                                keyWordsEnd,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                        (activity.viewBinding as ActivityNovelCreateBinding).edNovelIntroduction.setText(
                            spannableString
                        )
                        (activity.viewBinding as ActivityNovelCreateBinding).introductionLayout.setBackgroundResource(
                            R.drawable.corner_soild_fff_twelve_color_ef3b3b
                        )
                        // Overwrites 4 from the requirement, so the scroll goes to the higher
                        // field.
                        scrollId = 3
                    } else {
                        (activity.viewBinding as ActivityNovelCreateBinding).edNovelIntroduction.setTextColor(
                            Color.parseColor("#1C1C18")
                        )
                        (activity.viewBinding as ActivityNovelCreateBinding).introductionLayout.setBackgroundResource(R.drawable.corner_twelve_color_fff)
                    }

                    //主要角色信息
                    val workRoles = (activity.viewBinding as ActivityNovelCreateBinding).edNovelRoles.text.toString()
                    // The same steps applied to the roles field.
                    val workRolesKey: ArrayList<String> = arrayListOf()
                    sensitiveList.forEach {
                        if (workRoles.contains(it)) {
                            workRolesKey.add(it)
                        }
                    }
                    // Colours the first occurrence of each hit and marks the frame, or resets them
                    // when there is no hit.
                    if (workRolesKey.isNotEmpty()) {
                        val spannableString = SpannableString(workRoles)
                        workRolesKey.forEach {
                            val keyWordsStart = workRoles.indexOf(it)
                            val keyWordsEnd = keyWordsStart + it.length
                            val color = Color.parseColor("#EF3B3B")
                            spannableString.setSpan(
                                ForegroundColorSpan(color),
                                keyWordsStart,
                                keyWordsEnd,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                        (activity.viewBinding as ActivityNovelCreateBinding).edNovelRoles.setText(
                            spannableString
                        )
                        (activity.viewBinding as ActivityNovelCreateBinding).rolesLayout.setBackgroundResource(
                            R.drawable.corner_soild_fff_twelve_color_ef3b3b
                        )
                        // Overwrites 3 or 4 when the roles field, which is higher up, is flagged.
                        scrollId = 2
                    } else {
                        (activity.viewBinding as ActivityNovelCreateBinding).edNovelRoles.setTextColor(
                            Color.parseColor("#1C1C18")
                        )
                        (activity.viewBinding as ActivityNovelCreateBinding).rolesLayout.setBackgroundResource(R.drawable.corner_twelve_color_fff)
                    }

                    //作品名称
                    val workName = (activity.viewBinding as ActivityNovelCreateBinding).edNovelName.text.toString()
                    // The name field is checked last, so a hit here always decides where the view
                    // scrolls.
                    val workNameKey: ArrayList<String> = arrayListOf()
                    sensitiveList.forEach {
                        if (workName.contains(it)) {
                            workNameKey.add(it)
                        }
                    }

                    // Colours the first occurrence of each hit and marks the frame, or resets them
                    // when there is no hit.
                    if (workNameKey.isNotEmpty()) {
                        val spannableString = SpannableString(workName)
                        workNameKey.forEach {
                            val keyWordsStart = workName.indexOf(it)
                            val keyWordsEnd = keyWordsStart + it.length
                            val color = Color.parseColor("#EF3B3B")
                            spannableString.setSpan(
                                ForegroundColorSpan(color),
                                keyWordsStart,
                                keyWordsEnd,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                        (activity.viewBinding as ActivityNovelCreateBinding).edNovelName.setText(spannableString)
                        (activity.viewBinding as ActivityNovelCreateBinding).nameLayout.setBackgroundResource(R.drawable.corner_soild_fff_twelve_color_ef3b3b)
                        // The final assignment, so a flagged name takes priority over every other
                        // field.
                        scrollId = 1
                    } else {
                        (activity.viewBinding as ActivityNovelCreateBinding).edNovelName.setTextColor(
                            Color.parseColor(
                                "#1C1C18"
                            )
                        )
                        (activity.viewBinding as ActivityNovelCreateBinding).nameLayout.setBackgroundResource(R.drawable.corner_twelve_color_fff)
                    }

                    // Fields 1 to 3 go through the activity's scrollToView.
                    when (scrollId) {
                        1 -> {
                            val targetView = (activity.viewBinding as ActivityNovelCreateBinding).edNovelName
                            activity.scrollToView(targetView)
                        }

                        2 -> {
                            val targetView = (activity.viewBinding as ActivityNovelCreateBinding).edNovelRoles
                            activity.scrollToView(targetView)
                        }

                        3 -> {
                            val targetView =
                                (activity.viewBinding as ActivityNovelCreateBinding).edNovelIntroduction
                            activity.scrollToView(targetView)
                        }

                        // The requirement case scrolls the ScrollView itself inside post, so the
                        // scroll runs after the layout pass caused by the setText above.
                        4 -> {
                            // 滚动到底部的创作要求区域
                            (activity.viewBinding as ActivityNovelCreateBinding).scrollView.post {
                                (activity.viewBinding as ActivityNovelCreateBinding).scrollView.fullScroll(
                                    View.FOCUS_DOWN
                                )
                                (activity.viewBinding as ActivityNovelCreateBinding).scrollView.smoothScrollTo(
                                    0,
                                    (activity.viewBinding as ActivityNovelCreateBinding).requirementLayout.bottom+ (activity.viewBinding as ActivityNovelCreateBinding).requirementLayout.top
                                )
                            }
                        }
                    }

                    // Shown only when a field was flagged and shouldShowToast allows this message,
                    // and then shown as a long toast.
                    if (scrollId != 0 && shouldShowToast("建议修改后再提交，可以直接点击「创建作品」，由系统自动优化表达。")) {
                        Tos.showToastLong("建议修改后再提交，可以直接点击「创建作品」，由系统自动优化表达。")
                    }
                    // Submission happens only when no field contained a word, even though the word
                    // list was not empty.
                    if (scrollId == 0) activity.submitNovel()
                } else {
                    // Reached when the word lists give nothing to check, so the work is submitted
                    // without touching the fields.
                    activity.submitNovel()
                }
            }

            // Cover choices. The cast is unchecked, so each element is passed unchanged into
            // NovelCoverDataEntity.
            2->(result as ArrayList<Any>).also { list ->
                activity.hideLoading()

                // Builds the adapter's full list: slot 0 is an empty, unchecked placeholder,
                // followed by the returned covers.
                val imageList: ArrayList<NovelCoverDataEntity> = arrayListOf()
                imageList.clear()
                // This slot is kept in front of the returned covers, and case 6 writes the address
                // of a device-picked cover into it.
                imageList.add(NovelCoverDataEntity("", false))
                // Only the first returned cover is preselected. With three covers returned, the
                // list holds 4 items and only index 1 is checked. An empty result leaves just the
                // placeholder, with nothing checked.
                for (i in 0 until list.size) {
                    if (i == 0) {
                        imageList.add(NovelCoverDataEntity(list[i], true))
                    } else {
                        imageList.add(NovelCoverDataEntity(list[i], false))
                    }
                }
                // Replaces the adapter's data with the new list.
                activity.coverAdapter.setList(imageList)
                // Index 1 is the first returned cover, matching the one preselected above; with no
                // cover returned it is left as it was.
                if (imageList.size > 1) activity.coverImageUrl = imageList[1].novelCover.toString()

                //判断是否是显示模式
                if (activity.isShowMode) {
                    // In show mode workData must be non-null, or this throws. Its saved image_url
                    // decides which cover is shown as chosen.
                    val temp = activity.workData!!.image_url
                    // Overrides the preselection: every item whose cover equals the saved address
                    // is checked and all others are cleared. If none match, none is checked,
                    // though coverImageUrl keeps the value set above.
                    for (k in activity.coverAdapter.data) {
                        if (temp == k.novelCover) {
                            k.isChecked = true
                        } else {
                            k.isChecked = false
                        }
                    }
                    // The flags were changed on items that are already inside the adapter, so a
                    // full refresh is needed to redraw them.
                    activity.coverAdapter.notifyDataSetChanged()
                }
            }

            // Errors and signals from AI generation. Each branch that ends generation sets
            // isAiResultReady and clears isGenerating, so chunks that arrive later are ignored by
            // case 4.
            3-> (result as AppException).also {
                // Ends generation and opens VipActivity for these two codes.
                if (it.errCode == 4031 || it.errCode == 4035) {
                    activity.dismissLoading()
                    activity.isAiResultReady = true
                    activity.isGenerating = false
                    activity.startActivity(VipActivity::class.java)
                } else if (it.errCode == 4003) {
                    activity.dismissLoading()
                    activity.isAiResultReady = true
                    activity.isGenerating = false
                    AppAccountManager.getInstance().logout()
                } else if (it.errCode == 4072) {
                    activity.dismissLoading()
                    activity.isAiResultReady = true
                    activity.isGenerating = false
                    showToast(it.message)
                } else {
                    //字符串比较
                    if ("start" == it.errorMsg) {
                        LogUtil.d(
                            "测试一下,开始进行普通网络请求articleResource传参===时间为" + TimeUtils.getNowString()
                        )
                        // Clears isEditing and schedules message 1002 after 100 ms, then empties
                        // the field named by aiTaskTitle and resets its counter, so the new output
                        // starts from a blank field.
                        activity.isEditing = false
                        activity.uiHandler.sendEmptyMessageDelayed(1002, 100L)
                        // Only these three titles are handled. Any other title gets the flags and
                        // message 1002 but no field is cleared.
                        when (activity.aiTaskTitle) {
                            "小说名称" -> {
                                (activity.viewBinding as ActivityNovelCreateBinding).edNovelName.setText("")
                                (activity.viewBinding as ActivityNovelCreateBinding).edNovelName.typeText("",false)
                                (activity.viewBinding as ActivityNovelCreateBinding).nameNumText.text =
                                    "0/15"
                                (activity.viewBinding as ActivityNovelCreateBinding).tvNovelNameAiTips.visibility =
                                    View.GONE
                            }

                            "小说简介" -> {
                                (activity.viewBinding as ActivityNovelCreateBinding).edNovelIntroduction.setText(
                                    ""
                                )
                                (activity.viewBinding as ActivityNovelCreateBinding).edNovelIntroduction.typeText("",false)
                                (activity.viewBinding as ActivityNovelCreateBinding).introductionNumText.text =
                                    "0/1000"
                                (activity.viewBinding as ActivityNovelCreateBinding).tvNovelIntroductionAiTips.visibility =
                                    View.GONE
                            }

                            "角色信息" -> {
                                (activity.viewBinding as ActivityNovelCreateBinding).edNovelRoles.setText(
                                    ""
                                )
                                (activity.viewBinding as ActivityNovelCreateBinding).edNovelRoles.typeText("",false)
                                (activity.viewBinding as ActivityNovelCreateBinding).rolesNumText.text =
                                    "0/2000"
                                (activity.viewBinding as ActivityNovelCreateBinding).tvNovelRolesAiTips.visibility =
                                    View.GONE
                            }
                        }
                    } else if ("end" == it.errorMsg) {
                        // The request has finished, so any pending 1002 message is removed. The
                        // generation flags are left unchanged here.
                        LogUtil.d(
                            "测试一下,普通网络请求结束了===时间为" + TimeUtils.getNowString()
                        )
                        activity.uiHandler.removeMessages(1002)
                    } else {
                        // Any other message is a real failure: it ends generation and stops the
                        // handler.
                        activity.dismissLoading()
                        activity.isAiResultReady = true
                        activity.isGenerating = false
                        // The toast appears only while the page is visible and not destroyed.
                        if (!activity.isPaused && !activity.isPageDestroyed) {
                            showToast(it.errorMsg)
                        }
                        // The null token clears every pending callback and message on uiHandler,
                        // not only 1002.
                        activity.uiHandler.removeCallbacksAndMessages(null)
                    }
                }
            }

            // A streamed chunk. Once isAiResultReady is true, from a final result or an error,
            // chunks are only logged and nothing more is scheduled.
            4->(result as String?).also { aiResult ->
                if (!activity.isAiResultReady) {

                    // Chunks that are null or begin with the text "null" are skipped, but message
                    // 1002 is still scheduled again below.
                    if (aiResult != null && !aiResult.startsWith("null")) {
                        //进行一轮接口循环----拼接结果
                        when (activity.aiTaskTitle) {
                            "小说名称" -> {
                                (activity.viewBinding as ActivityNovelCreateBinding).edNovelName.typeText(
                                    aiResult,true
                                )
                                // The tip under the field is switched on when the first chunk
                                // arrives and stays visible.
                                if ((activity.viewBinding as ActivityNovelCreateBinding).tvNovelNameAiTips.visibility != View.VISIBLE) {
                                    (activity.viewBinding as ActivityNovelCreateBinding).tvNovelNameAiTips.visibility =
                                        View.VISIBLE
                                }
                            }

                            "小说简介" -> {
                                (activity.viewBinding as ActivityNovelCreateBinding).edNovelIntroduction.typeText(
                                    aiResult,true
                                )
                                // Same tip handling for the introduction field.
                                if ((activity.viewBinding as ActivityNovelCreateBinding).tvNovelIntroductionAiTips.visibility != View.VISIBLE) {
                                    (activity.viewBinding as ActivityNovelCreateBinding).tvNovelIntroductionAiTips.visibility =
                                        View.VISIBLE
                                }
                            }

                            "角色信息" -> {
                                (activity.viewBinding as ActivityNovelCreateBinding).edNovelRoles.typeText(
                                    aiResult,true
                                )
                                // Same tip handling for the roles field.
                                if ((activity.viewBinding as ActivityNovelCreateBinding).tvNovelRolesAiTips.visibility != View.VISIBLE) {
                                    (activity.viewBinding as ActivityNovelCreateBinding).tvNovelRolesAiTips.visibility =
                                        View.VISIBLE
                                }
                            }
                        }
                    }

                    // Every chunk schedules 1002 again two seconds later. This chain continues
                    // until the ready flag stops it or a message removal clears it.
                    activity.isEditing = false
                    activity.uiHandler.sendEmptyMessageDelayed(1002, 2000L)

                } else {
                    // Once a result is ready, this branch schedules nothing, so it does not
                    // restart the chain.
                    LogUtil.d("测试一下,普通轮循接口结束轮循")
                }
            }

            // The server address of a cover picked on the device: slot 0 shows it, and it is sent
            // with the work while slot 0 is the chosen cover.
            6 -> (result as String?)?.let { url ->
                activity.coverAdapter.data[0].novelCover = url
                // coverImageUrl is set only when slot 0 is the chosen cover, so it does not
                // overwrite a cover the user already chose in another slot.
                if (activity.coverAdapter.data[0].isChecked) activity.coverImageUrl = url
                // The placeholder item was changed in place, so the list is refreshed.
                activity.coverAdapter.notifyDataSetChanged()
            }

            else->(result as AIResponseEntity).also {
                // The final AI response. Removing 1002 and setting isAiResultReady stop the chunk
                // loop, and any later chunk is then ignored by case 4.
                activity.dismissLoading()
                activity.uiHandler.removeMessages(1002)
                activity.isAiResultReady = true
                activity.aiResultText = ""
                // The stored text is the complete response, which goes to the field named by
                // aiTaskTitle through setComplete.
                activity.aiResultText = it.response
                activity.isGenerating = false

                // The same three titles as in the streaming case. Any other title stores the text
                // but updates no field.
                when (activity.aiTaskTitle) {
                    "小说名称" -> {
                        (activity.viewBinding as ActivityNovelCreateBinding).edNovelName.setComplete(
                            activity.aiResultText
                        )
                        // The tip is shown even when no chunk arrived before the final response.
                        if ((activity.viewBinding as ActivityNovelCreateBinding).tvNovelNameAiTips.visibility != View.VISIBLE) {
                            (activity.viewBinding as ActivityNovelCreateBinding).tvNovelNameAiTips.visibility =
                                View.VISIBLE
                        }
                    }

                    "小说简介" -> {
                        (activity.viewBinding as ActivityNovelCreateBinding).edNovelIntroduction.setComplete(
                            activity.aiResultText
                        )
                        // Same tip handling for the introduction field.
                        if ((activity.viewBinding as ActivityNovelCreateBinding).tvNovelIntroductionAiTips.visibility != View.VISIBLE) {
                            (activity.viewBinding as ActivityNovelCreateBinding).tvNovelIntroductionAiTips.visibility =
                                View.VISIBLE
                        }
                    }

                    "角色信息" -> {
                        (activity.viewBinding as ActivityNovelCreateBinding).edNovelRoles.setComplete(
                            activity.aiResultText
                        )
                        // Same tip handling for the roles field.
                        if ((activity.viewBinding as ActivityNovelCreateBinding).tvNovelRolesAiTips.visibility != View.VISIBLE) {
                            (activity.viewBinding as ActivityNovelCreateBinding).tvNovelRolesAiTips.visibility =
                                View.VISIBLE
                        }
                    }
                }
            }
        }
    }


}
