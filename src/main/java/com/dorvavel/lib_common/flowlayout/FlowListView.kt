/*
 * Lays its adapter's views out left to right, wrapping to a new line when a view no longer fits.
 */
package com.dorvavel.lib_common.flowlayout

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup

open class FlowListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {
    /**
     * Only setAdapter assigns this, and it links the adapter back at the same time. So a fill
     * reached through the adapter's notifyDataChanged comes after it is set.
     */
    lateinit var flowAdapter: FlowAdapter<*>

    fun setAdapter(adapter: FlowAdapter<*>) {
        flowAdapter = adapter
        // This back link is what lets the adapter's setNewData and notifyDataChanged rebuild this
        // view.
        adapter.flowListView = this
        fill()
    }

    /**
     * Makes a new view for every item on each fill and reuses none, so views from an earlier fill
     * are simply dropped.
     */
    internal fun <T> FlowAdapter<T>.views() = data.forEachIndexed { i, item ->
        val view = getView(this@FlowListView, item, i)
        initView(view, item, i)
        addView(view)
    }

    internal fun fill() {
        // Old views are cleared first; otherwise a refill would append a second copy of every
        // item.
        removeAllViews()
        flowAdapter.views()
    }

    /**
     * Margin params are needed because onMeasure and onLayout cast every child's params to
     * MarginLayoutParams. checkLayoutParams makes addView convert any other kind.
     */
    override fun generateDefaultLayoutParams(): LayoutParams = MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams = MarginLayoutParams(context, attrs)

    override fun generateLayoutParams(p: LayoutParams?): LayoutParams = MarginLayoutParams(p)

    override fun checkLayoutParams(p: LayoutParams?): Boolean = p is MarginLayoutParams

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // A width spec of size 0 (unspecified) counts as unbounded, so no view wraps.
        val maxWidth = MeasureSpec.getSize(widthMeasureSpec).let { if (it == 0) Int.MAX_VALUE else it } - paddingLeft - paddingRight
        var x = 0
        var y = 0
        var lineHeight = 0
        var widest = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0)
            val lp = child.layoutParams as MarginLayoutParams
            val w = child.measuredWidth + lp.leftMargin + lp.rightMargin
            val h = child.measuredHeight + lp.topMargin + lp.bottomMargin
            // The x > 0 test keeps a view wider than the line on a line of its own instead of
            // opening an empty line. For example, with maxWidth 300 and widths 120, 120 and 120,
            // the third would reach 360, so it starts a second line at y equal to the first line's
            // height.
            if (x > 0 && x + w > maxWidth) {
                x = 0
                y += lineHeight
                lineHeight = 0
            }
            x += w
            widest = maxOf(widest, x)
            lineHeight = maxOf(lineHeight, h)
        }
        // resolveSize keeps the wanted size within the parent's limits, so under an EXACTLY spec
        // the given size wins.
        setMeasuredDimension(resolveSize(widest + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(y + lineHeight + paddingTop + paddingBottom, heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Uses the same wrap test as onMeasure, so the lines placed here match the lines that were
        // measured.
        val maxWidth = r - l - paddingLeft - paddingRight
        var x = 0
        var y = 0
        var lineHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val lp = child.layoutParams as MarginLayoutParams
            val w = child.measuredWidth + lp.leftMargin + lp.rightMargin
            if (x > 0 && x + w > maxWidth) {
                x = 0
                y += lineHeight
                lineHeight = 0
            }
            // Margins shift the child inside its slot, while w already counts them when moving to
            // the next slot.
            val left = paddingLeft + x + lp.leftMargin
            val top = paddingTop + y + lp.topMargin
            child.layout(left, top, left + child.measuredWidth, top + child.measuredHeight)
            x += w
            lineHeight = maxOf(lineHeight, child.measuredHeight + lp.topMargin + lp.bottomMargin)
        }
    }
}
