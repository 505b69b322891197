/*
 * Collects a character brief (gender, novel type, setting, label and free keywords) and turns it
 * into a question for NovelResultActivity. Clicks arrive by view id in normalClick and singeClick.
 * The gender pair is changed together there, and updateGenderView redraws the radio buttons from
 * genderIndex. The three picker dialogs get the current selection plus a CharacterSettingListener
 * that holds this activity and an index. The create button reads all fields at the moment it is
 * tapped.
 */
package com.zenmevex.ainovelwexpert.activity

import account.AppAccountManager
import android.os.Bundle
import android.view.View

import androidx.core.widget.doAfterTextChanged

import com.zenmevex.ainovelwexpert.R
import com.zenmevex.ainovelwexpert.base.App
import com.zenmevex.ainovelwexpert.base.BaseViewModelActivity
import com.zenmevex.ainovelwexpert.databinding.ActivityCharacterSettingBinding
import com.zenmevex.ainovelwexpert.dialog.WorkLabelDialog
import com.zenmevex.ainovelwexpert.dialog.WorkSettingDialog
import com.zenmevex.ainovelwexpert.dialog.WorkTypeDialog
import com.zenmevex.ainovelwexpert.ext.setClickViews
import com.zenmevex.ainovelwexpert.utils.AIQuestionUtil
import com.zenmevex.ainovelwexpert.utils.GeneralUtil
import com.zenmevex.ainovelwexpert.utils.WorkDataUtil
import com.zenmevex.ainovelwexpert.viewModel.NoViewModel

class CharacterSettingActivity : BaseViewModelActivity <NoViewModel, ActivityCharacterSettingBinding>() {

    // 1 = male, 0 = female
    private var genderIndex = 1
    /**
     * Text form of genderIndex; it is what goes into the question, so it must be changed together
     * with genderIndex.
     */
    private var gender = "男性"
    /**
     * These three selections start empty, are public, and are read here both as each dialog's
     * preselected value and as question input.
     */
    var novelType = ""
    var novelSetting = ""
    var novelLabel = ""

    /**
     * Lazy, so each dialog is built on first tap and then reused; its callback is reassigned on
     * every open.
     */
    private val typeDialog by lazy {
        WorkTypeDialog(this)
    }

    private val settingDialog by lazy {
        WorkSettingDialog(this)
    }

    private val labelDialog by lazy {
        WorkLabelDialog(this)
    }

    // Returns the part after the first "-", or the text itself when it has none
    fun extractAfterDash(s: String): String {
        if (s.contains("-", false)) {
            // limit = 2 splits only at the first dash: "a-b-c" gives "b-c", and "a-" gives "".
            return s.split("-", limit = 2)[1]
        }
        return s
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_character_setting
    }

    override fun initView() {
        setTransparentBars()
        setTitle("人物设定")
    }

    override fun initData() {
        setClickViews(viewBinding.radioButtonChannelMale, viewBinding.radioButtonChannelFemale,
            viewBinding.tvNovelType, viewBinding.novelTypeArrow,
            viewBinding.tvNovelSetting, viewBinding.novelSettingArrow,
            viewBinding.tvNovelLabel, viewBinding.novelLabelArrow,
            viewBinding.ivDeleteNovelKeywords, viewBinding.btnCreate)
        // Keyboard handling is set up on both the root and the scroll view, each tied to the
        // keywords field.
        initRootSoftKeyBoard(viewBinding.edNovelKeywords)
        GeneralUtil.initPageSoftKeyBoard(this, viewBinding.scrollView, viewBinding.edNovelKeywords)
        // The delete icon shows only while there is text, so clearing through it hides the icon
        // again.
        viewBinding.edNovelKeywords.doAfterTextChanged {
            viewBinding.ivDeleteNovelKeywords.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        viewBinding.edNovelKeywords.addTextChangedListener(LimitTextWatcher(this, 1))
    }

    override fun initListener() {

    }

    /**
     * Both options are cleared first, so exactly one ends up checked for 0 or 1, and neither for
     * any other value.
     */
    private fun updateGenderView() {
        viewBinding.radioButtonChannelMale.isChecked = false
        viewBinding.radioButtonChannelFemale.isChecked = false
        viewBinding.ivChannelMale.visibility = View.GONE
        viewBinding.ivChannelFemale.visibility = View.GONE
        when (genderIndex) {
            0 -> {
                viewBinding.radioButtonChannelFemale.isChecked = true
                viewBinding.ivChannelFemale.visibility = View.VISIBLE
            }

            1 -> {
                viewBinding.radioButtonChannelMale.isChecked = true
                viewBinding.ivChannelMale.visibility = View.VISIBLE
            }

            else -> {}
        }
    }

    override fun normalClick(v: View?) {
        when (v?.id) {
            R.id.radio_button_channel_male -> {
                // Skips the redraw when the already selected gender is tapped again.
                if (genderIndex != 1) {
                    genderIndex = 1
                    gender = "男性"
                    updateGenderView()
                }
            }
            R.id.radio_button_channel_female -> {
                if (genderIndex != 0) {
                    genderIndex = 0
                    gender = "女性"
                    updateGenderView()
                }
            }

            R.id.tv_novel_type, R.id.novel_type_arrow -> {
                // The dialog is shown, then filled with the options and current value, then given
                // a listener whose index 0 marks the type field.
                typeDialog.show()
                typeDialog.showData(1, "小说类型", WorkDataUtil.initNovelType(), novelType)
                typeDialog.callback = CharacterSettingListener(this, 0)
            }

            R.id.tv_novel_setting, R.id.novel_setting_arrow -> {
                settingDialog.show()
                settingDialog.showData(2, "小说设定", WorkDataUtil.initNovelSetting(), novelSetting)
                settingDialog.callback = CharacterSettingListener(this, 1)
            }

            R.id.tv_novel_label, R.id.novel_label_arrow -> {
                labelDialog.show()
                // The label dialog uses bindWorkData and selectionListener instead of showData and
                // callback; index 2 marks the label field.
                labelDialog.bindWorkData(3, "小说标签", WorkDataUtil.initNovelLabel(), novelLabel)
                labelDialog.selectionListener = CharacterSettingListener(this, 2)
            }

        }
    }

    override fun singeClick(v: View?) {
        when (v?.id) {
            R.id.iv_delete_novel_keywords -> {
                viewBinding.edNovelKeywords.setText("")
            }

            R.id.btn_create -> {
                GeneralUtil.hideSoftKeyBoard(this, viewBinding.edNovelKeywords)
                // The keyboard is hidden first, even when a guest is sent to login and nothing
                // opens.
                if (!App.isLoggedIn) {
                    AppAccountManager.getInstance().toLogin()
                    return
                }

                // The question is built from whatever is selected now, so empty type, setting,
                // label or keywords go in as empty strings.
                val b = Bundle().apply {
                    putString("jumpSource", "CHARACTER_SETTING_ACTIVITY")
                    putString("question", AIQuestionUtil().characterSetting(gender, novelType,
                        novelSetting, novelLabel, viewBinding.edNovelKeywords.text.toString()))
                }
                openActivity(NovelResultActivity::class.java, b)
            }
        }
    }

    override fun bindViewModel(
        binding: ActivityCharacterSettingBinding,
        viewModel: NoViewModel
    ) {

    }

}
