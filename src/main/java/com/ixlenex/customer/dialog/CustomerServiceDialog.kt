/*
 * Shows a centered dialog with the transparentDialog style that displays a phone number between
 * two buttons with settable labels, and on confirm passes that number to a DialogListener. The
 * outer class keeps the Builder private and has no members of its own, so showing is done on the
 * Builder, which is itself the Dialog. The phone text and both labels must be set before the first
 * show, because onCreate reads these lateinit strings unconditionally. Either button closes the
 * dialog after its listener runs, and the cancel listener is optional.
 */
package com.ixlenex.customer.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import com.ixlenex.customer.R

class CustomerServiceDialog(private var builder: Builder) {

    class Builder(context: Context) : Dialog(context, R.style.transparentDialog) {
        /**
         * Required: the right button reads this lateinit field and throws if setYesListener was
         * never called.
         */
        private lateinit var mDialogListener: DialogListener
        private var mDialogNoListener: DialogNoListener? = null
        /**
         * These have no defaults: if any of the three is unset when onCreate runs, reading it
         * throws.
         */
        private lateinit var leftText: String
        private lateinit var rightText: String
        private lateinit var phoneText: String
        private lateinit var leftView: TextView
        private lateinit var rightView: TextView
        private lateinit var phoneView: TextView

        init {
            setCanceledOnTouchOutside(false)
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(R.layout.dialog_customer_service)

            // The edited layout params take effect only when they are assigned back to the window,
            // giving a centered dp_270-wide window with content height.
            val lp = window?.attributes
            val display = window?.windowManager?.defaultDisplay
            val screenSize = Point()
            display?.getSize(screenSize)
            // 设置窗口的位置，居中
            lp?.gravity = Gravity.CENTER
            //设置窗口的宽和高
            lp?.width =
                context.resources.getDimension(com.galleno.lib_base.R.dimen.dp_270).toInt()
            lp?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window?.attributes = lp

            leftView = findViewById(R.id.leftBtn)
            rightView = findViewById(R.id.rightBtn)
            phoneView = findViewById(R.id.tv_phone)

            leftView.text = leftText
            rightView.text = rightText
            phoneView.text = phoneText

            leftView.setOnClickListener {
                if (mDialogNoListener != null) mDialogNoListener!!.no()
                dismiss()
            }

            // Passes the stored phoneText string, the same one copied into phoneView, and then
            // dismisses.
            rightView.setOnClickListener {
                mDialogListener.yes(phoneText)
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

        /**
         * This only stores the value, which onCreate reads once on the first show.
         */
        fun setPhoneText(phoneText: String): Builder {
            this.phoneText = phoneText
            return this
        }

        /**
         * The returned wrapper exposes nothing, so keep the Builder reference in order to show or
         * dismiss the dialog.
         */
        fun build(): CustomerServiceDialog {
            return CustomerServiceDialog(this)
        }

        interface DialogListener {
            fun yes(phoneNumber: String)
        }

        interface DialogNoListener {
            fun no()
        }
    }

}
