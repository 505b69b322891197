/*
 * Pairs an AI response with its question and story id.
 */
package com.zenmevex.ainovelwexpert.entity

data class AIResponseEntity(
    var `response`: String,
    var `question`: String,
    var `story_id`: Int,
)
