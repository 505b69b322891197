package com.zenmevex.ainovelwexpert.entity

/**
 * One home tool tile: the tool's name (the tap is routed by it) and its icon.
 */
data class HomeItemEntity(
    var name: String,
    var icon: String
)
