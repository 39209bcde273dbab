/*
 * A TextWatcher that refreshes WifiLoginActivity's login button after every edit, looking up the
 * views by id on each call. When tab 0 of tabLayout is selected, phone plus verification code are
 * required; any other tab requires phone plus password. The result goes to btSelect or btNoSelect.
 */
package com.ixlenex.customer.login

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

import com.google.android.material.tabs.TabLayout
import com.ixlenex.customer.R

class WifiLoginTabTextWatcher internal constructor(private val activity: WifiLoginActivity) :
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
        // The selected position is compared as text, so only position 0 selects the code rule.
        if (activity.findViewById<TabLayout>(R.id.tabLayout).selectedTabPosition.toString() == "0") {
            if (activity.findViewById<EditText>(R.id.et_phone).text.isNotEmpty() && activity.findViewById<EditText>(
                    R.id.et_verification_code
                ).text.isNotEmpty()
            ) {
                activity.btSelect()
            } else {
                activity.btNoSelect()
            }
        } else {
            if (activity.findViewById<EditText>(R.id.et_phone).text.isNotEmpty() && activity.findViewById<EditText>(
                    R.id.et_password
                ).text.isNotEmpty()
            ) {
                activity.btSelect()
            } else {
                activity.btNoSelect()
            }
        }
    }
}
