package com.zenmevex.ainovelwexpert.viewModel

import androidx.databinding.ObservableField
import com.zenmevex.ainovelwexpert.base.BaseViewModel
import com.zenmevex.ainovelwexpert.entity.HomeEntity
import com.zenmevex.ainovelwexpert.entity.WorkListEntity

/**
 * The home tab: the tool grid read from the asset, and the first page (one work) of the novel,
 * story and script lists, fetched when a logged-in user taps a card (HomeFragmentCallback fills
 * them; null after a failed request).
 */
class HomeFragmentViewModel : BaseViewModel() {
    val homeEntity = ObservableField<HomeEntity>()

    /** Novels (banner card). */
    val workList = ObservableField<WorkListEntity>()

    /** Stories (write_novel card). */
    val otherWorkList = ObservableField<WorkListEntity>()

    /** Scripts (write_short_play card). */
    val homeWorkList = ObservableField<WorkListEntity>()
}
