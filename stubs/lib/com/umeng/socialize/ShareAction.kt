/*
 * Stand-in for Umeng's share action (com.umeng.socialize), which no registry serves: sharing hands
 * the file to an outside app (WeChat), which is not on this machine, so share() keeps what would
 * have been shared (lastShared) and sends nothing.
 */
package com.umeng.socialize

import android.app.Activity
import com.umeng.socialize.bean.SHARE_MEDIA
import java.io.File

class ShareAction(private val activity: Activity?) {
    var file: File? = null
        private set
    var subject: String? = null
        private set
    var platform: SHARE_MEDIA? = null
        private set

    fun withFile(file: File?): ShareAction = apply { this.file = file }

    fun withSubject(subject: String?): ShareAction = apply { this.subject = subject }

    fun setPlatform(platform: SHARE_MEDIA?): ShareAction = apply { this.platform = platform }

    fun share() {
        lastShared = this
    }

    companion object {
        @JvmStatic
        var lastShared: ShareAction? = null
    }
}
