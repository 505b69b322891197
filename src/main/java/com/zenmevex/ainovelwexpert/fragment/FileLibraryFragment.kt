/*
 * Shows a paged file list in a recycler view bound to one adapter, and sends click events and
 * view-model results to helper objects that each receive this fragment. initViews wires the
 * adapter, the load-more/refresh listener and two observers. initData starts with the empty-state
 * layout visible. onResume starts a refresh, but only for logged-in users.
 */
package com.zenmevex.ainovelwexpert.fragment

import android.view.View

import com.blankj.utilcode.util.BarUtils
import com.zenmevex.ainovelwexpert.R
import com.zenmevex.ainovelwexpert.activity.FunctionObserver
import com.zenmevex.ainovelwexpert.adapter.FileLibraryAdapter
import com.zenmevex.ainovelwexpert.base.App
import com.zenmevex.ainovelwexpert.base.BaseViewModelFragment
import com.zenmevex.ainovelwexpert.databinding.FragmentFileLibraryBinding
import com.zenmevex.ainovelwexpert.dialog.TextDialog
import com.zenmevex.ainovelwexpert.entity.DataBean
import com.zenmevex.ainovelwexpert.ext.observeResult
import com.zenmevex.ainovelwexpert.ext.setClickListeners
import com.zenmevex.ainovelwexpert.viewModel.FileLibraryFragmentViewModel
import app.ui.callback.FileLibraryClickListener
import app.ui.callback.FileLibraryDataHandler
import app.ui.callback.PageLoader

class FileLibraryFragment : BaseViewModelFragment<FileLibraryFragmentViewModel, FragmentFileLibraryBinding>() {
    override fun getLayoutId() = R.layout.fragment_file_library
    /**
     * This is lateinit, so it must not be read before initDialog has assigned it.
     */
    lateinit var textDialog: TextDialog
    override fun initDialog() {
        textDialog = TextDialog(requireContext())
    }

    /**
     * Starts as null and is never assigned in this class, so any code that reads it must handle
     * null.
     */
    var selectedEntity: DataBean? = null
    val adapter = FileLibraryAdapter()
    override fun initViews() {
        setClickListeners(binding.noDataLayout)
        binding.recyclerViewFile.bindAdapter(adapter)
        // One loader object serves both load-more and pull-to-refresh; onResume goes through this
        // same path by calling onRefresh.
        binding.recyclerViewFile.setOnLoadMoreAndRefreshListener(PageLoader(this, 0))
        adapter.setOnItemClickListener(FileLibraryClickListener(this))
        adapter.setOnItemChildClickListener(FileLibraryClickListener(this))
        // The fileId and fileLibrary streams go to separate handler instances that differ only in
        // their second argument.
        viewModel.fileId.observe(this, FunctionObserver(FileLibraryDataHandler(this, 0), 2))
        viewModel.fileLibrary.observeResult(FileLibraryDataHandler(this, 1))
    }

    override fun initData() {
        binding.noDataLayout.visibility = View.VISIBLE
    }

    override fun onViewReady(view: View) {

    }

    override fun onClick(view: View) {

    }

    override fun initView(viewBinding: FragmentFileLibraryBinding, viewMode: FileLibraryFragmentViewModel) {
        // Pushes the root view down by the status bar height so content is not drawn beneath it.
        BarUtils.addMarginTopEqualStatusBarHeight(viewBinding.baseParent)
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the list reloads after the user returns from another
        // screen. Logged-out users get no request and keep the empty-state layout shown by
        // initData.
        if (App.isLoggedIn) {
            showLoading()
            binding.recyclerViewFile.onRefresh()
        }
    }
}
