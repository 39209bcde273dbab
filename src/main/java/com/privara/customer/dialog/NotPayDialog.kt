/*
 * Shows a centered confirm dialog 85% of the screen wide, displaying cont and money in two text
 * views with a cancel button and a confirm button. Each button calls its own optional listener and
 * then dismisses the dialog, so a null listener makes that button simply close. The texts are
 * copied into the views once in onCreate.
 */
package com.privara.customer.dialog

import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.app.Dialog
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import com.privara.customer.R

/**
 * Description: 未支付提示弹窗
 */
class NotPayDialog(
        mContext: Context,
        private var cont :String,
        var money :String,
        private val sureListener: NotPaySureListener?,
        private val cancelListener: NotPayCancelListener?) : Dialog(mContext, R.style.dialog) {

    /**
     * These are assigned in onCreate, so reading them before the dialog is first created throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var cont_tv: TextView
    private lateinit var money_tv: TextView


    /**
     * 点击popup确认按钮的回调接口
     */
    interface NotPaySureListener {
        fun notPayYes()
    }

    /**
     * 点击popup取消按钮的回调接口
     */
    interface NotPayCancelListener {
        fun notPayNo()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_not_pay)
        val layoutParams = window?.attributes
        val d = window?.windowManager?.defaultDisplay // 获取屏幕尺寸
        val p = Point()
        d?.getSize(p)
        layoutParams?.gravity = Gravity.CENTER

        // On a screen 720 px wide, this gives 720 × 0.85 = 612 px.
        layoutParams?.width = (p.x * 0.85).toInt() // 宽度可据实际情况变化
        layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.attributes = layoutParams
        cont_tv = findViewById(R.id.cont_tv)
        money_tv = findViewById(R.id.money_tv)
        cont_tv.text = cont
        // Changing money after the dialog is created does not update this view.
        money_tv.text = money
        // 取消按钮
        findViewById<TextView>(R.id.leftBtn).setOnClickListener { // 取消
            // The callback runs while the dialog is still showing, and dismiss follows it.
            cancelListener?.notPayNo()
            dismiss()
        }
        findViewById<TextView>(R.id.rightBtn).setOnClickListener { // 确定
            sureListener?.notPayYes()
            dismiss()
        }
    }


}
