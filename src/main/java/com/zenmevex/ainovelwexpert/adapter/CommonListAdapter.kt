/*
 * Binds novel and script entries into rows with a cover, status, word count, latest chapter and
 * name. Labels depend on type: "1" means novel and any other value means script. showActions
 * controls the more button and the pin button on unpinned rows. Pinned rows (top == "1") always
 * show the unpin button. Row clicks go to the item-click listener, and the more and pin buttons go
 * to the child-click listener, each with the layout position read at click time.
 */
package com.zenmevex.ainovelwexpert.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenmevex.ainovelwexpert.R
import com.zenmevex.ainovelwexpert.entity.WorkListEntity
import com.zenmevex.ainovelwexpert.ext.isValidName
import com.zenmevex.ainovelwexpert.utils.GlideUtil
import module.DraggableModuleProvider

//类型列表 -- 小说列表
class CommonListAdapter : BaseQuickAdapter<WorkListEntity.DataBean, BaseViewHolder>(R.layout.adapter_common_list, null),
    DraggableModuleProvider {

    /**
     * Read only while binding. After changing it the caller must refresh the rows for the buttons
     * to appear or hide.
     */
    var showActions: Boolean = false

    override fun convert(holder: BaseViewHolder, entity: WorkListEntity.DataBean) {

        val setTop = holder.getView<TextView>(R.id.tv_top)
        val ivMore = holder.getView<ImageView>(R.id.iv_more)
        // Pinned rows show 取消置顶 whatever showActions is. Unpinned rows show 置顶 only while
        // showActions is true.
        if (entity.top != null && entity.top == "1") {
            setTop.visibility = View.VISIBLE
            setTop.text = "取消置顶"
        } else {
            setTop.visibility = if (showActions) View.VISIBLE else View.GONE
            setTop.text = "置顶"
        }
        ivMore.visibility = if (showActions) View.VISIBLE else View.GONE

        GlideUtil(context).dspImageCorner12(entity.image_url, holder.getView(R.id.novel_cover), 12)

        // Status 1 shows 完结 and every other value shows 连载.
        holder.setText(R.id.tv_novel_status, if (entity.status == 1) "完结" else "连载")
        // Word count and the time text appear only when novel_subject is non-null. Otherwise both
        // are set to empty, so a recycled row never keeps stale values.
        if (entity.novel_subject != null) {
            holder.setText(R.id.tv_novel_words, entity.num_sum).setText(R.id.tv_create_time, "创建时间：" + entity.updated_at)
        } else {
            holder.setText(R.id.tv_novel_words, "").setText(R.id.tv_create_time, "")
        }

        if (entity.type == "1") { //小说
            if (entity.ai_novel_library != null) {
                holder.setText(R.id.tv_new_chapter, "最新章节：" + entity.ai_novel_library.chapter)
            } else {
                holder.setText(R.id.tv_new_chapter, "最新章节：暂无")
            }
            // When isValidName rejects novel_name, a type-specific placeholder name is shown
            // instead.
            if (entity.novel_name.isValidName()) {
                holder.setText(R.id.tv_novel_name, entity.novel_name)
            } else {
                holder.setText(R.id.tv_novel_name, "小说名称")
            }
        } else { //剧本
            if (entity.ai_novel_library != null) {
                holder.setText(R.id.tv_new_chapter, "最新集：" + entity.ai_novel_library.chapter)
            } else {
                holder.setText(R.id.tv_new_chapter, "最新集：暂无")
            }
            if (entity.novel_name.isValidName()) {
                holder.setText(R.id.tv_novel_name, entity.novel_name)
            } else {
                holder.setText(R.id.tv_novel_name, "剧本名称")
            }
        }

        holder.itemView.setOnClickListener {
            setOnItemClick(it, holder.layoutPosition)
        }

        ivMore.setOnClickListener {
            setOnItemChildClick(it, holder.layoutPosition)
        }

        // The pin button and ivMore report to the same child-click listener. The handler must tell
        // them apart by the clicked view's id.
        setTop.setOnClickListener {
            setOnItemChildClick(it, holder.layoutPosition)
        }

    }

}
