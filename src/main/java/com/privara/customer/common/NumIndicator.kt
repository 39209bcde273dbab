/*
 * Draws a compact page counter for a banner: a rounded pill holding text such as "3/5", which is
 * the current page out of the total. Its size and paint settings are fixed once in init. onMeasure
 * reports that fixed size, and onDraw reads the current position and count from the base
 * indicator's config on every draw. With one page or fewer, nothing is sized or drawn.
 */
package com.privara.customer.common

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet

import com.privara.customer.R
import com.youth.banner.indicator.BaseIndicator

class NumIndicator @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : BaseIndicator(context, attrs, defStyleAttr) {

    private var rectF = RectF()
    private var mWidth = 0
    private var mHeight = 0
    private var radius = 0
    init {
        mPaint.textSize = context.resources.getDimension(R.dimen.sp_12)
        mPaint.setTextAlign(Paint.Align.CENTER)
        mWidth = context.resources.getDimension(R.dimen.dp_40).toInt()
        mHeight = context.resources.getDimension(R.dimen.dp_18).toInt()
        radius = context.resources.getDimension(R.dimen.dp_20).toInt()
        rectF = RectF(0f,0f,mWidth.toFloat(),mHeight.toFloat())
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Returning before setMeasuredDimension keeps whatever size super measured when there is
        // only a single page.
        if (indicatorConfig.indicatorSize <= 1) return
        setMeasuredDimension(mWidth, mHeight)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val count = indicatorConfig.indicatorSize
        if (count <=  1) return
        // The config position is zero-based, so position 0 with a count of 5 shows "1/5".
        val position = indicatorConfig.currentPosition + 1
        mPaint.color = Color.parseColor("#66000000")
        canvas.drawRoundRect(rectF,radius.toFloat(),radius.toFloat(),mPaint)
        val sb = position.toString() + "/" + count
        mPaint.color = Color.WHITE
        canvas.drawText(
            sb,
            mWidth / 2f,
            mHeight * 0.7f, // 根据字体大小，对其进行微调
            mPaint
        )
    }



}
