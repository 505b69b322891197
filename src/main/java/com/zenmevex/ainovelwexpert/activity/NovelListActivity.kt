/*
 * Shows the user's novel works in a refreshable list, with a title-bar toggle that switches the
 * adapter into an action mode and a button that opens NovelCreateActivity. Results from the view
 * model's titleField, listSource and detailSource go to NovelListResultHandler instances told
 * apart by the codes 0, 1 and 2, while errorSource only hides the loading indicator. The list is
 * loaded only for a logged-in user: once in initData, and again on resume when AppConfig flags ask
 * for it. Those flags are cleared after use.
 */
package com.zenmevex.ainovelwexpert.activity

import android.view.View
import com.zenmevex.ainovelwexpert.R
import com.zenmevex.ainovelwexpert.adapter.CommonListAdapter
import com.zenmevex.ainovelwexpert.base.App
import com.zenmevex.ainovelwexpert.base.BaseViewModelActivity
import com.zenmevex.ainovelwexpert.databinding.ActivityCommonCreateListBinding
import com.zenmevex.ainovelwexpert.dialog.TextDialog
import com.zenmevex.ainovelwexpert.entity.WorkListEntity
import com.zenmevex.ainovelwexpert.ext.observeResult
import com.zenmevex.ainovelwexpert.ext.setClickListeners
import com.zenmevex.ainovelwexpert.viewModel.WorkCreateActivityViewModel
import config.AppConfig
import refresh.GravityRefreshListener

/**
 * 小说创作列表界面
 */
class NovelListActivity : BaseViewModelActivity<WorkCreateActivityViewModel, ActivityCommonCreateListBinding>() {

    val listAdapter = CommonListAdapter()

    /**
     * Mirrors listAdapter.showActions and is flipped only by the right-hand title text in
     * normalClick.
     */
    private var manageMode = false

    var currentWorkEntity: WorkListEntity? = null

    var selectedWorkData: WorkListEntity.DataBean? = null

    /**
     * Built in initView, so it stays null until that runs.
     */
    var textDialog: TextDialog? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_common_create_list
    }

    override fun initView() {
        setTransparentBars()
        setTitle("小说创作")
        setRightText("管理")

        setRightClickListener(this)

        textDialog = TextDialog(this)
    }

    override fun initData() {
        setClickListeners(this, viewBinding.btnCreate)

        //初始化列表
        viewBinding.recyclerViewNovel.setupAdapter(listAdapter)
        viewBinding.recyclerViewNovel.setOnLoadMoreAndRefreshListener(GravityRefreshListener(this, 5))

        //点击事件
        listAdapter.setOnItemClickListener(NovelListItemListener(this))
        listAdapter.setOnItemChildClickListener(NovelListItemListener(this))

        observeResult(viewModel.titleField, NovelListResultHandler(this, 0))

        viewModel.listSource.observe(this, LiveDataObserver(NovelListResultHandler(this, 1), 1))
        viewModel.detailSource.observe(this, LiveDataObserver(NovelListResultHandler(this, 2), 1))
        // Any error only dismisses the loading indicator, and the list keeps what it already
        // shows.
        viewModel.errorSource.observe(this) { dismissLoading() }

        // For a logged-out user both the loadList call and the pull-refresh trigger are skipped,
        // so nothing is loaded here.
        if (App.isLoggedIn) {
            loadList()
            viewBinding.recyclerViewNovel.onRefresh()
        }
    }

    override fun initListener() {
    }

    override fun bindViewModel(viewBinding: ActivityCommonCreateListBinding, viewMode: WorkCreateActivityViewModel) {
    }

    override fun normalClick(view: View?) {
        when (view?.id) {
            R.id.base_right -> {
                manageMode = !manageMode
                if (manageMode) {
                    setRightText("退出管理")
                    listAdapter.showActions = true
                } else {
                    setRightText("管理")
                    listAdapter.showActions = false
                }
                // A full rebind is needed because showActions affects every visible row, not a
                // single item.
                listAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * 已登录且有待刷新的标记时重新加载列表
     */
    override fun onResume() {
        super.onResume()
        if (App.isLoggedIn && (AppConfig.skipConfirm || AppConfig.refreshPending)) {
            loadList()
            viewBinding.recyclerViewNovel.onRefresh()
            // Both flags are cleared after the reload, so the next resume does not reload again
            // unless something sets one of them anew.
            AppConfig.skipConfirm = false
            AppConfig.refreshPending = false
        }
    }

    override fun singeClick(view: View?) {
        when (view?.id) {
            R.id.btn_create -> {
                openActivity(NovelCreateActivity::class.java)
            }
        }
    }

}
