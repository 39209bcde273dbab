/*
 * Shows a centered confirm dialog that displays a title, a Wi-Fi name and a password as plain
 * text, with two buttons whose labels can be set. Callers chain the Builder setters, call build()
 * and then showDialog(). The Builder is the Dialog itself, and onCreate copies the stored strings
 * into the views when the dialog is first shown. The right button calls the required
 * DialogListener and the left one the optional DialogNoListener, and both buttons then close the
 * dialog.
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

class CreateWifiDialog(private var builder: Builder) {

    fun showDialog() {
        builder.show()
    }

    class Builder(context: Context) : Dialog(context, R.style.dialog) {
        /**
         * Required: if setYesListener was never called, tapping the right button throws on this
         * lateinit field.
         */
        private lateinit var mDialogListener: DialogListener
        private var mDialogNoListener: DialogNoListener? = null
        /**
         * Texts default to empty strings and the labels to the preset button words, so any setter
         * left uncalled shows those values.
         */
        private var dialogTitle = ""
        private var leftText = "取消"
        private var rightText = "确认"
        private var wifiNameText = ""
        private var wifiPasswordText = ""
        private lateinit var titleView: TextView
        private lateinit var leftView: TextView
        private lateinit var rightView: TextView
        private lateinit var wifiNameView: TextView
        private lateinit var wifiPasswordView: TextView

        /**
         * Outside touches never close the dialog; a back-key cancel still closes it without
         * calling either listener.
         */
        init {
            setCanceledOnTouchOutside(false)
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(R.layout.dialog_create_wifi)

            // The layout params are edited and then assigned back, which is what applies the
            // centering, the dp_270 width and the wrap-content height.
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

            titleView = findViewById(R.id.titleTv)
            leftView = findViewById(R.id.leftBtn)
            rightView = findViewById(R.id.rightBtn)
            wifiNameView = findViewById(R.id.tv_wifi_name)
            wifiPasswordView = findViewById(R.id.tv_wifi_password)

            // Copied only once here, because onCreate runs on the first show; setter calls made
            // later leave the views unchanged.
            titleView.text = dialogTitle
            leftView.text = leftText
            rightView.text = rightText
            wifiNameView.text = wifiNameText
            wifiPasswordView.text = wifiPasswordText

            leftView.setOnClickListener {
                if (mDialogNoListener != null) mDialogNoListener!!.no()
                dismiss()
            }

            // The listener runs before dismiss, so it still sees the dialog showing.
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

        /**
         * The String overload is more specific than Dialog.setTitle(CharSequence), so a String
         * argument stores text for titleView instead of setting the window title.
         */
        fun setTitle(title: String): Builder {
            dialogTitle = title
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

        fun setWifiNameText(text: String): Builder {
            wifiNameText = text
            return this
        }

        fun setWifiPasswordText(text: String): Builder {
            wifiPasswordText = text
            return this
        }

        fun build(): CreateWifiDialog {
            return CreateWifiDialog(this)
        }

        interface DialogListener {
            fun yes()
        }

        interface DialogNoListener {
            fun no()
        }
    }

}
