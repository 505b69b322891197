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
    var itemListener: CustomContentCallback? = null
    override fun convert(holder: BaseViewHolder, entity: WorkDataEntity) {
        holder.setText(R.id.tv_name, entity.name)
        // A fresh inner adapter and three-column grid are made on every bind, so nothing from a
        // recycled row's former group carries over.
        val recyclerView: RecyclerView = holder.getView(R.id.recyclerView_item)
        val contentAdapter = WorkSummarizeContentAdapter()
        recyclerView.adapter = contentAdapter
        recyclerView.layoutManager = GridLayoutManager(context, 3)
        contentAdapter.q(entity.child)
        contentAdapter.notifyDataSetChanged()
        contentAdapter.c = object : CustomContentCallback {
            // The tapped item is passed on, but the position sent is the outer row's, not the
            // cell's within the grid.
            override fun onCustomContentClick(item: WorkDataEntity, position: Int) {
                itemListener?.onCustomContentClick(item, holder.layoutPosition)
            }
        }
    }

}
