/*
 * Drives a short-story creation screen: the user picks perspective, story type, ending, word count
 * and cover, types or AI-generates the core, name and roles, and submits them as one request to
 * the view model. initData wires clicks, text watchers, type-writer listeners and view-model
 * observers, then starts the cover list load; initListener either fills a read-only form from a
 * passed work or sets up the word-count seek bar. AI requests share questionId, questionLabel,
 * generatedText, isGenerating and isResultReceived with the result callbacks, and isGenerating
 * blocks other edits while a reply is pending. Creating takes two steps: the first tap sends the
 * text for checking, and later taps call submitWork.
 */
package com.zenmevex.ainovelwexpert.activity

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.MotionEvent
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zenmevex.ainovelwexpert.R
import com.zenmevex.ainovelwexpert.adapter.NovelCoverAdapter
import com.zenmevex.ainovelwexpert.base.App
import com.zenmevex.ainovelwexpert.base.BaseViewModel
import com.zenmevex.ainovelwexpert.base.BaseViewModelActivity
import com.zenmevex.ainovelwexpert.databinding.ActivityStoryCreateBinding
import com.zenmevex.ainovelwexpert.dialog.TextDialog
import com.zenmevex.ainovelwexpert.dialog.WorkTypeDialog
import com.zenmevex.ainovelwexpert.entity.NovelCoverDataEntity
import com.zenmevex.ainovelwexpert.entity.WorkListEntity
import com.zenmevex.ainovelwexpert.utils.AIQuestionUtil
import com.zenmevex.ainovelwexpert.utils.FileUtil
import com.zenmevex.ainovelwexpert.utils.GeneralUtil
import com.zenmevex.ainovelwexpert.utils.WorkDataUtil
import com.zenmevex.ainovelwexpert.viewModel.WorkCreateActivityViewModel
import com.zenmevex.ainovelwexpert.widget.TypeEditView
import com.zenmevex.ainovelwexpert.ext.isNotEmptyText
import com.zenmevex.ainovelwexpert.ext.observeField
import com.zenmevex.ainovelwexpert.ext.setOnClickListeners
import com.zenmevex.ainovelwexpert.ext.setupRecycler
import com.zenmevex.ainovelwexpert.ext.showAiLoading
import com.zenmevex.ainovelwexpert.ext.observeText
import androidx.lifecycle.Lifecycle
import app.dispatch.DispatchListener
import app.ui.listeners.TextInputListener
import com.blankj.utilcode.util.KeyboardUtils
import com.zenmevex.ainovelwexpert.ext.showToast
import config.AppConfig
import account.AppAccountManager
import java.io.File

/**
 * Holds all form state as plain fields so that the helper listeners and callbacks, which get this
 * activity passed in, can read and change it through the public properties and aliases below.
 */
class StoryCreateActivity : BaseViewModelActivity<WorkCreateActivityViewModel, ActivityStoryCreateBinding>() {
    /**
     * Set from the "isShow" intent extra in initListener; when true the form shows a saved work,
     * the create button is gone and leaving never asks for confirmation.
     */
    var isReadOnly = false
    /**
     * Recomputed by checkHasContent right before each exit attempt, so it is only meaningful just
     * after that call.
     */
    private var hasUnsavedContent = false
    /**
     * True from the moment an AI help request is sent until an error or timeout clears it; while
     * set, clearing fields, changing type and further AI or create actions are refused with a
     * toast.
     */
    var isGenerating = false

    private var isPending = false
    private var isResultReceived = false
    /**
     * Filled only in read-only mode, parsed from the "data" extra; the read-only setup
     * dereferences it with !!, so it must not be null there.
     */
    var workBean: WorkListEntity.DataBean? = null
    /**
     * Set on the first create tap and never cleared here, so every later tap goes straight to
     * submitWork.
     */
    private var isCreateClicked = false

    private var isPaused: Boolean = false
    private var isPageDestroyed: Boolean = false
    /**
     * Numeric twin of perspective: 1 for first person, 3 for third person; updatePerspectiveView
     * draws the radio state from this value, not from the string.
     */
    private var perspectiveType = 3

    /**
     * 0 means no ending chosen yet (nothing highlighted), 1 to 5 are the preset ending texts and 6
     * is the free-text ending field.
     */
    private var endingIndex = 0
    /**
     * The label sent as-is in novel_subject; changed together with perspectiveType in normalClick.
     */
    var perspective = "第三人称"

    val coverAdapter = NovelCoverAdapter()
    /**
     * Empty until a cover is picked; after a local image is chosen it holds the cache path, and
     * the upload observer swaps in the uploaded address if slot 0 is still checked.
     */
    var coverImageUrl = ""
    private var questionLabel = ""
    /**
     * Given a fresh random UUID for every AI help request, so each request carries its own id.
     */
    var questionId = ""
    /**
     * Cleared before each AI request; the callbacks that receive streamed text reach it through
     * the responseText alias.
     */
    private var generatedText: String = ""

    var workType = ""

    private val textDialog by lazy { TextDialog(this) }
    private val workTypeDialog by lazy { WorkTypeDialog(this) }

    private var endingText = ""
    /**
     * Default matches the seek bar's starting progress of 10000 set in initListener.
     */
    var wordCount = 10000

    /**
     * Its queued callbacks and messages are dropped in onDestroy.
     */
    val handler = HandlerHolder(this, 5)

    // The names the original callbacks (StoryCreateResultCallback, StoryCreateListener,
    // HandlerHolder kind 5) use for the state above.
    var isRequested = false
    /**
     * Each alias below reads and writes the same backing property through Kotlin property
     * delegation, so a change through either name is seen by both.
     */
    var isWaiting by this::isRequested
    var isFinished by this::isResultReceived
    var isLoading by this::isGenerating
    var responseText by this::generatedText
    /**
     * currentField and counterType are two names for questionLabel, which holds the label of the
     * field the current AI request fills.
     */
    val currentField get() = questionLabel
    val counterType get() = questionLabel
    val workEnd get() = endingText
    /**
     * True only while the lifecycle is at least RESUMED.
     */
    val isForeground get() = lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
    /**
     * Turns false once onDestroy has run.
     */
    val shouldShowError get() = !isPageDestroyed
    fun focusView(view: TypeEditView) = scrollToView(view)
    // ... and the names EditTextTouchListener uses for the ending choice.
    var selectedItem by this::endingIndex
    var selectedText by this::endingText
    fun updateItemView() = updateEndingStyle()

    override fun getLayoutId() = R.layout.activity_story_create

    override fun initView() {
        setTransparentBars()
        setTitle("短篇故事")
        setBackClickListener(this)
    }

    override fun initData() {
        // Every listed view routes its taps to this activity's click handlers, normalClick or
        // singeClick depending on the base class.
        setOnClickListeners(
            this,
            viewBinding.radioButtonThirdPerson,
            viewBinding.radioButtonFirstPerson,
            viewBinding.tvNovelEnd1,
            viewBinding.tvNovelEnd2,
            viewBinding.tvNovelEnd3,
            viewBinding.tvNovelEnd4,
            viewBinding.tvNovelEnd5,
            viewBinding.edNovelEnd6,
            viewBinding.tvNovelType,
            viewBinding.novelTypeArrow,
            viewBinding.tvNovelTypeDelete,
            viewBinding.btnAiWriteCore,
            viewBinding.btnAiWriteName,
            viewBinding.btnAiWriteRoles,
            viewBinding.ivDeleteNovelCore,
            viewBinding.ivDeleteNovelRequirement,
            viewBinding.ivDeleteNovelRoles,
            viewBinding.ivDeleteNovelName,
            viewBinding.btnCreate,
        )
        initRootSoftKeyBoard(viewBinding.edNovelEnd6)
        GeneralUtil.initPageSoftKeyBoard(
            this,
            viewBinding.scrollView,
            viewBinding.edNovelEnd6
        )
        // The three counted fields each get their own watcher kind, 0 to 2, in name, roles,
        // requirement order.
        viewBinding.edNovelName.addTextChangedListener(TextWatcherAdapter(this, 0))
        viewBinding.edNovelRoles.addTextChangedListener(TextWatcherAdapter(this, 1))
        viewBinding.edNovelRequirement.addTextChangedListener(TextWatcherAdapter(this, 2))

        viewModel.nameField.observeText(StoryCreateResultCallback(this, 0))

        coverAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as NovelCoverDataEntity
            // The picture slot (0) opens the album for SVIP users and the VIP page for everyone
            // else. Any other slot becomes the single checked cover, and its address is what gets
            // submitted.
            if (position == 0) {
                // Only SVIP users reach the picker path; others are sent to VipActivity instead.
                if (App.isSVip) {
                    DispatchListener(this, 14).onItemClick(adapter, view, position)
                } else {
                    openActivity(VipActivity::class.java)
                }
            } else {
                // Clearing every item before checking the tapped one keeps exactly one cover
                // checked.
                adapter.data.forEach { (it as NovelCoverDataEntity).setChecked(false) }
                item.setChecked(true)
                adapter.notifyDataSetChanged()
                coverImageUrl = item.novelCover.toString()
            }
        }

        // 上传后的自定义封面地址
        viewModel.coverUrlField.observeText { url ->
            url?.let {
                // Slot 0 must already exist in the adapter when an upload address arrives, as the
                // index is used without a bounds check.
                coverAdapter.data[0].setNovelCover(it)
                // The uploaded address replaces coverImageUrl only while slot 0 is still the
                // checked cover, so a preset chosen during the upload is kept.
                if (coverAdapter.data[0].isChecked) coverImageUrl = it
                coverAdapter.notifyDataSetChanged()
            }
        }

        // AI 帮写：开始/结束标记与错误、轮询到的部分文本、最终结果
        viewModel.errorLive.observe(this, LiveDataObserver(StoryCreateResultCallback(this, 1), 0))
        viewModel.contentLive.observe(this, LiveDataObserver(StoryCreateResultCallback(this, 2), 0))
        viewModel.progressLive.observe(this, LiveDataObserver(StoryCreateResultCallback(this, 3), 0))

        // 创建故事返回的故事 id
        viewModel.countField.observeText(StoryCreateResultCallback(this, 4))

        // Touches on the custom ending field go through EditTextTouchListener so it can scroll
        // inside the page.
        viewBinding.edNovelEnd6.setOnTouchListener(EditTextTouchListener(this))

        // 敏感词检测结果
        viewModel.saveLive.observe(this, LiveDataObserver(StoryCreateResultCallback(this, 5), 0))

        // The loading view stays until the cover list started next returns through the observer
        // set up earlier in this method.
        showLoading()
        viewModel.loadTemplates()

        // The core, name and roles fields all get the same listener kind 0.
        viewBinding.edNovelCore.setTypeWriterListener(StoryCreateListener(this, 0))
        viewBinding.edNovelName.setTypeWriterListener(StoryCreateListener(this, 0))
        viewBinding.edNovelRoles.setTypeWriterListener(StoryCreateListener(this, 0))
    }

    override fun initListener() {
        // Read-only mode needs both the "isShow" flag and a JSON "data" extra describing the work.
        isReadOnly = intent.getBooleanExtra("isShow", false)
        if (isReadOnly) {
            // The "data" string is parsed with an anonymous TypeToken so Gson builds a
            // WorkListEntity.DataBean.
            workBean = Gson().fromJson(intent.getStringExtra("data").toString(), object :
                TypeToken<WorkListEntity.DataBean>() {}.type)
            viewBinding.radioButtonThirdPerson.isEnabled = false
            viewBinding.radioButtonFirstPerson.isEnabled = false
            viewBinding.edNovelCore.isEnabled = false
            viewBinding.edNovelCore.setText(workBean!!.novel_subject.workCore)
            viewBinding.btnAiWriteCore.visibility = View.INVISIBLE
            viewBinding.ivDeleteNovelCore.visibility = View.INVISIBLE
            viewBinding.btnCreate.visibility = View.GONE

            val perspectiveText = workBean!!.novel_subject.perspective
            // Any perspective text other than the two known labels falls back to third person; for
            // example a saved value of "第一人称" gives 1, anything else gives 3.
            perspectiveType =
                if (perspectiveText == "第三人称") {
                    3
                } else if (perspectiveText == "第一人称") {
                    1
                } else {
                    3
                }
            updatePerspectiveView()
            workType = workBean!!.novel_subject.work_type
            // The picker text is cleared and the saved type is shown in the separate tag layout
            // instead, or the tag is hidden when no type was saved.
            viewBinding.tvNovelType.text = ""
            if (workType.isNotEmptyText()) {
                viewBinding.tvNovelTypeShowLayout.visibility = View.VISIBLE
                viewBinding.tvNovelTypeShow.text = workType
            } else {
                viewBinding.tvNovelTypeShowLayout.visibility = View.GONE
            }
            viewBinding.edNovelName.setText(workBean!!.novel_name)
            // Counters use the same limits as the editable form, e.g. a saved name of 4 characters
            // shows "4/15".
            viewBinding.tvNovelNameNum.text =
                "${workBean!!.novel_name.length}/15"
            viewBinding.edNovelRoles.setText(workBean!!.novel_subject.work_roles)
            viewBinding.tvNovelRolesNum.text =
                "${workBean!!.novel_subject.work_roles.length}/2000"
            viewBinding.edNovelRequirement.setText(workBean!!.novel_subject.work_requirement)
            viewBinding.tvNovelRequirementNum.text =
                "${workBean!!.novel_subject.work_requirement.length}/500"
        } else {
            // Word count ranges from 1000 to 20000. The default of 10000 matches the initial
            // wordCount.
            viewBinding.seekBarWords.setMax(20000.0F)
            viewBinding.seekBarWords.setMin(1000.0F)
            viewBinding.seekBarWords.setProgress(10000.0F)
            viewBinding.seekBarWords.setOnSeekChangeListener(StoryCreateListener(this, 1))
        }

        // Runs in both modes, so the horizontal cover list is set up whether or not the form is
        // read-only.
        viewBinding.recyclerViewNovelCover.setupRecycler(
            adapter = coverAdapter,
            layoutManager = LinearLayoutManager(this@StoryCreateActivity, LinearLayoutManager.HORIZONTAL, false)
        )
    }

    override fun bindViewModel(viewBinding: ActivityStoryCreateBinding, viewMode: WorkCreateActivityViewModel) {
    }

    /**
     * Builds a two-level request: the story settings go into novelSubject, which is serialized to
     * a JSON string and stored as one value of the outer map along with the name and cover
     * address.
     */
    fun submitWork() {
        val jsonObject = LinkedHashMap<String, String>()
        val novelSubject = LinkedHashMap<String, String>()
        val workCore = viewBinding.edNovelCore.text.toString()
        val workName = viewBinding.edNovelName.text.toString()
        val workRoles = viewBinding.edNovelRoles.text.toString()
        val workRequirement = viewBinding.edNovelRequirement.text.toString()
        // The loading view is shown before the map is built; its dismissal is left to whatever
        // handles the view model's response.
        showLoading()
        novelSubject["novel_type"] = "STORY"
        novelSubject["perspective"] = perspective
        novelSubject["workCore"] = workCore
        // Sent as a decimal string, e.g. the default gives "10000".
        novelSubject["work_word"] = wordCount.toString()
        novelSubject["work_type"] = workType
        // The custom ending is read as it stands now, not as it was when first chosen.
        if (endingIndex == 6) endingText = viewBinding.edNovelEnd6.text.toString()
        novelSubject["work_end"] = endingText
        // An empty name is replaced by the field label text, so the request always carries a
        // novel_name.
        if (workName.isNotEmptyText()) {
            jsonObject["novel_name"] = workName
        } else {
            jsonObject["novel_name"] = "故事名称"
        }
        novelSubject["work_roles"] = workRoles
        novelSubject["work_requirement"] = workRequirement
        // After this, novel_subject is a JSON string such as
        // {"novel_type":"STORY","perspective":...} rather than a nested object.
        jsonObject["novel_subject"] = GsonUtils.toJson(novelSubject)
        jsonObject["image_url"] = coverImageUrl
        viewModel.submitShortStoryTask(jsonObject)
    }

    override fun normalClick(v: View?) {
        when (v?.id) {
            R.id.radio_button_first_person -> {
                // Re-tapping the already chosen perspective does nothing, so the view is only
                // redrawn on a real change.
                if (perspectiveType != 1) {
                    perspectiveType = 1
                    perspective = "第一人称"
                    updatePerspectiveView()
                }
            }

            R.id.radio_button_third_person -> {
                if (perspectiveType != 3) {
                    perspectiveType = 3
                    perspective = "第三人称"
                    updatePerspectiveView()
                }
            }

            R.id.tv_novel_end1 -> {
                // Each preset ending copies its visible text into endingText at selection time;
                // re-tapping the current choice is ignored.
                if (endingIndex != 1) {
                    endingIndex = 1
                    val text = viewBinding.tvNovelEnd1.text.toString()
                    endingText = text
                    updateEndingStyle()
                }
            }

            R.id.tv_novel_end2 -> {
                if (endingIndex != 2) {
                    endingIndex = 2
                    val text = viewBinding.tvNovelEnd2.text.toString()
                    endingText = text
                    updateEndingStyle()
                }
            }

            R.id.tv_novel_end3 -> {
                if (endingIndex != 3) {
                    endingIndex = 3
                    val text = viewBinding.tvNovelEnd3.text.toString()
                    endingText = text
                    updateEndingStyle()
                }
            }

            R.id.tv_novel_end4 -> {
                if (endingIndex != 4) {
                    endingIndex = 4
                    val text = viewBinding.tvNovelEnd4.text.toString()
                    endingText = text
                    updateEndingStyle()
                }
            }

            R.id.tv_novel_end5 -> {
                if (endingIndex != 5) {
                    endingIndex = 5
                    val text = viewBinding.tvNovelEnd5.text.toString()
                    endingText = text
                    updateEndingStyle()
                }
            }

            // endingText is read when this option becomes selected, and again by submitWork, so
            // text typed into the field afterwards is sent too.
            R.id.ed_novel_end6 -> {
                if (endingIndex != 6) {
                    endingIndex = 6
                    val text = viewBinding.edNovelEnd6.text.toString()
                    endingText = text
                    updateEndingStyle()
                }
            }

            R.id.tv_novel_type_delete -> {
                // Clears the type and hides its tag; the picker text is not touched here.
                workType = ""
                viewBinding.tvNovelTypeShowLayout.visibility = View.GONE
            }

            R.id.tv_novel_type, R.id.novel_type_arrow -> {
                // The type is fed into every AI question, so it cannot change while a reply is
                // pending.
                if (isGenerating) {
                    showToast("内容生成中，请稍后...")
                    return
                }
                workTypeDialog.show()
                // The current workType is passed as data along with the type list from
                // WorkDataUtil.
                workTypeDialog.showData(
                    position = 1,
                    title = "故事类型",
                    workList = WorkDataUtil.initNovelType(),
                    data = workType,
                )
                workTypeDialog.callback = StoryCreateListener(this, 2)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, data: Intent?) {
        // 100001 is the same request code openFilePicker starts the picker with; other results are
        // ignored.
        if (requestCode == 100001 && data != null) {
            if (data.data == null) {
                return
            }
            // Falls back to the name of the resolved real path when FileUtil cannot give a file
            // path.
            val filename = FileUtil.getFilePath(this, data.data)
                ?: GeneralUtil.getFileName(FileUtil.getRealPath(this, data.data))
            val fileCacheDirPath = GeneralUtil.getTempleFileCacheDirPath(filename)
            // The picked content is copied into the app's temp cache first, so the cover and
            // upload work on a local file.
            FileIOUtils.writeFileFromIS(
                fileCacheDirPath,
                contentResolver?.openInputStream(data.data!!)
            )
            // Both the cache path and the file name must be non-empty, and the copied file must
            // exist, before the cover is used.
            if (fileCacheDirPath.isNotEmptyText() && filename.isNotEmptyText()) {
                val imgFile = File(fileCacheDirPath)
                if (imgFile.exists()) {
                    // The picked image takes the first cover slot and becomes the selected cover
                    coverAdapter.data.forEach { it.setChecked(false) }
                    // Until the upload address comes back, the local cache path is what
                    // coverImageUrl holds.
                    coverImageUrl = fileCacheDirPath
                    coverAdapter.data[0].setNovelCover(fileCacheDirPath)
                    coverAdapter.data[0].setChecked(true)
                    coverAdapter.notifyDataSetChanged()
                    // 上传封面，上传后的地址替换本地路径
                    viewModel.uploadCover(fileCacheDirPath)
                } else {
                    showToast("格式暂不支持")
                }
            } else {
                showToast("文件获取失败，请确保您给了文件权限")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passing null drops every pending message and callback on the handler.
        handler.removeCallbacksAndMessages(null)
        // Set after super.onDestroy, which turns shouldShowError false.
        isPageDestroyed = true
    }

    override fun openFilePicker() {
        // The request code here must match the one checked in onActivityResult.
        GeneralUtil.openFileManager(this, 100001, 0)
    }

    override fun singeClick(v: View?) {
        when (v?.id) {
            R.id.btn_ai_write_core -> {
                // Writing the core needs only a story type (check kind 0); name, roles and create
                // also need a core (kind 1).
                if (checkPrecondition(0)) return
                val map = LinkedHashMap<String, String>()
                // Each AI branch shows the loader, sends a new question_id, records which field it
                // fills, marks generation as running and clears the previous result before calling
                // createWork.
                showAiLoading()
                map["type"] = "AI_help_write"
                questionId = GeneralUtil.getRandomUUID()
                map["question_id"] = questionId
                // The question text is built from the chosen type; the name and roles questions
                // also include the core, and roles the name as well.
                map["question"] = AIQuestionUtil().aiWriteStoryCore(workType)
                // This label is later matched by ChineseWriterListener to pick the field to scroll
                // to.
                questionLabel = "故事核心"
                isGenerating = true
                isResultReceived = false
                generatedText = ""
                viewModel.createWork(map)
            }

            R.id.btn_ai_write_name -> {
                if (checkPrecondition(1)) return
                val map = LinkedHashMap<String, String>()
                showAiLoading()
                map["type"] = "AI_help_write"
                questionId = GeneralUtil.getRandomUUID()
                map["question_id"] = questionId
                map["question"] = AIQuestionUtil()
                    .aiWriteStoryName(workType, viewBinding.edNovelCore.text.toString())
                questionLabel = "故事名称"
                isGenerating = true
                isResultReceived = false
                generatedText = ""
                viewModel.createWork(map)
            }

            R.id.btn_ai_write_roles -> {
                if (checkPrecondition(1)) return
                val map = LinkedHashMap<String, String>()
                showAiLoading()
                map["type"] = "AI_help_write"
                questionId = GeneralUtil.getRandomUUID()
                map["question_id"] = questionId
                map["question"] = AIQuestionUtil().aiWriteStoryRole(
                    workType,
                    viewBinding.edNovelCore.text.toString(),
                    viewBinding.edNovelName.text.toString()
                )
                questionLabel = "角色信息"
                isGenerating = true
                isResultReceived = false
                generatedText = ""
                viewModel.createWork(map)
            }

            R.id.iv_delete_novel_core -> {
                // Clearing any field is refused while a reply is pending.
                if (isGenerating) {
                    showToast("内容生成中，请稍后...")
                    return
                }
                viewBinding.edNovelCore.setText("")
            }

            R.id.iv_delete_novel_name -> {
                if (isGenerating) {
                    showToast("内容生成中，请稍后...")
                    return
                }
                viewBinding.edNovelName.setText("")
            }

            R.id.iv_delete_novel_roles -> {
                if (isGenerating) {
                    showToast("内容生成中，请稍后...")
                    return
                }
                viewBinding.edNovelRoles.setText("")
            }

            R.id.iv_delete_novel_requirement -> {
                if (isGenerating) {
                    showToast("内容生成中，请稍后...")
                    return
                }
                viewBinding.edNovelRequirement.setText("")
            }

            R.id.btn_create -> {
                // Creating requires login, VIP rules, no pending generation, a type and a core.
                if (checkPrecondition(1)) return
                if (!isCreateClicked) {
                    isCreateClicked = true

                    val name = viewBinding.edNovelName.text.toString()
                    val roles = viewBinding.edNovelRoles.text.toString()
                    val work = viewBinding.edNovelRequirement.text.toString()
                    // The text to check is the name, roles and requirement joined by newlines,
                    // e.g. name "A", roles "B" and empty requirement give "A\nB\n".
                    val content = "$name\n$roles\n$work"

                    showLoading()
                    viewModel.submitContent(content)
                } else submitWork()
            }

            R.id.iv_back -> {
                // Only the four text fields and the type count as content; perspective, ending,
                // word count and cover do not.
                checkHasContent()
                if (hasUnsavedContent && !isReadOnly) {
                    textDialog.showConfirm("退出将会丢失所有内容，确认退出吗？", StoryCreateListener(this, 3))
                } else {
                    finish()
                }
            }
        }
    }

    // Returns true when the action has to stop: not logged in, VIP required, busy or input missing.
    private fun checkPrecondition(type: Int): Boolean {
        // Checks run in a fixed order: login, VIP, pending generation, then the fields for the
        // given type, and the first failure ends the check.
        if (!App.isLoggedIn) {
            AppAccountManager.getInstance().navigateToLogin()
            return true
        }
        try {
            // A non-SVIP user is sent to the VIP page when the switch parses to 0, e.g. "0" blocks
            // and "1" continues; a switch that is not an integer is printed and the remaining
            // checks still run.
            if (!App.isSVip && Integer.parseInt(AppConfig.vipSwitch) == 0) {
                openActivity(VipActivity::class.java)
                return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (isGenerating) {
            showToast("内容生成中，请稍后...")
            return true
        }
        // Type values other than 0 and 1 skip the field checks and pass.
        when (type) {
            0 -> {
                if (!workType.isNotEmptyText()) {
                    showToast("请选择故事类型")
                    return true
                }
            }

            1 -> {
                if (!workType.isNotEmptyText()) {
                    showToast("请选择故事类型")
                    return true
                }
                if (!viewBinding.edNovelCore.text.toString().isNotEmptyText()) {
                    showToast("请输入故事核心")
                    return true
                }
            }
        }
        return false
    }

    override fun onPause() {
        super.onPause()
        isPaused = true
    }

    private fun checkHasContent() {
        // Any one non-empty field or a chosen type is enough to ask for confirmation before
        // leaving.
        hasUnsavedContent =
            viewBinding.edNovelCore.text.toString().isNotEmptyText()
                    || viewBinding.edNovelName.text.toString().isNotEmptyText()
                    || viewBinding.edNovelRoles.text.toString().isNotEmptyText()
                    || viewBinding.edNovelRequirement.text.toString().isNotEmptyText()
                    || workType.isNotEmptyText()
    }

    /**
     * Resets all six ending views to the plain style and hides their marks, then highlights the
     * one at endingIndex; with index 0 nothing ends up highlighted.
     */
    private fun updateEndingStyle() {
        viewBinding.tvNovelEnd1.setBackgroundResource(R.drawable.corner_eight_solid_fff_stroke_cecece)
        viewBinding.tvNovelEnd2.setBackgroundResource(R.drawable.corner_eight_solid_fff_stroke_cecece)
        viewBinding.tvNovelEnd3.setBackgroundResource(R.drawable.corner_eight_solid_fff_stroke_cecece)
        viewBinding.tvNovelEnd4.setBackgroundResource(R.drawable.corner_eight_solid_fff_stroke_cecece)
        viewBinding.tvNovelEnd5.setBackgroundResource(R.drawable.corner_eight_solid_fff_stroke_cecece)
        viewBinding.edNovelEnd6.setBackgroundResource(R.drawable.corner_eight_solid_fff_stroke_cecece)
        viewBinding.ivNovelEnd1.visibility = View.GONE
        viewBinding.ivNovelEnd2.visibility = View.GONE
        viewBinding.ivNovelEnd3.visibility = View.GONE
        viewBinding.ivNovelEnd4.visibility = View.GONE
        viewBinding.ivNovelEnd5.visibility = View.GONE
        viewBinding.ivNovelEnd6.visibility = View.GONE
        when (endingIndex) {
            1 -> {
                viewBinding.tvNovelEnd1.setBackgroundResource(R.drawable.corner_eight_solid_f2faf5_stroke_59c07a)
                viewBinding.ivNovelEnd1.visibility = View.VISIBLE
            }

            2 -> {
                viewBinding.tvNovelEnd2.setBackgroundResource(R.drawable.corner_eight_solid_f2faf5_stroke_59c07a)
                viewBinding.ivNovelEnd2.visibility = View.VISIBLE
            }

            3 -> {
                viewBinding.tvNovelEnd3.setBackgroundResource(R.drawable.corner_eight_solid_f2faf5_stroke_59c07a)
                viewBinding.ivNovelEnd3.visibility = View.VISIBLE
            }

            4 -> {
                viewBinding.tvNovelEnd4.setBackgroundResource(R.drawable.corner_eight_solid_f2faf5_stroke_59c07a)
                viewBinding.ivNovelEnd4.visibility = View.VISIBLE
            }

            5 -> {
                viewBinding.tvNovelEnd5.setBackgroundResource(R.drawable.corner_eight_solid_f2faf5_stroke_59c07a)
                viewBinding.ivNovelEnd5.visibility = View.VISIBLE
            }

            6 -> {
                viewBinding.edNovelEnd6.setBackgroundResource(R.drawable.corner_eight_solid_f2faf5_stroke_59c07a)
                // Moves the cursor to the end of the custom ending text; the text is assumed
                // non-null here.
                viewBinding.edNovelEnd6.setSelection(viewBinding.edNovelEnd6.text!!.length)
                viewBinding.ivNovelEnd6.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Same reset-then-set pattern as the endings: values other than 1 or 3 leave both options
     * unchecked.
     */
    private fun updatePerspectiveView() {
        viewBinding.radioButtonFirstPerson.isChecked = false
        viewBinding.radioButtonThirdPerson.isChecked = false
        viewBinding.ivFirstPerson.visibility = View.GONE
        viewBinding.ivThirdPerson.visibility = View.GONE
        when (perspectiveType) {
            1 -> {
                viewBinding.radioButtonFirstPerson.isChecked = true
                viewBinding.ivFirstPerson.visibility = View.VISIBLE
            }

            3 -> {
                viewBinding.radioButtonThirdPerson.isChecked = true
                viewBinding.ivThirdPerson.visibility = View.VISIBLE
            }
        }
    }

    override fun onBackPressed() {
        checkHasContent()
        // Matches the back-button branch in singeClick but confirms with listener kind 4 instead
        // of 3; read-only screens close straight away.
        if (hasUnsavedContent && !isReadOnly) {
            textDialog.showConfirm("退出将会丢失所有内容，确认退出吗？", StoryCreateListener(this, 4))
        } else {
            super.onBackPressed()
        }
    }

    private class ChineseWriterListener(private val activity: StoryCreateActivity) : TextInputListener {

        // Keeps the field that is being typed out in view
        override fun onTextUpdate(text: String) {
            // Chooses the field to scroll to from the label set by the last AI request; other
            // labels leave the page where it is.
            when (activity.questionLabel) {
                "故事核心" -> activity.scrollToView(activity.viewBinding.edNovelCore)
                "故事名称" -> activity.scrollToView(activity.viewBinding.edNovelName)
                "角色信息" -> activity.scrollToView(activity.viewBinding.edNovelRoles)
            }
        }

        override fun onTypingCancel(text: String) {
            super.onTypingCancel(text)
            // Logs the text that was on screen when typing stopped.
            Log.d("RESULTS422_AREA", "finish $text")
        }

    }

    private class TextCountWatcher(
        val type: Int,
        val activity: StoryCreateActivity,
    ) : TextWatcher {

        override fun afterTextChanged(s: Editable?) {
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        /**
         * Kinds 1 to 3 update the name, roles and requirement counters with limits 15, 2000 and
         * 500; a null sequence counts as 0, and other kinds change nothing.
         */
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            when (type) {
                1 -> {
                    activity.viewBinding.tvNovelNameNum
                        .text = "${s?.length ?: 0}/15"
                }

                2 -> {
                    activity.viewBinding.tvNovelRolesNum
                        .text = "${s?.length ?: 0}/2000"
                }

                3 -> {
                    activity.viewBinding.tvNovelRequirementNum
                        .text = "${s?.length ?: 0}/500"
                }
            }
        }

    }

    /**
     * getLocationInWindow fills a two-element array with x then y; only y is used.
     */
    private fun scrollToView(view: TypeEditView) {
        val scrollViewLocation = IntArray(2)
        view.getLocationInWindow(scrollViewLocation)
        // Target is the field's window Y plus the current scroll offset, minus the scroll view's
        // top padding. For example, a field at y=900 with 20 px padding and no scroll yet scrolls
        // to 880.
        val scrollToY = scrollViewLocation[1] + viewBinding.scrollView.scrollY -
            viewBinding.scrollView.paddingTop
        viewBinding.scrollView.smoothScrollTo(0, scrollToY)
    }

    /** Runs when a field's AI text has finished typing out (StoryCreateListener). */
    fun refreshCounters() = KeyboardUtils.hideSoftInput(this)

    private class ActivityMessageHandler(
        private val activity: StoryCreateActivity,
    ) : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            // Message 0 carries an error text in obj and ends generation; message 1 is a timeout
            // that acts only if the page is alive and no result has come in.
            when (msg.what) {
                0 -> {
                    activity.hideLoading()
                    val reason = msg.obj as String
                    showToast(reason)
                    activity.isGenerating = false
                }

                1 -> {
                    // A result that arrived before the timeout fires keeps the timeout from hiding
                    // the loader or showing its toast.
                    if (!activity.isDestroyed && !activity.isResultReceived) {
                        activity.isPending = false
                        activity.hideLoading()
                        showToast("生成内容超时,请稍后再试！")
                        activity.isGenerating = false
                    }
                }
            }
        }
    }

    private class EditTextTouchListener(
        private val activity: StoryCreateActivity,
    ) : View.OnTouchListener {

        override fun onTouch(v: View, event: MotionEvent): Boolean {
            // Lets the multi-line ending field scroll inside the page's scroll view
            if (event.action and MotionEvent.ACTION_MASK == MotionEvent.ACTION_UP) {
                // On release the parent may intercept touches again; during any other action it is
                // asked not to, so the field keeps the drag.
                activity.viewBinding.edNovelEnd6.parent.requestDisallowInterceptTouchEvent(false)
            } else {
                activity.viewBinding.edNovelEnd6.parent.requestDisallowInterceptTouchEvent(true)
            }
            // Returning false lets the EditText still handle the touch itself, e.g. cursor
            // placement and taps.
            return false
        }

    }

}
