/*
 * Adds a clear button to an EditText: the right compound drawable shows only while the field has
 * focus and text, and an ACTION_UP inside a 50-pixel strip at the right edge empties the text. The
 * text and focus listeners both call setEditTextDrawable, which passes the saved dRight back
 * through the overridden setCompoundDrawables.
 */
package com.ixlenex.customer.wifiUtils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.EditText
import com.ixlenex.customer.R

@SuppressLint("AppCompatCustomView")
class ClearEditText:EditText {

    constructor(context: Context):this(context,null)
    constructor(context: Context,set: AttributeSet?):this(context,set, R.attr.editTextStyle)//可以自己写个style传递进去
    /**
     * Every constructor ends here, so the listeners are attached however the view is created.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ){
        initEditText()
    }



    private var dRight: Drawable? = null//右侧图片
    private var rBounds: Rect? = null
    /**
     * Stays null until the first focus change, so the icon is hidden until then even when text is
     * present.
     */
    private var isFocus:Boolean? = null


    private fun initEditText() {
        setEditTextDrawable()

        addTextChangedListener(object : TextWatcher{//对输入数据进行监听
            override fun onTextChanged(paramCharSequence: CharSequence, paramInt1: Int, paramInt2: Int, paramInt3: Int) {
                setEditTextDrawable()
            }

            override fun afterTextChanged(paramEditable: Editable) {
            }

            override fun beforeTextChanged(paramCharSequence: CharSequence, paramInt1: Int, paramInt2: Int, paramInt3: Int) {
            }

        })

        setOnFocusChangeListener { _, hasFocus ->//焦点改变监听
            isFocus = hasFocus
            setEditTextDrawable()
        }
    }

    /**
     * Passing null for the right slot leaves dRight untouched, so the icon can come back on the
     * next call.
     */
    fun setEditTextDrawable(){
        if (text.toString().isEmpty()){//如果字符为空的话就把图片设置为空
            setCompoundDrawables(null,null,null,null)
        }else{
            if (isFocus == true){//这里表示如果有焦点
                //这里的setCompoundDrawables可以设置左右上下的Drawable（图片），重写了的，所以可以直接调用
                setCompoundDrawables(null,null,dRight,null)
            }else{
                setCompoundDrawables(null,null,null,null)
            }
        }
    }

    override fun onDetachedFromWindow() {//当VIew从父控件或窗口分离时调用
        super.onDetachedFromWindow()
        // The saved right drawable is kept, so the icon can show again after reattach.
        rBounds = null
    }

    /**
     * 抬起时如果点在右侧图标区域内，就清空输入内容。
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (compoundDrawables[2] !== null && event.action == MotionEvent.ACTION_UP){//判断处于弹起状态并且图片不为空
            val eventX = event.rawX.toInt()//获取按下的X坐标
            val eventY = event.rawY.toInt()//获取按下的y坐标
            val rect = Rect()//获取Rect区域
            getGlobalVisibleRect(rect)
            // Example: with a visible rect spanning x 100 to 700, touches at raw x 650 through 699
            // clear the text, since Rect.contains excludes the right edge.
            rect.left = rect.right-50 //设置rect左边的值为edittext的右边减去50，作为右侧图标的点击范围
            if (rect.contains(eventX,eventY)){//判断是否按到了图标的那个矩形位置，按到了就清空数据
                setText("")
            }
        }
        // The event still goes to EditText, so cursor placement and focus work as usual.
        return super.onTouchEvent(event)
    }

    override fun setCompoundDrawables(paramDrawable1: Drawable?, paramDrawable2: Drawable?, paramDrawable3: Drawable?, paramDrawable4: Drawable?) {
        if (paramDrawable3 !== null){
            //把xml中设置的图片赋予给dRight
            dRight = paramDrawable3
        }
        //把xml中设置的图片赋予给系统
        super.setCompoundDrawables(paramDrawable1, paramDrawable2, paramDrawable3, paramDrawable4)

    }
}
