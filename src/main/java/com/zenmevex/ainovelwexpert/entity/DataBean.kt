/*
 * Immutable question-and-response record whose ids, type and timestamps are all kept as strings.
 */
package com.zenmevex.ainovelwexpert.entity

data class DataBean(
    val id: String,
    val uid: String,
    val question_id: String,
    val response: String,
    val question: String,
    val type: String,
    val novel_id: String,
    val created_at: String,
    val updated_at: String
)
