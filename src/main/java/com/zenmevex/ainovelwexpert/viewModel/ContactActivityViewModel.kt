package com.zenmevex.ainovelwexpert.viewModel

import androidx.databinding.ObservableField
import com.zenmevex.ainovelwexpert.base.BaseViewModel

class ContactActivityViewModel : BaseViewModel() {
    /** "联系QQ：" and the QQ number from api/config, shown by the contact text view. */
    @JvmField val contactType = ObservableField<String>()

    /** The name the config answer (ActivityLambda mode 3) writes the text under. */
    val contactText get() = contactType
}
