/*
 * Generates character names. The user picks a gender and a one- or two-character given name, may
 * enter a surname and keywords, and the create button opens NovelResultActivity with a question
 * from AIQuestionUtil. Each choice is kept as a pair of fields: an int type used for comparisons
 * and a Chinese label sent in the question. normalClick updates both fields of a pair together,
 * then calls updateGenderView or updateChannelView to redraw the toggles. singeClick handles the
 * create and clear-keywords buttons and requires a logged-in user before building the request.
 */
package com.zenmevex.ainovelwexpert.activity

import android.view.View
import androidx.core.os.bundleOf
import com.zenmevex.ainovelwexpert.R
import com.zenmevex.ainovelwexpert.base.App
import com.zenmevex.ainovelwexpert.base.BaseViewModelActivity
import com.zenmevex.ainovelwexpert.databinding.ActivityCharacterNameBinding
import com.zenmevex.ainovelwexpert.ext.setOnClickListeners
import com.zenmevex.ainovelwexpert.utils.AIQuestionUtil
import com.zenmevex.ainovelwexpert.utils.GeneralUtil
import com.zenmevex.ainovelwexpert.viewModel.NoViewModel

class CharacterNameActivity : BaseViewModelActivity<NoViewModel, ActivityCharacterNameBinding>() {

    /**
     * The type and label in each pair must change together. The defaults are male and
     * two-character, which match the initial labels given here.
     */
    var genderType: Int = DEFAULT_GENDER_TYPE
    var genderName: String = "男性"
    var channelType: Int = DEFAULT_CHANNEL_TYPE
    var channelName: String = "双字"

    override fun getLayoutId(): Int {

        return R.layout.activity_character_name

    }

    override fun initView() {
        setTransparentBars()
        setTitle("角色取名")

    }

    override fun initData() {
        setOnClickListeners(
            viewBinding.radioButtonChannelMale,
            viewBinding.radioButtonChannelFemale,
            viewBinding.radioButtonChannelTwo,
            viewBinding.radioButtonChannelOne,
            viewBinding.ivDeleteNovelKeywords,
            viewBinding.btnCreate
        )
        initRootSoftKeyBoard(viewBinding.edNovelKeywords)
        GeneralUtil.initPageSoftKeyBoard(this, viewBinding.scrollView, viewBinding.edNovelKeywords)
        viewBinding.edNovelKeywords.addTextChangedListener(LimitTextWatcher(this, 0))
    }

    override fun initListener() {

    }

    override fun singeClick(v: View?) {
        when (v?.id) {

            R.id.btn_create -> {

                if (!App.isLoggedIn) {

                    App.instance?.navigateToLogin()

                    return
                }

                // No field is validated here, so an empty surname or keyword box is passed on as
                // an empty string.
                val bundle = bundleOf(
                    "jumpSource" to "CHARACTER_NAME_ACTIVITY"
                )

                bundle.putString(
                    "question",
                    AIQuestionUtil().characterName(
                        genderName,
                        channelName,
                        viewBinding.edNovelSurname.text.toString(),
                        viewBinding.edNovelKeywords.text.toString()

                    )
                )

                jumpTo(NovelResultActivity::class.java, bundle)

            }

            R.id.iv_delete_novel_keywords -> {

                viewBinding.edNovelKeywords.setText("")

            }

        }

    }

    override fun normalClick(v: View?) {
        when (v?.id) {
            R.id.radio_button_channel_male -> {

                // Tapping the option that is already selected is ignored, so the views are redrawn
                // only when the choice actually changes.
                if (genderType != MALE) {

                    genderType = MALE

                    genderName = "男性"

                    updateGenderView()

                }

            }

            R.id.radio_button_channel_female -> {

                if (genderType != FEMALE) {

                    genderType = FEMALE

                    genderName = "女性"

                    updateGenderView()

                }

            }

            R.id.radio_button_channel_two -> {

                if (channelType != DOUBLE_WORD) {

                    channelType = DOUBLE_WORD

                    channelName = "双字"

                    updateChannelView()

                }

            }

            R.id.radio_button_channel_one -> {

                if (channelType != SINGLE_WORD) {

                    channelType = SINGLE_WORD

                    channelName = "单字"

                    updateChannelView()

                }

            }

        }

    }

    /**
     * Clears both gender toggles and their marker icons first, then checks and shows only the one
     * that matches genderType. Any value other than MALE or FEMALE leaves both cleared.
     */
    fun updateGenderView() {
        viewBinding.radioButtonChannelMale.isChecked = false
        viewBinding.radioButtonChannelFemale.isChecked = false
        viewBinding.ivChannelMale.visibility = View.GONE
        viewBinding.ivChannelFemale.visibility = View.GONE

        when (genderType) {
            MALE -> {
                viewBinding.radioButtonChannelMale.isChecked = true
                viewBinding.ivChannelMale.visibility = View.VISIBLE
            }
            FEMALE -> {
                viewBinding.radioButtonChannelFemale.isChecked = true
                viewBinding.ivChannelFemale.visibility = View.VISIBLE
            }
        }

    }

    /**
     * Uses the same reset-then-select pattern for name length: SINGLE_WORD checks the
     * one-character button and DOUBLE_WORD checks the two-character one.
     */
    fun updateChannelView() {
        viewBinding.radioButtonChannelTwo.isChecked = false
        viewBinding.radioButtonChannelOne.isChecked = false
        viewBinding.ivChannelTwo.visibility = View.GONE
        viewBinding.ivChannelOne.visibility = View.GONE

        when (channelType) {
            SINGLE_WORD -> {
                viewBinding.radioButtonChannelOne.isChecked = true
                viewBinding.ivChannelOne.visibility = View.VISIBLE
            }
            DOUBLE_WORD -> {
                viewBinding.radioButtonChannelTwo.isChecked = true
                viewBinding.ivChannelTwo.visibility = View.VISIBLE
            }
        }

    }

    override fun bindViewModel(
        viewBinding: ActivityCharacterNameBinding,
        viewMode: NoViewModel
    ) {

    }

    /**
     * MALE and SINGLE_WORD share the value 1. This causes no clash, because each constant is only
     * compared against its own field.
     */
    companion object {
        private const val FEMALE = 0
        private const val MALE = 1
        private const val SINGLE_WORD = 1
        private const val DOUBLE_WORD = 2
        private const val DEFAULT_GENDER_TYPE = MALE
        private const val DEFAULT_CHANNEL_TYPE = DOUBLE_WORD
    }

}
