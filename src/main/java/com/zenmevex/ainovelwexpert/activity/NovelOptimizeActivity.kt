/*
 * Lets the user choose one of four novel edits (rewrite, expand, continue, abbreviate), set its
 * options in one shared dialog, and give text by typing or by picking a txt file. It then opens
 * NovelResultActivity with a prompt built from those choices. The mode and typeKey pair is set in
 * initListener or by the radio buttons. That pair decides which option the dialog shows and which
 * AIQuestionUtil method putQuestion calls. A picked file is copied to the cache, wrapped as a
 * multipart part in fileList, and read line by line into inputText. Either way, the prompt is
 * built from inputText. The start button needs a logged-in user and makes a new questionId before
 * each launch.
 */
package com.zenmevex.ainovelwexpert.activity

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.FileIOUtils
import com.zenmevex.ainovelwexpert.R
import com.zenmevex.ainovelwexpert.base.App
import com.zenmevex.ainovelwexpert.base.BaseViewModelActivity
import com.zenmevex.ainovelwexpert.databinding.ActivityNovelOptimizeBinding
import com.zenmevex.ainovelwexpert.dialog.NovelOptimizeDialog
import com.zenmevex.ainovelwexpert.entity.WorkDataEntity
import com.zenmevex.ainovelwexpert.ext.clickEvent
import com.zenmevex.ainovelwexpert.ext.isNotEmptyString
import com.zenmevex.ainovelwexpert.ext.showToast
import com.zenmevex.ainovelwexpert.utils.AIQuestionUtil
import com.zenmevex.ainovelwexpert.utils.FileUtil
import com.zenmevex.ainovelwexpert.utils.GeneralUtil
import com.zenmevex.ainovelwexpert.utils.LogUtil
import com.zenmevex.ainovelwexpert.viewModel.NoViewModel
import account.AppAccountManager
import app.util.SystemInfoHelper
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader

/**
 * With NoViewModel, bindViewModel stays empty. All state lives in the fields above: the click
 * handlers and the file result write them, and putQuestion reads them.
 */
class NovelOptimizeActivity : BaseViewModelActivity<NoViewModel, ActivityNovelOptimizeBinding>() {
    /**
     * 模式：1、小说改写；2、小说扩写；3、小说续写；4、小说缩写
     */
    private var mode = 1
    /**
     * 小说优化的模式
     */
    private var typeKey = "gaixie"
    /**
     * 强度
     */
    var strength = "弱"

    /**
     * 字数
     */
    var wordLimit = "200字以内"

    /**
     * 风格
     */
    var style = "正式"

    /**
     * 语言
     */
    var language = "默认"

    /**
     * 输入的写作文本内容
     */
    private var inputText =  ""

    /**
     * 存储上传的文件
     */
    private val fileList = mutableListOf<Any>()
    /**
     * 问题的唯一标识
     */
    private var questionId = ""

    /**
     * Wires the four mode buttons, the three option rows and the start button through clickEvent.
     * The upload and re-upload views of fileTabView get this activity as their listener.
     * singeClick handles the ids of all of these views.
     */
    override fun initData() {
        viewBinding.run {
            clickEvent(radioButtonRewrite, radioButtonExpansion, radioButtonContinueWrite, radioButtonImitative,
                conditionLayout, styleLayout, languageLayout, btnStartCreate)

            //输入框
            with(viewBinding.fileTabView){
                uploadFileLayout?.setOnClickListener(this@NovelOptimizeActivity)
                tvReUpload?.setOnClickListener(this@NovelOptimizeActivity)
                initRootSoftKeyBoard(this.editText);
                GeneralUtil.initPageSoftKeyBoard(this@NovelOptimizeActivity, this, this.editText);
            }
        }
    }

    override fun initView() {
        setTransparentBars()
        setRootBackgroundColor(R.color.colorF8F8F8)
    }

    override fun initListener() {
        // The "title" extra is required, and a missing one throws here. The home tile's "小说优化"
        // opens the rewrite mode, as do the field defaults.
        when(intent.getStringExtra("title")!!){
            "小说改写", "小说优化" ->{
                // Each branch sets what the matching radio tap sets in singeClick. It also checks
                // the radio button itself, because here the choice comes from the intent and not
                // from a tap.
                mode = 1
                typeKey = "gaixie"
                viewBinding.tvCondition.text = "强度"
                strength = "弱"
                viewBinding.radioButtonRewrite.isChecked = true
                updateRadioStyles()
            }
            "小说扩写" ->{
                mode = 2
                typeKey = "kuoxie"
                viewBinding.tvCondition.text = "字数"
                wordLimit = "200字以内"
                viewBinding.radioButtonExpansion.isChecked = true
                updateRadioStyles()
            }
            "小说续写" ->{
                mode = 3
                typeKey = "xuxie"
                viewBinding.tvCondition.text = "字数"
                wordLimit = "200字以内"
                viewBinding.radioButtonContinueWrite.isChecked = true
                updateRadioStyles()
            }
            "小说缩写" ->{
                mode = 4
                typeKey = "suoxie"
                viewBinding.tvCondition.text = "字数"
                wordLimit = "200字以内"
                viewBinding.radioButtonImitative.isChecked = true
                updateRadioStyles()
            }
        }
        // A title that matches no branch keeps mode 1 and "gaixie" from the field defaults, with
        // no button checked or highlighted.
        setTitle("小说优化")

        // The txt-only tip matches the text/plain type that openFilePicker asks for and the "txt"
        // check in onActivityResult.
        viewBinding.fileTabView.apply {
            setBaseConfig(2)
            setHintText("请输入粘贴小说内容")
            setFileTipsText("仅支持txt文件格式")
        }
    }

    /**
     * 范围radioButton样式
     */
    private fun updateRadioStyles() {
        // 重置所有按钮样式
        viewBinding.radioButtonRewrite.textSize = 14f
        viewBinding.radioButtonExpansion.textSize = 14f
        viewBinding.radioButtonContinueWrite.textSize = 14f
        viewBinding.radioButtonImitative.textSize = 14f
        viewBinding.radioButtonRewrite.setTypeface(null, Typeface.NORMAL)
        viewBinding.radioButtonExpansion.setTypeface(null, Typeface.NORMAL)
        viewBinding.radioButtonContinueWrite.setTypeface(null, Typeface.NORMAL)
        viewBinding.radioButtonImitative.setTypeface(null, Typeface.NORMAL)

        // 高亮当前选中按钮
        when (mode) {
            // Example: after a tap on the expansion button mode is 2, so all four buttons first
            // drop to 14sp normal and then only radioButtonExpansion goes to 15sp bold. A mode
            // outside 1..4 leaves all four plain.
            1 -> {
                viewBinding.radioButtonRewrite.textSize = 15f
                viewBinding.radioButtonRewrite.setTypeface(null, Typeface.BOLD)
            }

            2 -> {
                viewBinding.radioButtonExpansion.textSize = 15f
                viewBinding.radioButtonExpansion.setTypeface(null, Typeface.BOLD)
            }

            3 -> {
                viewBinding.radioButtonContinueWrite.textSize = 15f
                viewBinding.radioButtonContinueWrite.setTypeface(null, Typeface.BOLD)
            }

            4 ->{
                viewBinding.radioButtonImitative.textSize = 15f
                viewBinding.radioButtonImitative.setTypeface(null, Typeface.BOLD)
            }
        }
    }

    /**
     * Built on first access and then reused. The styleItem, languageItem and wordsItem the user
     * picked stay in the dialog between openings, and the lists below are checked against them
     * each time.
     */
    val dialog: NovelOptimizeDialog by lazy { NovelOptimizeDialog(this) }

    override fun singeClick(v: View?) {
        when (v?.id) {
            // Each mode tap resets only that mode's option to its default: "弱" for rewrite,
            // "200字以内" for the other three. Style and language are left as they were.
            R.id.radio_button_rewrite -> {
                //小说改写
                mode = 1;typeKey = "gaixie"
                viewBinding.tvCondition.text = "强度"
                strength = "弱"
                updateRadioStyles()
            }

            R.id.radio_button_expansion -> {
                //小说扩写
                mode =2;typeKey = "kuoxie"
                viewBinding.tvCondition.text = "字数"
                wordLimit = "200字以内"
                updateRadioStyles()
            }

            R.id.radio_button_continue_write -> {
                //小说续写
                mode = 3;typeKey = "xuxie"
                viewBinding.tvCondition.text = "字数"
                wordLimit = "200字以内"
                updateRadioStyles()
            }

            R.id.radio_button_imitative -> {
                //小说缩写
                mode = 4;typeKey = "suoxie"
                viewBinding.tvCondition.text = "字数"
                wordLimit = "200字以内"
                updateRadioStyles()
            }

            // All three option rows open the same dialog. Mode 1 gets the "seekBar" strength
            // picker; modes 2 to 4 get the "gridView" word-count grid.
            R.id.condition_layout, R.id.style_layout, R.id.language_layout -> {
                if (mode == 1){
                    dialog.setFlag("seekBar")
                } else {
                    dialog.setFlag("gridView")
                }
                dialog.show()
                if (mode == 1){
                    // Passes the current strength so the dialog starts on the value the next
                    // prompt would use.
                    dialog.selectRewriteCondition(strength)
                } else {
                    // 字数选项
                    dialog.seekBarLayout?.visibility = View.GONE
                    dialog.gridViewLayout?.visibility = View.VISIBLE
                    dialog.wordsItem = wordLimit
                    // The word list is rebuilt on every opening and replaces whatever list the
                    // dialog held before, so the checked flags below start from false.
                    dialog.wordsList = arrayListOf(WorkDataEntity("200字以内", false))
                    dialog.wordsList?.add(WorkDataEntity("200-500", false))
                    dialog.wordsList?.add(WorkDataEntity("500-800", false))
                    dialog.wordsList?.add(WorkDataEntity("800-1200", false))
                    dialog.wordsList?.add(WorkDataEntity("1200-1500", false))
                    dialog.wordsList?.add(WorkDataEntity("1500-2000", false))
                    dialog.wordsList?.add(WorkDataEntity("2000-2500", false))
                    dialog.wordsList?.add(WorkDataEntity("2500-3000", false))
                    dialog.wordsList?.add(WorkDataEntity("3500-4000", false))
                    dialog.wordsList?.add(WorkDataEntity("4000-4500", false))
                    dialog.wordsList?.add(WorkDataEntity("4500-5000", false))
                    // 当前字数不在选项中时视为自定义字数
                    dialog.isCustomWords = true
                    // Example: with wordsItem "500-800" the loop checks the third entry and clears
                    // isCustomWords. A value matching no name, such as a typed count, keeps
                    // isCustomWords true and is shown in tvCustomWords instead.
                    dialog.wordsList?.let { list ->
                        for (entity in list) {
                            entity.isChecked = false
                            if (entity.name == dialog.wordsItem) {
                                entity.isChecked = true
                                dialog.isCustomWords = false
                            }
                        }
                    }
                    if (dialog.isCustomWords) {
                        LogUtil.d("测试一下：" + dialog.wordsItem)
                        dialog.tvCustomWords?.text = dialog.wordsItem
                    }
                    dialog.wordsAdapter.setList(dialog.wordsList)
                    // Selection is single: every entry is cleared before the tapped one is
                    // checked. Only dialog.wordsItem changes here. If wordsList is null, the tap
                    // is ignored.
                    dialog.wordsAdapter.setOnItemClickListener { adapter, _, position ->
                        val list = dialog.wordsList ?: return@setOnItemClickListener
                        for (entity in list) {
                            entity.isChecked = false
                        }
                        list[position].isChecked = true
                        dialog.wordsItem = list[position].name
                        adapter.notifyDataSetChanged()
                    }
                }

                // 风格选项
                val styleList = arrayListOf(WorkDataEntity("正式", true))
                styleList.add(WorkDataEntity("创意", false))
                styleList.add(WorkDataEntity("抒情", false))
                styleList.add(WorkDataEntity("惊悚", false))
                styleList.add(WorkDataEntity("专业", false))
                styleList.add(WorkDataEntity("故事", false))
                styleList.add(WorkDataEntity("犀利", false))
                styleList.add(WorkDataEntity("文艺", false))
                styleList.add(WorkDataEntity("幽默", false))
                // The loop overrides the starting true on "正式". The checked entry is whichever
                // name equals dialog.styleItem, and none is checked when it matches no name.
                for (entity in styleList) {
                    entity.isChecked = false
                    if (entity.name == dialog.styleItem) {
                        entity.isChecked = true
                    }
                }
                dialog.mStyleAdapter.setList(styleList)
                // The listener captures this opening's styleList, so taps change that list and
                // dialog.styleItem. The next opening builds a new list and registers a new
                // listener over it.
                dialog.mStyleAdapter.setOnItemClickListener { adapter, _, position ->
                    for (entity in styleList) {
                        entity.isChecked = false
                    }
                    styleList[position].isChecked = true
                    dialog.styleItem = styleList[position].name
                    adapter.notifyDataSetChanged()
                }

                // 语言选项
                val languageList = arrayListOf(WorkDataEntity("默认", true))
                languageList.add(WorkDataEntity("简体中文", false))
                languageList.add(WorkDataEntity("英语", false))
                languageList.add(WorkDataEntity("日语", false))
                languageList.add(WorkDataEntity("韩语", false))
                languageList.add(WorkDataEntity("法语", false))
                languageList.add(WorkDataEntity("德语", false))
                languageList.add(WorkDataEntity("俄语", false))
                languageList.add(WorkDataEntity("西班牙语", false))
                languageList.add(WorkDataEntity("葡萄牙语", false))
                languageList.add(WorkDataEntity("阿拉伯语", false))
                languageList.add(WorkDataEntity("丹麦语", false))
                languageList.add(WorkDataEntity("希腊语", false))
                languageList.add(WorkDataEntity("老挝语", false))
                languageList.add(WorkDataEntity("越南语", false))
                languageList.add(WorkDataEntity("土耳其语", false))
                // Works like the style loop: the checked entry follows dialog.languageItem, not
                // the "默认" passed at construction.
                for (entity in languageList) {
                    entity.isChecked = false
                    if (entity.name == dialog.languageItem) {
                        entity.isChecked = true
                    }
                }
                dialog.langAdapter.setList(languageList)
                dialog.langAdapter.setOnItemClickListener { adapter, _, position ->
                    for (entity in languageList) {
                        entity.isChecked = false
                    }
                    languageList[position].isChecked = true
                    dialog.languageItem = languageList[position].name
                    adapter.notifyDataSetChanged()
                }

                // On confirm the dialog hands strength, word count, style and language back through
                // this helper (SystemInfoHelper.setOptimizeParams); each mode reads the one it needs.
                dialog.optimizeHelper = SystemInfoHelper(this, 26)
            }

            //button
            R.id.btn_start_create->{
                // Without a login the login flow starts and the handler returns before a
                // questionId is made or any input is checked.
                if (!App.isLoggedIn) {
                    AppAccountManager.getInstance().login()
                    return
                }
                // A new id on every tap, so two launches from this screen never share a
                // questionId. The id goes to the result screen together with the prompt and
                // typeKey.
                questionId = GeneralUtil.getRandomUUID()
                // Only select type 0 (typed text) and 1 (file) launch anything; any other value
                // leaves the tap without effect.
                when (viewBinding.fileTabView.getSelectType()) {
                    0 -> { //文本类型
                        // Stored in the field because putQuestion reads inputText and not the
                        // view.
                        inputText = viewBinding.fileTabView.getText()
                        if (inputText.isEmpty()) {
                            showToast("请输入文本")
                            return
                        }
                        val bundle = Bundle()
                        putQuestion(bundle)

                        bundle.putString("jumpSource", "NOVEL_OPTIMIZE_ACTIVITY");
                        bundle.putString("type", typeKey)
                        bundle.putString("questionId", questionId)
                        openActivity(NovelResultActivity::class.java, bundle)
                    }
                    1 -> { //文件类型
                        // fileList holds at most one part, because onActivityResult clears it
                        // first. The prompt is still built from inputText, which onActivityResult
                        // filled from the file's lines, not from the multipart part.
                        if (fileList.isEmpty()) {
                            showToast("请上传文件")
                            return
                        }
                        val bundle = Bundle()
                        putQuestion(bundle)
                        bundle.putString("jumpSource", "NOVEL_OPTIMIZE_ACTIVITY");
                        bundle.putString("type", typeKey)
                        bundle.putString("questionId", questionId)

                        openActivity(NovelResultActivity::class.java, bundle)
                    }
                }

            }
            R.id.upload_file_layout, R.id.tv_re_upload -> {
                requestStoragePermission("您当前使用的功能需要存储权限，目的是方便您选择文件后能正常传递至服务器，若拒绝该权限将无法正常使用哦。")
            }
        }
    }
    /**
     * 放置参数
     */
    private fun putQuestion(bundle: Bundle){
        // Builds the prompt from inputText, style, language and the mode's own option, and stores
        // it under "question". Example: mode 1 with strength "中" passes "保留原意，适度调整句式与用词". A
        // strength other than 强, 中 or 弱 puts no "question" in the bundle.
        when(mode){
            1 -> {
                if(strength == "强") {
                    bundle.putString(
                        "question",
                        AIQuestionUtil().novelPolish(inputText, "保留原意，大幅改写句式、结构与表达",style, language)
                    )
                }else if(strength == "中") {
                    bundle.putString(
                        "question",
                        AIQuestionUtil().novelPolish(inputText, "保留原意，适度调整句式与用词",style, language)
                    )
                }else if (strength == "弱"){
                    bundle.putString(
                        "question",
                        AIQuestionUtil().novelPolish(inputText, "保留原意，仅做语言润色",style, language)
                    )
                }

            }
            // Modes 2 to 4 differ only in the AIQuestionUtil method called. Each gets wordLimit as
            // the raw label, such as "200-500" or the default "200字以内".
            2 -> {
                bundle.putString(
                    "question",
                    AIQuestionUtil().novelExpansion(inputText, wordLimit,style, language)
                )
            }
            3 -> {
                bundle.putString(
                    "question",
                    AIQuestionUtil().novelContinueWrite(inputText, wordLimit,style, language)
                )
            }
            4 -> {
                bundle.putString(
                    "question",
                    AIQuestionUtil().novelAbbr(inputText, wordLimit,style, language)
                )
            }
        }
    }

    /**
     * 调起系统文件选择，仅选择txt文本
     */
    override fun openFilePicker() {
        // CATEGORY_OPENABLE limits the picker to content that can be opened as a stream, which
        // onActivityResult needs for openInputStream. The 100002 in the REQUEST_CODE extra is the
        // code onActivityResult checks for.
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "text/plain"
        intent.putExtra("REQUEST_CODE", 100002)
        mIntentActivityResultLauncher.launch(intent)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_novel_optimize}

    override fun bindViewModel(viewBinding: ActivityNovelOptimizeBinding, viewMode: NoViewModel) {

    }

    override fun normalClick(v: View?) {}

    override fun onActivityResult(requestCode: Int, data: Intent?) {
        // Handles only the txt pick: the request code must match openFilePicker's, and both the
        // intent and its URI must be present.
        if (requestCode == 100002 && data != null && data.data != null) {
            // Cleared before any check. A refused or failed pick therefore leaves no earlier file
            // behind, and the start button in file mode then asks for an upload.
            fileList.clear()
            // When getFilePath gives null, the name comes from the real path through getFileName
            // instead.
            var fileName = FileUtil.getFilePath(this, data.data)
            if (fileName == null) {
                fileName = FileUtil.getRealPath(this, data.data)
                fileName = GeneralUtil.getFileName(fileName)
            }
            //存入文件缓存目录之后获取路径
            val tempFilePath = GeneralUtil.getTempleFileCacheDirPath(fileName)
            val inputStream = contentResolver?.openInputStream(data.data!!)
            FileIOUtils.writeFileFromIS(tempFilePath, inputStream)
            val file: File
            // An empty path or name counts as a permission problem. A path whose copy does not
            // exist counts as an unsupported format.
            if (!isNotEmptyString(tempFilePath) || !isNotEmptyString(fileName)) {
                // 文件无效
                showToast("文件获取失败，请确保您给了文件权限")
                return
            } else {
                file = File(tempFilePath)
                if (!file.exists()) {
                    showToast("格式暂不支持")
                    return
                }
            }

            // Only the file type from the cached path decides; the copy already exists at this
            // point even when it is refused.
            val fileType = GeneralUtil.getFileType(tempFilePath)
            if (fileType != "txt") {
                showToast("格式暂不支持")
                return
            }
            // The part is sent under the form field "file", with the cached file's name and a
            // text/plain body.
            val fileRequestBody = file.asRequestBody("text/plain".toMediaType())
            val multipartBody = MultipartBody.Part.createFormData(
                "file", GeneralUtil.getFileName(
                    tempFilePath
                ), fileRequestBody
            )
            fileList.add(multipartBody)

            //显示文件
            val fileLength = file.length()
            with(viewBinding.fileTabView) {
                ivFileIcon?.setBackgroundResource(R.mipmap.ath_icon_file_txt)
                tvFileName?.text = fileName
                tvFileSize?.text = FileUtil.formatFileSize(fileLength)
                hasFile = true
                fileTabText?.setTextColor(ContextCompat.getColor(mContext, R.color.color1C1C18))
                textTabText?.setTextColor(ContextCompat.getColor(mContext, R.color.color1C1C18))
                textLayout?.visibility = View.GONE
                fileLayout?.visibility = View.VISIBLE
                textCountLayout?.visibility = View.GONE
                mSelectType = 1
                if (hasFile) {
                    uploadFileLayout?.visibility = View.GONE
                    fileInfoLayout?.visibility = View.VISIBLE
                } else {
                    uploadFileLayout?.visibility = View.VISIBLE
                    fileInfoLayout?.visibility = View.GONE
                }
            }

            // 按行读取txt文本内容
            val builder = StringBuilder()
            // readLine drops each line ending, so "\n" is added back: "a\r\nb" becomes "a\nb\n".
            // InputStreamReader without a charset uses the platform default. On an IOException the
            // trace is printed, and inputText keeps the lines read up to that point.
            try {
                FileInputStream(tempFilePath).use { stream ->
                    BufferedReader(InputStreamReader(stream)).use { reader ->
                        while (true) {
                            val line = reader.readLine() ?: break
                            builder.append(line)
                            builder.append("\n")
                        }
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
            inputText = builder.toString()
            LogUtil.d("读取到txt文本内容：$inputText")
        }
    }

}
