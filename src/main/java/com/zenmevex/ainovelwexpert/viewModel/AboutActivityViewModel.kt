package com.zenmevex.ainovelwexpert.viewModel

import androidx.databinding.ObservableField
import com.zenmevex.ainovelwexpert.base.BaseViewModel

class AboutActivityViewModel : BaseViewModel() {
    /** "版本号：" and the installed version name. */
    @JvmField val text = ObservableField<String>()
}
