/*
 * Draws a page indicator as one rounded bar in the unselected colour, with a segment in the
 * selected colour marking the current page. onMeasure fixes the view to totalWidth by the
 * configured height. onDraw reads the page count and current position from the inherited config on
 * every draw, so the view keeps no page state of its own.
 */
package com.ixlenex.customer.wifiUtils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet

import com.youth.banner.indicator.BaseIndicator

class LineIndicator @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    totalWidth: Int? = null
) : BaseIndicator(context, attrs, defStyleAttr) {

    private var totalWidth: Int

    init {
        mPaint.style = Paint.Style.FILL
        // A null or omitted totalWidth falls back to 60.
        this.totalWidth = totalWidth ?: 60
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val indicatorCount = config.indicatorSize
        // With one page or none, the default size from super is kept and onDraw draws nothing.
        if (indicatorCount <= 1) {
            return
        }
        val indicatorHeight = config.height

        setMeasuredDimension(totalWidth, indicatorHeight) // 设置重新测量高度，因为如果使用默认就是最大值，即宽，宽等于高）


    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val count = config.indicatorSize
        if (count <= 1) {
            return
        }
        // 用设置的未选中指示器颜色来填充底部的整个线段
        mPaint.color = config.normalColor
        val rectF = RectF(
            0f,
            0f,
            canvas.width.toFloat(),
            config.height.toFloat()
        )
        canvas.drawRoundRect(rectF, config.radius.toFloat(), config.radius.toFloat(), mPaint)
        // 滚动时选中颜色线段在底部滚动
        mPaint.color = config.selectedColor
        val currentPosition = config.currentPosition
        // count is at least 2 here, so this never divides by zero. The division is on integers:
        // with totalWidth 100 and 3 pages each segment is 33, so page 2 spans 66 to 99 and the
        // last pixel keeps the unselected colour.
        val perWidth = totalWidth / count
        val start = perWidth * currentPosition
        val end = start + perWidth
        val otherRectF = RectF(
            start.toFloat(),
            0f,
            end.toFloat(),
            config.height.toFloat()
        )
        canvas.drawRoundRect(otherRectF, config.radius.toFloat(), config.radius.toFloat(), mPaint);
    }
}
