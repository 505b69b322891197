package com.zenmevex.ainovelwexpert.entity

/**
 * The account as api/userinfo reports it. vip_type is empty, not null, for a non-member.
 */
data class UserInfoBean(
    val avatar_url: String?,
    val nick_name: String?,
    val user_id: String,
    val mobile: String?,
    val is_vip: Boolean,
    val vip_end_time: String?,
    val is_svip: Boolean,
    val svip_end_time: String?,
    val vip_type: String,
    val remaining_characters: String?,
    val is_script: Boolean
)
