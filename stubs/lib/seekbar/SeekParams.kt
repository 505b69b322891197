/* Stand-in for the vendored IndicatorSeekBar's change report (see IndicatorSeekBar.kt). */
package seekbar

import com.zenmevex.ainovelwexpert.widget.seekbar.IndicatorSeekBar

class SeekParams(@JvmField val seekBar: IndicatorSeekBar) {
    @JvmField var progress: Int = 0
    @JvmField var progressFloat: Float = 0f
    @JvmField var fromUser: Boolean = false
    /** The index of the tick the thumb is on (0 when the bar has no ticks). */
    @JvmField var thumbPosition: Int = 0
    /** The text of that tick, or the progress written out when the bar has no tick texts. */
    @JvmField var tickText: String = ""
}
