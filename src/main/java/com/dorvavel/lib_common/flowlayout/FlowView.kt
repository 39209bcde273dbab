/*
 * Extends FlowListView with a reusable fold-up view. Clicking the view sets mFold to false and
 * calls flowAdapter.notifyDataChanged. Whenever the fold listener reports the list as folded and
 * overflowing, the view is taken out of its old parent and added again at the position getIndex
 * computes.
 */
package com.dorvavel.lib_common.flowlayout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dorvavel.lib_common.R

open class FlowView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int =
        0
) :
    FlowListView(context, attrs, defStyleAttr) {
    /**
     * Inflated with no parent, so the same instance is attached by addView on every fold.
     */
    private val upFoldView: View = LayoutInflater.from(context)
        .inflate(R.layout.view_item_fold_up, null)

    init {
        upFoldView.setOnClickListener {
            mFold = false
            flowAdapter.notifyDataChanged()
        }
        setOnFoldChangedListener { fold, overflow, display, displayRealWidth ->
            if (fold && overflow) {
                // A View may have only one parent, and addView throws if the child is still
                // attached elsewhere.
                if (upFoldView.parent != null) {
                    (upFoldView.parent as ViewGroup).removeView(upFoldView)
                }
                addView(upFoldView, getIndex(display,
                    displayRealWidth))
            }
        }
    }

    /**
     * Position for the fold-up view: walks back over the visible children
     * until their widths make room for it.
     */
    private fun getIndex(display: Int, displayRealWidth: Int): Int {
        var index = display
        upFoldView.measure(MeasureSpec.UNSPECIFIED,
            MeasureSpec.UNSPECIFIED)
        var upWidth = upFoldView.measuredWidth
        // Example: upWidth 60, displayRealWidth 20, and children 40 wide at display and 30 wide
        // before it give 60-40=20, then 20-30=-10, so the view goes at display-1. If the loop
        // never reaches zero, display is returned. When the view fits, it goes just after display.
        if (displayRealWidth < upWidth) {
            for (i in display downTo -1 + 1) {
                val childAt = getChildAt(i)
                childAt.measure(MeasureSpec.UNSPECIFIED,
                    MeasureSpec.UNSPECIFIED)
                val measuredWidth = childAt.measuredWidth
                upWidth -= measuredWidth
                if (upWidth <= 0) {
                    index = i
                    return index
                }
            }
        } else {
            index++
        }
        return index
    }
}
