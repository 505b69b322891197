/*
 * Collects report text, a contact and up to three picked images, then submits them as a multipart
 * request through the view model's report call. The image grid's data list is the shared state. It
 * starts as the single placeholder string "add", picked files are copied to a cache path and
 * inserted at the front, and submission skips the placeholder. A pick is started by openFilePicker
 * with request code 100001, and onActivityResult reacts only to that code. Submitting requires
 * login; otherwise the login flow is opened instead.
 */
package com.zenmevex.ainovelwexpert.activity

import account.AppAccountManager
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.FileIOUtils
import com.zenmevex.ainovelwexpert.R
import com.zenmevex.ainovelwexpert.adapter.ReportImageAdapter
import com.zenmevex.ainovelwexpert.base.App
import com.zenmevex.ainovelwexpert.base.BaseViewModelActivity
import com.zenmevex.ainovelwexpert.databinding.ActivityReportBinding
import com.zenmevex.ainovelwexpert.ext.*
import com.zenmevex.ainovelwexpert.utils.FileUtil
import com.zenmevex.ainovelwexpert.utils.GeneralUtil
import com.zenmevex.ainovelwexpert.viewModel.ReportActivityViewModel
import com.zenmevex.ainovelwexpert.viewModel.report
import java.io.File
import java.util.ArrayList
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class ReportActivity : BaseViewModelActivity<ReportActivityViewModel, ActivityReportBinding>() {

    override fun bindViewModel(
        viewBinding: ActivityReportBinding,
        viewMode: ReportActivityViewModel
    ) {

    }

    override fun getLayoutId() = R.layout.activity_report

    override fun initView() {
        setTransparentBars()
        setRootBackgroundColor(R.color.colorFFFFFF)
        showBackWithBarColor(R.color.colorFFFFFF)
        hideTitleBackground(this)
        setTitle("举报")
    }


    val imageAdapter = ReportImageAdapter()
    override fun initData() {
        setSingleClickListener(this, viewBinding.tvReport)
        viewBinding.rvReportImages.setupAdapter(imageAdapter, GridLayoutManager(this, 3))
        imageAdapter.setOnItemClickListener(ReportImageClickListener(this))
        imageAdapter.setOnItemChildClickListener(ReportImageClickListener(this))
        viewModel.uploadCount.observeField(ActivityLambda(this, 1))
        val imageList = ArrayList<String>()
        // The "add" entry is a placeholder tile, not a path. A list of size 1 therefore means no
        // image has been picked yet, which singeClick relies on.
        imageList.add("add")
        imageAdapter.setNewInstance(imageList)
    }

    override fun initListener() {

    }

    override fun singeClick(v: View?) {
        when (v?.id) {
            R.id.tvReport -> {
                if (App.isLoggedIn) {
                    val content = viewBinding.etReportContent.text.toString()
                    val contact = viewBinding.etReportContact.text.toString()
                    // Checks run in the order content, contact, images, and the first failure
                    // stops submission with its own toast.
                    if (TextUtils.isEmpty(content)) {
                        showToast("举报内容不能为空")
                        return
                    }
                    if (TextUtils.isEmpty(contact)) {
                        showToast("联系人不能为空")
                        return
                    }
                    if (imageAdapter.data.size == 1) {
                        showToast("上传的图片不能为空")
                        return
                    }
                    viewModel.run {
                        val fileList = imageAdapter.data
                        val list = ArrayList<MultipartBody.Part>()
                        for (v in fileList) {
                            // The placeholder has no file behind it, so it must not become a part.
                            if (v == "add") continue
                            val file = File(v)
                            // The media type is "image/" plus GeneralUtil.getFileType's result for
                            // the path, so a result of png gives image/png.
                            val requestBody = file.asRequestBody(("image/" + GeneralUtil.getFileType(v)).toMediaType())
                            // Every part shares the field name file[], and the part's filename
                            // comes from GeneralUtil.getFileName for the same path.
                            val body = MultipartBody.Part.createFormData("file[]", GeneralUtil.getFileName(v), requestBody)
                            list.add(body)
                        }
                        launchRequest(
                            { report(content, contact, list) },
                            ActivityLambda(this, 5),
                            CommonCallbackHandler(9)
                        )
                    }
                } else {
                    AppAccountManager.getInstance().toLogin()//跳转登录
                }
            }
        }

    }

    override fun normalClick(v: View?) {

    }

    override fun openFilePicker() {
        GeneralUtil.openFileManager(this, 100001, 0)
    }

    override fun onActivityResult(requestCode: Int, data: Intent?) {
        if (requestCode == 100001 && data != null) {
            data.data?.let {
                var originalFileName = FileUtil.getFilePath(this, it)
                // When FileUtil.getFilePath yields null, the name is taken from the real path of
                // the same Uri instead.
                if (originalFileName == null) {
                    originalFileName = GeneralUtil.getFileName(FileUtil.getRealPath(this, it))
                }
                val cacheFileName = GeneralUtil.getTempleFileCacheDirPath(originalFileName)
                // Copies the picked content into the cache path, so submission can later build a
                // File from a plain path string.
                FileIOUtils.writeFileFromIS(cacheFileName, contentResolver?.openInputStream(data.data!!))
                // Both the cache path and the original name must pass the format check before the
                // image is added.
                if (checkSupportFileFormat(cacheFileName) && checkSupportFileFormat(originalFileName)) {
                    if (File(cacheFileName).exists()) {
                        val images = imageAdapter.data
                        // This caps the grid at three images. Example: ["add"] becomes [x, add],
                        // then [y, x, add]. Adding z at size 3 removes "add" and gives [z, y, x].
                        // A further pick w would drop x, giving [w, z, y].
                        if (images.size == 3) {
                            images.removeAt(2)
                            images.add(0, cacheFileName)
                        } else {
                            images.add(0, cacheFileName)
                        }
                        // Inserting at index 0 shifts every position, so the whole list is
                        // redrawn.
                        imageAdapter.notifyDataSetChanged()
                    } else {
                        showToast("格式暂不支持")
                    }
                } else {
                    showToast("文件获取失败，请确保您给了文件权限")
                }
            }
        }
    }
}
