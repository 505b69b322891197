package com.zenmevex.ainovelwexpert.entity

/**
 * One cover of the cover strip: a server image address, or at slot 0 the picture the user picked
 * ("" until one is picked). isChecked marks the cover that is sent with the work.
 */
data class NovelCoverDataEntity(
    @set:JvmName("updateNovelCover") var novelCover: Any,
    @set:JvmName("updateChecked") var isChecked: Boolean
) {
    fun setNovelCover(cover: Any) {
        novelCover = cover
    }

    fun setChecked(checked: Boolean) {
        isChecked = checked
    }
}
