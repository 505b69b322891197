package com.zenmevex.ainovelwexpert.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.listeners.TabClickListener
import com.zenmevex.ainovelwexpert.R
import com.zenmevex.ainovelwexpert.activity.LimitTextWatcher

/**
 * The two-tab source of a text: "文本输入" (type or paste, counted up to 10000) and "上传文件" (a
 * file chosen by the host screen, which fills the file panel and switches to mode 1). The host
 * reads getSelectType() (0 text, 1 file) and getText().
 */
class NovelFileTabView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
        inflate(context, R.layout.widget_novel_file_tab_view2, this)
    }

    val ownerContext: Context = context
    val mContext: Context get() = ownerContext

    val inputView: EditText = findViewById(R.id.ed_input_text)!!
    val editText: EditText get() = inputView
    val etContent: EditText get() = inputView
    val tvContentCount: TextView? = findViewById(R.id.tv_num)

    val leftTitle: TextView? = findViewById(R.id.tv_input_text)
    val textTabText: TextView? get() = leftTitle
    val rightTitle: TextView? = findViewById(R.id.tv_upload_file)
    val fileTabText: TextView? get() = rightTitle
    val leftIndicator: View? = findViewById(R.id.view_input_text)
    val rightIndicator: View? = findViewById(R.id.view_upload_file)

    /** The text page (input, clear and counter). */
    val leftContent: View? = findViewById(R.id.content_layout)
    val textLayout: View? get() = leftContent
    val textCountLayout: View? get() = leftContent

    /** The file page shows the upload prompt until a file is chosen, then the file's panel. */
    val primaryPanel: View? = findViewById(R.id.upload_file_layout)
    val uploadFileLayout: View? get() = primaryPanel
    val fileLayout: View? get() = primaryPanel
    val secondaryPanel: View? = findViewById(R.id.show_file_layout)
    val fileInfoLayout: View? get() = secondaryPanel
    val ivFileIcon: ImageView? = findViewById(R.id.iv_file)
    val tvFileName: TextView? = findViewById(R.id.tv_file_name)
    val tvFileSize: TextView? = findViewById(R.id.tv_file_size)
    val tvReUpload: TextView? = findViewById(R.id.tv_re_upload)
    private val tvFileTips: TextView? = findViewById(R.id.tv_file_tips)

    /** A file has been chosen, so the file page shows its panel instead of the upload prompt. */
    var hasFile = false
    val swapPanels: Boolean get() = hasFile

    /** 0: the text tab is selected, 1: the file tab. */
    var mSelectType = 0
    var selectedMode: Int
        get() = mSelectType
        set(value) {
            mSelectType = value
        }

    init {
        (leftTitle?.parent as? View)?.setOnClickListener(TabClickListener(this, 0))
        (rightTitle?.parent as? View)?.setOnClickListener(TabClickListener(this, 1))
        findViewById<View>(R.id.tv_clear)?.setOnClickListener(TabClickListener(this, 2))
        inputView.addTextChangedListener(LimitTextWatcher(this, 7))
    }

    fun getSelectType(): Int = mSelectType

    fun getText(): String = inputView.text.toString()

    /** tabCount 2 offers both tabs; 1 leaves only the text tab. */
    fun setBaseConfig(tabCount: Int) {
        (rightTitle?.parent as? View)?.visibility = if (tabCount > 1) View.VISIBLE else View.GONE
    }

    fun setHintText(text: String) {
        inputView.hint = text
    }

    fun setFileTipsText(text: String) {
        tvFileTips?.text = text
    }
}
