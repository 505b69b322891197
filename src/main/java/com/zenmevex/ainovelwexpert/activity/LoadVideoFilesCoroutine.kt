/*
 * Collects media files through GeneralUtil.getAllVIFiles for the picture selector's titleType,
 * then hands the list to UpdateMediaListCoroutine.
 */
package com.zenmevex.ainovelwexpert.activity

import com.zenmevex.ainovelwexpert.utils.GeneralUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 加载媒体文件协程
 */
class LoadVideoFilesCoroutine(private val activity: PictureSelectorActivity) {

    suspend fun load() {
        activity.let {
            val listData = GeneralUtil.getAllVIFiles(activity, activity.titleType)
            // The adapter update is switched to the main dispatcher because it touches views.
            withContext(Dispatchers.Main) {
                UpdateMediaListCoroutine(activity, listData).update()
            }
        }
    }
}
