package com.zenmevex.ainovelwexpert.entity

/**
 * One section of the home tool grid: its title and its tiles.
 */
data class HomeListEntity(
    var title: String,
    var list: List<HomeItemEntity>
)
