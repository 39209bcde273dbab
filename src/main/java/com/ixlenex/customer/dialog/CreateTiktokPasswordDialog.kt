/*
 * Shows a centered, fixed-width modal dialog where the user types or edits one text, optionally
 * pre-filled through setTiktokPasswordText, and hands it to a DialogListener on confirm. The outer
 * class only wraps the Builder, which is itself the Dialog. Callers chain the setters, call
 * build(), then showDialog(), and onCreate reads the stored values when the dialog is first shown.
 * A TextWatcher limits the text length and keeps the confirm button disabled while the field is
 * empty. Cancel calls the optional DialogNoListener and closes the dialog. Confirm passes the text
 * on but leaves the dialog open.
 */
package com.ixlenex.customer.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.apkfuns.logutils.LogUtils
import com.ixlenex.customer.R

/**
 * Holds the Builder only so that showDialog can show it; all state, views and listeners live in
 * the Builder.
 */
class CreateTiktokPasswordDialog(private var builder: Builder) {

    fun showDialog() {
        builder.show()
    }

    class Builder(context: Context) : Dialog(context, R.style.dialog) {
        /**
         * Must be set through setYesListener before the confirm button is tapped, or reading this
         * lateinit field throws.
         */
        private lateinit var mDialogListener: DialogListener
        private var mDialogNoListener: DialogNoListener? = null
        private var leftText = "取消"
        private var rightText = "确认"
        private var tiktokPasswordText = ""
        private lateinit var etOrderNoteText: EditText
        private lateinit var tv_cancel: TextView
        private lateinit var tv_ok: TextView

        /**
         * Touches outside never close the dialog, so it closes through the buttons or the back
         * key; a back-key cancel calls neither listener.
         */
        init {
            setCanceledOnTouchOutside(false)
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(R.layout.dialog_create_tiktok_password)

            // The window's layout params are changed and then assigned back to the window, which
            // is what applies the centering, the dp_270 width and the content-sized height.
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

            etOrderNoteText = findViewById(R.id.et_order_note_text)
            tv_ok = findViewById(R.id.tv_ok)
            tv_cancel = findViewById(R.id.tv_cancel)
            tv_cancel.text = leftText
            tv_ok.text = rightText

            etOrderNoteText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    LogUtils.e(s)
                    // Above 1000 characters the text is replaced by its first 999, so a
                    // 1001-character paste becomes 999 characters. The setText call re-enters this
                    // watcher, but at 999 characters the branch is not taken again.
                    if (s!!.length > 1000) {
                        val newStr = s!!.subSequence(0, 999).toString()
                        etOrderNoteText.setText(newStr)
                    }
                }

                // Reads the field itself rather than s. An empty field disables confirm and sets
                // the bg_button_default3 background, and any text enables it with
                // bg_button_default1.
                override fun afterTextChanged(s: Editable?) {
                    var value = etOrderNoteText.text
                    if (value.isEmpty()) {
                        tv_ok.isEnabled = false
                        tv_ok.background = ContextCompat.getDrawable(context, R.drawable.bg_button_default3)
                    } else {
                        tv_ok.isEnabled = true
                        tv_ok.background = ContextCompat.getDrawable(context, R.drawable.bg_button_default1)
                    }
                }

            })
            // Pre-filling after the watcher is attached runs afterTextChanged, so a non-empty
            // preset starts with confirm enabled. Without a preset the watcher never runs, and the
            // button keeps the state the layout gives it.
            if (tiktokPasswordText.isNotEmpty()) etOrderNoteText.setText(tiktokPasswordText)

            tv_cancel.setOnClickListener {
                if (mDialogNoListener != null) mDialogNoListener!!.no()
                dismiss()
            }

            tv_ok.setOnClickListener {
                // Does not dismiss; the listener gets the current text and decides what happens
                // next.
                mDialogListener.yes(etOrderNoteText.text.toString())
            }
        }

        /**
         * Setters only store values, and onCreate reads them on the first show, so calls made
         * after that do not reach the views.
         */
        fun setYesListener(listener: DialogListener): Builder {
            mDialogListener = listener
            return this
        }

        fun setNoListener(listener: DialogNoListener): Builder {
            mDialogNoListener = listener
            return this
        }

        fun setTiktokPasswordText(title: String): Builder {
            tiktokPasswordText = title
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

        fun build(): CreateTiktokPasswordDialog {
            return CreateTiktokPasswordDialog(this)
        }

        interface DialogListener {
            fun yes(tiktokPasswordText: String)
        }

        interface DialogNoListener {
            fun no()
        }
    }

}
