/*
 * Collects the settings for a script (channel, episode count, duration, type, setting tags, cover,
 * name, roles, introduction and requirement) and sends them to be created. When the "isShow" extra
 * is true, it instead shows a stored work read-only. Clicks are split between two handlers:
 * singeClick handles back, the AI help-write buttons, field clearing and create, and normalClick
 * handles channel, counters, the type and setting dialogs and tag deletion. Each help-write button
 * calls viewModel.createWork with a fresh question id and sets isGenerating, and while that flag
 * is set most edits are refused. Observers registered in initData pass the view model's LiveData
 * to ScriptCreateCallback instances. workType, workSetting and coverImageUrl are shared by the
 * click handlers, the dialog callbacks, the cover observer and submitScript, which posts
 * everything through viewModel.saveSettings.
 */
package com.zenmevex.ainovelwexpert.activity

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zenmevex.ainovelwexpert.R
import com.zenmevex.ainovelwexpert.adapter.NovelCoverAdapter
import com.zenmevex.ainovelwexpert.base.App
import com.zenmevex.ainovelwexpert.base.BaseViewModelActivity
import com.zenmevex.ainovelwexpert.databinding.ActivityScriptCreateBinding
import com.zenmevex.ainovelwexpert.dialog.TextDialog
import com.zenmevex.ainovelwexpert.dialog.WorkSettingDialog
import com.zenmevex.ainovelwexpert.dialog.WorkTypeDialog
import com.zenmevex.ainovelwexpert.entity.WorkListEntity
import com.zenmevex.ainovelwexpert.ext.notEmpty
import com.zenmevex.ainovelwexpert.ext.showAiProgressDialog
import com.zenmevex.ainovelwexpert.ext.showProgressDialog
import com.zenmevex.ainovelwexpert.ext.observeText
import com.zenmevex.ainovelwexpert.ext.setOnClickViews
import com.zenmevex.ainovelwexpert.ext.setup
import com.zenmevex.ainovelwexpert.ext.toast
import com.zenmevex.ainovelwexpert.utils.AIQuestionUtil
import com.zenmevex.ainovelwexpert.utils.FileUtil
import com.zenmevex.ainovelwexpert.utils.GeneralUtil
import com.zenmevex.ainovelwexpert.utils.WorkDataUtil
import com.zenmevex.ainovelwexpert.viewModel.WorkCreateActivityViewModel
import com.zenmevex.ainovelwexpert.widget.TypeEditView
import account.AppAccountManager
import app.dispatch.DispatchListener
import config.AppConfig
import java.io.File

/**
 * viewBinding and viewModel are not declared here; they are reached through BaseViewModelActivity,
 * typed by the two generic arguments.
 */
class ScriptCreateActivity : BaseViewModelActivity<WorkCreateActivityViewModel, ActivityScriptCreateBinding>() {

    /**
     * Read from the "isShow" extra in initListener; when true, every input is disabled and back
     * always finishes without asking.
     */
    var isShowMode = false
    /**
     * Maps the channel to the radio buttons in updateChannelViews: 0 is 女频, 1 is 男频, 2 is 不限. It
     * starts at 1 to match the default channelName.
     */
    private var channelIndex = 1
    /**
     * Sent as channel_type and passed into every AI question; normalClick changes it together with
     * channelIndex.
     */
    var channelName = "男频"
    /**
     * Changed by the plus and minus buttons, which stop at 1 and 80; the edit text shows the
     * value, and submitScript reads the edit text rather than this field.
     */
    var episodeCount = 10
    /**
     * Same scheme as episodeCount, with the plus button disabled at 30.
     */
    var durationCount = 20
    /**
     * Item 0 is the slot that a picked file replaces, and the chosen cover is the item whose
     * isChecked is true.
     */
    val coverAdapter = NovelCoverAdapter()
    /**
     * Sent as img_url. It holds a local path right after a file is picked, then the uploaded
     * address once the upload answers, provided item 0 is still checked.
     */
    var coverImageUrl = ""

    // 正在 AI 帮写的字段名称
    var aiFieldName = ""
    /**
     * A new UUID for each help-write request, sent as question_id.
     */
    var aiQuestionId = ""
    /**
     * Emptied at the start of every help-write request.
     */
    var aiResultText = ""

    // 接口动态传参的值
    var workType = ""
    /**
     * A comma-joined list of setting entries. Up to the first three are shown as chips, each
     * labelled with the text after its first dash.
     */
    var workSetting = ""

    /**
     * Each lazy dialog is built on the first access to value, and the same instance is reused on
     * every later open.
     */
    private val exitDialog = lazy { TextDialog(this) }
    private val workTypeDialog = lazy { WorkTypeDialog(this) }
    private val workSettingDialog = lazy { WorkSettingDialog(this) }
    /**
     * onDestroy clears every callback and message queued on this handler.
     */
    val scriptHandler = HandlerHolder(this, 4)

    override fun getLayoutId(): Int = R.layout.activity_script_create

    /**
     * Set true by each help-write button. While it is true, the clear buttons, the type dialog and
     * checkCanProceed refuse to act.
     */
    var isGenerating = false
    var isInitialized = false
    /**
     * Reset to false whenever a help-write request starts.
     */
    var isAiResultReceived = false
    /**
     * Filled only in show mode from the "data" extra, so the !! reads in initListener run only
     * after it is assigned.
     */
    var workData: WorkListEntity.DataBean? = null
    /**
     * Set on the first successful create tap; the create branch in singeClick reads it to decide
     * between content checking and direct submission.
     */
    private var isCreateRequested = false

    /**
     * Set in onPause and not reset anywhere in this class.
     */
    var isPaused = false
    /**
     * Set after super.onDestroy has run and the handler queue has been cleared.
     */
    var isPageDestroyed = false

    /**
     * Left empty; the view model is wired up in initData instead.
     */
    override fun bindViewModel(viewBinding: ActivityScriptCreateBinding, viewMode: WorkCreateActivityViewModel) {

    }


    /**
     * Registers click targets, touch handling and LiveData observers, then starts the template
     * load. Observers are attached before loadTemplates is called, so its result cannot arrive
     * before an observer exists.
     */
    override fun initData() {
        // This activity is the listener for every view listed. Each id is then handled in
        // singeClick or normalClick, depending on which when branch names it.
        setOnClickViews(
            this,
            viewBinding.radioChannelMale, viewBinding.radioChannelFemale, viewBinding.radioChannelOther,
            viewBinding.ivMinusEpisode, viewBinding.ivAddEpisode, viewBinding.ivMinusDuration, viewBinding.ivAddDuration,
            viewBinding.tvScriptType, viewBinding.ivScriptTypeArrow, viewBinding.tvScriptSetting, viewBinding.ivScriptSettingArrow,
            viewBinding.tvScriptTypeDelete, viewBinding.tvScriptSettingDelete1, viewBinding.tvScriptSettingDelete2,
            viewBinding.tvScriptSettingDelete3, viewBinding.btnAiWriteName, viewBinding.btnAiWriteRoles,
            viewBinding.btnAiWriteIntroduction, viewBinding.ivDeleteScriptName, viewBinding.ivDeleteScriptRoles,
            viewBinding.ivDeleteScriptIntroduction, viewBinding.ivDeleteScriptRequirement, viewBinding.btnCreate
        )
        // Touches outside the episode and duration fields commit them (clamped) and hide the
        // keyboard without consuming the event, so the ScrollView still scrolls.
        viewBinding.scrollView.setOnTouchListener(EditTextTouchListener(this, 4))

        // AI 帮写结束
        viewModel.progressLive.observe(this, FunctionObserver(ScriptCreateCallback(this, 3), 0))

        // 封面选择
        coverAdapter.setOnItemClickListener(DispatchListener(this, 13))

        // Errors from the view model go to the callback with kind 1.
        viewModel.errorLive.observe(this, FunctionObserver(ScriptCreateCallback(this, 1), 0))

        // 创建作品回调
        viewModel.typeField.observeText(ScriptCreateCallback(this, 4))

        // 内容检测回调
        viewModel.saveLive.observe(this, FunctionObserver(ScriptCreateCallback(this, 5), 0))

        // AI 帮写返回流
        viewModel.contentLive.observe(this, FunctionObserver(ScriptCreateCallback(this, 2), 0))

        // 封面列表
        viewModel.nameField.observeText(ScriptCreateCallback(this, 0))
        // 上传后的自定义封面地址
        viewModel.coverUrlField.observeText { url ->
            url?.let {
                // Relies on the adapter holding at least one item. Item 0 always shows the
                // uploaded address, but coverImageUrl is replaced only when item 0 is still
                // checked, so a preset picked while the upload ran stays selected.
                coverAdapter.data[0].novelCover = it
                if (coverAdapter.data[0].isChecked) coverImageUrl = it
                // A full refresh rebinds every cover, including the checked marks.
                coverAdapter.notifyDataSetChanged()
            }
        }

        // The progress dialog is shown before the template request is made.
        showProgressDialog()
        viewModel.loadTemplates()
        // All three typewriter fields share the callback kind 0, which the exit dialog also uses.
        viewBinding.edScriptName.setTypeWriterListener(ScriptCreateCallbacks(this, 0))
        viewBinding.edScriptRoles.setTypeWriterListener(ScriptCreateCallbacks(this, 0))
        viewBinding.edScriptIntroduction.setTypeWriterListener(ScriptCreateCallbacks(this, 0))
    }

    /**
     * Applies the mode. In show mode it locks every control, then fills the views from workData.
     * In create mode it only enables the counter buttons. The cover list is bound in both cases.
     */
    override fun initListener() {
        isShowMode = intent.getBooleanExtra("isShow", false)
        if (isShowMode) {
            // 读取已有数据
            val strData = intent.getStringExtra("data").toString()
            // The anonymous TypeToken subclass captures WorkListEntity.DataBean as a reflected
            // Type for Gson.
            val type = object : TypeToken<WorkListEntity.DataBean>() {}.type
            workData = Gson().fromJson(strData, type)
            // 作品基本设置
            // 渠道类型不允许改动
            viewBinding.radioChannelMale.isEnabled = false
            viewBinding.radioChannelFemale.isEnabled = false
            viewBinding.radioChannelOther.isEnabled = false
            // 集数加减按钮
            viewBinding.ivMinusEpisode.visibility = View.GONE
            viewBinding.ivAddEpisode.visibility = View.GONE
            // 时长加减按钮
            viewBinding.ivMinusDuration.visibility = View.GONE
            viewBinding.ivAddDuration.visibility = View.GONE
            // 集数、时长、类型、设定不允许改动
            viewBinding.edEpisodeNum.isEnabled = false
            viewBinding.edDurationNum.isEnabled = false
            viewBinding.tvScriptType.isEnabled = false
            viewBinding.tvScriptSetting.isEnabled = false
            viewBinding.ivScriptTypeArrow.visibility = View.INVISIBLE
            viewBinding.ivScriptSettingArrow.visibility = View.INVISIBLE
            viewBinding.tvScriptTypeDelete.visibility = View.GONE
            viewBinding.tvScriptSettingDelete1.visibility = View.GONE
            viewBinding.tvScriptSettingDelete2.visibility = View.GONE
            viewBinding.tvScriptSettingDelete3.visibility = View.GONE
            // Turning clickable off before the list is bound or rebound stops cover selection in
            // show mode.
            coverAdapter.clickable = false
            coverAdapter.notifyDataSetChanged()
            // 输入框不允许编辑
            viewBinding.edScriptName.isEnabled = false
            viewBinding.edScriptRoles.isEnabled = false
            viewBinding.edScriptIntroduction.isEnabled = false
            viewBinding.edScriptRequirement.isEnabled = false
            // 隐藏 AI 帮写和删除按钮
            viewBinding.btnAiWriteName.visibility = View.INVISIBLE
            viewBinding.btnAiWriteRoles.visibility = View.INVISIBLE
            viewBinding.btnAiWriteIntroduction.visibility = View.INVISIBLE
            viewBinding.ivDeleteScriptName.visibility = View.INVISIBLE
            viewBinding.ivDeleteScriptRoles.visibility = View.INVISIBLE
            viewBinding.ivDeleteScriptIntroduction.visibility = View.INVISIBLE
            viewBinding.ivDeleteScriptRequirement.visibility = View.INVISIBLE
            // 操作栏
            viewBinding.btnCreate.visibility = View.GONE
            // 渠道区域
            channelIndex = when (workData!!.novel_subject.channel_type) {
                "男频" -> 1; "女频" -> 0; "不限" -> 2; else -> 1
            }
            // Redraws for the stored channel_type; any value other than the three known names
            // falls back to index 1.
            updateChannelViews()
            // 集数
            viewBinding.edEpisodeNum.setText(workData!!.novel_subject.episode)
            // 时长
            viewBinding.edDurationNum.setText(workData!!.novel_subject.duration)
            // 作品分类（根据 work_type 值显示或隐藏）
            workType = workData!!.novel_subject.work_type
            // The picker label is cleared, and the stored type appears only in the separate chip
            // row.
            viewBinding.tvScriptType.text = ""
            if (notEmpty(workType)) {
                viewBinding.layoutScriptType.visibility = View.VISIBLE
                viewBinding.tvScriptTypeShow.text = workType
            } else {
                viewBinding.layoutScriptType.visibility = View.GONE
            }
            // 设定填写（根据值显示或隐藏）
            workSetting = workData!!.novel_subject.work_setting
            viewBinding.tvScriptSetting.text = ""
            if (notEmpty(workSetting)) {
                viewBinding.tvScriptSetting.text = ""
                // Only the first three comma entries are kept. For example, "a-x,b-y,c-z,d-w"
                // shows x, y and z, and d-w is not displayed.
                val dataJson = workSetting.split(",").take(3)
                // All three rows are hidden first, so with two entries the third row stays hidden.
                viewBinding.layoutScriptSetting1.visibility = View.GONE
                viewBinding.layoutScriptSetting2.visibility = View.GONE
                viewBinding.layoutScriptSetting3.visibility = View.GONE
                dataJson.forEachIndexed { index, item ->
                    when (index) {
                        0 -> {
                            // Each chip shows only the part after the first dash of its entry.
                            viewBinding.tvScriptSettingShow1.text = extractAfterDash(item)
                            viewBinding.layoutScriptSetting1.visibility = View.VISIBLE
                        }
                        1 -> {
                            viewBinding.tvScriptSettingShow2.text = extractAfterDash(item)
                            viewBinding.layoutScriptSetting2.visibility = View.VISIBLE
                        }
                        2 -> {
                            viewBinding.tvScriptSettingShow3.text = extractAfterDash(item)
                            viewBinding.layoutScriptSetting3.visibility = View.VISIBLE
                        }
                    }
                }
            } else {
                // With no stored setting the placeholder returns and all rows stay hidden.
                viewBinding.tvScriptSetting.text = "请选择"
                viewBinding.layoutScriptSetting1.visibility = View.GONE
                viewBinding.layoutScriptSetting2.visibility = View.GONE
                viewBinding.layoutScriptSetting3.visibility = View.GONE
            }
            // 剧本名称
            viewBinding.edScriptName.setText(workData!!.novel_name)
            // Each counter shows the current length over a fixed maximum written here (15, 2000,
            // 1000, 500).
            viewBinding.tvScriptNameNum.text = "${workData!!.novel_name.length}/15"
            // 主要角色
            viewBinding.edScriptRoles.setText(workData!!.novel_subject.work_roles)
            viewBinding.tvScriptRolesNum.text = "${workData!!.novel_subject.work_roles.length}/2000"
            // 剧本简介
            viewBinding.edScriptIntroduction.setText(workData!!.novel_subject.work_introduction)
            viewBinding.tvScriptIntroductionNum.text = "${workData!!.novel_subject.work_introduction.length}/1000"
            // 写作要求
            viewBinding.edScriptRequirement.setText(workData!!.novel_subject.work_requirement)
            viewBinding.tvScriptRequirementNum.text = "${workData!!.novel_subject.work_requirement.length}/500"
        } else {
            // 集数加减按钮
            viewBinding.ivMinusEpisode.isEnabled = true
            viewBinding.ivAddEpisode.isEnabled = true
            // 时长加减按钮
            viewBinding.ivMinusDuration.isEnabled = true
            viewBinding.ivAddDuration.isEnabled = true
        }
        // Binding runs after the show-mode block, so the adapter already has clickable set when it
        // first binds.
        viewBinding.recyclerScriptCover.setup(coverAdapter, LinearLayoutManager(this, RecyclerView.HORIZONTAL, false), 4)
    }

    override fun initView() {
        setTransparentBars()
        setTitle("剧本创作")
        setBackClickListener(this)
    }

    /**
     * Click handling for back, help-write, clearing and create.
     */
    override fun singeClick(view: View?) {
        when (view?.id) {
            R.id.iv_back -> {
                // Since && binds tighter than ||, back finishes at once when every text field,
                // workType and workSetting are empty, or in show mode; any content raises the
                // confirm dialog.
                if (!notEmpty(viewBinding.edScriptName.text.toString()) && !notEmpty(viewBinding.edScriptRoles.text.toString()) && !notEmpty(viewBinding.edScriptIntroduction.text.toString()) && !notEmpty(viewBinding.edScriptRequirement.text.toString()) && !notEmpty(workType) && !notEmpty(workSetting) || isShowMode) {
                    finish()
                } else {
                    exitDialog.value.showMessage("退出将会丢失所有内容，确认退出吗？", ScriptCreateCallbacks(this, 0))
                }
            }

            R.id.btn_ai_write_name -> {
                // 发送数据给AI接口
                if (checkCanProceed(0)) return
                // Every help-write request carries three keys: type, question_id and question.
                val params = mutableMapOf<String, String>()
                // The AI progress dialog is shown before the request is built and sent.
                showAiProgressDialog()
                params["type"] = "AI_help_write"
                aiQuestionId = GeneralUtil.getRandomUUID()
                params["question_id"] = aiQuestionId
                // The name question uses only channel, type and setting, because no other fields
                // are needed yet.
                params["question"] = AIQuestionUtil().aiWriteScriptName(channelName, workType, workSetting)
                // Records which field this request is for.
                aiFieldName = "剧本名称"
                // The flags and buffer are reset before createWork, so a new response never starts
                // with text left from an earlier one.
                isGenerating = true
                isAiResultReceived = false
                aiResultText = ""
                viewModel.createWork(params)
            }

            R.id.btn_ai_write_roles -> {
                // 发送数据给AI接口
                if (checkCanProceed(0)) return
                val params = mutableMapOf<String, String>()
                showAiProgressDialog()
                params["type"] = "AI_help_write"
                aiQuestionId = GeneralUtil.getRandomUUID()
                params["question_id"] = aiQuestionId
                // The roles question also includes the current name, so writing the name first
                // gives the model more context.
                params["question"] = AIQuestionUtil().aiWriteScriptRoles(channelName, workType, workSetting, viewBinding.edScriptName.text.toString())
                aiFieldName = "角色信息"
                isGenerating = true
                isAiResultReceived = false
                aiResultText = ""
                viewModel.createWork(params)
            }

            R.id.btn_ai_write_introduction -> {
                // 发送数据给AI接口
                if (checkCanProceed(0)) return
                val params = mutableMapOf<String, String>()
                showAiProgressDialog()
                params["type"] = "AI_help_write"
                aiQuestionId = GeneralUtil.getRandomUUID()
                params["question_id"] = aiQuestionId
                // The introduction question adds both name and roles, building on the two earlier
                // fields.
                params["question"] = AIQuestionUtil().aiWriteScriptIntroduction(channelName, workType, workSetting, viewBinding.edScriptName.text.toString(), viewBinding.edScriptRoles.text.toString())
                aiFieldName = "剧本简介"
                isGenerating = true
                isAiResultReceived = false
                aiResultText = ""
                viewModel.createWork(params)
            }

            R.id.iv_delete_script_name -> {
                // 删除名称
                if (isGenerating) { toast("内容生成中，请稍后..."); return }
                // Clearing a field is refused while text is being generated, as in the other three
                // clear branches.
                viewBinding.edScriptName.setText("")
            }

            R.id.iv_delete_script_roles -> {
                // 删除角色
                if (isGenerating) { toast("内容生成中，请稍后..."); return }
                viewBinding.edScriptRoles.setText("")
            }

            R.id.iv_delete_script_introduction -> {
                // 删除简介
                if (isGenerating) { toast("内容生成中，请稍后..."); return }
                viewBinding.edScriptIntroduction.setText("")
            }

            R.id.iv_delete_script_requirement -> {
                // 删除写作要求
                if (isGenerating) { toast("内容生成中，请稍后..."); return }
                viewBinding.edScriptRequirement.setText("")
            }

            R.id.btn_create -> {
                // Mode 1 requires login, a free count or VIP, no generation running, and a chosen
                // type.
                if (checkCanProceed(1)) return
                // isCreateRequested is set on the first tap and never cleared here, so every later
                // tap submits straight away without calling submitContent again.
                if (isCreateRequested) {
                    // 再点一次直接提交
                    submitScript()
                    return
                }
                // The flag is set before the content is submitted, so even if the check fails the
                // next tap goes straight to submitScript.
                isCreateRequested = true
                val title = viewBinding.edScriptName.text
                val body = viewBinding.edScriptRoles.text
                val suffix = viewBinding.edScriptRequirement.text
                // Joins name, roles and requirement with newlines; the introduction is not part of
                // it. For example, name "A", roles "B" and an empty requirement give "A\nB\n".
                val content = "$title\n$body\n$suffix"
                showProgressDialog()
                // 结果检测
                viewModel.submitContent(content)
            }
        }
    }

    /**
     * Click handling for channel, counters, dialogs and tag deletion.
     */
    override fun normalClick(view: View?) {
        when (view?.id) {
            R.id.radio_button_channel_male -> {
                // Tapping the channel that is already selected returns early and skips the redraw.
                if (channelIndex == 1) {
                    return
                }
                channelIndex = 1
                channelName = "男频"
                updateChannelViews()
            }

            R.id.radio_button_channel_female -> {
                if (channelIndex == 0) {
                    return
                }
                channelIndex = 0
                channelName = "女频"
                updateChannelViews()
            }

            R.id.radio_button_channel_other -> {
                if (channelIndex == 2) {
                    return
                }
                channelIndex = 2
                channelName = "不限"
                updateChannelViews()
            }

            R.id.iv_minus_episode -> {
                // Going from 2 to 1 disables minus, so the buttons cannot take the value below 1,
                // and any decrement re-enables plus.
                episodeCount--
                viewBinding.ivMinusEpisode.isEnabled = episodeCount > 1
                viewBinding.ivAddEpisode.isEnabled = true
                viewBinding.edEpisodeNum.setText(episodeCount.toString())
            }

            R.id.iv_add_episode -> {
                // Going from 79 to 80 disables plus, and any increment re-enables minus.
                episodeCount++
                viewBinding.ivAddEpisode.isEnabled = episodeCount < 80
                viewBinding.ivMinusEpisode.isEnabled = true
                viewBinding.edEpisodeNum.setText(episodeCount.toString())
            }

            R.id.iv_minus_duration -> {
                // Going from 2 to 1 disables minus, as with episodes.
                durationCount--
                viewBinding.ivMinusDuration.isEnabled = durationCount > 1
                viewBinding.ivAddDuration.isEnabled = true
                viewBinding.edDurationNum.setText(durationCount.toString())
            }

            R.id.iv_add_duration -> {
                // Going from 29 to 30 disables plus, so the buttons cap the duration at 30.
                durationCount++
                viewBinding.ivAddDuration.isEnabled = durationCount < 30
                viewBinding.ivMinusDuration.isEnabled = true
                viewBinding.edDurationNum.setText(durationCount.toString())
            }

            R.id.tv_script_type, R.id.script_type_arrow -> {
                // dialog
                if (isGenerating) { toast("内容生成中，请稍后..."); return }
                // The dialog is shown first, then given the options and the current workType, then
                // its callback of kind 1.
                val dialog = workTypeDialog.value
                dialog.show()
                dialog.showData(4, "剧本类型", WorkDataUtil.initScriptType(), workType)
                dialog.callback = ScriptCreateCallbacks(this, 1)
            }

            R.id.tv_script_setting, R.id.script_setting_arrow -> {
                // dialog
                val dialog = workSettingDialog.value
                dialog.show()
                dialog.showData(5, "剧本设定", WorkDataUtil.initScriptSetting(), workSetting)
                dialog.callback = ScriptCreateCallbacks(this, 2)
            }

            R.id.tv_script_type_delete -> {
                // 删除
                workType = ""
                viewBinding.layoutScriptType.visibility = View.GONE
            }
            R.id.tv_script_setting_delete1 -> {
                // 删除
                val dataDelete = viewBinding.tvScriptSettingShow1.text.toString()
                // Removes every comma entry ending with the chip's label. For example, "a-x,b-y"
                // with chip y becomes "a-x". Any other entry with the same ending is removed too.
                val dataJson = workSetting.split(",")
                workSetting = dataJson.filterNot { it.endsWith(dataDelete) }.joinToString(",")
                viewBinding.layoutScriptSetting1.visibility = View.GONE
                // The placeholder comes back only when no entries remain.
                if (workSetting.isEmpty()) { viewBinding.tvScriptSetting.text = "请选择" }
            }
            R.id.tv_script_setting_delete2 -> {
                // 删除
                val dataDelete = viewBinding.tvScriptSettingShow2.text.toString()
                val dataJson = workSetting.split(",")
                workSetting = dataJson.filterNot { it.endsWith(dataDelete) }.joinToString(",")
                viewBinding.layoutScriptSetting2.visibility = View.GONE
                if (workSetting.isEmpty()) { viewBinding.tvScriptSetting.text = "请选择" }
            }
            R.id.tv_script_setting_delete3 -> {
                // 删除
                val dataDelete = viewBinding.tvScriptSettingShow3.text.toString()
                val dataJson = workSetting.split(",")
                workSetting = dataJson.filterNot { it.endsWith(dataDelete) }.joinToString(",")
                viewBinding.layoutScriptSetting3.visibility = View.GONE
                if (workSetting.isEmpty()) { viewBinding.tvScriptSetting.text = "请选择" }
            }
        }
    }

    override fun openFilePicker() {
        // Request code 100001 is the value onActivityResult checks for.
        GeneralUtil.openFileManager(this@ScriptCreateActivity, 100001, 0)
    }

    override fun onActivityResult(requestCode: Int, data: Intent?) {
        //选择封面
        if (requestCode == 100001 && data != null && data.data != null) {
            // The direct path lookup runs first; the real path and the file name taken from it are
            // used only when that lookup returns null.
            var fileName: String? = FileUtil.getFilePath(this, data.data)
            if (fileName == null) {
                // 获取文件路径
                val uri = FileUtil.getRealPath(this, data.data)
                // 获取文件名称
                fileName = GeneralUtil.getFileName(uri)
            }
            // 定义保存路径
            val savePath: String = GeneralUtil.getTempleFileCacheDirPath(
                fileName)

            // 将文件内容写入到指定路径
            FileIOUtils.writeFileFromIS(savePath, contentResolver?.openInputStream(data.data!!))
            // 校验路径
            if (notEmpty(savePath) && notEmpty(fileName)) {
                // Only a file that now exists on disk becomes the cover: every item is unchecked,
                // item 0 takes the local path and is checked, and the upload starts. Its result
                // reaches the coverUrlField observer in initData.
                if (File(savePath).exists()) {
                    coverAdapter.data.forEach { emp -> emp.isChecked = false }
                    // 替换封面
                    coverImageUrl = savePath
                    coverAdapter.data[0].novelCover = savePath
                    coverAdapter.data[0].isChecked = true
                    coverAdapter.notifyDataSetChanged()
                    // 上传封面，上传后的地址替换本地路径
                    viewModel.uploadCover(savePath)
                } else {
                    // Reached when the copy left no file at savePath.
                    toast("格式暂不支持")
                }
            } else {
                // Reached when either the save path or the file name is empty.
                toast("文件获取失败，请确保您给了文件权限")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the queue ensures no message posted earlier runs on this destroyed activity.
        scriptHandler.removeCallbacksAndMessages(null)
        isPageDestroyed = true
    }

    override fun onPause() {
        super.onPause()
        isPaused = true
    }

    /**
     * Resets all three radio buttons and marks before setting one, so exactly one channel shows
     * for indices 0 to 2 and none for any other value.
     */
    private fun updateChannelViews() {
        viewBinding.radioChannelMale.isChecked = false
        viewBinding.radioChannelFemale.isChecked = false
        viewBinding.radioChannelOther.isChecked = false
        viewBinding.ivChannelMale.visibility = View.GONE
        viewBinding.ivChannelFemale.visibility = View.GONE
        viewBinding.ivChannelOther.visibility = View.GONE
        when (channelIndex) {
            0 -> {
                viewBinding.radioChannelFemale.isChecked = true
                viewBinding.ivChannelFemale.visibility = View.VISIBLE
            }

            1 -> {
                viewBinding.radioChannelMale.isChecked = true
                viewBinding.ivChannelMale.visibility = View.VISIBLE
            }

            2 -> {
                viewBinding.radioChannelOther.isChecked = true
                viewBinding.ivChannelOther.visibility = View.VISIBLE
            }
        }
    }

    // 将输入框滚动到可见区域顶部
    fun scrollToView(view: TypeEditView) {
        val location = IntArray(2)
        view.getLocationInWindow(location)
        // The target is the current scroll offset plus the view's window Y, minus the scroll
        // view's top padding. For example, y 900 with padding 40 and no scroll yet scrolls to 860.
        val scrollY = viewBinding.scrollView.scrollY + location[1] - viewBinding.scrollView.paddingTop
        viewBinding.scrollView.smoothScrollTo(0, scrollY)
    }

    companion object {
    /**
     * limit = 2 splits only at the first dash: "a-b-c" gives "b-c", "a-" gives an empty string,
     * and text without a dash is returned unchanged.
     */
    fun extractAfterDash(sp: String): String {
        return if (sp.contains("-")) {
            // 按照 "-" 分割字符串
            sp.split("-", limit = 2)[1]
        } else {
            sp
        }
    }
    }

    /** Runs when a field's AI text has finished typing out (ScriptCreateCallbacks). */
    fun refreshState() = KeyboardUtils.hideSoftInput(this)

    /**
     * Builds the create request from the current views. Channel, counts, type, setting and the
     * three long texts go into novel_subject as one JSON string, while name, cover and type sit at
     * the top level.
     */
    fun submitScript() {
        // 动态传参
        val episode: String = viewBinding.edEpisodeNum.text.toString()
        val duration: String = viewBinding.edDurationNum.text.toString()
        val title: String = viewBinding.edScriptName.text.toString()
        val body: String = viewBinding.edScriptRoles.text.toString()
        val introduction: String = viewBinding.edScriptIntroduction.text.toString()
        val suffix: String = viewBinding.edScriptRequirement.text.toString()
        showProgressDialog()
        val params = mutableMapOf<String, String>()
        val body1 = mutableMapOf<String, String>()
        body1["novel_type"] = "SCRIPT"
        body1["channel_type"] = channelName
        body1["episode"] = episode
        body1["duration"] = duration
        body1["work_type"] = workType
        body1["work_setting"] = workSetting
        // An empty name is sent as the fixed text 剧本名称.
        if (notEmpty(title)) {
            params["novel_name"] = title
        } else {
            params["novel_name"] = "剧本名称"
        }
        body1["work_roles"] = body
        body1["work_introduction"] = introduction
        body1["work_requirement"] = suffix
        // Serialises body1 into a JSON object string, which is then nested as a single value under
        // novel_subject.
        val empty = GsonUtils.toJson(body1)
        params["novel_subject"] = empty
        // coverImageUrl is the checked cover: the first preset by default, the one tapped in the
        // list, or the picked file (its uploaded address once the upload has answered).
        params["img_url"] = coverImageUrl
        params["type"] = "2"
        // The map is passed as a LinkedHashMap copy, so keys keep their insertion order.
        viewModel.saveSettings(LinkedHashMap(params))
    }

    /**
     * 校验登录、会员次数、生成状态与剧本类型，返回 true 表示不能继续
     */
    private fun checkCanProceed(intentType: Int): Boolean {
        //判断是否登录了
        if (!App.isLoggedIn) {
            AppAccountManager.getInstance().toLogin()
            return true
        }

        // Any exception from reading or converting freeCount is printed and swallowed, and
        // checking then goes on with the generation and type tests.
        try {
            // 非会员且剩余次数为 0 时打开会员页
            if (!App.isVip) {
                // Only non-VIP users with a count of exactly 0 are sent to the VIP page.
                if (AppConfig.freeCount.toInt() == 0) {
                    openActivity(VipActivity::class.java)
                    return true
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (isGenerating) {
            toast("内容生成中，请稍后...")
            return true
        }
        // Both modes currently apply the same rule: workType must be non-empty.
        when (intentType) {
            0 -> {
                if (!notEmpty(workType)) {
                    toast("请选择剧本类型")
                    return true
                }
            }

            1 -> {
                // 作品类型
                if (!notEmpty(workType)) {
                    toast("请选择剧本类型")
                    return true
                }
            }
        }

        // false means every check passed, so the caller goes on.
        return false
    }
}
