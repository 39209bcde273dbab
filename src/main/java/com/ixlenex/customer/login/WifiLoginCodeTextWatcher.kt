/*
 * A TextWatcher that enables WifiLoginActivity's login button through btSelect when both the phone
 * and verification-code fields have text, and disables it through btNoSelect otherwise.
 */
package com.ixlenex.customer.login

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

import com.ixlenex.customer.R

class WifiLoginCodeTextWatcher internal constructor(private val activity: WifiLoginActivity) :
    TextWatcher {
    override fun beforeTextChanged(
        p0: CharSequence?,
        p1: Int,
        p2: Int,
        p3: Int
    ) {

    }

    override fun onTextChanged(
        p0: CharSequence?,
        p1: Int,
        p2: Int,
        p3: Int
    ) {

    }

    override fun afterTextChanged(p0: Editable?) {
        // Both fields are fetched by id on every change, so the watcher always reads the
        // activity's current views.
        if (activity.findViewById<EditText>(R.id.et_phone).text.isNotEmpty() && activity.findViewById<EditText>(
                R.id.et_verification_code
            ).text.isNotEmpty()
        ) {
            activity.btSelect()
        } else {
            activity.btNoSelect()
        }
    }
}
