/*
 * Shows a bottom sheet for picking a work type, either a whole category or one option inside it,
 * and restores an earlier pick from a string. showData fills the title list with all categories
 * and the overview list with buildFilteredList's trimmed copy, then parses data. A
 * "category-option" string checks both and opens that category's option grid through showContent.
 * A bare category name checks only the category and opens its grid, and an empty string resets to
 * the first category. The result is kept in selectedGroup, selectedItem, selectedIndex and
 * selectedEntries, public fields reachable by the listeners, which are each given this dialog.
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
import app.dialog.callbacks.ActionListener
import app.dialog.callbacks.TypeDialogButtonListener
import app.dialog.callbacks.WorkTypeCategoryListener
import app.dialog.callbacks.WorkTypeClickListener

/*
 * 作品类型选择弹窗
 * */
class WorkTypeDialog(context: Context) : BaseDialog(context) {
    var titleRecycler: RecyclerView? = null
    var allRecycler: RecyclerView? = null
    var contentRecycler: RecyclerView? = null
    val titleAdapter = WorkSummarizeTitleAdapter()
    val allAdapter = WorkSummarizeAllAdapter()
    val contentAdapter = WorkSummarizeContentAdapter()
    var dataList = arrayListOf<WorkDataEntity>()
    /**
     * After a two-level restore, holds one new entry: the category name with a list containing
     * only the chosen option.
     */
    val selectedEntries = arrayListOf<WorkDataEntity>()
    var selectedPosition = 0
    /**
     * Index in dataList of the restored category, whose options showContent puts in the grid.
     */
    var selectedIndex = 0
    var callback: ActionListener? = null
    /**
     * Holds the whole restored string, for example "A-x" for a two-level pick or "A" for a
     * category alone; it is empty after a reset.
     */
    var selectedItem : String = ""
    /**
     * Category name only, without the option part.
     */
    var selectedGroup : String = ""

    override fun getLayoutId(): Int {
        return R.layout.dialog_common
    }

    override fun initWindow() {
        // 底部显示并铺满屏幕宽度
        window?.apply {
            setGravity(Gravity.BOTTOM)
            attributes.width = ScreenUtils.getScreenWidth()
        }
        // 设置可取消
        setCancelable(true)
    }

    override fun initViews() {
        val titleText = findViewById<TextView>(R.id.tv_title)
        titleRecycler = findViewById(R.id.recyclerView_title)
        allRecycler = findViewById(R.id.recyclerView_all)
        contentRecycler = findViewById(R.id.recyclerView_content)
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
        // The shared listener type tells cancel from confirm by the flag 0 or 1.
        cancelBtn.setOnClickListener(TypeDialogButtonListener(this, 0))
        confirmBtn.setOnClickListener(TypeDialogButtonListener(this, 1))
    }

    /**
     * 显示数据
     */
    fun showData(position: Int, title: String?, workList: ArrayList<WorkDataEntity>, data: String) {
        selectedPosition = position
        findViewById<TextView>(R.id.tv_title).text = title
        this.dataList = workList
        allRecycler?.visibility = View.VISIBLE
        // Each call starts on the overview list; a successful restore below switches to the option
        // grid.
        contentRecycler?.visibility = View.GONE
        val filteredList = buildFilteredList()
        titleAdapter.setData(workList)
        allAdapter.setData(filteredList)
        // Title and grid clicks share WorkTypeClickListener and are told apart by the flags 0 and
        // 1.
        titleAdapter.setListener(WorkTypeClickListener(this, 0))
        allAdapter.setListener(WorkTypeCategoryListener(this))
        contentAdapter.setListener(WorkTypeClickListener(this, 1))
        if (data.isNotEmpty()) {
            // A dash marks a two-level pick; only the first dash splits, so "A-x-y" means category
            // A with option "x-y".
            if (data.contains("-")) {
                //二级
                val parts = data.split("-", limit = 2)
                val categoryName = parts[0]
                val itemName = parts[1]
                val outerPosition =
                    dataList.indexOfFirst { it.name == categoryName }
                // When the category matches but the option does not, the category still gets
                // checked, while the selection fields, the grid and selectedEntries are left
                // unchanged.
                if (outerPosition != -1) {
                    dataList.forEach { it.isChecked = false }
                    dataList[outerPosition].isChecked = true

                    // 重置目标列表项内所有子项的选中状态
                    val innerPosition =
                        dataList[outerPosition].child?.indexOfFirst { it.name == itemName }
                    if (innerPosition != null && innerPosition != -1) {
                        // Siblings are unchecked first so the category holds one checked option.
                        dataList[outerPosition].child?.forEach { it.isChecked = false }
                        dataList[outerPosition].child?.get(innerPosition)?.isChecked = true
                        selectedGroup = categoryName
                        selectedItem = data
                        selectedIndex = outerPosition
                        titleAdapter.notifyDataSetChanged()
                        showContent(outerPosition)
                        selectedEntries.clear()
                        // selectedEntries is rebuilt as one new category entity holding only the
                        // chosen option object.
                        selectedEntries.add(WorkDataEntity(categoryName,true, arrayListOf(dataList[outerPosition].child!![innerPosition])))
                    }
                }
            } else {
                //一级
                val position = dataList.indexOfFirst { it.name == data }
                if (position != -1) {
                    dataList.forEach { it.isChecked = false }
                    dataList[position].isChecked = true
                    selectedGroup = data
                    selectedItem = data
                    selectedIndex = position
                    titleAdapter.notifyDataSetChanged()
                    showContent(position)
                }
            }
        } else {
            // With no saved pick, everything is unchecked and the first category is highlighted;
            // dataList[0] is read without a size check, so this branch needs a non-empty list.
            selectedGroup = "玄幻"
            selectedItem = ""
            selectedIndex = 0
            dataList.forEach { category ->
                category.isChecked = false
                category.child?.forEach { it.isChecked = false }
            }
            dataList[0].isChecked = true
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
            filteredList.add(
                WorkDataEntity(
                    currentEntity.name,
                    currentEntity.isChecked,
                    children
                )
            )
        }
        return filteredList
    }

    /**
     * 显示内容
     */
    fun showContent(position: Int) {
        allRecycler?.visibility = View.GONE
        contentRecycler?.visibility = View.VISIBLE
        contentAdapter.setData(dataList[position].child)
        contentAdapter.notifyDataSetChanged()
    }
}
