package com.zenmevex.ainovelwexpert.viewModel

import com.zenmevex.ainovelwexpert.base.BaseViewModel

/**
 * View model of the screens that make no request of their own (the one-shot writing forms, the
 * picture selector): they only build a question and hand it on, so nothing is added to the base.
 */
class NoViewModel : BaseViewModel()
