/*
 * Shows a centered, fixed-width dialog reporting a failed authentication with a name, an id and an
 * error description, plus two buttons. The nested Builder is itself the Dialog: callers chain
 * setters to store texts and listeners. Those values are copied into the views only when onCreate
 * runs on the first show, so setters called after showing do not change the screen. Each button
 * calls its listener and then dismisses the dialog.
 */
package com.ixlenex.customer.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.ixlenex.customer.R

/**
 * 鉴权失败的dialog
 */
class AuthenticationFailedWifiDialog(private val builder: Builder) {

    /**
     * Extends Dialog directly, so the chained setters return the same instance that is later
     * shown, and build only wraps it.
     */
    class Builder constructor(context: Context) :
        Dialog(context, R.style.dialog) {
        /**
         * Not initialised by default, so setYesListener must be called before the right button is
         * tapped, because that click handler reads this field directly.
         */
        private lateinit var mDialogListener: DialogListener
        private var mDialogNoListener: DialogNoListener? = null
        private var rightText = "确认"
        private var leftText = "取消"
        private lateinit var leftView: TextView
        private lateinit var rightView: TextView
        private lateinit var nameView: TextView
        private lateinit var errorDescView: TextView
        private lateinit var idView: TextView
        /**
         * These stay null until their setters run, and a null text leaves the matching TextView
         * empty.
         */
        private var nameText: String? = null
        private var errorDescText: String? = null
        private var idText: String? = null

        init {
            // Taps outside the dialog are ignored, so it closes through its buttons or the back
            // key.
            setCanceledOnTouchOutside(false)
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(R.layout.dialog_authentication_failed_wifi)
            val lp = window?.attributes
            val display = window?.windowManager?.defaultDisplay
            val size =
                Point()
            display?.getSize(size)
            lp?.gravity = Gravity.CENTER
            // Width comes from the dp_270 dimension resource, already converted to pixels and
            // truncated by toInt (540.5f becomes 540), while height wraps the content.
            lp?.width  = context.resources.getDimension(com.galleno.lib_base.R.dimen.dp_270).toInt()
            lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
            window?.attributes = lp
            leftView = findViewById<View>(R.id.leftBtn) as TextView
            rightView = findViewById<View>(R.id.rightBtn) as TextView
            errorDescView = findViewById(R.id.tv_error_desc)
            nameView = findViewById(R.id.tv_name)
            idView = findViewById(R.id.tv_id)

            leftView.text = leftText
            rightView.text = rightText
            errorDescView.text = errorDescText
            nameView.text = nameText
            idView.text = idText


            // The optional no-listener is called only if one was set, then the dialog closes
            // either way.
            leftView.setOnClickListener {
                mDialogNoListener?.no()
                dismiss()
            }
            // The yes-listener is called before dismiss, so it runs while the dialog is still
            // showing.
            rightView.setOnClickListener {
                mDialogListener.yes()
                dismiss()
            }
        }

        fun setYesListener(listener: DialogListener): Builder {
            mDialogListener = listener
            return this
        }

        fun setNoListener(listener: DialogNoListener): Builder {
            mDialogNoListener = listener
            return this
        }

        fun setRightText(title: String): Builder {
            rightText = title
            return this
        }

        fun setLeftText(title: String): Builder {
            leftText = title
            return this
        }

        fun setErrorDescText(errorDescText: String): Builder{
            this.errorDescText = errorDescText
            return this
        }

        fun setNameText(nameText: String): Builder{
            this.nameText = nameText
            return this
        }

        fun setIdText(idText: String): Builder{
            this.idText = idText
            return this
        }

    fun build(): AuthenticationFailedWifiDialog {
            return AuthenticationFailedWifiDialog(this)
        }

        /**
         * 描述： 接口，用于响应点击事件
         *
         */
        interface DialogListener {
            fun yes()
        }

        /**
         * 描述： 接口，用于响应点击事件
         *
         */
        interface DialogNoListener {
            fun no()
        }
    }


}
