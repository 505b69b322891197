/*
 * Collects a number of ideas, one type and an optional requirement, and turns them into a single
 * question string for NovelResultActivity. The type comes either from a three-column grid filled
 * by WorkDataUtil.initNovelInspiration() or from three fixed options: two preset labels and one
 * editable entry. selectedItem and selectedText track which of these applies. normalClick updates
 * that state and calls updateItemView, which highlights the chosen option and clears the grid.
 * singeClick handles the create button, which needs both a login and a count that passes
 * isValidNumber, and the requirement clear icon.
 */
package com.zenmevex.ainovelwexpert.activity

import account.AppAccountManager
import android.graphics.Color
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.zenmevex.ainovelwexpert.R
import com.zenmevex.ainovelwexpert.adapter.CommonAdapter
import com.zenmevex.ainovelwexpert.base.App
import com.zenmevex.ainovelwexpert.base.BaseViewModelActivity
import com.zenmevex.ainovelwexpert.databinding.ActivityNovelInspirationBinding
import com.zenmevex.ainovelwexpert.entity.CommonDataEntity
import com.zenmevex.ainovelwexpert.ext.setClickListeners
import com.zenmevex.ainovelwexpert.ext.setupRecyclerView
import com.zenmevex.ainovelwexpert.ext.isValidNumber
import com.zenmevex.ainovelwexpert.ext.showToast
import com.zenmevex.ainovelwexpert.utils.AIQuestionUtil
import com.zenmevex.ainovelwexpert.utils.GeneralUtil
import com.zenmevex.ainovelwexpert.utils.WorkDataUtil
import com.zenmevex.ainovelwexpert.viewModel.NoViewModel
import app.dispatch.DispatchListener

/**
 * 说明：开书灵感
 */
class NovelInspirationActivity : BaseViewModelActivity<NoViewModel, ActivityNovelInspirationBinding>() {

    /**
     * Backs the type grid. Each item's isChecked flag marks the grid choice, and updateItemView
     * clears every flag once a fixed option wins.
     */
    val typeAdapter = CommonAdapter()
    /**
     * -1 means no fixed option is chosen, and selectedText then holds the entry checked in the
     * grid (不限 at first).
     */
    var selectedItem = -1
    /**
     * This is the type label placed in the question. For option 3 it is refreshed from the entry
     * at create time, because text typed after the first tap is not captured here.
     */
    var selectedText = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_novel_inspiration
    }

    fun getBinding() = viewBinding

    override fun initView() {
        setTransparentBars()
        setTitle("开书灵感")
    }

    override fun initData() {
        val viewBinding = getBinding()
        setClickListeners(
            this@NovelInspirationActivity,
            viewBinding.btnCreate,
            viewBinding.tvNovelItem1,
            viewBinding.tvNovelItem2,
            viewBinding.edNovelItem3,
            viewBinding.ivDeleteNovelRequirement
        )

        //软键盘向上弹起顶动逻轻
        initRootSoftKeyBoard(viewBinding.edNovelItem3)

        //列表点击事件
        typeAdapter.setOnItemClickListener(DispatchListener(this, 11))

        //设置 EditText 点击获取焦点事件
        viewBinding.edNovelItem3.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                // Calls normalClick directly on finger lift, so a tap in the entry selects option
                // 3 even when no click event fires for that tap.
                normalClick(v)
            }
            // Returning false keeps the EditText's own touch handling, so it still focuses and
            // places the cursor.
            false
        }
    }

    override fun initListener() {
        val viewBinding = getBinding()
        viewBinding.recyclerViewNovelItem.setupRecyclerView(typeAdapter, GridLayoutManager(this@NovelInspirationActivity, 3), 4)
        typeAdapter.setList(WorkDataUtil.initNovelInspiration())
        // first throws NoSuchElementException when no entry is checked, so initNovelInspiration
        // must mark at least one. That entry becomes the starting type.
        selectedText = typeAdapter.data.first { it.isChecked }.name
    }

    /**
     * Unchecks every grid entry and resets all three options to the grey border, dark text and
     * hidden mark, then highlights only the option in selectedItem. With -1, all three options
     * stay plain.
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
                // Puts the cursor after the last character, for example at 6 for a six-character
                // entry, so typing carries on at the end.
                viewBinding.edNovelItem3.setSelection(viewBinding.edNovelItem3.text!!.length)
                viewBinding.ivNovelItem3.visibility = View.VISIBLE
                viewBinding.edNovelItem3.setTextColor(Color.parseColor("#59C07A"))
            }
        }
    }

    override fun normalClick(view: View?) {
        when (view?.id) {
            R.id.tv_novel_item1 -> {
                // Closes any keyboard opened by the editable entry, since a preset label needs no
                // typing.
                GeneralUtil.hideSoftKeyBoard(this@NovelInspirationActivity, getBinding().edNovelItem3)
                if (selectedItem != 1) {
                    selectedItem = 1
                    selectedText = getBinding().tvNovelItem1.text.toString()
                    updateItemView()
                }
            }

            R.id.tv_novel_item2 -> {
                GeneralUtil.hideSoftKeyBoard(this@NovelInspirationActivity, getBinding().edNovelItem3)
                if (selectedItem != 2) {
                    selectedItem = 2
                    selectedText = getBinding().tvNovelItem2.text.toString()
                    updateItemView()
                }
            }

            R.id.ed_novel_item3 -> {
                if (selectedItem != 3) {
                    selectedItem = 3
                    // Captures the text at the moment of the tap, which may be empty. The keyboard
                    // stays open because the user is about to type.
                    selectedText = getBinding().edNovelItem3.text.toString()
                    updateItemView()
                }
            }
        }
    }

    override fun singeClick(view: View?) {
        when (view?.id) {
            R.id.btn_create -> {
                GeneralUtil.hideSoftKeyBoard(this@NovelInspirationActivity, getBinding().edInspirationNum)
                // Without a login it starts the login flow and returns before any check or
                // question building.
                if (!App.isLoggedIn) {
                    AppAccountManager.getInstance().toLogin()
                    return
                }

                // Creation stops here with a toast when the count text fails isValidNumber. The
                // same raw text, not a parsed number, is what goes into the question.
                if (!getBinding().edInspirationNum.text.toString().isValidNumber()) {
                    showToast("请输入灵感数量")
                    return
                }

                // Trace: the user taps option 3 while it is empty, so selectedText is "". They
                // then type 穿越, and this line copies 穿越 in before the question is built.
                if (selectedItem == 3) {
                    selectedText = getBinding().edNovelItem3.text.toString()
                }

                val bundle = Bundle().apply { //跳转页面
                    putString("jumpSource", "NOVEL_INSPIRATION_ACTIVITY")
                    // Arguments go in this order: the count string, the type text, then the
                    // requirement, which may be empty.
                    putString(
                        "question",
                        AIQuestionUtil().novelInspiration(
                            getBinding().edInspirationNum.text.toString(),
                            selectedText,
                            getBinding().edNovelRequirement.text.toString()
                        )
                    )
                }
                openActivity(NovelResultActivity::class.java, bundle)

            }

            R.id.iv_delete_novel_requirement -> getBinding().edNovelRequirement.setText("")
        }
    }

    /**
     * NoViewModel carries no data, so there is nothing to bind.
     */
    override fun bindViewModel(viewBinding: ActivityNovelInspirationBinding, viewMode: NoViewModel) {
    }

}
