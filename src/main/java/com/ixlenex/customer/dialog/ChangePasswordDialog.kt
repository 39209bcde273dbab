/*
 * Shows a centered password-entry dialog with a title, a masking toggle, a clear button and two
 * action buttons. ChangePasswordDialog wraps a Builder that is itself the Dialog: callers set the
 * title, button texts and listeners, call build, then showDialog, which shows the Builder and
 * triggers onCreate. onCreate copies the stored values into the views and wires the watcher and
 * click handlers, so values set after the first show are not reflected. The typed text reaches the
 * yes-listener as a String when the right button is tapped.
 */
package com.ixlenex.customer.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.ixlenex.customer.R

/**
 * Description: Dialog 弹框-->带输入框的dialog
 */
class ChangePasswordDialog(private val builder: Builder) {

    /**
     * Delegates to the wrapped Builder, whose first show runs onCreate.
     */
    fun showDialog() {
        builder.show()
    }

    class Builder constructor(context: Context) :
        Dialog(context, R.style.dialog) {
        /**
         * Must be set through setYesListener before the right button is tapped, since that handler
         * reads this lateinit field.
         */
        private lateinit var mDialogListener: DialogListener
        private var mDialogNoListener: DialogNoListener? = null
        private var rightText: String? = "确认"
        private var leftText: String? = "取消"
        private lateinit var leftView: TextView
        private lateinit var rightView: TextView
        private lateinit var etPassword: EditText
        private lateinit var titleView: TextView
        private lateinit var passwordVisible: ImageView
        private lateinit var passwordEliminate: ImageView


        private var dialogTitle: String = ""
        /**
         * Holds the toggle state, which starts true, and each tap on passwordVisible flips it
         * while choosing the icon and transformation.
         */
        private var isHide = true

        init {
            setCanceledOnTouchOutside(false)
        }


        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(R.layout.dialog_change_password)
            val lp = window?.attributes
            val display = window?.windowManager?.defaultDisplay
            val size =
                Point()
            display?.getSize(size)
            lp?.gravity = Gravity.CENTER
            lp?.width = context.resources.getDimension(com.galleno.lib_base.R.dimen.dp_270).toInt()
            lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
            window?.attributes = lp
            titleView = findViewById(R.id.titleTv)
            leftView = findViewById<View>(R.id.leftBtn) as TextView
            rightView = findViewById<View>(R.id.rightBtn) as TextView
            etPassword = findViewById<EditText>(R.id.et_password)
            passwordVisible = findViewById(R.id.iv_password_visible)
            passwordEliminate = findViewById(R.id.iv_password_eliminate)
            findViewById<View>(R.id.view)
            titleView.text = dialogTitle
            if (leftText != null) {
                leftView.text = leftText
            }
            if (rightText != null) {
                rightView.text = rightText
            }
            leftView.setOnClickListener {
                mDialogNoListener?.no()
                dismiss()
            }
            // Unlike the left button, this does not dismiss, so the dialog stays open after
            // passing the current text, even an empty one, to the listener.
            rightView.setOnClickListener {
                mDialogListener.yes(etPassword.text.toString())
            }

            etPassword.addTextChangedListener(
                object : TextWatcher{

                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {

                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                    }

                    // Shows ll_end whenever the field holds at least one character and hides it
                    // when the field is empty, as after the clear button empties it.
                    override fun afterTextChanged(s: Editable?) {
                        if(etPassword.text.length > 0){
                            findViewById<LinearLayout>(R.id.ll_end).visibility = View.VISIBLE
                        }else{
                            findViewById<LinearLayout>(R.id.ll_end).visibility = View.GONE
                        }
                    }

                }
            )

            passwordVisible.setOnClickListener {
                // From the start, isHide is true, so the first tap sets it false, shows
                // icon_dialog_change_password2 and masks the text with
                // PasswordTransformationMethod. The second tap sets it true, shows
                // icon_dialog_change_password1 and reveals the text through
                // HideReturnsTransformationMethod.
                if (isHide) {
                    isHide = !isHide
                    passwordVisible.setImageResource(R.mipmap.icon_dialog_change_password2)
                    //隐藏文本
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance())
                } else {
                    isHide = !isHide
                    passwordVisible.setImageResource(R.mipmap.icon_dialog_change_password1)
                    //显示文本
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance())
                }
                //将光标重新放到输入框结尾
                val pos = etPassword.getText().toString().length
                // pos is the full text length, so for a six-character password the cursor sits
                // after the sixth character rather than where the transformation change left it.
                etPassword.setSelection(pos)
            }

            passwordEliminate.setOnClickListener {
                // Setting empty text fires afterTextChanged, which hides ll_end again.
                etPassword.setText("")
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
         * Stored only, and shown in titleView when onCreate runs.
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

        /**
         * Only wraps this Builder, so showDialog must still be called on the result to display it.
         */
        fun build(): ChangePasswordDialog {
            return ChangePasswordDialog(this)
        }

        /**
         * 描述： 接口，用于响应点击事件
         */
        interface DialogListener {
            fun yes(password: String)
        }

        /**
         * 描述： 接口，用于响应点击事件
         */
        interface DialogNoListener {
            fun no()
        }
    }


}
