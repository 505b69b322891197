/*
 * Renders home sections, each a title plus a nested four-column grid of HomeGridAdapter items
 * filled from that section's list.
 */
package com.zenmevex.ainovelwexpert.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenmevex.ainovelwexpert.R
import com.zenmevex.ainovelwexpert.entity.HomeListEntity

class HomeAdapter(layoutResId: Int, data: MutableList<HomeListEntity>?) :
    BaseQuickAdapter<HomeListEntity, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, entity: HomeListEntity) {
        holder.setText(R.id.tv_title, entity.title)

        val mGridView = holder.getView<RecyclerView>(R.id.home_grid_recyclerView)
        // A new grid adapter and GridLayoutManager are created on every bind. Nothing from a
        // previously bound section carries over into a recycled row.
        val mGridAdapter = HomeGridAdapter(R.layout.adapter_home_item, null)
        mGridView.adapter = mGridAdapter
        mGridView.layoutManager = GridLayoutManager(context, 4)
        mGridAdapter.setList(entity.list)

    }

}
