/*
 * Collects a novel topic from a channel choice, three dialog-driven selections and a free-text
 * keyword field, then turns them into a prompt for the result screen. The channel radio buttons
 * set channelType and channelName and redraw through updateChannelView. The type, setting and
 * label dialogs are given NovelTopicCallback objects that receive this activity. On create, the
 * stored strings and the current keyword text go to AIQuestionUtil.novelTopic, and the returned
 * text travels in a Bundle under "question" to NovelResultActivity.
 */
package com.zenmevex.ainovelwexpert.activity

import account.AppAccountManager
import android.os.Bundle
import android.view.View
import com.zenmevex.ainovelwexpert.R
import com.zenmevex.ainovelwexpert.base.App
import com.zenmevex.ainovelwexpert.base.BaseViewModelActivity
import com.zenmevex.ainovelwexpert.databinding.ActivityNovelTopicBinding
import com.zenmevex.ainovelwexpert.dialog.WorkLabelDialog
import com.zenmevex.ainovelwexpert.dialog.WorkSettingDialog
import com.zenmevex.ainovelwexpert.dialog.WorkTypeDialog
import com.zenmevex.ainovelwexpert.ext.setClickListeners
import com.zenmevex.ainovelwexpert.utils.AIQuestionUtil
import com.zenmevex.ainovelwexpert.utils.GeneralUtil
import com.zenmevex.ainovelwexpert.utils.WorkDataUtil
import com.zenmevex.ainovelwexpert.viewModel.NoViewModel

class NovelTopicActivity : BaseViewModelActivity<NoViewModel, ActivityNovelTopicBinding>() {

    //0-女频 1-男频 2-不限
    private var channelType = 1
    /**
     * The starting name must match the starting channelType, because novelTopic receives
     * channelName, not the number.
     */
    private var channelName = "男频"

    //小说类型
    var novelType = ""

    //小说设定
    var novelSetting = ""

    //小说标签
    var novelLabel = ""

    /**
     * Each dialog is built on its first click and then reused, so later clicks show the same
     * instance again.
     */
    private val typeDialog by lazy { WorkTypeDialog(this) }
    private val settingDialog by lazy { WorkSettingDialog(this) }
    private val labelDialog by lazy { WorkLabelDialog(this) }

    override fun initData() {
        // Every view listed here routes to normalClick or singeClick, which pick the action by
        // view id.
        setClickListeners(
            this, viewBinding.radioButtonChannelMale,
            viewBinding.radioButtonChannelFemale, viewBinding.radioButtonChannelOther,
            viewBinding.tvNovelType, viewBinding.novelTypeArrow, viewBinding.tvNovelSetting,
            viewBinding.novelSettingArrow, viewBinding.tvNovelLabel, viewBinding.novelLabelArrow,
            viewBinding.ivDeleteNovelKeywords, viewBinding.btnCreate
        )
        initRootSoftKeyBoard(viewBinding.edNovelKeywords)
        GeneralUtil.initPageSoftKeyBoard(this, viewBinding.scrollView, viewBinding.edNovelKeywords)
        viewBinding.edNovelKeywords.addTextChangedListener(LimitTextWatcher(this, 5))
    }

    override fun initListener() {

    }


    override fun initView() {
        setTransparentBars()
        setTitle("小说选题")
    }

    /**
     * 绑定viewModel
     */
    override fun bindViewModel(binding: ActivityNovelTopicBinding, model: NoViewModel) {

    }

    override fun getLayoutId() = R.layout.activity_novel_topic



    override fun normalClick(v: View?) {
        when (v?.id) {
            R.id.radio_button_channel_male -> {
                // Clicking the channel that is already selected returns early and skips a
                // redundant redraw.
                if (channelType == CHANNEL_TYPE_MALE) return
                channelType = CHANNEL_TYPE_MALE
                channelName = "男频"
                updateChannelView()
            }
            R.id.radio_button_channel_female -> {
                if (channelType == CHANNEL_TYPE_FEMALE) return
                channelType = CHANNEL_TYPE_FEMALE
                channelName = "女频"
                updateChannelView()
            }

            R.id.radio_button_channel_other -> {
                if (channelType == CHANNEL_TYPE_OTHER) return
                channelType = CHANNEL_TYPE_OTHER
                channelName = "不限"
                updateChannelView()
            }

            R.id.tv_novel_type, R.id.novel_type_arrow -> {
                typeDialog.show()
                // The current novelType is passed in, so an empty string is handed over before
                // anything has been chosen.
                typeDialog.showData(
                    1, "小说类型",
                    WorkDataUtil.initNovelType(), novelType
                )
                // The callback is reassigned with a fresh NovelTopicCallback each time the dialog
                // opens. Its DIALOG_TYPE_SELECT tag is the only thing that separates it from the
                // setting and label callbacks below.
                typeDialog.callback = NovelTopicCallback(this, DIALOG_TYPE_SELECT)
            }

            R.id.tv_novel_setting, R.id.novel_setting_arrow -> {
                settingDialog.show()
                settingDialog.showData(
                    2, "小说设定",
                    WorkDataUtil.initNovelSetting(), novelSetting
                )
                // The steps mirror the type dialog: show, fill with the setting list and the
                // current novelSetting, then attach a callback tagged DIALOG_SETTING_SELECT.
                settingDialog.callback = NovelTopicCallback(this, DIALOG_SETTING_SELECT)
            }

            R.id.tv_novel_label, R.id.novel_label_arrow -> {
                labelDialog.show()
                // The label dialog uses bindWorkData and selectionListener instead of showData and
                // callback, but keeps the same show-then-fill order.
                labelDialog.bindWorkData(
                    3, "小说标签",
                    WorkDataUtil.initNovelLabel(), novelLabel
                )
                labelDialog.selectionListener = NovelTopicCallback(this, DIALOG_LABEL_SELECT)
            }
        }
    }

    override fun singeClick(v: View?) {
        when (v?.id) {
            R.id.iv_delete_novel_keywords -> {
                viewBinding.edNovelKeywords.setText("")
            }
            R.id.btn_create -> {
                // The keyboard is hidden before the login check, so it closes even when the user
                // is sent to log in.
                GeneralUtil.hideSoftKeyBoard(this, viewBinding.edNovelKeywords)
                // Without a login, no prompt is built and no screen is opened; the click only
                // starts the login flow.
                if (!App.isLoggedIn) {
                    AppAccountManager.getInstance().toLogin()
                    return
                }
                val bundle = Bundle()
                bundle.putString("jumpSource", "NOVEL_TOPIC_ACTIVITY")
                // Any unselected field goes in as an empty string. The keyword text is read at
                // click time, so a clear from iv_delete_novel_keywords shows up as empty.
                val str = AIQuestionUtil().novelTopic(channelName, novelType, novelSetting,
                    novelLabel, viewBinding.edNovelKeywords.text.toString())
                bundle.putString("question", str)
                openActivity(NovelResultActivity::class.java, bundle)
            }
        }
    }

    /**
     * All three radios and indicators are cleared first, which leaves exactly one checked and one
     * visible for each of the three channel constants. Any other value leaves them all cleared.
     */
    private fun updateChannelView() {
        viewBinding.radioButtonChannelMale.isChecked = false
        viewBinding.radioButtonChannelFemale.isChecked = false
        viewBinding.radioButtonChannelOther.isChecked = false

        viewBinding.ivChannelMale.visibility = View.GONE
        viewBinding.ivChannelFemale.visibility = View.GONE
        viewBinding.ivChannelOther.visibility = View.GONE
        when (channelType) {
            CHANNEL_TYPE_MALE -> {
                viewBinding.radioButtonChannelMale.isChecked = true
                viewBinding.ivChannelMale.visibility = View.VISIBLE
            }
            CHANNEL_TYPE_FEMALE -> {
                viewBinding.radioButtonChannelFemale.isChecked = true
                viewBinding.ivChannelFemale.visibility = View.VISIBLE
            }
            CHANNEL_TYPE_OTHER -> {
                viewBinding.radioButtonChannelOther.isChecked = true
                viewBinding.ivChannelOther.visibility = View.VISIBLE
            }
        }

    }


    /**
     * Delegates to the companion version. For "a-b-c", the split with limit 2 yields ["a","b-c"],
     * so "b-c" is returned. For "x-", it returns "".
     */
    fun valueAfterDash(value: String): String = valueAfterDash(this, value)

    companion object {
        //频道类型 1-男频 0-女频 2-不限
        const val CHANNEL_TYPE_MALE = 1
        const val CHANNEL_TYPE_FEMALE = 0
        const val CHANNEL_TYPE_OTHER = 2

        //小说内容 0-类型 1-设定 2-标签
        const val DIALOG_TYPE_SELECT = 0
        // These three tags are handed to NovelTopicCallback so that one callback class can serve
        // all three dialogs.
        const val DIALOG_SETTING_SELECT = 1
        const val DIALOG_LABEL_SELECT = 2

        // Returns the part after the first "-", or the value itself when it has none
        @JvmStatic
        fun valueAfterDash(activity: NovelTopicActivity, value: String): String {
            return if (value.contains("-")) {
                value.split("-", limit = 2).get(1)
            } else {
                value
            }
        }
    }
}
