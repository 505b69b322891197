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
import com.zenmevex.ainovelwexpert.ext.showToast
import config.AppConfig
import account.AppAccountManager
import java.io.File

/**
 * Screen for setting up a short story. It has AI-assisted core, name and roles fields, a cover
 * choice, and submit. With the "isShow" extra it only displays an existing work.
 */
class StoryCreateActivity : BaseViewModelActivity<WorkCreateActivityViewModel, ActivityStoryCreateBinding>() {
    private var isReadOnly = false
    private var hasUnsavedContent = false
    private var isGenerating = false

    private var isPending = false
    private var isResultReceived = false
    private var workBean: WorkListEntity.DataBean? = null
    private var isCreateClicked = false

    private var isPaused: Boolean = false
    private var isDestroyed: Boolean = false
    private var perspectiveType = 3

    private var endingIndex = 0
    private var perspective = "第三人称"

    private val coverAdapter = NovelCoverAdapter()
    private var imageUrl = ""
    private var questionLabel = ""
    private var questionId = ""
    private var generatedText: String = ""

    private var workType = ""

    private val textDialog by lazy { TextDialog(this) }
    private val workTypeDialog by lazy { WorkTypeDialog(this) }

    private var endingText = ""
    private var wordCount = 10000

    private val handler = ActivityMessageHandler(this)

    override fun getLayoutId() = R.layout.activity_story_create

    override fun initView() {
        setTransparentBars()
        setTitle("短篇故事")
    }

    override fun initData() {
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
            viewBinding.ivDeleteNovelIntroduction,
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
        viewBinding.edNovelName.addTextChangedListener(TextCountWatcher(1, this))
        viewBinding.edNovelRoles.addTextChangedListener(TextCountWatcher(2, this))
        viewBinding.edNovelRequirement.addTextChangedListener(TextCountWatcher(3, this))

        observeField(viewModel.isGestureEnabled) { isEnabled ->
            isGestureEnabled = isEnabled
        }

        coverAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as NovelCoverDataEntity
            // A slot with no cover, or one that is not a created cover, opens the album for SVIP
            // users and the VIP page for everyone else. Any other slot becomes the single checked
            // cover, and its id, as a string, is what gets submitted.
            if (item.getNovelCover().isEmpty() || !item.isCreateCover()) {
                if (App.isSVip) {
                    NovelCoverUtil.selectImageFromAlbum(this)
                } else {
                    openActivity(VipActivity::class.java)
                }
            } else {
                adapter.data.forEach { (it as NovelCoverDataEntity).setChecked(false) }
                item.setChecked(true)
                adapter.notifyDataSetChanged()
                imageUrl = item.getCoverId().toString()
            }
        }

        viewModel.bookCoverLiveData.observe(this) {
            // Results that arrive while the screen is paused or destroyed are dropped, not applied
            // later.
            if (this@StoryCreateActivity.isPaused || this@StoryCreateActivity.isDestroyed) {
                return@observe
            }
            NovelCoverUtil.onNovelCover(
                coverAdapter,
                it.getCreateTaskId() ?: "",
                it.getNovelCover()
            )
        }

        viewModel.createWorkLiveData.observe(this) {
            if (this@StoryCreateActivity.isPaused || this@StoryCreateActivity.isDestroyed) {
                return@observe
            }

            it?.let { cfg ->
                Log.d(
                    "RESULT_ARAE",
                    "创建 ${it.getQuestion_id()} " +
                            "正在等待 $questionId " +
                            "结果 ${it.getContent()} " +
                            "标签  ${questionLabel}"
                )
                // Streamed answer chunks arrive here one by one. On the end flag the field gets
                // everything gathered so far, and questionId is cleared. Chunks that arrive after
                // that, including the end chunk itself unless its id is empty, fall to the else
                // branch below and only hide the loading view.
                isPending = false
                if (it.isEnd() == 1) {
                    Log.d("RESULTS422_AREA", "end  ${isPending}")
                    hideLoading()
                    when (questionLabel) {
                        "故事核心" -> viewBinding.edNovelCore.setText(generatedText)
                        "故事名称" -> viewBinding.edNovelName.setText(generatedText)
                        "角色信息" -> viewBinding.edNovelRoles.setText(generatedText)
                    }
                    questionId = ""
                    generatedText = ""
                    isGenerating = false
                    isResultReceived = true
                }
                // Only chunks whose question id matches the request started last are appended. A
                // reply to an earlier or abandoned request never leaks into the current field.
                if (cfg.getQuestion_id() == questionId) {
                    var result = cfg.getContent() ?: ""
                    // Strips one leading line break per chunk, in three forms: the two characters
                    // backslash and n, then a real "\n", then "\r\n". For example, "\\nabc"
                    // becomes "abc". Only the first occurrence of each is removed, so breaks
                    // inside the text stay.
                    if (result.startsWith("\\n")) {
                        result = result.replaceFirst("\\n", "")
                    }
                    if (result.startsWith("\n")) {
                        result = result.replaceFirst("\n", "")
                    }
                    if (result.startsWith("\r\n")) {
                        result = result.replaceFirst("\r\n", "")
                    }
                    generatedText += result
                    Log.d("RESULT_ARAE", "返回结果$generatedText")
                    Log.d("RESULT_ARAE", "返回文本$result")
                    isPending = true
                    // The field is refreshed 500 ms after each chunk rather than at once. The
                    // callback reads isResultReceived at run time, so a refresh still queued when
                    // the end chunk lands does not overwrite the final text. It also skips empty
                    // chunks and does nothing while paused.
                    handler.postDelayed({
                        Log.d("RESULTS422_AREA", "time ${isPending}")
                        val hasReachedEnd = cfg.isEnd() == 1
                        if (!hasReachedEnd && !isResultReceived) {
                            if (!this@StoryCreateActivity.isPaused && result.isNotEmpty()) {
                                when (questionLabel) {
                                    "故事核心" -> {
                                        viewBinding.edNovelCore.setText(generatedText)
                                        hideLoading()
                                    }

                                    "故事名称" -> {
                                        viewBinding.edNovelName.setText(generatedText)
                                        hideLoading()
                                    }

                                    "角色信息" -> {
                                        viewBinding.edNovelRoles.setText(generatedText)
                                        hideLoading()
                                    }
                                }
                            }
                        }
                    }, 500)
                } else {
                    hideLoading()
                }
            }
        }

        viewModel.bookCoverFailLiveData.observe(this) {
            if (this@StoryCreateActivity.isPaused || this@StoryCreateActivity.isDestroyed) {
                return@observe
            }
            NovelCoverUtil.onNovelCoverFail(
                coverAdapter,
                it.getCreateTaskId() ?: ""
            )
        }

        observeField(viewModel.submitTaskJsonLiveData) {
            if (this@StoryCreateActivity.isPaused || this@StoryCreateActivity.isDestroyed) {
                return@observeField
            }
            // Runs only when the response carries a work id. getCreateTaskId() must not be null
            // here, or the !! throws before the cover is saved and the form cleared.
            it?.getWork_id()?.let { id ->
                it.setWorkType(if (App.isSVip) "VIP" else "NORMAL")
                it.setNovel_name(viewBinding.edNovelName.text.toString())
                it.setRoles(viewBinding.edNovelRoles.text.toString())
                it.setNovel_introduction(viewBinding.edNovelRequirement.text.toString())
                NovelCoverUtil.saveCover(
                    coverAdapter,
                    id,
                    it.getCreateTaskId()!!
                )
                clearValue()
                hideLoading()
            }
        }

        viewBinding.edNovelEnd6.setOnTouchListener(EditTextTouchListener(this))

        viewModel.submitTaskFailLiveData.observe(this) {
            if (this@StoryCreateActivity.isPaused || this@StoryCreateActivity.isDestroyed) {
                return@observe
            }
            hideLoading()
        }

        // The loading view stays until the gesture check started next returns through the observer
        // set up earlier in this method.
        showLoading()
        viewModel.checkIsAcceptEditGesture()

        viewBinding.edNovelCore.setTypeWriterListener(ChineseWriterListener(this))
        viewBinding.edNovelName.setTypeWriterListener(ChineseWriterListener(this))
        viewBinding.edNovelRoles.setTypeWriterListener(ChineseWriterListener(this))
    }

    override fun initListener() {
        // A read-only open must carry a "data" extra holding the work as JSON. With no extra,
        // "null" is parsed, workBean stays null and the !! below throws.
        isReadOnly = intent.getBooleanExtra("isShow", false)
        if (isReadOnly) {
            workBean = Gson().fromJson(intent.getStringExtra("data").toString(), object :
                TypeToken<WorkListEntity.DataBean>() {}.type)
            viewBinding.radioButtonThirdPerson.isEnabled = false
            viewBinding.radioButtonFirstPerson.isEnabled = false
            viewBinding.edNovelCore.isEnabled = false
            viewBinding.btnAiWriteCore.visibility = View.INVISIBLE
            viewBinding.ivDeleteNovelCore.visibility = View.INVISIBLE
            viewBinding.btnCreate.visibility = View.GONE

            // Any perspective text other than the two known values is shown as third person.
            val perspectiveText = workBean!!.getNovel_subject().getPerspective()
            perspectiveType =
                if (perspectiveText == "第三人称") {
                    3
                } else if (perspectiveText == "第一人称") {
                    1
                } else {
                    3
                }
            updatePerspectiveView()
            workType = workBean!!.getNovel_subject().getWork_type()
            viewBinding.tvNovelType.text = ""
            if (workType.isNotEmptyText()) {
                viewBinding.tvNovelTypeShowLayout.visibility = View.VISIBLE
                viewBinding.tvNovelTypeShow.text = workType
            } else {
                viewBinding.tvNovelTypeShowLayout.visibility = View.GONE
            }
            viewBinding.edNovelName.setText(workBean!!.getNovel_name())
            viewBinding.tvNovelNameLengthHint.text =
                "${workBean!!.getNovel_name().length}/15"
            viewBinding.edNovelRoles.setText(workBean!!.getNovel_subject().getWork_roles())
            viewBinding.tvNovelRolesLengthHint.text =
                "${workBean!!.getNovel_subject().getWork_roles().length}/2000"
            viewBinding.edNovelRequirement.setText(workBean!!.getNovel_subject().getWork_requirement())
            viewBinding.tvNovelIntroductionLengthHint.text =
                "${workBean!!.getNovel_subject().getWork_requirement().length}/500"
        } else {
            // Word count ranges from 1000 to 20000. The default of 10000 matches the initial
            // wordCount. Only the upper thumb value is kept.
            viewBinding.minmaxSlider.setMax(20000.0F)
            viewBinding.minmaxSlider.setMin(1000.0F)
            viewBinding.minmaxSlider.setProgress(10000.0F)
            viewBinding.minmaxSlider.setOnSeekChangeListener(object : SeekListener {
                override fun onSeek(min: Float, max: Float) {
                    wordCount = max.toInt()
                }

                override fun onSeekStart(view: RangeSeekBar?) {
                }

                override fun onSeekStop(view: RangeSeekBar?) {
                }
            })
        }

        viewBinding.recyclerViewNovelCover.setupRecycler(
            adapter = coverAdapter,
            layoutManager = LinearLayoutManager(this@StoryCreateActivity, LinearLayoutManager.HORIZONTAL, false)
        )
    }

    override fun bindViewModel(viewBinding: ActivityStoryCreateBinding, viewMode: WorkCreateActivityViewModel) {
    }

    private fun submitWork() {
        // novel_subject is itself serialized to a JSON string and stored as one value of the outer
        // map, so the request nests JSON inside a string field. An empty name is sent as the
        // placeholder "故事名称". work_end is empty when no ending was picked.
        val jsonObject = LinkedHashMap<String, String>()
        val novelSubject = LinkedHashMap<String, String>()
        val workCore = viewBinding.edNovelCore.text.toString()
        val workName = viewBinding.edNovelName.text.toString()
        val workRoles = viewBinding.edNovelRoles.text.toString()
        val workRequirement = viewBinding.edNovelRequirement.text.toString()
        showLoading()
        novelSubject["novel_type"] = "STORY"
        novelSubject["perspective"] = perspective
        novelSubject["workCore"] = workCore
        novelSubject["work_word"] = wordCount.toString()
        novelSubject["work_type"] = workType
        novelSubject["work_end"] = endingText
        if (workName.isNotEmptyText()) {
            jsonObject["novel_name"] = workName
        } else {
            jsonObject["novel_name"] = "故事名称"
        }
        novelSubject["work_roles"] = workRoles
        novelSubject["work_requirement"] = workRequirement
        jsonObject["novel_subject"] = GsonUtils.toJson(novelSubject)
        jsonObject["image_url"] = imageUrl
        viewModel.submitShortStoryTask(jsonObject)
    }

    override fun normalClick(v: View?) {
        when (v?.id) {
            R.id.radio_button_first_person -> {
                // Re-tapping the option already selected is ignored, so the view is not redrawn.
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

            // endingText is read only when this option becomes selected. Text typed into the field
            // afterwards is not picked up until another ending is chosen and this one is chosen
            // again.
            R.id.ed_novel_end6 -> {
                if (endingIndex != 6) {
                    endingIndex = 6
                    val text = viewBinding.edNovelEnd6.text.toString()
                    endingText = text
                    updateEndingStyle()
                }
            }

            R.id.tv_novel_type_delete -> {
                workType = ""
                viewBinding.tvNovelTypeShowLayout.visibility = View.GONE
            }

            R.id.tv_novel_type, R.id.novel_type_arrow -> {
                if (isGenerating) {
                    showToast("内容生成中，请稍后...")
                    return
                }
                workTypeDialog.show()
                workTypeDialog.showData(
                    type = 1,
                    title = "故事类型",
                    dataAry = WorkDataUtil.initNovelType(),
                    currentConstant = workType,
                )
                // The callback is set after the dialog is shown. The selected content replaces
                // workType.
                workTypeDialog.callback = object : DialogListener.OnTextListener {
                    override fun onUpdateText(isValid: Boolean, content: String, index: Int) {
                        workType = content
                    }

                    override fun onCancel() {
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, data: Intent?) {
        // Only results for request code 100001 that carry a content URI are handled. The file name
        // comes from the resolved path, falling back to the name of the real path. The content is
        // then copied into a cache file, and that cache path is used as the cover.
        if (requestCode == 100001 && data != null) {
            if (data.data == null) {
                return
            }
            val filename = FileUtil.getFilePath(this, data.data)
                ?: GeneralUtil.getFileName(FileUtil.getRealPath(this, data.data))
            val fileCacheDirPath = GeneralUtil.getTempleFileCacheDirPath(filename)
            FileIOUtils.writeFileFromIS(
                fileCacheDirPath,
                contentResolver?.openInputStream(data.data!!)
            )
            if (fileCacheDirPath.isNotEmptyText() && filename.isNotEmptyText()) {
                val imgFile = File(fileCacheDirPath)
                if (imgFile.exists()) {
                    // The picked image takes the first cover slot and becomes the selected cover
                    coverAdapter.data.forEach { it.setChecked(false) }
                    imageUrl = fileCacheDirPath
                    // Assumes the adapter already holds at least one slot. The picked image
                    // replaces slot 0.
                    coverAdapter.data[0].setNovelCover(fileCacheDirPath)
                    coverAdapter.data[0].setChecked(true)
                    coverAdapter.notifyDataSetChanged()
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
        // Drops every delayed refresh and message still queued on the handler, so none of them
        // touch views after the activity is gone.
        handler.removeCallbacksAndMessages(null)
        isDestroyed = true
    }

    override fun singeClick(v: View?) {
        when (v?.id) {
            R.id.btn_ai_write_core -> {
                // Core only needs a story type. Name and roles below also need a story core. Each
                // request gets a fresh UUID as questionId, and the buffer and end flag are reset,
                // so the observer starts clean.
                if (checkPrecondition(0)) return
                val map = LinkedHashMap<String, String>()
                showAiLoading()
                map["type"] = "AI_help_write"
                questionId = GeneralUtil.getRandomUUID()
                map["question_id"] = questionId
                map["question"] = AIQuestionUtil().aiWriteStoryCore(workType)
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

            R.id.iv_delete_novel_introduction -> {
                if (isGenerating) {
                    showToast("内容生成中，请稍后...")
                    return
                }
                viewBinding.edNovelRequirement.setText("")
            }

            R.id.btn_create -> {
                if (checkPrecondition(1)) return
                // Create works in two steps. The first tap sends the name, roles and requirement
                // for checking through submitContent. Later taps go straight to submitWork.
                if (!isCreateClicked) {
                    isCreateClicked = true

                    val name = viewBinding.edNovelName.text.toString()
                    val roles = viewBinding.edNovelRoles.text.toString()
                    val work = viewBinding.edNovelRequirement.text.toString()
                    // Fields are joined with line breaks. For example, name "A", roles "B" and an
                    // empty requirement give "A\nB\n".
                    val content = "$name\n$roles\n$work"

                    showLoading()
                    viewModel.submitContent(content)
                } else submitWork()
            }

            R.id.iv_back -> {
                checkHasContent()
                if (hasUnsavedContent && !isReadOnly) {
                    textDialog.showConfirm("退出将会丢失所有内容，确认退出吗？", object : DialogListener.OnConfirmListener {
                        override fun confirm() {
                            finish()
                        }

                        override fun cancel() {
                        }
                    })
                } else {
                    finish()
                }
            }
        }
    }

    // Returns true when the action has to stop: not logged in, VIP required, busy or input missing.
    private fun checkPrecondition(type: Int): Boolean {
        if (!App.isLoggedIn) {
            AppAccountManager.getInstance().navigateToLogin()
            return true
        }
        try {
            // Non-SVIP users are sent to the VIP page only when vipSwitch parses to 0. If the
            // value is not a number, the exception is swallowed and the action goes on.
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
        // While this flag is set, every observer above ignores incoming results and the delayed
        // chunk refresh skips its update.
        isPaused = true
    }

    /**
     * Only the four text fields and the story type count as unsaved content. A chosen ending,
     * perspective, word count or cover does not trigger the exit prompt.
     */
    private fun checkHasContent() {
        hasUnsavedContent =
            viewBinding.edNovelCore.text.toString().isNotEmptyText()
                    || viewBinding.edNovelName.text.toString().isNotEmptyText()
                    || viewBinding.edNovelRoles.text.toString().isNotEmptyText()
                    || viewBinding.edNovelRequirement.text.toString().isNotEmptyText()
                    || workType.isNotEmptyText()
    }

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
                // Puts the cursor at the end of the custom ending. text must not be null here.
                viewBinding.edNovelEnd6.setSelection(viewBinding.edNovelEnd6.text!!.length)
                viewBinding.ivNovelEnd6.visibility = View.VISIBLE
            }
        }
    }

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
        if (hasUnsavedContent && !isReadOnly) {
            textDialog.showConfirm("退出将会丢失所有内容，确认退出吗？", object : DialogListener.OnConfirmListener {
                override fun confirm() {
                    super@StoryCreateActivity.onBackPressed()
                }

                override fun cancel() {
                }
            })
        } else {
            super.onBackPressed()
        }
    }

    private class ChineseWriterListener(private val activity: StoryCreateActivity) : OnTypeWriterListener {

        // Keeps the field that is being typed out in view
        override fun next(text: String) {
            when (activity.questionLabel) {
                "故事核心" -> activity.scrollToView(activity.viewBinding.edNovelCore)
                "故事名称" -> activity.scrollToView(activity.viewBinding.edNovelName)
                "角色信息" -> activity.scrollToView(activity.viewBinding.edNovelRoles)
            }
        }

        override fun finish(finishReason: FinishReason) {
            super.finish(finishReason)
            Log.d("RESULTS422_AREA", "finish $finishReason")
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

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Counters only show length against the limit: 15 for name, 2000 for roles, 500 for
            // requirement. They do not cut input.
            when (type) {
                1 -> {
                    activity.viewBinding.tvNovelNameLengthHint
                        .text = "${s?.length ?: 0}/15"
                }

                2 -> {
                    activity.viewBinding.tvNovelRolesLengthHint
                        .text = "${s?.length ?: 0}/2000"
                }

                3 -> {
                    activity.viewBinding.tvNovelIntroductionLengthHint
                        .text = "${s?.length ?: 0}/500"
                }
            }
        }

    }

    private fun scrollToView(view: TypeEditView) {
        val scrollViewLocation = IntArray(2)
        view.getLocationInWindow(scrollViewLocation)
        // Target is the field's window Y minus the scroll view's top padding. For example, a field
        // at y=900 with 20 px padding scrolls to 880.
        val scrollToY = scrollViewLocation[1] - viewBinding.scrollView.paddingTop
        viewBinding.scrollView.smoothScrollTo(0, scrollToY)
    }

    /**
     * Runs on the main looper so it can touch views. What 0 shows msg.obj as the toast text, so
     * obj must be a String. What 1 is a timeout and is ignored once a result has arrived or the
     * activity is destroyed.
     */
    private class ActivityMessageHandler(
        private val activity: StoryCreateActivity,
    ) : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                0 -> {
                    activity.hideLoading()
                    val reason = msg.obj as String
                    activity.showToast(reason)
                    activity.isGenerating = false
                }

                1 -> {
                    if (!activity.isDestroyed && !activity.isResultReceived) {
                        activity.isPending = false
                        activity.hideLoading()
                        activity.showToast("生成内容超时,请稍后再试！")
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
                activity.viewBinding.edNovelEnd6.parent.requestDisallowInterceptTouchEvent(false)
            } else {
                activity.viewBinding.edNovelEnd6.parent.requestDisallowInterceptTouchEvent(true)
            }
            return false
        }

    }

}
