package com.zenmevex.ainovelwexpert.entity

/**
 * Answer of api/upload/image: the address under which the server keeps a cover the user picked
 * from the device; that address is what the work is created with.
 */
data class UploadCustomerCover(
    val url: String = ""
)
