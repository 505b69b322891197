package com.zenmevex.ainovelwexpert.entity

/**
 * A picture or video on the device, as the picker lists it: addTime in seconds, duration in ms
 * (0 for pictures), mediaType 0 picture / 1 video, select while ticked in the picker.
 */
data class MediaFile(
    val name: String?,
    val path: String,
    val size: Long,
    val addTime: Long,
    val duration: Long,
    val cover: String,
    val mediaType: Int,
    var select: Boolean
)
