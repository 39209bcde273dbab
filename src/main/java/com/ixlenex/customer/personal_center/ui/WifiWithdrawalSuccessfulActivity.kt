/*
 * Confirmation screen shown after a withdrawal: it wires the title's back action and displays the
 * amount passed in the "money" extra.
 */
package com.ixlenex.customer.personal_center.ui

import android.widget.TextView
import com.ixlenex.customer.R
import com.galleno.lib_base.WifiTitleView
import com.galleno.lib_base.activity.WifiCommonActivity
import com.galleno.lib_base.viewmodel.WifiBaseViewModel

class WifiWithdrawalSuccessfulActivity : WifiCommonActivity<WifiBaseViewModel>() {
    override fun getLayoutId() = R.layout.activity_withdrawal_successful

    override fun initView() {
        super.initView()
        val title = findViewById<WifiTitleView>(R.id.tv_title)
        back(title)
        // If the extra is absent, the layout's own text stays.
        intent.getStringExtra("money")?.let {
            findViewById<TextView>(R.id.tv_money).text  = it
        }
    }
}
