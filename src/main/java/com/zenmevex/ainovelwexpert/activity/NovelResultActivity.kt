/*
 * Shows the result text for many AI writing tools, with the layout and behaviour picked by the
 * "jumpSource" extra. initListener copies the launch extras into fields, then either sends a
 * prompt through the view model (sendNovelContent, sendNovelContent2 or sendCommonContent) or just
 * shows text passed in by the caller. Results come back through four LiveData streams registered
 * in initData and handed to NovelResultCallback, which reads and writes this activity's public
 * state flags. singeClick handles the buttons: regenerate resends the stored questionPrompt; save,
 * export and copy require VIP and an idle state; the main button's current label decides the next
 * step.
 */
package com.zenmevex.ainovelwexpert.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import androidx.core.view.isVisible
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.TimeUtils
import com.zenmevex.ainovelwexpert.R
import com.zenmevex.ainovelwexpert.base.App
import com.zenmevex.ainovelwexpert.base.BaseViewModelActivity
import com.zenmevex.ainovelwexpert.databinding.ActivityNovelResultBinding
import com.zenmevex.ainovelwexpert.dialog.TextDialog
import com.zenmevex.ainovelwexpert.dialog.VIPUpDialog
import com.zenmevex.ainovelwexpert.ext.bindTitleBar
import com.zenmevex.ainovelwexpert.ext.isNotBlankText
import com.zenmevex.ainovelwexpert.ext.show
import com.zenmevex.ainovelwexpert.ext.showToast
import com.zenmevex.ainovelwexpert.ext.startPageWithBundle
import com.zenmevex.ainovelwexpert.utils.AIQuestionUtil
import com.zenmevex.ainovelwexpert.utils.GeneralUtil
import com.zenmevex.ainovelwexpert.utils.LogUtil
import com.zenmevex.ainovelwexpert.viewModel.NovelResultActivityViewModel
import config.AppConfig
import java.lang.ref.WeakReference

/**
 * 一篇小说的结果
 */
class NovelResultActivity : BaseViewModelActivity<NovelResultActivityViewModel, ActivityNovelResultBinding>() {

    /**
     * Inflated by the base class; every view used below comes from this layout through
     * viewBinding.
     */
    override fun getLayoutId(): Int
        = R.layout.activity_novel_result

    /**
     * The prompt text of the most recent request. Regenerate resends this value unchanged, so it
     * must be set whenever a request is built.
     */
    private var questionPrompt: String = ""

    /**
     * The text of the current answer. In STORY_SHOW_OUTLINE it holds the outline instead, and
     * "开始生成故事正文" uses it as prompt input before clearing it.
     */
    var responseContent: String = ""

    /**
     * A snapshot of story text that regenerating "续写下一段" puts back on screen before the last
     * paragraph is requested again.
     */
    var savedContent: String = ""

    /**
     * Identifies a request to the server. A new request gets a fresh UUID, while regenerate reuses
     * this value so the answer replaces the earlier one under the same id.
     */
    var questionId: String = ""

    /**
     * Starts true, so back presses ask for confirmation and save, copy and regenerate are refused
     * until a source that only displays text clears it, or until the callbacks clear it.
     */
    var isGenerating: Boolean = true

    /**
     * Reset to false each time regenerate or a write-next request starts; it is also public to the
     * callbacks.
     */
    var isWriting: Boolean = false

    /**
     * Public flag for the callbacks. It is cleared here only when the last story paragraph is
     * regenerated.
     */
    var isRetrying: Boolean = false

    /**
     * Set only by STORY_CREATE_OUTLINE. When "开始生成故事正文" is tapped, it decides whether the bottom
     * bar shows and whether the button is relabelled.
     */
    var isOutlineReady: Boolean = false

    /**
     * MessageHandler sets this to true on CONTINUE_TYPING. Regenerating a story paragraph sets it
     * to false before resending.
     */
    var isTyping: Boolean = true

    /**
     * The launch mode. Every when in this class switches on it, so a new value needs a branch in
     * initListener, regenerate, save and export.
     */
    private var jumpSource: String = ""

    /**
     * The sub-type key. It is read from the "type" extra for NOVEL_OPTIMIZE_ACTIVITY and
     * FILE_LIBRARY_FRAGMENT, and used as the request type and to pick titles and file-name
     * prefixes.
     */
    private var type: String = ""

    private var title: String = ""

    private var content: String = ""

    private var outlineContent: String = ""

    /**
     * Outline text that story continuation prompts are built from. It starts as outlineContent and
     * is passed to the all-chapter outline page by btn_outline.
     */
    var continueContent: String = ""

    private var novelType: String = ""

    private var channelType: String = ""

    private var workType: String = ""

    private var workSetting: String = ""

    private var workLabel: String = ""

    private var perspective: String = ""

    private var workRoles: String = ""

    /**
     * The "1" default never survives: initListener overwrites it with the extra, or with the text
     * "null" when the extra is missing.
     */
    private var currentVolume: String = "1"

    private var currentChapter: String = "1"

    /**
     * Sent as novel_id, or as story_id for story outlines. It is 0 when the extra is missing.
     */
    private var novelId: Int = 0

    private var chapterId: Int = 0

    private var lastChapterContent: String = ""

    /**
     * A character count from the caller, shown as-is in tvCount rather than counted from the
     * displayed text.
     */
    private var textNum: Int = 0

    private var chapterNum: String = "1"

    /**
     * Gates the main button. When it is false, a tap only shows "请按顺序生成".
     */
    private var enableWrite: Boolean = false

    private var duration: String = ""

    private var workName: String = ""

    private var workWords: String = ""

    private var workCore: String = ""

    private var workEnd: String = ""

    private var workRequirement: String = ""

    /**
     * The number of paragraphs already written, from the launch extra. currentParagraph is derived
     * from it.
     */
    private var paragraph: Int = 0

    /**
     * The 1-based index of the paragraph to write next, fed into aiWriteStoryContent2. With
     * paragraph = 2 it becomes 3.
     */
    var currentParagraph: Int = 1

    /**
     * Controls whether btnOutline is shown for story sources.
     */
    private var showOutline: Boolean = false

    /**
     * Public, and sent as paragraph_id only when a story paragraph is regenerated.
     */
    var paragraphId: Int = 0

    /**
     * Created lazily, so sources that never ask to confirm exit do not build the dialog.
     */
    private val exitDialog by lazy {
        TextDialog(this)
    }

    /**
     * lateinit, assigned in initView; any access before initView runs throws.
     */
    lateinit var vipUpDialog: VIPUpDialog

    /**
     * Created with this activity and 2. onDestroy clears its pending callbacks and messages.
     */
    val handler = HandlerHolder(this, 2)

    /**
     * Set in onPause and not reset in this class; it is public so other code can read it.
     */
    var isPaused = false

    /**
     * Set after the handler is cleared in onDestroy.
     */
    private var isDestroyed = false

    /**
     * Prepares the bars, registers this activity as the back-click listener and builds the VIP
     * upgrade dialog.
     */
    override fun initView() {
        setTransparentBars()
        setBackClickListener(this)
        vipUpDialog = VIPUpDialog(this)
    }

    /**
     * Reads every extra and sets up the screen for jumpSource. getStringExtra(...).toString()
     * turns a missing extra into the four-letter text "null", not an empty string, and missing int
     * or boolean extras fall back to 0 or false.
     */
    override fun initListener() {
        jumpSource = intent.getStringExtra("jumpSource").toString()
        title = intent.getStringExtra("title").toString()
        content = intent.getStringExtra("content").toString()
        outlineContent = intent.getStringExtra("outlineContent").toString()
        novelType = intent.getStringExtra("novelType").toString()
        channelType = intent.getStringExtra("channelType").toString()
        workType = intent.getStringExtra("workType").toString()
        workSetting = intent.getStringExtra("workSetting").toString()
        workLabel = intent.getStringExtra("workLabel").toString()
        perspective = intent.getStringExtra("perspective").toString()
        workRoles = intent.getStringExtra("workRoles").toString()
        currentVolume = intent.getStringExtra("currentVolume").toString()
        currentChapter = intent.getStringExtra("currentChapter").toString()
        novelId = intent.getIntExtra("novelId", 0)
        chapterId = intent.getIntExtra("chapterId", 0)
        lastChapterContent = intent.getStringExtra("lastChapterContent").toString()
        textNum = intent.getIntExtra("textNum", 0)
        chapterNum = intent.getStringExtra("chapterNum").toString()
        intent.getStringExtra("lastVolumeContent")
        enableWrite = intent.getBooleanExtra("enableWrite", false)
        intent.getStringExtra("episode")
        duration = intent.getStringExtra("duration").toString()
        intent.getStringExtra("totalVolumeNum")
        intent.getStringExtra("totalChapterNum")
        workName = intent.getStringExtra("workName").toString()
        intent.getStringExtra("mainStoryLine")
        intent.getStringExtra("worldview")
        intent.getStringExtra("cheat")
        intent.getStringExtra("introduction")
        workWords = intent.getStringExtra("workWords").toString()
        intent.getStringExtra("requirement")
        workCore = intent.getStringExtra("workCore").toString()
        workEnd = intent.getStringExtra("workEnd").toString()
        workRequirement = intent.getStringExtra("workRequirement").toString()
        paragraph = intent.getIntExtra("paragraph", 0)
        showOutline = intent.getBooleanExtra("showOutline", false)
        // Seeds the continuation source with the outline so "续写下一段" works even when no outline was
        // generated on this screen.
        continueContent = outlineContent
        // Example: an extra paragraph of 0 (or a missing one) gives currentParagraph 1, and 3
        // gives 4, which hides the write-next button in STORY_CREATE_CONTINUE.
        currentParagraph = paragraph + 1
        // Debug dump of the parsed extras. Note that the "outlineContent" label prints
        // continueContent, which at this point equals outlineContent.
        LogUtil.d(
            "测试一下：AI对话结果页面接收的参数："
                    + "\njumpSource->" + jumpSource
                    + "\ntitleString->" + title
                    + "\ncontent->" + content
                    + "\noutlineContent->" + continueContent
                    + "\nparagraph->" + paragraph
                    + "\nworkWords->" + workWords
                    + "\ncurrentParagraph->" + currentParagraph
                    + "\nshowOutline->" + showOutline
                    + "\nnovelType->" + novelType
                    + "\nchannelType->" + channelType
                    + "\nperspective->" + perspective
                    + "\ncurrentVolume->" + currentVolume
                    + "\ncurrentChapter->" + currentChapter
                    + "\nnovelId->" + novelId
                    + "\nchapterId->" + chapterId
                    + "\nlastChapterContent->" + lastChapterContent
                    + "\ntextNum->" + textNum
                    + "\nchapterNum->" + chapterNum
                    + "\nenableWrite->" + enableWrite
                    + "\nduration->" + duration
                    + "\nworkType->" + workType
                    + "\nworkSetting->" + workSetting
                    + "\nworkLabel->" + workLabel
                    + "\nworkRoles->" + workRoles
                    + "\n"
        )
        // Sources that generate show the loading indicator, keep isGenerating true, take a new
        // questionId, store questionPrompt and send the map. Sources that only display set
        // isGenerating false and fill tvResult from extras. A jumpSource with no branch configures
        // nothing and leaves isGenerating true.
        when (jumpSource) {
            "NOVEL_CREATE_FIRST" -> {
                // AppConfig.skipConfirm is set to true before the chapter request goes out; the
                // same assignment is made for scripts and before the outline and body buttons open
                // another page.
                AppConfig.skipConfirm = true
                resetState()
                setTitle("AI生成正文")
                viewBinding.tvTitle.isVisible = true
                viewBinding.groupTopLayout.isVisible = true
                viewBinding.bottomTabView.setTopVisibility(true)
                viewBinding.btnStartContinueWriteNext.isVisible = false
                viewBinding.tvTitle.text = title
                // Chapter request map: type "novel", the new question_id, novel_id, chapter_id,
                // and a question built locally by AIQuestionUtil from the work settings, the
                // outline, the chapter and workWords.
                val map = mutableMapOf<String, Any>()
                map.put("type", "novel")
                questionId = GeneralUtil.getRandomUUID()
                map.put("question_id", questionId)
                map.put("novel_id", novelId)
                map.put("chapter_id", chapterId)
                val question = AIQuestionUtil().writeNovelContent(
                    channelType, perspective, workType, workSetting, workLabel, workRoles,
                    outlineContent, currentChapter, workWords
                )
                map.put("question", question)
                // Stored so that regenerate can resend the exact same text without rebuilding it
                // from the extras.
                questionPrompt = map["question"].toString()
                viewModel.sendNovelContent(map)
            }

            "SCRIPT_CHAPTER_OUTLINE" -> {
                // Shows a script chapter outline. The button labelled "开始生成正文" opens a new
                // instance with SCRIPT_CREATE_FIRST.
                isGenerating = false
                setTitle("AI生成正文")
                viewBinding.tvTitle.isVisible = true
                viewBinding.groupTopLayout.isVisible = false
                viewBinding.bottomTabView.setTopVisibility(false)
                viewBinding.btnStartContinueWriteNext.isVisible = true
                viewBinding.btnStartContinueWriteNext.text = "开始生成正文"
                viewBinding.tvTitle.text = title
                viewBinding.tvResult.setText(content)
            }

            "NOVEL_CHAPTER_OUTLINE" -> {
                // Same display as the script branch, but the "开始生成正文" button later opens a new
                // instance with NOVEL_CREATE_FIRST.
                isGenerating = false
                setTitle("AI生成正文")
                viewBinding.tvTitle.isVisible = true
                viewBinding.groupTopLayout.isVisible = false
                viewBinding.bottomTabView.setTopVisibility(false)
                viewBinding.btnStartContinueWriteNext.isVisible = true
                viewBinding.btnStartContinueWriteNext.text = "开始生成正文"
                viewBinding.tvTitle.text = title
                viewBinding.tvResult.setText(content)
            }

            // 故事大纲
            "STORY_CREATE_OUTLINE" -> {
                // Requests a story outline with type "story_outline", sending the id as story_id.
                // enableWrite and isOutlineReady are set up front so the "开始生成故事正文" button is
                // ready once the outline arrives.
                resetState()
                setTitle("故事大纲")
                viewBinding.tvTitle.isVisible = false
                viewBinding.groupTopLayout.isVisible = true
                viewBinding.bottomTabView.setTopVisibility(true)
                viewBinding.btnStartContinueWriteNext.isVisible = true
                enableWrite = true
                isOutlineReady = true
                viewBinding.btnStartContinueWriteNext.text = "开始生成故事正文"
                val map = mutableMapOf<String, Any>()
                map.put("type", "story_outline")
                questionId = GeneralUtil.getRandomUUID()
                map.put("question_id", questionId)
                map.put("story_id", novelId)
                // The prompt is built from the story settings: type, core, name, roles,
                // requirement, ending and word count.
                val question = AIQuestionUtil().aiWriteStoryOutline(
                    workType, workCore, workName, workRoles, workRequirement, workEnd, workWords
                )
                map.put("question", question)
                questionPrompt = map["question"].toString()
                viewModel.sendNovelContent(map)
            }

            "STORY_SHOW_OUTLINE" -> {
                // Shows an outline that already exists. The button then feeds responseContent (the
                // outline) into the first story paragraph prompt.
                isGenerating = false
                setTitle("故事大纲")
                viewBinding.tvTitle.isVisible = false
                viewBinding.groupTopLayout.isVisible = true
                viewBinding.bottomTabView.setTopVisibility(false)
                viewBinding.tvResult.setText(outlineContent)
                // Counts characters of the outline itself, so an outline of 1200 characters shows
                // "1200字".
                viewBinding.tvCount.text = "${outlineContent.length}字"
                viewBinding.btnStartContinueWriteNext.isVisible = true
                enableWrite = true
                // 记录大纲内容作为正文的内容
                responseContent = outlineContent
                viewBinding.btnStartContinueWriteNext.text = "开始生成故事正文"
            }

            "STORY_CREATE_CONTINUE" -> {
                // Resumes a story already in progress. The text passed in becomes both the
                // on-screen body and the savedContent snapshot.
                isGenerating = false
                setTitle("AI生成正文")
                viewBinding.tvTitle.isVisible = false
                viewBinding.groupTopLayout.isVisible = true
                viewBinding.bottomTabView.setTopVisibility(false)
                enableWrite = true
                // 最多续写到第三段
                if (isNotBlankText(continueContent)) {
                    // Example: paragraph = 3 gives currentParagraph = 4 > 3, so the button is
                    // hidden. paragraph = 2 gives 3 and keeps "续写下一段". If continueContent is
                    // blank, the button's visibility is left as the layout sets it.
                    if (currentParagraph > 3) {
                        viewBinding.btnStartContinueWriteNext.isVisible = false
                    } else {
                        viewBinding.btnStartContinueWriteNext.isVisible = true
                        viewBinding.btnStartContinueWriteNext.text = "续写下一段"
                    }
                }
                viewBinding.tvResult.setText(content)
                savedContent = content
                // 记录当前的正文记录
                responseContent = savedContent
                viewBinding.btnOutline.isVisible = showOutline
                viewBinding.tvCount.text = "${textNum}字"
            }

            "STORY_CREATE_FIRST" -> {
                // Writes a story directly from its settings, with no outline, using
                // aiWriteStoryContent.
                resetState()
                setTitle("AI生成正文")
                viewBinding.tvTitle.isVisible = false
                viewBinding.groupTopLayout.isVisible = false
                viewBinding.bottomTabView.setTopVisibility(true)
                viewBinding.btnStartContinueWriteNext.isVisible = false
                val map = mutableMapOf<String, Any>()
                map.put("type", "story")
                questionId = GeneralUtil.getRandomUUID()
                map.put("question_id", questionId)
                map.put("novel_id", novelId)
                val question = AIQuestionUtil().aiWriteStoryContent(
                    perspective, workType, workCore, workName, workRoles, workRequirement, workEnd,
                    workWords
                )
                map.put("question", question)
                questionPrompt = map["question"].toString()
                viewModel.sendNovelContent(map)
            }

            "STORY_CREATE_FIRST2" -> {
                // Writes a story paragraph from the outline. Unlike STORY_CREATE_FIRST, it passes
                // outlineContent and currentParagraph to aiWriteStoryContent2, shows the top group
                // and enables writing.
                resetState()
                setTitle("AI生成正文")
                viewBinding.tvTitle.isVisible = false
                viewBinding.groupTopLayout.isVisible = true
                viewBinding.bottomTabView.setTopVisibility(true)
                viewBinding.btnStartContinueWriteNext.isVisible = false
                viewBinding.btnOutline.isVisible = showOutline
                enableWrite = true
                val map = mutableMapOf<String, Any>()
                map.put("type", "story")
                questionId = GeneralUtil.getRandomUUID()
                map.put("question_id", questionId)
                map.put("novel_id", novelId)
                val question = AIQuestionUtil().aiWriteStoryContent2(
                    perspective, outlineContent, workRoles, currentParagraph
                )
                map.put("question", question)
                questionPrompt = map["question"].toString()
                viewModel.sendNovelContent(map)
            }

            "NOVEL_OPTIMIZE_ACTIVITY" -> {
                // Sends the "type" extra itself as the request type. kuoxie, suoxie, gaixie and
                // xuxie each get a title; any other value keeps the existing title. The prompt
                // comes ready-made in the "question" extra.
                resetState()
                type = intent.getStringExtra("type").toString()
                when (type) {
                    "kuoxie" -> {
                        setTitle("小说扩写")
                    }

                    "suoxie" -> {
                        setTitle("小说缩写")
                    }

                    "gaixie" -> {
                        setTitle("小说改写")
                    }

                    "xuxie" -> {
                        setTitle("小说续写")
                    }
                }
                viewBinding.tvTitle.isVisible = false
                viewBinding.groupTopLayout.isVisible = false
                viewBinding.bottomTabView.setTopVisibility(true)
                viewBinding.btnStartContinueWriteNext.isVisible = false
                val map = mutableMapOf<String, Any>()
                map.put("type", type)
                questionId = GeneralUtil.getRandomUUID()
                map.put("question_id", questionId)
                questionPrompt = intent.getStringExtra("question").toString()
                map.put("question", questionPrompt)
                viewModel.sendCommonContent(map)
            }

            "NOVEL_SHOW_CONTENT" -> {
                // Displays a saved novel chapter with the caller's title and character count;
                // nothing is requested.
                isGenerating = false
                setTitle("正文内容")
                viewBinding.tvTitle.isVisible = true
                viewBinding.groupTopLayout.isVisible = true
                viewBinding.bottomTabView.setTopVisibility(false)
                viewBinding.btnStartContinueWriteNext.isVisible = false
                viewBinding.tvTitle.text = title
                viewBinding.tvResult.setText(content)
                viewBinding.tvCount.text = "${textNum}字"
            }

            "CHARACTER_SETTING_ACTIVITY" -> {//人物设定
                // Like the other single-prompt tools below, it sends the caller's "question" extra
                // verbatim through sendCommonContent, here with type "character_setting".
                resetState()
                setTitle("人物设定")
                viewBinding.tvTitle.isVisible = false
                viewBinding.groupTopLayout.isVisible = false
                viewBinding.bottomTabView.setTopVisibility(true)
                viewBinding.btnStartContinueWriteNext.isVisible = false
                val map = mutableMapOf<String, Any>()
                map.put("type", "character_setting")
                questionId = GeneralUtil.getRandomUUID()
                map.put("question_id", questionId)
                questionPrompt = intent.getStringExtra("question").toString()
                map.put("question", questionPrompt)
                viewModel.sendCommonContent(map)
            }

            "NOVEL_ALL_CHAPTER_OUTLINE" -> {
                // Target of btn_outline. It shows whatever continueContent the caller passed as
                // "content", read-only.
                isGenerating = false
                setTitle("大纲内容")
                viewBinding.tvTitle.isVisible = false
                viewBinding.groupTopLayout.isVisible = false
                viewBinding.bottomTabView.setTopVisibility(false)
                viewBinding.btnStartContinueWriteNext.isVisible = false
                viewBinding.tvResult.setText(content)
            }

            "STORY_SHOW_CONTENT" -> {
                // Displays a saved story. savedContent and responseContent are both filled so
                // later steps see the body as the current text.
                isGenerating = false
                setTitle("正文内容")
                viewBinding.tvTitle.isVisible = false
                viewBinding.groupTopLayout.isVisible = true
                viewBinding.bottomTabView.setTopVisibility(false)
                viewBinding.btnStartContinueWriteNext.isVisible = false
                viewBinding.tvResult.setText(content)
                savedContent = content
                // 记录当前的正文记录
                responseContent = savedContent
                viewBinding.btnOutline.isVisible = showOutline
                viewBinding.tvCount.text = "${textNum}字"
            }

            "SCRIPT_CREATE_FIRST" -> {
                // Script variant of NOVEL_CREATE_FIRST. It uses type "short_play" and a prompt
                // that includes duration instead of perspective, label and word count.
                AppConfig.skipConfirm = true
                resetState()
                setTitle("AI生成正文")
                viewBinding.tvTitle.isVisible = true
                viewBinding.groupTopLayout.isVisible = true
                viewBinding.bottomTabView.setTopVisibility(true)
                viewBinding.btnStartContinueWriteNext.isVisible = false
                viewBinding.tvTitle.text = title
                val map = mutableMapOf<String, Any>()
                map.put("type", "short_play")
                questionId = GeneralUtil.getRandomUUID()
                map.put("question_id", questionId)
                // 传递小说id
                map.put("novel_id", novelId)
                // 传递小说所选的章节id
                map.put("chapter_id", chapterId)
                val question = AIQuestionUtil().writeScriptContent(
                    channelType, workType, workSetting, workRoles, outlineContent, currentChapter,
                    duration
                )
                map.put("question", question)
                questionPrompt = map["question"].toString()
                viewModel.sendNovelContent(map)
            }

            // 分卷内容
            "NOVEL_VOLUME_OUTLINE" -> {
                // Shows one volume's content. Its button, "开始生成大纲", opens OutlineResultActivity
                // with this volume as input.
                isGenerating = false
                setTitle("分卷内容")
                viewBinding.tvTitle.isVisible = true
                viewBinding.groupTopLayout.isVisible = false
                viewBinding.bottomTabView.setTopVisibility(false)
                viewBinding.btnStartContinueWriteNext.isVisible = true
                viewBinding.btnStartContinueWriteNext.text = "开始生成大纲"
                viewBinding.tvTitle.text = title
                viewBinding.tvResult.setText(content)
            }

            // 小说简介
            "NOVEL_INTRODUCTION_ACTIVITY" -> {
                // Single-prompt tool with type "novel_introduction". The title and bottom bar are
                // set before the request so the loading state shows the right page.
                resetState()
                setTitle("小说简介")
                viewBinding.tvTitle.isVisible = false
                viewBinding.groupTopLayout.isVisible = false
                viewBinding.bottomTabView.setTopVisibility(true)
                viewBinding.btnStartContinueWriteNext.isVisible = false
                val map = mutableMapOf<String, Any>()
                map.put("type", "novel_introduction")
                questionId = GeneralUtil.getRandomUUID()
                map.put("question_id", questionId)
                questionPrompt = intent.getStringExtra("question").toString()
                map.put("question", questionPrompt)
                viewModel.sendCommonContent(map)
            }

            // 小说大纲
            "NOVEL_OUTLINE_ACTIVITY" -> {
                // Single-prompt tool with type "novel_outline". It is separate from the chapter
                // outline sources above and does not enable the main button.
                resetState()
                setTitle("小说大纲")
                viewBinding.tvTitle.isVisible = false
                viewBinding.groupTopLayout.isVisible = false
                viewBinding.bottomTabView.setTopVisibility(true)
                viewBinding.btnStartContinueWriteNext.isVisible = false
                val map = mutableMapOf<String, Any>()
                map.put("type", "novel_outline")
                questionId = GeneralUtil.getRandomUUID()
                map.put("question_id", questionId)
                questionPrompt = intent.getStringExtra("question").toString()
                map.put("question", questionPrompt)
                viewModel.sendCommonContent(map)
            }

            // 角色取名
            "CHARACTER_NAME_ACTIVITY" -> {
                // Single-prompt tool with type "character_name".
                resetState()
                setTitle("角色取名")
                viewBinding.tvTitle.isVisible = false
                viewBinding.groupTopLayout.isVisible = false
                viewBinding.bottomTabView.setTopVisibility(true)
                viewBinding.btnStartContinueWriteNext.isVisible = false
                val map = mutableMapOf<String, Any>()
                map.put("type", "character_name")
                questionId = GeneralUtil.getRandomUUID()
                map.put("question_id", questionId)
                questionPrompt = intent.getStringExtra("question").toString()
                map.put("question", questionPrompt)
                viewModel.sendCommonContent(map)
            }

            // 开书灵感
            "NOVEL_INSPIRATION_ACTIVITY" -> {
                // Single-prompt tool with type "novel_inspiration".
                resetState()
                setTitle("开书灵感")
                viewBinding.tvTitle.isVisible = false
                viewBinding.groupTopLayout.isVisible = false
                viewBinding.bottomTabView.setTopVisibility(true)
                viewBinding.btnStartContinueWriteNext.isVisible = false
                val map = mutableMapOf<String, Any>()
                map.put("type", "novel_inspiration")
                questionId = GeneralUtil.getRandomUUID()
                map.put("question_id", questionId)
                questionPrompt = intent.getStringExtra("question").toString()
                map.put("question", questionPrompt)
                viewModel.sendCommonContent(map)
            }

            // 小说名称
            "NOVEL_NAME_ACTIVITY" -> {
                // Single-prompt tool with type "novel_name".
                resetState()
                setTitle("小说书名")
                viewBinding.tvTitle.isVisible = false
                viewBinding.groupTopLayout.isVisible = false
                viewBinding.bottomTabView.setTopVisibility(true)
                viewBinding.btnStartContinueWriteNext.isVisible = false
                val map = mutableMapOf<String, Any>()
                map.put("type", "novel_name")
                questionId = GeneralUtil.getRandomUUID()
                map.put("question_id", questionId)
                questionPrompt = intent.getStringExtra("question").toString()
                map.put("question", questionPrompt)
                viewModel.sendCommonContent(map)
            }

            "SCRIPT_SHOW_CONTENT" -> {
                // Displays a saved script body with its title and character count.
                isGenerating = false
                setTitle("正文内容")
                viewBinding.tvTitle.isVisible = true
                viewBinding.groupTopLayout.isVisible = true
                viewBinding.bottomTabView.setTopVisibility(false)
                viewBinding.btnStartContinueWriteNext.isVisible = false
                viewBinding.tvTitle.text = title
                viewBinding.tvResult.setText(content)
                viewBinding.tvCount.text = "${textNum}字"
            }

            // 剧情设定
            "PLOT_SETTING_ACTIVITY" -> {
                // Single-prompt tool with type "plot_setting".
                resetState()
                setTitle("剧情设定")
                viewBinding.tvTitle.isVisible = false
                viewBinding.groupTopLayout.isVisible = false
                viewBinding.bottomTabView.setTopVisibility(true)
                viewBinding.btnStartContinueWriteNext.isVisible = false
                val map = mutableMapOf<String, Any>()
                map.put("type", "plot_setting")
                questionId = GeneralUtil.getRandomUUID()
                map.put("question_id", questionId)
                questionPrompt = intent.getStringExtra("question").toString()
                map.put("question", questionPrompt)
                viewModel.sendCommonContent(map)
            }

            // 世界观
            "WORLD_VIEW_ACTIVITY" -> {
                // Single-prompt tool with type "world_view".
                resetState()
                setTitle("世界观")
                viewBinding.tvTitle.isVisible = false
                viewBinding.groupTopLayout.isVisible = false
                viewBinding.bottomTabView.setTopVisibility(true)
                viewBinding.btnStartContinueWriteNext.isVisible = false
                val map = mutableMapOf<String, Any>()
                map.put("type", "world_view")
                questionId = GeneralUtil.getRandomUUID()
                map.put("question_id", questionId)
                questionPrompt = intent.getStringExtra("question").toString()
                map.put("question", questionPrompt)
                viewModel.sendCommonContent(map)
            }

            // 小说选题
            "NOVEL_TOPIC_ACTIVITY" -> {
                // Single-prompt tool with type "novel_topic".
                resetState()
                setTitle("小说选题")
                viewBinding.tvTitle.isVisible = false
                viewBinding.groupTopLayout.isVisible = false
                viewBinding.bottomTabView.setTopVisibility(true)
                viewBinding.btnStartContinueWriteNext.isVisible = false
                val map = mutableMapOf<String, Any>()
                map.put("type", "novel_topic")
                questionId = GeneralUtil.getRandomUUID()
                map.put("question_id", questionId)
                questionPrompt = intent.getStringExtra("question").toString()
                map.put("question", questionPrompt)
                viewModel.sendCommonContent(map)
            }

            // 金手指
            "NOVEL_CHEAT_ACTIVITY" -> {
                // Single-prompt tool with type "novel_cheat".
                resetState()
                setTitle("金手指")
                viewBinding.tvTitle.isVisible = false
                viewBinding.groupTopLayout.isVisible = false
                viewBinding.bottomTabView.setTopVisibility(true)
                viewBinding.btnStartContinueWriteNext.isVisible = false
                val map = mutableMapOf<String, Any>()
                map.put("type", "novel_cheat")
                questionId = GeneralUtil.getRandomUUID()
                map.put("question_id", questionId)
                questionPrompt = intent.getStringExtra("question").toString()
                map.put("question", questionPrompt)
                viewModel.sendCommonContent(map)
            }

            "AI_DISASSEMBLE_BOOK_ACTIVITY" -> {//AI拆书
                // Single-prompt tool with type "disassemble_book".
                resetState()
                setTitle("AI拆书")
                viewBinding.tvTitle.isVisible = false
                viewBinding.groupTopLayout.isVisible = false
                viewBinding.bottomTabView.setTopVisibility(true)
                viewBinding.btnStartContinueWriteNext.isVisible = false
                val map = mutableMapOf<String, Any>()
                map.put("type", "disassemble_book")
                questionId = GeneralUtil.getRandomUUID()
                map.put("question_id", questionId)
                questionPrompt = intent.getStringExtra("question").toString()
                map.put("question", questionPrompt)
                viewModel.sendCommonContent(map)
            }

            // 文件库
            "FILE_LIBRARY_FRAGMENT" -> {
                // Reopens a stored answer. The "type" extra only chooses the title here, but it
                // stays in the type field, where save and export read it for the file name.
                isGenerating = false
                type = intent.getStringExtra("type").toString()
                responseContent = intent.getStringExtra("response").toString()
                viewBinding.tvTitle.isVisible = false
                viewBinding.groupTopLayout.isVisible = false
                viewBinding.bottomTabView.setTopVisibility(false)
                viewBinding.btnStartContinueWriteNext.isVisible = false
                when (type) {
                    "gaixie" -> {
                        setTitle("小说改写")
                    }

                    "kuoxie" -> {
                        setTitle("小说扩写")
                    }

                    "suoxie" -> {
                        setTitle("小说缩写")
                    }

                    "xuxie" -> {
                        setTitle("小说续写")
                    }

                    "novel_outline" -> {
                        setTitle("小说大纲")
                    }

                    "character_setting" -> {
                        setTitle("人物设定")
                    }

                    "novel_introduction" -> {
                        setTitle("小说简介")
                    }

                    "novel_inspiration" -> {
                        setTitle("开书灵感")
                    }

                    "character_name" -> {
                        setTitle("角色取名")
                    }

                    "novel_name" -> {
                        setTitle("小说书名")
                    }

                    "novel_cheat" -> {
                        setTitle("金手指")
                    }

                    "plot_setting" -> {
                        setTitle("剧情设定")
                    }

                    "world_view" -> {
                        setTitle("世界观")
                    }

                    "disassemble_book" -> {
                        setTitle("AI拆书")
                    }

                    "novel_topic" -> {
                        setTitle("小说选题")
                    }
                }
                viewBinding.tvResult.setText(responseContent)
            }
        }
    }

    /**
     * The system back key follows the same rule as the toolbar back icon: it asks for confirmation
     * only while isGenerating is true.
     */
    override fun onBackPressed() {
        if (isGenerating) {
            exitDialog.show("退出将会丢失所有内容，确认退出吗？") {
                finish()
            }
            return
        }
        super.onBackPressed()
    }

    /**
     * Handles every click registered in initView and initData, dispatching by view id.
     */
    override fun singeClick(v: View?) {
        when (v?.id) {
            // 返回
            R.id.iv_back -> {
                if (isGenerating) {
                    exitDialog.show("退出将会丢失所有内容，确认退出吗？") {
                        finish()
                    }
                } else {
                    finish()
                }
            }

            // 重新生成
            R.id.tv_regenerate -> {
                // Only one request may be in flight. isGenerating is set back to true before
                // anything is resent, so repeated taps fall into the toast branch.
                if (isGenerating) {
                    showToast("内容生成中，请稍后...")
                } else {
                    isGenerating = true
                    isWriting = false
                    LogUtil.d("测试一下:重新生成-提问模板：\n$questionPrompt")
                    // The button label doubles as the state: "续写下一段" means a story is being
                    // continued paragraph by paragraph, so only the last paragraph is redone.
                    when (viewBinding.btnStartContinueWriteNext.text.toString()) {
                        "续写下一段" -> {
                            // Puts the text from before the last paragraph back on screen and
                            // resends the same prompt, question_id and paragraph_id through
                            // sendRegenerateContent.
                            resetState()
                            // isTyping is cleared so that the answer replaces the last
                            // paragraph instead of being added after it.
                            isTyping = false
                            isRetrying = false
                            viewBinding.tvResult.setText(savedContent)
                            viewBinding.tvResult.startTypingFast(savedContent, true)
                            // The count is taken from the restored snapshot, for example 800
                            // characters shows "800字".
                            viewBinding.tvCount.text = "${savedContent.length}字"
                            resetState()
                            val map = mutableMapOf<String, Any>()
                            map.put("type", "story")
                            // 不生成新id
                            map.put("question_id", questionId)
                            map.put("novel_id", novelId)
                            map.put("paragraph_id", paragraphId)
                            map.put("question", questionPrompt)
                            LogUtil.d(
                                "测试一下重新生成续写下一段短篇故事传参:\n" +
                                        "questionId:" + questionId +
                                        "\nnovelId:" + novelId +
                                        "\nparagraphId:" + paragraphId +
                                        "\nquestion:" + questionPrompt
                            )
                            viewModel.sendRegenerateContent(map)
                        }

                        else -> {
                            // Any other label means the whole answer is regenerated: the screen
                            // and responseContent are cleared first so the new answer does not
                            // append to the old one.
                            viewBinding.tvResult.setText("")
                            responseContent = ""
                            val map = mutableMapOf<String, Any>()
                            // 沿用原来的问题id
                            map.put("question_id", questionId)
                            // Rebuilds the map exactly as the matching initListener branch did,
                            // except that question_id is reused and the stored prompt is resent.
                            when (jumpSource) {
                                "NOVEL_CREATE_FIRST" -> {
                                    resetState()
                                    map.put("type", "novel")
                                    map.put("novel_id", novelId)
                                    map.put("chapter_id", chapterId)
                                    map.put("question", questionPrompt)
                                    viewModel.sendNovelContent(map)
                                }

                                "STORY_CREATE_FIRST" -> {
                                    resetState()
                                    map.put("type", "story")
                                    map.put("novel_id", novelId)
                                    map.put("question", questionPrompt)
                                    viewModel.sendNovelContent(map)
                                }

                                "STORY_CREATE_FIRST2" -> {
                                    resetState()
                                    map.put("type", "story")
                                    map.put("novel_id", novelId)
                                    map.put("question", questionPrompt)
                                    viewModel.sendNovelContent(map)
                                }

                                "STORY_CREATE_CONTINUE" -> {
                                    resetState()
                                    map.put("type", "story")
                                    map.put("novel_id", novelId)
                                    map.put("question", questionPrompt)
                                    viewModel.sendNovelContent(map)
                                }

                                "STORY_CREATE_OUTLINE" -> {
                                    resetState()
                                    map.put("type", "story_outline")
                                    map.put("story_id", novelId)
                                    map.put("question", questionPrompt)
                                    viewModel.sendNovelContent(map)
                                }

                                "SCRIPT_CREATE_FIRST" -> {
                                    resetState()
                                    map.put("type", "short_play")
                                    map.put("novel_id", novelId)
                                    map.put("chapter_id", chapterId)
                                    map.put("question", questionPrompt)
                                    viewModel.sendNovelContent(map)
                                }

                                "NOVEL_NAME_ACTIVITY" -> {//小说名称
                                    resetState()
                                    map.put("type", "novel_name")
                                    map.put("question", questionPrompt)
                                    viewModel.sendCommonContent(map)
                                }

                                "NOVEL_OUTLINE_ACTIVITY" -> {//小说大纲
                                    resetState()
                                    map.put("type", "novel_outline")
                                    map.put("question", questionPrompt)
                                    viewModel.sendCommonContent(map)
                                }

                                "NOVEL_OPTIMIZE_ACTIVITY" -> {//小说优化
                                    resetState()
                                    // The optimize type is read from the intent again rather than
                                    // taken from the field.
                                    type = intent.getStringExtra("type").toString()
                                    map.put("type", type)
                                    map.put("question", questionPrompt)
                                    viewModel.sendCommonContent(map)
                                }

                                "CHARACTER_SETTING_ACTIVITY" -> {//人物设定
                                    resetState()
                                    map.put("type", "character_setting")
                                    map.put("question", questionPrompt)
                                    viewModel.sendCommonContent(map)
                                }

                                "AI_DISASSEMBLE_BOOK_ACTIVITY" -> {//AI拆书
                                    resetState()
                                    map.put("type", "disassemble_book")
                                    map.put("question", questionPrompt)
                                    viewModel.sendCommonContent(map)
                                }

                                "CHARACTER_NAME_ACTIVITY" -> {//角色取名
                                    resetState()
                                    map.put("type", "character_name")
                                    map.put("question", questionPrompt)
                                    viewModel.sendCommonContent(map)
                                }

                                "WORLD_VIEW_ACTIVITY" -> {//世界观
                                    resetState()
                                    map.put("type", "world_view")
                                    map.put("question", questionPrompt)
                                    viewModel.sendCommonContent(map)
                                }

                                "NOVEL_INTRODUCTION_ACTIVITY" -> {//小说简介
                                    resetState()
                                    map.put("type", "novel_introduction")
                                    map.put("question", questionPrompt)
                                    viewModel.sendCommonContent(map)
                                }

                                "NOVEL_INSPIRATION_ACTIVITY" -> {//开书灵感
                                    resetState()
                                    map.put("type", "novel_inspiration")
                                    map.put("question", questionPrompt)
                                    viewModel.sendCommonContent(map)
                                }

                                "NOVEL_CHEAT_ACTIVITY" -> {//小说金手指
                                    resetState()
                                    map.put("type", "novel_cheat")
                                    map.put("question", questionPrompt)
                                    viewModel.sendCommonContent(map)
                                }

                                "NOVEL_TOPIC_ACTIVITY" -> {//小说选题
                                    resetState()
                                    map.put("type", "novel_topic")
                                    map.put("question", questionPrompt)
                                    viewModel.sendCommonContent(map)
                                }

                                "PLOT_SETTING_ACTIVITY" -> {//剧情设定
                                    resetState()
                                    map.put("type", "plot_setting")
                                    map.put("question", questionPrompt)
                                    viewModel.sendCommonContent(map)
                                }
                            }
                        }
                    }

                }
            }

            // 保存
            R.id.tv_save -> {
                // Saving needs an idle screen and VIP or SVIP; other users are sent to
                // VipActivity.
                if (isGenerating) {
                    showToast("内容生成中，请稍后...")
                } else if (App.isVip || App.isSVip) {
                    // Picks the file-name prefix from jumpSource. Sources not listed, such as the
                    // story sources, give an empty prefix.
                    val savePrefix = when (jumpSource) {
                        "NOVEL_CREATE_FIRST" -> "小说"
                        "SCRIPT_CREATE_FIRST" -> "剧本"
                        "AI_DISASSEMBLE_BOOK_ACTIVITY" -> "AI拆书"
                        "NOVEL_CHEAT_ACTIVITY" -> "金手指"
                        "CHARACTER_SETTING_ACTIVITY" -> "人物设定"
                        "CHARACTER_NAME_ACTIVITY" -> "角色取名"
                        "WORLD_VIEW_ACTIVITY" -> "世界观"
                        "NOVEL_INTRODUCTION_ACTIVITY" -> "小说简介"
                        "NOVEL_INSPIRATION_ACTIVITY" -> "开书灵感"
                        "NOVEL_NAME_ACTIVITY" -> "小说书名"
                        "NOVEL_OUTLINE_ACTIVITY" -> "小说大纲"
                        "NOVEL_OPTIMIZE_ACTIVITY" -> {
                            // Reads the optimize sub-type again; an unknown value gives an empty
                            // prefix.
                            type = intent.getStringExtra("type").toString()
                            when (type) {
                                "kuoxie" -> "小说扩写"
                                "suoxie" -> "小说缩写"
                                "gaixie" -> "小说改写"
                                "xuxie" -> "小说续写"
                                else -> ""
                            }
                        }

                        "NOVEL_SHOW_CONTENT" -> "小说"
                        "PLOT_SETTING_ACTIVITY" -> "剧情设定"
                        "NOVEL_TOPIC_ACTIVITY" -> "小说选题"
                        "SCRIPT_SHOW_CONTENT" -> "剧本"
                        "FILE_LIBRARY_FRAGMENT" -> {
                            // Uses the type field filled when FILE_LIBRARY_FRAGMENT was opened.
                            when (type) {
                                "gaixie" -> {
                                    "小说改写"
                                }

                                "kuoxie" -> {
                                    "小说扩写"
                                }

                                "suoxie" -> {
                                    "小说缩写"
                                }

                                "xuxie" -> {
                                    "小说续写"
                                }

                                "novel_outline" -> {
                                    "小说大纲"
                                }

                                "character_setting" -> {
                                    "人物设定"
                                }

                                "novel_introduction" -> {
                                    "小说简介"
                                }

                                "novel_inspiration" -> {
                                    "开书灵感"
                                }

                                "character_name" -> {
                                    "角色取名"
                                }

                                "novel_name" -> {
                                    "小说书名"
                                }

                                "novel_cheat" -> {
                                    "金手指"
                                }

                                "plot_setting" -> {
                                    "剧情设定"
                                }

                                "world_view" -> {
                                    "世界观"
                                }

                                "disassemble_book" -> {
                                    "AI拆书"
                                }

                                "novel_topic" -> {
                                    "小说选题"
                                }

                                else -> ""
                            }
                        }

                        else -> ""
                    }
                    // Example: NOVEL_CREATE_FIRST saved at millisecond 1700000000000 gives
                    // "小说-1700000000000.txt". An empty prefix gives "-1700000000000.txt".
                    val filename = savePrefix + "-" + TimeUtils.getNowMills() + ".txt"
                    // Saves whatever tvResult currently shows, including edits, not
                    // responseContent.
                    GeneralUtil.saveFile(
                        this@NovelResultActivity, filename,
                        viewBinding.tvResult.text.toString()
                    )
                } else {
                    startPage(VipActivity::class.java)
                }
            }

            // 导出
            R.id.tv_export -> {
                // Same gates and prefix rules as save, but the text is handed to
                // GeneralUtil.shareFile instead.
                if (isGenerating) {
                    showToast("内容生成中，请稍后...")
                } else if (App.isVip || App.isSVip) {
                    val exportPrefix = when (jumpSource) {
                        "NOVEL_CREATE_FIRST" -> "小说"
                        "SCRIPT_CREATE_FIRST" -> "剧本"
                        "AI_DISASSEMBLE_BOOK_ACTIVITY" -> "AI拆书"
                        "NOVEL_CHEAT_ACTIVITY" -> "金手指"
                        "CHARACTER_SETTING_ACTIVITY" -> "人物设定"
                        "CHARACTER_NAME_ACTIVITY" -> "角色取名"
                        "WORLD_VIEW_ACTIVITY" -> "世界观"
                        "NOVEL_INTRODUCTION_ACTIVITY" -> "小说简介"
                        "NOVEL_INSPIRATION_ACTIVITY" -> "开书灵感"
                        "NOVEL_NAME_ACTIVITY" -> "小说书名"
                        "NOVEL_OUTLINE_ACTIVITY" -> "小说大纲"
                        "NOVEL_OPTIMIZE_ACTIVITY" -> {
                            type = intent.getStringExtra("type").toString()
                            when (type) {
                                "kuoxie" -> "小说扩写"
                                "suoxie" -> "小说缩写"
                                "gaixie" -> "小说改写"
                                "xuxie" -> "小说续写"
                                else -> ""
                            }
                        }

                        "NOVEL_SHOW_CONTENT" -> "小说"
                        "PLOT_SETTING_ACTIVITY" -> "剧情设定"
                        "NOVEL_TOPIC_ACTIVITY" -> "小说选题"
                        "SCRIPT_SHOW_CONTENT" -> "剧本"
                        "FILE_LIBRARY_FRAGMENT" -> {
                            when (type) {
                                "gaixie" -> {
                                    "小说改写"
                                }

                                "kuoxie" -> {
                                    "小说扩写"
                                }

                                "suoxie" -> {
                                    "小说缩写"
                                }

                                "xuxie" -> {
                                    "小说续写"
                                }

                                "novel_outline" -> {
                                    "小说大纲"
                                }

                                "character_setting" -> {
                                    "人物设定"
                                }

                                "novel_introduction" -> {
                                    "小说简介"
                                }

                                "novel_inspiration" -> {
                                    "开书灵感"
                                }

                                "character_name" -> {
                                    "角色取名"
                                }

                                "novel_name" -> {
                                    "小说书名"
                                }

                                "novel_cheat" -> {
                                    "金手指"
                                }

                                "plot_setting" -> {
                                    "剧情设定"
                                }

                                "world_view" -> {
                                    "世界观"
                                }

                                "disassemble_book" -> {
                                    "AI拆书"
                                }

                                "novel_topic" -> {
                                    "小说选题"
                                }

                                else -> ""
                            }
                        }

                        else -> ""
                    }
                    val filename = exportPrefix + "-" + TimeUtils.getNowMills() + ".txt"
                    GeneralUtil.shareFile(
                        this@NovelResultActivity, filename,
                        viewBinding.tvResult.text.toString()
                    )
                } else {
                    startPage(VipActivity::class.java)
                }
            }

            // 复制
            R.id.tv_copy -> {
                // Copies the displayed text under the same idle and VIP gates.
                if (isGenerating) {
                    showToast("内容生成中，请稍后...")
                } else if (App.isVip || App.isSVip) {
                    ClipboardUtils.copyText(viewBinding.tvResult.text)
                    showToast("复制成功")
                } else {
                    startPage(VipActivity::class.java)
                }
            }

            // The main button runs the next step, chosen by its current label, after three gates:
            // idle, enableWrite, and free uses.
            R.id.btn_start_continue_write_next -> {
                if (isGenerating) {
                    showToast("内容生成中，请稍后...")
                } else if (!enableWrite) {
                    showToast("请按顺序生成")
                } else {
                    // 非 SVIP 且没有剩余次数时跳转开通会员
                    try {
                        // A user without SVIP whose free count is 0 goes to VipActivity. If the
                        // conversion throws, the exception is printed and generation goes ahead.
                        if (!App.isSVip && AppConfig.freeTimes.toInt() == 0) {
                            startPage(VipActivity::class.java)
                            return
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Labels are compared as exact strings, so changing a label text in one place
                    // without the others disables that branch.
                    when (viewBinding.btnStartContinueWriteNext.text.toString()) {
                        "开始生成故事正文" -> {
                            isGenerating = true
                            isWriting = false
                            // isOutlineReady is set by STORY_CREATE_OUTLINE and cleared when a
                            // request starts (NovelResultCallback), which also renames this button
                            // to "续写下一段" once the story request starts.
                            if (isOutlineReady) {
                                viewBinding.bottomTabView.setTopVisibility(true)
                                viewBinding.btnStartContinueWriteNext.text = "续写下一段"
                            }
                            setTitle("正文内容")
                            resetState()
                            val map = mutableMapOf<String, Any>()
                            map.put("type", "story")
                            // Each new paragraph request gets a fresh question_id; only regenerate
                            // reuses one.
                            questionId = GeneralUtil.getRandomUUID()
                            map.put("question_id", questionId)
                            map.put("novel_id", novelId)
                            // 拿取所有故事大纲内容生成故事正文
                            val question =
                                AIQuestionUtil().aiWriteStoryContent2(
                                    perspective, responseContent, workRoles, currentParagraph
                                )
                            map.put("question", question)
                            // Keeps the outline as the continuation source before responseContent
                            // is cleared, so later "续写下一段" prompts still see it.
                            continueContent = responseContent
                            questionPrompt = map["question"].toString()
                            // The screen, count and buffer are emptied so the new story text
                            // starts clean.
                            viewBinding.tvResult.setText("")
                            viewBinding.tvCount.text = ""
                            responseContent = ""
                            viewModel.sendNovelContent2(map)
                        }

                        "完成" -> {
                            // Opens MainActivity; this activity is not finished here.
                            startPage(MainActivity::class.java)
                        }

                        "续写下一段" -> {
                            // Writes the next paragraph from continueContent and currentParagraph
                            // under a fresh question_id, reusing sendNovelContent2.
                            isGenerating = true
                            isWriting = false
                            viewBinding.bottomTabView.setTopVisibility(true)
                            resetState()
                            val map = mutableMapOf<String, Any>()
                            map.put("type", "story")
                            questionId = GeneralUtil.getRandomUUID()
                            map.put("question_id", questionId)
                            map.put("novel_id", novelId)
                            val question =
                                AIQuestionUtil().aiWriteStoryContent2(
                                    perspective, continueContent, workRoles, currentParagraph
                                )
                            map.put("question", question)
                            questionPrompt = map["question"].toString()
                            viewModel.sendNovelContent2(map)
                        }

                        "开始生成大纲" -> {
                            // Passes the ids as strings, not ints. The outline input is the title
                            // and content joined by a newline: title "卷一" and content "开端" give
                            // "卷一\n开端".
                            AppConfig.skipConfirm = true
                            startPageWithBundle(OutlineResultActivity::class.java, Bundle().apply {
                                putString("jumpSource", "NOVEL_RESULT_ACTIVITY")
                                putString("novelId", novelId.toString())
                                putString("channelType", channelType)
                                putString("workType", workType)
                                putString("workSetting", workSetting)
                                putString("workLabel", workLabel)
                                putString("perspective", perspective)
                                putString("workRoles", workRoles)
                                putString("chapterId", chapterId.toString())
                                putString("lastChapterContent", lastChapterContent)
                                putString("outlineContent", "$title\n$content")
                                putString("chapterNum", chapterNum)
                                putString("currentVolume", currentVolume.toString())
                            })
                        }

                        "开始生成正文" -> {
                            // Opens a new instance of this activity in generate mode using the
                            // current settings. Any jumpSource other than the two chapter outlines
                            // does nothing except set skipConfirm.
                            AppConfig.skipConfirm = true
                            when (jumpSource) {
                                "NOVEL_CHAPTER_OUTLINE" -> {
                                    // ids go in with putInt to match the getIntExtra calls in
                                    // initListener. enableWrite is passed as true.
                                    startPageWithBundle(NovelResultActivity::class.java, Bundle().apply {
                                        putString("jumpSource", "NOVEL_CREATE_FIRST")
                                        putString("title", title)
                                        putInt("novelId", novelId)
                                        putInt("chapterId", chapterId)
                                        putString("novelType", novelType)
                                        putString("channelType", channelType)
                                        putString("workType", workType)
                                        putString("workSetting", workSetting)
                                        putString("workLabel", workLabel)
                                        putString("workWords", workWords)
                                        putString("perspective", perspective)
                                        putString("workRoles", workRoles)
                                        putString("outlineContent", outlineContent)
                                        putString("lastChapterContent", lastChapterContent)
                                        putBoolean("enableWrite", true)
                                        putString("currentChapter", currentChapter)
                                    })
                                }

                                "SCRIPT_CHAPTER_OUTLINE" -> {
                                    // The script request carries duration and omits perspective,
                                    // label, novelType and workWords, matching what
                                    // writeScriptContent takes.
                                    startPageWithBundle(NovelResultActivity::class.java, Bundle().apply {
                                        putString("jumpSource", "SCRIPT_CREATE_FIRST")
                                        putString("title", title)
                                        putInt("novelId", novelId)
                                        putInt("chapterId", chapterId)
                                        putString("channelType", channelType)
                                        putString("workType", workType)
                                        putString("workSetting", workSetting)
                                        putString("workRoles", workRoles)
                                        putString("outlineContent", outlineContent)
                                        putString("lastChapterContent", lastChapterContent)
                                        putBoolean("enableWrite", true)
                                        putString("currentChapter", currentChapter)
                                        putString("duration", duration)
                                    })
                                }
                            }
                        }
                    }
                }
            }

            // 【全部章节大纲】按钮
            R.id.btn_outline -> {
                // Opens a read-only copy of this page showing the continuation outline.
                val bundle = Bundle()
                bundle.putString("jumpSource", "NOVEL_ALL_CHAPTER_OUTLINE")
                bundle.putString("content", continueContent)
                startPageWithBundle(NovelResultActivity::class.java, bundle)
            }
        }
    }

    /**
     * Wires the clicks and result streams. The bottom tab views are nullable, so any that are
     * missing get no listener.
     */
    override fun initData() {
        bindTitleBar(this, viewBinding.btnStartContinueWriteNext, viewBinding.btnOutline)
        val bottomTab = viewBinding.bottomTabView
        bottomTab.tvRegenerate?.setOnClickListener(this)
        bottomTab.tvSave?.setOnClickListener(this)
        bottomTab.tvExport?.setOnClickListener(this)
        bottomTab.tvCopy?.setOnClickListener(this)
        // Markers and failures, polled text, a finished text and a finished story paragraph
        // (NovelResultCallback); the typewriter reports the count when the text is typed out.
        viewModel.errorLive.observe(this) { NovelResultCallback(this, 0)(it) }
        // Each emission builds a new NovelResultCallback with this activity and a stream index and
        // invokes it with the value. Using this activity as the lifecycle owner stops delivery
        // once it is destroyed.
        viewModel.chapterLive.observe(this) { NovelResultCallback(this, 1)(it) }
        viewModel.resultLive.observe(this) { NovelResultCallback(this, 2)(it) }
        viewModel.contentLive.observe(this) { NovelResultCallback(this, 3)(it) }
        // The typewriter listener is built the same way, with index 0 on the view-callback side.
        viewBinding.tvResult.setTypeWriterListener(NovelResultViewCallback(this, 0))
    }

    /**
     * Left empty; results are wired through the observers in initData instead.
     */
    override fun bindViewModel(viewBinding: ActivityNovelResultBinding, viewMode: NovelResultActivityViewModel) {

    }

    /**
     * Left empty, so every click is handled in singeClick.
     */
    override fun normalClick(v: View?) {}

    /**
     * Only shows the base class loading indicator. It runs before each request so the user sees
     * progress while isGenerating is true.
     */
    private fun resetState() = showLoading()

    // 处理延迟消息
    private class MessageHandler(activity: NovelResultActivity) :
        Handler(Looper.getMainLooper()) {
        private val mActivity: WeakReference<NovelResultActivity> = WeakReference(activity)

        companion object {
            // The message code that turns typing back on.
            const val CONTINUE_TYPING = 1002
        }

        // On CONTINUE_TYPING it sets isTyping to true on the main looper, where the callbacks also
        // read it. Other codes are ignored.
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val activity = mActivity.get()
            if (activity != null) {
                when (msg.what) {
                    CONTINUE_TYPING -> {
                        activity.isTyping = true
                    }
                }
            }
        }
    }

    /**
     * Drops every pending callback and message of handler so none runs against a destroyed
     * activity, then sets isDestroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
        isDestroyed = true
    }

    /**
     * Sets isPaused to true when the activity leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        isPaused = true
    }

}
