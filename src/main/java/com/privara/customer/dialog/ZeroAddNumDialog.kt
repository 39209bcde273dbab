/*
 * Shows a centered dialog that explains how to get more free-order uses, using the text passed in
 * as cont. It has a fixed title and a single button that dismisses it.
 */
package com.privara.customer.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.view.Display
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView
import com.privara.customer.R

class ZeroAddNumDialog(context: Context, var cont: String): Dialog(context, R.style.dialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_zero_check)

        val p: WindowManager.LayoutParams? = window?.attributes // 获取对话框当前的参数值
        val d: Display? = window?.windowManager?.defaultDisplay // 获取屏幕宽、高

        val size = Point()
        d?.getSize(size)

        p?.gravity = Gravity.CENTER
        // Example: a screen 1080 px wide gives a dialog 918 px wide.
        p?.width = (size.x*0.85).toInt() // 宽度设置为屏幕的0.85
        p?.height = WindowManager.LayoutParams.WRAP_CONTENT // 高度

        // The changed attributes must be assigned back to the window to take effect.
        window?.attributes = p

        findViewById<TextView>(R.id.titleTv).text = "如何增加免单次数"
        findViewById<TextView>(R.id.contentTv).text = cont
        findViewById<TextView>(R.id.rightBtn).text = "我知道了"
        findViewById<TextView>(R.id.rightBtn).setOnClickListener {
            dismiss()
        }
    }
}
