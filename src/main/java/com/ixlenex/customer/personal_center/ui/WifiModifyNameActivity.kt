/*
 * Edits the user's name: the current name arrives as an Intent extra, the submit button sends the
 * new text to WifiPersonalSettingsViewModel.changeName, and the screen closes only after
 * changeNameSuccess emits.
 */
package com.ixlenex.customer.personal_center.ui

import android.widget.Button
import android.widget.EditText

import com.ixlenex.customer.R
import com.ixlenex.customer.personal_center.viewModel.WifiPersonalSettingsViewModel
import com.galleno.lib_base.WifiTitleView
import com.galleno.lib_base.activity.WifiCommonActivity
import com.telrotra.library_network.utils.Otherwise
import com.telrotra.library_network.utils.WifiCommonUtils
import com.telrotra.library_network.utils.WifiToastUtil
import com.telrotra.library_network.utils.WithData

class WifiModifyNameActivity : WifiCommonActivity<WifiPersonalSettingsViewModel>() {

    override fun getLayoutId() = R.layout.activity_modify_name

    override fun initView() {
        super.initView()
        val tvTitle = findViewById<WifiTitleView>(R.id.tv_title)
        back(tvTitle)
        // A missing "name" extra is converted by toString() to the text "null", which then appears
        // in the field.
        findViewById<EditText>(R.id.tv_name).setText(intent.getStringExtra("name").toString())
    }

    override fun createObserver() {
        super.createObserver()
        // The toast and finish() happen only when the view model reports success, so a failed
        // change leaves the screen open.
        viewModel.changeNameSuccess.observe(this) {
            WifiToastUtil.showShortToastCenter(this,"操作成功")
            finish()
        }
    }

    override fun initListener() {
        super.initListener()
        findViewById<Button>(R.id.bt_submit).setOnClickListener {
            if (WifiCommonUtils.isFastClick()) {
                // Only an empty field is rejected. Whitespace-only text passes this check and is
                // sent as typed.
                if (findViewById<EditText>(R.id.tv_name).text.isEmpty()){
                    WifiToastUtil.showShortToastCenter(this,"请输入姓名")
                    return@setOnClickListener
                }
                viewModel.changeName(findViewById<EditText>(R.id.tv_name).text.toString())
                WithData(Unit)
            } else {
                Otherwise
            }
        }
    }
}
