/*
 * Shows one merchant's name, remarks, phone and reward percentage, loaded through
 * WifiMerchantDetailViewModel for the userId extra. It opens WifiModifyMerchantActivity to edit
 * the name, remarks or percentage. Every edit screen goes through one shared result launcher. A
 * result code of 200 marks this screen dirty and reloads the details, and the LiveData observer
 * then refills the text views. When the screen closes by the back key, system back or the title's
 * left image, a dirty screen returns RESULT_OK with isRefresh=true so its own caller can reload as
 * well.
 */
package com.ixlenex.customer.merchant.ui

import android.app.Activity
import android.content.Intent
import android.view.KeyEvent

import androidx.activity.result.contract.ActivityResultContracts

import com.ixlenex.customer.R
import com.ixlenex.customer.merchant.viewModel.WifiMerchantDetailViewModel
import com.galleno.lib_base.activity.WifiCommonActivity
import com.telrotra.library_network.utils.Otherwise
import com.telrotra.library_network.utils.WifiCommonUtils
import com.telrotra.library_network.utils.WithData

import kotlinx.android.synthetic.main.activity_wifi_merchant_detail.*

class WifiMerchantDetailActivity : WifiCommonActivity<WifiMerchantDetailViewModel>() {
    // Set once any edit screen reports a save and never cleared, so every later exit path reports
    // the change.
    private var isRefresh = false
    override fun initView() {
        super.initView()
        // The id arrives as an intent extra and is stored on the view model's userId; a missing
        // extra leaves it null.
        viewModel.userId.value = intent.getStringExtra("userId")
    }

    override fun initData() {
        super.initData()

        viewModel.getMerchantDetail()
    }

    override fun createObserver() {
        super.createObserver()
        // Runs on each load, the first from initData and later ones from the result callback, and
        // copies the fields straight into the views.
        viewModel.wifiUserDetailsData.observe(this) {
            tv_merchant_name.text = it.name
            tv_merchant_remarks.text = it.remarks
            tv_merchant_phone.text = it.phone
            tv_merchant_proportion.text = it.rewardPercent
            // Closes the loading dialog that the result callback shows before reloading.
            wifiLoadingDialog.dismiss()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_wifi_merchant_detail
    }

    // A modify screen reports a saved change with result code 200; reload the details then.
    private val register = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == 200){
            isRefresh=true
            wifiLoadingDialog.show()
            viewModel.getMerchantDetail()
        }
    }

    // Routes the hardware back key through onBackPressed so it sets the same result as the other
    // exits.
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed()
            true
        } else super.onKeyDown(keyCode, event)
    }

    override fun onBackPressed() {
        if (isRefresh){
            val intent = Intent()
            intent.putExtra("isRefresh",true)
            setResult(Activity.RESULT_OK,intent)
        }
        finish()
    }

    override fun initListener() {
        super.initListener()
        // Same result logic as onBackPressed, repeated for the title bar's back image.
        tv_title.setLeftImageOnClickListener{
            if (isRefresh){
                val intent = Intent()
                intent.putExtra("isRefresh",true)
                setResult(Activity.RESULT_OK,intent)
            }
            finish() }
        ll_name.setOnClickListener {
            if (WifiCommonUtils.isFastClick()) {
                val intent = Intent(this, WifiModifyMerchantActivity::class.java)
                intent.putExtra("type", 1)
                // The id comes from the loaded details, so it is null if they have not arrived
                // yet.
                intent.putExtra("userId",viewModel.wifiUserDetailsData.value?.id)
                // The editor is prefilled from what the view shows now.
                intent.putExtra("name",tv_merchant_name.text.toString())
                register.launch(intent)
                WithData(Unit)
            } else {
                Otherwise
            }
        }
        ll_remarks.setOnClickListener {
            if (WifiCommonUtils.isFastClick()) {
                val intent = Intent(this, WifiModifyMerchantActivity::class.java)
                intent.putExtra("type", 2)
                intent.putExtra("userId",viewModel.wifiUserDetailsData.value?.id)
                intent.putExtra("remarks",tv_merchant_remarks.text.toString())
                register.launch(intent)
                WithData(Unit)
            } else {
                Otherwise
            }
        }
        ll_proportion.setOnClickListener {
            if (WifiCommonUtils.isFastClick()) {
                val intent = Intent(this, WifiModifyMerchantActivity::class.java)
                intent.putExtra("type", 4)
                intent.putExtra("userId",viewModel.wifiUserDetailsData.value?.id)
                // The shown percentage text, such as "30%", is sent whole; the edit screen cuts it
                // at the "%" sign.
                intent.putExtra("proportion",tv_merchant_proportion.text.toString())
                register.launch(intent)
                WithData(Unit)
            } else {
                Otherwise
            }
        }

        bt_go_wifi.setOnClickListener {
            if (WifiCommonUtils.isFastClick()) {
                // Started without the result launcher, so nothing here reloads when that screen
                // returns.
                val intent = Intent(this, WifiOperationActivity::class.java)
                intent.putExtra("userId",viewModel.wifiUserDetailsData.value?.id)
                startActivity(intent)
                WithData(Unit)
            } else {
                Otherwise
            }
        }
    }
}
