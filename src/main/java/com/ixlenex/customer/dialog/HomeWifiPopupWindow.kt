/*
 * Shows a small wrap-content popup with two tappable rows that both report the same stored Wi-Fi
 * id to a caller-supplied listener and then close the popup. The caller sets the id with setWifiId
 * and registers both listeners before showing it. Each tap reads the id at click time, so the
 * value passed on is whatever was set last.
 */
package com.ixlenex.customer.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import com.ixlenex.customer.R

class HomeWifiPopupWindow(context: Context) : PopupWindow(context) {
    var mContext: Context = context
    /**
     * Lateinit, so tapping the binding row before setBindingClickListener has been called throws
     * instead of doing nothing.
     */
    private lateinit var onBindingClickListener: OnBindingClickListener
    private lateinit var onAdministrationClickListener: OnAdministrationClickListener
    /**
     * Empty until setWifiId is called; both rows pass it on unchanged.
     */
    private var wifiId:String = ""

    init {
        // Outside-touchable and focusable with a transparent background, so a tap outside the
        // popup closes it.
        isOutsideTouchable = true
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        val view: View = LayoutInflater.from(mContext).inflate(R.layout.wifi_pop_more, null, false)
        this.contentView = view
        view.findViewById<LinearLayout>(R.id.ll_binding).setOnClickListener {
            onBindingClickListener.bindingClickListener(this.wifiId)
            dismiss()
        }

        view.findViewById<LinearLayout>(R.id.ll_administration).setOnClickListener {
            onAdministrationClickListener.administrationClickListener(this.wifiId)
            dismiss()
        }

    }

    fun setBindingClickListener(onBindingClickListener: OnBindingClickListener) {
        this.onBindingClickListener = onBindingClickListener
    }

    fun setAdministrationClickListener(onAdministrationClickListener: OnAdministrationClickListener) {
        this.onAdministrationClickListener = onAdministrationClickListener
    }


    fun setWifiId(wifiId: String) {
        this.wifiId = wifiId
    }


    interface OnBindingClickListener {
       fun bindingClickListener(wifiId: String)
    }

    interface OnAdministrationClickListener {
        fun administrationClickListener(wifiId: String)
    }


}
