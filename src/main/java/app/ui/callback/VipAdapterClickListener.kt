/*
 * Routes an item click in a VipFragment list to that fragment: kind 0 passes the clicked position
 * to selectVipPrice, and any other kind passes it to selectCharType.
 */
package app.ui.callback

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenmevex.ainovelwexpert.fragment.VipFragment
import com.chad.library.adapter.base.listener.OnItemClickListener

class VipAdapterClickListener(
    val fragment: VipFragment,
    val kind: Int,
) : OnItemClickListener {
    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        when (kind) {
        0 -> {
            fragment.selectVipPrice(position)
        }
        else -> {
            fragment.selectCharType(position)
        }
        }
    }
}
