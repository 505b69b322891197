/*
 * Reads the work and volume details from the launching intent in initListener, which also sets the
 * title. In initData it attaches the chapter adapter and hands each view model result to a
 * WorkDetailChildCallback of type 0, 1 or 2. Page loading runs through the list's refresh and
 * load-more listener, and tapped rows go to a DispatchListener. The two header buttons either open
 * the volume outline or flip sortOrder and reload from the first page. On resume, when
 * AppConfig.skipConfirm is set for a logged-in user, it reloads one chapter worked out from
 * latestChapter, falls back to the whole list if that fails, and then clears the flag.
 */
package com.zenmevex.ainovelwexpert.activity

import android.os.Bundle
import android.view.View
import com.zenmevex.ainovelwexpert.R
import com.zenmevex.ainovelwexpert.adapter.VolumeChapterListAdapter
import com.zenmevex.ainovelwexpert.base.App
import com.zenmevex.ainovelwexpert.base.BaseViewModelActivity
import com.zenmevex.ainovelwexpert.databinding.ActivityWorkDetailChildBinding
import com.zenmevex.ainovelwexpert.ext.observeResult
import com.zenmevex.ainovelwexpert.ext.setClickListeners
import com.zenmevex.ainovelwexpert.utils.GeneralUtil
import com.zenmevex.ainovelwexpert.utils.LogUtil
import com.zenmevex.ainovelwexpert.viewModel.WorkDetailChildActivityViewModel
import config.AppConfig
import app.dispatch.DispatchListener
import app.util.SystemInfoHelper

/**
 * Lists the chapters of one volume page by page, and opens a chapter for writing or reading when
 * its row is tapped.
 */
class WorkDetailChildActivity :
    BaseViewModelActivity<WorkDetailChildActivityViewModel, ActivityWorkDetailChildBinding>() {

    /**
     * The number of finished chapters in the loaded list, shown as the progress.
     */
    var finishedCount = 0//已完成章节数
    var novelId = ""//作品id
    var chapterId = ""//作品章节id
    private var volumeName = ""//分卷名称
    var volumeOutline = ""//分卷大纲
    var novelType = ""//作品类型
    var channelType = ""//频道类型
    var workType = ""//作品分类
    var workSetting = ""//作品设定
    var workLabel = ""//作品标签
    var workStyle = ""//文风描述
    var perspective = ""//文章视角
    var workRoles = ""//作品角色
    var workInfo = ""//-----分卷信息，包含作品信息----
    var workWords = ""//作品摘要
    var status = 0
    /**
     * This class only reads latestChapter, in onResume. Left at its empty default it contains no
     * "章", so a resume refresh reloads the whole list.
     */
    var latestChapter = ""//最新章节

    //1是顺序，0是逆序
    var sortOrder = 1

    //章节列表适配器
    val chapterAdapter = VolumeChapterListAdapter(R.layout.adapter_chapter_list, null)

    override fun getLayoutId(): Int {
        return R.layout.activity_work_detail_child
    }

    override fun initView() {
        setTransparentBars()
    }

    override fun initData() {
        // singeClick below tells the two buttons apart by R.id.btn_outline and R.id.btn_order.
        setClickListeners(this, getViewBinding().btnOutline, getViewBinding().btnOrder)

        getViewBinding().recyclerViewChapter.setAdapter(chapterAdapter)

        // loadState carries the progress markers and errors, chapterList a page of the volume's
        // chapters, and chapter the single chapter reloaded after writing.
        getViewModel().loadState.observe(this, WorkDetailChildCallback(this, 0))
        observeResult(getViewModel().chapterList, WorkDetailChildCallback(this, 1))
        observeResult(getViewModel().chapter, WorkDetailChildCallback(this, 2))

        // Pages are asked for by number: 1 on a refresh, the next one on load-more.
        getViewBinding().recyclerViewChapter.setOnLoadMoreAndRefreshListener(SystemInfoHelper(this, 13))

        // A tapped chapter opens for writing or reading.
        chapterAdapter.setOnItemClickListener(DispatchListener(this, 16))

        // The first load only happens for logged-in users. It goes through the list's refresh path
        // so it starts from page 1 like a pull-to-refresh.
        if (App.isLoggedIn) {
            // When not logged in, nothing is requested here and the list starts empty.
            showLoading()
            getViewBinding().recyclerViewChapter.onRefresh()
        }
    }

    /**
     * 单击事件
     */
    override fun singeClick(view: View?) {
        // A null view has no id and matches neither branch, so the click is ignored.
        when (view?.id) {

            R.id.btn_outline -> {//分卷大纲
                val iBundle = Bundle()
                // NovelResultActivity receives a jumpSource naming this mode and the outline text
                // under content. volumeOutline comes from the intent, so it is "null" when that
                // extra was missing.
                iBundle.putString("jumpSource", "NOVEL_ALL_CHAPTER_OUTLINE")
                iBundle.putString("content", volumeOutline)
                jumpToActivity(NovelResultActivity::class.java, iBundle)
            }

            R.id.btn_order -> {//更改排序
                // Each tap flips sortOrder between 1 and 0 and swaps the icon and label to match.
                // It then refreshes, so the list is fetched again from page 1 rather than appended
                // to.
                if (sortOrder == 1) {//顺序切换为倒序
                    getViewBinding().ivOrder.setImageResource(R.mipmap.ane_novel_detail_order_reverse)
                    getViewBinding().tvOrder.text = "倒序"
                    sortOrder = 0
                    showLoading()
                    getViewBinding().recyclerViewChapter.onRefresh()
                } else {//倒序切换为顺序
                    getViewBinding().ivOrder.setImageResource(R.mipmap.ane_novel_detail_order_sequential)
                    getViewBinding().tvOrder.text = "顺序"
                    sortOrder = 1
                    showLoading()
                    getViewBinding().recyclerViewChapter.onRefresh()
                }
            }
        }
    }

    /**
     * 非单击事件
     */
    override fun normalClick(view: View?) {

    }

    override fun bindViewModel(viewBinding: ActivityWorkDetailChildBinding, viewMode: WorkDetailChildActivityViewModel) {
    }

    /**
     * 读取页面传入的作品与分卷数据
     */
    override fun initListener() {
        // getStringExtra returns null for a missing key, and toString on that null gives the text
        // "null". These fields are therefore never empty because an extra is absent; only an extra
        // that is present and empty leaves one empty.
        novelId = intent.getStringExtra("novelId").toString()
        chapterId = intent.getStringExtra("chapterId").toString()
        volumeName = intent.getStringExtra("volumeName").toString()
        volumeOutline = intent.getStringExtra("volumeOutline").toString()
        novelType = intent.getStringExtra("novelType").toString()
        channelType = intent.getStringExtra("channelType").toString()
        workType = intent.getStringExtra("workType").toString()
        workSetting = intent.getStringExtra("workSetting").toString()
        workLabel = intent.getStringExtra("workLabel").toString()
        workStyle = intent.getStringExtra("workStyle").toString()
        perspective = intent.getStringExtra("perspective").toString()
        workRoles = intent.getStringExtra("workRoles").toString()
        // A missing status extra reads as 0.
        status = intent.getIntExtra("status", 0)
        workRoles = intent.getStringExtra("workRoles").toString()
        workWords = intent.getStringExtra("workWords").toString()
        workInfo = intent.getStringExtra("workInfo").toString()
        LogUtil.d("测试一下：分卷详情页面数据：\nnovelId->$novelId\nchapterId->$chapterId\nvolumeName->$volumeName\nvolumeOutline->$volumeOutline\nnovelType->$novelType\nchannelType->$channelType\nworkType->$workType\nworkLabel->$workLabel\nworkStyle->$workStyle\nperspective->$perspective\nworkRoles->$workRoles\nstatus->$status\nworkInfo->$workInfo\n")
        // The title is the volume name, or "null" when the extra was absent.
        setTitle(volumeName)
    }

    /**
     * Set to true once the activity is destroyed; nothing resets it.
     */
    private var isDestroyed = false
    override fun onDestroy() {
        super.onDestroy()
        isDestroyed = true
    }

    /**
     * Set on every pause; nothing in this class clears it.
     */
    var isPaused = false
    override fun onPause() {
        super.onPause()
        isPaused = true
    }

    override fun onResume() {
        super.onResume()
        // The block runs only while both conditions hold. skipConfirm is cleared at its end, so
        // one setting of the flag causes one reload.
        if (App.isLoggedIn && AppConfig.skipConfirm) {
            showLoading()
            if (latestChapter.contains("章")) {
                // That exact text means there is no chapter yet, so chapter 1 is requested. If
                // loadChapter throws, the whole list is refreshed instead.
                if (latestChapter == "最新章节：暂无") {
                    try {
                        getViewModel().loadChapter("1", novelId, chapterId)
                    } catch (e: Exception) {
                        getViewBinding().recyclerViewChapter.onRefresh()
                    }
                } else {
                    try {
                        //最新章节形如“第N章”，取出N后请求下一章
                        val chapterNum = GeneralUtil.chineseToNumber(latestChapter.substring(1, latestChapter.indexOf("章"))).toInt()
                        val nextChapter = chapterNum + 1
                        LogUtil.d("测试一下===当前最新章$latestChapter===请求刷新第${nextChapter}章")
                        getViewModel().loadChapter(nextChapter.toString(), novelId, chapterId)
                    } catch (e: Exception) {
                        getViewBinding().recyclerViewChapter.onRefresh()
                    }
                }
            } else {
                getViewBinding().recyclerViewChapter.onRefresh()
            }
            // Both flags change after any of the three paths, including a fallback refresh.
            AppConfig.skipConfirm = false
            AppConfig.refreshPending = true
        }
    }

}
