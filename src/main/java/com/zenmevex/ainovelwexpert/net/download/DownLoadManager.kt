package com.zenmevex.ainovelwexpert.net.download

/** The download helper the service factory hands out (kind 3); no screen downloads through it yet. */
class DownLoadManager {
    companion object {
        @JvmStatic
        fun createInstance(): DownLoadManager = DownLoadManager()
    }
}
