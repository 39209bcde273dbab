/*
 * A thin horizontal scroll indicator: a track with a thumb that follows how far a bound
 * RecyclerView has scrolled sideways, its width the share of the content that is visible.
 */
package com.privara.customer.common

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class HIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val track = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFFE0E0E0.toInt() }
    private val thumb = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFFF5222D.toInt() }
    private var ratio = 0.5f
    private var progress = 0f

    /** Follows the list's horizontal scrolling. */
    fun bindRecyclerView(recyclerView: RecyclerView) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                val range = rv.computeHorizontalScrollRange()
                val extent = rv.computeHorizontalScrollExtent()
                if (range > 0) ratio = extent.toFloat() / range
                if (range > extent) progress = rv.computeHorizontalScrollOffset().toFloat() / (range - extent)
                invalidate()
            }
        })
    }

    override fun onDraw(canvas: Canvas) {
        val h = height.toFloat()
        canvas.drawRoundRect(RectF(0f, 0f, width.toFloat(), h), h / 2, h / 2, track)
        val w = width * ratio
        val left = (width - w) * progress
        canvas.drawRoundRect(RectF(left, 0f, left + w, h), h / 2, h / 2, thumb)
    }
}
