/*
 * Holds one integer id, so equality and hashing depend on that id alone.
 */
package com.zenmevex.ainovelwexpert.entity

data class CreateNovelEntity(
    val id: Int
)
