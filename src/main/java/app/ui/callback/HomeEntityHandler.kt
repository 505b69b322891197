package app.ui.callback

import com.zenmevex.ainovelwexpert.activity.NovelCreateActivity
import com.zenmevex.ainovelwexpert.activity.NovelListActivity
import com.zenmevex.ainovelwexpert.activity.ScriptCreateActivity
import com.zenmevex.ainovelwexpert.activity.ScriptListActivity
import com.zenmevex.ainovelwexpert.activity.StoryCreateActivity
import com.zenmevex.ainovelwexpert.activity.StoryListActivity
import com.zenmevex.ainovelwexpert.entity.HomeEntity
import com.zenmevex.ainovelwexpert.entity.WorkListEntity
import com.zenmevex.ainovelwexpert.fragment.HomeFragment

/**
 * Answers the home view model's fields. Kind 0 shows the tool grid; kinds 1 (novels), 2 (stories)
 * and 3 (scripts) get the first page of the user's works after a card tap: the list screen opens
 * when there is a work, the create screen when there is none. A failed request (null) only closes
 * the loading dialog.
 */
class HomeEntityHandler(private val fragment: HomeFragment, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        fragment.dismissLoading()
        if (kind == 0) {
            (value as HomeEntity?)?.let { fragment.adapter.setList(it.list) }
            return Unit
        }
        val works = value as WorkListEntity? ?: return Unit
        val hasWork = works.data.isNotEmpty()
        when (kind) {
            1 -> fragment.navigateTo(if (hasWork) NovelListActivity::class.java else NovelCreateActivity::class.java)
            2 -> fragment.navigateTo(if (hasWork) StoryListActivity::class.java else StoryCreateActivity::class.java)
            else -> fragment.navigateTo(if (hasWork) ScriptListActivity::class.java else ScriptCreateActivity::class.java)
        }
        return Unit
    }
}
