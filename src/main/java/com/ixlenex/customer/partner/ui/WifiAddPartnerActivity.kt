/*
 * Collects a new partner's name, phone, split ratio and optional remark, checks them and passes
 * them to the view model. When the view model reports success, the screen shows a toast, returns
 * RESULT_OK with an isRefresh flag so the caller can reload, and closes. The checks run in a fixed
 * order and stop at the first failure, which shows its own toast.
 */
package com.ixlenex.customer.partner.ui

import android.app.Activity
import android.content.Intent
import android.widget.Button
import android.widget.EditText
import com.ixlenex.customer.R
import com.ixlenex.customer.partner.viewModel.WifiAddPartnerViewModel
import com.galleno.lib_base.activity.WifiCommonActivity
import com.telrotra.library_network.utils.WifiCommonUtils
import com.telrotra.library_network.utils.WifiToastUtil

class WifiAddPartnerActivity :
    WifiCommonActivity<WifiAddPartnerViewModel>() {


    override fun getLayoutId(): Int = R.layout.activity_add_partner


    override fun initView() {
        super.initView()
        this.back(findViewById(R.id.tv_title))
    }

    override fun createObserver() {
        super.createObserver()
        // This fires only after the view model posts success. A failed request leaves the screen
        // open with the entered values.
        viewModel.addUserPartnerSuccess.observe(this) {
            WifiToastUtil.showShortToastCenter(this, "创建成功")
            setResult(Activity.RESULT_OK, Intent().apply {
                this.putExtra("isRefresh", true)
            })
            finish()
        }
    }

    override fun initListener() {
        super.initListener()
        findViewById<Button>(R.id.bt_next).setOnClickListener {
            // The whole submit path runs only when isFastClick returns true. Otherwise the tap
            // does nothing.
            if (WifiCommonUtils.isFastClick()) {
                if (findViewById<EditText>(R.id.et_partner_name).text.isEmpty()) {
                    WifiToastUtil.showShortToastCenter(this, "伙伴姓名不能为空")
                    return@setOnClickListener
                }
                if (findViewById<EditText>(R.id.et_partner_phone).text.isEmpty()) {
                    WifiToastUtil.showShortToastCenter(this, "手机号码不能为空")
                    return@setOnClickListener
                }
                if (findViewById<EditText>(R.id.et_partner_proportion).text.isEmpty()) {
                    WifiToastUtil.showShortToastCenter(this, "分成比例不能为空")
                    return@setOnClickListener
                }
                // The emptiness check comes first, so an empty phone gets the "cannot be empty"
                // message rather than this one. Only the length is tested here: it must be exactly
                // 11 characters.
                if (findViewById<EditText>(R.id.et_partner_phone).text.toString().length != 11) {
                    WifiToastUtil.showShortToastCenter(this, "请输入正确的手机号码")
                    return@setOnClickListener
                }
                // Arguments go in the order name, remark, phone, proportion. The remark is never
                // checked and may be empty. The proportion is sent as the raw text typed.
                this.viewModel.addUserPartner(
                    findViewById<EditText>(R.id.et_partner_name).text.toString(),
                    findViewById<EditText>(R.id.et_partner_remark).text.toString(),
                    findViewById<EditText>(R.id.et_partner_phone).text.toString(),
                    findViewById<EditText>(R.id.et_partner_proportion).text.toString()
                )
            }

        }
    }


}
