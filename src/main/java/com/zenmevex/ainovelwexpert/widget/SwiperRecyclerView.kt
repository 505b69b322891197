package com.zenmevex.ainovelwexpert.widget

import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import callback.ValueCallback
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.zenmevex.ainovelwexpert.R
import com.zenmevex.ainovelwexpert.base.BaseActivity

/**
 * A paged list: pulling down at the top (or onRefresh) asks the listener for page 1, reaching the
 * end asks for the next page through the adapter's load-more module, and setPageData shows the
 * page that answered (page 1 replaces the rows, the next page is appended) and closes the
 * screen's loading dialog.
 */
class SwiperRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val recyclerView: RecyclerView
    private var adapter: BaseQuickAdapter<*, *>? = null
    private var listener: ValueCallback? = null
    private var page = 1
    private var requestedPage = 1
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downY = 0f
    private var pulling = false

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_swiper_recyclerview, this, true)
        recyclerView = findViewById(R.id.recyclerView)!!
    }

    fun setupAdapter(adapter: BaseQuickAdapter<*, *>) {
        this.adapter = adapter
        if (recyclerView.layoutManager == null) recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        if (adapter is LoadMoreModule) {
            adapter.loadMoreModule.setOnLoadMoreListener {
                requestedPage = page + 1
                listener?.onPageSelected(requestedPage)
            }
        }
    }

    fun bindAdapter(adapter: BaseQuickAdapter<*, *>) = setupAdapter(adapter)

    fun setAdapter(adapter: BaseQuickAdapter<*, *>) = setupAdapter(adapter)

    /** The page loader: SystemInfoHelper kinds 5, 7, 9, 11 and 13, or the file library's PageLoader. */
    fun setOnLoadMoreAndRefreshListener(listener: ValueCallback) {
        this.listener = listener
    }

    /** Loads the list again from page 1. */
    fun onRefresh() {
        requestedPage = 1
        listener?.onPageSelected(1)
    }

    /**
     * Shows the answer for answerPage: page 1 replaces the rows, the page after those shown is
     * appended, and any other page (shown already, or overtaken by a reload) is dropped, so each
     * row shows once whatever order the answers land in. hasMore keeps load-more open. A null
     * list means the page failed to load: the rows stay and load-more may be retried.
     */
    @Suppress("UNCHECKED_CAST")
    fun setPageData(list: Collection<*>?, hasMore: Boolean, answerPage: Int = requestedPage) {
        hostActivity()?.dismissLoading()
        val adapter = adapter as BaseQuickAdapter<Any?, *>? ?: return
        val loadMore = if (adapter is LoadMoreModule) adapter.loadMoreModule else null
        if (list == null) {
            loadMore?.loadMoreFail()
            return
        }
        if (answerPage > 1 && answerPage != page + 1) return
        page = answerPage
        if (page <= 1) adapter.setList(list) else adapter.addData(list)
        if (hasMore) loadMore?.loadMoreComplete() else loadMore?.loadMoreEnd()
    }

    fun setData(list: Collection<*>?, hasMore: Boolean, answerPage: Int = requestedPage) = setPageData(list, hasMore, answerPage)

    /** A downward drag that starts with the list at its top refreshes it once released. */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downY = ev.y
                pulling = false
            }
            MotionEvent.ACTION_MOVE ->
                if (!recyclerView.canScrollVertically(-1) && ev.y - downY > touchSlop) pulling = true
        }
        return pulling
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_UP && pulling) {
            pulling = false
            if (event.y - downY > touchSlop * 4) onRefresh()
        } else if (event.actionMasked == MotionEvent.ACTION_CANCEL) {
            pulling = false
        }
        return pulling || super.onTouchEvent(event)
    }

    private fun hostActivity(): BaseActivity? {
        var c: Context? = context
        while (c is ContextWrapper) {
            if (c is BaseActivity) return c
            c = c.baseContext
        }
        return null
    }
}
