/*
 * Builds the home screen from four parts: a recycler list fed by four view-model result streams,
 * three entry buttons, and a membership dialog. initViews registers the observers and then seeds
 * homeEntity from a bundled JSON asset. When the user is logged in, each button shows loading and
 * asks the view model for the first list page, passing a pair of numbered callbacks. When the user
 * is logged out, each button opens the matching creation screen directly. initData decides whether
 * the dialog appears.
 */
package com.zenmevex.ainovelwexpert.fragment

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.zenmevex.ainovelwexpert.R
import com.zenmevex.ainovelwexpert.activity.NovelCreateActivity
import com.zenmevex.ainovelwexpert.activity.ScriptCreateActivity
import com.zenmevex.ainovelwexpert.activity.StoryCreateActivity
import com.zenmevex.ainovelwexpert.adapter.HomeAdapter
import com.zenmevex.ainovelwexpert.base.App
import com.zenmevex.ainovelwexpert.base.BaseViewModelFragment
import com.zenmevex.ainovelwexpert.databinding.FragmentHomeBinding
import com.zenmevex.ainovelwexpert.dialog.HomeVipDialog2
import com.zenmevex.ainovelwexpert.entity.BaseResult
import com.zenmevex.ainovelwexpert.entity.HomeEntity
import com.zenmevex.ainovelwexpert.ext.fetchData
import com.zenmevex.ainovelwexpert.ext.observeResult
import com.zenmevex.ainovelwexpert.ext.setClickListeners
import com.zenmevex.ainovelwexpert.utils.SPUtil
import com.zenmevex.ainovelwexpert.viewModel.BaseResultTypeToken
import com.zenmevex.ainovelwexpert.viewModel.HomeFragmentCallback
import com.zenmevex.ainovelwexpert.viewModel.HomeFragmentViewModel
import com.zenmevex.ainovelwexpert.viewModel.fetchNovelList
import com.zenmevex.ainovelwexpert.viewModel.requestStoryList
import app.ui.callback.HomeEntityHandler
import config.AppConfig

import java.io.IOException
import java.nio.charset.Charset

import org.json.JSONException

class HomeFragment : BaseViewModelFragment<HomeFragmentViewModel, FragmentHomeBinding>() {
    override fun getLayoutId() = R.layout.fragment_home
    val adapter = HomeAdapter(R.layout.adapter_home, null)
    /**
     * This is lateinit, so initDialog must assign it before initData reads it.
     */
    private lateinit var homeVipDialog2: HomeVipDialog2
    override fun initDialog() {
        homeVipDialog2 = HomeVipDialog2(requireContext())
    }

    override fun initViews() {
        setClickListeners(binding.viewBanner, binding.writeNovel, binding.writeShortPlay)
        binding.homeRecyclerView.adapter = adapter
        binding.homeRecyclerView.layoutManager = LinearLayoutManager(context)
        viewModel.homeEntity.observeResult(HomeEntityHandler(this, 0))
        viewModel.workList.observeResult(HomeEntityHandler(this, 1))
        viewModel.otherWorkList.observeResult(HomeEntityHandler(this, 2))
        viewModel.homeWorkList.observeResult(HomeEntityHandler(this, 3))
        // Loading is shown before the synchronous asset parse below, and this method does not hide
        // it again.
        showLoading()
        val model = viewModel
        val assetContext: Context = requireActivity()
        // Home page content is bundled as JSON in the assets
        try {
            val assets = assetContext.assets
            val stream = assets.open("HomeEntity.json")
            // Sizes the buffer from available() and fills it with a single read; the bytes are
            // decoded as UTF-8 below.
            val bytes = ByteArray(stream.available())
            stream.read(bytes)
            stream.close()
            val charset = Charset.forName("UTF-8")
            val json = String(bytes, charset)
            // The type token supplies the generic BaseResult<HomeEntity> type, which Gson cannot
            // recover from a class literal because of erasure. A null result or missing data sets
            // homeEntity to null.
            val result: BaseResult<HomeEntity>? = Gson().fromJson(json, BaseResultTypeToken().type)
            val entity = result?.data
            model.homeEntity.set(entity)
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    override fun initData() {
        // The dialog appears only when four things hold: the global flag is still true, the user
        // is logged in, and neither VIP flag is set. Clearing the flag afterwards keeps the dialog
        // from showing again for as long as the flag stays false.
        if (AppConfig.shouldShowVipDialog && App.isLoggedIn && !SPUtil.sVip && !SPUtil.vip) {
            homeVipDialog2.show()
            AppConfig.shouldShowVipDialog = false
        }
    }

    override fun onViewReady(view: View) {

    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.view_banner -> {
                if (App.isLoggedIn) {
                    showLoading()
                    val model = viewModel
                    // The LinkedHashMap keeps parameters in insertion order. Here it sends type=1,
                    // page_no=1, page_size=1, so only the first item of page one is requested.
                    // Callback indices 2 and 3 set this request's outcomes apart from the other
                    // buttons'.
                    val map = LinkedHashMap<String, String>()
                    map["type"] = "1"
                    map["page_no"] = "1"
                    map["page_size"] = "1"
                    model.fetchData({ fetchNovelList(map) }, HomeFragmentCallback(model, 2), HomeFragmentCallback(model, 3))
                } else {
                    // Logged-out users skip the request and go straight to the creation screen.
                    navigateTo(NovelCreateActivity::class.java)
                }
            }

            R.id.write_novel -> {
                if (App.isLoggedIn) {
                    showLoading()
                    val model = viewModel
                    // Same paging values as the banner but with no type key. It goes through
                    // requestStoryList and uses callback indices 4 and 5.
                    val map = LinkedHashMap<String, String>()
                    map["page_no"] = "1"
                    map["page_size"] = "1"
                    model.fetchData({ requestStoryList(map) }, HomeFragmentCallback(model, 4), HomeFragmentCallback(model, 5))
                } else {
                    navigateTo(StoryCreateActivity::class.java)
                }
            }

            R.id.write_short_play -> {
                if (App.isLoggedIn) {
                    showLoading()
                    val model = viewModel
                    val map = LinkedHashMap<String, String>()
                    // Same list call as the banner, except type is 2 and the callback indices are
                    // 0 and 1.
                    map["type"] = "2"
                    map["page_no"] = "1"
                    map["page_size"] = "1"
                    model.fetchData({ fetchNovelList(map) }, HomeFragmentCallback(model, 0), HomeFragmentCallback(model, 1))
                } else {
                    navigateTo(ScriptCreateActivity::class.java)
                }
            }
        }
    }

    /**
     * Does nothing here, so this screen gets no status bar margin, unlike the file library
     * fragment.
     */
    override fun initView(viewBinding: FragmentHomeBinding, viewMode: HomeFragmentViewModel) {
    }

}
