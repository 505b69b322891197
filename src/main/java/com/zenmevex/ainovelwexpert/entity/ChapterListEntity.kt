/*
 * Mirrors one page of a paginated chapter list, with the current and last page numbers, the item
 * range, totals and navigation URLs around the chapter records in data.
 */
package com.zenmevex.ainovelwexpert.entity

data class ChapterListEntity(
    val current_page: Int,
    val data: List<DataX>,
    val first_page_url: String,
    val from: Int,
    val last_page: Int,
    val last_page_url: String,
    val links: List<Link>,
    val next_page_url: String,
    val path: String,
    val per_page: Int,
    val prev_page_url: Any,
    val to: Int,
    val total: Int
) {
    /**
     * One chapter record; several counts such as num_sum arrive as strings, while num and status
     * are Int.
     */
    class DataX(
        val id: Int,
        val novel_id: String,
        val uid: String,
        val chapter: String,
        val chapter_subject: String,
        val chapter_content: String,
        val content_extraction: String,
        val chapter_desc: String,
        val created_at: String,
        val num: Int,
        val num_sum: String,
        val current_month_num_sum: String,
        val status: Int,
        val is_chapter: Int,
        val response: String,
        val updated_at: String
    )

    /**
     * One pagination link with its label, URL and active flag.
     */
    class Link(
        val active: Boolean,
        val label: String,
        val url: String
    )
}
