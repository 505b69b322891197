/*
 * Collects a reader gender, one type and optional keywords, and turns them into a single question
 * string for NovelResultActivity. The type comes either from a three-column grid filled by
 * WorkDataUtil.initNovelCheat() or from three fixed options: two preset labels and one editable
 * entry. selectedItem and selectedText record which of these applies. normalClick changes the
 * gender or the fixed option and calls updateGenderView or updateItemView to redraw. singeClick
 * handles the create button and the keyword clear button, and create sends only a logged-in user
 * on with the text built by AIQuestionUtil().novelCheat.
 */
package com.zenmevex.ainovelwexpert.activity

import account.AppAccountManager
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.zenmevex.ainovelwexpert.R
import com.zenmevex.ainovelwexpert.adapter.CommonAdapter
import com.zenmevex.ainovelwexpert.base.App
import com.zenmevex.ainovelwexpert.base.BaseViewModelActivity
import com.zenmevex.ainovelwexpert.databinding.ActivityNovelCheatBinding
import com.zenmevex.ainovelwexpert.entity.CommonDataEntity
import com.zenmevex.ainovelwexpert.ext.setClickListeners
import com.zenmevex.ainovelwexpert.ext.setupRecyclerView
import com.zenmevex.ainovelwexpert.utils.AIQuestionUtil
import com.zenmevex.ainovelwexpert.utils.GeneralUtil
import com.zenmevex.ainovelwexpert.utils.WorkDataUtil
import com.zenmevex.ainovelwexpert.viewModel.NoViewModel
import app.dispatch.DispatchListener

/**
 * 说明：金手指
 */
class NovelCheatActivity : BaseViewModelActivity<NoViewModel, ActivityNovelCheatBinding>() {

    /**
     * 1 means male and 0 female. genderText holds the matching label that goes into the question,
     * and normalClick sets the two together in both branches so they stay in step.
     */
    var genderType = 1
    var genderText = "男性"
    /**
     * Backs the type grid. Its items are CommonDataEntity objects whose isChecked flag marks the
     * grid choice, and updateItemView clears every flag once a fixed option is chosen.
     */
    val typeAdapter = CommonAdapter()
    /**
     * 1, 2 or 3 for the fixed options, -1 while none is chosen; selectedText then holds the entry
     * checked in the grid (系统类 at first).
     */
    var selectedItem = -1
    /**
     * This is the type label sent in the question. For option 3 it is read again from the entry at
     * create time, because the value taken on the first tap goes stale as the user types.
     */
    var selectedText = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_novel_cheat
    }

    fun getBinding() = viewBinding

    override fun initView() {
        setTransparentBars()
        setTitle("金手指")
    }

    override fun initData() {
        val viewBinding = getBinding()
        // Registers this activity for clicks on the gender buttons, the fixed options, the keyword
        // clear icon and the create button; the handling is split between normalClick and
        // singeClick below.
        setClickListeners(
            this@NovelCheatActivity,
            viewBinding.radioButtonChannelMale,
            viewBinding.radioButtonChannelFemale,
            viewBinding.tvNovelItem1,
            viewBinding.tvNovelItem2,
            viewBinding.edNovelItem3,
            viewBinding.ivDeleteNovelKeywords,
            viewBinding.btnCreate
        )

        //软键盘向上弹起顶动逻轻
        initRootSoftKeyBoard(viewBinding.edNovelKeywords)
        GeneralUtil.initPageSoftKeyBoard(this@NovelCheatActivity, viewBinding.scrollView, viewBinding.edNovelKeywords)

        //列表点击事件
        typeAdapter.setOnItemClickListener(DispatchListener(this, 9))

        //设置 EditText 点击获取焦点事件
        viewBinding.edNovelItem3.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                // Calls normalClick directly on every finger lift, so a tap inside the entry
                // selects option 3 even when no click event fires for that tap.
                normalClick(v)
            }
            // Returning false leaves the touch unconsumed, so the EditText still gets focus and
            // places the cursor as usual.
            false
        }
        // 关键词有内容时显示删除按钮
        viewBinding.edNovelKeywords.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Clearing the field with the delete icon also runs this, so the icon hides itself
                // right after it empties the keywords.
                viewBinding.ivDeleteNovelKeywords.visibility =
                    if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        })
        viewBinding.edNovelKeywords.addTextChangedListener(LimitTextWatcher(this, 3))
    }

    override fun initListener() {
        val viewBinding = getBinding()
        viewBinding.recyclerViewNovelItem.setupRecyclerView(typeAdapter, GridLayoutManager(this@NovelCheatActivity, 3), 4)
        typeAdapter.setList(WorkDataUtil.initNovelCheat())
        // first throws NoSuchElementException when no entry is checked, so the list from
        // initNovelCheat must mark at least one. The first checked entry becomes the starting type
        // while selectedItem stays -1.
        selectedText = typeAdapter.data.first { it.isChecked }.name
    }

    /**
     * Resets both buttons and both marks, then checks only the pair that matches genderType. Any
     * value other than 0 or 1 leaves neither selected.
     */
    fun updateGenderView() {
        val viewBinding = getBinding()
        viewBinding.radioButtonChannelMale.isChecked = false
        viewBinding.radioButtonChannelFemale.isChecked = false
        viewBinding.ivChannelMale.visibility = View.GONE
        viewBinding.ivChannelFemale.visibility = View.GONE
        when (genderType) {
            0 -> {
                viewBinding.radioButtonChannelFemale.isChecked = true
                viewBinding.ivChannelFemale.visibility = View.VISIBLE
            }

            1 -> {
                viewBinding.radioButtonChannelMale.isChecked = true
                viewBinding.ivChannelMale.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Makes a fixed option the only visible choice. It unchecks every grid entry, returns all
     * three options to the grey border, dark text and hidden mark, then highlights the option in
     * selectedItem. With -1, all three options stay plain.
     */
    fun updateItemView() {
        //数据改变
        for (item in typeAdapter.data) {
            (item as CommonDataEntity).isChecked = false
        }
        // Redraws the whole grid so the cleared flags show at once.
        typeAdapter.notifyDataSetChanged()

        //View改变
        val viewBinding = getBinding()
        viewBinding.tvNovelItem1.setBackgroundResource(R.drawable.corner_eight_solid_fff_stroke_cecece)
        viewBinding.tvNovelItem2.setBackgroundResource(R.drawable.corner_eight_solid_fff_stroke_cecece)
        viewBinding.edNovelItem3.setBackgroundResource(R.drawable.corner_eight_solid_fff_stroke_cecece)

        viewBinding.tvNovelItem1.setTextColor(Color.parseColor("#232524"))
        viewBinding.tvNovelItem2.setTextColor(Color.parseColor("#232524"))
        viewBinding.edNovelItem3.setTextColor(Color.parseColor("#232524"))

        viewBinding.ivNovelItem1.visibility = View.GONE
        viewBinding.ivNovelItem2.visibility = View.GONE
        viewBinding.ivNovelItem3.visibility = View.GONE

        when (selectedItem) {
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
                // Moves the cursor past the last character, for example to 4 for a four-character
                // entry, so new typing continues at the end.
                viewBinding.edNovelItem3.setSelection(viewBinding.edNovelItem3.text!!.length)
                viewBinding.ivNovelItem3.visibility = View.VISIBLE
                viewBinding.edNovelItem3.setTextColor(Color.parseColor("#59C07A"))
            }
        }
    }

    override fun normalClick(view: View?) {
        when (view?.id) {
            R.id.radio_button_channel_male -> {
                // Skips the redraw when the tapped gender is already the active one.
                if (genderType != 1) {
                    genderType = 1
                    genderText = "男性"
                    updateGenderView()
                }
            }

            R.id.radio_button_channel_female -> {
                if (genderType != 0) {
                    genderType = 0
                    genderText = "女性"
                    updateGenderView()
                }
            }

            R.id.tv_novel_item1 -> {
                // Closes any keyboard opened by the editable entry, since a preset label needs no
                // typing.
                GeneralUtil.hideSoftKeyBoard(this@NovelCheatActivity, getBinding().edNovelItem3)
                if (selectedItem != 1) {
                    selectedItem = 1
                    // The label shown on the option becomes the type text.
                    selectedText = getBinding().tvNovelItem1.text.toString()
                    updateItemView()
                }
            }

            R.id.tv_novel_item2 -> {
                GeneralUtil.hideSoftKeyBoard(this@NovelCheatActivity, getBinding().edNovelItem3)
                if (selectedItem != 2) {
                    selectedItem = 2
                    selectedText = getBinding().tvNovelItem2.text.toString()
                    updateItemView()
                }
            }

            R.id.ed_novel_item3 -> {
                if (selectedItem != 3) {
                    selectedItem = 3
                    // Takes the text as it is right now, which may still be empty. The keyboard is
                    // left open here because the user is about to type.
                    selectedText = getBinding().edNovelItem3.text.toString()
                    updateItemView()
                }
            }
        }
    }

    override fun singeClick(view: View?) {
        when (view?.id) {
            R.id.btn_create -> {
                GeneralUtil.hideSoftKeyBoard(this@NovelCheatActivity, getBinding().edNovelItem3)
                // Without a login it starts AppAccountManager's login flow and returns before
                // building any question.
                if (!App.isLoggedIn) {
                    AppAccountManager.getInstance().toLogin()
                    return
                }

                // Trace: the user taps option 3 while it is empty, so selectedText is "". They
                // then type 重生, and this line copies 重生 in before the question is built.
                if (selectedItem == 3) {
                    selectedText = getBinding().edNovelItem3.text.toString()
                }

                val bundle = Bundle().apply { //跳转页面
                    putString("jumpSource", "NOVEL_CHEAT_ACTIVITY")
                    // The keywords go in as typed and may be empty. Gender label, type text and
                    // keywords are the only inputs to the question.
                    putString("question", AIQuestionUtil().novelCheat(genderText, selectedText, getBinding().edNovelKeywords.text.toString()))
                }
                openActivity(NovelResultActivity::class.java, bundle)

            }

            R.id.iv_delete_novel_keywords -> getBinding().edNovelKeywords.setText("")
        }
    }

    /**
     * NoViewModel carries no data, so there is nothing to bind.
     */
    override fun bindViewModel(viewBinding: ActivityNovelCheatBinding, viewMode: NoViewModel) {
    }
}
