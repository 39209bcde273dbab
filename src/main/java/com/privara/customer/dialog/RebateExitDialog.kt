/*
 * Asks the user to confirm leaving an activity while a countdown runs in the dialog. The countdown
 * starts from cont minus 310. Each time it ends, it restarts from the shared count time held by
 * ZeroCountDownManager. The left button dismisses the dialog and finishes the activity passed in.
 * The right button only dismisses.
 */
package com.privara.customer.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Point
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView
import cn.iwgang.countdownview.CountdownView
import cn.iwgang.countdownview.DynamicConfig
import com.privara.customer.R
import com.privara.customer.countDownUtils.ZeroCountDownManager

/**
 *
 *自定义弹窗
 *
 */
class RebateExitDialog(var mActivity: Activity,var cont:Long) : Dialog(mActivity,R.style.dialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_exit_rebate)
        val lp=window?.attributes
        val d = window?.windowManager?.defaultDisplay
        val size= Point()
        d?.getSize(size)
        lp?.gravity=Gravity.CENTER //设置居中
        // Width is 85% of the display width read into size, so a 1080px display gives 918px.
        lp?.width=(size.x*0.85).toInt()
        lp?.height=WindowManager.LayoutParams.WRAP_CONTENT
        window?.attributes=lp

        val count_time=findViewById<CountdownView>(R.id.count_time)
        //设置动态配置
        val dBuilder = DynamicConfig.Builder()
        // Days are shown as hours, so a long remaining time appears as a large hour count rather
        // than a day field.
        dBuilder.setConvertDaysToHours(true)
        val dynamicConfig = dBuilder.build()
        count_time.dynamicShow(dynamicConfig)
        // Starts 310 below cont. For example, a cont of 10310 starts the display at 10000.
        count_time.start(cont-310)
        // 倒计时结束后按全局倒计时重新开始
        count_time.setOnCountdownEndListener{
            // countTime is read again at every end rather than once, so each restart follows the
            // shared manager's current value.
            it.start(ZeroCountDownManager.instance.countTime)
        }

        findViewById<TextView>(R.id.leftBtn).setOnClickListener {
            dismiss()
            mActivity.finish()
        }
        findViewById<TextView>(R.id.rightBtn).setOnClickListener {
            dismiss()
        }
    }

}
