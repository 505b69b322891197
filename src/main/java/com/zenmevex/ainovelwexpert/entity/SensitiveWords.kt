package com.zenmevex.ainovelwexpert.entity

/**
 * Answer of api/checkSensitiveContent: the words of the checked text that the server flags, in
 * three lists. minor and topic count only together; sensitiveHelper counts on its own.
 */
data class SensitiveWords(
    val sensitive_words: Words = Words()
) {
    data class Words(
        val minor: List<String> = emptyList(),
        val topic: List<String> = emptyList(),
        val sensitiveHelper: List<String> = emptyList()
    )
}
