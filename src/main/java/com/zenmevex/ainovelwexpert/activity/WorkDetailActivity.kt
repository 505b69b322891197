/*
 * Shows one novel or script work and lets the user reach its settings, outline and next chapter to
 * write. initListener copies the intent extras into the fields and fills the header. initData
 * attaches the chapter adapter and the five buttons, and binds the view model's loadState,
 * chapters, firstChapter and lastChapter to WorkDetailCallback instances, each built with its own
 * index. jumpSource picks the novel or script branch in most handlers. orderType sets the
 * direction of the list, which changes how a chapter number maps to an adapter row. A create tap
 * whose target row is not loaded yet sets continuePending and asks the adapter for the next page.
 * onResume starts a reload only while AppConfig.skipConfirm is set.
 */
package com.zenmevex.ainovelwexpert.activity

import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.zenmevex.ainovelwexpert.R
import com.zenmevex.ainovelwexpert.adapter.ChapterListAdapter
import com.zenmevex.ainovelwexpert.base.App
import com.zenmevex.ainovelwexpert.base.BaseViewModelActivity
import com.zenmevex.ainovelwexpert.databinding.ActivityWorkDetailBinding
import com.zenmevex.ainovelwexpert.ext.isNotEmptyText
import com.zenmevex.ainovelwexpert.ext.observeResult
import com.zenmevex.ainovelwexpert.ext.setClickListeners
import com.zenmevex.ainovelwexpert.ext.showToast
import com.zenmevex.ainovelwexpert.utils.GeneralUtil
import com.zenmevex.ainovelwexpert.utils.GlideUtil
import com.zenmevex.ainovelwexpert.utils.LogUtil
import com.zenmevex.ainovelwexpert.viewModel.WorkDetailActivityViewModel
import config.AppConfig
import app.dispatch.DispatchListener
import app.util.SystemInfoHelper

/**
 * Every handled tap goes through singeClick; normalClick is left empty.
 */
class WorkDetailActivity : BaseViewModelActivity<WorkDetailActivityViewModel, ActivityWorkDetailBinding>() {

    var pageIndex = 0
    /**
     * Read as an int extra with default 0. Only the value 1 shows 完结 in the header; any other
     * value shows 连载.
     */
    private var workStatus = 0
    var isPaused: Boolean = false
    private var isDestroyed: Boolean = false

    /**
     * Created with a null list. singeClick reads chapterAdapter.data by index, so what a given row
     * holds depends on orderType and on how many pages have loaded so far.
     */
    val chapterAdapter = ChapterListAdapter(R.layout.adapter_chapter_list, null)

    //当前排序类别，0为全部倒序，1为全部顺序
    var orderType = 1
    /**
     * Compared only with "NOVEL_LIST_ACTIVITY" and "SCRIPT_LIST_ACTIVITY". With any other value,
     * the back, settings, no-data create and create taps do nothing, and onResume leaves
     * AppConfig.skipConfirm set.
     */
    var jumpSource: String = ""
    /**
     * Kept as a string, but the NOVELLAS create path calls toInt on it, so there it must be an
     * integer string or the tap throws NumberFormatException.
     */
    var novelId: String = ""//小说ID
    private var workName: String = ""//小说名称
    var novelType: String = ""//小说类型
    private var totalWords: String = ""//总字数
    private var updateWords: String = ""
    /**
     * Must be non-empty for the outline button to open anything; it is also passed on unchanged to
     * the chapter outline screen.
     */
    var outlineContent: String = ""//大篇大纲
    private var latestChapterId: String = ""//最新章节ID
    /**
     * Expected as 第<number>章 for novels or 第<number>集 for scripts. The text between the first
     * character and 章/集 is parsed as the latest written number. The placeholders 最新章节：暂无 and
     * 最新集：暂无 get their own branch in onResume.
     */
    var latestChapter: String = ""//最新章节
    var channelType: String = ""//频道作品类型
    var workType: String = ""//作品类型
    var workSetting: String = ""//作品设定
    var workLabel: String = ""//作品标签
    var perspective: String = ""//人称视角
    var workRoles: String = ""//角色喜好
    var workWords: String = ""//作品字数
    private var totalVolumeNum: String = ""//总卷数
    /**
     * Stays a string because it is compared as text with the parsed position to detect a finished
     * novel. It is parsed with toIntOrNull, where a blank value gives 0, only for the 倒序 row
     * arithmetic.
     */
    var totalChapterNum: String = ""//总章节数
    private var chapterNum: String = ""//章节数
    var chapterTitle: String = ""//章节名称
    var extraInfo: String = ""
    var startPage: String = "1" // 初始为第 1 页
    private var novelCover: String = "" //封面
    var duration: String = "" //时长
    private var episode: String = "" //集数
    private var mainStoryLine: String = ""// 作品主线
    private var worldview: String = "" //作品世界观
    private var cheat: String = "" //作品金手指
    private var requirement: String = "" //用户需求
    private var introduction: String = "" //作品简介
    /**
     * Taken from the "data" extra and forwarded unchanged to the novel or script settings screen
     * under the same key.
     */
    private var data: String = ""

    override fun getLayoutId(): Int = R.layout.activity_work_detail

    /**
     * Only window styling and the title are set here; the header text comes from the extras in
     * initListener.
     */
    override fun initView() {
        setTransparentBars()
        setTitle("作品详情")
    }

    override fun initData() {
        setClickListeners(this, viewBinding.btnDownload, viewBinding.btnOutline, viewBinding.btnOrder, viewBinding.btnNoDataCreate, viewBinding.btnCreate)
        viewBinding.recyclerViewChapter.setAdapter(chapterAdapter) //设置章节列表
        // loadState uses index 0, and chapters, firstChapter and lastChapter below use indexes 1,
        // 2 and 3, so a single callback class serves all four observers.
        viewModel.loadState.observe(this, WorkDetailCallback(this, 0))
        // Load-more and refresh events of the list go to SystemInfoHelper with index 11, and row
        // taps go to DispatchListener with index 15.
        viewBinding.recyclerViewChapter.setOnLoadMoreAndRefreshListener(SystemInfoHelper(this, 11))
        chapterAdapter.setOnItemClickListener(DispatchListener(this, 15))
        observeResult(viewModel.chapters, WorkDetailCallback(this, 1))
        observeResult(viewModel.firstChapter, WorkDetailCallback(this, 2))
        observeResult(viewModel.lastChapter, WorkDetailCallback(this, 3))
        // When the user is not logged in, no load starts here, and onResume checks the same flag,
        // so the list stays empty.
        if (App.isLoggedIn) {
            reloadList()
            // The same reloadList-then-onRefresh pair is used by the order toggle.
            viewBinding.recyclerViewChapter.onRefresh()
        }
    }

    /**
     * Reads every extra into the fields, logs them and fills the header. Strings come through
     * getIntentExtraString; only workStatus is read as an int, with default 0.
     */
    override fun initListener() {
        jumpSource = getIntentExtraString("jumpSource")
        novelId = getIntentExtraString("novelId")
        workName = getIntentExtraString("workName")
        novelType = getIntentExtraString("novelType")
        totalWords = getIntentExtraString("totalWords")
        updateWords = getIntentExtraString("updateWords")
        outlineContent = getIntentExtraString("outlineContent")
        // The extra key ends in a capital ID ("latestChapterID"), unlike the field name.
        latestChapterId = getIntentExtraString("latestChapterID")
        latestChapter = getIntentExtraString("latestChapter")

        channelType = getIntentExtraString("channelType")
        workType = getIntentExtraString("workType")
        workSetting = getIntentExtraString("workSetting")
        workLabel = getIntentExtraString("workLabel")
        perspective = getIntentExtraString("perspective")
        workRoles = getIntentExtraString("workRoles")
        workWords = getIntentExtraString("workWords")
        totalVolumeNum = getIntentExtraString("totalVolumeNum")
        totalChapterNum = getIntentExtraString("totalChapterNum")
        chapterNum = getIntentExtraString("chapterNum")
        novelCover = getIntentExtraString("novelCover")
        duration = getIntentExtraString("duration")
        episode = getIntentExtraString("episode")
        mainStoryLine = getIntentExtraString("mainStoryLine")
        worldview = getIntentExtraString("worldview")
        cheat = getIntentExtraString("cheat")
        requirement = getIntentExtraString("requirement")
        introduction = getIntentExtraString("introduction")
        workStatus = intent.getIntExtra("workStatus", 0)
        data = getIntentExtraString("data")
        LogUtil.d(
            "测试一下：作品详情页面数据：\n" +
                    "jumpSource->" + jumpSource + "\n" +
                    "novelId->" + novelId + "\n" +
                    "workName->" + workName + "\n" +
                    "novelType->" + novelType + "\n" +
                    "totalWords->" + totalWords + "\n" +
                    "workWords->" + workWords + "\n" +
                    "updateWords->" + updateWords + "\n" +
                    "latestChapterID->" + latestChapterId + "\n" +
                    "latestChapter->" + latestChapter + "\n" +
                    "channelType->" + channelType + "\n" +
                    "workType->" + workType + "\n" +
                    "workSetting->" + workSetting + "\n" +
                    "workLabel->" + workLabel + "\n" +
                    "perspective->" + perspective + "\n" +
                    "workRoles->" + workRoles + "\n" +
                    "totalVolumeNum->" + totalVolumeNum + "\n" +
                    "totalChapterNum->" + totalChapterNum + "\n" +
                    "chapterNum->" + chapterNum + "\n" +
                    "novelCover->" + novelCover + "\n" +
                    "duration->" + duration + "\n" +
                    "episode->" + episode + "\n" +
                    "mainStoryLine->" + mainStoryLine + "\n" +
                    "worldview->" + worldview + "\n" +
                    "cheat->" + cheat + "\n" +
                    "requirement->" + requirement + "\n" +
                    "introduction->" + introduction + "\n" +
                    "workStatus->" + workStatus + "\n" +
                    "data->" + data + "\n" +
                    "outlineContent->" + outlineContent + "\n"
        )
        //基础数据装填
        viewBinding.tvNovelName.text = workName
        viewBinding.tvNewChapter.text = latestChapter
        viewBinding.tvWords.text = totalWords
        if (workStatus == 1) {
            viewBinding.tvWorkStatus.text = "完结"
        } else {
            viewBinding.tvWorkStatus.text = "连载"
        }

        //根据不同的类型，更新相应的字段
        if (jumpSource == "NOVEL_LIST_ACTIVITY") {
            // For novels, novelType picks the list heading; any other novelType keeps the layout's
            // own heading text. The settings button is relabelled only for novels.
            if (novelType == "NOVEL_LONG") {
                viewBinding.tvListName.text = "分卷管理"
            } else if (novelType == "NOVELLAS") {
                viewBinding.tvListName.text = "章节管理"
            }
            viewBinding.btnDownload.text = "小说设置"
        } else if (jumpSource == "SCRIPT_LIST_ACTIVITY") {
            viewBinding.tvListName.text = "分集管理"
        }

        //封面图加载
        GlideUtil(this).dspImageCorner12(novelCover, viewBinding.novelCover, 12)
    }

    override fun normalClick(v: View?) {
    }

    /**
     * Dispatches by view id, and most branches then split on jumpSource. A branch whose source or
     * novel type is not matched falls through with no effect.
     */
    override fun singeClick(v: View?) {
        val id = v?.id
        if (id == R.id.iv_back) { //返回
            if (jumpSource == "NOVEL_LIST_ACTIVITY") {
                finish()
            } else if (jumpSource == "SCRIPT_LIST_ACTIVITY") {
                finish()
            }
        } else if (id == R.id.btn_download) { //小说设置
            // Both sources forward the raw data string with isShow set to true; only the target
            // screen differs.
            if (jumpSource == "NOVEL_LIST_ACTIVITY") {
                val bundle = Bundle()
                bundle.putString("data", data)
                bundle.putBoolean("isShow", true)
                navigateTo(NovelCreateActivity::class.java, bundle)
            } else if (jumpSource == "SCRIPT_LIST_ACTIVITY") {
                val bundle = Bundle()
                bundle.putString("data", data)
                bundle.putBoolean("isShow", true)
                navigateTo(ScriptCreateActivity::class.java, bundle)
            }
        }
        // 跳转到大纲页面
        else if (id == R.id.btn_outline) {
            // With either known source, the outline screen receives jumpSource
            // NOVEL_ALL_CHAPTER_OUTLINE. With any other source, no jumpSource is put, but the
            // screen still opens with the content.
            if (isNotEmptyText(outlineContent)) {
                val outlineBundle = Bundle()
                if (jumpSource == "NOVEL_LIST_ACTIVITY") {
                    outlineBundle.putString("jumpSource", "NOVEL_ALL_CHAPTER_OUTLINE")
                } else if (jumpSource == "SCRIPT_LIST_ACTIVITY") {
                    outlineBundle.putString("jumpSource", "NOVEL_ALL_CHAPTER_OUTLINE")
                }
                outlineBundle.putString("content", outlineContent)
                navigateTo(NovelResultActivity::class.java, outlineBundle)
            } else {
                showToast("请先生成大纲")
            }
        }
        //排序
        else if (id == R.id.btn_order) {
            // Toggles between 顺序 (1) and 倒序 (0) and updates the icon and label. It then calls
            // reloadList and onRefresh, because the create tap's row arithmetic assumes the loaded
            // rows follow the current orderType.
            if (orderType == 1) {
                viewBinding.ivOrder.setImageResource(R.mipmap.ane_novel_detail_order_reverse)
                viewBinding.tvOrder.text = "倒序"
                orderType = 0
                reloadList()
                viewBinding.recyclerViewChapter.onRefresh()
            } else {
                viewBinding.ivOrder.setImageResource(R.mipmap.ane_novel_detail_order_sequential)
                viewBinding.tvOrder.text = "顺序"
                orderType = 1
                reloadList()
                viewBinding.recyclerViewChapter.onRefresh()
            }
        }
        // 无数据时的创建按钮，跳转到大纲页面
        else if (id == R.id.btn_no_data_create) {
            // The bundles differ by source. Novels send novelType, workLabel, perspective,
            // worldview, cheat and the chapter and volume counts. Scripts send episode, workName,
            // workIntroduction and duration. Both send requirement under the key workRequirement.
            if (jumpSource == "NOVEL_LIST_ACTIVITY") {
                val bundle = Bundle()
                bundle.putString("jumpSource", "NOVEL_LIST_ACTIVITY")
                bundle.putString("novelId", novelId)
                bundle.putString("novelType", novelType)
                bundle.putString("channelType", channelType)
                bundle.putString("workType", workType)
                bundle.putString("workSetting", workSetting)
                bundle.putString("workLabel", workLabel)
                bundle.putString("perspective", perspective)
                bundle.putString("mainStoryLine", mainStoryLine)
                bundle.putString("workRoles", workRoles)
                bundle.putString("worldview", worldview)
                bundle.putString("cheat", cheat)
                bundle.putString("workRequirement", requirement)
                bundle.putString("chapterNum", chapterNum)
                bundle.putString("totalVolumeNum", totalVolumeNum)
                bundle.putString("totalChapterNum", totalChapterNum)
                navigateTo(OutlineResultActivity::class.java, bundle)
            } else if (jumpSource == "SCRIPT_LIST_ACTIVITY") {
                val bundle = Bundle()
                bundle.putString("jumpSource", "SCRIPT_LIST_ACTIVITY")
                bundle.putString("novelId", novelId)
                bundle.putString("channelType", channelType)
                bundle.putString("workType", workType)
                bundle.putString("workSetting", workSetting)
                bundle.putString("episode", episode)
                bundle.putString("mainStoryLine", mainStoryLine)
                bundle.putString("workRoles", workRoles)
                bundle.putString("workRequirement", requirement)
                bundle.putString("workName", workName)
                bundle.putString("workIntroduction", introduction)
                bundle.putString("duration", duration)
                navigateTo(OutlineResultActivity::class.java, bundle)
            }

        }
        // 点击创建按钮，跳转到创建章节大纲页面
        else if (id == R.id.btn_create) {
            // 根据jumpSource和novelType判断跳转到哪个创建页面
            when (jumpSource) {
                "NOVEL_LIST_ACTIVITY" -> {
                    // Only the NOVELLAS branch acts on the tap.
                    when (novelType) {
                        "NOVEL_LONG" -> {
                        }
                        "NOVELLAS" -> {
                            //查看最新章节被写到第几章了
                            LogUtil.d("测试一下:latestChapter: ${latestChapter}\n")
                            // 倒序 lists the written chapters last: the latest one may be on a page not loaded yet
                            if (orderType == 0 && !latestChapter.contains("章")) return continueAfterNextPage()

                            // 查找 latestChapter 中"章"字出现的位置
                            if (latestChapter.contains("章")) {
                                // 找到"章"字出现的位置
                                val indexOfZhang = latestChapter.indexOf("章")

                                // 提取字符串，从"第"字后开始，到"章"字前结束
                                val chapterPart = latestChapter.substring(1, indexOfZhang)

                                // 解析出章数部分，转换为整数
                                val position = GeneralUtil.chineseToNumber(chapterPart).toIntOrNull() ?: 0

                                // For latestChapter 第十二章, chapterPart is 十二, and if
                                // chineseToNumber returns "12" then position is 12. Any result
                                // that is not an integer string becomes 0, which the code below
                                // treats as no chapter written yet.
                                LogUtil.d("测试一下:position: ${position}\n")

                                // 检查 position 与 totalChapterNum 是否匹配
                                LogUtil.d("测试一下:totalChapterNum: ${totalChapterNum}\n")
                                // A text comparison. With totalChapterNum "20" and position 20,
                                // every chapter is written, so nothing opens. A blank
                                // totalChapterNum never matches, because position.toString() is
                                // never blank.
                                if (totalChapterNum == position.toString()) {
                                    showToast("小说已完结")
                                    return // 如果已经完结，直接返回
                                } else {
                                    val bundle = Bundle()
                                    // The chapter after "第N章" is row N in 顺序 and row
                                    // totalChapterNum-N-1 in 倒序; when that row is not loaded yet,
                                    // the next page is loaded and the tap runs again.
                                    val row = if (orderType == 1) position else (totalChapterNum.toIntOrNull() ?: 0) - 1 - position
                                    // Worked example with totalChapterNum 20 and position 12. In
                                    // 顺序, row 12 is the 13th chapter. In 倒序, rows run 20, 19 and
                                    // so on, so row 20-1-12 = 7 is chapter 13. A negative row, or
                                    // one beyond the loaded data, gives null and hands off to
                                    // continueAfterNextPage.
                                    val dataX = chapterAdapter.data.getOrNull(row) ?: return continueAfterNextPage()
                                    bundle.putString("jumpSource", "NOVEL_CHAPTER_OUTLINE") // 设置来源
                                    bundle.putString("title", dataX.chapter) // 章节标题
                                    bundle.putString("content", dataX.chapter_subject) // 章节主题
                                    // Both IDs go as Int. toInt throws if novelId is not an
                                    // integer string.
                                    bundle.putInt("novelId", novelId.toInt()) // 需要一个小说id
                                    bundle.putInt("chapterId", dataX.id) // 需要传递的章节id
                                    bundle.putString("novelType", novelType) // 需要传递的小说类型
                                    bundle.putString("channelType", channelType) // 需要传递的频道
                                    bundle.putString("workType", workType) // 需要传递的作品类型
                                    bundle.putString("workSetting", workSetting) // 需要传递的作品设定
                                    bundle.putString("workLabel", workLabel) // 需要一个作品标签
                                    bundle.putString("perspective", perspective) // 需要一个视角，第一人称还是第三人称等
                                    bundle.putString("workWords", workWords) // 需要传递的总字数
                                    bundle.putString("workRoles", workRoles) // 需要传递的角色喜好
                                    bundle.putString("outlineContent", outlineContent) // 大纲内容
                                    // 如果是第一个大纲，那么就不需要填写上一章内容
                                    if (position == 0) { //  第一个大纲，那么就不需要填写上一章内容
                                        // Position 0 means nothing has been written yet, so there
                                        // is no previous chapter summary to send and writing is
                                        // always allowed.
                                        bundle.putString(
                                            "lastChapterContent", ""
                                        ) // 上一章大纲内容

                                        bundle.putBoolean("enableWrite", true) // 是否允许写作
                                    } else { // 非第一个大纲就需要填写上一章内容
                                        // The latest chapter's row, read only when position is at
                                        // least 1: just before the next one in 顺序, just after it in 倒序.
                                        val lastDataX =
                                            chapterAdapter.data[if (orderType == 1) row - 1 else row + 1]
                                        bundle.putString(
                                            "lastChapterContent", lastDataX.content_extraction
                                        ) // 上一章大纲内容

                                        // Writing the next chapter is disabled while the previous
                                        // chapter's status is 0; any other status enables it.
                                        if (lastDataX.status == 0) {
                                            bundle.putBoolean("enableWrite", false) // 是否允许写作

                                        } else {
                                            bundle.putBoolean("enableWrite", true) // 是否允许写作
                                        }
                                    }

                                    // 查找章节标题中"章"字的位置
                                    if (dataX.chapter.contains("章")) {
                                        // currentChapter is put only when the title contains 章. It
                                        // uses the same parse: drop the first character and stop
                                        // before 章. The converted string is sent as it is, without
                                        // checking that it is numeric.
                                        val indexOfZhang =
                                            dataX.chapter.indexOf("章")

                                        // 提取字符串，从"第"字后开始，到"章"字前结束
                                        val chapterNumberStr =
                                            dataX.chapter.substring(1, indexOfZhang)

                                        // 将提取的中文数字转换为数字
                                        val convertedChapterTitle =
                                            GeneralUtil.chineseToNumber(chapterNumberStr)

                                        // 设置当前章节
                                        bundle.putString("currentChapter", convertedChapterTitle)
                                    }
                                    navigateTo(NovelResultActivity::class.java, bundle)
                                    return
                                }
                            }
                        }
                    }
                }

                "SCRIPT_LIST_ACTIVITY" -> {
                }
            }
        }
    }

    /** 继续创作 waits for the next page of chapters, if there is one; the list callback taps it again once it lands. */
    var continuePending = false

    /**
     * If load-more has reached End, no further rows can arrive, so it returns without setting
     * continuePending and the tap has no visible effect. Otherwise the flag is set before
     * loadMoreToLoading, so the flag is already true when the new page is handled.
     */
    private fun continueAfterNextPage() {
        if (chapterAdapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.End) return
        continuePending = true
        chapterAdapter.loadMoreModule.loadMoreToLoading()
    }

    /**
     * Left empty; the view-model data reaches the screen only through the observers registered in
     * initData.
     */
    override fun bindViewModel(viewBinding: ActivityWorkDetailBinding, viewMode: WorkDetailActivityViewModel) {}

    /**
     * Runs only when the user is logged in and AppConfig.skipConfirm is set. Each known source
     * clears skipConfirm after choosing a start point. Any other jumpSource leaves it set, so the
     * bare reloadList repeats on every resume.
     */
    override fun onResume() {
        super.onResume()
        if (App.isLoggedIn) {
            if (AppConfig.skipConfirm) { //当需要刷新列表时才刷新
                reloadList()
                // 章节列表默认从最新写到的一章刷新
                if (jumpSource == "NOVEL_LIST_ACTIVITY") {
                    //查看最新章节被写到第几章了
                    if (latestChapter.contains("章")) {
                        // The placeholder also contains 章, at index 2. It must be matched before
                        // the parse, which would otherwise take 新 as the number. Loading starts
                        // from chapter 1 instead.
                        if (latestChapter == "最新章节：暂无") {
                            try {
                                viewModel.loadFirstChapter("1", novelId)
                            } catch (e: Exception) {
                                viewBinding.recyclerViewChapter.onRefresh()
                            }
                        } else {
                            // substring throws when 章 is the first character, and toInt throws
                            // when the conversion is not an integer. Either failure, or one from
                            // loadFirstChapter, falls back to a plain list refresh.
                            try {
                                // 找到"章"字出现的位置
                                val indexOfZhang = latestChapter.indexOf("章")

                                // 提取字符串，从"第"字后开始，到"章"字前结束
                                val chapterPart = latestChapter.substring(1, indexOfZhang)

                                // 解析出章数部分，转换为整数
                                val position = GeneralUtil.chineseToNumber(chapterPart).toInt()

                                // Example: latestChapter 第十二章, with 十二 converted to 12, gives
                                // requestPosition 13, which is sent as the string "13".
                                val requestPosition = position + 1// 为什么要加1呢，因为刷新位置为最新内容的下一章
                                LogUtil.d("测试一下" + "===" + "当前最新章${latestChapter}===请求刷新第${requestPosition}章")
                                viewModel.loadFirstChapter(requestPosition.toString(), novelId)
                            } catch (e: Exception) {
                                viewBinding.recyclerViewChapter.onRefresh()
                            }
                        }
                    } else {
                        // Without 章 there is no start chapter to find, so the list refreshes from
                        // its default position.
                        viewBinding.recyclerViewChapter.onRefresh()
                    }
                    AppConfig.skipConfirm = false
                } else if (jumpSource == "SCRIPT_LIST_ACTIVITY") {
                    //查看最新一集被写到第几集了
                    if (latestChapter.contains("集")) {
                        // The script placeholder also contains 集 at index 2, so it is matched
                        // before the parse, just as in the novel branch.
                        if (latestChapter == "最新集：暂无") {
                            try {
                                viewModel.loadFirstChapter("1", novelId)
                            } catch (e: Exception) {
                                viewBinding.recyclerViewChapter.onRefresh()
                            }
                        } else {
                            try {
                                // 找到"集"字出现的位置
                                val indexOfZhang = latestChapter.indexOf("集")

                                // 提取字符串，从"第"字后开始，到"集"字前结束
                                val chapterPart = latestChapter.substring(1, indexOfZhang)

                                // 解析出集数部分，转换为整数
                                val position = GeneralUtil.chineseToNumber(chapterPart).toInt()

                                // Example: 第五集, with 五 converted to 5, requests episode 6.
                                val requestPosition = position + 1// 为什么要加1呢，因为刷新位置为最新内容的下一集
                                LogUtil.d("测试一下" + "===" + "当前最新章${latestChapter}===请求刷新第${requestPosition}集")
                                viewModel.loadFirstChapter(requestPosition.toString(), novelId)
                            } catch (e: Exception) {
                                viewBinding.recyclerViewChapter.onRefresh()
                            }
                        }
                    } else {
                        viewBinding.recyclerViewChapter.onRefresh()
                    }
                    AppConfig.skipConfirm = false
                }
                // refreshPending is set to true whenever skipConfirm was true on entry, whichever
                // branch ran.
                AppConfig.refreshPending = true
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Set after super.onPause; this class does not set it back in onResume.
        isPaused = true
    }

    override fun onDestroy() {
        super.onDestroy()
        isDestroyed = true
    }
}
