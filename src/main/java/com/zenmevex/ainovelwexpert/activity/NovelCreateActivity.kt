/*
 * Hosts a screen for setting up a novel: channel, narrative perspective, volume, chapter and word
 * counts, type, setting and label picks, a cover, and four text fields. The user either fills
 * these in, or the screen fills them from a record passed in the intent and locks them. Click
 * handlers in normalClick and singeClick change the fields of this class, refresh the matching
 * views and hand requests to the view model. AI help requests and the create button both pass
 * through checkCanGenerate first. submitNovel gathers the current field text and picks into a
 * nested map for saveSettings. A picked cover file is copied to a cache path, shown in the first
 * cover slot and uploaded.
 */
package com.zenmevex.ainovelwexpert.activity

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zenmevex.ainovelwexpert.R
import com.zenmevex.ainovelwexpert.adapter.NovelCoverAdapter
import com.zenmevex.ainovelwexpert.base.App
import com.zenmevex.ainovelwexpert.base.BaseViewModelActivity
import com.zenmevex.ainovelwexpert.databinding.ActivityNovelCreateBinding
import com.zenmevex.ainovelwexpert.dialog.TextDialog
import com.zenmevex.ainovelwexpert.dialog.WorkLabelDialog
import com.zenmevex.ainovelwexpert.dialog.WorkSettingDialog
import com.zenmevex.ainovelwexpert.dialog.WorkTypeDialog
import com.zenmevex.ainovelwexpert.entity.WorkListEntity
import com.zenmevex.ainovelwexpert.ext.hideKeyboard
import com.zenmevex.ainovelwexpert.ext.isNotEmptyText
import com.zenmevex.ainovelwexpert.ext.bindClickListeners
import com.zenmevex.ainovelwexpert.ext.showToast
import com.zenmevex.ainovelwexpert.ext.observeText
import com.zenmevex.ainovelwexpert.ext.setupRecyclerView
import com.zenmevex.ainovelwexpert.utils.AIQuestionUtil
import com.zenmevex.ainovelwexpert.utils.FileUtil
import com.zenmevex.ainovelwexpert.utils.GeneralUtil
import com.zenmevex.ainovelwexpert.utils.WorkDataUtil
import com.zenmevex.ainovelwexpert.viewModel.WorkCreateActivityViewModel
import com.zenmevex.ainovelwexpert.widget.TypeEditView
import config.AppConfig
import app.dispatch.DispatchListener
import account.AppAccountManager
import java.io.File
import java.util.LinkedHashMap

/**
 * Screen state is kept in the fields below. The view model receives requests, and its live sources
 * are observed from initData.
 */
class NovelCreateActivity : BaseViewModelActivity<WorkCreateActivityViewModel, ActivityNovelCreateBinding>() {

    /**
     * For example "A-B" gives "B", and "A" comes back unchanged. With two or more dashes, as in
     * "A-B-C", only "B" is returned. It is used to shorten setting and label entries for display
     * in show mode.
     */
    companion object {
        /** 按 "-" 拆分并返回第二段，不满足条件时原样返回 */
        fun stripCategoryPrefix(s: String): String =
            if (s.contains("-")) s.split("-")[1] else s
    }

    /**
     * Read from the intent's "isShow" extra. When true, every input is locked, the create button
     * is hidden and both back paths skip the exit prompt.
     */
    var isShowMode = false
    /**
     * Recomputed by checkUnsavedInput just before each exit decision, so its value is only current
     * right after that call.
     */
    private var hasUnsavedInput = false
    /**
     * Set to true by each AI help request. While it is true, checkCanGenerate, the type picker and
     * the clear icons stop and show a wait toast.
     */
    var isGenerating = false
    var isEditing = false
    var isAiResultReady = false
    /**
     * Filled only in show mode from the JSON extra. initListener reads it with !!, so it must be
     * set before those reads.
     */
    var workData: WorkListEntity.DataBean? = null
    /**
     * Splits the create button into two steps. It is false until the first accepted press, and
     * after that presses go straight to submitNovel.
     */
    private var isCreateRequested = false
    var isPaused = false
    var isPageDestroyed = false
    /**
     * Channel code: 1 is male, 0 is female and 2 is unrestricted. updateChannelView checks the
     * radio that matches the code. In edit mode the radio handlers keep the code and
     * channelTypeName in step.
     */
    private var channelType = 1
    /**
     * This text is what goes into the saved subject and into AI prompts. Only the radio handlers
     * change it.
     */
    var channelTypeName = "男频"
    /**
     * Perspective code: 1 is first person and 3 is third person, paired with perspectiveName by
     * the radio handlers.
     */
    private var perspectiveType = 3
    var perspectiveName = "第三人称"
    /**
     * Stepper counters. The enable logic in normalClick keeps them within 1–20 volumes, 1–50
     * chapters and 1–5000 words. The defaults match the initial button states set in initListener.
     */
    var volumeNum = 1
    var chapterNum = 50
    var wordNum = 3000
    /**
     * Overwritten by submitNovel from the volume text, so this default only holds until the first
     * submit.
     */
    var novelTypeCode = "NOVEL_LONG"
    val coverAdapter = NovelCoverAdapter()
    /**
     * Within this class, only onActivityResult sets this, to the local cache path of a picked
     * cover. submitNovel sends it as img_url.
     */
    var coverImageUrl = ""
    /**
     * These track the latest AI help request: its display title, the UUID sent as question_id, and
     * its result text. Each new request clears the result text and the ready flag.
     */
    var aiTaskTitle = ""
    var aiQuestionId = ""
    var aiResultText = ""
    /**
     * Comma-separated selections. Setting and label entries may carry a dash prefix, which
     * stripCategoryPrefix removes for display.
     */
    var workType = ""
    var workSetting = ""
    var workLabel = ""
    /**
     * The dialogs are built by lazy on first use, so a picker that is never opened is never
     * created.
     */
    private val exitDialog by lazy { TextDialog(this) }
    private val workTypeDialog by lazy { WorkTypeDialog(this) }
    private val workSettingDialog by lazy { WorkSettingDialog(this) }
    private val workLabelDialog by lazy { WorkLabelDialog(this) }
    /**
     * onDestroy removes all pending callbacks and messages of this handler.
     */
    val uiHandler = NovelCreateHandler(this, 0)

    /**
     * Returns true when the action must stop and false when it may go on, so callers proceed on
     * !checkCanGenerate. The checks run in order: login, free quota for non-VIP users, a request
     * already running, then a picked novel type. Types 0 and 1 both require workType, so they pass
     * or fail alike.
     */
    private fun checkCanGenerate(generationType: Int): Boolean {
        if (!App.isLoggedIn) {
            // Login is started, and the caller still stops; the user must press again after
            // logging in.
            AppAccountManager.getInstance().login()
            return true
        }
        try {
            // freeCount is parsed on each call. A value of "0" sends a non-VIP user to
            // VipActivity. A value that fails to parse is printed and the quota check is skipped.
            if (!App.isVip && Integer.parseInt(AppConfig.freeCount) == 0) {
                jumpTo(VipActivity::class.java)
                return true
            }
        } catch (error: Exception) {
            error.printStackTrace()
        }
        if (isGenerating) {
            "内容生成中，请稍后...".showToast()
            return true
        }
        when (generationType) {
            0 -> {
                if (!workType.isNotEmptyText()) {
                    "请选择小说类型".showToast()
                    return true
                }
            }
            1 -> {
                if (!workType.isNotEmptyText()) {
                    "请选择小说类型".showToast()
                    return true
                }
            }
        }
        return false
    }

    /**
     * Reads the mode from the intent. In show mode it parses the record, locks every input and
     * fills the views from the record. Otherwise it sets the stepper buttons to match the default
     * counts. The cover list is bound in both cases.
     */
    override fun initListener() {
        // 关键词：接收前个页面传入的参数
        isShowMode = intent.getBooleanExtra("isShow", false)
        // A local alias for the same adapter instance the field holds.
        val coverAdapter = this.coverAdapter
        if (isShowMode) {
            val json = intent.getStringExtra("data").toString()
            // The intent's "data" extra must hold a DataBean as JSON. TypeToken passes the full
            // type to Gson.
            workData = Gson().fromJson(json, object : TypeToken<WorkListEntity.DataBean>() {}.getType())
            // 如果为详情模式不可修改
            viewBinding.channelMaleRadio.setEnabled(false)
            viewBinding.channelFemaleRadio.setEnabled(false)
            viewBinding.channelOtherRadio.setEnabled(false)
            viewBinding.thirdPersonRadio.setEnabled(false)
            viewBinding.firstPersonRadio.setEnabled(false)
            viewBinding.ivMinusVolume.setVisibility(View.GONE)
            viewBinding.ivAddVolume.setVisibility(View.GONE)
            viewBinding.ivMinusChapter.setVisibility(View.GONE)
            viewBinding.ivAddChapter.setVisibility(View.GONE)
            viewBinding.ivMinusWords.setVisibility(View.GONE)
            viewBinding.ivAddWords.setVisibility(View.GONE)
            viewBinding.volumeEdit.setEnabled(false)
            viewBinding.chapterNumEdit.setEnabled(false)
            viewBinding.wordsEdit.setEnabled(false)
            viewBinding.typeText.setEnabled(false)
            viewBinding.settingText.setEnabled(false)
            viewBinding.labelText.setEnabled(false)
            viewBinding.typeArrowIcon.setVisibility(View.INVISIBLE)
            viewBinding.settingArrowIcon.setVisibility(View.INVISIBLE)
            viewBinding.labelArrowIcon.setVisibility(View.INVISIBLE)
            viewBinding.tvNovelTypeDelete.setVisibility(View.GONE)
            viewBinding.tvNovelSettingDelete1.setVisibility(View.GONE)
            viewBinding.tvNovelSettingDelete2.setVisibility(View.GONE)
            viewBinding.tvNovelSettingDelete3.setVisibility(View.GONE)
            viewBinding.tvNovelLabelDelete1.setVisibility(View.GONE)
            viewBinding.tvNovelLabelDelete2.setVisibility(View.GONE)
            viewBinding.tvNovelLabelDelete3.setVisibility(View.GONE)
            // The adapter is told it is not clickable and refreshed before it is attached at the
            // end of this method.
            coverAdapter.clickable = false
            coverAdapter.notifyDataSetChanged()
            viewBinding.edNovelName.setEnabled(false)
            viewBinding.edNovelRoles.setEnabled(false)
            viewBinding.edNovelIntroduction.setEnabled(false)
            viewBinding.edNovelRequirement.setEnabled(false)
            viewBinding.aiWriteNameButton.setVisibility(View.INVISIBLE)
            viewBinding.aiWriteRolesButton.setVisibility(View.INVISIBLE)
            viewBinding.aiWriteIntroductionButton.setVisibility(View.INVISIBLE)
            viewBinding.deleteNameIcon.setVisibility(View.INVISIBLE)
            viewBinding.deleteRolesIcon.setVisibility(View.INVISIBLE)
            viewBinding.deleteIntroductionIcon.setVisibility(View.INVISIBLE)
            viewBinding.deleteRequirementIcon.setVisibility(View.INVISIBLE)
            viewBinding.btnCreate.setVisibility(View.GONE)
            // 回显数据
            when (workData!!.getNovel_subject().getChannel_type()) {
                "男频" -> channelType = 1
                "女频" -> channelType = 0
                "不限" -> channelType = 2
                else -> channelType = 1
            }
            updateChannelView()
            // Same mapping for perspective: "第一人称" gives 1, and anything else gives 3.
            when (workData!!.getNovel_subject().getPerspective()) {
                "第一人称" -> perspectiveType = 1
                "第三人称" -> perspectiveType = 3
                else -> perspectiveType = 3
            }
            updatePerspectiveView()
            viewBinding.volumeEdit.setText(workData!!.getNovel_subject().getTotal_volume_num())
            viewBinding.chapterNumEdit.setText(workData!!.getNovel_subject().getTotal_chapter_num())
            viewBinding.wordsEdit.setText(workData!!.getNovel_subject().getWork_word())
            // workType keeps the stored value so later checks see it. The picker text is emptied,
            // and the value shows in its own chip layout instead.
            workType = workData!!.getNovel_subject().getWork_type()
            viewBinding.typeText.setText("")
            if (workType.isNotEmptyText()) {
                viewBinding.tvNovelTypeShowLayout.setVisibility(View.VISIBLE)
                viewBinding.typeShowText.setText(workType)
            } else {
                viewBinding.tvNovelTypeShowLayout.setVisibility(View.GONE)
            }
            workSetting = workData!!.getNovel_subject().getWork_setting()
            viewBinding.settingText.setText("")
            if (workSetting.isNotEmptyText()) {
                viewBinding.settingText.setText("")
                // At most three entries are shown, and any extra entries stay in workSetting
                // without a slot. All slots are hidden first, then filled by index. Example:
                // "x-a,y-b" puts "a" in slot 1 and "b" in slot 2, and slot 3 stays hidden.
                val settingItems = workSetting.split(",").take(3).toList()
                viewBinding.tvNovelSettingShowLayout1.setVisibility(View.GONE)
                viewBinding.tvNovelSettingShowLayout2.setVisibility(View.GONE)
                viewBinding.tvNovelSettingShowLayout3.setVisibility(View.GONE)
                settingItems.forEachIndexed { index, item ->
                    when(index) {
                        0 -> {viewBinding.settingShow1Text.setText(stripCategoryPrefix(item)); viewBinding.tvNovelSettingShowLayout1.setVisibility(View.VISIBLE)}
                        1 -> {viewBinding.settingShow2Text.setText(stripCategoryPrefix(item)); viewBinding.tvNovelSettingShowLayout2.setVisibility(View.VISIBLE)}
                        2 -> {viewBinding.settingShow3Text.setText(stripCategoryPrefix(item)); viewBinding.tvNovelSettingShowLayout3.setVisibility(View.VISIBLE)}
                    }
                }
            } else {
                // With no stored setting, the prompt text comes back and all three slots are
                // hidden.
                viewBinding.settingText.setText("请选择")
                viewBinding.tvNovelSettingShowLayout1.setVisibility(View.GONE)
                viewBinding.tvNovelSettingShowLayout2.setVisibility(View.GONE)
                viewBinding.tvNovelSettingShowLayout3.setVisibility(View.GONE)
            }
            workLabel = workData!!.getNovel_subject().getWork_label()
            viewBinding.labelText.setText("")
            if (workLabel.isNotEmptyText()) {
                // Labels use the same three-slot display as settings, with the same dash
                // stripping.
                val labelItems = workLabel.split(",").take(3).toList()
                viewBinding.tvNovelLabelShowLayout1.setVisibility(View.GONE)
                viewBinding.tvNovelLabelShowLayout2.setVisibility(View.GONE)
                viewBinding.tvNovelLabelShowLayout3.setVisibility(View.GONE)
                labelItems.forEachIndexed { index, item ->
                    when(index) {
                        0 -> {viewBinding.labelShow1Text.setText(stripCategoryPrefix(item)); viewBinding.tvNovelLabelShowLayout1.setVisibility(View.VISIBLE)}
                        1 -> {viewBinding.labelShow2Text.setText(stripCategoryPrefix(item)); viewBinding.tvNovelLabelShowLayout2.setVisibility(View.VISIBLE)}
                        2 -> {viewBinding.labelShow3Text.setText(stripCategoryPrefix(item)); viewBinding.tvNovelLabelShowLayout3.setVisibility(View.VISIBLE)}
                    }
                }
            } else {
                // With no stored labels, the prompt text comes back and every label slot is
                // hidden.
                viewBinding.labelText.setText("请选择")
                viewBinding.tvNovelLabelShowLayout1.setVisibility(View.GONE)
                viewBinding.tvNovelLabelShowLayout2.setVisibility(View.GONE)
                viewBinding.tvNovelLabelShowLayout3.setVisibility(View.GONE)
            }
            viewBinding.edNovelName.setText(workData!!.getNovel_name())
            // Each counter shows current length over the field limit: 15 for the name, 2000 for
            // roles, 1000 for the introduction and 500 for the requirement. For example, a
            // 6-character name shows "6/15".
            viewBinding.nameNumText.setText(workData!!.getNovel_name().length.toString() + "/15")
            viewBinding.edNovelRoles.setText(workData!!.getNovel_subject().getWork_roles())
            viewBinding.rolesNumText.setText(workData!!.getNovel_subject().getWork_roles().length.toString() + "/2000")
            viewBinding.edNovelIntroduction.setText(workData!!.getNovel_subject().getWork_introduction())
            viewBinding.introductionNumText.setText(workData!!.getNovel_subject().getWork_introduction().length.toString() + "/1000")
            viewBinding.edNovelRequirement.setText(workData!!.getNovel_subject().getWork_requirement())
            viewBinding.requirementNumText.setText(workData!!.getNovel_subject().getWork_requirement().length.toString() + "/500")
        } else {
            // Edit mode starts at volumeNum 1 and chapterNum 50, the low and high ends of their
            // ranges, so minus-volume and plus-chapter start disabled. wordNum 3000 lies inside
            // 1–5000, so both word buttons start enabled.
            viewBinding.ivMinusVolume.setEnabled(false)
            viewBinding.ivAddVolume.setEnabled(true)
            viewBinding.ivMinusChapter.setEnabled(true)
            viewBinding.ivAddChapter.setEnabled(false)
            viewBinding.ivMinusWords.setEnabled(true)
            viewBinding.ivAddWords.setEnabled(true)
        }
        // Bound after the mode is known, so in show mode the adapter already has clickable set to
        // false.
        viewBinding.recyclerViewNovelCover.setupRecyclerView(coverAdapter, LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false), 4)
    }

    /**
     * Builds the save request from the current text of the edit fields, not from the stepper
     * counters, plus the channel, perspective and the picked type, setting and label. The novel's
     * details go into subjectMap, which becomes a JSON string under "novel_subject", next to the
     * name, cover and type in dataMap.
     */
    fun submitNovel() {
        // 总卷数
        val chapNum = viewBinding.volumeEdit.getText().toString()
        // 总章节数
        val allChapterStr = viewBinding.chapterNumEdit.getText().toString()
        // 字数
        val workWord = viewBinding.wordsEdit.getText().toString()
        // 小说名
        val novelName = viewBinding.edNovelName.getText().toString()
        // 小说角色
        val workRoles = viewBinding.edNovelRoles.getText().toString()
        // 小说简介
        val workIntroduction = viewBinding.edNovelIntroduction.getText().toString()
        // 小说要求
        val workRequirement = viewBinding.edNovelRequirement.getText().toString()
        hideKeyboard()
        val dataMap = LinkedHashMap<String, String>()
        val subjectMap = LinkedHashMap<String, String>()
        // A volume text of exactly "1" marks a short work (NOVELLAS). Any other text, such as "3",
        // marks NOVEL_LONG and is sent as typed.
        if (chapNum == "1") {
            novelTypeCode = "NOVELLAS"
            subjectMap.put("total_volume_num", "1")
        } else {
            novelTypeCode = "NOVEL_LONG"
            subjectMap.put("total_volume_num", chapNum)
        }
        subjectMap.put("novel_type", novelTypeCode)
        subjectMap.put("channel_type", channelTypeName)
        subjectMap.put("perspective", perspectiveName)
        subjectMap.put("total_chapter_num", allChapterStr)
        subjectMap.put("work_word", workWord)
        subjectMap.put("work_type", workType)
        subjectMap.put("work_setting", workSetting)
        subjectMap.put("work_label", workLabel)
        // An empty name is replaced by the default title text.
        if (novelName.isNotEmptyText()) {
            dataMap.put("novel_name", novelName)
        } else {
            dataMap.put("novel_name", "小说名称")
        }
        subjectMap.put("work_roles", workRoles)
        subjectMap.put("work_introduction", workIntroduction)
        subjectMap.put("work_requirement", workRequirement)
        // LinkedHashMap keeps insertion order, so the JSON keys come out in the order they were
        // put.
        dataMap.put("novel_subject", GsonUtils.toJson(subjectMap))
        dataMap.put("img_url", coverImageUrl)
        dataMap.put("type", "1")
        viewModel.saveSettings(dataMap)
    }

    /**
     * Any non-empty text field, or any type, setting or label pick, counts as unsaved input. The
     * channel, perspective and stepper values are not considered.
     */
    private fun checkUnsavedInput() {
        hasUnsavedInput = viewBinding.edNovelName.text.toString().isNotEmptyText()
            || viewBinding.edNovelRoles.text.toString().isNotEmptyText()
            || viewBinding.edNovelIntroduction.text.toString().isNotEmptyText()
            || viewBinding.edNovelRequirement.text.toString().isNotEmptyText()
            || workType.isNotEmptyText() || workSetting.isNotEmptyText() || workLabel.isNotEmptyText()
    }

    /**
     * All three channel radios and markers are cleared first. Codes 0, 1 and 2 each then check one
     * radio; any other code leaves all three cleared.
     */
    private fun updateChannelView() {
        viewBinding.channelMaleRadio.setChecked(false)
        viewBinding.channelFemaleRadio.setChecked(false)
        viewBinding.channelOtherRadio.setChecked(false)
        viewBinding.ivChannelMale.setVisibility(View.GONE)
        viewBinding.ivChannelFemale.setVisibility(View.GONE)
        viewBinding.ivChannelOther.setVisibility(View.GONE)
        when (channelType) {
            0 -> {
                viewBinding.channelFemaleRadio.setChecked(true)
                viewBinding.ivChannelFemale.setVisibility(View.VISIBLE)
            }

            1 -> {
                viewBinding.channelMaleRadio.setChecked(true)
                viewBinding.ivChannelMale.setVisibility(View.VISIBLE)
            }

            2 -> {
                viewBinding.channelOtherRadio.setChecked(true)
                viewBinding.ivChannelOther.setVisibility(View.VISIBLE)
            }

            else -> {
            }
        }
    }

    /**
     * Same pattern for perspective: code 1 checks first person, 3 checks third person, and any
     * other code leaves both unchecked.
     */
    private fun updatePerspectiveView() {
        viewBinding.firstPersonRadio.setChecked(false)
        viewBinding.thirdPersonRadio.setChecked(false)
        viewBinding.ivFirstPerson.setVisibility(View.GONE)
        viewBinding.ivThirdPerson.setVisibility(View.GONE)
        when (perspectiveType) {
            1 -> {
                viewBinding.firstPersonRadio.setChecked(true)
                viewBinding.ivFirstPerson.setVisibility(View.VISIBLE)
            }

            3 -> {
                viewBinding.thirdPersonRadio.setChecked(true)
                viewBinding.ivThirdPerson.setVisibility(View.VISIBLE)
            }

            else -> {
            }
        }
    }

    /**
     * The target offset is the current scroll offset plus the view's Y position in the window,
     * minus the scroll view's top padding.
     */
    fun scrollToView(view: TypeEditView) {
        val location = IntArray(2)
        view.getLocationInWindow(location)
        val topPadding = viewBinding.scrollView.getPaddingTop()
        // Example: a current scroll of 200, a view top at 500 in the window and a top padding of
        // 40 give a target of 660.
        val scrollY = viewBinding.scrollView.getScrollY() + location[1] - topPadding
        viewBinding.scrollView.smoothScrollTo(0, scrollY)
    }

    /**
     * Each AI help method sends type AI_help_write, a fresh UUID as question_id, and a prompt
     * built by AIQuestionUtil from the channel and the picks. Before calling createWork, it
     * records the title, marks a request as running and clears the previous result.
     */
    private fun aiWriteNovelName() {
        val dataMap = LinkedHashMap<String, String>()
        showLoading()
        dataMap.put("type", "AI_help_write")
        aiQuestionId = GeneralUtil.getRandomUUID()
        dataMap.put("question_id", aiQuestionId)
        val question = AIQuestionUtil().aiWriteNovelName(
            channelTypeName, workType, workSetting, workLabel
        )
        dataMap.put("question", question)
        aiTaskTitle = "小说名称"
        isGenerating = true
        isAiResultReady = false
        aiResultText = ""
        viewModel.createWork(dataMap)
    }

    private fun aiWriteNovelRoles() {
        val dataMap = LinkedHashMap<String, String>()
        showLoading()
        dataMap.put("type", "AI_help_write")
        aiQuestionId = GeneralUtil.getRandomUUID()
        dataMap.put("question_id", aiQuestionId)
        // The roles prompt also includes the current name text, so a name written first feeds into
        // it.
        val question = AIQuestionUtil().aiWriteNovelRoles(
            channelTypeName, workType, workSetting, workLabel, viewBinding.edNovelName.text.toString()
        )
        dataMap.put("question", question)
        aiTaskTitle = "角色信息"
        isGenerating = true
        isAiResultReady = false
        aiResultText = ""
        viewModel.createWork(dataMap)
    }

    private fun aiWriteNovelIntroduction() {
        val dataMap = LinkedHashMap<String, String>()
        showLoading()
        dataMap.put("type", "AI_help_write")
        aiQuestionId = GeneralUtil.getRandomUUID()
        dataMap.put("question_id", aiQuestionId)
        // The introduction prompt adds both the current name and the roles text to the picks.
        val question = AIQuestionUtil().aiWriteNovelIntroduction(
            channelTypeName, workType, workSetting, workLabel, viewBinding.edNovelName.text.toString(), viewBinding.edNovelRoles.text.toString()
        )
        dataMap.put("question", question)
        aiTaskTitle = "小说简介"
        isGenerating = true
        isAiResultReady = false
        aiResultText = ""
        viewModel.createWork(dataMap)
    }

    /**
     * The exit prompt appears only outside show mode when there is unsaved input; otherwise the
     * default back handling runs.
     */
    override fun onBackPressed() {
        checkUnsavedInput()
        if (hasUnsavedInput && !isShowMode) {
            exitDialog.showMessage("退出将会丢失所有内容，确认退出吗？", NovelCreateListener(this, 4))
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passing null removes every pending callback and message of uiHandler, so none of them
        // runs after destruction.
        uiHandler.removeCallbacksAndMessages(null)
        isPageDestroyed = true
    }

    override fun onPause() {
        super.onPause()
        isPaused = true
    }

    /**
     * Handles the clicks that change form state: channel and perspective radios, steppers, pickers
     * and the chip delete buttons.
     */
    override fun normalClick(view: View?) {
        when (view?.getId()) {
            R.id.radio_button_channel_male -> {
                // Radio handlers act only when the choice changes, and they update the code, the
                // text and the view together.
                if (channelType != 1) {
                    channelType = 1
                    channelTypeName = "男频"
                    updateChannelView()
                }
            }

            R.id.radio_button_channel_female -> {
                if (channelType != 0) {
                    channelType = 0
                    channelTypeName = "女频"
                    updateChannelView()
                }
            }

            R.id.radio_button_channel_other -> {
                if (channelType != 2) {
                    channelType = 2
                    channelTypeName = "不限"
                    updateChannelView()
                }
            }

            R.id.radio_button_first_person -> {
                if (perspectiveType != 1) {
                    perspectiveType = 1
                    perspectiveName = "第一人称"
                    updatePerspectiveView()
                }
            }

            R.id.radio_button_third_person -> {
                if (perspectiveType != 3) {
                    perspectiveType = 3
                    perspectiveName = "第三人称"
                    updatePerspectiveView()
                }
            }

            R.id.iv_minus_volume -> {
                // Each stepper changes its counter, enables or disables both buttons from the new
                // value, and writes the value into the field. Example: chapterNum 2 and minus
                // gives 1, which disables minus because 1 > 1 is false; plus then gives 2 and
                // enables minus again.
                volumeNum--
                viewBinding.ivMinusVolume.setEnabled(volumeNum > 1)
                viewBinding.ivAddVolume.setEnabled(true)
                viewBinding.volumeEdit.setText(volumeNum.toString())
            }
            R.id.iv_add_volume -> {
                volumeNum++
                viewBinding.ivAddVolume.setEnabled(volumeNum < 20)
                viewBinding.ivMinusVolume.setEnabled(true)
                viewBinding.volumeEdit.setText(volumeNum.toString())
            }
            R.id.iv_minus_chapter -> {
                chapterNum--
                viewBinding.ivMinusChapter.setEnabled(chapterNum > 1)
                viewBinding.ivAddChapter.setEnabled(true)
                viewBinding.chapterNumEdit.setText(chapterNum.toString())
            }
            R.id.iv_add_chapter -> {
                chapterNum++
                viewBinding.ivAddChapter.setEnabled(chapterNum < 50)
                viewBinding.ivMinusChapter.setEnabled(true)
                viewBinding.chapterNumEdit.setText(chapterNum.toString())
            }
            R.id.iv_minus_words -> {
                wordNum--
                viewBinding.ivMinusWords.setEnabled(wordNum > 1)
                viewBinding.ivAddWords.setEnabled(true)
                viewBinding.wordsEdit.setText(wordNum.toString())
            }
            R.id.iv_add_words -> {
                wordNum++
                viewBinding.ivAddWords.setEnabled(wordNum < 5000)
                viewBinding.ivMinusWords.setEnabled(true)
                viewBinding.wordsEdit.setText(wordNum.toString())
            }
            R.id.tv_novel_type, R.id.novel_type_arrow -> {
                // Only the type picker is blocked while AI content is generating; the setting and
                // label pickers open at any time.
                if (isGenerating) {
                    "内容生成中，请稍后...".showToast()
                    return
                }
                val dialog = workTypeDialog
                // The dialog is shown before its data is set, with the current selection passed
                // in, and the callback is attached after that.
                dialog.show()
                dialog.showData(1, "小说类型", WorkDataUtil.initNovelType(), workType)
                dialog.callback = NovelCreateListener(this, 1)
            }
            R.id.tv_novel_setting, R.id.novel_setting_arrow -> {
                val dialog = workSettingDialog
                dialog.show()
                dialog.showData(2, "小说设定", WorkDataUtil.initNovelSetting(), workSetting)
                dialog.callback = NovelCreateListener(this, 2)
            }
            R.id.tv_novel_label, R.id.novel_label_arrow -> {
                val dialog = workLabelDialog
                dialog.show()
                // The label dialog takes its data through bindWorkData and its result through
                // selectionListener, instead of showData and callback.
                dialog.bindWorkData(3, "小说标签", WorkDataUtil.initNovelLabel(), workLabel)
                dialog.selectionListener = NovelCreateListener(this, 3)
            }

            R.id.tv_novel_type_delete -> {
                // Only the type string and its chip are cleared; the type text is not set back to
                // the prompt.
                workType = ""
                viewBinding.tvNovelTypeShowLayout.setVisibility(View.GONE)
            }
            R.id.tv_novel_setting_delete1 -> {
                // The entries that end with the shown text are dropped, and the
                // rest are rejoined with commas. When nothing is left, the "请选择" prompt comes
                // back.
                val target = viewBinding.settingShow1Text.text.toString()
                val list = workSetting.split(",")
                    .filter { !it.endsWith(target) }
                    .toList()
                workSetting = list.joinToString(",")
                viewBinding.tvNovelSettingShowLayout1.setVisibility(View.GONE)
                if (workSetting.isEmpty()) viewBinding.settingText.setText("请选择")
            }

            R.id.tv_novel_setting_delete2 -> {
                // Same removal as the first setting chip, matched on the second chip's text.
                val target = viewBinding.settingShow2Text.text.toString()
                val list = workSetting.split(",")
                    .filter { !it.endsWith(target) }
                    .toList()
                workSetting = list.joinToString(",")
                viewBinding.tvNovelSettingShowLayout2.setVisibility(View.GONE)
                if (workSetting.isEmpty()) viewBinding.settingText.setText("请选择")
            }

            R.id.tv_novel_setting_delete3 -> {
                // Same removal again, matched on the third chip's text.
                val target = viewBinding.settingShow3Text.text.toString()
                val list = workSetting.split(",")
                    .filter { !it.endsWith(target) }
                    .toList()
                workSetting = list.joinToString(",")
                viewBinding.tvNovelSettingShowLayout3.setVisibility(View.GONE)
                if (workSetting.isEmpty()) viewBinding.settingText.setText("请选择")
            }

            R.id.tv_novel_label_delete1 -> {
                // Labels are removed the same way as settings: entries that end with the chip text
                // are dropped and the rest are rejoined. For example, "x-a,y-b" with the chip "b"
                // leaves "x-a".
                val target = viewBinding.labelShow1Text.text.toString()
                val list = workLabel.split(",")
                    .filter { !it.endsWith(target) }
                    .toList()
                workLabel = list.joinToString(",")
                viewBinding.tvNovelLabelShowLayout1.setVisibility(View.GONE)
                if (workLabel.isEmpty()) viewBinding.labelText.setText("请选择")
            }

            R.id.tv_novel_label_delete2 -> {
                val target = viewBinding.labelShow2Text.text.toString()
                val list = workLabel.split(",")
                    .filter { !it.endsWith(target) }
                    .toList()
                workLabel = list.joinToString(",")
                viewBinding.tvNovelLabelShowLayout2.setVisibility(View.GONE)
                if (workLabel.isEmpty()) viewBinding.labelText.setText("请选择")
            }

            R.id.tv_novel_label_delete3 -> {
                val target = viewBinding.labelShow3Text.text.toString()
                val list = workLabel.split(",")
                    .filter { !it.endsWith(target) }
                    .toList()
                workLabel = list.joinToString(",")
                viewBinding.tvNovelLabelShowLayout3.setVisibility(View.GONE)
                if (workLabel.isEmpty()) viewBinding.labelText.setText("请选择")
            }

            else -> {
            }
        }
    }

    /**
     * Handles the back icon, the AI help buttons, the clear icons and the create button.
     */
    override fun singeClick(view: View?) {
        when (view?.getId()) {
            R.id.iv_back -> {
                checkUnsavedInput()
                if (hasUnsavedInput && !isShowMode) {
                    // Same exit rule as onBackPressed, but without a prompt it calls finish
                    // directly.
                    exitDialog.showMessage("退出将会丢失所有内容，确认退出吗？", NovelCreateListener(this, 5))
                } else {
                    finish()
                }
            }
            // All three AI help buttons pass type 0, which requires a picked novel type.
            R.id.btn_ai_write_name -> if (!checkCanGenerate(0)) {
                aiWriteNovelName()
            }
            R.id.btn_ai_write_roles -> if (!checkCanGenerate(0)) {
                aiWriteNovelRoles()
            }
            R.id.btn_ai_write_introduction -> if (!checkCanGenerate(0)) {
                aiWriteNovelIntroduction()
            }
            R.id.iv_delete_novel_name -> {
                // Clearing a field is refused while AI content is generating, as are the other
                // clear icons.
                if (isGenerating) {
                    "内容生成中，请稍后...".showToast()
                    return
                }
                viewBinding.edNovelName.setText("")
            }

            R.id.iv_delete_novel_roles -> {
                if (isGenerating) {
                    "内容生成中，请稍后...".showToast()
                    return
                }
                viewBinding.edNovelRoles.setText("")
            }

            R.id.iv_delete_novel_introduction -> {
                if (isGenerating) {
                    "内容生成中，请稍后...".showToast()
                    return
                }
                viewBinding.edNovelIntroduction.setText("")
            }

            R.id.iv_delete_novel_requirement -> {
                if (isGenerating) {
                    "内容生成中，请稍后...".showToast()
                    return
                }
                viewBinding.edNovelRequirement.setText("")
            }

            // The first accepted press sets isCreateRequested, joins the name, roles, introduction
            // and requirement with newlines, and sends that summary to submitContent. Every later
            // accepted press calls submitNovel directly. Example: a name "N" with the other fields
            // empty gives "N" followed by three newlines.
            R.id.btn_create -> if (!checkCanGenerate(1)) {
                if (isCreateRequested) {
                    submitNovel()
                    return
                }
                isCreateRequested = true
                val name = viewBinding.edNovelName.text
                val roles = viewBinding.edNovelRoles.text
                val introduction = viewBinding.edNovelIntroduction.text
                val requirement = viewBinding.edNovelRequirement.text
                val summary = "$name\n$roles\n$introduction\n$requirement"
                hideKeyboard()
                viewModel.submitContent(summary)
            }

            else -> {
            }
        }
    }

    /**
     * onActivityResult checks for this same request code, 100001.
     */
    override fun openFilePicker() {
        GeneralUtil.openFileManager(this, 100001, 0)
    }

    override fun onActivityResult(requestCode: Int, data: Intent?) {
        if (requestCode == 100001 && data != null && data.data != null) {
            // The name comes from FileUtil.getFilePath, or, when that gives null, from the real
            // path. The picked content is then copied through the content resolver into the cache
            // path built from that name.
            val fileName = FileUtil.getFilePath(this, data.data) ?: GeneralUtil.getFileName(FileUtil.getRealPath(this, data.data))
            val cacheFilePath = GeneralUtil.getTempleFileCacheDirPath(fileName)
            FileIOUtils.writeFileFromIS(cacheFilePath, contentResolver?.openInputStream(data.data!!))
            // The copy only counts when the path and the name are both non-empty and the cached
            // file exists.
            if (cacheFilePath.isNotEmptyText() && fileName.isNotEmptyText()) {
                if (File(cacheFilePath).exists()) {
                    run {
                        // Every cover is unchecked first, then the picked file takes slot 0 and is
                        // checked, so it is the only one selected. The adapter must already hold
                        // at least one item.
                        val iterator = coverAdapter.data.iterator()
                        while (iterator.hasNext()) {
                            iterator.next().setChecked(false)
                        }
                    }
                    // coverImageUrl holds the local path at this point, and uploadCover is sent
                    // the same path.
                    coverImageUrl = cacheFilePath
                    coverAdapter.data[0].setNovelCover(cacheFilePath)
                    coverAdapter.data[0].setChecked(true)
                    coverAdapter.notifyDataSetChanged()
                    viewModel.uploadCover(cacheFilePath)
                } else {
                    "格式暂不支持".showToast()
                }
            } else {
                "文件获取失败，请确保您给了文件权限".showToast()
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_novel_create

    override fun initView() {
        setTransparentBars()
        // Sets the title and registers this activity as the back click listener.
        setTitle("小说创作")
        setBackClickListener(this)
    }

    /**
     * Registers clicks, text watchers, live data observers and type writer listeners. The four
     * text watchers are indexed 0 to 3 in name, roles, introduction and requirement order. All
     * observers are registered before viewModel.loadTemplates runs.
     */
    override fun initData() {
        bindClickListeners(this,
            viewBinding.channelMaleRadio, viewBinding.channelFemaleRadio, viewBinding.channelOtherRadio,
            viewBinding.thirdPersonRadio, viewBinding.firstPersonRadio,
            viewBinding.ivMinusVolume, viewBinding.ivAddVolume,
            viewBinding.ivMinusChapter, viewBinding.ivAddChapter,
            viewBinding.ivMinusWords, viewBinding.ivAddWords,
            viewBinding.typeText, viewBinding.typeArrowIcon,
            viewBinding.settingText, viewBinding.settingArrowIcon,
            viewBinding.labelText, viewBinding.labelArrowIcon,
            viewBinding.tvNovelTypeDelete, viewBinding.tvNovelSettingDelete1, viewBinding.tvNovelSettingDelete2, viewBinding.tvNovelSettingDelete3,
            viewBinding.tvNovelLabelDelete1, viewBinding.tvNovelLabelDelete2, viewBinding.tvNovelLabelDelete3,
            viewBinding.aiWriteNameButton, viewBinding.aiWriteRolesButton, viewBinding.aiWriteIntroductionButton,
            viewBinding.deleteNameIcon, viewBinding.deleteRolesIcon, viewBinding.deleteIntroductionIcon,
            viewBinding.deleteRequirementIcon, viewBinding.btnCreate)
        viewBinding.scrollView.setOnTouchListener(EditTextTouchListener(this, 2))
        viewBinding.edNovelName.addTextChangedListener(NovelCounterWatcher(this, 0))
        viewBinding.edNovelRoles.addTextChangedListener(NovelCounterWatcher(this, 1))
        viewBinding.edNovelIntroduction.addTextChangedListener(NovelCounterWatcher(this, 2))
        viewBinding.edNovelRequirement.addTextChangedListener(NovelCounterWatcher(this, 3))
        viewModel.nameField.observeText(NovelCreateCallback(this, 2))
        coverAdapter.setOnItemClickListener(DispatchListener(this, 10))
        viewModel.errorSource.observe(this, FunctionObserver(NovelCreateCallback(this, 3), 0))
        viewModel.contentSource.observe(this, FunctionObserver(NovelCreateCallback(this, 4), 0))
        viewModel.progressSource.observe(this, FunctionObserver(NovelCreateCallback(this, 5), 0))
        viewModel.typeField.observeText(NovelCreateCallback(this, 0))
        viewModel.coverUrlField.observeText(NovelCreateCallback(this, 6))
        viewModel.saveSource.observe(this, FunctionObserver(NovelCreateCallback(this, 1), 0))
        hideKeyboard()
        viewModel.loadTemplates()
        // Only the three fields that AI help fills get a type writer listener; the requirement
        // field has none.
        viewBinding.edNovelName.setTypeWriterListener(NovelCreateListener(this, 0))
        viewBinding.edNovelRoles.setTypeWriterListener(NovelCreateListener(this, 0))
        viewBinding.edNovelIntroduction.setTypeWriterListener(NovelCreateListener(this, 0))
    }

    override fun bindViewModel(viewBinding: ActivityNovelCreateBinding, viewMode: WorkCreateActivityViewModel) {
    }

}
