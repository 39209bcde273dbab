/*
 * Shows a centered, fixed-width confirm dialog with a name line, an id line and two buttons, where
 * the nested Builder is itself the Dialog. Callers chain the setters to store labels, texts and
 * listeners, then show the dialog. onCreate reads those fields once to inflate the layout, size
 * the window and bind the views, so values set after it has run are not displayed. The right
 * button calls the yes listener and the left one calls the optional no listener, and each then
 * dismisses the dialog.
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

class ReplaceWechatWifiDialog(private val builder: Builder) {
    class Builder(context: Context) : Dialog(context, R.style.dialog) {
        /**
         * Default button labels, used unless setLeftText or setRightText replaces them before
         * onCreate runs.
         */
        private var leftText: String = "取消"
        private var rightText: String = "确认"
        /**
         * Stays null when never set; onCreate then hands null to the TextView, which shows no
         * text.
         */
        private var nameText: String? = null
        private var idText: String? = null
        private lateinit var leftView: TextView
        private lateinit var rightView: TextView
        private lateinit var nameView: TextView
        private lateinit var idView: TextView
        /**
         * Has no default, so setYesListener must be called before the right button is tapped, or
         * reading it throws UninitializedPropertyAccessException.
         */
        private lateinit var mDialogListener: DialogListener
        private var mDialogNoListener: DialogNoListener? = null

        init {
            // A touch outside does not close the dialog, but the back key still cancels it because
            // setCancelable is left unchanged.
            setCanceledOnTouchOutside(false)
        }

        fun setYesListener(listener: DialogListener): Builder {
            this.mDialogListener = listener
            return this
        }

        fun setNoListener(listener: DialogNoListener): Builder {
            this.mDialogNoListener = listener
            return this
        }

        fun setRightText(title: String): Builder {
            this.rightText = title
            return this
        }

        fun setLeftText(title: String): Builder {
            this.leftText = title
            return this
        }

        fun setNameText(nameText: String): Builder {
            this.nameText = nameText
            return this
        }

        fun setIdText(idText: String): Builder {
            this.idText = idText
            return this
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(R.layout.dialog_replace_wechat_wifi)
            val lp = window?.attributes
            val windowManager = window?.windowManager
            val defaultDisplay = windowManager?.defaultDisplay
            val point = Point()
            defaultDisplay?.getSize(point)
            lp?.gravity = Gravity.CENTER
            // getDimension returns pixels as a float and toInt truncates it, so a dimension of
            // 810.75px gives a window width of 810.
            lp?.width = context.resources.getDimension(com.galleno.lib_base.R.dimen.dp_270).toInt()
            lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
            window?.attributes = lp
            leftView = findViewById<View>(R.id.leftBtn) as TextView
            rightView = findViewById<View>(R.id.rightBtn) as TextView
            nameView = findViewById<View>(R.id.tv_name) as TextView
            idView = findViewById<View>(R.id.tv_id) as TextView
            leftView.text = leftText
            rightView.text = rightText
            nameView.text = nameText
            idView.text = idText
            leftView.setOnClickListener {
                // The no listener is optional, so a missing one is skipped and the dialog still
                // closes.
                mDialogNoListener?.no()
                dismiss()
            }
            rightView.setOnClickListener {
                mDialogListener.yes()
                dismiss()
            }
        }

        interface DialogListener {
            fun yes()
        }

        interface DialogNoListener {
            fun no()
        }

        fun build(): ReplaceWechatWifiDialog {
            return ReplaceWechatWifiDialog(this)
        }
    }

}
