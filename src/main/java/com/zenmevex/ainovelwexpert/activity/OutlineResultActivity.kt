/*
 * Runs the AI outline screen: it reads the work's settings from the launching intent, builds an
 * outline prompt, sends it, and shows the result. Which prompt builder, request type and
 * navigation apply is chosen by the jumpSource extra. Results come back through three view-model
 * observers that each feed an OutlineResultCallback, plus a typewriter listener on the result
 * view. initListener must run first, because it fills aiQuestion and questionId, and regenerate
 * resends both unchanged. Regenerate, save, export, copy and the create button all do nothing but
 * toast while isGenerating is true; save, export and copy also require VIP or SVIP.
 */
package com.zenmevex.ainovelwexpert.activity

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.TimeUtils
import com.zenmevex.ainovelwexpert.R
import com.zenmevex.ainovelwexpert.base.App
import com.zenmevex.ainovelwexpert.base.BaseViewModelActivity
import com.zenmevex.ainovelwexpert.databinding.ActivityOutlineResultBinding
import com.zenmevex.ainovelwexpert.dialog.TextDialog
import com.zenmevex.ainovelwexpert.net.AppException
import com.zenmevex.ainovelwexpert.net.apiService
import com.zenmevex.ainovelwexpert.utils.AIQuestionUtil
import com.zenmevex.ainovelwexpert.utils.GeneralUtil
import com.zenmevex.ainovelwexpert.utils.LogUtil
import com.zenmevex.ainovelwexpert.viewModel.OutlineResultActivityViewModel
import com.zenmevex.ainovelwexpert.widget.TypeWriterView
import com.zenmevex.ainovelwexpert.ext.bindTips
import com.zenmevex.ainovelwexpert.ext.launchRequest
import com.zenmevex.ainovelwexpert.ext.setTransparentStatusBar
import com.zenmevex.ainovelwexpert.ext.show
import com.zenmevex.ainovelwexpert.ext.showToast
import com.zenmevex.ainovelwexpert.viewModel.write
import config.AppConfig

/**
 * AI生成大纲页面
 */
class OutlineResultActivity : BaseViewModelActivity<OutlineResultActivityViewModel, ActivityOutlineResultBinding>() {

    var isSaved: Boolean = false

    /**
     * 大纲是否生成完毕
     */
    var isOutlineReady: Boolean = false

    var isPaused: Boolean = false
    var isPageDestroyed: Boolean = false

    /**
     * AI问题---刷新生成用
     */
    private var aiQuestion: String = ""

    /**
     * 跳转标识---NOVEL_LIST_ACTIVITY  NOVEL_RESULT_ACTIVITY NOVEL_CREATE_ACTIVITY  SCRIPT_CREATE_ACTIVITY  SCRIPT_LIST_ACTIVITY
     */
    private var jumpSource: String = ""

    /**
     * 当前小说id
     */
    private var novelId: String = ""

    /**
     * 当前小说类型---长篇：NOVEL_LONG，短篇：NOVELLAS
     */
    private var novelType: String = ""

    /**
     * 渠道类型
     */
    private var channelType: String = ""

    /**
     * 题材类型
     */
    private var workType: String = ""

    /**
     * 故事背景
     */
    private var workSetting: String = ""

    /**
     * 灵感标签
     */
    private var workLabel: String = ""

    /**
     * 剧本---集数
     */
    private var episode: String = ""

    /**
     * 剧本---时长
     */
    private var duration: String = ""

    /**
     * 剧本---视角
     */
    private var perspective: String = ""

    /**
     * 总卷数
     */
    private var totalVolumeNum: String = ""

    /**
     * 总章节数
     */
    private var totalChapterNum: String = ""

    /**
     * 作品名称
     */
    private var workName: String = ""

    /**
     * 作品主角姓名
     */
    private var workRoles: String = ""

    /**
     * 作品简介
     */
    private var workIntroduction: String = ""

    /**
     * 作品要求
     */
    private var workRequirement: String = ""

    /**
     * 问题id
     */
    var questionId: String = ""

    /**
     * 新生成的大纲文本，用于追加显示
     */
    var outlineText = ""

    /**
     * 是否正在生成中--- 是-不能保存和导出 否-能保存和导出
     */
    var isGenerating = true

    override fun getLayoutId(): Int {
        return R.layout.activity_outline_result
    }

    override fun bindViewModel(viewBinding: ActivityOutlineResultBinding, viewMode: OutlineResultActivityViewModel) {
    }

    /**
     * Only sets up the screen chrome; all data and request work happens in initData and
     * initListener.
     */
    override fun initView() {
        setTransparentStatusBar()
        setRootBackgroundColor(R.color.colorF8F8F8)

        setTitle("AI生成大纲")
        // Passes this activity as the back button's listener. The iv_back case in singeClick is
        // the handler for that view in this class.
        setBackClickListener(this)
    }

    override fun initData() {
        // Hands the tips text and the continue-write button to the shared bindTips extension, so
        // this screen does not manage those two views itself.
        bindTips(this, mDataBind.tvTips, mDataBind.btnContinueWrite)
        //绑定BottomTabView事件
        val bottomTabView = mDataBind.bottomTabView
        // Each bottom tab view is nullable and uses a safe call, so a missing view just gets no
        // listener. The four ids then land in singeClick as tv_regenerate, tv_save, tv_export and
        // tv_copy.
        bottomTabView.tvRegenerate?.setOnClickListener(this)
        bottomTabView.tvSave?.setOnClickListener(this)
        bottomTabView.tvExport?.setOnClickListener(this)
        bottomTabView.tvCopy?.setOnClickListener(this)

        // Markers and failures, polled text and the finished outline (act/OutlineResultCallback).
        viewModel.loadState.observe(this) { OutlineResultCallback(this, 0)(it) }
        viewModel.responseText.observe(this) { OutlineResultCallback(this, 1)(it) }
        viewModel.aiResponse.observe(this) { OutlineResultCallback(this, 2)(it) }
        // The typewriter listener uses index 0 of OutlineResultListener. It is attached once here
        // and stays for the life of the screen, so regenerated text goes through the same
        // listener.
        mDataBind.tvResult.setTypeWriterListener(OutlineResultListener(this, 0))
    }

    override fun initListener() {
        //Activity跳转入参
        jumpSource = intent.getStringExtra("jumpSource").toString()
        novelId = intent.getStringExtra("novelId").toString()
        novelType = intent.getStringExtra("novelType").toString()
        channelType = intent.getStringExtra("channelType").toString()
        workType = intent.getStringExtra("workType").toString()
        workSetting = intent.getStringExtra("workSetting").toString()
        workLabel = intent.getStringExtra("workLabel").toString()
        episode = intent.getStringExtra("episode").toString()
        duration = intent.getStringExtra("duration").toString()
        perspective = intent.getStringExtra("perspective").toString()
        totalVolumeNum = intent.getStringExtra("totalVolumeNum").toString()
        totalChapterNum = intent.getStringExtra("totalChapterNum").toString()
        workName = intent.getStringExtra("workName").toString()
        workRoles = intent.getStringExtra("workRoles").toString()
        workIntroduction = intent.getStringExtra("workIntroduction").toString()
        workRequirement = intent.getStringExtra("workRequirement").toString()
        // Debug dump of every received extra. The last two fields are joined without a newline
        // between them.
        LogUtil.d(
            "测试一下：AI生成大纲页面接收的参数：" +
                    "\njumpSource->" + jumpSource +
                    "\nnovelId->" + novelId +
                    "\nnovelType->" + novelType +
                    "\nchannelType->" + channelType +
                    "\nworkType->" + workType +
                    "\nworkSetting->" + workSetting +
                    "\nworkLabel->" + workLabel +
                    "\nepisode->" + episode +
                    "\nduration->" + duration +
                    "\nperspective->" + perspective +
                    "\ntotalVolume->" + totalVolumeNum +
                    "\ntotalChapter->" + totalChapterNum +
                    "\nworkName->" + workName +
                    "\nworkRoles->" + workRoles +
                    "\nintroduction->" + workIntroduction +
                    "requirement->" + workRequirement + "\n"
        )

        // The jumpSource value picks both the prompt and the request type. A value that matches no
        // case sends nothing, and because startGenerating sits inside each case, no loading
        // indicator is shown either.
        when (jumpSource) {
            "NOVEL_CREATE_ACTIVITY" -> {
                // Loading is shown before the request map is built, so the indicator is already up
                // while the prompt text is assembled.
                startGenerating()

                // A linked map keeps insertion order, so the keys are serialised in the order they
                // are put. This branch puts novel_id, then question_id, type and question.
                val requestMap = linkedMapOf<String, Any?>()
                requestMap["novel_id"] = novelId
                // A fresh UUID is made only on this first entry. Regenerate reuses it unchanged,
                // so every retry on this screen carries the same question_id.
                questionId = GeneralUtil.getRandomUUID()
                requestMap["question_id"] = questionId

                // The novel type is matched exactly against NOVELLAS and NOVEL_LONG. Any other
                // value, including "null", builds no prompt and sends no request, even though
                // loading is already showing.
                if (novelType == "NOVELLAS") {//短篇小说大纲
                    requestMap["type"] = "outline"
                    // The short outline is sized by totalChapterNum, while the long branch below
                    // passes totalVolumeNum to createVolumeOutline. The other nine arguments are
                    // the same in both branches, in the same order.
                    val outline = AIQuestionUtil().createChapterOutline(
                        channelType,
                        perspective,
                        workType,
                        workSetting,
                        workLabel,
                        workName,
                        workRoles,
                        workIntroduction,
                        workRequirement,
                        totalChapterNum
                    )
                    requestMap["question"] = outline
                    // The prompt is copied into aiQuestion through a string template, so
                    // regenerate can resend the exact text without calling AIQuestionUtil again.
                    aiQuestion = "${requestMap["question"]}"

                    // This short-story path does not go through requestAi. It posts a "start"
                    // status itself, calls write directly, and routes success into
                    // resultData and failure into errorData.
                    viewModel.statusData.value = AppException(0, "start", "", null)
                    viewModel.launchRequest({
                        write(requestMap)
                    }, {
                        viewModel.resultData.value = it
                    }, {
                        viewModel.errorData.value = it
                    })
                } else if (novelType == "NOVEL_LONG") {//长篇小说大纲
                    requestMap["type"] = "long_outline"
                    val volumeOutline = AIQuestionUtil().createVolumeOutline(
                        channelType,
                        perspective,
                        workType,
                        workSetting,
                        workLabel,
                        workName,
                        workRoles,
                        workIntroduction,
                        workRequirement,
                        totalVolumeNum
                    )
                    requestMap["question"] = volumeOutline
                    aiQuestion = "${requestMap["question"]}"
                    // The long-novel outline goes through requestAi rather than the direct write
                    // path used for short stories above. Its result therefore reaches the
                    // observers without the "start" status being posted here.
                    viewModel.requestAi(requestMap)
                }
            }

            "NOVEL_LIST_ACTIVITY" -> {
                // Same flow as the create-screen case: loading, a new questionId and a prompt
                // chosen by novelType. Only the navigation on back and on the create button
                // differs between the two sources.
                startGenerating()

                val requestMap = linkedMapOf<String, Any?>()
                requestMap["novel_id"] = novelId
                questionId = GeneralUtil.getRandomUUID()
                requestMap["question_id"] = questionId

                if (novelType == "NOVELLAS") {//短篇小说大纲（短篇）
                    requestMap["type"] = "outline"
                    val outline = AIQuestionUtil().createChapterOutline(
                        channelType,
                        perspective,
                        workType,
                        workSetting,
                        workLabel,
                        workName,
                        workRoles,
                        workIntroduction,
                        workRequirement,
                        totalChapterNum
                    )
                    requestMap["question"] = outline
                    aiQuestion = "${requestMap["question"]}"

                    // Same direct write path as the create-screen branch, with the
                    // "start" status posted first.
                    viewModel.statusData.value = AppException(0, "start", "", null)
                    viewModel.launchRequest({
                        write(requestMap)
                    }, {
                        viewModel.resultData.value = it
                    }, {
                        viewModel.errorData.value = it
                    })
                } else if (novelType == "NOVEL_LONG") {//长篇小说大纲（长篇）
                    requestMap["type"] = "long_outline"
                    val volumeOutline = AIQuestionUtil().createVolumeOutline(
                        channelType,
                        perspective,
                        workType,
                        workSetting,
                        workLabel,
                        workName,
                        workRoles,
                        workIntroduction,
                        workRequirement,
                        totalVolumeNum
                    )
                    requestMap["question"] = volumeOutline
                    aiQuestion = "${requestMap["question"]}"
                    viewModel.requestAi(requestMap)
                }
            }

            "NOVEL_RESULT_ACTIVITY" -> {//表示分卷大纲
                // These four extras are read only for a volume outline. chapterId stays a local,
                // which is why regenerate reads it from the intent again.
                val chapterId = intent.getStringExtra("chapterId").toString()
                val outlineContent = intent.getStringExtra("outlineContent").toString()
                val chapterNum = intent.getStringExtra("chapterNum").toString()
                val currentVolume = intent.getStringExtra("currentVolume").toString()

                LogUtil.d(
                    "测试一下AI生成大纲页面接收的参数：" +
                            "\nnovelId->" + novelId +
                            "\nchapterId->" + chapterId +
                            "\ncurrentVolume->" + currentVolume +
                            "\noutlineContent->" + outlineContent +
                            "\nchapterNum->" + chapterNum + "\n"
                )

                // Unlike the two novel branches, this case logs its extras before showing loading,
                // and puts question_id ahead of novel_id in the map.
                startGenerating()

                val requestMap = linkedMapOf<String, Any?>()
                questionId = GeneralUtil.getRandomUUID()
                requestMap["question_id"] = questionId
                requestMap["type"] = "outline"
                requestMap["novel_id"] = novelId
                requestMap["chapter_id"] = chapterId

                // The volume prompt is built from the parent outline text, the current volume and
                // the chapter count. workName, workIntroduction and workRequirement are not passed
                // to it.
                val outlineByVolume = AIQuestionUtil().createChapterOutlineByVolume(
                    channelType, perspective, workType, workSetting, workLabel, workRoles, outlineContent, currentVolume, chapterNum
                )
                requestMap["question"] = outlineByVolume
                aiQuestion = "${requestMap["question"]}"
                // The request keeps type "outline" but adds chapter_id, which ties the result to
                // the chapter it came from.
                viewModel.requestAi(requestMap)
            }

            "SCRIPT_CREATE_ACTIVITY" -> {
                // Script outlines use type playlet_outline. The prompt takes the episode count but
                // not duration or perspective, even though both were read above.
                startGenerating()

                val requestMap = linkedMapOf<String, Any?>()
                requestMap["novel_id"] = novelId
                questionId = GeneralUtil.getRandomUUID()
                requestMap["question_id"] = questionId
                requestMap["type"] = "playlet_outline"
                val scriptOutline = AIQuestionUtil().scriptOutline(
                    channelType, workType, workSetting, workName, workRoles, workIntroduction, workRequirement, episode
                )
                requestMap["question"] = scriptOutline
                aiQuestion = "${requestMap["question"]}"
                viewModel.requestAi(requestMap)
            }

            "SCRIPT_LIST_ACTIVITY" -> {
                // This case is identical to SCRIPT_CREATE_ACTIVITY; the two sources differ only in
                // where back and create navigate.
                startGenerating()

                val requestMap = linkedMapOf<String, Any?>()
                requestMap["novel_id"] = novelId
                questionId = GeneralUtil.getRandomUUID()
                requestMap["question_id"] = questionId
                requestMap["type"] = "playlet_outline"
                val scriptOutline = AIQuestionUtil().scriptOutline(
                    channelType, workType, workSetting, workName, workRoles, workIntroduction, workRequirement, episode
                )
                requestMap["question"] = scriptOutline
                aiQuestion = "${requestMap["question"]}"
                viewModel.requestAi(requestMap)
            }
        }
    }

    override fun normalClick(view: View?) {}

    /**
     * One handler for every tracked click, split by view id. A null view matches no case and does
     * nothing.
     */
    override fun singeClick(v: View?) {
        when (v?.id) {
            R.id.tv_regenerate -> {//重新生成

                // While a request is running, only a toast is shown. This stops a second request
                // from being sent while the first is still in flight.
                if (isGenerating) {
                    showToast("内容生成中，请稍后...")
                } else {
                    // Both the visible text and the accumulated outlineText are cleared, so new
                    // output does not get appended to the old outline.
                    mDataBind.tvResult.text = ""//清空上次生成内容
                    outlineText = ""//清空上次生成内容
                    // The two flags are reset before the request goes out, so the save, export and
                    // copy gates close again at once.
                    isGenerating = true
                    isOutlineReady = false

                    val requestMap = linkedMapOf<String, Any?>()
                    // questionId and aiQuestion are reused from initListener. If regenerate runs
                    // before either is set, empty strings are sent.
                    requestMap["question_id"] = questionId
                    when (jumpSource) {
                        "NOVEL_CREATE_ACTIVITY" -> {
                            startGenerating()
                            requestMap["novel_id"] = novelId

                            // On regenerate, both novel types go through requestAi. That includes
                            // NOVELLAS, which went through the direct write path on the first
                            // request, so no "start" status is posted on this path.
                            if (novelType == "NOVELLAS") {//短篇小说大纲
                                requestMap["type"] = "outline"
                                requestMap["question"] = aiQuestion
                                viewModel.requestAi(requestMap)
                            } else if (novelType == "NOVEL_LONG") {//长篇小说大纲
                                requestMap["type"] = "long_outline"
                                requestMap["question"] = aiQuestion
                                viewModel.requestAi(requestMap)
                            }
                        }

                        "NOVEL_LIST_ACTIVITY" -> {
                            startGenerating()
                            requestMap["novel_id"] = novelId

                            if (novelType == "NOVELLAS") {//短篇小说大纲
                                requestMap["type"] = "outline"
                                requestMap["question"] = aiQuestion
                                viewModel.requestAi(requestMap)
                            } else if (novelType == "NOVEL_LONG") {//长篇小说大纲
                                requestMap["type"] = "long_outline"
                                requestMap["question"] = aiQuestion
                                viewModel.requestAi(requestMap)
                            }
                        }

                        "NOVEL_RESULT_ACTIVITY" -> {//表示分卷大纲
                            // Read from the intent again because the first read was a local in
                            // initListener. The result is "null" if that extra is missing.
                            val chapterId = intent.getStringExtra("chapterId").toString()
                            startGenerating()
                            requestMap["type"] = "outline"
                            requestMap["novel_id"] = novelId
                            requestMap["chapter_id"] = chapterId
                            requestMap["question"] = aiQuestion
                            viewModel.requestAi(requestMap)
                        }

                        "SCRIPT_LIST_ACTIVITY" -> {
                            startGenerating()
                            requestMap["novel_id"] = novelId
                            requestMap["type"] = "playlet_outline"
                            requestMap["question"] = aiQuestion
                            viewModel.requestAi(requestMap)
                        }

                        "SCRIPT_CREATE_ACTIVITY" -> {
                            startGenerating()
                            requestMap["novel_id"] = novelId
                            requestMap["type"] = "playlet_outline"
                            requestMap["question"] = aiQuestion
                            viewModel.requestAi(requestMap)
                        }
                    }
                }
            }

            R.id.tv_save -> {//保存到文件
                if (isGenerating) {
                    showToast("内容生成中，请稍后...")
                } else {
                    // Only VIP or SVIP users can save. Anyone else is sent to VipActivity and no
                    // file is written.
                    if (App.isVip || App.isSVip) {//VIP---svip--才能保存
                        // The file prefix depends only on jumpSource: both novel list sources give
                        // 小说大纲, a volume outline gives 分卷大纲, and both script sources give 剧本大纲. An
                        // unmatched source leaves the prefix empty.
                        var fileName = ""
                        when (jumpSource) {
                            "NOVEL_LIST_ACTIVITY" -> {
                                fileName = "小说大纲"
                            }

                            "NOVEL_RESULT_ACTIVITY" -> {
                                fileName = "分卷大纲"
                            }

                            "NOVEL_CREATE_ACTIVITY" -> {
                                fileName = "小说大纲"
                            }

                            "SCRIPT_LIST_ACTIVITY" -> {
                                fileName = "剧本大纲"
                            }

                            "SCRIPT_CREATE_ACTIVITY" -> {
                                fileName = "剧本大纲"
                            }
                        }
                        // The name is the prefix, a dash, the current time in milliseconds and
                        // .txt. For example, a prefix of 剧本大纲 at millis 123456 gives
                        // 剧本大纲-123456.txt.
                        val format = "$fileName-${TimeUtils.getNowMills()}.txt"
                        // The saved text is whatever the result view shows at this moment, not the
                        // outlineText field.
                        val text = mDataBind.tvResult.text.toString()
                        GeneralUtil.saveFile(this, format, text)
                    } else {
                        navigateTo(VipActivity::class.java)
                    }
                }
            }

            R.id.tv_export -> {//导出文件

                if (isGenerating) {
                    showToast("内容生成中，请稍后...")
                } else {
                    if (App.isVip || App.isSVip) {//VIP---svip--才能导出
                        var fileName = ""
                        when (jumpSource) {
                            "NOVEL_LIST_ACTIVITY" -> {
                                fileName = "小说大纲"
                            }

                            "NOVEL_RESULT_ACTIVITY" -> {
                                fileName = "分卷大纲"
                            }

                            "NOVEL_CREATE_ACTIVITY" -> {
                                fileName = "小说大纲"
                            }

                            "SCRIPT_LIST_ACTIVITY" -> {
                                fileName = "剧本大纲"
                            }

                            "SCRIPT_CREATE_ACTIVITY" -> {
                                fileName = "剧本大纲"
                            }
                        }
                        val format = "$fileName-${TimeUtils.getNowMills()}.txt"
                        val text = mDataBind.tvResult.text.toString()
                        // Uses the same naming and the same source text as save, but passes them
                        // to GeneralUtil.shareFile instead of saveFile.
                        GeneralUtil.shareFile(this, format, text)
                    } else {
                        navigateTo(VipActivity::class.java)
                    }
                }
            }

            R.id.tv_copy -> {//复制
                if (isGenerating) {
                    showToast("内容生成中，请稍后...")
                } else {
                    if (App.isVip || App.isSVip) {//VIP---svip--才能复制
                        // Copies the result view's current text, under the same isGenerating and
                        // VIP gates as save and export.
                        ClipboardUtils.copyText(mDataBind.tvResult.text)
                        showToast("复制成功")
                    } else {
                        navigateTo(VipActivity::class.java)
                    }
                }
            }

            R.id.iv_back -> {
                // While generating, the confirm dialog decides whether to leave, and return keeps
                // the navigation below from running. Confirming only finishes this screen; it sets
                // no flag and opens no other screen.
                if (isGenerating) {
                    exitDialog.show("退出将会丢失所有内容，确认退出吗？") {
                        finish()
                    }
                    return
                }

                when (jumpSource) {
                    "NOVEL_LIST_ACTIVITY" -> {
                        // The list sources set AppConfig.skipConfirm before closing, so the list
                        // screen can read it when control returns there.
                        AppConfig.skipConfirm = true
                        finish()
                    }

                    "NOVEL_RESULT_ACTIVITY" -> {
                        // Going back from a volume outline closes this screen, as the system
                        // back does.
                        finish()
                    }

                    "NOVEL_CREATE_ACTIVITY" -> {
                        // The create sources finish and then open the matching list screen. The
                        // same pairing is used by the create button and by onBackPressed.
                        finish()
                        navigateTo(NovelListActivity::class.java)
                    }

                    "SCRIPT_LIST_ACTIVITY" -> {
                        AppConfig.skipConfirm = true
                        finish()
                    }

                    "SCRIPT_CREATE_ACTIVITY" -> {
                        finish()
                        navigateTo(ScriptListActivity::class.java)
                    }
                }
            }

            R.id.btn_create -> {
                if (isGenerating) {
                    showToast("内容生成中，请稍后...")
                    return
                }

                when (jumpSource) {
                    "NOVEL_LIST_ACTIVITY" -> {
                        AppConfig.skipConfirm = true
                        finish()
                    }

                    "NOVEL_RESULT_ACTIVITY" -> {
                        // From a volume outline, the create button closes every activity above
                        // NovelListActivity. The false argument keeps NovelListActivity itself
                        // open.
                        ActivityUtils.finishToActivity(NovelListActivity::class.java, false)
                    }

                    "NOVEL_CREATE_ACTIVITY" -> {
                        finish()
                        navigateTo(NovelListActivity::class.java)
                    }

                    "SCRIPT_LIST_ACTIVITY" -> {
                        AppConfig.skipConfirm = true
                        finish()
                    }

                    "SCRIPT_CREATE_ACTIVITY" -> {
                        finish()
                        navigateTo(ScriptListActivity::class.java)
                    }
                }
            }
        }
    }

    /**
     * The dialog is built on first use, so it only exists once the user tries to leave during
     * generation. Both iv_back and onBackPressed share this one instance.
     */
    private val exitDialog by lazy {
        TextDialog(this)
    }

    /**
     * This mirrors the iv_back logic. The difference is that super.onBackPressed runs first, both
     * before the dialog's finish and before the source-based navigation.
     */
    override fun onBackPressed() {
        if (isGenerating) {
            exitDialog.show("退出将会丢失所有内容，确认退出吗？") {
                // On confirm, the default back handling runs and then finish is called, with no
                // flag set and no screen opened, as in iv_back.
                super.onBackPressed()
                finish()
            }
            return
        }
        // The default back handling runs before the when. So the list flags and the navigation to
        // list screens happen after the system has already handled back.
        super.onBackPressed()
        when (jumpSource) {
            "NOVEL_LIST_ACTIVITY" -> {
                AppConfig.skipConfirm = true
                finish()
            }

            "NOVEL_RESULT_ACTIVITY" -> {
                finish()
            }

            "NOVEL_CREATE_ACTIVITY" -> {
                finish()
                navigateTo(NovelListActivity::class.java)
            }

            "SCRIPT_LIST_ACTIVITY" -> {
                AppConfig.skipConfirm = true
                finish()
            }

            "SCRIPT_CREATE_ACTIVITY" -> {
                finish()
                navigateTo(ScriptListActivity::class.java)
            }
        }
    }

    val uiHandler = HandlerHolder(this, 3)

    /**
     * Every request path calls this before sending, so loading is always visible while the request
     * map is being built.
     */
    private fun startGenerating() = showLoading()

    override fun onDestroy() {
        super.onDestroy()
        // Passing a null token clears every callback and message still pending on uiHandler, so
        // none of them runs after the screen is destroyed.
        uiHandler.removeCallbacksAndMessages(null)
        // Set after super.onDestroy. OutlineResultCallback reads it with isPaused to decide
        // whether a failure is toasted.
        isPageDestroyed = true
    }

    override fun onPause() {
        super.onPause()
        // Read with isPageDestroyed by OutlineResultCallback's failure branch.
        isPaused = true
    }
}
