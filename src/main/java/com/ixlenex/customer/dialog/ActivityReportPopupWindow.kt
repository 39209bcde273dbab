/*
 * Builds a full-width bottom popup listing activity options and reports the tapped option to a
 * listener as an integer code. The init block inflates the layout and shows tv_banding_number only
 * for agent level 1. It then wires each option to its code and restores the host window's alpha
 * when the popup is dismissed.
 */
package com.ixlenex.customer.dialog

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView
import com.ixlenex.customer.R

/**
 * 功能描述:wifi活动播报弹窗
 */
class ActivityReportPopupWindow(
    context: Context,
    private var mAgentLevel: Int? = null,
    onActivityClickListener : OnActivityClickListener? = null
 ) : PopupWindow(context) {

    /**
     * Kept so the dismiss handler can cast it to Activity, so the popup must be built with an
     * Activity context or that cast throws.
     */
    var mContext: Context? = context

    interface OnActivityClickListener {
        fun onActivityClickListener(option : Int)
    }

    init {
        this.isOutsideTouchable = true //设置外层是否可以触摸
        this.isFocusable = true //设置为可获得焦点
        this.width = WindowManager.LayoutParams.MATCH_PARENT
        this.height = WindowManager.LayoutParams.WRAP_CONTENT
        this.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        this.animationStyle = R.style.pw_bottom_anim_style //底部动画
        val view = LayoutInflater.from(mContext).inflate(R.layout.wifi_activity_report, null, false)
        this.contentView = view
        // Null or any level other than 1 hides the option: level 2 gives GONE and level 1 gives
        // VISIBLE.
        if(mAgentLevel == null || mAgentLevel != 1){
            view.findViewById<TextView>(R.id.tv_banding_number).visibility = View.GONE
        }else{
            view.findViewById<TextView>(R.id.tv_banding_number).visibility = View.VISIBLE
        }
        // Codes sent to the listener are 0 for tv_wifi_cancel, 1 for tv_standard_number, 2 for
        // tv_activation_number and 3 for tv_banding_number. The popup does not dismiss itself on
        // these taps, and with a null listener they do nothing.
        view.findViewById<TextView>(R.id.tv_wifi_cancel).setOnClickListener {
            onActivityClickListener?.onActivityClickListener(0)
        }
        view.findViewById<TextView>(R.id.tv_standard_number).setOnClickListener{
            onActivityClickListener?.onActivityClickListener(1)
        }
        view.findViewById<TextView>(R.id.tv_activation_number).setOnClickListener{
            onActivityClickListener?.onActivityClickListener(2)
        }
        view.findViewById<TextView>(R.id.tv_banding_number).setOnClickListener{
            onActivityClickListener?.onActivityClickListener(3)
        }
        // Whenever the popup closes, the host window's alpha is set back to fully opaque (1.0).
        this.setOnDismissListener {
            val lp = (mContext as Activity).window.attributes
            lp.alpha = 1.0f
            (mContext as Activity).window.attributes = lp
        }
    }

}
