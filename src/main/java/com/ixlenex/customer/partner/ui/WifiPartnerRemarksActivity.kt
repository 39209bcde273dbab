/*
 * Edits one partner's remark. The text field is pre-filled from the "remarks" extra. Submitting
 * sends the userId and text to the view model. On success the screen shows a toast and finishes
 * with result code 200, the exact code the details screen checks before reloading.
 */
package com.ixlenex.customer.partner.ui

import android.content.Intent
import android.widget.Button
import android.widget.EditText
import com.ixlenex.customer.R
import com.ixlenex.customer.partner.viewModel.WifiPartnerViewModel
import com.galleno.lib_base.activity.WifiCommonActivity
import com.telrotra.library_network.utils.WifiCommonUtils
import com.telrotra.library_network.utils.WifiToastUtil

class WifiPartnerRemarksActivity :
    WifiCommonActivity<WifiPartnerViewModel>() {
    private lateinit var userId: String

    override fun getLayoutId(): Int = R.layout.activity_partner_remarks

    override fun initView() {
        super.initView()
        this.back(findViewById(R.id.tv_title))
        // A missing "userId" extra leaves an empty string, which is still sent on submit.
        userId = this.intent.getStringExtra("userId") ?: ""
        this.intent.getStringExtra("remarks")?.let {
            findViewById<EditText>(R.id.et_remarks).setText(it)
        }
    }

    override fun createObserver() {
        super.createObserver()
        viewModel.updateUserRemarkSuccess.observe(this) {
            WifiToastUtil.showShortToastCenter(this, "修改成功")
            // The custom code 200 is used rather than RESULT_OK. The details screen tests for 200
            // only.
            setResult(200, Intent())
            finish()
        }
    }

    override fun initListener() {
        super.initListener()
        findViewById<Button>(R.id.bt_submit).setOnClickListener {
            if (WifiCommonUtils.isFastClick()) {
                // The remark is sent as typed, including when empty. Taps only take effect when
                // isFastClick returns true.
                viewModel.updateUserRemark(
                    userId,
                    findViewById<EditText>(R.id.et_remarks).text.toString()
                )
            }
        }
    }

}
