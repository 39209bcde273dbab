/*
 * Collects a name and ID number, prefilled from intent extras, and passes them to the view model's
 * verifyIdentity. On success it shows a toast, returns result code 201 to the caller and closes.
 * On failure it opens a dialog showing the entered values and the error text from
 * verifyIdentityError.
 */
package com.ixlenex.customer.personal_center.ui

import android.content.Intent
import com.ixlenex.customer.R
import com.ixlenex.customer.dialog.AuthenticationFailedWifiDialog
import com.ixlenex.customer.personal_center.viewModel.WifiAuthenticationViewModel
import com.galleno.lib_base.WifiTitleView
import com.galleno.lib_base.activity.WifiCommonActivity
import com.telrotra.library_network.utils.WifiCommonUtils
import com.telrotra.library_network.utils.WifiToastUtil
import kotlinx.android.synthetic.main.activity_authentication.*

class WifiAuthenticationActivity : WifiCommonActivity<WifiAuthenticationViewModel>() {
    private var type: Int = -1
    override fun getLayoutId(): Int = R.layout.activity_authentication
    override fun initView() {
        super.initView()
        back(tv_title as WifiTitleView)
        // Falls back to -1 when the extra is absent.
        type = intent.getIntExtra("type", -1)
        // The elvis fallback leaves the field empty when no name was passed.
        et_name.setText(intent.getStringExtra("name")?:"")
        et_identity_card.setText(intent.getStringExtra("idNo")?:"")
    }

    override fun createObserver() {
        super.createObserver()
        viewModel.verifyIdentitySuccess.observe(this) {
            WifiToastUtil.showShortToastCenter(this, "认证成功")
            // The caller sees result code 201 with an empty Intent, so it learns only that the
            // check succeeded.
            setResult(201, Intent())
            finish()
        }
        viewModel.verifyIdentityError.observe(this) {
            // The dialog reads the fields when the error arrives, so it shows what the user
            // submitted.
            AuthenticationFailedWifiDialog.Builder(this)
                .setIdText(et_identity_card.text.toString())
                .setNameText(et_name.text.toString())
                .setErrorDescText(it)
                .setLeftText("取消")
                .setRightText("重新认证")
                .setYesListener(object : AuthenticationFailedWifiDialog.Builder.DialogListener {
                    override fun yes() {

                    }

                }).show()

        }
    }

    override fun initListener() {
        super.initListener()
        et_submit.setOnClickListener {
            if (WifiCommonUtils.isFastClick()) {
                // The field checks only reject empty text, so whitespace-only input passes to the
                // request.
                if (et_name.text.isEmpty()) {
                    WifiToastUtil.showShortToastCenter(this, "请输入姓名")
                    return@setOnClickListener
                }
                if (et_identity_card.text.isEmpty()) {
                    WifiToastUtil.showShortToastCenter(this, "请输入身份证号码")
                    return@setOnClickListener
                }
                // Both values are sent exactly as typed, with no trimming.
                viewModel.verifyIdentity(et_name.text.toString(), et_identity_card.text.toString())
            }
        }
    }

}
