/*
 * One page of DataBean records plus page-position fields; the next and previous page URLs are
 * typed Any, so callers must check or cast them.
 */
package com.zenmevex.ainovelwexpert.entity

data class FileLibraryEntity(
    val current_page: Int,
    val data: ArrayList<DataBean>,
    val first_page_url: String,
    val from: Int,
    val last_page: Int,
    val last_page_url: String,
    val links: List<Link>,
    val next_page_url: Any,
    val path: String,
    val per_page: Int,
    val prev_page_url: Any,
    val to: Int,
    val total: Int
)
