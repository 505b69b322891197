/*
 * Shows a full-width, bottom-anchored picker for novel labels arranged as groups with children.
 * initViews connects three lists to their adapters (group titles, a list of all groups, and a
 * three-column child grid) and connects cancel and confirm to WorkLabelClickListener with codes 0
 * and 1. bindWorkData runs after initViews: it stores the groups, fills the title and all lists,
 * and attaches the item callbacks. It then restores earlier choices from a comma-separated string
 * into selectedMap and the children's isChecked flags. Whenever the list is non-empty, the first
 * group ends up highlighted and becomes currentTitle.
 */
package com.zenmevex.ainovelwexpert.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.callbacks.ActionListener2
import app.dialog.callbacks.WorkLabelClickListener
import app.dialog.callbacks.WorkLabelCustomCallback
import app.dialog.callbacks.WorkLabelItemClickListener
import com.blankj.utilcode.util.ScreenUtils
import com.zenmevex.ainovelwexpert.R
import com.zenmevex.ainovelwexpert.adapter.WorkSummarizeAllAdapter
import com.zenmevex.ainovelwexpert.adapter.WorkSummarizeContentAdapter
import com.zenmevex.ainovelwexpert.adapter.WorkSummarizeTitleAdapter
import com.zenmevex.ainovelwexpert.base.BaseDialog
import com.zenmevex.ainovelwexpert.entity.WorkDataEntity
import com.zenmevex.ainovelwexpert.ext.onContentClick
import com.zenmevex.ainovelwexpert.ext.onTitleClick
import com.zenmevex.ainovelwexpert.utils.LogUtil

class WorkLabelDialog(context : Context) : BaseDialog(context) {

    var stepIndex                                       = 0
    var selectedIndex                                   = 0
    var titleRecycler                                   : RecyclerView? = null
    var allRecycler                                     : RecyclerView? = null
    var contentRecycler                                 : RecyclerView? = null
    val titleAdapter                                    = WorkSummarizeTitleAdapter()
    val allAdapter                                      = WorkSummarizeAllAdapter()
    val contentAdapter                                  = WorkSummarizeContentAdapter()
    var workList                                        = arrayListOf<WorkDataEntity>()

    val selectedItems                                   = ArrayList<WorkDataEntity>()
    /**
     * Maps a group name to its chosen child names, at most three each, keyed in the order groups
     * first appear validly in the restored string.
     */
    val selectedMap                                     = LinkedHashMap<String, MutableList<String>>()
    /**
     * Name of the highlighted group; each bind with a non-empty list sets it to the first group,
     * otherwise it keeps its old value.
     */
    var currentTitle                                    = ""

    var selectionListener                               : ActionListener2 ? = null

    override fun getLayoutId(): Int {
        return R.layout.dialog_common
    }

    override fun initWindow() {
        window?.let {
            it.setGravity(Gravity.BOTTOM)
            it.attributes.apply {
                width = ScreenUtils.getScreenWidth()
            }
        }
        setCancelable(true)
    }

    override fun initViews() {
        val titleText                                   = findViewById<TextView>(R.id.tv_title)
        titleRecycler                                   = findViewById(R.id.recyclerView_title)
        allRecycler                                     = findViewById(R.id.recyclerView_all)
        contentRecycler                                 = findViewById(R.id.recyclerView_content)

        titleRecycler?.let {
            it.adapter                                  = titleAdapter
            it.layoutManager                            = LinearLayoutManager(it.context)
            it.isNestedScrollingEnabled                 = false
        }

        allRecycler?.let {
            it.adapter                                  = allAdapter
            it.layoutManager                            = LinearLayoutManager(it.context)
            it.isNestedScrollingEnabled                 = false
        }

        contentRecycler?.let {
            it.adapter                                  = contentAdapter
            // Children are laid out three per row.
            it.layoutManager                            = GridLayoutManager(it.context, 3)
            it.isNestedScrollingEnabled                 = false
        }

        findViewById<TextView>(R.id.tv_cancel).setOnClickListener(WorkLabelClickListener(this, 0))
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener(WorkLabelClickListener(this, 1))
    }

    // Skips the first and last groups and the last child of each remaining group.
    fun buildFilteredList(): ArrayList<WorkDataEntity> {
        // For four groups of three children each, the result holds groups 1 and 2 with their first
        // two children; with fewer than three groups it is empty.
        val ret                                         = ArrayList<WorkDataEntity>()
        for (i in workList.indices) {
            if (i == 0 || i == workList.size - 1) { continue }
            // The list holds the same child objects, so child isChecked changes made later in
            // bindWorkData also show in the all list; a null child list yields an empty group.
            val list                                    = ArrayList<WorkDataEntity>().apply {
                workList[i].child?.forEachIndexed { j, child ->
                    if (j != workList[i].child!!.size - 1) add(child)
                }
            }
            // The group's isChecked is copied at this moment, so later resets on the source groups
            // do not reach this new entry.
            ret.add(WorkDataEntity(workList[i].name, workList[i].isChecked, list))
        }
        return ret
    }

    fun bindWorkData(viewType : Int, label : String?, list : ArrayList<WorkDataEntity>, data : String) {
        stepIndex = 3
        findViewById<TextView>(R.id.tv_title).text           = "小说标签"
        // Keeps the caller's list itself, so the flag changes below are visible through workList
        // as well.
        workList                                             = list

        LogUtil.d("测试一下:当前的data为:$data")

        // Every bind shows the all list and hides the grid.
        allRecycler?.visibility = View.VISIBLE
        contentRecycler?.visibility = View.GONE

        // Built after workList is replaced, so it reflects the groups just passed in.
        val adapterList                                  = buildFilteredList()

        titleAdapter.setList(list)
        allAdapter.setList(adapterList)

        titleAdapter.apply {
            onTitleClick = WorkLabelItemClickListener(this@WorkLabelDialog, 1)
        }
        allAdapter.apply {
            itemListener = WorkLabelCustomCallback(this@WorkLabelDialog)
        }
        contentAdapter.apply {
            onContentClick = WorkLabelItemClickListener(this@WorkLabelDialog, 0)
        }

        // A non-empty string restores saved choices; an empty one clears every selection.
        if (data.isNotEmpty()) {
            if (data.isNotEmpty()) {
                // Old choices are dropped and all children unchecked first, so only entries from
                // the string remain selected.
                selectedMap.clear()
                list.forEach { item ->
                    item.child?.forEach { child -> child.isChecked = false }
                }

                // Entries look like "group-child", separated by commas
                val labels = data.split(",")
                for (labelValue in labels) {
                    // Entries without a hyphen are skipped; destructuring reads only the first two
                    // parts, so "A-b-c" becomes group A, child b.
                    if ("-" in labelValue) {
                        val (group, child) = labelValue.split("-")
                        // Both lookups take the first name match; an unknown group or child drops
                        // the entry before any map key is created.
                        val groupIndex = list.indexOfFirst { it.name == group }
                        val childIndex = if (groupIndex != -1) list[groupIndex].child?.indexOfFirst { it.name == child } else null
                        if (groupIndex != -1 && childIndex != null && childIndex != -1) {
                            val groupSelect = selectedMap.getOrPut(group) { arrayListOf() }
                            // At most three selections per group
                            if (groupSelect.size < 3 && !groupSelect.contains(child)) {
                                // E.g. "A-x,A-y,A-z,A-w" keeps x, y and z for A and drops w; a
                                // repeated "A-x" adds nothing.
                                groupSelect.add(child)
                            }

                            // Re-marks the whole group from its selection, so every child whose
                            // name is listed is checked, including children that share a name.
                            list[groupIndex].child?.forEach { it.isChecked = it.name in groupSelect }
                        }
                    }
                }

                // The highlight goes back to the first group whichever groups had saved choices.
                if (list.isNotEmpty()) {
                    list.forEach { it.isChecked = false }
                    list[0].isChecked = true
                    currentTitle = list[0].name
                }

                // All three adapters are refreshed because group and child flags were changed in
                // place.
                titleAdapter.notifyDataSetChanged()
                allAdapter.notifyDataSetChanged()
                contentAdapter.notifyDataSetChanged()
            }
        }
        else {
            // Clears the map and unchecks every group and child before highlighting the first
            // group.
            selectedMap.clear()

            list.forEach {
                it.isChecked = false
                it.child?.forEach { child -> child.isChecked = false }
            }

            if (list.isNotEmpty()) {
                list.forEach { it.isChecked = false }  // 清除所有 isChecked 状态
                list[0].isChecked = true  // 选中第一个
                currentTitle = list[0].name
            }

            titleAdapter.notifyDataSetChanged()
            allAdapter.notifyDataSetChanged()
            contentAdapter.notifyDataSetChanged()
        }
    }

}
