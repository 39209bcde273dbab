/*
 * Paints a grey track over the bottom 40% of its height and a red fill from the left edge to width
 * × progress. It writes the whole-number percentage in red just above the fill's end, and redraws
 * whenever setProgress changes the value.
 */
package com.dorvavel.lib_common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/** A progress bar with the percentage above the filled part; setProgress takes 0..1. */
class BubbleProgressView(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private var progress = 0f
    private val track = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#EEEEEE") }
    private val bar = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#E53935") }
    private val label = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#E53935"); textSize = 12 * resources.displayMetrics.scaledDensity
    }

    fun setProgress(progress: Float) {
        // Values out of range are clamped, so 1.3 draws as 100% and -0.2 as 0%.
        this.progress = progress.coerceIn(0f, 1f)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val barTop = height * 0.6f
        canvas.drawRect(0f, barTop, width.toFloat(), height.toFloat(), track)
        val end = width * progress
        canvas.drawRect(0f, barTop, end, height.toFloat(), bar)
        val text = "${(progress * 100).toInt()}%"
        // The label ends at the fill's right edge, but it is held at x 0 so it never starts off
        // the left side. For example, 0.456 shows 45% because toInt drops the fraction.
        canvas.drawText(text, (end - label.measureText(text)).coerceAtLeast(0f), barTop - 4, label)
    }
}
