package app.ui.callback

import android.view.View
import com.zenmevex.ainovelwexpert.entity.FileLibraryEntity
import com.zenmevex.ainovelwexpert.fragment.FileLibraryFragment

/**
 * Kind 0 takes the id of a deleted answer and removes its row; kind 1 takes a loaded page (null
 * when the load failed) and shows it. The no-data layout shows while the list is empty.
 */
class FileLibraryDataHandler(private val fragment: FileLibraryFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val adapter = fragment.adapter
        if (kind == 0) {
            val index = adapter.data.indexOfFirst { it.id == value as String? }
            if (index >= 0) adapter.removeAt(index)
        } else {
            val page = value as FileLibraryEntity?
            fragment.binding.recyclerViewFile.setPageData(page?.data, page != null && page.current_page < page.last_page, page?.current_page ?: 1)
        }
        fragment.binding.noDataLayout.visibility = if (adapter.data.isEmpty()) View.VISIBLE else View.GONE
    }
}
