package com.zenmevex.ainovelwexpert.activity

import android.os.Bundle
import android.view.View
import com.zenmevex.ainovelwexpert.R
import com.zenmevex.ainovelwexpert.adapter.VolumeChapterListAdapter
import com.zenmevex.ainovelwexpert.base.App
import com.zenmevex.ainovelwexpert.base.BaseViewModelActivity
import com.zenmevex.ainovelwexpert.databinding.ActivityWorkDetailChildBinding
import com.zenmevex.ainovelwexpert.ext.initTitleBar
import com.zenmevex.ainovelwexpert.ext.observeEvent
import com.zenmevex.ainovelwexpert.utils.LogUtil
import com.zenmevex.ainovelwexpert.viewModel.WorkDetailChildActivityViewModel
import config.AppConfig

/**
 * Lists the chapters of one volume page by page, and opens the chapter detail screen when a row is
 * tapped or when the view model reports a jump target.
 */
class WorkDetailChildActivity :
    BaseViewModelActivity<WorkDetailChildActivityViewModel, ActivityWorkDetailChildBinding>() {

    /**
     * Starts at 0. A refresh sets it to 1 and each load-more adds 1, so the first request is
     * always page 1.
     */
    private var pageCount = 0//页码
    private var novelId = ""//作品id
    private var chapterId = ""//作品章节id
    private var volumeName = ""//分卷名称
    private var volumeOutline = ""//分卷大纲
    private var novelType = ""//作品类型
    private var channelType = ""//频道类型
    private var workType = ""//作品分类
    private var workLabel = ""//作品标签
    private var workStyle = ""//文风描述
    private var perspective = ""//文章视角
    private var workRoles = ""//作品角色
    private var workInfo = ""//-----分卷信息，包含作品信息----
    private var workWords = ""//作品摘要
    private var status = 0
    private var latestChapter = ""//最新章节

    //1是顺序，0是逆序
    private var sortOrder = 1

    //章节列表适配器
    private val chapterAdapter = VolumeChapterListAdapter(R.layout.adapter_chapter_list, null)

    override fun getLayoutId(): Int {
        return R.layout.activity_work_detail_child
    }

    override fun initView() {
        setTransparentBars()
    }

    override fun initData() {
        initTitleBar(this, getViewBinding().titleBar, getViewBinding().viewStatusBar)

        getViewBinding().swiperRecyclerView.setAdapter(chapterAdapter)

        // Pages 0 and 1 replace the whole list. Later pages are appended, so a refresh never
        // stacks duplicates on top of older rows.
        getViewModel().chapterListData.observe(this@WorkDetailChildActivity) {
            if (pageCount <= 1) {
                chapterAdapter.setList(it)
            } else {
                chapterAdapter.addData(it)
            }
        }

        // The page number is sent as a string, e.g. the second load-more after a refresh sends
        // "3".
        getViewBinding().swiperRecyclerView.setOnLoadMoreAndRefreshListener { isRefresh ->
            if (isRefresh) {
                pageCount = 1
            } else {
                pageCount += 1
            }
            getViewModel().loadChapterData("$pageCount", novelId, chapterId)
        }

        // chapterId is the volume id read from the intent. The tapped row's own id goes in as
        // chapterGroupId.
        chapterAdapter.setOnItemClickListener { _, _, position ->
            val bundle = Bundle()

            bundle.putString("chapterName", chapterAdapter.getNameAt(position))
            bundle.putString("isVip", chapterAdapter.getIsVipAt(position))
            bundle.putString("chapterId", chapterId)
            bundle.putString("workType", workType)
            bundle.putString("perspective", perspective)
            bundle.putString("novelId", novelId)
            bundle.putString("chapterGroupId", chapterAdapter.getChapterIdAt(position))
            bundle.putInt("status", status)

            jumpToActivity(NovelDetailsActivity::class.java, bundle)
        }

        // After a generation finishes, the list is reloaded from page 1 so the observer replaces
        // it rather than appending to it.
        observeEvent(getViewModel().generateResult) {
            pageCount = 1
            getViewModel().loadChapterData("$pageCount", novelId, chapterId)
        }

        // Unlike a row tap, this bundle carries jumpNum and no status, so the detail screen sees
        // its default status.
        observeEvent(getViewModel().jumpDetailResult) {
            val bundle = Bundle()

            bundle.putString("chapterName", it.chapterName)
            bundle.putString("isVip", it.isVip)
            bundle.putString("chapterId", it.chapterId)
            bundle.putString("perspective", it.perspective)
            bundle.putString("novelId", it.novelId)
            bundle.putString("chapterGroupId", it.chapterGroupId)

            bundle.putInt("jumpNum", it.jumpNum)

            bundle.putString("workType", workType)
            jumpToActivity(NovelDetailsActivity::class.java, bundle)
        }

        // The first load only happens for logged-in users. It goes through the list's refresh path
        // so pageCount is reset like a pull-to-refresh.
        if (App.isLogin) {
            showLoading()
            getViewBinding().swiperRecyclerView.onRefresh()
        }
    }

    /**
     * 单击事件
     */
    override fun singeClick(view: View?) {
        when (view?.id) {

            R.id.btn_outline -> {//分卷大纲
                val iBundle = Bundle()
                iBundle.putString("jumpSource", "NOVEL_ALL_CHAPTER_OUTLINE")
                iBundle.putString("content", volumeOutline)
                jumpToActivity(NovelResultActivity::class.java, iBundle)
            }

            // Only the icon and label change here, and then the list is reloaded from the first
            // page.
            R.id.btn_order -> {//更改排序
                if (sortOrder == 1) {//顺序切换为倒序
                    getViewBinding().ivOrder.setImageResource(R.mipmap.ane_novel_detail_order_reverse)
                    getViewBinding().tvOrder.text = "倒序"
                    sortOrder = 0
                    showLoading()
                    getViewBinding().swiperRecyclerView.onRefresh()
                } else {//倒序切换为顺序
                    getViewBinding().ivOrder.setImageResource(R.mipmap.ane_novel_detail_order_sequential)
                    getViewBinding().tvOrder.text = "顺序"
                    sortOrder = 1
                    showLoading()
                    getViewBinding().swiperRecyclerView.onRefresh()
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
        // getStringExtra returns null for a missing key, and toString() turns that null into the
        // text "null". A missing extra therefore becomes "null", not "".
        novelId = intent.getStringExtra("novelId").toString()
        chapterId = intent.getStringExtra("chapterId").toString()
        volumeName = intent.getStringExtra("volumeName").toString()
        volumeOutline = intent.getStringExtra("volumeOutline").toString()
        novelType = intent.getStringExtra("novelType").toString()
        channelType = intent.getStringExtra("channelType").toString()
        workType = intent.getStringExtra("workType").toString()
        workLabel = intent.getStringExtra("workLabel").toString()
        workStyle = intent.getStringExtra("workStyle").toString()
        perspective = intent.getStringExtra("perspective").toString()
        workRoles = intent.getStringExtra("workRoles").toString()
        status = intent.getIntExtra("status", 0)
        workRoles = intent.getStringExtra("workRoles").toString()
        workWords = intent.getStringExtra("workWords").toString()
        workInfo = intent.getStringExtra("workInfo").toString()
        LogUtil.d("测试一下：分卷详情页面数据：\nnovelId->$novelId\nchapterId->$chapterId\nvolumeName->$volumeName\nvolumeOutline->$volumeOutline\nnovelType->$novelType\nchannelType->$channelType\nworkType->$workType\nworkLabel->$workLabel\nworkStyle->$workStyle\nperspective->$perspective\nworkRoles->$workRoles\nstatus->$status\nworkInfo->$workInfo\n")
        setTitle(volumeName)
    }

    private var isDestroyed = false
    override fun onDestroy() {
        super.onDestroy()
        isDestroyed = true
    }

    private var isPaused = false
    override fun onPause() {
        super.onPause()
        isPaused = true
    }

    /**
     * Runs only while logged in with AppConfig.skipConfirm set. The flag is cleared at the end, so
     * one setting causes one reload.
     */
    override fun onResume() {
        super.onResume()
        if (App.isLogin && AppConfig.skipConfirm) {
            showLoading()
            if (latestChapter.contains("章")) {
                // This exact text means the volume has no chapters yet, so the first page is
                // requested.
                if (latestChapter == "最新章节：暂无") {
                    try {
                        getViewModel().loadChapterData("1", novelId, chapterId)
                    } catch (e: Exception) {
                        getViewBinding().swiperRecyclerView.onRefresh()
                    }
                } else {
                    try {
                        //最新章节形如“第N章”，取出N后请求下一章
                        val chapterNum = latestChapter.substring(1, latestChapter.indexOf("章")).toInt()
                        val nextChapter = chapterNum + 1
                        LogUtil.d("测试一下===当前最新章$latestChapter===请求刷新第${nextChapter}章")
                        getViewModel().loadChapterData(nextChapter.toString(), novelId, chapterId)
                    } catch (e: Exception) {
                        getViewBinding().swiperRecyclerView.onRefresh()
                    }
                }
            } else {
                getViewBinding().swiperRecyclerView.onRefresh()
            }
            // Reached on every branch, so a failed parse still clears the flag and records that a
            // refresh happened.
            AppConfig.skipConfirm = false
            AppConfig.hasRefreshed = true
        }
    }

}
