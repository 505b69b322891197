package com.zenmevex.ainovelwexpert.viewModel

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.zenmevex.ainovelwexpert.base.BaseCallback
import com.zenmevex.ainovelwexpert.base.BaseViewModel
import com.zenmevex.ainovelwexpert.entity.DataBean
import com.zenmevex.ainovelwexpert.entity.FileLibraryEntity
import com.zenmevex.ainovelwexpert.ext.launchRequest
import com.zenmevex.ainovelwexpert.ext.showToast

/**
 * The file library tab: the saved answers of the writing tools, in pages of 10, and deleting one.
 */
class FileLibraryFragmentViewModel : BaseViewModel() {
    /** The page just loaded (null after a failed load). */
    val fileLibrary = ObservableField<FileLibraryEntity>()

    /** The id of the answer just deleted. */
    val fileId = MutableLiveData<String>()

    fun loadPage(page: Int) {
        val params = mutableMapOf<String, String>()
        params["page_no"] = page.toString()
        params["page_size"] = "10"
        // A failure is passed on even when the field already holds null, so the list stops loading.
        launchRequest({ fileLibrary(params) }, FileLibraryCallback(this, 0)) {
            FileLibraryCallback(this, 1)(it)
            fileLibrary.notifyChange()
        }
    }

    fun delete(bean: DataBean) {
        val params = mutableMapOf<String, String>()
        params["id"] = bean.id
        launchRequest({ deleteFileLibrary(params) }, BaseCallback(1, this, bean)) { showToast(it.errorMsg) }
    }
}
