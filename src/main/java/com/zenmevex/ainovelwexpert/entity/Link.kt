package com.zenmevex.ainovelwexpert.entity

/**
 * One page link of a paged list answer.
 */
class Link(
    val active: Boolean,
    val label: String,
    val url: String
)
