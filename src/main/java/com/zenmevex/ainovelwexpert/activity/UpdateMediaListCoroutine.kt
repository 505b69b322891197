/*
 * Replaces the picture selector adapter's list with the given media files; LoadVideoFilesCoroutine
 * calls this on the main dispatcher.
 */
package com.zenmevex.ainovelwexpert.activity

import com.zenmevex.ainovelwexpert.entity.MediaFile

/**
 *更新相册列表协程
 */
class UpdateMediaListCoroutine(private val activity: PictureSelectorActivity, private val listData: List<MediaFile>) {
    fun update() {
        activity.adapter.setList(listData)
    }
}
