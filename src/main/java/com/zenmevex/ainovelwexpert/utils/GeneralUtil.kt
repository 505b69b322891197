/*
 * Gathers stateless helpers for a novel-writing Android app. saveFile writes text into the public
 * Documents/aiNovel folder behind a one-line HTML-comment header holding the JSON from
 * generateAIGCJson, and readAIGCMetadata parses that header back from the file's first line.
 * shareFile writes plain text to the same folder and sends it to WeChat. Other helpers hide the
 * soft keyboard, list MediaStore images or videos, open the picture picker, format sizes, ages,
 * paths and Chinese numerals, and scale dp by screen width against a 360 base. loginSuccess
 * spreads one login response into App globals, SPUtil storage, the account helper, EventBus and
 * analytics.
 */
package com.zenmevex.ainovelwexpert.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Rect
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.umeng.analytics.MobclickAgent
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.zenmevex.ainovelwexpert.activity.PictureSelectorActivity
import com.zenmevex.ainovelwexpert.base.App
import com.zenmevex.ainovelwexpert.base.BaseActivity
import com.zenmevex.ainovelwexpert.base.TagMessage
import com.zenmevex.ainovelwexpert.entity.LoginResponseBean
import com.zenmevex.ainovelwexpert.entity.MediaFile
import com.zenmevex.ainovelwexpert.ext.hasText
import com.zenmevex.ainovelwexpert.ext.toast
import account.AppAccountManager
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.Locale
import java.util.UUID

object GeneralUtil {

    /**
     * 保存文件（附带AIGC元数据）
     */
    fun saveFile(context: FragmentActivity, fileName: String, txt: String) {
        val docs = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DOCUMENTS
        )
        // The folder is created on first use; if mkdirs fails, the user sees a toast and nothing
        // is written.
        val targetDir = File(docs, "aiNovel")
        if (!targetDir.exists()) {
            val success = targetDir.mkdirs()
            if (!success) {
                LogUtil.e("Failed to create directory: ${targetDir.absolutePath}")
                "目录创建失败，请检查权限或存储空间".toast()
                return
            }
        }
        val file = File(targetDir, fileName)
        writeAIGCMetadata(file, txt, generateAIGCJson())

        // 写入AIGC元数据到文件
        val aigcHeader = "${generateAIGCJson()}"

        try {
            context.lifecycleScope.launch {
                // Runs on the activity's lifecycleScope, so the write and the success toast are
                // dropped if the activity is destroyed before they run.
                writeWithCallback(file, "<!--AIGC-META:$aigcHeader-->\n$txt") {
                    "保存成功,文档在{$targetDir}目录下".toast()
                }
            }
        } catch (e: Exception) {
            LogUtil.e("AIGC Metadata write failed -> ${e.message}")
        }
    }

    // 保存文件并分享到微信
    fun shareFile(activity: Activity, fileName: String, txt: String) {
        // Uses the same folder as saveFile, but the file gets no AIGC header, and a file with the
        // same name is overwritten.
        val docs = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
        val targetDir = File(docs, "aiNovel")

        // 创建目录
        if (!targetDir.exists()) {
            if (!targetDir.mkdirs()) {
                LogUtil.e("Failed to create directory: ${targetDir.absolutePath}")
                "目录创建失败，请检查权限或存储空间".toast()
                return
            }
        }

        val file = File(targetDir, fileName)

        try {
            // 写入文件内容
            FileOutputStream(file).use { fos ->
                fos.write(txt.toByteArray())
            }

            // The share is only started after the file has been fully written and closed by use,
            // so the share sheet never gets a half-written file.
            ShareAction(activity)
                .withFile(file)
                .withSubject(fileName)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .share()

        } catch (e: IOException) {
            e.printStackTrace()
            // Only IOException is caught here; its message is shown to the user.
            e.message.toast()
        }
    }

    /**
     * 写入AIGC元数据到文件
     */
    fun writeAIGCMetadata(file: File, content: String, aigcJson: String) {
        try {
            val aigcHeader = "$aigcJson"
            // The header must stay on one line, since readAIGCMetadata only looks at the first
            // line; the compact JSONObject string keeps it that way.
            val writeContent = "<!--AIGC-META:$aigcHeader-->\n$content"
            file.writeText(writeContent, charset = Charsets.UTF_8)
        } catch (e: Exception) {
            LogUtil.e("AIGC Metadata write failed -> ${e.message}")
        }
    }

    /**
     * 读取文件的AIGC元数据
     */
    fun readAIGCMetadata(file: File): JSONObject? {
        return try {
            // An empty file gives null from firstOrNull. A first line without the marker is passed
            // whole to JSONObject, and any parse or IO failure is turned into null by the catch.
            file.bufferedReader(Charsets.UTF_8).useLines { lines ->
                lines.firstOrNull()?.let { firstLine ->
                    val jsonStr = firstLine
                        .substringAfter("<!--AIGC-META:")
                        .substringBefore("-->")
                    JSONObject(jsonStr)
                }
            }
        } catch (e: Exception) {
            null
        }
    }

    suspend fun writeWithCallback(file: File, content: String, callback: () -> Unit) {
        // The file is written on the IO dispatcher and the callback then runs on Main, so it may
        // touch UI. A write exception propagates out of this suspend call and the callback is
        // skipped.
        withContext(Dispatchers.IO) {
            file.writeText(
                content,
                charset = Charsets.UTF_8
            )
            withContext(Dispatchers.Main) {
                callback.invoke()
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    fun initPageSoftKeyBoard(context: Context, rootView: View, editText: View) {
        // Hides the keyboard when a touch starts outside the edit view's visible screen rectangle.
        // Returning false leaves the event unconsumed, so children and other handlers still get
        // it.
        rootView.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                val rect = Rect()
                editText.getGlobalVisibleRect(rect)
                if (!rect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                    editText.clearFocus()
                    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(editText.windowToken, 0)
                }
            }
            false
        }
    }

    fun hideSoftKeyBoard(context: Context, editText: View) {
        editText.clearFocus()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(editText.windowToken, 0)
    }

    fun isActExist(act: Activity?): Boolean {
        if (act == null) {
            return false
        }
        // Counts an activity as usable only while it is neither finishing nor destroyed, so UI
        // work can be skipped after it starts closing.
        return !act.isFinishing && !act.isDestroyed
    }

    fun getFileSize(size: Long): String {
        // FLOOR rounding truncates instead of rounding up, so 2047 bytes is 1.999 K and shows as
        // "1.99K", not "2K".
        val df = DecimalFormat("0.##")
        df.roundingMode = RoundingMode.FLOOR
        // Division is done in floating point so the fraction is kept. So 1,572,864 bytes shows as
        // "1.5M", and exactly 1,048,576 bytes falls through to "1024K".
        val mb = size / 1024.0 / 1024.0
        return if (size > 1024 * 1024 * 1024) {
            "${df.format(size / (1024.0 * 1024 * 1024))}GB"
        } else if (size > 1024 * 1024) {
            "${df.format(mb)}M"
        } else {
            "${df.format(size / 1024.0)}K"
        }
    }

    fun getFileType(path: String?): String {
        if (path == null) return ""
        // A path with no dot gives lastIndexOf -1, so the whole path is returned lowercased.
        // "a.JPG" gives "jpg".
        return path.substring(path.lastIndexOf(".")+1,path.length).lowercase(Locale.ROOT)
    }

    fun getFileName(path: String?): String {
        return if (path.hasText()) {
            // With no slash, the whole string is the name.
            path!!.substring(path.lastIndexOf("/")+1,path.length)
        } else
            ""
    }

    fun diffTime(time: Long, date: Long): String {
        val diffTime = date - time
        return when {
            // A negative difference, where date is before time, also lands in the first branch.
            diffTime < 24 * 60 * 60 *1000 -> "今日内更新"
            diffTime >= 24 * 60 * 60 * 1000 && diffTime < 2 * 24 * 60 * 60 * 1000 -> "1天前更新"
            diffTime >= 2 * 24 * 60 * 60 * 1000 && diffTime < 3 * 24 * 60 * 60 * 1000 -> "2天前更新"
            diffTime >= 3 * 24 * 60 * 60 * 1000 && diffTime < 4 * 24 * 60 * 60 * 1000 -> "3天前更新"
            diffTime >= 4 * 24 * 60 * 60 * 1000 && diffTime < 5 * 24 * 60 * 60 * 1000 -> "4天前更新"
            diffTime >= 5 * 24 * 60 * 60 * 1000 && diffTime < 6 * 24 * 60 * 60 * 1000 -> "5天前更新"
            diffTime >= 6 * 24 * 60 * 60 * 1000 && diffTime < 7 * 24 * 60 * 60 * 1000 -> "6天前更新"
            // The 30L forces Long math: 30 days is 2,592,000,000 ms, which overflows Int, while
            // the 7-day bound of 604,800,000 still fits.
            diffTime >= 7 * 24 * 60 * 60 * 1000 && diffTime < 30L * 24 * 60 * 60 * 1000 -> "1周前更新"
            else -> "1月前更新"
        }
    }

    fun openFileManager(activity: BaseActivity?, requestCode: Int, type: Int = 1, maxCount: Int = 1) {
        if (activity != null) {
            // The picker result comes back through the activity's mIntentActivityResultLauncher.
            // The request code travels as an extra so the caller can tell calls apart. A null
            // activity does nothing.
            val intent = Intent(activity, PictureSelectorActivity::class.java)
                .putExtra("TITLE_TYPE", type)
                .putExtra("MAX_SELECTED", maxCount)
            intent.putExtra("REQUEST_CODE", requestCode)
            activity.mIntentActivityResultLauncher.launch(
                intent
            )
        }
    }

    @SuppressLint("Range")
    fun getAllVIFiles(context: Context, fileType: Int): List<MediaFile> {
        return try {
            val fileList: MutableList<MediaFile> = ArrayList()
            val cursor: Cursor?
            val uri = if (fileType == 0) MediaStore.Images.Media.EXTERNAL_CONTENT_URI else MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            cursor = context.contentResolver.query(
                uri,
                arrayOf(
                    MediaStore.MediaColumns.DISPLAY_NAME,
                    MediaStore.MediaColumns.DATA,
                    MediaStore.MediaColumns.SIZE,
                    MediaStore.MediaColumns.DATE_ADDED,
                    MediaStore.MediaColumns.DURATION
                ),
                null, null,null
            )
            cursor?.let {
                if (it.moveToFirst()) {
                    do {
                        val name = it.getString(it.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME))
                        val path = it.getString(it.getColumnIndex(MediaStore.MediaColumns.DATA))
                        val size = it.getLong(it.getColumnIndex(MediaStore.MediaColumns.SIZE))
                        val addTime = it.getLong(it.getColumnIndex(MediaStore.MediaColumns.DATE_ADDED))
                        val duration = it.getLong(it.getColumnIndex(MediaStore.MediaColumns.DURATION))
                        // Rows with an empty display name are skipped, so the list can be shorter
                        // than the cursor.
                        if (!TextUtils.isEmpty(name))
                            fileList.add(MediaFile(name, path, size, addTime,duration,"", fileType, false))
                    } while (it.moveToNext())
                }
                cursor.close()
            }
            if (fileList.size > 1) {
                fileList.sortWith { f1, f2 ->
                    //按添加时间从新到旧排序
                    (-f1.addTime).compareTo(-f2.addTime)
                }
            }
            fileList
        } catch (e: Exception) {
            if(fileType == 0) {
                "获取图片文件列表错误".toast()
            }else {
                "获取视频文件列表错误".toast()
            }
            // Any failure in the query or the row reads shows a toast for the requested kind and
            // returns an empty list. A null cursor returns an empty list with no toast.
            ArrayList()
        }
    }

    /**
     * 按屏幕宽度与360的比例把dp值换算成App中使用的px值
     */
    fun dpTPointOfApp(dpValue: Float): Float {
        // On a 1080 px wide screen the factor is 3.0, so 16 dp becomes 48 px.
        return (ScreenUtils.getScreenWidth() / 360.0f) * dpValue
    }

    /**
     * 取得UUID
     */
    fun getUUID(): String {
        // The id is kept in SPUtils, so after the first call every later call returns the same
        // value until that storage is cleared.
        var androidId = SPUtils.getInstance().getString("UUID")
        return if (TextUtils.isEmpty(androidId)) {
            androidId = if (!TextUtils.isEmpty("")) {
                UUID.nameUUIDFromBytes("".toByteArray(Charsets.UTF_8)).toString()
            } else {
                UUID.randomUUID().toString()
            }
            SPUtil.putUUID(androidId)
            androidId
        } else {
            androidId
        }
    }

    fun getScreenPointOfApp(): Float {
        // The same factor dpTPointOfApp applies, that is, the px for 1 dp.
        return ScreenUtils.getScreenWidth() / 360.0f
    }

    fun getRandomUUID() : String{
        // A new value on each call, unlike getUUID, which keeps one.
        return UUID.randomUUID().toString()
    }

    fun loginSuccess(response: LoginResponseBean?, loginType: String) {
        App.loginToken = response?.token
        // Logged in means the token is non-blank. Token and bean are persisted only then, while
        // the App fields are set either way.
        App.isLoggedIn = response?.token.hasText()
        App.loginResponse = response
        if (App.isLoggedIn) {
            SPUtil.putLoginInfoBean(GsonUtils.toJson(response))
            SPUtil.putToken(response?.token)
        }
        AppAccountManager.getInstance().authHelper?.quitLoginPage()
        AppAccountManager.getInstance().authHelper?.setAuthListener(null)
        // From here on response is dereferenced with !!, so callers must pass a non-null response.
        App.isVip = response!!.vip
        SPUtil.putVip(response.vip)
        SPUtil.putSVip(response.svip)
        SPUtil.putUserId(response.user_id)
        // Listeners get LOGIN_SUCCESS only after the App fields and stored VIP, SVIP and user id
        // are in place.
        EventBus.getDefault().post(TagMessage("LOGIN_SUCCESS", null))
        Tos.showToastShort("登录成功")
        onUMengAccountSignIn(loginType, response.user_id)
    }

    fun isValidChar(c:Char): Boolean {
        return c in '!'..92.toChar() || c in ']'..126.toChar() || c == 92.toChar() || c == 34.toChar()
    }

    fun onUMengAccountSignIn(provider: String, userId: String?) {
        MobclickAgent.onProfileSignIn(provider, userId)
    }

    fun onUMengClickEvent(context: Context, event: String) {
        MobclickAgent.onEvent(context.applicationContext, event)
    }

    fun chineseToNumber(chinese: String): String {
        // Input that isn't purely these numeral characters, including the empty string, is
        // returned unchanged. This also makes the first() call below safe.
        if (!isValidChineseNumber(chinese)) {
            return chinese
        }

        val digits = mapOf(
            '零' to 0, '一' to 1, '二' to 2, '三' to 3,
            '四' to 4, '五' to 5, '六' to 6, '七' to 7,
            '八' to 8, '九' to 9
        )

        val units = mapOf(
            '十' to 10, '百' to 100, '千' to 1000, '万' to 10000
        )

        val validChars = digits.keys + units.keys
        if (!chinese.all { it in validChars }) {
            return chinese
        }

        var result = 0
        var temp = 0
        var unit = 1
        var section = 1
        // Walks the text right to left. A digit is multiplied by the nearest unit to its right,
        // scaled by 万 when a 万 lies further to the right,
        // and a unit flushes the running value into result. For 一万二千 the value is 2000 after 万 and
        // 12000 at the end.
        for (char in chinese.reversed()) {
            when {
                // Trace for 二十三 read backwards: 三 makes temp 3. 十 sets unit 10, moves 3 into
                // result and clears temp. 二 makes temp 20. The final sum is 23.
                char in digits -> temp += digits[char]!! * unit
                char in units -> {
                    if (units[char]!! == 10000) {
                        section = 10000
                        unit = 10000
                    } else {
                        unit = units[char]!! * section
                    }
                    result += temp
                    temp = 0
                }
            }
        }
        // A numeral that starts with its unit (十, 十一) counts one of it: 十一 is 11.
        return (result + temp + if (chinese.first() in units) unit else 0).toString()
    }

    fun isValidChineseNumber(input: String): Boolean {
        return input.matches("^[零一二三四五六七八九十百千万]+$".toRegex())
    }

    fun getTempleFileCacheDirPath(fileName: String): String {
        // PathUtils picks the external cache path first. The name is joined with a single slash.
        return "${PathUtils.getCachePathExternalFirst()}${"/"}${fileName}"
    }

    fun generateAIGCJson(): String {
        // Nested under one "AIGC" key and serialized compactly with no newlines, which the
        // one-line header format of saveFile and readAIGCMetadata relies on.
        val root = JSONObject().apply {
            put("AIGC", JSONObject().apply {
                put("Label", "1")
                put("ContentProducer", "producer.example")
                put("ProduceID", "YOUR_PRODUCE_ID")
                put("ReservedCode1", "YOUR_RESERVED_CODE")
                put("ContentPropagator", "producer.example")
                put("PropagateID", "YOUR_PRODUCE_ID")
                put("ReservedCode2", "YOUR_RESERVED_CODE")
            })
        }
        return root.toString()
    }
}
