/*
 * Shows the user's stories in a paged, pull-to-refresh list, with a button to create a new story
 * and a toggle for manage mode in the title bar. initView builds the title bar and dialog.
 * initData then binds the adapter, click listeners and three view-model observers, and loads the
 * first page if the user is logged in. onResume reloads when either shared AppConfig flag is set.
 * Manage mode is state shared with the adapter: toggling it flips adapter.showTopButton and
 * redraws every row.
 */
package com.zenmevex.ainovelwexpert.activity

import android.view.View
import com.zenmevex.ainovelwexpert.R
import com.zenmevex.ainovelwexpert.adapter.StoryListAdapter
import com.zenmevex.ainovelwexpert.base.App
import com.zenmevex.ainovelwexpert.base.BaseViewModelActivity
import com.zenmevex.ainovelwexpert.databinding.ActivityCommonCreateListBinding
import com.zenmevex.ainovelwexpert.dialog.TextDialog
import com.zenmevex.ainovelwexpert.entity.WorkListEntity
import com.zenmevex.ainovelwexpert.ext.applyStyle
import com.zenmevex.ainovelwexpert.ext.observeRequest
import com.zenmevex.ainovelwexpert.viewModel.StoryListActivityViewModel
import config.AppConfig
import app.util.SystemInfoHelper

class StoryListActivity :
    BaseViewModelActivity<StoryListActivityViewModel, ActivityCommonCreateListBinding>() {

    /**
     * The adapter starts with null data, so rows appear only once a load delivers results.
     */
    val adapter = StoryListAdapter(R.layout.adapter_story_list, null)

    var workList: WorkListEntity? = null

    /**
     * Kept in step with adapter.showTopButton; normalClick is the only place that changes either.
     */
    var manageMode = false

    var textDialog: TextDialog? = null

    var selectedWork: WorkListEntity.DataBean? = null

    /**
     * Example: with manageMode false, a tap on the right title button sets it true, swaps the
     * label and shows each row's top button; a second tap reverses all three.
     */
    override fun normalClick(view: View?) {
        when (view?.id) {
            R.id.base_right -> {
                manageMode = !manageMode
                if (manageMode) {
                    setRightText("退出管理")
                    adapter.showTopButton = true
                } else {
                    setRightText("管理")
                    adapter.showTopButton = false
                }
                // A full refresh is needed because the flag changes how every visible row is
                // bound, not just one.
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reload the list when one of the shared flags asks for it
        if (App.isLoggedIn && (AppConfig.skipConfirm || AppConfig.refreshPending)) {
            refreshData()
            viewBinding.recyclerViewNovel.onRefresh()
            // Both flags are cleared after the reload, so later resumes skip reloading until
            // something sets a flag again.
            AppConfig.skipConfirm = false
            AppConfig.refreshPending = false
        }
    }

    override fun singeClick(view: View?) {

        when(view?.id){
            R.id.btn_create ->{
                openActivity(StoryCreateActivity::class.java)
            }
        }
    }

    override fun initData() {
        applyStyle(this, viewBinding.btnCreate)
        viewBinding.recyclerViewNovel.bindAdapter(adapter)
        viewBinding.recyclerViewNovel.setOnLoadMoreAndRefreshListener(
            SystemInfoHelper(this, 9))
        // Item clicks and child-view clicks each get their own StoryListItemListener instance.
        adapter.setOnItemClickListener(StoryListItemListener(this))
        adapter.setOnItemChildClickListener(StoryListItemListener(this))

        // Each of the three view-model sources has its own StoryListResultHandler, distinguished
        // by the second constructor argument.
        viewModel.nameField.observeRequest(StoryListResultHandler(this, 0))
        viewModel.resultSource.observe(this@StoryListActivity, DelegatingObserver(StoryListResultHandler(this, 1), 8))
        viewModel.dataSource.observe(this@StoryListActivity, DelegatingObserver(StoryListResultHandler(this, 2), 8))

        // Load the list right away if already logged in
        if (App.isLoggedIn) {
            refreshData()
            viewBinding.recyclerViewNovel.onRefresh()
        }
    }

    override fun bindViewModel(viewBinding: ActivityCommonCreateListBinding, viewMode: StoryListActivityViewModel) {
    }

    override fun getLayoutId(): Int = R.layout.activity_common_create_list

    override fun initListener() {
        viewBinding.btnCreate.text = "创建故事"
    }

    override fun initView() {
        setTransparentBars()
        setTitle("故事创作")
        setRightText("管理")
        setRightClickListener(this)
        textDialog = TextDialog(this)
    }
}
