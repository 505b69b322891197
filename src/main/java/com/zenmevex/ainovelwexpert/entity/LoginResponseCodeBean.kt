package com.zenmevex.ainovelwexpert.entity

/**
 * What api/send/code answers: the phone the code went to and how long it stays valid.
 */
data class LoginResponseCodeBean(
    val phone: String?,
    val expires_in: Int
)
