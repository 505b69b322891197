package com.zenmevex.ainovelwexpert.entity

/** A row of the settings list: its name and the text on its right (the cache size). */
data class SetBean(val text: String, val cacheSize: String?)
