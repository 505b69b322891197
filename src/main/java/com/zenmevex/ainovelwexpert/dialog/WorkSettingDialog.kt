/*
 * Shows a bottom sheet for picking one option in each of several categories, and restores earlier
 * picks from a comma-separated string. showData stores the category list. It fills the title list
 * with every category and the middle list with a trimmed copy from buildFilteredList, then sets
 * checked flags on the shared entities and refreshes all three adapters. Picks are kept both as
 * isChecked flags on child entities and in selectedChildren, keyed by category name; listeners
 * built with this dialog get the dialog itself, so they can reach these public fields. showData
 * uses the recyclers assigned in initViews, so initViews has to run first.
 */
package com.zenmevex.ainovelwexpert.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.zenmevex.ainovelwexpert.R
import com.zenmevex.ainovelwexpert.adapter.WorkSummarizeAllAdapter
import com.zenmevex.ainovelwexpert.adapter.WorkSummarizeContentAdapter
import com.zenmevex.ainovelwexpert.adapter.WorkSummarizeTitleAdapter
import com.zenmevex.ainovelwexpert.base.BaseDialog
import com.zenmevex.ainovelwexpert.entity.WorkDataEntity
import com.zenmevex.ainovelwexpert.ext.setData
import com.zenmevex.ainovelwexpert.ext.setListener
import app.dialog.callbacks.SelectionCallback
import app.dialog.callbacks.SettingDialogButtonListener
import app.dialog.callbacks.SettingItemSelectListener
import app.dialog.callbacks.WorkSettingCategoryListener

/*
 * 设定选择弹窗
 * */
class WorkSettingDialog(context: Context) : BaseDialog(context) {
    var titleRecycler: RecyclerView? = null
    var allRecycler: RecyclerView? = null
    var contentRecycler: RecyclerView? = null
    val titleAdapter = WorkSummarizeTitleAdapter()
    val allAdapter = WorkSummarizeAllAdapter()
    val contentAdapter = WorkSummarizeContentAdapter()
    var dataList = arrayListOf<WorkDataEntity>()
    /**
     * Position handed to showData, stored as given.
     */
    var selectedPosition = 0
    var selectedIndex = 0
    val selectedEntries = arrayListOf<WorkDataEntity>()
    /**
     * Maps category name to chosen option name, with at most one option per category; as a
     * LinkedHashMap it iterates in the order the picks were restored.
     */
    val selectedChildren = linkedMapOf<String, String>()
    var callback: SelectionCallback? = null
    /**
     * Name of the category highlighted in the title list; showData sets it to the first category's
     * name whenever the list is non-empty.
     */
    var selectedTitle = ""

    override fun getLayoutId(): Int = R.layout.dialog_common

    /**
     * Anchors the window to the bottom and stretches it to the full screen width.
     */
    override fun initWindow() {
        window?.apply {
            setGravity(Gravity.BOTTOM)
            attributes.width = ScreenUtils.getScreenWidth()
        }
        setCancelable(true)
    }

    override fun initViews() {
        val titleText = findViewById<TextView>(R.id.tv_title)
        titleRecycler = findViewById(R.id.recyclerView_title)
        allRecycler = findViewById(R.id.recyclerView_all)
        contentRecycler = findViewById(R.id.recyclerView_content)
        // Three lists: category titles, the trimmed category overview, and a three-column grid of
        // options; nested scrolling is turned off on each.
        titleRecycler?.apply {
            adapter = titleAdapter
            layoutManager = LinearLayoutManager(context)
            isNestedScrollingEnabled = false
        }
        allRecycler?.apply {
            adapter = allAdapter
            layoutManager = LinearLayoutManager(context)
            isNestedScrollingEnabled = false
        }
        contentRecycler?.apply {
            adapter = contentAdapter
            layoutManager = GridLayoutManager(context, 3)
            isNestedScrollingEnabled = false
        }

        val cancelBtn = findViewById<TextView>(R.id.tv_cancel)
        val confirmBtn = findViewById<TextView>(R.id.tv_confirm)

        // Both buttons use the same listener type; the second argument, 0 or 1, is what tells
        // cancel from confirm.
        cancelBtn.setOnClickListener(SettingDialogButtonListener(this, 0))
        confirmBtn.setOnClickListener(SettingDialogButtonListener(this, 1))
    }

    /**
     * 显示数据
     */
    fun showData(position: Int, title: String?, workList: ArrayList<WorkDataEntity>, data: String) {
        selectedPosition = position
        findViewById<TextView>(R.id.tv_title).text = title
        this.dataList = workList
        // Each call starts on the overview list with the option grid hidden.
        allRecycler?.visibility = View.VISIBLE
        contentRecycler?.visibility = View.GONE
        // Built before the checked flags below are reset, so the new category entities keep their
        // current isChecked values, while their children are the same objects as in dataList.
        val processedData = buildFilteredList()
        titleAdapter.setData(workList)
        allAdapter.setData(processedData)
        // Listeners get this dialog so they can act on its selection fields; the title list and
        // the option grid share one listener type, told apart by the flags 1 and 0.
        titleAdapter.setListener(SettingItemSelectListener(this, 1))
        allAdapter.setListener(WorkSettingCategoryListener(this))
        contentAdapter.setListener(SettingItemSelectListener(this, 0))
        if (data.isNotEmpty()) {
            if (data.isNotEmpty()) {
                // Every previous pick is cleared before parsing, so only options named in data end
                // up checked.
                selectedChildren.clear()
                dataList.forEach { category ->
                    category.child?.forEach { it.isChecked = false }
                }
                // 格式为 "分类-选项,分类-选项"
                val parts = data.split(",", limit = 6)
                for (part in parts) {
                    // Parts with no dash, an unknown category or an unknown option are skipped
                    // without error.
                    if (part.contains("-")) {
                        val categoryParts = part.split("-", limit = 2)
                        val categoryName = categoryParts[0]
                        val itemName = categoryParts[1]
                        val outerPosition =
                            dataList.indexOfFirst { it.name == categoryName }
                        if (outerPosition != -1) {
                            val innerPosition =
                                dataList[outerPosition].child?.indexOfFirst { it.name == itemName }
                            if (innerPosition != null && innerPosition != -1) {
                                // Unchecking siblings first keeps one checked option per category;
                                // if the string names the same category twice, the later entry
                                // wins, in selectedChildren as well.
                                dataList[outerPosition].child?.forEach { it.isChecked = false }
                                dataList[outerPosition].child?.get(innerPosition)?.isChecked =
                                    true
                                selectedChildren[categoryName] = itemName
                            }
                        }
                    }
                }
                // Whatever was restored, the title list always highlights the first category.
                if (dataList.isNotEmpty()) {
                    dataList.forEach { it.isChecked = false }
                    dataList[0].isChecked = true
                    selectedTitle = dataList[0].name
                }

                titleAdapter.notifyDataSetChanged()
                allAdapter.notifyDataSetChanged()
                contentAdapter.notifyDataSetChanged()
            }
        } else {
            // With no saved string, every category and option is unchecked before the first
            // category is highlighted.
            selectedChildren.clear()
            dataList.forEach { category ->
                category.isChecked = false
                category.child?.forEach { it.isChecked = false }
            }
            if (dataList.isNotEmpty()) {
                dataList.forEach { it.isChecked = false }
                dataList[0].isChecked = true
                selectedTitle = dataList[0].name
            }
            titleAdapter.notifyDataSetChanged()
            allAdapter.notifyDataSetChanged()
            contentAdapter.notifyDataSetChanged()
        }
    }

    // 去掉首尾分类以及每个分类的最后一个子项
    fun buildFilteredList(): ArrayList<WorkDataEntity> {
        val filteredList = arrayListOf<WorkDataEntity>()
        for (i in dataList.indices) {
            if (i == 0 || i == dataList.size - 1) continue
            val currentEntity = dataList[i]
            val children = arrayListOf<WorkDataEntity>()
            currentEntity.child?.forEachIndexed { index, child ->
                if (index != dataList[i].child!!.size - 1) {
                    children.add(child)
                }
            }

            filteredList.add(WorkDataEntity(currentEntity.name, currentEntity.isChecked, children))
        }
        return filteredList
    }
}
