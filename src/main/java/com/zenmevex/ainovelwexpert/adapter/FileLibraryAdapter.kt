/*
 * Lists saved generation results. Each entry's type string is mapped to a Chinese tool title and
 * an icon, and the row then shows the entry's response text and creation time. The delete icon
 * reports to the child-click listener and the row itself to the item-click listener, both with the
 * layout position read at click time. Every type string is matched in one when block, so adding a
 * new result kind means adding a branch there.
 */
package com.zenmevex.ainovelwexpert.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenmevex.ainovelwexpert.R
import com.zenmevex.ainovelwexpert.entity.DataBean
import module.DraggableModuleProvider

//文件库
class FileLibraryAdapter : BaseQuickAdapter<DataBean, BaseViewHolder>(R.layout.adapter_file_library, null),
    DraggableModuleProvider {

    override fun convert(holder: BaseViewHolder, entity: DataBean) {

        val imgView = holder.getView<ImageView>(R.id.iv_type)
        // Matching is exact and case-sensitive, and the when has no else branch. A type not listed
        // sets neither title nor icon, so a recycled row keeps the title and icon of whatever
        // entry it showed before.
        when (entity.type) {
            "novel_outline" -> {
                holder.setText(R.id.tv_title, "小说大纲")
                imgView.setImageResource(R.mipmap.ane_file_library_novel_outline)
            }
            "character_setting" -> {
                holder.setText(R.id.tv_title, "人物设定")
                imgView.setImageResource(R.mipmap.ane_file_library_character_setting)
            }
            "gaixie" -> {
                holder.setText(R.id.tv_title, "小说改写")
                imgView.setImageResource(R.mipmap.ane_file_library_novel_optimize)
            }
            "kuoxie" -> {
                holder.setText(R.id.tv_title, "小说扩写")
                imgView.setImageResource(R.mipmap.ane_file_library_novel_optimize)
            }
            "novel_name" -> {
                holder.setText(R.id.tv_title, "小说书名")
                imgView.setImageResource(R.mipmap.ane_file_library_novel_name)
            }
            "suoxie" -> {
                holder.setText(R.id.tv_title, "小说缩写")
                imgView.setImageResource(R.mipmap.ane_file_library_novel_optimize)
            }
            "novel_introduction" -> {
                holder.setText(R.id.tv_title, "小说简介")
                imgView.setImageResource(R.mipmap.ane_file_library_novel_introduction)
            }
            "xuxie" -> {
                holder.setText(R.id.tv_title, "小说续写")
                imgView.setImageResource(R.mipmap.ane_file_library_novel_optimize)
            }
            "novel_inspiration" -> {
                holder.setText(R.id.tv_title, "开书灵感")
                imgView.setImageResource(R.mipmap.ane_file_library_novel_inspiration)
            }
            "character_name" -> {
                holder.setText(R.id.tv_title, "角色取名")
                imgView.setImageResource(R.mipmap.ane_file_library_character_name)
            }
            "world_view" -> {
                holder.setText(R.id.tv_title, "世界观")
                imgView.setImageResource(R.mipmap.ane_file_library_world_view)
            }
            "novel_cheat" -> {
                holder.setText(R.id.tv_title, "金手指")
                imgView.setImageResource(R.mipmap.ane_file_library_novel_cheat)
            }
            "novel_topic" -> {
                holder.setText(R.id.tv_title, "小说选题")
                imgView.setImageResource(R.mipmap.ane_file_library_novel_topic)
            }
            "plot_setting" -> {
                holder.setText(R.id.tv_title, "剧情设定")
                imgView.setImageResource(R.mipmap.ane_file_library_novel_plot_setting)
            }
            "disassemble_book" -> {
                holder.setText(R.id.tv_title, "AI拆书")
                imgView.setImageResource(R.mipmap.ane_file_library_disassemble_book)
            }
        }

        // Content and time are set for every entry, including types that matched no branch above,
        // so these two fields never go stale on recycling.
        holder.setText(R.id.tv_content, entity.response).setText(R.id.tv_time, entity.created_at)

        // Delete is the only child view wired to the child-click listener here. The handler needs
        // no view-id check, but it must take the position from this callback.
        holder.getView<ImageView>(R.id.iv_delete).setOnClickListener {
            setOnItemChildClick(it, holder.layoutPosition)
        }

        // The row click and the delete click both pass holder.layoutPosition read at click time.
        // Removing an item and shifting the others therefore still reports the right index.
        holder.itemView.setOnClickListener {
            setOnItemClick(it, holder.layoutPosition)
        }

    }

}
