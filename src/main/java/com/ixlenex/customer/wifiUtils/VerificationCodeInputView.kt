/*
 * A numeric EditText for a six-digit code whose TextWatcher reports every edit to one listener:
 * onComplete once the text holds LENGTH digits, onInput otherwise.
 */
package com.ixlenex.customer.wifiUtils

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * Input for a 6-digit SMS code: every edit is reported through onInput, and a full code through
 * onComplete.
 */
class VerificationCodeInputView(context: Context, attrs: AttributeSet? = null) : AppCompatEditText(context, attrs) {

    interface OnInputListener {
        fun onComplete(content: String?)
        fun onInput(content: String?)
    }

    /**
     * One listener only: setOnInputListener replaces any earlier one, and edits made before it is
     * set are not reported.
     */
    private var listener: OnInputListener? = null

    init {
        inputType = InputType.TYPE_CLASS_NUMBER
        // LengthFilter truncates typed or pasted text at six characters, so the length never
        // exceeds LENGTH.
        filters = arrayOf(InputFilter.LengthFilter(LENGTH))
        letterSpacing = 0.5f
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // A null Editable is treated as empty text. Typing the sixth digit calls
                // onComplete("123456"), and deleting one calls onInput("12345").
                val code = s?.toString() ?: ""
                if (code.length == LENGTH) listener?.onComplete(code) else listener?.onInput(code)
            }
        })
    }

    fun setOnInputListener(listener: OnInputListener) {
        this.listener = listener
    }

    companion object {
        const val LENGTH = 6
    }
}
