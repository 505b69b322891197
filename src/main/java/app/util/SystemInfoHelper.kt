/*
 * Implements several listener interfaces in one class, where the integer kind picks the behaviour
 * and target holds the screen, dialog, binding or application object that each callback casts and
 * acts on. Callers must therefore pair each kind with a target of the matching type. Page
 * selections become paged list or chapter loads on the target's view model. Seek and binding
 * changes are copied into the target, and token callbacks tidy the application's loading and login
 * UI. The companion object gathers device readings as strings and swallows errors, so a failed
 * reading yields an empty, zero or null default.
 */
package app.util

import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.net.ConnectivityManager
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.os.SystemClock
import android.provider.Settings
import android.text.TextUtils
import android.util.Log

import androidx.databinding.InverseBindingListener

import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet
import com.zenmevex.ainovelwexpert.activity.LoginActivity
import com.zenmevex.ainovelwexpert.activity.NovelListActivity
import com.zenmevex.ainovelwexpert.activity.NovelOptimizeActivity
import com.zenmevex.ainovelwexpert.activity.ScriptListActivity
import com.zenmevex.ainovelwexpert.activity.StoryListActivity
import com.zenmevex.ainovelwexpert.activity.WorkDetailActivity
import com.zenmevex.ainovelwexpert.activity.WorkDetailChildActivity
import com.zenmevex.ainovelwexpert.base.App
import com.zenmevex.ainovelwexpert.databinding.FragmentVipBinding
import com.zenmevex.ainovelwexpert.databinding.FragmentVipBindingImpl
import com.zenmevex.ainovelwexpert.dialog.NovelOptimizeDialog
import com.zenmevex.ainovelwexpert.event.LoginMessageEvent
import com.zenmevex.ainovelwexpert.utils.LogUtil
import com.zenmevex.ainovelwexpert.viewModel.StoryListActivityViewModel
import com.zenmevex.ainovelwexpert.viewModel.WorkCreateActivityViewModel
import com.zenmevex.ainovelwexpert.viewModel.WorkDetailActivityViewModel
import com.zenmevex.ainovelwexpert.viewModel.WorkDetailChildActivityViewModel
import com.zenmevex.ainovelwexpert.viewModel.StoryListCallback
import com.zenmevex.ainovelwexpert.viewModel.requestStoryList
import com.zenmevex.ainovelwexpert.ext.showToast
import com.zenmevex.ainovelwexpert.ext.executeRequest
import org.greenrobot.eventbus.EventBus

import seekbar.SeekListener
import seekbar.SeekParams
import callback.ValueCallback

import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.util.Locale

import org.json.JSONObject

class SystemInfoHelper : TokenResultListener, ValueCallback,
    InverseBindingListener, SeekListener {
    // Selects which role this instance plays; target holds the object for that role.
    @JvmField
    val kind: Int

    /**
     * Starts null; the (target, kind) constructor sets it, and the kind-only constructor fills it
     * with an empty collection instead.
     */
    @JvmField
    var target: Any? = null

    /**
     * Leaves target null, as the companion DEFAULT instance relies on.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Gives target a fresh insertion-ordered container: a LinkedHashSet for kind 28, otherwise a
     * LinkedHashMap, so kind 3, for example, gets an empty map.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            28 -> this.target = LinkedHashSet<Any>()
            else -> this.target = LinkedHashMap<Any, Any?>()
        }
    }

    /**
     * Wraps an existing object; the callbacks below cast target to the type that matches kind.
     */
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Turns a selected position into a page load, passing the position as the page number string;
     * position 3 on kind 9, for example, requests page_no "3" with page_size "10". Kind 11 and
     * every unlisted kind load chapters only when App.isLoggedIn is true, so nothing happens while
     * logged out.
     */
    override fun onPageSelected(position: Int) {
        when (this.kind) {
            // Kinds 5 and 7 make the same view model call and differ only in the first argument,
            // "1" versus "2".
            5 -> {
                ((this.target as NovelListActivity).getViewModel() as WorkCreateActivityViewModel).loadWorkList(
                    "1",
                    position.toString()
                )
            }

            7 -> {
                ((this.target as ScriptListActivity).getViewModel() as WorkCreateActivityViewModel).loadWorkList(
                    "2",
                    position.toString()
                )
            }

            9 -> {
                val storyListActivityViewModel =
                    (this.target as StoryListActivity).getViewModel() as StoryListActivityViewModel
                val pageNo = position.toString()
                val params = LinkedHashMap<String, String>()
                params["page_no"] = pageNo
                params["page_size"] = "10"
                // executeRequest receives the request as a lambda plus two StoryListCallback
                // instances on the same view model, told apart by their second argument, 0 and 1.
                executeRequest(
                    storyListActivityViewModel,
                    { requestStoryList(params) },
                    StoryListCallback(storyListActivityViewModel, 0),
                    StoryListCallback(storyListActivityViewModel, 1)
                )
            }

            11 -> {
                if (App.isLoggedIn) {
                    val workDetailActivity = this.target as WorkDetailActivity
                    // orderType 1 loads chapters ascending; any other value, including 0, loads
                    // them descending.
                    if (workDetailActivity.orderType == 1) {
                        (workDetailActivity.getViewModel() as WorkDetailActivityViewModel).loadChapters(
                            position.toString(),
                            workDetailActivity.novelId,
                            "asc"
                        )
                    } else {
                        (workDetailActivity.getViewModel() as WorkDetailActivityViewModel).loadChapters(
                            position.toString(),
                            workDetailActivity.novelId,
                            "desc"
                        )
                    }
                }
            }

            else -> {
                if (App.isLoggedIn) {
                    val workDetailChildActivity = this.target as WorkDetailChildActivity
                    // sortOrder 1 loads ascending and any other value descending, with chapterId
                    // passed alongside novelId.
                    if (workDetailChildActivity.sortOrder == 1) {
                        (workDetailChildActivity.getViewModel() as WorkDetailChildActivityViewModel).loadChapterList(
                            position.toString(),
                            workDetailChildActivity.novelId,
                            workDetailChildActivity.chapterId,
                            "asc"
                        )
                    } else {
                        (workDetailChildActivity.getViewModel() as WorkDetailChildActivityViewModel).loadChapterList(
                            position.toString(),
                            workDetailChildActivity.novelId,
                            workDetailChildActivity.chapterId,
                            "desc"
                        )
                    }
                }
            }
        }
    }

    /**
     * Logs each seek field, then stores only the tick text on the dialog target; the progress
     * values are logged but not kept.
     */
    override fun onProgressChanged(seekParams: SeekParams) {
        Log.i("Log-App-Project", "seekBar:" + seekParams.seekBar)
        Log.i("Log-App-Project", "progress:" + seekParams.progress)
        Log.i("Log-App-Project", "progressFloat:" + seekParams.progressFloat)
        Log.i("Log-App-Project", "fromUser:" + seekParams.fromUser)
        Log.i("Log-App-Project", "thumbPosition:" + seekParams.thumbPosition)
        Log.i("Log-App-Project", "tickText:" + seekParams.tickText)
        (this.target as NovelOptimizeDialog).tickText = seekParams.tickText
    }

    /**
     * Inverse binding callback that reads the agreement checkbox and writes its state into the
     * view model's agreementShown observable; a null view model turns the write into a no-op
     * through the safe calls.
     */
    override fun onChange() {
        val binding: FragmentVipBinding = this.target as FragmentVipBindingImpl
        val checked = binding.agreementChecked.isChecked
        val viewModel = binding.mViewModel
        viewModel?.agreementShown?.set(checked)
    }

    /**
     * Dismisses and clears the loading dialog and hides the login loading, then parses the result.
     * The login page is quit at the end whether or not parsing threw.
     */
    override fun onTokenFailed(s: String) {
        val appInstance = this.target as App
        LogUtil.d(appInstance.tag, "获取token失败：" + s)
        val loadingDialog = appInstance.loadingDialog
        if (loadingDialog != null) {
            loadingDialog.dismiss()
        }

        appInstance.loadingDialog = null
        if (appInstance.authHelper != null) {
            appInstance.authHelper!!.hideLoginLoading()
        }
        try {
            val tokenRet = TokenRet.fromJson(s)
            // Any code other than "700000" enters this block, including a null code from a result
            // that parsed to null.
            if ("700000" != tokenRet?.code) {
                // LoginActivity opens only while authStage is 1; incrementing it right after means
                // a following failure skips this step.
                if (appInstance.authStage == 1) {
                    val currentActivity = appInstance.mainActivity
                    if (currentActivity != null) {
                        currentActivity.startActivity(
                            Intent(
                                currentActivity,
                                LoginActivity::class.java
                            )
                        )
                    }
                    appInstance.authStage += 1
                }
                // Code "600008" also shows a toast; TextUtils.equals tolerates a null code here.
                if (TextUtils.equals("600008", tokenRet?.code)) {
                    showToast("移动网络未开启,可以重打开后再次尝试")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (appInstance.authHelper != null) {
            appInstance.authHelper!!.quitLoginPage()
        }
    }

    /**
     * Code "600001" only closes the loading dialog. Code "600000" posts a LoginMessageEvent
     * carrying the token on the default EventBus and hides the login loading. Other codes do
     * nothing beyond the log line, and parsing errors are printed and swallowed.
     */
    override fun onTokenSuccess(s: String) {
        val appInstance = this.target as App
        LogUtil.d(appInstance.tag, "获取token成功：")
        try {
            val tokenRet = TokenRet.fromJson(s)
            if ("600001" == tokenRet.code) {
                val loadingDialog = appInstance.loadingDialog
                if (loadingDialog != null) {
                    loadingDialog.dismiss()
                }
                appInstance.loadingDialog = null
            }
            if ("600000" == tokenRet.code) {
                EventBus.getDefault().post(
                    LoginMessageEvent(
                        "LOGIN_EVENT",
                        tokenRet.token,
                        1
                    )
                )
                if (appInstance.authHelper != null) {
                    appInstance.authHelper!!.hideLoginLoading()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Copies four chosen option strings onto the NovelOptimizeActivity target, overwriting its
     * previous strength, word limit, style and language.
     */
    fun setOptimizeParams(
        progressItem: String,
        wordsItem: String,
        styleItem: String,
        languageItem: String
    ) {
        val novelOptimizeActivity = this.target as NovelOptimizeActivity
        novelOptimizeActivity.strength = progressItem
        novelOptimizeActivity.wordLimit = wordsItem
        novelOptimizeActivity.style = styleItem
        novelOptimizeActivity.language = languageItem
    }

    companion object {
        /**
         * Shared instance of kind 29 whose target stays null.
         */
        @JvmField
        val DEFAULT: SystemInfoHelper = SystemInfoHelper(29, false)

        /**
         * Returns true unless PackageManager reports PERMISSION_GRANTED (0) for str in this app's
         * own package.
         */
        @JvmStatic
        fun isPermissionDenied(context: Context, str: String): Boolean {
            return context.packageManager.checkPermission(
                str,
                context.packageName
            ) != 0
        }

        /**
         * Available bytes on the data partition as a decimal string, computed as available blocks
         * times block size; 1000 blocks of 4096 bytes gives "4096000", and any error gives "0".
         */
        @JvmStatic
        fun getDataFreeSpace(): String {
            var f: Long = 0
            try {
                val statFs = StatFs(Environment.getDataDirectory().path)
                f = statFs.availableBlocks.toLong() * statFs.blockSize.toLong()
            } catch (unused: Throwable) {
            }
            return "" + f
        }

        /**
         * Same calculation for the /sdcard path, with the factors in the other order; an error or
         * a missing mount gives "0".
         */
        @JvmStatic
        fun getSdcardFreeSpace(): String {
            var f: Long = 0
            try {
                val statFs = StatFs("/sdcard")
                f = statFs.blockSize.toLong() * statFs.availableBlocks.toLong()
            } catch (unused: Throwable) {
            }
            return "" + f
        }

        /**
         * Reads the airplane-mode setting through Settings.System with a default of 0; returns "1"
         * only for the value 1, and "0" for any other value or on error.
         */
        @JvmStatic
        fun getAirplaneMode(context: Context): String {
            var i = 0
            try {
                i = Settings.System.getInt(context.contentResolver, "airplane_mode_on", 0)
            } catch (unused: Throwable) {
            }
            return if (i == 1) "1" else "0"
        }

        /**
         * Builds a JSON object of string values. ringermode is "1" when the ringer is in silent
         * mode (0), and stream indexes 0 to 4 are the voice call, system, ring, music and alarm
         * streams. A failure partway keeps the keys already put, and an early failure returns
         * "{}".
         */
        @JvmStatic
        fun getVolumeInfo(context: Context): String {
            val jSONObject = JSONObject()
            try {
                val audioManager = context.getSystemService("audio") as AudioManager
                val i = if (audioManager.ringerMode == 0) 1 else 0
                val callVolume = audioManager.getStreamVolume(0)
                val systemVolume = audioManager.getStreamVolume(1)
                val ringVolume = audioManager.getStreamVolume(2)
                val musicVolume = audioManager.getStreamVolume(3)
                val alarmVolume = audioManager.getStreamVolume(4)
                jSONObject.put("ringermode", "" + i)
                jSONObject.put("call", "" + callVolume)
                jSONObject.put("system", "" + systemVolume)
                jSONObject.put("ring", "" + ringVolume)
                jSONObject.put("music", "" + musicVolume)
                jSONObject.put("alarm", "" + alarmVolume)
            } catch (unused: Throwable) {
            }
            return jSONObject.toString()
        }

        /**
         * Returns the text after the first colon and its following whitespace on the first line of
         * /proc/cpuinfo; "processor\t: 0" gives "0". A line without that separator, an empty file
         * or any read error gives "". The two readers are closed in separate try blocks so that
         * one failing close does not skip the other.
         */
        @JvmStatic
        fun getCpuInfo(): String {
            var fileReader: FileReader? = null
            var bfReader: BufferedReader? = null
            var str = ""
            try {
                fileReader = FileReader("/proc/cpuinfo")
                bfReader = BufferedReader(fileReader)
                val strArr = bfReader.readLine().split(":\\s+".toRegex(), 2).toTypedArray()
                if (strArr.size > 1) {
                    str = strArr[1]
                }
            } catch (unused: Throwable) {
                str = ""
            }
            try {
                fileReader?.close()
            } catch (unused: Throwable) {
            }
            try {
                bfReader?.close()
            } catch (unused: Throwable) {
            }
            return str
        }

        /**
         * Default Locale string such as "en_US", or an empty string on error.
         */
        @JvmStatic
        fun getLocale(): String {
            var str = ""
            var str2 = str
            try {
                str2 = Locale.getDefault().toString()
            } catch (unused: Throwable) {
            }
            return str2 ?: str
        }

        /**
         * Wall-clock time of boot in milliseconds, found by subtracting the time since boot from
         * the current time. Removing the remainder drops the sub-second part, so 12345 becomes
         * 12000.
         */
        @JvmStatic
        fun getBootTime(): String {
            var charSequence = ""
            try {
                val bootTime = System.currentTimeMillis() - SystemClock.elapsedRealtime()
                // Rounded down to whole seconds.
                charSequence = "" + (bootTime - bootTime % 1000L)
            } catch (unused: Throwable) {
            }
            return charSequence
        }

        /**
         * Returns "" when ACCESS_NETWORK_STATE is not granted, and null when there is no active
         * network, on error, or for a type other than 0 or 1. Type 1 (TYPE_WIFI) returns "WIFI",
         * and type 0 (TYPE_MOBILE) returns a generation label.
         */
        @JvmStatic
        fun getNetworkType(context: Context): String? {
            var str: String? = null

            if (isPermissionDenied(context, "android.permission.ACCESS_NETWORK_STATE")) {
                return ""
            }
            try {
                val networkInfo =
                    (context.getSystemService("connectivity") as ConnectivityManager?)!!
                        .activeNetworkInfo
                if (networkInfo == null) {
                    return str
                }
                if (networkInfo.type == 1) {
                    str = "WIFI"
                } else if (networkInfo.type == 0) {
                    val subtype = networkInfo.subtype
                    // Subtypes are grouped by mobile generation: 13 (LTE) maps to "4G", the listed
                    // sets map to "2G" and "3G", and anything else, including newer subtypes, maps
                    // to "UNKNOW".
                    str = when (subtype) {
                        1, 2, 4, 7, 11 ->
                            "2G"

                        3, 5, 6, 8, 9, 10, 12, 14, 15 ->
                            "3G"

                        13 ->
                            "4G"

                        else ->
                            "UNKNOW"
                    }
                }
            } catch (unused: Throwable) {
            }
            return str
        }

        /**
         * When the keyguard is secure, returns "1:" followed by the newest last-modified time
         * among the listed files. File.lastModified gives 0 for files it cannot read, so "1:0" is
         * possible. Returns "0:0" for a keyguard that is not secure and "" if the keyguard lookup
         * throws.
         */
        @JvmStatic
        fun getLockScreenState(context: Context): String {
            try {
                if ((context.getSystemService("keyguard") as KeyguardManager).isKeyguardSecure) {
                    val strArr = arrayOf(
                        "/data/system/password.key",
                        "/data/system/gesture.key",
                        "/data/system/gatekeeper.password.key",
                        "/data/system/gatekeeper.gesture.key",
                        "/data/system/gatekeeper.pattern.key"
                    )
                    var j: Long = 0
                    for (i in 0..4) {
                        // Starts at -1 so that a throwing lookup cannot raise the maximum above j,
                        // which starts at 0.
                        var j2: Long = -1
                        try {
                            j2 = File(strArr[i]).lastModified()
                        } catch (unused: Throwable) {
                        }
                        j = Math.max(j2, j)
                    }
                    return "1:" + j
                }
            } catch (unused2: Throwable) {
                return ""
            }
            return "0:0"
        }

        /**
         * Reads the sticky battery broadcast by registering a null receiver, which only returns
         * the last intent; API 33 and later need the export flag. The result is "charging:level",
         * where charging is "1" for status charging (2) or full (5), so "1:85" is one example.
         * Level is -1 when absent, and any error, including a null intent, gives "".
         */
        @JvmStatic
        fun getBatteryState(context: Context): String {
            val i: Int
            try {
                val filter = IntentFilter("android.intent.action.BATTERY_CHANGED")
                val intent: Intent? = if (Build.VERSION.SDK_INT >= 33) {
                    context.registerReceiver(null, filter, Context.RECEIVER_NOT_EXPORTED)
                } else {
                    context.registerReceiver(null, filter)
                }
                val intExtra = intent!!.getIntExtra("level", -1)
                val intExtra2 = intent.getIntExtra("status", -1)
                if (intExtra2 == 2 || intExtra2 == 5) {
                    i = 1
                } else {
                    i = 0
                }
                return "" + (if (i != 0) "1" else "0") + ":" + intExtra
            } catch (unused: Throwable) {
                return ""
            }
        }
    }
}
