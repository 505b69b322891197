package listener

import com.zenmevex.ainovelwexpert.entity.WorkDataEntity

/**
 * A tap on an item of the pickers' combined list ("全部"): the group's row and the item's place in
 * that group. The label picker's callback takes it as onChildChecked, which onContentSelected
 * forwards to; onCustomContentClick passes the tapped item itself.
 */
interface CustomContentCallback {
    fun onContentSelected(groupIndex: Int, childIndex: Int) { onChildChecked(groupIndex, childIndex) }

    fun onChildChecked(groupPosition: Int, childPosition: Int) {}
    fun onCustomContentClick(item: WorkDataEntity, position: Int) {}
}
