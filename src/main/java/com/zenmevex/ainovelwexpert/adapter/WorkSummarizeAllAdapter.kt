/*
 * Shows each group entity as a titled section holding a nested three-column grid of its child
 * entries. A tap on a grid cell becomes a pair of group and cell indexes handed to itemListener,
 * so this outer adapter is the only path from cells to the caller.
 */
package com.zenmevex.ainovelwexpert.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenmevex.ainovelwexpert.R
import com.zenmevex.ainovelwexpert.entity.WorkDataEntity
import listener.CustomContentCallback

class WorkSummarizeAllAdapter :
    BaseQuickAdapter<WorkDataEntity, BaseViewHolder>(R.layout.adapter_novel_summarize_all, null) {
    /**
     * Stays null until the caller sets it; the safe call then drops cell taps.
     */
    var itemListener: CustomContentCallback? = null
    override fun convert(holder: BaseViewHolder, entity: WorkDataEntity) {
        holder.setText(R.id.tv_name, entity.name)
        val recyclerView: RecyclerView = holder.getView(R.id.recyclerView_item)
        // A new inner adapter and GridLayoutManager are made on every bind, so a recycled row
        // loses its old data and click wiring instead of mixing groups.
        val contentAdapter = WorkSummarizeContentAdapter()
        recyclerView.adapter = contentAdapter
        recyclerView.layoutManager = GridLayoutManager(context, 3)
        // The inner list is whatever entity.child holds, and its cells get their indexes from it.
        contentAdapter.setList(entity.child)
        contentAdapter.notifyDataSetChanged()
        // A tapped cell is passed on as its group (this row) and its place within the group.
        contentAdapter.setOnItemClickListener { _, _, position ->
            itemListener?.onContentSelected(holder.layoutPosition, position)
        }
    }

}
