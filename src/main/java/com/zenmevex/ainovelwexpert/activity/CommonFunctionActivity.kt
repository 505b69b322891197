/*
 * Serves five AI prompt forms from one screen, with the integer pageType extra deciding the title,
 * which extra input section is shown and which prompt the create button builds. The user picks a
 * channel with three radio buttons, and a topic either from a three-column grid filled by
 * WorkDataUtil or from three fixed items, the third of which is an editable field. These choices
 * live in channelIndex/channelName and selectedItemIndex/selectedItemText, and updateChannelView
 * and updateNovelItemView repaint the highlighting from them. On create, a logged-in user's
 * choices and keyword text are turned into a question string by AIQuestionUtil and sent with a
 * jumpSource tag to NovelResultActivity.
 */
package com.zenmevex.ainovelwexpert.activity

import account.AppAccountManager
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.zenmevex.ainovelwexpert.R
import com.zenmevex.ainovelwexpert.adapter.CommonAdapter
import com.zenmevex.ainovelwexpert.base.App
import com.zenmevex.ainovelwexpert.base.BaseViewModelActivity
import com.zenmevex.ainovelwexpert.databinding.ActivityCommonFunctionBinding
import com.zenmevex.ainovelwexpert.ext.bindClickViews
import com.zenmevex.ainovelwexpert.ext.isTextNotEmpty
import com.zenmevex.ainovelwexpert.ext.setupRecyclerView
import com.zenmevex.ainovelwexpert.ext.showToast
import com.zenmevex.ainovelwexpert.utils.AIQuestionUtil
import com.zenmevex.ainovelwexpert.utils.GeneralUtil
import com.zenmevex.ainovelwexpert.utils.WorkDataUtil
import com.zenmevex.ainovelwexpert.viewModel.NoViewModel
import app.dispatch.DispatchListener

/**
 * 多种类型页面统一处理为一个页面
 */
class CommonFunctionActivity : BaseViewModelActivity<NoViewModel, ActivityCommonFunctionBinding>() {

    // 0-剧情设定 1-小说简介 2-小说大纲 3-世界观 4-小说书名
    private var pageType = -1

    // 0-女频 1-男频 2-不限
    private var channelIndex = 1 // 默认选择男频
    /**
     * Must change together with channelIndex: this string is what goes into the prompt, while the
     * index only drives the radio highlighting. It starts as the name that matches index 1.
     */
    private var channelName = "男频"
    /**
     * Gets its click listener in initData and its list in initListener.
     */
    val typeAdapter = CommonAdapter()
    /**
     * 1–3 are the three fixed items and -1 means none. With none chosen, selectedItemText holds
     * the genre checked in the grid (言情 at first).
     */
    var selectedItemIndex = -1 // 默认未选
    /**
     * Overwritten in initListener with the name of the first checked grid entry. For item 3 it is
     * read again from the field at create time.
     */
    var selectedItemText = ""

    override fun getLayoutId(): Int = R.layout.activity_common_function

    override fun initView() {
        setTransparentBars()
    }

    override fun initData() {
        // The IDs of these eight views are the ones handled in normalClick and singeClick below.
        bindClickViews(
            this, viewBinding.radioButtonChannelMale, viewBinding.radioButtonChannelFemale, viewBinding.radioButtonChannelOther,
            viewBinding.tvNovelItem1, viewBinding.tvNovelItem2, viewBinding.edNovelItem3, viewBinding.btnCreate, viewBinding.ivDeleteNovelKeywords
        )
        initRootSoftKeyBoard(viewBinding.edNovelKeywords)
        GeneralUtil.initPageSoftKeyBoard(this, viewBinding.scrollView, viewBinding.edNovelKeywords)

        typeAdapter.setOnItemClickListener(DispatchListener(this, 8))
        viewBinding.edNovelItem3.setOnTouchListener(EditTextTouchListener(this, 0))
        viewBinding.edNovelKeywords.addTextChangedListener(LimitTextWatcher(this, 2))
    }

    override fun initListener() {
        // Defaults to -1 when the extra is absent. Any value outside 0–4 matches no branch, so no
        // title is set and the roles and worldview sections keep their layout visibility.
        pageType = intent.getIntExtra("pageType", -1)
        when (pageType) {
            0 -> {
                // 剧情设定
                setTitle("剧情设定")
            }

            1 -> {
                // 小说简介
                setTitle("小说简介")
            }

            2 -> {
                // 小说大纲
                setTitle("小说大纲")
                // The roles field is shown only for the outline page, and its text is read only in
                // the outline branch on create.
                viewBinding.viewNovelRoles.visibility = View.VISIBLE
            }

            3 -> {
                // 世界观
                setTitle("世界观")
                // The worldview count field is read, and checked for content, only when pageType
                // is 3.
                viewBinding.worldviewLayout.visibility = View.VISIBLE
            }

            4 -> {
                // 小说书名
                setTitle("小说书名")
            }
        }

        viewBinding.recyclerViewNovelItem.setupRecyclerView(typeAdapter, GridLayoutManager(this, 3))
        typeAdapter.setList(WorkDataUtil.initCommonType())
        // first throws NoSuchElementException when no entry is checked, so the list from
        // initCommonType must contain at least one checked item. That grid default becomes the
        // starting topic while selectedItemIndex stays -1.
        selectedItemText = typeAdapter.data.first { it.isChecked }.name
    }

    /**
     * Clears all three radio buttons and marker icons, then checks only the pair that matches
     * channelIndex. For example, index 0 checks radioButtonChannelFemale and shows
     * ivChannelFemale. An index outside 0–2 leaves all three unchecked.
     */
    private fun updateChannelView() {
        viewBinding.radioButtonChannelMale.isChecked = false
        viewBinding.radioButtonChannelFemale.isChecked = false
        viewBinding.radioButtonChannelOther.isChecked = false
        viewBinding.ivChannelMale.visibility = View.GONE
        viewBinding.ivChannelFemale.visibility = View.GONE
        viewBinding.ivChannelOther.visibility = View.GONE
        when (channelIndex) {
            0 -> {
                viewBinding.radioButtonChannelFemale.isChecked = true
                viewBinding.ivChannelFemale.visibility = View.VISIBLE
            }

            1 -> {
                viewBinding.radioButtonChannelMale.isChecked = true
                viewBinding.ivChannelMale.visibility = View.VISIBLE
            }

            2 -> {
                viewBinding.radioButtonChannelOther.isChecked = true
                viewBinding.ivChannelOther.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Unchecks every grid entry, so a fixed item and a grid entry are never highlighted together.
     * It then resets all three fixed items to the plain drawable, #232524 text and hidden icon,
     * and gives the green drawable, #59C07A text and icon only to the item whose number matches
     * selectedItemIndex. With -1, none is highlighted.
     */
    fun updateNovelItemView() {
        typeAdapter.data.forEach {
            it.isChecked = false
        }
        typeAdapter.notifyDataSetChanged()
        viewBinding.tvNovelItem1.setBackgroundResource(R.drawable.corner_eight_solid_fff_stroke_cecece)
        viewBinding.tvNovelItem2.setBackgroundResource(R.drawable.corner_eight_solid_fff_stroke_cecece)
        viewBinding.edNovelItem3.setBackgroundResource(R.drawable.corner_eight_solid_fff_stroke_cecece)

        viewBinding.tvNovelItem1.setTextColor(Color.parseColor("#232524"))
        viewBinding.tvNovelItem2.setTextColor(Color.parseColor("#232524"))
        viewBinding.edNovelItem3.setTextColor(Color.parseColor("#232524"))

        viewBinding.ivNovelItem1.visibility = View.GONE
        viewBinding.ivNovelItem2.visibility = View.GONE
        viewBinding.ivNovelItem3.visibility = View.GONE
        when (selectedItemIndex) {
            1 -> {
                viewBinding.tvNovelItem1.setBackgroundResource(R.drawable.corner_eight_solid_f2faf5_stroke_59c07a)
                viewBinding.ivNovelItem1.visibility = View.VISIBLE
                viewBinding.tvNovelItem1.setTextColor(Color.parseColor("#59C07A"))
            }

            2 -> {
                viewBinding.tvNovelItem2.setBackgroundResource(R.drawable.corner_eight_solid_f2faf5_stroke_59c07a)
                viewBinding.ivNovelItem2.visibility = View.VISIBLE
                viewBinding.tvNovelItem2.setTextColor(Color.parseColor("#59C07A"))
            }

            3 -> {
                viewBinding.edNovelItem3.setBackgroundResource(R.drawable.corner_eight_solid_f2faf5_stroke_59c07a)
                // Puts the cursor at the end of the current text. The !! assumes the field's text
                // is not null.
                viewBinding.edNovelItem3.setSelection(viewBinding.edNovelItem3.text!!.length)
                viewBinding.ivNovelItem3.visibility = View.VISIBLE
                viewBinding.edNovelItem3.setTextColor(Color.parseColor("#59C07A"))
            }
        }
    }

    override fun normalClick(view: View?) {
        when (view?.id) {
            R.id.radio_button_channel_male -> {
                // Tapping the channel that is already selected does nothing, so no repaint runs.
                if (channelIndex != 1) {
                    channelIndex = 1
                    channelName = "男频"
                    updateChannelView()
                }
            }

            R.id.radio_button_channel_female -> {
                if (channelIndex != 0) {
                    channelIndex = 0
                    channelName = "女频"
                    updateChannelView()
                }
            }

            R.id.radio_button_channel_other -> {
                if (channelIndex != 2) {
                    channelIndex = 2
                    channelName = "不限"
                    updateChannelView()
                }
            }

            R.id.tv_novel_item1 -> {
                // Hides the keyboard that may still be open for the editable third item, because
                // choosing a fixed item leaves that field.
                GeneralUtil.hideSoftKeyBoard(this, viewBinding.edNovelItem3)
                if (selectedItemIndex != 1) {
                    selectedItemIndex = 1
                    // The visible label itself becomes the topic text sent in the prompt.
                    selectedItemText = viewBinding.tvNovelItem1.text.toString()
                    updateNovelItemView()
                }
            }

            R.id.tv_novel_item2 -> {
                GeneralUtil.hideSoftKeyBoard(this, viewBinding.edNovelItem3)
                if (selectedItemIndex != 2) {
                    selectedItemIndex = 2
                    selectedItemText = viewBinding.tvNovelItem2.text.toString()
                    updateNovelItemView()
                }
            }

            R.id.ed_novel_item3 -> {
                // Unlike items 1 and 2, this keeps the keyboard, so the user can go on typing. The
                // text stored here can therefore be out of date by the time create is pressed.
                if (selectedItemIndex != 3) {
                    selectedItemIndex = 3
                    selectedItemText = viewBinding.edNovelItem3.text.toString()
                    updateNovelItemView()
                }
            }
        }
    }

    override fun singeClick(view: View?) {
        when (view?.id) {
            // Empties only the keyword field. The channel and topic selections are kept.
            R.id.iv_delete_novel_keywords -> viewBinding.edNovelKeywords.setText("")
            R.id.btn_create -> {
                GeneralUtil.hideSoftKeyBoard(this, viewBinding.edNovelKeywords)

                // The login check runs before any prompt is built, so a guest is sent to login,
                // nothing is launched and all selections stay on screen.
                if (!App.isLoggedIn) {
                    AppAccountManager.getInstance().toLogin()
                    return
                }
                // 如果为第三个选项，则text可能被修改，因此取text文本
                if (selectedItemIndex == 3) {
                    selectedItemText = viewBinding.edNovelItem3.text.toString()
                }
                // Each branch stores a fixed jumpSource tag and a question. Every question gets
                // channelName and selectedItemText, plus a branch-specific set of texts: keywords
                // for plot, introduction and title, roles and keywords for outline, and keywords
                // and count for worldview.
                val bundle = Bundle()
                when (pageType) {
                    0 -> {
                        bundle.putString(
                            "jumpSource",
                            "PLOT_SETTING_ACTIVITY"
                        )
                        bundle.putString(
                            "question",
                            AIQuestionUtil().plotSetting(
                                channelName,
                                selectedItemText,
                                viewBinding.edNovelKeywords.text.toString()
                            )
                        )
                    }

                    1 -> {
                        bundle.putString(
                            "jumpSource",
                            "NOVEL_INTRODUCTION_ACTIVITY"
                        )
                        bundle.putString(
                            "question",
                            AIQuestionUtil().novelIntroduction(
                                channelName,
                                selectedItemText,
                                viewBinding.edNovelKeywords.text.toString()
                            )
                        )
                    }

                    2 -> {
                        bundle.putString(
                            "jumpSource",
                            "NOVEL_OUTLINE_ACTIVITY"
                        )
                        bundle.putString(
                            "question",
                            AIQuestionUtil().novelOutline(
                                channelName, selectedItemText,
                                viewBinding.edNovelRoles.text.toString(), viewBinding.edNovelKeywords.text.toString()
                            )
                        )
                    }

                    3 -> {
                        // 当输入世界观数量时进入
                        if (!viewBinding.edWorldviewNum.text.toString().isTextNotEmpty()) {
                            "请输入世界观数量".showToast()
                            // The early return skips the launch, so the worldview page cannot go
                            // on without a count.
                            return
                        }
                        bundle.putString(
                            "jumpSource",
                            "WORLD_VIEW_ACTIVITY"
                        )
                        bundle.putString(
                            "question",
                            AIQuestionUtil().worldView(
                                channelName, selectedItemText,
                                viewBinding.edNovelKeywords.text.toString(), viewBinding.edWorldviewNum.text.toString()
                            )
                        )
                    }

                    4 -> {
                        bundle.putString(
                            "jumpSource",
                            "NOVEL_NAME_ACTIVITY"
                        )
                        bundle.putString(
                            "question",
                            AIQuestionUtil().novelName(
                                channelName,
                                selectedItemText,
                                viewBinding.edNovelKeywords.text.toString()
                            )
                        )
                    }
                }
                // Launch is reached only after the login check and, for pageType 3, the count
                // check have passed.
                launchActivity(NovelResultActivity::class.java, bundle)
            }
        }
    }

    /**
     * Left empty because NoViewModel gives this screen no observable state to bind.
     */
    override fun bindViewModel(
        viewBinding: ActivityCommonFunctionBinding,
        viewMode: NoViewModel
    ) {

    }
}
