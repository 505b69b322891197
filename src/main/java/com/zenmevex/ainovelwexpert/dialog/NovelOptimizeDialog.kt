/*
 * Builds a bottom sheet for choosing rewrite conditions: a three-tick seek bar for strength, or a
 * grid of word counts with a custom entry, plus style and language grids. initViews wires every
 * view to listener objects that receive this dialog and a kind number; those listeners read and
 * write the selection fields declared here. setFlag decides which of the two sections is visible,
 * and selectRewriteCondition moves the bar to a saved strength. Many properties are aliases over
 * one backing field, so a write through any alias is seen through all the others.
 */
package com.zenmevex.ainovelwexpert.dialog

import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dispatch.DispatchListener
import app.dialog.callbacks.NovelOptimizeButtonListener
import app.dialog.callbacks.NovelOptimizeItemClickListener
import app.util.SystemInfoHelper
import com.blankj.utilcode.util.ScreenUtils
import com.zenmevex.ainovelwexpert.R
import com.zenmevex.ainovelwexpert.activity.LimitTextWatcher
import com.zenmevex.ainovelwexpert.activity.NovelOptimizeActivity
import com.zenmevex.ainovelwexpert.adapter.NovelLanguageAdapter
import com.zenmevex.ainovelwexpert.adapter.NovelStyleAdapter
import com.zenmevex.ainovelwexpert.adapter.NovelWordsAdapter
import com.zenmevex.ainovelwexpert.base.BaseDialog
import com.zenmevex.ainovelwexpert.entity.WorkDataEntity
import com.zenmevex.ainovelwexpert.widget.seekbar.IndicatorSeekBar

/**
 * 小说优化的条件弹窗：改写的强度（强/中/弱 刻度条）或其余模式的字数（预设或自定义，最多5000），
 * 以及风格和语言。确定时把强度、字数、风格和语言交给 optimizeHelper 写回页面。
 */
class NovelOptimizeDialog(val activity: NovelOptimizeActivity) : BaseDialog(activity) {
    /**
     * Both layouts stay null until initViews finds them, so setFlag's visibility changes do
     * nothing before then.
     */
    var seekBarLayout: View? = null
    var gridViewLayout: View? = null
    var seekBar: IndicatorSeekBar? = null

    /** The custom word count; the other names are the ones its callers use. */
    var inputView: EditText? = null
    /**
     * All three aliases return the same EditText; tvCustomWords can be typed as TextView because
     * EditText is a TextView.
     */
    val searchEditText: EditText? get() = inputView
    val etWordCount: EditText? get() = inputView
    val tvCustomWords: TextView? get() = inputView

    /**
     * Each adapter starts with a null list and shares one item layout; each alias getter returns
     * the same instance, not a copy.
     */
    val wordsAdapter = NovelWordsAdapter(R.layout.adapter_novel_words, null)
    val workDataAdapter: NovelWordsAdapter get() = wordsAdapter
    val styleAdapter = NovelStyleAdapter(R.layout.adapter_novel_words, null)
    val mStyleAdapter: NovelStyleAdapter get() = styleAdapter
    val languageAdapter = NovelLanguageAdapter(R.layout.adapter_novel_words, null)
    val langAdapter: NovelLanguageAdapter get() = languageAdapter

    /**
     * Null until a caller assigns it; workDataList reads the same reference.
     */
    var wordsList: ArrayList<WorkDataEntity>? = null
    val workDataList: ArrayList<WorkDataEntity>? get() = wordsList

    /** The word count: a preset tapped in the grid or the number typed. */
    var selectedName = "200字以内"
    /**
     * wordsItem, wordCountText and selectedMode all read and write selectedName; e.g. after
     * wordCountText = "1000", wordsItem and selectedMode also return "1000".
     */
    var wordsItem: String
        get() = selectedName
        set(value) {
            selectedName = value
        }
    var wordCountText: String
        get() = selectedName
        set(value) {
            selectedName = value
        }
    var selectedMode: String
        get() = selectedName
        set(value) {
            selectedName = value
        }
    var isSearching = false
    var isCustomWords = false

    /** The strength the seek bar is on. */
    var tickText = "弱"
    val novelText: String get() = tickText

    var selectedStyle = "正式"
    var styleItem: String
        get() = selectedStyle
        set(value) {
            selectedStyle = value
        }
    var selectedLanguage = "默认"
    var languageItem: String
        get() = selectedLanguage
        set(value) {
            selectedLanguage = value
        }

    /** What was last confirmed. */
    var savedMode = ""
    var savedStyle = ""
    var savedLanguage = ""

    /**
     * A different object from the SystemInfoHelper built for the seek bar listener in initViews;
     * it stays null unless a caller assigns it.
     */
    var optimizeHelper: SystemInfoHelper? = null

    /** "seekBar" shows the strength bar (改写), "gridView" the word counts. */
    private var flag = "seekBar"

    override fun getLayoutId(): Int = R.layout.dialog_novel_optimize

    /**
     * Anchors the sheet to the bottom edge at full screen width; it is cancelable, so back closes
     * it without confirming.
     */
    override fun initWindow() {
        window?.apply {
            setGravity(Gravity.BOTTOM)
            attributes.width = ScreenUtils.getScreenWidth()
        }
        setCancelable(true)
    }

    override fun initViews() {
        seekBarLayout = findViewById(R.id.view_parent)
        gridViewLayout = findViewById(R.id.words_layout)
        inputView = findViewById(R.id.ed_words)
        inputView?.addTextChangedListener(LimitTextWatcher(this, 6))

        seekBar = findViewById(R.id.seek_bar_optimize)
        // Range 0 to 2 with one tick per STRENGTHS entry puts ticks at 0, 1 and 2, labelled 弱, 中
        // and 强, so a progress value is an index into STRENGTHS.
        seekBar?.setMin(0f)
        seekBar?.setMax(2f)
        seekBar?.setTickCount(STRENGTHS.size)
        seekBar?.customTickTexts(STRENGTHS)
        seekBar?.setOnSeekChangeListener(SystemInfoHelper(this, 25))

        // Word taps go to a DispatchListener. Style and language taps share
        // NovelOptimizeItemClickListener, told apart by the last argument, 0 or 1, and each is
        // given the data list its adapter holds at this point.
        findViewById<RecyclerView>(R.id.recyclerView_words).setup(wordsAdapter)
        wordsAdapter.setOnItemClickListener(DispatchListener(this, 20))
        findViewById<RecyclerView>(R.id.recyclerView_style).setup(styleAdapter)
        styleAdapter.setOnItemClickListener(NovelOptimizeItemClickListener(this, styleAdapter.data, 0))
        findViewById<RecyclerView>(R.id.recyclerView_language).setup(languageAdapter)
        languageAdapter.setOnItemClickListener(NovelOptimizeItemClickListener(this, languageAdapter.data, 1))

        findViewById<View>(R.id.btn_confirm).setOnClickListener(NovelOptimizeButtonListener(this, 0))
        // Applies the stored flag now that both layouts exist, so a setFlag call made before
        // initViews still takes effect.
        setFlag(flag)
    }

    private fun RecyclerView.setup(listAdapter: RecyclerView.Adapter<*>) {
        layoutManager = GridLayoutManager(context, 4)
        adapter = listAdapter
        visibility = View.VISIBLE
    }

    /**
     * Any value other than "seekBar" shows the grid, so "gridView" and a misspelled flag behave
     * alike.
     */
    fun setFlag(flag: String) {
        this.flag = flag
        seekBarLayout?.visibility = if (flag == "seekBar") View.VISIBLE else View.GONE
        gridViewLayout?.visibility = if (flag == "seekBar") View.GONE else View.VISIBLE
    }

    /** Puts the strength bar on the given strength (强, 中 or 弱). */
    fun selectRewriteCondition(strength: String) {
        tickText = strength
        // tickText keeps the string as given, but an unknown string maps to index 0: "中" moves the
        // bar to 1, while "x" leaves tickText as "x" with the bar on 弱.
        seekBar?.setProgress(STRENGTHS.indexOf(strength).coerceAtLeast(0).toFloat())
    }

    companion object {
        /**
         * The order of this array fixes which label sits at each progress value 0, 1 and 2.
         */
        private val STRENGTHS = arrayOf("弱", "中", "强")
    }
}
