package clicklistener

/** BRVAH's row click listener. */
typealias ItemClickListener = com.chad.library.adapter.base.listener.OnItemClickListener
