/*
 * Mutable holder of five required strings and a list of HomeListEntity entries, with no defaults.
 */
package com.zenmevex.ainovelwexpert.entity

data class HomeEntity(
    var title: String,
    var background: String,
    var banner: String,
    var write_novel: String,
    var write_short_plays: String,
    var list: List<HomeListEntity>
)
