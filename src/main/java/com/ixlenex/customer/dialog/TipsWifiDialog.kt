/*
 * Shows a centered, fixed-width notice dialog with one message and a single confirm button. The
 * nested Builder is the Dialog itself, the setters only store values, and onCreate applies them
 * once when the dialog is first shown. Tapping the button calls the yes listener and then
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
import android.widget.Button
import android.widget.TextView
import com.ixlenex.customer.R

class TipsWifiDialog(private val builder: Builder) {
    class Builder(context: Context) : Dialog(context, R.style.dialog) {
        private var okText: String = "确认"
        private var title: String? = null
        /**
         * Has no default, so setYesListener must be called before the button is tapped, or reading
         * it throws UninitializedPropertyAccessException.
         */
        private lateinit var mDialogListener: DialogListener
        private lateinit var okView: Button
        private lateinit var titleView: TextView

        init {
            // Outside taps do not close the notice, so the button is the only touch path out; the
            // back key can still cancel it.
            setCanceledOnTouchOutside(false)
        }

        fun setYesListener(listener: DialogListener): Builder {
            this.mDialogListener = listener
            return this
        }

        fun setTitleText(title: String): Builder {
            this.title = title
            return this
        }

        fun setOkText(title: String): Builder {
            this.okText = title
            return this
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(R.layout.dialog_tips_wifi)
            val lp = window?.attributes
            val windowManager = window?.windowManager
            val defaultDisplay = windowManager?.defaultDisplay
            val point = Point()
            defaultDisplay?.getSize(point)
            lp?.gravity = Gravity.CENTER
            lp?.width = context.resources.getDimension(com.galleno.lib_base.R.dimen.dp_270).toInt()
            lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
            window?.attributes = lp
            okView = findViewById<View>(R.id.bt_ok) as Button
            titleView = findViewById<View>(R.id.tv_content) as TextView
            // A title that was never set stays null, and the message view then shows no text.
            titleView.text = title
            okView.text = okText
            okView.setOnClickListener {
                mDialogListener.yes()
                dismiss()
            }
        }

        interface DialogListener {
            fun yes()
        }

        fun build(): TipsWifiDialog {
            return TipsWifiDialog(this)
        }
    }

}
