/* Stand-in for Umeng's share platforms (see ../ShareAction.kt): the one the app names. */
package com.umeng.socialize.bean

enum class SHARE_MEDIA {
    WEIXIN
}
