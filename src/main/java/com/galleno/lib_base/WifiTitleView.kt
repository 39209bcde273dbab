/*
 * Title bar: a back arrow on the left, the title (midText) in the middle and an optional action
 * text (rightText) on the right. XML attributes midText, rightText and rightTextVisible set them.
 */
package com.galleno.lib_base

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

/**
 * Builds its three TextView children in code and places them in the FrameLayout by gravity (start,
 * center, end), so the title stays centred whatever the widths of the side items. Styled
 * attributes are read once in init. After that, the public setters only change the visibility or
 * click listeners of the exposed views.
 */
open class WifiTitleView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /**
     * dp can be called while the properties initialise because the View constructor has already
     * run, so resources is available.
     */
    val leftImage = TextView(context).apply {
        text = "‹"
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 28f)
        setTextColor(Color.parseColor("#333333"))
        gravity = Gravity.CENTER
        setPadding(dp(16), 0, dp(16), 0)
    }
    val midText = TextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
        setTextColor(Color.parseColor("#333333"))
    }
    val rightText = TextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        setTextColor(Color.parseColor("#E53935"))
        gravity = Gravity.CENTER
        setPadding(dp(16), 0, dp(16), 0)
    }

    init {
        setBackgroundColor(Color.WHITE)
        minimumHeight = dp(48)
        addView(leftImage, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START))
        addView(midText, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(rightText, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END))
        val a = context.obtainStyledAttributes(attrs, R.styleable.WifiTitleView)
        midText.text = a.getString(R.styleable.WifiTitleView_midText)
        rightText.text = a.getString(R.styleable.WifiTitleView_rightText)
        // When rightTextVisible is absent, the default follows the text. With no rightText
        // attribute, getString gives null, so the default is false and the view is GONE.
        setRightTextVisible(a.getBoolean(R.styleable.WifiTitleView_rightTextVisible, !rightText.text.isNullOrEmpty()))
        a.recycle()
    }

    fun setRightTextVisible(visible: Boolean) {
        rightText.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setLeftImageVisible(visible: Boolean) {
        // This uses INVISIBLE, where the right text uses GONE, so the arrow is still measured and
        // laid out while hidden.
        leftImage.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    fun setLeftImageOnClickListener(listener: OnClickListener) = leftImage.setOnClickListener(listener)

    fun setRightTextOnClickListener(listener: OnClickListener) = rightText.setOnClickListener(listener)

    /**
     * The result rounds toward zero. For example, dp(16) at density 1.33 is 21.28, which becomes
     * 21 px.
     */
    private fun dp(v: Int) = (v * resources.displayMetrics.density).toInt()
}
