/*
 * Meant for a price field's text-change callback: from the new text it rewrites the EditText to
 * keep at most two decimals, put 0 before a lone dot, and reject a leading 0 that is not followed
 * by a dot.
 */
package com.dorvavel.lib_common.utils

import android.widget.EditText

/**
 * 监听值判断
 */
object EditTextUtils {

    fun priceEditTextUtils(s: CharSequence?, editText: EditText) {
        if (s.toString().contains(".")) {
            if (s!!.length - 1 - s.toString().indexOf(".") > 2) {
                // Cuts just after the second decimal, so "1.234" becomes "1.23".
                val split: CharSequence = s.toString().subSequence(0, s.toString().indexOf(".") + 3)
                editText.setText(split)
                editText.setSelection(split.length)
            }
        }
        if (s.toString().trim().substring(0) == ".") {
            editText.setText("0$s")
            editText.setSelection(2)
        }
        if (s.toString().startsWith("0") && s.toString().trim().length > 1) {
            if (s.toString().substring(1, 2) != ".") {
                // "05" collapses back to "0".
                editText.setText(s?.subSequence(0, 1))
                editText.setSelection(1)
                return
            }
        }
    }
}
