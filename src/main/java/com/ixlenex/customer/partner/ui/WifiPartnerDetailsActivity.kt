/*
 * Shows one partner's name, remark, phone and split ratio, loaded by the userId passed in the
 * intent. Tapping the remark row opens the remarks screen for editing. When that screen returns
 * code 200, the details are reloaded behind a loading dialog and isRefresh is set. On leaving, the
 * caller then gets RESULT_OK with isRefresh so it can reload its list.
 */
package com.ixlenex.customer.partner.ui

import android.app.Activity
import android.content.Intent
import android.view.KeyEvent
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.ixlenex.customer.R
import com.ixlenex.customer.partner.viewModel.WifiPartnerViewModel
import com.galleno.lib_base.activity.WifiCommonActivity
import com.telrotra.library_network.utils.WifiCommonUtils

class WifiPartnerDetailsActivity :
    WifiCommonActivity<WifiPartnerViewModel>() {
    /**
     * Set from the "userId" extra in initView, or an empty string when the extra is absent. It is
     * used for both the first load and every reload.
     */
    private lateinit var userId: String

    /**
     * The launcher is created as the activity is constructed, because registerForActivityResult
     * must be called before the activity starts.
     */
    private val register: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            // the remarks screen reports a successful update with 200
            if (result.resultCode == 200) {
                isRefresh = true
                wifiLoadingDialog.show()
                viewModel.getUserMsgById(userId)
            }
        }

    /**
     * This is set only after a successful remark edit. It decides whether leaving the screen
     * reports a refresh to the caller.
     */
    private var isRefresh = false

    override fun getLayoutId(): Int = R.layout.activity_partner_details

    override fun initView() {
        super.initView()
        this.back(findViewById(R.id.tv_title))
        this.register(findViewById(R.id.ll_layout))
        userId = this.intent.getStringExtra("userId") ?: ""
    }

    override fun initData() {
        super.initData()
        viewModel.getUserMsgById(userId)
    }


    override fun createObserver() {
        super.createObserver()
        // Each detail result fills the four text views and dismisses the loading dialog. This also
        // closes the dialog shown by the result callback after an edit.
        viewModel.wifiUserDetailsData.observe(this@WifiPartnerDetailsActivity) {
            findViewById<TextView>(R.id.tv_partner_name).text = it.name
            findViewById<TextView>(R.id.tv_partner_remarks).text = it.remarks
            findViewById<TextView>(R.id.tv_partner_phone).text = it.phone
            findViewById<TextView>(R.id.tv_partner_proportion).text = it.rewardPercent
            wifiLoadingDialog.dismiss()
        }
    }


    override fun initListener() {
        super.initListener()
        findViewById<LinearLayout>(R.id.ll_remarks).setOnClickListener {
            if (WifiCommonUtils.isFastClick()) {
                // The current remark text on screen is passed along, so the edit field opens
                // pre-filled with it.
                register.launch(Intent(
                    this@WifiPartnerDetailsActivity,
                    WifiPartnerRemarksActivity::class.java
                ).apply {
                    this.putExtra("userId", userId)
                    this.putExtra(
                        "remarks",
                        findViewById<TextView>(R.id.tv_partner_remarks).text.toString()
                    )
                })
            }
        }
    }

    /**
     * The back key is consumed and routed to onBackPressed, so pressing it sets the same result as
     * any other back action.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onBackPressed() {
        // Without a prior edit the screen finishes with no result set. In that case the caller
        // receives no refresh flag.
        if (isRefresh) {
            setResult(Activity.RESULT_OK, Intent().apply {
                this.putExtra("isRefresh", true)
            })
            finish()
        } else {
            finish()
        }
    }

}
