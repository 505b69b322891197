package module

/** BRVAH's load-more module: the paged lists inside SwiperRecyclerView load their next page through it. */
typealias DraggableModuleProvider = com.chad.library.adapter.base.module.LoadMoreModule
