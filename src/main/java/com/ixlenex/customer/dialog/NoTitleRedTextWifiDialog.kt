/*
 * Confirmation dialog whose message is built from three strings, with the middle one in its own
 * colour. Builder is itself the Dialog: its setters store texts, listeners and the colour, build
 * wraps it in NoTitleRedTextWifiDialog, and showDialog shows it. Showing runs onCreate once, which
 * sizes the window, assembles the coloured message and wires the two buttons. Each button calls
 * its listener and then dismisses the dialog.
 */
package com.ixlenex.customer.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.ixlenex.customer.R

class NoTitleRedTextWifiDialog(private val builder: Builder) {
    fun showDialog() {
        builder.show()
    }

    class Builder(context: Context) : Dialog(context, R.style.dialog) {
        private var leftText = "取消"
        private var rightText = "确认"
        private var contentStart: String? = null
        private var contentCenter: String? = null
        private var contentEnd: String? = null
        /**
         * A colour resource id, not a colour value: it is passed through ContextCompat.getColor,
         * and null falls back to wifi_mainColor.
         */
        private var contentCenterColor:Int? = null
        /**
         * Lateinit, so setYesListener must be called before confirm is tapped; the cancel listener
         * may be left null.
         */
        private lateinit var mDialogListener: DialogListener
        private var mDialogNoListener: DialogNoListener? = null
        private lateinit var leftView: TextView
        private lateinit var contentView: TextView
        private lateinit var rightView: TextView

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
         * All three parts need to be set before the dialog is shown, since onCreate wraps each one
         * in a SpannableString. For example, "Delete ", "Home" and "?" show "Delete Home?" with
         * only "Home" in the highlighted colour.
         */
        fun setContent(
            textStart: String,
            textCenter: String,
            textEnd: String,
            textCenterColor: Int? = null
        ): Builder {
            contentStart = textStart
            contentCenter = textCenter
            contentEnd = textEnd
            this.contentCenterColor = textCenterColor
            return this
        }

        init {
            setCanceledOnTouchOutside(false)
        }

        /**
         * Runs on first show, so setters called afterwards do not reach the views.
         */
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(R.layout.dialog_no_title_red_text_wifi)
            val layoutParams = window?.attributes
            val display = window?.windowManager?.defaultDisplay
            val size = Point()
            display?.getSize(size)
            layoutParams?.gravity = Gravity.CENTER
            // Centred, with the width taken from the dp_270 dimension resource and the height
            // wrapping the message.
            layoutParams?.width = context.resources.getDimension(com.galleno.lib_base.R.dimen.dp_270).toInt()

            layoutParams?.height =
                ViewGroup.LayoutParams.WRAP_CONTENT

            window?.setAttributes(layoutParams)


            leftView = findViewById<TextView>(R.id.leftBtn)
            rightView = findViewById<TextView>(R.id.rightBtn)
            contentView = findViewById<TextView>(R.id.tv_content)
            val spanStart = SpannableString(contentStart)
            val colorSpanStart = ForegroundColorSpan(
                ContextCompat.getColor(
                    context, com.galleno.lib_base.R.color.wifi_mainTextColor
                )
            )
            // Each span covers its whole part and is exclusive at both ends; append keeps the
            // spans, so each colour stays with its own segment in the combined text.
            spanStart.setSpan(colorSpanStart, 0, spanStart.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            // setText first replaces any text from the layout, then the centre and end parts are
            // appended in order.
            contentView.setText(spanStart)

            val spanCenter = SpannableString(contentCenter)

            val colorSpanCenter = ForegroundColorSpan(
                ContextCompat.getColor(
                    context, contentCenterColor?: com.galleno.lib_base.R.color.wifi_mainColor
                )
            )
            spanCenter.setSpan(colorSpanCenter, 0, spanCenter.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            contentView.append(spanCenter)

            val spanEnd = SpannableString(contentEnd)
            val colorSpanEnd = ForegroundColorSpan(
                ContextCompat.getColor(
                    context, com.galleno.lib_base.R.color.wifi_mainTextColor
                )
            )
            spanEnd.setSpan(colorSpanEnd, 0, spanEnd.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            contentView.append(spanEnd)


            // Button labels are applied after the message; the defaults are used when setLeftText
            // or setRightText was not called.
            leftView.text = leftText
            rightView.text = rightText


            leftView.setOnClickListener {
                mDialogNoListener?.no()
                dismiss()
            }
            rightView.setOnClickListener {
                mDialogListener.yes()
                dismiss()
            }
        }







        fun build(): NoTitleRedTextWifiDialog {

            return NoTitleRedTextWifiDialog(this)
        }

        interface DialogListener {
            fun yes()
        }

        interface DialogNoListener {
            fun no()
        }

    }
}
