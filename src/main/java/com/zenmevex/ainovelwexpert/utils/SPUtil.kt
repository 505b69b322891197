/*
 * Wraps the app's shared SPUtils store in typed getters and put methods, each pair reading and
 * writing one fixed key with a default. The login token is also mirrored in App.loginToken: the
 * token getter fills it lazily from storage, and login state is derived from that getter. The rest
 * keeps user-added content for writing categories. addCustomCategoryContent sends a title either
 * to a comma-joined string under a per-title key or to a JSON list of CustomCategory objects,
 * which getCustomCategories and saveCustomCategories read and write through WorkHelper. Every one
 * of these calls passes the current userId, so the value passed on depends on the last putUserId.
 */
package com.zenmevex.ainovelwexpert.utils

import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.google.gson.reflect.TypeToken
import com.zenmevex.ainovelwexpert.activity.WorkHelper
import com.zenmevex.ainovelwexpert.base.App
import com.zenmevex.ainovelwexpert.entity.LoginResponseBean
import com.zenmevex.ainovelwexpert.ext.isNotNullOrEmpty

/**
 * Holds no state of its own apart from the five preset title sets. Every accessor calls
 * SPUtils.getInstance() afresh, so reads see writes made through any other caller of the same
 * store.
 */
object SPUtil {

    /**
     * Defaults to false until putHasWxChatService stores a value. Read and write share the
     * "SP_WECHAT_SERVICE" key, so renaming it on one side alone would make the flag always read
     * false.
     */
    val hasWxChatService: Boolean
        get() = SPUtils.getInstance().getBoolean("SP_WECHAT_SERVICE", false)

    fun putHasWxChatService(state: Boolean) {
        SPUtils.getInstance().put("SP_WECHAT_SERVICE", state)
    }

    /**
     * Defaults to true, so a fresh install reads as a first start until putIsFirstStartApp(false)
     * is called.
     */
    fun getIsFirstStartApp(): Boolean =
        SPUtils.getInstance().getBoolean("SP_FIRST_START_APP", true)

    fun putIsFirstStartApp(state: Boolean) {
        SPUtils.getInstance().put("SP_FIRST_START_APP", state)
    }

    /**
     * Returns 1 when no login type has been stored.
     */
    val loginType: Int
        get() = SPUtils.getInstance().getInt("SP_LOGIN_TYPE_DEFAULT", 1)

    fun putLoginType(type: Int) {
        SPUtils.getInstance().put("SP_LOGIN_TYPE_DEFAULT", type)
    }

    /**
     * Defaults to false and is set through putSecondOpenApp.
     */
    val secondOpenApp: Boolean
        get() = SPUtils.getInstance().getBoolean("SP_APP_SECOND_STARTED", false)

    fun putSecondOpenApp(state: Boolean) {
        SPUtils.getInstance().put("SP_APP_SECOND_STARTED", state)
    }

    /**
     * Channel and OAID are stored as plain strings with no default argument, so callers get
     * whatever SPUtils returns for a missing key.
     */
    fun getAPPChannel(): String? = SPUtils.getInstance().getString("SP_APP_CHANNEL")

    fun putAPPChannel(channel: String?) {
        SPUtils.getInstance().put("SP_APP_CHANNEL", channel)
    }

    fun getOAID(): String? = SPUtils.getInstance().getString("SP_OA_ID")

    fun putOAID(oaid: String?) {
        SPUtils.getInstance().put("SP_OA_ID", oaid)
    }

    /**
     * Lazy cache: the in-memory App.loginToken is used while it is non-empty, and otherwise it is
     * reloaded from "SP_APP_TOKEN" and kept there. Example: after a process restart App.loginToken
     * is empty, so the first read loads the stored token and later reads skip storage.
     */
    val token: String?
        get() {
            // TextUtils.isEmpty treats both null and "" as empty, so either one triggers a reload.
            if (TextUtils.isEmpty(App.loginToken)) {
                App.loginToken = SPUtils.getInstance().getString("SP_APP_TOKEN")
            }
            return App.loginToken
        }

    /**
     * Updates the memory copy as well as storage. The getter reloads only when the cache is empty,
     * so writing storage alone would let a stale cached token keep winning.
     */
    fun putToken(token: String?) {
        App.loginToken = token
        SPUtils.getInstance().put("SP_APP_TOKEN", token)
    }

    /**
     * Stores the value under "UUID"; no getter for this key appears in this object.
     */
    fun putUUID(uid: String) {
        SPUtils.getInstance().put("UUID", uid)
    }

    /**
     * Defaults to false. vip and sVip use separate keys, so one being true says nothing about the
     * other.
     */
    val vip: Boolean
        get() = SPUtils.getInstance().getBoolean("SP_VIP_STATE", false)

    fun putVip(state: Boolean) {
        SPUtils.getInstance().put("SP_VIP_STATE", state)
    }

    val sVip: Boolean
        get() = SPUtils.getInstance().getBoolean("SP_SUPER_VIP_STATE", false)

    fun putSVip(state: Boolean) {
        SPUtils.getInstance().put("SP_SUPER_VIP_STATE", state)
    }

    /**
     * Passes "" as an explicit default for the case where no VIP type has been stored.
     */
    val vipType: String
        get() = SPUtils.getInstance().getString("SP_VIP_TYPE", "")

    fun putVipType(vip: String) {
        SPUtils.getInstance().put("SP_VIP_TYPE", vip)
    }

    /**
     * Reads through the token getter, so it may load the token from storage as a side effect. It
     * is true only when the token is neither null nor empty.
     */
    val appIsLogin: Boolean
        get() = !TextUtils.isEmpty(token)

    /**
     * The category methods below read this on every call and pass it to WorkHelper with each key,
     * so the category data they touch follows the last putUserId.
     */
    val userId: String
        get() = SPUtils.getInstance().getString("USER_ID")

    fun putUserId(userId: String) {
        SPUtils.getInstance().put("USER_ID", userId)
    }

    /**
     * Defaults to false and is paired with putIsHasUpLoadAdZZ.
     */
    val hasUploadADZZ: Boolean
        get() = SPUtils.getInstance().getBoolean("SP_UPLOAD_AD_ZZ", false)

    fun putIsHasUpLoadAdZZ(state: Boolean) {
        SPUtils.getInstance().put("SP_UPLOAD_AD_ZZ", state)
    }

    /**
     * This put and fmShowBox share "SP_VIP_FM_AGREE_PAY", so fmShowBox returns the last value
     * given here, or false if none was given.
     */
    fun putFmShowAgreePay(state: Boolean) {
        SPUtils.getInstance().put("SP_VIP_FM_AGREE_PAY", state)
    }

    val fmShowBox: Boolean
        get() = SPUtils.getInstance().getBoolean("SP_VIP_FM_AGREE_PAY", false)

    /**
     * Null or empty input is ignored rather than stored, so any previously saved login JSON stays
     * in place.
     */
    fun putLoginInfoBean(json: String?) {
        if (json.isNotNullOrEmpty()) {
            SPUtils.getInstance().put("SP_LOGIN_BEAN", json)
        }
    }

    /**
     * Parses the stored JSON into LoginResponseBean with Gson on every read. No instance is
     * cached, so each call returns a fresh object, and changes made to it are not persisted.
     */
    val loginInfoBean: LoginResponseBean?
        get() {
            val json = SPUtils.getInstance().getString("SP_LOGIN_BEAN")
            // When nothing is stored, the getter returns null without calling Gson.
            if (json.isNotNullOrEmpty()) {
                return GsonUtils.fromJson(json, LoginResponseBean::class.java)
            }
            return null
        }

    /**
     * 获取用户的自定义分类
     * @param types 1:小说类型,2:小说设定,3:小说标签,4:剧本类型,5:剧本标签
     */
    fun getCustomCategories(types: Int): ArrayList<CustomCategory> {
        // Maps the category group number to the storage key of that group's custom list.
        // saveCustomCategories repeats the same mapping, and the two must stay in step or saved
        // lists would not be found again. Numbers outside 1 to 5 take the else branch.
        val key = when (types) {
            1 -> "小说类型key"
            2 -> "小说设定key"
            3 -> "小说标签key"
            4 -> "剧本类型key"
            5 -> "剧本标签key"
            else -> ""
        }

        // The stored value is the JSON array written by saveCustomCategories.
        val json = WorkHelper.getStringPref(userId, key, SPUtils.getInstance())
        if (json.isNotNullOrEmpty()) {
            return try {
                // The anonymous TypeToken subclass captures the full generic type
                // ArrayList<CustomCategory>. Gson needs it because the element type is erased at
                // runtime, and without it the elements would not be built as CustomCategory.
                GsonUtils.fromJson(json, object : TypeToken<ArrayList<CustomCategory>>() {}.type)
            } catch (e: Exception) {
                LogUtil.e("解析自定义分类失败: ${e.message}")
                ArrayList()
            }
        }
        // Returned when nothing is stored, so callers always receive a mutable list and never
        // null.
        return ArrayList()
    }

    /**
     * Has two storage paths. When types is 1 to 5 and categoryTitle is one of that group's preset
     * titles, content is appended to a comma-joined string under a title-specific key and the
     * method returns. Any other combination falls through to the custom list path at the end.
     * Example: types 1 with "玄幻", stored "a" and content "b" stores "a,b" under "novelTypeXH",
     * while types 1 with "MyType" reaches the custom list instead.
     */
    fun addCustomCategoryContent(types: Int, categoryTitle: String, content: String) {
        when (types) {
            1 -> {
                // Every title in NOVEL_TYPE has a matching branch below, so a title that passes
                // this check is always written before the return.
                if (NOVEL_TYPE.contains(categoryTitle)) {
                    // Each branch reads the current string and writes "old,content", or just
                    // content when nothing was stored. Unlike the custom list path, this path does
                    // not check for duplicates, so adding "b" twice to "a" gives "a,b,b".
                    when (categoryTitle) {
                        "玄幻" -> WorkHelper.getStringPref(userId, "novelTypeXH", SPUtils.getInstance())
                            .let { sp ->
                                WorkHelper.putPref(
                                    userId,
                                    "novelTypeXH",
                                    SPUtils.getInstance(),
                                    if (sp.isNotNullOrEmpty()) "${sp},$content"
                                    else content
                                )
                            }

                        "仙侠" -> WorkHelper.getStringPref(userId, "novelTypeXX", SPUtils.getInstance())
                            .let { sp ->
                                WorkHelper.putPref(
                                    userId,
                                    "novelTypeXX",
                                    SPUtils.getInstance(),
                                    if (sp.isNotNullOrEmpty()) "${sp},$content"
                                    else content
                                )
                            }

                        "都市" -> WorkHelper.getStringPref(userId, "novelTypeDS", SPUtils.getInstance())
                            .let { sp ->
                                WorkHelper.putPref(
                                    userId,
                                    "novelTypeDS",
                                    SPUtils.getInstance(),
                                    if (sp.isNotNullOrEmpty()) "${sp},$content"
                                    else content
                                )
                            }

                        "历史" -> WorkHelper.getStringPref(userId, "novelTypeLS", SPUtils.getInstance())
                            .let { sp ->
                                WorkHelper.putPref(
                                    userId,
                                    "novelTypeLS",
                                    SPUtils.getInstance(),
                                    if (sp.isNotNullOrEmpty()) "${sp},$content"
                                    else content
                                )
                            }

                        "军事" -> WorkHelper.getStringPref(userId, "novelTypeJS", SPUtils.getInstance())
                            .let { sp ->
                                WorkHelper.putPref(
                                    userId,
                                    "novelTypeJS",
                                    SPUtils.getInstance(),
                                    if (sp.isNotNullOrEmpty()) "${sp},$content"
                                    else content
                                )
                            }

                        "科幻" -> WorkHelper.getStringPref(userId, "novelTypeKH", SPUtils.getInstance())
                            .let { sp ->
                                WorkHelper.putPref(
                                    userId,
                                    "novelTypeKH",
                                    SPUtils.getInstance(),
                                    if (sp.isNotNullOrEmpty()) "${sp},$content"
                                    else content
                                )
                            }

                        "游戏" -> WorkHelper.getStringPref(userId, "novelTypeYX", SPUtils.getInstance())
                            .let { sp ->
                                WorkHelper.putPref(
                                    userId,
                                    "novelTypeYX",
                                    SPUtils.getInstance(),
                                    if (sp.isNotNullOrEmpty()) "${sp},$content"
                                    else content
                                )
                            }

                        "体育" -> WorkHelper.getStringPref(userId, "novelTypeTY", SPUtils.getInstance())
                            .let { sp ->
                                WorkHelper.putPref(
                                    userId,
                                    "novelTypeTY",
                                    SPUtils.getInstance(),
                                    if (sp.isNotNullOrEmpty()) "${sp},$content"
                                    else content
                                )
                            }

                        "武侠" -> WorkHelper.getStringPref(userId, "novelTypeWX", SPUtils.getInstance())
                            .let { sp ->
                                WorkHelper.putPref(
                                    userId,
                                    "novelTypeWX",
                                    SPUtils.getInstance(),
                                    if (sp.isNotNullOrEmpty()) "${sp},$content"
                                    else content
                                )
                            }

                        "悬疑" -> WorkHelper.getStringPref(userId, "novelTypeXY", SPUtils.getInstance())
                            .let { sp ->
                                WorkHelper.putPref(
                                    userId,
                                    "novelTypeXY",
                                    SPUtils.getInstance(),
                                    if (sp.isNotNullOrEmpty()) "${sp},$content"
                                    else content
                                )
                            }

                        "言情" -> WorkHelper.getStringPref(userId, "novelTypeYQ", SPUtils.getInstance())
                            .let { sp ->
                                WorkHelper.putPref(
                                    userId,
                                    "novelTypeYQ",
                                    SPUtils.getInstance(),
                                    if (sp.isNotNullOrEmpty()) "${sp},$content"
                                    else content
                                )
                            }

                        "现实" -> WorkHelper.getStringPref(userId, "novelTypeXS", SPUtils.getInstance())
                            .let { sp ->
                                WorkHelper.putPref(
                                    userId,
                                    "novelTypeXS",
                                    SPUtils.getInstance(),
                                    if (sp.isNotNullOrEmpty()) "${sp},$content"
                                    else content
                                )
                            }
                    }
                    // Returning here keeps a preset title out of the custom list; without it every
                    // preset addition would be stored twice.
                    return
                }
            }

            // Group 2 checks NOVEL_SETTING. "剧情" also appears in SCRIPT_SETTING, but the types
            // value keeps the two apart: it is written to "novelSettingJQ" here and to
            // "scriptSettingJQ" under group 5.
            2 -> {
                if (NOVEL_SETTING.contains(categoryTitle)) {
                    when (categoryTitle) {
                        "风格" -> WorkHelper.getStringPref(userId, "novelSettingFG", SPUtils.getInstance())
                            .let { sp ->
                                //如果不为空的话则将新内容追加为数组String形式
                                WorkHelper.putPref(
                                    userId,
                                    "novelSettingFG",
                                    SPUtils.getInstance(),
                                    if (sp.isNotNullOrEmpty()) "${sp},$content"
                                    else content
                                )
                            }

                        "背景" -> WorkHelper.getStringPref(userId, "novelSettingBJ", SPUtils.getInstance())
                            .let { sp ->
                                //如果不为空的话则将新内容追加为数组String形式
                                WorkHelper.putPref(
                                    userId,
                                    "novelSettingBJ",
                                    SPUtils.getInstance(),
                                    if (sp.isNotNullOrEmpty()) "${sp},$content"
                                    else content
                                )
                            }

                        "剧情" -> WorkHelper.getStringPref(userId, "novelSettingJQ", SPUtils.getInstance())
                            .let { sp ->
                                //如果不为空的话则将新内容追加为数组String形式
                                WorkHelper.putPref(
                                    userId,
                                    "novelSettingJQ",
                                    SPUtils.getInstance(),
                                    if (sp.isNotNullOrEmpty()) "${sp},$content"
                                    else content
                                )
                            }
                    }
                    // Ends the preset path for group 2, as in group 1.
                    return
                }
            }

            // Group 3 covers the three NOVEL_LABEL titles, each with its own key.
            3 -> {
                if (NOVEL_LABEL.contains(categoryTitle)) {
                    when (categoryTitle) {
                        "男主" -> WorkHelper.getStringPref(userId, "novelLabelMale", SPUtils.getInstance())
                            .let { sp ->
                                WorkHelper.putPref(
                                    userId,
                                    "novelLabelMale",
                                    SPUtils.getInstance(),
                                    if (sp.isNotNullOrEmpty()) "${sp},$content"
                                    else content
                                )
                            }

                        "女主" -> WorkHelper.getStringPref(userId, "novelLabelFemale", SPUtils.getInstance())
                            .let { sp ->
                                WorkHelper.putPref(
                                    userId,
                                    "novelLabelFemale",
                                    SPUtils.getInstance(),
                                    if (sp.isNotNullOrEmpty()) "${sp},$content"
                                    else content
                                )
                            }

                        "反派" -> WorkHelper.getStringPref(userId, "novelLabelFP", SPUtils.getInstance())
                            .let { sp ->
                                WorkHelper.putPref(
                                    userId,
                                    "novelLabelFP",
                                    SPUtils.getInstance(),
                                    if (sp.isNotNullOrEmpty()) "${sp},$content"
                                    else content
                                )
                            }
                    }
                    return
                }
            }

            // Group 4 checks SCRIPT_TYPE. Titles shared with NOVEL_TYPE, such as "都市", are written
            // to "scriptTypeDS" here rather than "novelTypeDS", so the two groups never mix
            // values.
            4 -> {
                if (SCRIPT_TYPE.contains(categoryTitle)) {
                    // The nine branches match the nine entries of SCRIPT_TYPE in a different
                    // order; order does not affect a when on strings.
                    when (categoryTitle) {
                        "玄幻" -> WorkHelper.getStringPref(userId, "scriptTypeXH", SPUtils.getInstance())
                            .let { sp ->
                                //如果不为空的话则将新内容追加为数组String形式
                                WorkHelper.putPref(
                                    userId,
                                    "scriptTypeXH",
                                    SPUtils.getInstance(),
                                    if (sp.isNotNullOrEmpty()) "${sp},$content"
                                    else content
                                )
                            }

                        "都市" -> WorkHelper.getStringPref(userId, "scriptTypeDS", SPUtils.getInstance())
                            .let { sp ->
                                //如果不为空的话则将新内容追加为数组String形式
                                WorkHelper.putPref(
                                    userId,
                                    "scriptTypeDS",
                                    SPUtils.getInstance(),
                                    if (sp.isNotNullOrEmpty()) "${sp},$content"
                                    else content
                                )
                            }

                        "喜剧"-> WorkHelper.getStringPref(userId, "scriptTypeXJ", SPUtils.getInstance())
                            .let { sp ->
                                WorkHelper.putPref(
                                    userId,
                                    "scriptTypeXJ",
                                    SPUtils.getInstance(),
                                    if (sp.isNotNullOrEmpty()) "${sp},$content"
                                    else content
                                )
                            }

                        "古装"-> WorkHelper.getStringPref(userId, "scriptTypeGZ", SPUtils.getInstance())
                            .let { sp ->
                                WorkHelper.putPref(
                                    userId,
                                    "scriptTypeGZ",
                                    SPUtils.getInstance(),
                                    if (sp.isNotNullOrEmpty()) "${sp},$content"
                                    else content
                                )
                            }

                        "科幻"-> WorkHelper.getStringPref(userId, "scriptTypeKH", SPUtils.getInstance())
                            .let { sp ->
                                WorkHelper.putPref(
                                    userId,
                                    "scriptTypeKH",
                                    SPUtils.getInstance(),
                                    if (sp.isNotNullOrEmpty()) "${sp},$content"
                                    else content
                                )
                            }

                        "悬疑"-> WorkHelper.getStringPref(userId, "scriptTypeXY", SPUtils.getInstance())
                            .let { sp ->
                                WorkHelper.putPref(
                                    userId,
                                    "scriptTypeXY",
                                    SPUtils.getInstance(),
                                    if (sp.isNotNullOrEmpty()) "${sp},$content"
                                    else content
                                )
                            }

                        "现实"-> WorkHelper.getStringPref(userId, "scriptTypeXS", SPUtils.getInstance())
                            .let { sp ->
                                WorkHelper.putPref(
                                    userId,
                                    "scriptTypeXS",
                                    SPUtils.getInstance(),
                                    if (sp.isNotNullOrEmpty()) "${sp},$content"
                                    else content
                                )
                            }

                        "青春"-> WorkHelper.getStringPref(userId, "scriptTypeQC", SPUtils.getInstance())
                            .let { sp ->
                                WorkHelper.putPref(
                                    userId,
                                    "scriptTypeQC",
                                    SPUtils.getInstance(),
                                    if (sp.isNotNullOrEmpty()) "${sp},$content"
                                    else content
                                )
                            }

                        "动作"-> WorkHelper.getStringPref(userId, "scriptTypeDZ", SPUtils.getInstance())
                            .let { sp ->
                                WorkHelper.putPref(
                                    userId,
                                    "scriptTypeDZ",
                                    SPUtils.getInstance(),
                                    if (sp.isNotNullOrEmpty()) "${sp},$content"
                                    else content
                                )
                            }
                    }
                    return
                }
            }

            // Group 5 checks membership in SCRIPT_SETTING and has a branch for each of its four
            // titles.
            5 -> {
                if (SCRIPT_SETTING.contains(categoryTitle)) {
                    when (categoryTitle) {
                        "人物" -> WorkHelper.getStringPref(userId, "scriptSettingRW", SPUtils.getInstance())
                            .let { sp ->
                                //如果不为空的话则将新内容追加为数组String形式
                                WorkHelper.putPref(
                                    userId,
                                    "scriptSettingRW",
                                    SPUtils.getInstance(),
                                    if (sp.isNotNullOrEmpty()) "${sp},$content"
                                    else content
                                )
                            }

                        "剧情" -> WorkHelper.getStringPref(userId, "scriptSettingJQ", SPUtils.getInstance())
                            .let { sp ->
                                //如果不为空的话则将新内容追加为数组String形式
                                WorkHelper.putPref(
                                    userId,
                                    "scriptSettingJQ",
                                    SPUtils.getInstance(),
                                    if (sp.isNotNullOrEmpty()) "${sp},$content"
                                    else content
                                )
                            }

                        "情感" -> WorkHelper.getStringPref(userId, "scriptSettingQG", SPUtils.getInstance())
                            .let { sp ->
                                //如果不为空的话则将新内容追加为数组String形式
                                WorkHelper.putPref(
                                    userId,
                                    "scriptSettingQG",
                                    SPUtils.getInstance(),
                                    if (sp.isNotNullOrEmpty()) "${sp},$content"
                                    else content
                                )
                            }

                        "世界观" -> WorkHelper.getStringPref(userId, "scriptSettingSJG", SPUtils.getInstance())
                            .let { sp ->
                                WorkHelper.putPref(
                                    userId,
                                    "scriptSettingSJG",
                                    SPUtils.getInstance(),
                                    if (sp.isNotNullOrEmpty()) "${sp},$content"
                                    else content
                                )
                            }
                    }
                    // Skips the custom path for these titles, as the earlier groups do.
                    return
                }
            }
        }

        // 非预设分类：追加到对应的自定义分类列表中
        var customCategoryList = getCustomCategories(types)
        // Reached for titles that are not in the group's preset set and for any types outside 1 to
        // 5. Titles are matched exactly, and only the first entry with an equal title is updated.
        val targetIndex = customCategoryList.indexOfFirst { it.title == categoryTitle }
        if (targetIndex != -1) {
            val existingCategory = customCategoryList[targetIndex]
            // Content already in the list is left out, so repeated additions keep one copy;
            // otherwise the new content goes to the end. Example: contents ["a"] plus "b" gives
            // ["a","b"], while plus "a" stays ["a"].
            val updatedContents =
                if (existingCategory.contents.contains(content)) existingCategory.contents
                else existingCategory.contents + content
            // Replaces the entry with a new CustomCategory rather than changing the old one, which
            // keeps the entry at the same position in the list.
            customCategoryList[targetIndex] =
                CustomCategory(categoryTitle, updatedContents)
        } else {
            // A new title becomes a new entry at the end, with content as its only item.
            customCategoryList.add(CustomCategory(categoryTitle, listOf(content)))
        }
        // Saves the whole list as JSON under the group's key, even when nothing changed.
        saveCustomCategories(types, customCategoryList)
    }

    /**
     * 保存用户的自定义分类
     * @param types 1:小说类型,2:小说设定,3:小说标签,4:剧本类型,5:剧本标签
     */
    private fun saveCustomCategories(types: Int, customCategoryList: ArrayList<CustomCategory>) {
        // Must match the key table in getCustomCategories.
        val key = when (types) {
            1 -> "小说类型key"
            2 -> "小说设定key"
            3 -> "小说标签key"
            4 -> "剧本类型key"
            5 -> "剧本标签key"
            else -> ""
        }
        // Serializes the full list, replacing the previous JSON rather than merging with it.
        val json = GsonUtils.toJson(customCategoryList)
        WorkHelper.putPref(userId, key, SPUtils.getInstance(), json)
    }

    /**
     * Preset titles for group 1. Membership here decides whether addCustomCategoryContent uses a
     * per-title key or the custom list.
     */
    private val NOVEL_TYPE = setOf(
        "玄幻",
        "仙侠",
        "都市",
        "历史",
        "军事",
        "科幻",
        "游戏",
        "体育",
        "武侠",
        "悬疑",
        "言情",
        "现实"
    )

    /**
     * Preset titles checked for group 2.
     */
    private val NOVEL_SETTING = setOf(
        "风格",
        "背景",
        "剧情"
    )

    /**
     * Preset titles for group 4. Several are shared with NOVEL_TYPE and are told apart only by the
     * types argument.
     */
    private val SCRIPT_TYPE = setOf(
        "都市",
        "古装",
        "悬疑",
        "玄幻",
        "科幻",
        "青春",
        "喜剧",
        "动作",
        "现实"
    )

    /**
     * Preset titles checked for group 5.
     */
    private val SCRIPT_SETTING = setOf(
        "人物",
        "剧情",
        "世界观",
        "情感"
    )

    /**
     * Preset titles checked for group 3.
     */
    private val NOVEL_LABEL = setOf(
        "男主",
        "女主",
        "反派"
    )
}
