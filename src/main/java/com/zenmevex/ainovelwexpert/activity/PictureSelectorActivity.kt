/*
 * Shows a three-column grid of media items and returns the items the user marked as selected to
 * the calling screen. While the screen binds, a loading indicator is shown and
 * LoadVideoFilesCoroutine.load() runs on the IO dispatcher. The indicator is dismissed on the main
 * thread once load() returns. The title and the shape of the result come from the TITLE_TYPE and
 * MAX_SELECTED intent extras read in initView. Pressing the right title-bar button gathers the
 * adapter items whose select flag is set, serialises them with Gson into the result intent and
 * finishes.
 */
package com.zenmevex.ainovelwexpert.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.zenmevex.ainovelwexpert.R
import com.zenmevex.ainovelwexpert.adapter.PictureSelectorAdapter
import com.zenmevex.ainovelwexpert.base.BaseViewModelActivity
import com.zenmevex.ainovelwexpert.databinding.ActivityPictureSelectorBinding
import com.zenmevex.ainovelwexpert.entity.MediaFile
import com.zenmevex.ainovelwexpert.ext.*
import com.zenmevex.ainovelwexpert.viewModel.NoViewModel
import app.dispatch.DispatchListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.util.ArrayList

class PictureSelectorActivity :
    BaseViewModelActivity<NoViewModel, ActivityPictureSelectorBinding>() {
    /**
     * Only the value 1 gives the video title; any other value, including the default 0, gives the
     * photo title.
     */
    var titleType=0//媒体类型
    var maxSelected=1//最大可选择照片数量
    /**
     * Starts with a null data list, and normalClick reads whatever items it holds at the moment
     * the button is pressed.
     */
    val adapter = PictureSelectorAdapter(R.layout.adapter_picture_selector, null)
    val pictureAdapter get() = adapter
    override fun singeClick(v: View?) {

    }

    override fun normalClick(v: View?) {
        when (v?.id) {
            R.id.base_right -> {
                val bean = adapter.data
                val pictureSelect=ArrayList<MediaFile>()
                // Keeps adapter order, so with items A, B and C where A and C are selected, the
                // serialised list is [A, C].
                for (item in bean) {
                    if (item.select){
                        pictureSelect.add(item)
                    }
                }
                // With nothing selected, no result is set and the screen stays open.
                if (pictureSelect.isEmpty()){
                    return
                }
                // In single mode the first selected file is also put as the intent's data Uri.
                // Both branches echo the caller's REQUEST_CODE extra, or -1 if it was absent.
                if (maxSelected==1){
                    setResult(Activity.RESULT_OK, Intent().putExtra("REQUEST_CODE", intent.getIntExtra("REQUEST_CODE", -1)).putExtra(
                        "SELECT_IMAGE_BACK",
                        GsonUtils.toJson(pictureSelect)
                    ).setData(Uri.fromFile(File(pictureSelect[0].path))))
                }else{
                    setResult(
                        Activity.RESULT_OK,
                        Intent().putExtra("REQUEST_CODE", intent.getIntExtra("REQUEST_CODE", -1)).putExtra("SELECT_IMAGE_BACK", GsonUtils.toJson(pictureSelect))
                    )
                }
                finish()
            }
        }
    }

    override fun bindViewModel(
        viewBinding: ActivityPictureSelectorBinding,
        viewMode: NoViewModel
    ) {
        showLoading()
        // load() runs off the main thread, and the switch to Main means dismissLoading is only
        // called after load() has returned.
        GlobalScope.launch(Dispatchers.IO) {
            LoadVideoFilesCoroutine(this@PictureSelectorActivity).load()
            withContext(Dispatchers.Main) { dismissLoading() }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_picture_selector
    }

    override fun initData() {
        adapter.setOnItemClickListener(DispatchListener(this, 12))
    }

    override fun initListener() {
        viewBinding.rvFiles.setupAdapter(adapter, GridLayoutManager(this,3))
    }

    override fun initView() {
        setTransparentBars()
        setRootBackgroundColor(R.color.colorFFFFFF)
        showBackWithBarColor(R.color.colorFFFFFF)
        hideTitleBackground(this)
        titleType=intent.getIntExtra("TITLE_TYPE",0)
        if (titleType==1){
            setTitle("视频")
        }else{
            setTitle("照片")
        }
        baseRight.visibility = View.VISIBLE
        baseRight.text = "确定"
        baseRight.setTextColor(Color.parseColor("#FFFFFF"))
        baseRight.setBackgroundResource(R.drawable.corner_fourteen_gradient_fdd877_f48a38)
        setRightClickListener(this)
        // Defaults to 1 when the extra is missing, which selects the branch that also sets the
        // data Uri.
        maxSelected=intent.getIntExtra("MAX_SELECTED",1)
    }


}
