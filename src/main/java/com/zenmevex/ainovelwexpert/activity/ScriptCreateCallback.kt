/*
 * Handles the results that come back to ScriptCreateActivity, with one branch per kind: cover
 * lists, a created work, streamed and final AI text, errors that also carry polling start and end
 * signals, and sensitive-word checks. The kind fixed at construction picks the branch, and invoke
 * casts data to the type that branch expects, so a kind paired with the wrong payload throws
 * ClassCastException. AI generation runs through message 1002 on activity.scriptHandler: kind 1
 * "start" posts it, each kind 2 chunk re-posts it while isAiResultReceived is false, and kind 3,
 * failures and "end" remove it. The branches write straight into the activity's public fields,
 * adapter and view binding, where aiFieldName chooses the field that AI text goes to.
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
import com.zenmevex.ainovelwexpert.entity.AIResponseEntity
import com.zenmevex.ainovelwexpert.entity.CreateNovelEntity
import com.zenmevex.ainovelwexpert.entity.NovelCoverDataEntity
import com.zenmevex.ainovelwexpert.entity.SensitiveWords
import com.zenmevex.ainovelwexpert.ext.canShowToast
import com.zenmevex.ainovelwexpert.ext.showToast
import com.zenmevex.ainovelwexpert.net.AppException
import com.zenmevex.ainovelwexpert.utils.LogUtil
import com.zenmevex.ainovelwexpert.utils.Tos
import config.AppConfig

/**
 * Implements the function type (Any?) -> Unit, so an instance can be passed wherever a plain
 * callback lambda is expected; kind never changes for the life of the instance.
 */
class ScriptCreateCallback(
    val activity: ScriptCreateActivity,
    val kind: Int
): (Any?) -> Unit {
    override fun invoke(data: Any?) {
        when (kind) {
            0 -> {
                // Unchecked cast: the elements go straight into NovelCoverDataEntity, and index 0
                // of the received list becomes the preselected cover.
                val receiveData = data as ArrayList<Any>
                activity.hideLoading()
                val coverOldDatas: MutableList<NovelCoverDataEntity> = ArrayList()
                coverOldDatas.clear()
                // Slot 0 is always an unchecked entry with an empty cover, so the received covers
                // start at index 1.
                coverOldDatas.add(NovelCoverDataEntity("", false))
                for (i in receiveData.indices) {
                    if (i == 0) {
                        coverOldDatas.add(NovelCoverDataEntity(receiveData[i], true))
                    } else {
                        coverOldDatas.add(NovelCoverDataEntity(receiveData[i], false))
                    }
                }
                activity.coverAdapter.setList(coverOldDatas)
                // Set only when at least one cover was received. For example, with covers [a, b] the list
                // is [placeholder, a, b] and coverImageUrl is a.
                if (coverOldDatas.size > 1) {
                    activity.coverImageUrl = coverOldDatas[1].novelCover.toString()
                }
                // In show mode the saved work's image_url overrides the default choice. An entry
                // is checked only if its cover equals that value, so when none matches, no entry
                // stays checked. workData must be non-null here, or !! throws.
                if (activity.isShowMode) {
                    val bookCover = activity.workData!!.image_url
                    for (entity in activity.coverAdapter.data) {
                        if (bookCover == entity.novelCover) {
                            entity.setChecked(true) // 直接修改原对象
                        } else {
                            entity.setChecked(false) 
                        }
                    }
                    // setChecked changes the entries in place, so the whole list is redrawn to
                    // show the new marks.
                    activity.coverAdapter.notifyDataSetChanged()
                }
            }

            4 -> {
                val receiveData = data as CreateNovelEntity
                // Sets the shared AppConfig.refreshPending flag, then reads the current text of
                // the six form fields so the outline screen gets them together with the new id.
                AppConfig.refreshPending = true
                activity.hideLoading()
                val workEpisode =activity.getViewBinding().edEpisodeNum.text.toString()
                val workDuration = activity.getViewBinding().edDurationNum.text.toString()
                val workName = activity.getViewBinding().edScriptName.text.toString()
                val workRoles = activity.getViewBinding().edScriptRoles.text.toString()
                val workIntroduction = activity.getViewBinding().edScriptIntroduction.text.toString()
                val workRequirement = activity.getViewBinding().edScriptRequirement.text.toString()
                // Every value is passed as a String under the keys below, including the id,
                // episode and duration.
                val bundle = Bundle()
                bundle.putString("jumpSource", "SCRIPT_CREATE_ACTIVITY")
                bundle.putString("novelId",receiveData.id.toString())
                bundle.putString("channelType",activity.channelName)
                bundle.putString("episode",workEpisode)
                bundle.putString("duration",workDuration)
                bundle.putString("workType",activity.workType)
                bundle.putString("workSetting",activity.workSetting)
                bundle.putString("workName",workName)
                bundle.putString("workRoles",workRoles)
                bundle.putString("workIntroduction",workIntroduction)
                bundle.putString("workRequirement",workRequirement)
                activity.navigateTo(OutlineResultActivity::class.java, bundle)
            }

            3 -> {
                // This is the final AI answer. Removing the pending 1002 message and setting
                // isAiResultReceived means neither a queued tick nor a later kind 2 chunk can run
                // the cycle again.
                val receiveData = data as AIResponseEntity
                activity.dismissLoading()
                activity.scriptHandler.removeMessages(1002)
                activity.isAiResultReceived =true
                activity.aiResultText = ""
                activity.aiResultText = receiveData.response
                activity.isGenerating =false
                // aiFieldName selects which of the three fields receives the text. Any other value
                // leaves every field unchanged, although the flags above are still reset.
                when(activity.aiFieldName){
                    "剧本名称"->{
                        //标题
                        activity.getViewBinding().edScriptName.setComplete(activity.aiResultText)
                        // The AI tips label is shown once AI text lands in the field; in this
                        // class only the "start" branch of kind 1 hides it again.
                        if (activity.getViewBinding().tvScriptNameAiTips.visibility!= View.VISIBLE){
                            activity.getViewBinding().tvScriptNameAiTips.visibility = View.VISIBLE
                        }
                    }
                    "剧本简介"->{
                        activity.getViewBinding().edScriptIntroduction.setComplete(activity.aiResultText)
                        if (activity.getViewBinding().tvScriptIntroductionAiTips.visibility!= View.VISIBLE){
                            activity.getViewBinding().tvScriptIntroductionAiTips.visibility = View.VISIBLE
                        }
                    }
                    "角色信息"->{
                        activity.getViewBinding().edScriptRoles.setComplete(activity.aiResultText)
                        if (activity.getViewBinding().tvScriptRolesAiTips.visibility!= View.VISIBLE){
                            activity.getViewBinding().tvScriptRolesAiTips.visibility = View.VISIBLE
                        }
                    }
                }
            }

            1 -> {
                val receiveData = data as AppException
                // errCode is checked first. Only codes outside the four handled below fall through
                // to errorMsg, which also carries the polling signals "start" and "end".
                when(receiveData.errCode){
                    // Each handled code ends generation the same way (loading dismissed,
                    // isAiResultReceived true, isGenerating false) before its own action. A queued
                    // 1002 tick is left in place, but the next kind 2 call will not re-post it
                    // because the flag is now true.
                    4031,4035->{
                        activity.dismissLoading()
                        activity.isAiResultReceived =true
                        activity.isGenerating = false
                        activity.navigateTo(VipActivity::class.java)
                    }
                    4003->{
                        activity.dismissLoading()
                        activity.isAiResultReceived =true
                        activity.isGenerating = false
                        AppAccountManager.getInstance().logout()
                    }
                    4072 ->{
                        activity.dismissLoading()
                        activity.isAiResultReceived =true
                        activity.isGenerating = false
                        // This branch shows message, while the fallback branch below shows
                        // errorMsg.
                        showToast(receiveData.message)
                    }
                    else -> {
                            //处理对应的错误逻辑
                            when (receiveData.errorMsg) {
                                "start" -> {
                                    //您可以改变UI 开始进行轮训接口了
                                    LogUtil.d("测试一下,开始进行普通网络请求articleResource传参===时间为"+TimeUtils.getNowString())
                                    // Polling starts here. The first 1002 tick comes after 100 ms,
                                    // much sooner than the 2000 ms re-post in kind 2.
                                    activity.isInitialized=false
                                    activity.scriptHandler.sendEmptyMessageDelayed(1002, 100L)
                                    // Clears the target field, both as plain text and as streamed
                                    // text, resets its counter to "0/15", "0/1000" or "0/2000",
                                    // and hides its tips label, so that streamed text builds up
                                    // from empty.
                                    when(activity.aiFieldName){
                                        "剧本名称"-> {
                                            activity.getViewBinding().edScriptName.setText("")
                                            activity.getViewBinding().edScriptName.setStreamText("",false)
                                            activity.getViewBinding().tvScriptNameNum.setText("0/15")
                                            activity.getViewBinding().tvScriptNameAiTips.visibility = View.GONE
                                        }
                                        "剧本简介"->{
                                            activity.getViewBinding().edScriptIntroduction.setText("")
                                            activity.getViewBinding().edScriptIntroduction.setStreamText("",false)
                                            activity.getViewBinding().tvScriptIntroductionNum.setText("0/1000")
                                            activity.getViewBinding().tvScriptIntroductionAiTips.visibility = View.GONE
                                        }
                                        "角色信息"->{
                                            activity.getViewBinding().edScriptRoles.setText("")
                                            activity.getViewBinding().edScriptRoles.setStreamText("",false)
                                            activity.getViewBinding().tvScriptRolesNum.setText("0/2000")
                                            activity.getViewBinding().tvScriptRolesAiTips.visibility = View.GONE
                                        }
                                    }
                                }
                                "end" -> {
                                    //您可以改变UI 结束了轮训接口
                                    LogUtil.d("测试一下,普通网络请求结束了===时间为"+TimeUtils.getNowString())
                                    // The end signal only cancels the queued tick. The flags and
                                    // the loading state are left for the final result or a failure
                                    // to reset.
                                    activity.scriptHandler.removeMessages(1002)
                                }
                                else -> {
                                    // Any other message is a failure, and the generation state is
                                    // reset the same way as for the handled codes.
                                    activity.dismissLoading()
                                    activity.isAiResultReceived =true
                                    activity.isGenerating = false
                                    // The toast shows only when neither isPaused nor isPageDestroyed
                                    // is true.
                                    if (!activity.isPaused&&!activity.isPageDestroyed){
                                        showToast(receiveData.errorMsg)
                                    }
                                    // Passing null removes every pending callback and message on
                                    // scriptHandler, not just message 1002.
                                    activity.scriptHandler.removeCallbacksAndMessages(null)
                                }
                            }
                    }
                }
            }

            2 -> {
                val receiveData = data as String?
                if (!activity.isAiResultReceived){
                    // A null chunk, or one starting with "null", is not written, but the next tick
                    // is still scheduled below.
                    if (receiveData!=null&&!receiveData.startsWith("null")){
                        when(activity.aiFieldName){
                            "剧本名称"-> {
                                //标题
                                activity.getViewBinding().edScriptName.setStreamText(receiveData, true)
                                if (activity.getViewBinding().tvScriptNameAiTips.visibility!= View.VISIBLE){
                                    activity.getViewBinding().tvScriptNameAiTips.visibility = View.VISIBLE
                                }
                            }
                            "剧本简介"->{
                                //简介
                                activity.getViewBinding().edScriptIntroduction.setStreamText(receiveData, true)
                                if (activity.getViewBinding().tvScriptIntroductionAiTips.visibility!=View.VISIBLE){
                                    activity.getViewBinding().tvScriptIntroductionAiTips.visibility = View.VISIBLE
                                }
                            }
                            "角色信息"->{
                                //人物
                                activity.getViewBinding().edScriptRoles.setStreamText(receiveData, true)
                                if (activity.getViewBinding().tvScriptRolesAiTips.visibility!=View.VISIBLE){
                                    activity.getViewBinding().tvScriptRolesAiTips.visibility = View.VISIBLE
                                }
                            }
                        }
                    }
                    activity.isInitialized=false
                    activity.scriptHandler.sendEmptyMessageDelayed(1002, 2000L)
                }
                else{
                    LogUtil.d("测试一下,普通轮循接口结束轮循")
                }
            }

            else -> {
                // Any kind other than 0 to 4 lands here and is read as a SensitiveWords result.
                val receiveData = data as SensitiveWords
                activity.hideLoading()
                // The check runs only if minor and topic are both non-empty, or if sensitiveHelper
                // is non-empty; otherwise the script is submitted at once. For example, minor=[a],
                // topic=[], sensitiveHelper=[] skips the check, while minor=[a], topic=[b] checks
                // the words a and b.
                if ((receiveData.sensitive_words.minor.isNotEmpty()&&receiveData.sensitive_words.topic.isNotEmpty() ||
                    receiveData.sensitive_words.sensitiveHelper.isNotEmpty())){
                    val localEntity = mutableListOf<String>()
                    if (receiveData.sensitive_words.minor.isNotEmpty()&&receiveData.sensitive_words.topic.isNotEmpty()){
                        localEntity.addAll(receiveData.sensitive_words.minor)
                        localEntity.addAll( receiveData.sensitive_words.topic)
                    }
                    if (receiveData.sensitive_words.sensitiveHelper.isNotEmpty()){
                        localEntity.addAll( receiveData.sensitive_words.sensitiveHelper)
                    }
                    // Each of the four fields is scanned against the same list, in this order:
                    // requirement, introduction, roles, name. A hit colours the matched words
                    // #EF3B3B, swaps the frame to the ef3b3b drawable and sets scrollId. A miss
                    // sets the text colour to #1C1C18 and restores the plain drawable.
                    var sSplit = activity.getViewBinding().edScriptRequirement.text.toString()
                    var mutableKey = mutableListOf<String>()
                    for (keyword in localEntity) {
                        if (sSplit.contains(keyword)) {
                            mutableKey.add(keyword)
                        }
                    }

                    var scrollId = 0
                    if (mutableKey.isNotEmpty()){
                        val spannable = SpannableString(sSplit)
                        // Only the first occurrence of each keyword is coloured, because indexOf
                        // returns the first match. startIndex cannot be -1 here, since contains
                        // was true. For example, in "abcab" the keyword "ab" gets a span over 0..2
                        // only.
                        mutableKey.forEach { keyword ->
                            val startIndex = sSplit.indexOf(keyword)
                            val endIndex = startIndex + keyword.length
                            val color = Color.parseColor("#EF3B3B")
                            spannable.setSpan(
                                ForegroundColorSpan(color),
                                startIndex,
                                endIndex,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }

                        // This replaces the field text with the spanned copy. If no field has a
                        // hit, scrollId stays 0, so there is no scroll or toast and the script is submitted.
                        activity.getViewBinding().edScriptRequirement.setText(spannable)
                        activity.getViewBinding().viewScriptRequirement.setBackgroundResource(R.drawable.corner_soild_fff_twelve_color_ef3b3b)
                        // Later fields overwrite scrollId, so after all four scans it names the
                        // topmost field with a hit. For example, hits in the requirement and the
                        // roles fields end with scrollId 2.
                        scrollId = 4
                    }
                    else{
                        activity.getViewBinding().edScriptRequirement.setTextColor(Color.parseColor("#1C1C18"))
                        activity.getViewBinding().viewScriptRequirement.setBackgroundResource(R.drawable.corner_twelve_color_fff)
                        scrollId = 0
                    }



                    // The same scan for the introduction field. A hit sets scrollId to 3; a miss
                    // keeps the earlier value.
                    sSplit = activity.getViewBinding().edScriptIntroduction.text.toString()
                    mutableKey = mutableListOf<String>()
                    for (keyword in localEntity) {
                        if (sSplit.contains(keyword)) {
                            mutableKey.add(keyword)
                        }
                    }

                    if (mutableKey.isNotEmpty()){
                        val spannable = SpannableString(sSplit)
                        mutableKey.forEach { keyword ->
                            val startIndex = sSplit.indexOf(keyword)
                            val endIndex = startIndex + keyword.length
                            val color = Color.parseColor("#EF3B3B")
                            spannable.setSpan(
                                ForegroundColorSpan(color),
                                startIndex,
                                endIndex,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }

                        activity.getViewBinding().edScriptIntroduction.setText(spannable)
                        activity.getViewBinding().viewScriptIntroduction.setBackgroundResource(R.drawable.corner_soild_fff_twelve_color_ef3b3b)
                        scrollId = 3
                    }
                    else{
                        activity.getViewBinding().edScriptIntroduction.setTextColor(Color.parseColor("#1C1C18"))
                        activity.getViewBinding().viewScriptIntroduction.setBackgroundResource(R.drawable.corner_twelve_color_fff)
                    }

                    // The same scan for the roles field. A hit sets scrollId to 2.
                    sSplit = activity.getViewBinding().edScriptRoles.text.toString()
                    mutableKey = mutableListOf<String>()
                    for (keyword in localEntity) {
                        if (sSplit.contains(keyword)) {
                            mutableKey.add(keyword)
                        }
                    }
                    if (mutableKey.isNotEmpty()){
                        val spannable = SpannableString(sSplit)
                        mutableKey.forEach { keyword ->
                            val startIndex = sSplit.indexOf(keyword)
                            val endIndex = startIndex + keyword.length
                            val color = Color.parseColor("#EF3B3B")
                            spannable.setSpan(
                                ForegroundColorSpan(color),
                                startIndex,
                                endIndex,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }

                        activity.getViewBinding().edScriptRoles.setText(spannable)
                        activity.getViewBinding().viewScriptRoles.setBackgroundResource(R.drawable.corner_soild_fff_twelve_color_ef3b3b)
                        scrollId = 2
                    }
                    else{
                        activity.getViewBinding().edScriptRoles.setTextColor(Color.parseColor("#1C1C18"))
                        activity.getViewBinding().viewScriptRoles.setBackgroundResource(R.drawable.corner_twelve_color_fff)
                    }


                    // The same scan for the name field, which is scanned last. A hit sets scrollId
                    // to 1.
                    sSplit = activity.getViewBinding().edScriptName.text.toString()
                    mutableKey = mutableListOf<String>()
                    for (keyword in localEntity) {
                        if (sSplit.contains(keyword)) {
                            mutableKey.add(keyword)
                        }
                    }

                    if (mutableKey.isNotEmpty()){
                        val spannable = SpannableString(sSplit)
                        mutableKey.forEach { keyword ->
                            val startIndex = sSplit.indexOf(keyword)
                            val endIndex = startIndex + keyword.length
                            val color = Color.parseColor("#EF3B3B")
                            spannable.setSpan(
                                ForegroundColorSpan(color),
                                startIndex,
                                endIndex,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }

                        activity.getViewBinding().edScriptName.setText(spannable)
                        activity.getViewBinding().viewScriptName.setBackgroundResource(R.drawable.corner_soild_fff_twelve_color_ef3b3b)
                        scrollId = 1
                    }
                    else{
                        activity.getViewBinding().edScriptName.setTextColor(Color.parseColor("#1C1C18"))
                        activity.getViewBinding().viewScriptName.setBackgroundResource(R.drawable.corner_twelve_color_fff)
                    }


                    // 滚动到最靠上的含敏感词输入框
                    when(scrollId){
                        // Name, roles and introduction scroll through activity.scrollToView. The
                        // requirement case instead posts fullScroll(FOCUS_DOWN) to the view's
                        // queue, so the scroll runs after the setText and background changes
                        // already made.
                        1->{
                            activity.scrollToView(activity.getViewBinding().edScriptName)
                        }
                        2->{
                            activity.scrollToView(activity.getViewBinding().edScriptRoles)

                        }
                        3->{
                            activity.scrollToView(activity.getViewBinding().edScriptIntroduction)
                        }
                        4->{
                            activity.getViewBinding().scrollView.post {
                                activity.getViewBinding().scrollView.fullScroll(
                                    View.FOCUS_DOWN
                                )
                            }
                        }
                    }


                    // Any hit blocks submission here. The long toast with the advice is shown only
                    // if canShowToast returns true for that text.
                    if (scrollId!=0){
                        if (canShowToast("建议修改后再提交，可以直接点击「创建作品」，由系统自动优化表达。")){
                            Tos.showToastLong("建议修改后再提交，可以直接点击「创建作品」，由系统自动优化表达。")
                        }
                    }
                    else{
                        activity.submitScript()
                    }
                }
                else{
                    // There is no word list to check against, so submission goes ahead.
                    activity.submitScript()
                }
            }
        }
    }
}
