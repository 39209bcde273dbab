/*
 * Draws a vertical strip of index labels and turns a finger's position into a selected label.
 * onDraw lays out A_Z in equal slots and highlights the entry at choose. dispatchTouchEvent maps
 * touch y to an index, updates choose, tells the listener, shows the label in the optional
 * TextView and redraws. choose is -1 whenever no finger is down.
 */
package com.ixlenex.customer.wifiUtils

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

class SideBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    View(context, attrs, defStyleAttr) {

    // 触摸事件
    private var onTouchingLetterChangedListener: OnTouchingLetterChangedListener? = null

    // 索引条目
    companion object {
        var A_Z = arrayOf(
            "全部", "我", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W",
            "X", "Y", "Z", "#"
        )
    }

    private var choose = -1//选中
    private val paint = Paint()

    private var mTextDialog: TextView? = null

    fun setTextView(mTextDialog: TextView?) {
        this.mTextDialog = mTextDialog
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val height = height //获取对应高度
        val width = width //获取对应宽度
        // Integer division then minus 2: with height 580 and 29 labels each slot is 580 / 29 - 2 =
        // 18 pixels, and label i gets its baseline at 18 * (i + 1).
        val singleHeight = height / A_Z.size - 2 //获取每一个字母的高度
        for (i in A_Z.indices) {
            paint.color = Color.parseColor("#888888")
            paint.typeface = Typeface.SANS_SERIF
            paint.isAntiAlias = true
            paint.textSize =
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, Resources.getSystem().displayMetrics)
            //选中的状态
            if (i == choose) {
                paint.color = Color.parseColor("#333333")
                paint.isFakeBoldText = true
            }
            //x坐标等于中间-字符串宽度的一半.
            val xPos = width / 2 - paint.measureText(A_Z[i]) / 2
            val yPos = (singleHeight * i + singleHeight).toFloat()
            canvas.drawText(A_Z[i], xPos, yPos, paint)
            // Reset clears bold, so only the chosen label stays bold on the next pass.
            paint.reset() //重置画笔
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        val action = event.action
        val y = event.y //点击y坐标
        //点击y坐标除以每一个字母的高度就等于点击A_Z的个数.
        val c = (y / (height / A_Z.size - 2)).toInt()
        when (action) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                setBackgroundColor(Color.alpha(0))
                choose = -1
                invalidate()
                if (mTextDialog != null && mTextDialog != null) {
                    mTextDialog?.setVisibility(INVISIBLE)
                }
            }
            else -> {
                setBackgroundColor(Color.alpha(0))
                //触摸过程中 切换图标并显示文字
                if (choose != c && c >= 0 && c < A_Z.size) {
                    if (onTouchingLetterChangedListener != null) {
                        onTouchingLetterChangedListener!!.onTouchingLetterChanged(A_Z[c])
                    }
                    if (mTextDialog != null) {
                        mTextDialog?.setText(A_Z[c])
                        mTextDialog?.setVisibility(VISIBLE)
                    }
                    choose = c
                    invalidate()
                }
            }
        }
        // Returning true claims every touch, so later move and up events keep arriving here.
        return true
    }

    fun setOnTouchingLetterChangedListener(onTouchingLetterChangedListener: OnTouchingLetterChangedListener?) {
        this.onTouchingLetterChangedListener = onTouchingLetterChangedListener
    }

    interface OnTouchingLetterChangedListener {
        fun onTouchingLetterChanged(s: String?)
    }
}
