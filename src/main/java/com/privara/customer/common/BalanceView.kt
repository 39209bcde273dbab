/*
 * Fills the area below a downward curve. A quadratic Bézier runs from the top-left to the
 * top-right corner and bends toward a control point at mid-width, dp_18 down. The path then runs
 * down the right edge and along the bottom. onSizeChanged sets the three points from the new size,
 * and onDraw builds the path from them.
 */
package com.privara.customer.common

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.util.AttributeSet
import android.view.View
import com.privara.customer.R

class BalanceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var mPath: Path = Path()
    private var mPaint: Paint
    private var width: Float = 0f
    private var height: Float = 0f
    private var start: PointF? = null
    private var end: PointF? = null
    private var control: PointF? = null

    init {
        mPaint = Paint()
        mPaint.isAntiAlias = true
        mPaint.color = Color.parseColor("#f2f2f2")
        mPaint.style = Paint.Style.FILL
        start = PointF(0f, 0f)
        end = PointF(0f, 0f)
        control = PointF(0f, 0f)
    }

    /**
     * Example: with w = 400 the curve runs from (0,0) to (400,0) with its control point at (200,
     * dp_18). A quadratic curve sinks to only half the control point's depth at its middle, so the
     * lowest point is dp_18 / 2.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val centX = w / 2
        width = w.toFloat()
        height = h.toFloat()
        start?.x = 0F
        start?.y = 0F
        end?.x = width
        end?.y = 0F
        control?.x = centX.toFloat()
        control?.y = resources.getDimension(R.dimen.dp_18)
    }

    /**
     * Filling closes the path implicitly from (0, height) back to the start. The 0F fallbacks do
     * not apply, because init assigns all three points.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        mPath.reset()
        mPath.moveTo(start?.x ?: 0F, start?.y ?: 0F)
        mPath.quadTo(control?.x ?: 0F, control?.y ?: 0F, end?.x ?: 0F, end?.y ?: 0F)
        mPath.lineTo(width, height)
        mPath.lineTo(0F, height)
        canvas.drawPath(mPath, mPaint)
    }
}
