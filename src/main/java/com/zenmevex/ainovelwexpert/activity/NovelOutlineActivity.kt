/*
 * Collects a channel choice and a roles text for a novel outline, starts a streamed AI request
 * that writes the roles, and opens NovelResultActivity once input passes validateInput. The
 * isGenerating flag is set when a request starts. It then blocks channel clicks, clearing the
 * roles field and starting again, and leaving the screen needs a confirm dialog. Updates from the
 * view model's errorLive, chapterLive and progressLive go to NovelOutlineCallback instances told
 * apart by the codes 0, 1 and 2. NovelOutlineInputListener is likewise reused with codes 0 to 2,
 * for the typewriter and the two exit confirmations.
 */
package com.zenmevex.ainovelwexpert.activity

import android.os.Bundle
import android.view.View
import com.zenmevex.ainovelwexpert.R
import com.zenmevex.ainovelwexpert.base.BaseViewModelActivity
import com.zenmevex.ainovelwexpert.databinding.ActivityNovelOutlineBinding
import com.zenmevex.ainovelwexpert.dialog.TextDialog
import com.zenmevex.ainovelwexpert.net.AppException
import com.zenmevex.ainovelwexpert.utils.GeneralUtil
import com.zenmevex.ainovelwexpert.utils.WorkDataUtil
import com.zenmevex.ainovelwexpert.ext.launchRequest
import com.zenmevex.ainovelwexpert.ext.setClickListeners
import com.zenmevex.ainovelwexpert.ext.isNotEmpty
import com.zenmevex.ainovelwexpert.ext.showToast
import com.zenmevex.ainovelwexpert.viewModel.AiQuestionSuspendV2
import com.zenmevex.ainovelwexpert.viewModel.NovelOutlineActivityViewModel
import com.zenmevex.ainovelwexpert.viewModel.NovelOutlineObserver

class NovelOutlineActivity : BaseViewModelActivity<NovelOutlineActivityViewModel, ActivityNovelOutlineBinding>() {

    private val novelTag: String = ""

    private val novelType: String = ""

    init {
        WorkDataUtil.initNovelLabel()
        WorkDataUtil.initNovelLabel()
    }

    private val labelList = mutableListOf<String>()

    var currentSection: String = ""

    var questionId = ""

    private val exitDialog by lazy { TextDialog(this) }

    private val idList = mutableListOf<String>()

    private val uuidList = mutableListOf<String>()

    private val errorList = mutableListOf<String>()

    val handler = HandlerHolder(this, 1)

    /**
     * 生成完成的
     */
    var isAnswerFinished = false

    /**
     * 是否生成中
     */
    var isGenerating = false

    /**
     * Cleared by resetOutput before each new roles request.
     */
    var pendingText: String = ""

    var isDirty = false

    /**
     * 页面是否已经销毁
     */
    private var isDestroyed = false
    /**
     * 页面是否已暂停
     */
    var isPaused = false

    override fun getLayoutId(): Int {
        return R.layout.activity_novel_outline
    }

    override fun initView() {
        setTransparentBars()
        setRootBackgroundColor(R.color.colorF8F8F8)
        setBackClickListener(this)
        setTitle("生成大纲")
    }

    override fun initData() {
        setClickListeners(
            this, viewBinding.checkBoxChannelMale, viewBinding.checkBoxChannelFemale, viewBinding.checkBoxChannelOther,
            viewBinding.btnAiWriteRoles, viewBinding.btnCreate,
            viewBinding.ivDeleteNovelRoles
        )

        //键盘相关
        initRootSoftKeyBoard(viewBinding.edNovelRoles)

        GeneralUtil.initPageSoftKeyBoard(this, viewBinding.scrollView, viewBinding.edNovelRoles)
        viewBinding.edNovelRoles.addTextChangedListener(LimitTextWatcher(this, 4))

        viewModel.errorLive.observe(this, LiveDataObserver(NovelOutlineCallback(this, 0), 2))
        viewModel.chapterLive.observe(this, LiveDataObserver(NovelOutlineCallback(this, 1), 2))
        viewModel.progressLive.observe(this, LiveDataObserver(NovelOutlineCallback(this, 2), 2))

        // The typewriter listener on the roles editor is code 0 of NovelOutlineInputListener;
        // codes 1 and 2 serve the exit dialogs.
        viewBinding.edNovelRoles.setTypeWriterListener(NovelOutlineInputListener(this, 0))
    }

    override fun initListener() {
    }

    /**
     * 清除所有频道的选中状态
     */
    fun resetChannelChecks() {
        viewBinding.checkBoxChannelMale.isChecked = false
        viewBinding.checkBoxChannelFemale.isChecked = false
        viewBinding.checkBoxChannelOther.isChecked = false
        // The *Checked views are separate markers, and normalClick makes only the one for the
        // selected channel visible again.
        viewBinding.checkBoxChannelMaleChecked.visibility = View.GONE
        viewBinding.checkBoxChannelFemaleChecked.visibility = View.GONE
        viewBinding.checkBoxChannelOtherChecked.visibility = View.GONE
    }

    /**
     * 不能继续时提示原因并返回 true
     */
    fun validateInput(): Boolean {
        // Checks run in order: generation first, then type, then tag. The first failure shows its
        // toast and returns true, so callers treat true as stop.
        if (isGenerating) {
            showToast("内容生成中，请稍后...")
            return true
        }
        if (!isNotEmpty(novelType)) {
            showToast("请选择作品类型")
            return true
        }
        if (!isNotEmpty(novelTag)) {
            showToast("请选择作品标签")
            return true
        }
        return false
    }

    override fun bindViewModel(viewBinding: ActivityNovelOutlineBinding, viewMode: NovelOutlineActivityViewModel) {
    }

    /**
     * 清空上一次生成的内容
     */
    private fun resetOutput() {
        pendingText = ""
    }

    override fun normalClick(view: View?) {
        when (view?.id) {
            R.id.checkBox_channel_male -> {
                if (isGenerating) {
                    showToast("内容生成中，请稍后...")
                    return
                }
                // Clearing all three before checking one keeps the channels single-choice, like a
                // radio group.
                resetChannelChecks()
                viewBinding.checkBoxChannelMale.isChecked = true
                viewBinding.checkBoxChannelMaleChecked.visibility = View.VISIBLE
                return
            }
            R.id.checkBox_channel_female -> {
                if (isGenerating) {
                    showToast("内容生成中，请稍后...")
                    return
                }
                resetChannelChecks()
                viewBinding.checkBoxChannelFemale.isChecked = true
                viewBinding.checkBoxChannelFemaleChecked.visibility = View.VISIBLE
                return
            }
            R.id.checkBox_channel_other -> {
                if (isGenerating) {
                    showToast("内容生成中，请稍后...")
                    return
                }
                resetChannelChecks()
                viewBinding.checkBoxChannelOther.isChecked = true
                viewBinding.checkBoxChannelOtherChecked.visibility = View.VISIBLE
                return
            }
        }
    }

    override fun onBackPressed() {
        if (isGenerating) {
            // While a request runs, system back asks for confirmation instead of leaving. Listener
            // code 1 handles this dialog, and code 2 handles the one from the back icon.
            exitDialog.showConfirm("退出将会丢失所有内容，确认退出吗？", NovelOutlineInputListener(this, 1))
            return
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping every pending callback and message stops queued work from touching views of a
        // destroyed activity.
        handler.removeCallbacksAndMessages(null)
        isDestroyed = true
    }

    override fun onPause() {
        super.onPause()
        isPaused = true
    }

    override fun singeClick(view: View?) {
        when (view?.id) {
            R.id.iv_back -> {
                if (isGenerating) {
                    exitDialog.showConfirm("退出将会丢失所有内容，确认退出吗？", NovelOutlineInputListener(this, 2))
                } else {
                    finish()
                }
                return
            }
            R.id.btn_create -> {
                if (validateInput()) return

                // The jumpSource extra names this screen as the origin for NovelResultActivity.
                openActivity(NovelResultActivity::class.java, Bundle().apply {
                    putString("jumpSource", "NOVEL_OUTLINE_ACTIVITY")
                })
                return
            }
            R.id.iv_delete_novel_roles -> {
                if (isGenerating) {
                    showToast("内容生成中，请稍后...")
                    return
                }
                viewBinding.edNovelRoles.setText("")
            }
            R.id.btn_ai_write_roles -> {
                // linkedMapOf keeps insertion order, so type is put before question_id in the
                // request parameters.
                val params = linkedMapOf<String, String>()
                if (validateInput()) return

                resetOutput()

                //流式返回
                params["type"] = "AI_help_write"
                // A fresh random UUID for each request is both sent as question_id and kept in
                // questionId on the activity.
                questionId = GeneralUtil.getRandomUUID()
                params["question_id"] = questionId
                currentSection = "角色信息"
                // Set before the request starts, so every isGenerating guard in this class blocks
                // further input from this point on.
                isGenerating = true
                isAnswerFinished = false

                viewModel.run {
                    // Inside run, this is the view model, so both NovelOutlineObservers receive
                    // the view model rather than the activity. The start marker is posted to
                    // errorLive first, and its observer hands it to NovelOutlineCallback code 0.
                    errorLive.value = AppException(0, "start", "", null)
                    launchRequest(
                        { AiQuestionSuspendV2(params)() },
                        NovelOutlineObserver(this, 0),
                        NovelOutlineObserver(this, 1)
                    )
                }
            }
        }
    }

}
