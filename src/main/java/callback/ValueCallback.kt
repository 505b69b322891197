package callback

/**
 * The page loader a paged list calls with the page to load (1 on refresh, the next page on load
 * more); SystemInfoHelper plays it for the works and chapter lists.
 */
interface ValueCallback {
    fun onPageSelected(position: Int)
}
