/*
 * Collects a book title, an author, an optional introduction and a set of checked analysis
 * requirements, then opens NovelResultActivity with an AI question built from them. The
 * requirements are shown in a two-column grid backed by typeAdapter, which initListener fills from
 * WorkDataUtil. Taps on items go to a DispatchListener. When the create button is pressed,
 * singeClick reads the checked items straight from the adapter's data, so the selection lives only
 * in those entity objects.
 */
package com.zenmevex.ainovelwexpert.activity

import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import com.zenmevex.ainovelwexpert.R
import com.zenmevex.ainovelwexpert.adapter.CommonAdapter
import com.zenmevex.ainovelwexpert.base.App
import com.zenmevex.ainovelwexpert.base.BaseViewModelActivity
import com.zenmevex.ainovelwexpert.databinding.ActivityAiDisassembleBookBinding
import com.zenmevex.ainovelwexpert.entity.CommonDataEntity
import com.zenmevex.ainovelwexpert.ext.isNotBlankText
import com.zenmevex.ainovelwexpert.ext.setOnClickListeners
import com.zenmevex.ainovelwexpert.ext.setupRecyclerView
import com.zenmevex.ainovelwexpert.ext.showToast
import com.zenmevex.ainovelwexpert.utils.AIQuestionUtil
import com.zenmevex.ainovelwexpert.utils.GeneralUtil
import com.zenmevex.ainovelwexpert.utils.WorkDataUtil
import com.zenmevex.ainovelwexpert.viewModel.NoViewModel
import app.dispatch.DispatchListener

class AIDisassembleBookActivity : BaseViewModelActivity<NoViewModel, ActivityAiDisassembleBookBinding>() {

    /**
     * Holds the requirement items. Every entry must be a CommonDataEntity, because the create
     * handler casts each one and a different type would throw.
     */
    val typeAdapter: CommonAdapter = CommonAdapter()

    override fun getLayoutId(): Int {
        return R.layout.activity_ai_disassemble_book
    }

    override fun initView() {
        setTransparentBars()
        setTitle("AI拆书")

    }

    override fun initData() {
        setOnClickListeners(viewBinding.btnCreate, viewBinding.ivDeleteNovelIntroduction)
        initRootSoftKeyBoard(viewBinding.edNovelName)
        GeneralUtil.initPageSoftKeyBoard(this, viewBinding.recyclerViewDisassembleRequirement, viewBinding.edNovelName)

        // Toggles the item's flag in place, so several requirements can be checked at once.
        typeAdapter.setOnItemClickListener(DispatchListener(this, 7))


    }

    override fun initListener() {
        viewBinding.recyclerViewDisassembleRequirement.setupRecyclerView(typeAdapter, GridLayoutManager(this, 2), 4)

        typeAdapter.setList(WorkDataUtil.initDisassembleRequirement())
    }

    override fun singeClick(v: View?) {
        when (v?.id) {
            R.id.btn_create -> {

                GeneralUtil.hideSoftKeyBoard(this, viewBinding.edNovelName)

                // The keyboard is hidden before the login check, so it is dismissed even when the
                // user is sent to log in.
                if (!App.isLoggedIn) {

                    App.instance?.navigateToLogin()

                    return
                }

                // Title and author must both be non-blank. The introduction is not checked and may
                // be passed on as an empty string.
                if (!viewBinding.edNovelName.text.toString().isNotBlankText()) {

                    showToast("请输入书名")

                    return
                }

                if (!viewBinding.edNovelAuthor.text.toString().isNotBlankText()) {

                    showToast("请输入作者名")

                    return
                }

                val list = typeAdapter.data

                // Joins the names of the checked items with commas. For example, checked items
                // named A and C give "A,C", and with nothing checked the result is an empty
                // string.
                val stringList = list.filter {

                    ((it) as CommonDataEntity).isChecked

                }.joinToString(",") {
                    it as CommonDataEntity
                    it.name
                }

                // The jumpSource tag and the generated question travel to NovelResultActivity in
                // the same bundle.
                val bundle = bundleOf(
                    "jumpSource" to "AI_DISASSEMBLE_BOOK_ACTIVITY"
                )


                bundle.putString(
                    "question", AIQuestionUtil().aiDisassembleBook(

                        viewBinding.edNovelName.text.toString(), viewBinding.edNovelAuthor.text.toString(), viewBinding.edNovelIntroduction.text.toString(), stringList

                    )
                )

                jumpTo(NovelResultActivity::class.java, bundle)

            }

            R.id.iv_delete_novel_introduction -> {

                // Only clears the introduction box; the title, the author and the checked
                // requirements are kept.
                viewBinding.edNovelIntroduction.setText("")

            }
        }

    }

    override fun normalClick(v: View?) {

    }

    override fun bindViewModel(
        viewBinding: ActivityAiDisassembleBookBinding,
        viewMode: NoViewModel
    ) {

    }

}
