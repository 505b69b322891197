/*
 * Routes callbacks from list item taps, returned activity results, window insets and OkHttp call
 * creation to whatever object is held in target, and kind picks the branch. Each branch casts
 * target to the concrete class it expects, so kind and target type must be paired when the
 * listener is built, or the cast throws ClassCastException when the callback fires. Most
 * item-click branches follow one pattern: read the tapped item from the target's adapter data,
 * clear the checked flag on the items, mark the tapped one, copy its value into a field on the
 * target, then ask the adapter to redraw. The chapter-list branches instead build a Bundle from
 * the target's work fields and the neighbouring chapter, then open another screen. No state is
 * kept here beyond target and kind.
 */
package app.dispatch

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResultCallback
import androidx.core.os.bundleOf
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenmevex.ainovelwexpert.activity.AIDisassembleBookActivity
import com.zenmevex.ainovelwexpert.activity.CommonFunctionActivity
import com.zenmevex.ainovelwexpert.activity.ContactServiceActivity
import com.zenmevex.ainovelwexpert.activity.NovelCheatActivity
import com.zenmevex.ainovelwexpert.activity.NovelCreateActivity
import com.zenmevex.ainovelwexpert.activity.NovelInspirationActivity
import com.zenmevex.ainovelwexpert.activity.NovelResultActivity
import com.zenmevex.ainovelwexpert.activity.PictureSelectorActivity
import com.zenmevex.ainovelwexpert.activity.ReportActivity
import com.zenmevex.ainovelwexpert.activity.ScriptCreateActivity
import com.zenmevex.ainovelwexpert.activity.SettingActivity
import com.zenmevex.ainovelwexpert.activity.StoryCreateActivity
import com.zenmevex.ainovelwexpert.activity.WebUrlActivity
import com.zenmevex.ainovelwexpert.activity.WorkDetailActivity
import com.zenmevex.ainovelwexpert.activity.WorkDetailChildActivity
import com.zenmevex.ainovelwexpert.activity.refresh
import com.zenmevex.ainovelwexpert.base.App
import com.zenmevex.ainovelwexpert.base.BaseActivity
import com.zenmevex.ainovelwexpert.base.BaseFragment
import com.zenmevex.ainovelwexpert.base.BaseViewModelActivity
import com.zenmevex.ainovelwexpert.databinding.ActivityAiDisassembleBookBinding
import com.zenmevex.ainovelwexpert.databinding.ActivityCommonFunctionBinding
import com.zenmevex.ainovelwexpert.databinding.ActivityNovelCheatBinding
import com.zenmevex.ainovelwexpert.databinding.ActivityNovelInspirationBinding
import com.zenmevex.ainovelwexpert.dialog.NovelOptimizeDialog
import com.zenmevex.ainovelwexpert.ext.isValidUrl
import com.zenmevex.ainovelwexpert.ext.showToast
import com.zenmevex.ainovelwexpert.fragment.MineFragment
import com.zenmevex.ainovelwexpert.utils.GeneralUtil

import listener.ItemClickListener
import account.AppAccountManager

import java.io.File

import okhttp3.Call
import okhttp3.EventListener

/**
 * 简单的回调监听，按 kind 分发到 target 对应的处理
 */
class DispatchListener(val target: Any, val kind: Int) :
    ItemClickListener, ActivityResultCallback<Intent?>, OnApplyWindowInsetsListener, EventListener.Factory {

    /**
     * Handles a tap at position. The adapter and view arguments are never read; every branch
     * reaches its list through target. Position indexes straight into that list, so it must be a
     * valid index for it, or the lookup throws before anything changes.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Numbers without their own case, including 17 and any unlisted value, fall to the else
        // branch, which assumes target is a MineFragment.
        when (kind) {
            /**
             * CommonFunctionActivity 类型选择器
             */
            8 -> {
                // Single-select type picker. Tapping a preset type clears any custom entry and
                // leaves exactly one preset checked.
                val activity = target as CommonFunctionActivity
                val mBind: ActivityCommonFunctionBinding = activity.viewBinding
                // The soft keyboard tied to edNovelItem3 is hidden before the selection changes.
                GeneralUtil.hideSoftKeyBoard(activity, mBind.edNovelItem3)

                val data = activity.typeAdapter.data
                val item = data[position]
                //取消已选中的自定义项
                if (activity.selectedItemIndex != -1) {
                    // -1 means no custom item is selected. updateNovelItemView runs only on this
                    // transition, so a tap made while no custom item is selected does not redraw
                    // it.
                    activity.selectedItemIndex = -1
                    activity.updateNovelItemView()
                }
                //把所有选项取消选中
                for (mItem in data) {
                    mItem.isChecked = false
                }
                // Every item is cleared before the tapped one is set, so only one item stays
                // checked, even when the tapped item was already checked.
                item.isChecked = true
                activity.selectedItemText = item.name
                // The whole list is redrawn because any row may have lost its checked state.
                activity.typeAdapter.notifyDataSetChanged()
            }
            /**
             * AIDisassembleBookActivity 选项选择器
             */
            7 -> {
                // Multi-select option picker. Unlike kinds 8, 9 and 11, the other items are not
                // cleared. Each tap flips only the tapped item, so any number of options may be
                // checked at once.
                val activity = target as AIDisassembleBookActivity
                val mBind: ActivityAiDisassembleBookBinding = activity.viewBinding
                GeneralUtil.hideSoftKeyBoard(activity, mBind.edNovelName)
                val data = activity.typeAdapter.data
                val item = data[position]
                //切换点击项的选中状态
                item.isChecked = !item.isChecked
                // A full redraw is used even though only one row changed.
                activity.typeAdapter.notifyDataSetChanged()
            }

            /**
             * NovelCheatActivity 选项分类选择器
             */
            9 -> {
                // Same single-select flow as kind 8. Here selectedItem and updateItemView mark and
                // redraw the custom entry, and selectedText receives the chosen name.
                val activity = target as NovelCheatActivity
                val mBind: ActivityNovelCheatBinding = activity.viewBinding
                GeneralUtil.hideSoftKeyBoard(activity, mBind.edNovelItem3)
                val data = activity.typeAdapter.data
                val item = data[position]
                //取消已选中的自定义项
                if (activity.selectedItem != -1) {
                    activity.selectedItem = -1
                    activity.updateItemView()
                }
                //把所有选项取消选中
                for (mItem in data) {
                    mItem.isChecked = false
                }

                // Setting the flag after the clearing loop keeps exactly one checked item.
                item.isChecked = true
                activity.selectedText = item.name

                activity.typeAdapter.notifyDataSetChanged()
            }

            /**
             * 创建小说 cover选择器
             */
            10 -> {
                // Cover picker for the novel creation screen. Position 0 is handled apart from the
                // other covers: it is selected only when its novelCover string passes isValidUrl,
                // and every tap on it also requests storage permission.
                val activity = target as NovelCreateActivity
                // The item is read before data, so a bad position throws before any flag is
                // touched.
                val item = activity.coverAdapter.data[position]
                val data = activity.coverAdapter.data
                if (position == 0) {
                    // If novelCover is null, toString yields the text null, and that text is what
                    // isValidUrl checks.
                    val localImageReg = isValidUrl(item.novelCover.toString())
                    if (localImageReg) {
                        //先取消全部选中
                        for (mItem in data) mItem.isChecked = false
                        item.isChecked = true
                        // coverImageUrl receives the string form of the chosen cover.
                        activity.coverImageUrl = item.novelCover.toString()
                        activity.coverAdapter.notifyDataSetChanged()
                    }
                    // This runs whether or not the URL check passed. A tap on the first cover may
                    // select it and still asks for storage permission. The string argument is
                    // passed to requestStoragePermission as it stands.
                    activity.requestStoragePermission("\u60a8\u5f53\u524d\u4f7f\u7528\u7684\u529f\u80fd\u9700\u8981\u5b58\u50a8\u6743\u9650\uff0c\u76ee\u7684\u662f\u65b9\u4fbf\u60a8\u9009\u62e9\u56fe\u7247\u540e\u80fd\u6b63\u5e38\u4f20\u9012\u81f3\u670d\u52a1\u5668\uff0c\u82e5\u62d2\u7edd\u8be5\u6743\u9650\u5c06\u65e0\u6cd5\u6b63\u5e38\u4f7f\u7528\u54e6\u3002")
                } else {
                    //先取消全部选中
                    for (mItem in data) mItem.isChecked = false
                    // Any other cover is selected directly, with no URL check and no permission
                    // request.
                    item.isChecked = true
                    activity.coverImageUrl = item.novelCover.toString()
                    activity.coverAdapter.notifyDataSetChanged()
                }
            }

            /**
             * NovelInspirationActivity 选项分类选择器
             */
            11 -> {
                // Same single-select flow as kind 9, applied to NovelInspirationActivity, with
                // selectedItem, updateItemView and selectedText playing the same roles.
                val activity = target as NovelInspirationActivity
                val mBind: ActivityNovelInspirationBinding = activity.viewBinding
                GeneralUtil.hideSoftKeyBoard(activity, mBind.edNovelItem3)
                val data = activity.typeAdapter.data
                val item = data[position]
                //取消已选中的自定义项
                if (activity.selectedItem != -1) {
                    activity.selectedItem = -1
                    activity.updateItemView()
                }
                //把所有选项取消选中
                for (mItem in data) {
                    mItem.isChecked = false
                }

                item.isChecked = true
                activity.selectedText = item.name

                activity.typeAdapter.notifyDataSetChanged()
            }


            /**
             * 创建剧本 cover选择器
             */
            13 -> {
                // Same cover logic as kind 10, applied to ScriptCreateActivity: position 0 is
                // URL-checked and triggers a permission request, and other positions are selected
                // directly.
                val activity = target as ScriptCreateActivity
                val item = activity.coverAdapter.data[position]
                val data = activity.coverAdapter.data
                if (position == 0) {
                    val localImageReg = isValidUrl(item.novelCover.toString())
                    if (localImageReg) {
                        //先取消全部选中
                        for (mItem in data) mItem.isChecked = false
                        item.isChecked = true
                        activity.coverImageUrl = item.novelCover.toString()
                        activity.coverAdapter.notifyDataSetChanged()
                    }
                    // As in kind 10, the permission request runs on every tap of position 0,
                    // whatever the URL check returned.
                    activity.requestStoragePermission("\u60a8\u5f53\u524d\u4f7f\u7528\u7684\u529f\u80fd\u9700\u8981\u5b58\u50a8\u6743\u9650\uff0c\u76ee\u7684\u662f\u65b9\u4fbf\u60a8\u9009\u62e9\u56fe\u7247\u540e\u80fd\u6b63\u5e38\u4f20\u9012\u81f3\u670d\u52a1\u5668\uff0c\u82e5\u62d2\u7edd\u8be5\u6743\u9650\u5c06\u65e0\u6cd5\u6b63\u5e38\u4f7f\u7528\u54e6\u3002")
                } else {
                    //先取消全部选中
                    for (mItem in data) mItem.isChecked = false
                    item.isChecked = true
                    activity.coverImageUrl = item.novelCover.toString()
                    activity.coverAdapter.notifyDataSetChanged()
                }
            }


            /**
             * 创建故事 cover选择器
             */
            14 -> {
                // Same cover logic as kind 10, applied to StoryCreateActivity.
                val activity = target as StoryCreateActivity
                val item = activity.coverAdapter.data[position]
                val data = activity.coverAdapter.data
                if (position == 0) {
                    val localImageReg = isValidUrl(item.novelCover.toString())
                    if (localImageReg) {
                        //先取消全部选中
                        for (mItem in data) mItem.isChecked = false
                        item.isChecked = true
                        activity.coverImageUrl = item.novelCover.toString()
                        activity.coverAdapter.notifyDataSetChanged()
                    }
                    // Reached on every tap of the first cover, whether or not it was selected
                    // above.
                    activity.requestStoragePermission("\u60a8\u5f53\u524d\u4f7f\u7528\u7684\u529f\u80fd\u9700\u8981\u5b58\u50a8\u6743\u9650\uff0c\u76ee\u7684\u662f\u65b9\u4fbf\u60a8\u9009\u62e9\u56fe\u7247\u540e\u80fd\u6b63\u5e38\u4f20\u9012\u81f3\u670d\u52a1\u5668\uff0c\u82e5\u62d2\u7edd\u8be5\u6743\u9650\u5c06\u65e0\u6cd5\u6b63\u5e38\u4f7f\u7528\u54e6\u3002")
                } else {
                    //先取消全部选中
                    for (mItem in data) mItem.isChecked = false
                    item.isChecked = true
                    activity.coverImageUrl = item.novelCover.toString()
                    activity.coverAdapter.notifyDataSetChanged()
                }
            }

            /**
             * 作品详情界面章节目录的点击事件
             */
            15 -> {
                // Chapter list on the work detail screen. The branch depends first on jumpSource
                // (novel list or script list), then on novelType, then on the row's is_chapter or
                // status, and last on orderType, which decides which neighbour counts as the
                // preceding chapter. With any other jumpSource or novelType the tap does nothing.
                val activity = target as WorkDetailActivity
                val item = activity.chapterAdapter.data[position]
                val data = activity.chapterAdapter.data
                //小说列表进入
                if (activity.jumpSource == "NOVEL_LIST_ACTIVITY") {
                    //长篇
                    if (activity.novelType == "NOVEL_LONG") {
                        //分卷跳转至子分卷界面
                        if (item.is_chapter == 1) {
                            // A volume row (is_chapter == 1) opens the child volume screen. The
                            // bundle carries the volume's id, name and outline plus the work's
                            // descriptive fields, all as strings.
                            val bundle = Bundle()
                            bundle.putString("novelId", activity.novelId)
                            bundle.putString("chapterId", item.id.toString())
                            bundle.putString("volumeName", item.chapter)
                            bundle.putString("volumeOutline", item.response)
                            bundle.putString("novelType", activity.novelType)
                            bundle.putString("channelType", activity.channelType)
                            bundle.putString("workType", activity.workType)
                            bundle.putString("workSetting", activity.workSetting)
                            bundle.putString("workLabel", activity.workLabel)
                            bundle.putString("workWords", activity.workWords)
                            bundle.putString("perspective", activity.perspective)
                            bundle.putString("workRoles", activity.workRoles)
                            // The status passed on is that of the row above the tapped one, and
                            // the first row gets 1. For example, tapping row 3 sends
                            // data[2].status. Kind 16 reads a status field on
                            // WorkDetailChildActivity to decide whether its earliest chapter is
                            // writable.
                            if (position != 0) bundle.putInt("status", (data.get(position - 1)).status) else bundle.putInt("status", 1)
                            activity.openActivity(WorkDetailChildActivity::class.java, bundle)
                        } else  //根据顺序、逆序
                        {
                            // orderType 1 is treated as ascending, so the earliest row is position
                            // 0 and the preceding row is position - 1. Any other value is treated
                            // as descending, so the earliest row is the last index and the
                            // preceding row is position + 1.
                            if (activity.orderType == 1) {
                                if (position == 0) {
                                    // The earliest non-volume row opens NovelResultActivity in
                                    // volume-outline mode. It has no previous chapter content,
                                    // writing is enabled, and currentVolume is fixed to "1".
                                    val bundle = bundleOf("jumpSource" to "NOVEL_VOLUME_OUTLINE")
                                    bundle.putString("title", item.chapter)
                                    bundle.putString("content", item.chapter_subject)
                                    // novelId is held as a string on the activity and converted
                                    // with toInt, so a non-numeric id throws NumberFormatException
                                    // here.
                                    bundle.putInt("novelId", activity.novelId.toInt())
                                    bundle.putInt("chapterId", item.id)
                                    bundle.putString("channelType", activity.channelType)
                                    bundle.putString("workType", activity.workType)
                                    bundle.putString("workSetting", activity.workSetting)
                                    bundle.putString("workLabel", activity.workLabel)
                                    bundle.putString("perspective", activity.perspective)
                                    bundle.putString("workRoles", activity.workRoles)
                                    bundle.putString("lastChapterContent", "")
                                    bundle.putString("outlineContent", activity.outlineContent)
                                    bundle.putString("chapterNum", activity.totalChapterNum)
                                    bundle.putString("currentVolume", "1")
                                    bundle.putBoolean("enableWrite", true)
                                    activity.openActivity(NovelResultActivity::class.java, bundle)
                                } else {
                                    // A later row stays on this screen. The tapped row's title, id
                                    // and subject are stored on the activity, the list is
                                    // refreshed, and the preceding row's chapter is loaded by id
                                    // through the view model.
                                    val lastChapter = (data.get(position - 1))
                                    activity.chapterTitle = item.chapter
                                    activity.pageIndex = item.id
                                    activity.extraInfo = item.chapter_subject
                                    //卷号
                                    if (item.chapter.contains("卷"))
                                        // startPage takes the text from the second character up to
                                        // the first 卷. For the title 第12卷, indexOf gives 3, and
                                        // substring(1, 3) is 12. A title without 卷 leaves
                                        // startPage as it was.
                                        activity.startPage = item.chapter.substring(1, item.chapter.indexOf("卷"))
                                    activity.refresh()
                                    // The id loaded is the preceding row's id. The tapped row's
                                    // own id is kept in pageIndex.
                                    activity.viewModel.loadChapterById(activity.novelId, lastChapter.id.toString())
                                }
                            } else //逆序
                            {
                                // In descending order the last index is the earliest chapter, so
                                // it gets the same opening bundle that position 0 gets in
                                // ascending order.
                                if (position == data.size - 1) {
                                    val bundle = bundleOf("jumpSource" to "NOVEL_VOLUME_OUTLINE")
                                    bundle.putString("title", item.chapter)
                                    bundle.putString("content", item.chapter_subject)
                                    bundle.putInt("novelId", activity.novelId.toInt())
                                    bundle.putInt("chapterId", item.id)
                                    bundle.putString("channelType", activity.channelType)
                                    bundle.putString("workType", activity.workType)
                                    bundle.putString("workSetting", activity.workSetting)
                                    bundle.putString("workLabel", activity.workLabel)
                                    bundle.putString("perspective", activity.perspective)
                                    bundle.putString("workRoles", activity.workRoles)
                                    bundle.putString("lastChapterContent", "")
                                    bundle.putString("outlineContent", activity.outlineContent)
                                    bundle.putString("chapterNum", activity.totalChapterNum)
                                    bundle.putString("currentVolume", "1")
                                    bundle.putBoolean("enableWrite", true)
                                    activity.openActivity(NovelResultActivity::class.java, bundle)
                                } else {
                                    // In descending order the preceding chapter sits one row
                                    // below, hence position + 1.
                                    val lastChapter = (data.get(position + 1))
                                    activity.chapterTitle = item.chapter
                                    activity.pageIndex = item.id
                                    activity.extraInfo = item.chapter_subject
                                    if (item.chapter.contains("卷"))
                                        activity.startPage = item.chapter.substring(1, item.chapter.indexOf("卷"))
                                    activity.refresh()
                                    activity.viewModel.loadChapterById(activity.novelId, lastChapter.id.toString())
                                }
                            }

                        }
                    } else if (activity.novelType == "NOVELLAS") {
                        //未完成的章节进入创作
                        if (item.status == 0) {
                            // A short-form chapter not yet written (status 0) opens
                            // NovelResultActivity to write it. The bundle carries the chapter's
                            // subject as content plus the work's fields and outline.
                            val bundle = bundleOf("jumpSource" to "NOVEL_CHAPTER_OUTLINE")
                            bundle.putString("title", item.chapter)
                            bundle.putString("content", item.chapter_subject)
                            bundle.putInt("novelId", activity.novelId.toInt())
                            bundle.putInt("chapterId", item.id)
                            bundle.putString("novelType", activity.novelType)
                            bundle.putString("channelType", activity.channelType)
                            bundle.putString("workType", activity.workType)
                            bundle.putString("workSetting", activity.workSetting)
                            bundle.putString("workLabel", activity.workLabel)
                            bundle.putString("perspective", activity.perspective)
                            bundle.putString("workRoles", activity.workRoles)
                            bundle.putString("workWords", activity.workWords)
                            bundle.putString("outlineContent", activity.outlineContent)
                            //如果是顺序的
                            if (activity.orderType == 1) {
                                if (position == 0) {
                                    //假如是第一章
                                    bundle.putString("lastChapterContent", "")
                                    bundle.putBoolean("enableWrite", true)
                                } else {
                                    // The previous chapter's content_extraction becomes
                                    // lastChapterContent. Writing is enabled only when that
                                    // previous chapter's status is not 0, so chapters have to be
                                    // finished in list order.
                                    val lastPageItem = (data.get(position - 1))
                                    bundle.putString("lastChapterContent", lastPageItem.content_extraction)
                                    //上一章未完成时不可写
                                    if (lastPageItem.status == 0)
                                        bundle.putBoolean("enableWrite", false)
                                    else
                                        bundle.putBoolean("enableWrite", true)
                                }
                            } else {
                                // This mirrors the ascending case, with the earliest chapter at
                                // the last index and the predecessor at position + 1.
                                if (position == data.size - 1) {
                                    //假如是第一章
                                    bundle.putString("lastChapterContent", "")
                                    bundle.putBoolean("enableWrite", true)
                                } else {
                                    val lastPageItem = (data.get(position + 1))
                                    bundle.putString("lastChapterContent", lastPageItem.content_extraction)
                                    //上一章未完成时不可写
                                    if (lastPageItem.status == 0)
                                        bundle.putBoolean("enableWrite", false)
                                    else
                                        bundle.putBoolean("enableWrite", true)
                                }
                            }

                            if (item.chapter.contains("章"))
                                // Added only when the title contains 章. The text between the first
                                // character and the first 章 goes through
                                // GeneralUtil.chineseToNumber. For example, with 章 at index 3,
                                // substring(1, 3) passes two characters.
                                bundle.putString("currentChapter", GeneralUtil.chineseToNumber(item.chapter.substring(1, item.chapter.indexOf("章"))))
                            activity.openActivity(NovelResultActivity::class.java, bundle)
                        } else {
                            //已完成的直接展示内容
                            val bundle = bundleOf("jumpSource" to "NOVEL_SHOW_CONTENT")
                            // A chapter with non-zero status opens read-only, with its finished
                            // chapter_content and its num sent as textNum.
                            bundle.putString("title", item.chapter)
                            bundle.putString("content", item.chapter_content)
                            bundle.putInt("textNum", item.num)
                            activity.openActivity(NovelResultActivity::class.java, bundle)
                        }
                    }
                } else if (activity.jumpSource == "SCRIPT_LIST_ACTIVITY") {
                    //未完成的剧集进入创作
                    if (item.status == 0) {
                        // Unwritten script episodes follow the same rules as short-form chapters.
                        // The differences: jumpSource values start with SCRIPT, there are no
                        // label, perspective or novelType fields, the episode number is cut at 集
                        // instead of 章, and duration is added before opening.
                        val bundle = bundleOf("jumpSource" to "SCRIPT_CHAPTER_OUTLINE")
                        bundle.putString("title", item.chapter)
                        bundle.putString("content", item.chapter_subject)
                        bundle.putInt("novelId", activity.novelId.toInt())
                        bundle.putInt("chapterId", item.id)
                        bundle.putString("channelType", activity.channelType)
                        bundle.putString("workType", activity.workType)
                        bundle.putString("workSetting", activity.workSetting)
                        bundle.putString("workRoles", activity.workRoles)
                        bundle.putString("workWords", activity.workWords)
                        bundle.putString("outlineContent", activity.outlineContent)

                        //顺序、逆序
                        if (activity.orderType == 1) {
                            if (position == 0) {
                                //假如是第一章
                                bundle.putString("lastChapterContent", "")
                                bundle.putBoolean("enableWrite", true)
                            } else {
                                // The predecessor's extraction is passed as context, and writing
                                // is blocked while that predecessor still has status 0.
                                val lastPageItem = (data.get(position - 1))
                                bundle.putString("lastChapterContent", lastPageItem.content_extraction)
                                //上一章未完成时不可写
                                if (lastPageItem.status == 0)
                                    bundle.putBoolean("enableWrite", false)
                                else
                                    bundle.putBoolean("enableWrite", true)
                            }
                        } else {
                            if (position == data.size - 1) {
                                //假如是第一章
                                bundle.putString("lastChapterContent", "")
                                bundle.putBoolean("enableWrite", true)
                            } else {
                                // In descending order the predecessor is the next index, as in
                                // kind 15's novel branches.
                                val lastPageItem = (data.get(position + 1))
                                bundle.putString("lastChapterContent", lastPageItem.content_extraction)
                                //上一章未完成时不可写
                                if (lastPageItem.status == 0)
                                    bundle.putBoolean("enableWrite", false)
                                else
                                    bundle.putBoolean("enableWrite", true)
                            }
                        }

                        //章节号
                        if (item.chapter.contains("集"))
                            // For example, with 集 at index 2, substring(1, 2) passes one character
                            // to chineseToNumber.
                            bundle.putString("currentChapter", GeneralUtil.chineseToNumber(item.chapter.substring(1, item.chapter.indexOf("集"))))

                        bundle.putString("duration", activity.duration)
                        activity.openActivity(NovelResultActivity::class.java, bundle)
                    } else {
                        // A finished episode opens read-only, with its content and num.
                        val bundle = bundleOf("jumpSource" to "SCRIPT_SHOW_CONTENT")
                        bundle.putString("title", item.chapter)
                        bundle.putString("content", item.chapter_content)
                        bundle.putInt("textNum", item.num)
                        activity.openActivity(NovelResultActivity::class.java, bundle)
                    }
                }

            }

            /**
             * 长篇子分卷中的章节点击跳转
             */
            16 -> {
                // Chapter list inside one volume of a long novel. Here sortOrder, not orderType,
                // decides which neighbour precedes. Unlike the work detail screen, the earliest
                // chapter is not always writable: it gets enableWrite true only when the
                // activity's status is not 0.
                val activity = target as WorkDetailChildActivity
                val item = activity.chapterAdapter.data[position]
                //未完成的章节进入创作
                if (item.status == 0) {
                    val bundle = bundleOf("jumpSource" to "NOVEL_CHAPTER_OUTLINE")
                    bundle.putString("title", item.chapter)
                    bundle.putString("content", item.chapter_subject)
                    bundle.putInt("novelId", activity.novelId.toInt())
                    bundle.putInt("chapterId", item.id)
                    bundle.putString("novelType", activity.novelType)
                    bundle.putString("channelType", activity.channelType)
                    bundle.putString("workType", activity.workType)
                    bundle.putString("workSetting", activity.workSetting)
                    bundle.putString("workLabel", activity.workLabel)
                    // workStyle is sent only from this branch, and workInfo is added further down.
                    // Kind 15's chapter bundles carry neither.
                    bundle.putString("workStyle", activity.workStyle)
                    bundle.putString("perspective", activity.perspective)
                    bundle.putString("workRoles", activity.workRoles)
                    bundle.putString("workWords", activity.workWords)
                    // outlineContent carries this volume's outline, taken from volumeOutline,
                    // rather than the activity's outlineContent field.
                    bundle.putString("outlineContent", activity.volumeOutline)

                    //根据正序逆序判断是否可写
                    if (activity.sortOrder == 1) {
                        if (position == 0) {
                            //假如是第一章
                            if (activity.status == 0) {
                                // The earliest chapter has no predecessor text in either case, and
                                // only enableWrite depends on the activity's status.
                                bundle.putString("lastChapterContent", "")
                                bundle.putBoolean("enableWrite", false)
                            } else {
                                bundle.putString("lastChapterContent", "")
                                bundle.putBoolean("enableWrite", true)
                            }
                        } else {
                            // For a later chapter the rule is the same as in kind 15: writable
                            // only once the row above has a status other than 0.
                            val lastPageItem = (activity.chapterAdapter.data[position - 1])
                            bundle.putString("lastChapterContent", lastPageItem.content_extraction)
                            //上一章未完成时不可写
                            if (lastPageItem.status == 0)
                                bundle.putBoolean("enableWrite", false)
                            else
                                bundle.putBoolean("enableWrite", true)
                        }
                    } else {
                        if (position == activity.chapterAdapter.data.size - 1) {
                            //假如是第一章
                            if (activity.status == 0) {
                                bundle.putString("lastChapterContent", "")
                                bundle.putBoolean("enableWrite", false)
                            } else {
                                bundle.putString("lastChapterContent", "")
                                bundle.putBoolean("enableWrite", true)
                            }
                        } else {
                            // In descending order the predecessor is at position + 1, and the
                            // earliest chapter is the last index.
                            val lastPageItem = (activity.chapterAdapter.data[position + 1])
                            bundle.putString("lastChapterContent", lastPageItem.content_extraction)
                            //上一章未完成时不可写
                            if (lastPageItem.status == 0)
                                bundle.putBoolean("enableWrite", false)
                            else
                                bundle.putBoolean("enableWrite", true)
                        }
                    }
                    if (item.chapter.contains("章"))
                        bundle.putString("currentChapter", GeneralUtil.chineseToNumber(item.chapter.substring(1, item.chapter.indexOf("章"))))
                    bundle.putString("workInfo", activity.workInfo)
                    // Both the unwritten and the finished paths open NovelResultActivity; only
                    // jumpSource and the bundle contents differ.
                    activity.openActivity(NovelResultActivity::class.java, bundle)
                } else {
                    // A chapter with non-zero status opens read-only, with its content and num.
                    val bundle = bundleOf("jumpSource" to "NOVEL_SHOW_CONTENT")
                    bundle.putString("title", item.chapter)
                    bundle.putString("content", item.chapter_content)
                    bundle.putInt("textNum", item.num)
                    activity.openActivity(NovelResultActivity::class.java, bundle)
                }
            }

            /**
             * NovelOptimizeDialog 点击item事件
             */
            20 -> {
                // Single-select word list in NovelOptimizeDialog. inputView is dereferenced with
                // !!, so it must be set before any tap arrives, or a NullPointerException is
                // thrown.
                val dialog = target as NovelOptimizeDialog
                if (dialog.inputView!!.isFocused) GeneralUtil.hideSoftKeyBoard(dialog.context, dialog.inputView!!)
                // The item comes from wordsAdapter.data while the clearing loop walks wordsList.
                // The one-checked rule depends on both holding the same item objects.
                val item = dialog.wordsAdapter.data[position]
                //单选：先取消全部选中
                val words = dialog.wordsList
                // A null wordsList skips the clearing step, so any earlier checked items keep
                // their flag.
                if (words != null) {
                    for (mItem in words) {
                        mItem.isChecked = false
                    }
                }
                item.isChecked = true
                // The search state is reset and the input emptied before the adapter redraws.
                dialog.isSearching = false
                dialog.selectedName = item.name
                dialog.inputView?.setText("")
                dialog.wordsAdapter.notifyDataSetChanged()
            }

            /**
             * 图片选择
             */
            12 -> {
                // Picture picker. If the tapped file no longer exists on disk, a toast is shown
                // and the method returns with nothing changed. Otherwise maxSelected chooses
                // between single and multi select.
                val activity = target as PictureSelectorActivity
                val item = activity.pictureAdapter.data[position]
                //判断是否存在
                val exists = File(item.path).exists()
                if (!exists) {
                    showToast("文件不存在了")
                    return
                } else {
                    val list = activity.pictureAdapter.data
                    //单选
                    if (activity.maxSelected == 1) {
                        // Single select records which row was checked before, so only that row and
                        // the tapped row are redrawn. If no row was checked, the value stays -1
                        // and -1 is what notifyItemChanged receives.
                        var nowSelectedPosition = -1
                        //取消全部选中，并记下原来选中的位置
                        for ((index, mItem) in list.withIndex()) {
                            if (mItem.select) nowSelectedPosition = index
                            mItem.select = false
                        }
                        item.select = true
                        activity.pictureAdapter.notifyItemChanged(nowSelectedPosition)
                        activity.pictureAdapter.notifyItemChanged(position)
                    }//多选
                    else {
                        //已选中则取消
                        if (item.select) {
                            // Tapping an already selected picture always deselects it, whatever
                            // the limit.
                            item.select = false
                            activity.pictureAdapter.notifyItemChanged(position)
                        } else {
                            //未达到最大可选数量才可选中，否则toast提示
                            var count = 0
                            // Selected pictures are counted anew on each tap. With maxSelected 9
                            // and 9 already selected, count < 9 is false, so nothing is selected
                            // and the limit toast is shown.
                            for (mItem in list) {
                                if (mItem.select) count++
                            }
                            if (count < activity.maxSelected) {
                                item.select = true
                                activity.pictureAdapter.notifyItemChanged(position)
                            } else showToast("最多只能选择" + activity.maxSelected + "张")
                        }
                    }
                }
            }

            /**
             * 更多功能入口
             */
            else -> {
                // Reached for any kind without its own case, with target treated as a
                // MineFragment. The tapped entry is routed by its display text, so text that
                // matches none of the cases, including the test entry, does nothing.
                val fragment = target as MineFragment
                val item = fragment.funList.data[position]
                val text: String = item.text
                when (text) {
                    "联系客服" -> {
                        // Customer service requires a signed-in user. Otherwise the account
                        // manager's login is started instead of opening the screen.
                        if (App.isLoggedIn)
                            fragment.startActivity(Intent(fragment.mContext, ContactServiceActivity::class.java))
                        else AppAccountManager.getInstance().login()
                    }

                    "设置" -> fragment.openActivity(SettingActivity::class.java)

                    "测试" -> {}

                    "举报" -> fragment.openActivity(ReportActivity::class.java)

                    "隐私协议" ->
                    {
                        // Both agreement entries open WebUrlActivity, with the page address in
                        // WEB_URL and the heading in TITLE_TEXT.
                        val intent = Intent(fragment.mContext, WebUrlActivity::class.java)
                        intent.putExtra("WEB_URL", "https://assets.example/Novel2-APP/agreement/%E9%9A%90%E7%A7%81%E6%94%BF%E7%AD%96%20.html")
                        intent.putExtra("TITLE_TEXT","隐私协议")
                        fragment.startActivity(intent)
                    }
                    "用户协议" ->
                    {
                        val intent = Intent(fragment.mContext, WebUrlActivity::class.java)
                        intent.putExtra("WEB_URL", "https://assets.example/Novel2-APP/agreement/%E7%94%A8%E6%88%B7%E5%8D%8F%E8%AE%AE.html")
                        intent.putExtra("TITLE_TEXT","用户协议")
                        fragment.startActivity(intent)
                    }
                }
            }
        }
    }

    /**
     * @param result The data returned by an activity.
     */
    override fun onActivityResult(result: Intent?) {
        // Reads REQUEST_CODE and RESULT_CODE from the returned Intent's extras and forwards them
        // to target. A null Intent or a missing extra leaves the code at -1.
        when (kind) {
            17 -> {
                // Kind 17 targets a BaseActivity, whose onActivityResult takes only the request
                // code and the Intent.
                var requestCode = -1
                if (result != null) {
                    requestCode = result.getIntExtra("REQUEST_CODE", -1)
                    result.getIntExtra("RESULT_CODE", -1)
                }
                (target as BaseActivity).onActivityResult(requestCode, result)
            }
            else -> {
                // Every other kind targets a BaseFragment and receives both codes. For a null
                // result both stay -1, and null is forwarded as the Intent.
                var requestCode = -1
                var resultCode = -1
                if (result != null) {
                    requestCode = result.getIntExtra("REQUEST_CODE", -1)
                    resultCode = result.getIntExtra("RESULT_CODE", -1)
                }
                (target as BaseFragment).onActivityResult(requestCode, resultCode, result)
            }
        }
    }

    /**
     * Used for any kind, so target must be a BaseViewModelActivity. The root container's bottom
     * margin is set to the system bars' bottom inset; for example, an inset of 48 px gives a
     * bottomMargin of 48. The insets are returned unconsumed.
     */
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        // 修改根布局容器的边距，为系统栏留出空间
        val lp = (target as BaseViewModelActivity<*, *>).mContainerView.layoutParams as ViewGroup.MarginLayoutParams
        lp.bottomMargin = systemBars.bottom // 底部外边距设为系统栏底部高度
        (target as BaseViewModelActivity<*, *>).mContainerView.layoutParams = lp
        return insets
    }

    /**
     * OkHttp factory hook. Every call gets target itself as its EventListener, so target must
     * implement EventListener, and events from concurrent calls all arrive on that one instance.
     */
    override fun create(call: Call): EventListener {
        return target as EventListener
    }

}
