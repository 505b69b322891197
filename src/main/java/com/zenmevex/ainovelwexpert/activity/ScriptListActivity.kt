/*
 * Lists script works in a list that supports refresh and load-more, and lets a title-bar button
 * toggle a management mode on the adapter. Title, list and detail results from
 * WorkCreateActivityViewModel are routed to ScriptListResultHandler instances, while an error only
 * dismisses the loading indicator. The list is refreshed on creation when the user is logged in.
 * It is refreshed again on resume when AppConfig.skipConfirm or AppConfig.refreshPending is set,
 * and both flags are cleared once that refresh starts. The create button opens
 * ScriptCreateActivity.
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
import com.zenmevex.ainovelwexpert.ext.*
import com.zenmevex.ainovelwexpert.viewModel.WorkCreateActivityViewModel
import listener.RefreshLoadMoreListener
import config.AppConfig

class ScriptListActivity :
    BaseViewModelActivity<WorkCreateActivityViewModel, ActivityCommonCreateListBinding>() {
    override fun singeClick(v: View?) {
        when (v?.id) {
            R.id.btn_create -> {
                startActivity(ScriptCreateActivity::class.java)
            }
        }
    }

    override fun normalClick(v: View?) {
        when (v?.id) {
            R.id.base_right -> {
                // manageMode and the adapter's showActions are kept equal. The whole list is
                // redrawn so every row picks up the new flag, and the button text flips between
                // its two labels.
                manageMode = !manageMode
                if (manageMode) {
                    setRightText("退出管理")
                    listAdapter.showActions = true
                        listAdapter.notifyDataSetChanged()
                } else {
                    setRightText("管理")
                    listAdapter.showActions = false
                    listAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    override fun bindViewModel(
        viewBinding: ActivityCommonCreateListBinding,
        viewMode: WorkCreateActivityViewModel
    ) {

    }

    override fun getLayoutId() = R.layout.activity_common_create_list

    var workList: WorkListEntity? = null
    var textDialog: TextDialog? = null
    override fun initView() {
        setTransparentBars()
        setTitle("剧本创作")
        setRightText("管理")
        setRightClickListener(this)
        textDialog = TextDialog(this)
    }

    val listAdapter = CommonListAdapter()

    override fun initData() {
        setSingleClickListener(this, viewBinding.btnCreate)
        viewBinding.recyclerViewNovel.bindAdapter(listAdapter)
        viewBinding.recyclerViewNovel.setOnLoadMoreAndRefreshListener(RefreshLoadMoreListener(this, 7))
        listAdapter.setOnItemClickListener(ScriptListClickListener(this))
        listAdapter.setOnItemChildClickListener(ScriptListClickListener(this))
        observeField(viewModel.titleField, ScriptListResultHandler(this, 0))
        viewModel.listSource.observe(this, LiveDataObserver(ScriptListResultHandler(this, 1), 1))
        viewModel.detailSource.observe(this, LiveDataObserver(ScriptListResultHandler(this, 2), 1))
        // Without this, the spinner shown before a refresh would stay up when the request fails.
        viewModel.errorSource.observe(this) { dismissLoading() }
        // Logged-out users get neither an automatic load nor a spinner.
        if (App.isLoggedIn) {
            showLoading()
            viewBinding.recyclerViewNovel.onRefresh()
        }
    }

    override fun initListener() {
        viewBinding.btnCreate.text = "创建剧本"
    }
    var selectedWorkData: WorkListEntity.DataBean? = null
    var manageMode = false
    override fun onResume() {
        super.onResume()
        if (App.isLoggedIn) {
            // Either flag triggers a single refresh. Clearing both right after means later resumes
            // do not refresh again until something sets a flag.
            if ((AppConfig.skipConfirm || AppConfig.refreshPending)) {
                showLoading()
                viewBinding.recyclerViewNovel.onRefresh()
                AppConfig.skipConfirm = false
                AppConfig.refreshPending = false
            }
        }
    }
}
