/*
 * Confirmation dialog whose confirm button stays locked behind a countdown in seconds. Builder is
 * itself the Dialog: its fluent setters store texts, listeners and the countdown length, build
 * wraps it in NoTitleCountDownWifiDialog, and showDialog shows it. Showing runs onCreate once,
 * which binds the views and starts the timer. While the timer runs, the button reads like
 * "label(3)" in the muted style; onFinish restores the plain label, and the click handler checks
 * for that label before calling yes.
 */
package com.ixlenex.customer.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.ixlenex.customer.R

class NoTitleCountDownWifiDialog(private val builder: Builder) {
    fun showDialog() {
        builder.show()
    }

    class Builder(context: Context) : Dialog(context, R.style.dialog) {
        private var leftText = "取消"
        private var rightText = "确认"
        /**
         * Lateinit, so setYesListener must be called before confirm is pressed after the
         * countdown; the cancel listener is optional.
         */
        private lateinit var mDialogListener: DialogListener
        private var mDialogNoListener: DialogNoListener? = null
        private lateinit var leftView: TextView
        private lateinit var rightView: TextView
        private var isHide: Boolean = true
        private var titleText:String? = null
        private lateinit var titleView:TextView
        /**
         * In seconds; null falls back to 5 in countDownTimer.
         */
        private var downTime:Int? = null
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

        fun setTitleText(title: String): Builder {
            titleText = title
            return this
        }

        fun setDownTimer(time:Int): Builder {
            downTime = time
            return this
        }

        init {
            setCanceledOnTouchOutside(false)
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(R.layout.dialog_delete_wifi)
            val layoutParams = window?.attributes
            val display = window?.windowManager?.defaultDisplay
            val size = Point()
            display?.getSize(size)
            layoutParams?.gravity = Gravity.CENTER
            // Width comes from the dp_270 dimension resource, height wraps the content, and the
            // window is centred.
            layoutParams?.width =
                context.resources.getDimension(com.galleno.lib_base.R.dimen.dp_270).toInt()

            layoutParams?.height =
                ViewGroup.LayoutParams.WRAP_CONTENT

            window?.setAttributes(layoutParams)



            leftView = findViewById<TextView>(R.id.leftBtn)
            rightView = findViewById<TextView>(R.id.rightBtn)
            titleView = findViewById<TextView>(R.id.tv_title)
            leftView.text = leftText
            // A null titleText leaves the title empty.
            titleView.text = titleText
            // Started from onCreate, so the countdown begins when the dialog is first shown, not
            // when setDownTimer is called.
            countDownTimer()
            leftView.setOnClickListener {
                mDialogNoListener?.no()
                dismiss()
            }
            // The confirm button only reacts once the countdown has finished and its text is plain again
            rightView.setOnClickListener {
                if (rightView.text == rightText) {
                    mDialogListener.yes()
                    dismiss()
                }

            }
        }

        private fun countDownTimer() {
            val downTimer = downTime?:5
            object : CountDownTimer(downTimer * 1000L, 1000) {
                override fun onTick(millisUntilFinished: Long) {

                    // Integer division rounds down, so adding 1 shows the seconds still to go,
                    // rounded up: 4999 ms gives 5 and 999 ms gives 1.
                    val timeSecond = millisUntilFinished / 1000 + 1
                    rightView.text = "${rightText}(${timeSecond})"
                    rightView.setTextColor(
                        ContextCompat.getColor(context, com.galleno.lib_base.R.color.wifi_mainTextColor)
                    )
                    rightView.background = ContextCompat.getDrawable(context, R.drawable.bg_button_default3_solid_25)
                }

                /**
                 * Restoring the exact rightText is what unlocks the confirm click, because the
                 * click listener compares the button text to it.
                 */
                override fun onFinish() {
                    rightView.text = rightText
                    rightView.setTextColor(
                        ContextCompat.getColor(context, com.galleno.lib_base.R.color.wifi_write)
                    )
                    rightView.background = ContextCompat.getDrawable(context, R.drawable.bg_button_default1)
                }

            }.start()
        }

        /**
         * Returns a wrapper around this same Dialog; setters only take effect if called before its
         * first show, because onCreate reads them once.
         */
        fun build(): NoTitleCountDownWifiDialog {

            return NoTitleCountDownWifiDialog(this)
        }

        interface DialogListener {
            fun yes()
        }

        interface DialogNoListener {
            fun no()
        }

    }
}
