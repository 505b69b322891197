/*
 * Holds one page of a paged list of works: page counters and URLs, the works on that page, and
 * navigation links. The types carry only data and have no methods of their own, so callers must
 * check the values themselves.
 */
package com.zenmevex.ainovelwexpert.entity

/**
 * As a data class it is compared and copied by value. next_page_url and prev_page_url are typed
 * Any, so readers must check the runtime type before using them.
 */
data class WorkListEntity(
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
) {
    /**
     * One work on the page. It is a plain class, so equality is by reference. Counts such as num
     * and num_sum are strings, and ai_novel_library is the only nullable field here, defaulting to
     * null.
     */
    class DataBean(
        val id: String,
        val uid: String,
        val novel_name: String,
        val novel_subject: NovelSubject,
        val num: String,
        val num_sum: String,
        val current_month_num_sum: String,
        val status: Int,
        val created_at: String,
        val image_url: String,
        val updated_at: String,
        val response: String,
        val chapter_count: Int,
        val ai_novel_library: AINovelLibrary? = null,
        val type: String,
        val novel_text: String,
        val top: String,
        val content: String,
        val paragraph: Int
    ) {
        /**
         * Settings of a work, all strings except chapter_list, which holds a ChapterData per
         * outlined chapter.
         */
        class NovelSubject(
            val channel_type: String,
            val work_type: String,
            val work_setting: String,
            val work_label: String,
            val work_style: String,
            val perspective: String,
            val episode: String,
            val duration: String,
            val main_storyline: String,
            val work_roles: String,
            val worldview: String,
            val cheat: String,
            val work_requirement: String,
            val work_introduction: String,
            val total_volume_num: String,
            val total_chapter_num: String,
            val work_word: String,
            val chapter_num: String,
            val novel_type: String,
            val chapter_list: ArrayList<ChapterData>,
            val workCore: String
        ) {
            /**
             * Name and description of a single chapter.
             */
            class ChapterData(
                val chapter_desc: String,
                val chapter_name: String
            )
        }

        /**
         * Library entry attached to a work, with every field held as a string.
         */
        class AINovelLibrary(
            val id: String,
            val nvoel_id: String,
            val chapter: String,
            val chapter_subject: String,
        )
    }

    /**
     * One navigation link, with a per-link active flag.
     */
    class Link(
        val active: Boolean,
        val label: String,
        val url: String
    )
}
