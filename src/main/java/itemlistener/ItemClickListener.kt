package itemlistener

/** BRVAH's row and child click listeners. */
typealias ItemClickListener = com.chad.library.adapter.base.listener.OnItemClickListener
typealias ItemChildClickListener = com.chad.library.adapter.base.listener.OnItemChildClickListener
