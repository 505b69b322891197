/*
 * Stand-in for the seek bar widget the app vendored as widget.seekbar.IndicatorSeekBar (the
 * IndicatorSeekBar design with its seekbar.SeekListener / seekbar.SeekParams), whose source is not
 * in the project. It is a plain AppCompatSeekBar with a float range, optional ticks with texts and
 * that listener; it has only the members the app calls and draws no indicator bubble.
 */
package com.zenmevex.ainovelwexpert.widget.seekbar

import android.content.Context
import android.util.AttributeSet
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSeekBar
import seekbar.SeekListener
import seekbar.SeekParams
import kotlin.math.roundToInt

class IndicatorSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatSeekBar(context, attrs) {
    private var minValue = 0f
    private var maxValue = 100f
    private var ticks = 0
    private var tickTexts: Array<String>? = null
    private var seekListener: SeekListener? = null

    init {
        super.setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) = report(fromUser)
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        applyRange()
    }

    fun setOnSeekChangeListener(listener: SeekListener?) {
        seekListener = listener
    }

    fun setMin(min: Float) {
        minValue = min
        applyRange()
    }

    fun setMax(max: Float) {
        maxValue = max
        applyRange()
    }

    /** Moves the thumb to the step nearest to progress (clamped to the range). */
    fun setProgress(progress: Float) {
        val step = ((progress.coerceIn(minValue, maxValue) - minValue) / stepSize()).roundToInt()
        super.setProgress(step)
    }

    fun getProgressFloat(): Float = minValue + super.getProgress() * stepSize()

    /** With two or more ticks the thumb only stops on them, evenly spread over the range. */
    fun setTickCount(count: Int) {
        ticks = count
        applyRange()
    }

    /** The texts reported for the ticks, first to last. */
    fun customTickTexts(texts: Array<String>) {
        tickTexts = texts
    }

    private fun stepSize(): Float =
        if (ticks >= 2) (maxValue - minValue) / (ticks - 1) else 1f

    private fun applyRange() {
        super.setMax(if (ticks >= 2) ticks - 1 else (maxValue - minValue).roundToInt().coerceAtLeast(1))
    }

    private fun report(fromUser: Boolean) {
        val listener = seekListener ?: return
        val params = SeekParams(this)
        params.progressFloat = getProgressFloat()
        params.progress = params.progressFloat.roundToInt()
        params.fromUser = fromUser
        params.thumbPosition = if (ticks >= 2) super.getProgress() else 0
        params.tickText = tickTexts?.getOrNull(params.thumbPosition) ?: params.progress.toString()
        listener.onProgressChanged(params)
    }
}
