package com.zenmevex.ainovelwexpert.entity

/**
 * The account api/login answers with. The user-info handlers rebuild it from api/userinfo with an
 * empty token, and it is stored as JSON (SPUtil.loginInfoBean) to be read back at start.
 */
data class LoginResponseBean(
    val img: String?,
    val nick_name: String?,
    val token: String?,
    val user_id: String,
    val vip: Boolean,
    val vip_limit_time: String?,
    val svip: Boolean,
    val svip_limit_time: String?
) {
    var mobile: String? = null
}
