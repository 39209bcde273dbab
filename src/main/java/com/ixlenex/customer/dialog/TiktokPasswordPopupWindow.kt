/*
 * Bottom popup that offers cancel, update and delete actions for one entry and reports each tap to
 * an optional listener as an option code. The caller stores the entry's index with
 * setTiktokPosition before showing it. The update and delete buttons pass that index along, while
 * cancel passes none. Closing the popup resets the host window's alpha, which requires the context
 * to be an Activity.
 */
package com.ixlenex.customer.dialog

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.ixlenex.customer.R

class TiktokPasswordPopupWindow(context: Context, listener: OnActivityClickListener? = null) : PopupWindow(context) {

    /**
     * Stays -1 until setTiktokPosition is called, so an update or delete tap before that reports
     * -1.
     */
    var position = -1
    var mContext: Context? = context

    init {
        isOutsideTouchable = true
        isFocusable = true
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        animationStyle = R.style.pw_bottom_anim_style
        val view = LayoutInflater.from(mContext).inflate(R.layout.wifi_tiktok_password, null, false)
        contentView = view
        view.findViewById<TextView>(R.id.tv_wifi_cancel).setOnClickListener {
            // Option 0 leaves position at its default null. No button dismisses the popup itself,
            // so closing is left to the listener or an outside touch.
            listener?.onActivityClickListener(0)
        }
        view.findViewById<TextView>(R.id.tv_update_key).setOnClickListener {
            listener?.onActivityClickListener(1, position)
        }
        view.findViewById<TextView>(R.id.tv_delete_key).setOnClickListener {
            listener?.onActivityClickListener(2, position)
        }
        // Restore the activity window's full opacity once the popup closes
        setOnDismissListener {
            val activity: Activity = mContext as Activity
            val lp = activity.window.attributes
            lp.alpha = 1f
            activity.window.attributes = lp
        }
    }

    fun setTiktokPosition(position: Int) {
        this.position = position
    }

    interface OnActivityClickListener {
        fun onActivityClickListener(option: Int, position: Int? = null)
    }
}
