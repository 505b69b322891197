package com.zenmevex.ainovelwexpert.viewModel

import androidx.databinding.ObservableField
import com.zenmevex.ainovelwexpert.base.BaseViewModel

class ReportActivityViewModel : BaseViewModel() {
    /** Reports sent from this screen; each accepted report adds one and the form is cleared. */
    val uploadCount = ObservableField<Int>(0)
}
