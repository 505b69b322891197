/* Stand-in for the vendored IndicatorSeekBar's change listener (see IndicatorSeekBar.kt). */
package seekbar

interface SeekListener {
    /** Called whenever the bar's value changes, by the user or by setProgress. */
    fun onProgressChanged(seekParams: SeekParams)
}
