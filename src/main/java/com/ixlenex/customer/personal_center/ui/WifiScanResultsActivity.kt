/*
 * Shows the details of a scanned WiFi QR code, which arrive as intent extras, and lets the user
 * unbind it. initView copies the extras into the lateinit fields, and initData then displays them,
 * so initView must run first. The unbind button opens a confirmation dialog, whose yes callback
 * sends wifiQrCodeId to the view model. The success observer shows a toast and closes the screen.
 */
package com.ixlenex.customer.personal_center.ui

import android.view.View
import com.ixlenex.customer.R
import com.ixlenex.customer.dialog.NoTitleCountDownWifiDialog
import com.ixlenex.customer.personal_center.viewModel.WifiPersonalCenterViewModel
import com.galleno.lib_base.activity.WifiCommonActivity
import com.telrotra.library_network.utils.WifiCommonUtils
import com.telrotra.library_network.utils.WifiToastUtil
import kotlinx.android.synthetic.main.activity_scan_results.*

class WifiScanResultsActivity : WifiCommonActivity<WifiPersonalCenterViewModel>() {
    // Each field is set in initView, and a missing extra becomes an empty string.
    private lateinit var wifiAccount: String
    private lateinit var wifiName: String
    private lateinit var wifiPassword: String
    lateinit var wifiQrCodeId: String
    private lateinit var belongType: String

    override fun getLayoutId(): Int {
        return R.layout.activity_scan_results
    }

    override fun initView() {
        super.initView()
        back(tv_title)
        wifiAccount = intent.getStringExtra("wifiAccount") ?: ""
        wifiName = intent.getStringExtra("wifiName") ?: ""
        wifiPassword = intent.getStringExtra("wifiPassword") ?: ""
        wifiQrCodeId = intent.getStringExtra("wifiQrCodeId") ?: ""
        belongType = intent.getStringExtra("belongType") ?: ""
        // Only a codeType of 1 hides the unbind button. A missing extra reads as -1, so the button
        // stays visible.
        if (intent.getIntExtra("codeType", -1) == 1) {
            et_relieve.visibility = View.GONE
        } else {
            et_relieve.visibility = View.VISIBLE
        }
    }

    override fun initData() {
        super.initData()
        tv_wifi_name.text = wifiAccount
        tv_wifi_remarks.text = wifiName
        tv_wifi_password.text = wifiPassword
    }

    override fun createObserver() {
        super.createObserver()
        viewModel.unbindingWifiQrSuccess.observe(this) {
            //解绑wifi二维码成功
            WifiToastUtil.showShortToastCenter(this,"解绑成功")
            finish()
        }
    }

    override fun initListener() {
        super.initListener()
        //解绑
        et_relieve.setOnClickListener {
            if (WifiCommonUtils.isFastClick()) {
                //二维码解绑
                NoTitleCountDownWifiDialog
                        .Builder(this)
                        .setDownTimer(0)
                        .setLeftText("取消")
                        .setRightText("确认解绑")
                        .setTitleText("是否要将二维码牌从WIFI上解绑？")
                        .setYesListener(object : NoTitleCountDownWifiDialog.Builder.DialogListener {
                            override fun yes() {
                                // The unbind request is sent only from this yes callback, never
                                // directly from the button.
                                viewModel.unbindingWifiQr(wifiQrCodeId)
                            }
                        })
                        .show()
            }
        }
    }
}
