/*
 * Finds group starts with titleAt, which compares a row's letter with the previous row's.
 * getItemOffsets leaves a gap of itemHeight above each such row, and onDraw paints the bar and
 * letter into that gap. Lists whose adapter is not an AZBaseAdapter get neither gap nor bar.
 */
package com.dorvavel.lib_common.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws a letter title bar above the first row of each letter group of an AZBaseAdapter's list.
 */
class AZTitleDecoration(private val attributes: TitleAttributes) : RecyclerView.ItemDecoration() {

    /** Height, text and colours of the title bar. */
    class TitleAttributes(context: Context) {
        /**
         * Sizes are converted from dp and sp to pixels once, when the object is built. For
         * example, 28dp at density 2 gives an itemHeight of 56.
         */
        private val density = context.resources.displayMetrics.density
        var itemHeight = (28 * density).toInt()
        var textPadding = 16 * density
        var textSize = 14 * context.resources.displayMetrics.scaledDensity
        var textColor = Color.parseColor("#666666")
        var backgroundColor = Color.parseColor("#EEEEEE")
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Only rows that start a group are pushed down, so the other rows keep no gap.
        if (titleAt(parent, parent.getChildAdapterPosition(view)) != null) outRect.top = attributes.itemHeight
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        paint.textSize = attributes.textSize
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            // The bar is drawn in the gap above the child, from child.top - itemHeight up to
            // child.top.
            val title = titleAt(parent, parent.getChildAdapterPosition(child)) ?: continue
            val bottom = child.top.toFloat()
            val top = bottom - attributes.itemHeight
            paint.color = attributes.backgroundColor
            c.drawRect(parent.paddingLeft.toFloat(), top, (parent.width - parent.paddingRight).toFloat(), bottom, paint)
            paint.color = attributes.textColor
            // ascent is negative, so this centres the text in the bar. For example, with
            // itemHeight 56, ascent -30 and descent 8, the baseline is top + 39.
            val baseline = top + (attributes.itemHeight - paint.descent() - paint.ascent()) / 2
            c.drawText(title, parent.paddingLeft + attributes.textPadding, baseline, paint)
        }
    }

    /** The letter when the row starts its group, else null. */
    private fun titleAt(parent: RecyclerView, position: Int): String? {
        val adapter = parent.adapter as? AZBaseAdapter<*, *> ?: return null
        // Rows that are being removed report NO_POSITION, and they get no title.
        if (position == RecyclerView.NO_POSITION) return null
        val letter = adapter.getSortLetters(position)
        // An empty or missing letter never gets a title. Row 0 with a letter always gets one, and
        // later rows get one only when their letter differs from the row above.
        return if (letter.isNullOrEmpty() || (position > 0 && letter == adapter.getSortLetters(position - 1))) null else letter
    }
}
