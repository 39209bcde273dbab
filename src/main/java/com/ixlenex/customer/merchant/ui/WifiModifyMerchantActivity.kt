/*
 * Edits a single merchant field chosen by the "type" extra: 1 for name, 2 for remarks, 3 for phone
 * and 4 for reward percentage. initView shows only that field's row and prefills it from the
 * matching extra. On submit, the text is validated and passed with the userId extra to the
 * matching view-model call. When changeSuccess emits, the screen toasts, returns result code 200
 * and finishes, and 200 is the code the detail screen waits for before reloading.
 */
package com.ixlenex.customer.merchant.ui

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import com.ixlenex.customer.R
import com.ixlenex.customer.merchant.viewModel.WifiModifyMerchantViewModel
import com.galleno.lib_base.WifiTitleView
import com.galleno.lib_base.activity.WifiCommonActivity
import com.telrotra.library_network.utils.Otherwise
import com.telrotra.library_network.utils.WifiCommonUtils
import com.telrotra.library_network.utils.WifiToastUtil
import com.telrotra.library_network.utils.WithData

import kotlinx.android.synthetic.main.activity_wifi_modify_merchant.*

import java.util.regex.Pattern

class WifiModifyMerchantActivity : WifiCommonActivity<WifiModifyMerchantViewModel>() {
    /**
     * Read once in initView and used again on submit; -1, the default when the extra is missing,
     * hides every row and makes submit do nothing.
     */
    private var type = -1
    private var userId : String?= null
    override fun initView() {
        super.initView()
        val tv_title = findViewById<WifiTitleView>(R.id.tv_title)
        back(tv_title)
        type = intent.getIntExtra("type",-1)
        userId = intent.getStringExtra("userId")
        when (type) {
            1 -> {
                ll_name.visibility = View.VISIBLE
                ll_remarks.visibility = View.GONE
                ll_phone.visibility = View.GONE
                ll_proportion.visibility = View.GONE

                et_name.setText(intent.getStringExtra("name"))
            }
            2 -> {
                ll_name.visibility = View.GONE
                ll_remarks.visibility = View.VISIBLE
                ll_phone.visibility = View.GONE
                ll_proportion.visibility = View.GONE

                et_remarks.setText(intent.getStringExtra("remarks"))
            }
            3 -> {
                ll_name.visibility = View.GONE
                ll_remarks.visibility = View.GONE
                ll_phone.visibility = View.VISIBLE
                ll_proportion.visibility = View.GONE

                et_phone.setText(intent.getStringExtra("phone"))
            }
            4 -> {
                ll_name.visibility = View.GONE
                ll_remarks.visibility = View.GONE
                ll_phone.visibility = View.GONE
                ll_proportion.visibility = View.VISIBLE

                val proportion = intent.getStringExtra("proportion")

                // Show only the number in front of the "%" sign.
                et_proportion.setText(proportion?.substring(0,proportion.indexOf("%")))
            }
            else -> {
                ll_name.visibility = View.GONE
                ll_remarks.visibility = View.GONE
                ll_phone.visibility = View.GONE
                ll_proportion.visibility = View.GONE
            }
        }
    }

    override fun createObserver() {
        super.createObserver()
        // Every emission counts as success; the handler does not inspect the emitted value.
        viewModel.changeSuccess.observe(this) {
            WifiToastUtil.showShortToastCenter(this, "修改成功")
            // 200 is a custom result code, not RESULT_OK, and it is the value the detail screen's
            // launcher checks.
            setResult(200,Intent())
            finish()
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_wifi_modify_merchant
    }


    override fun initListener() {
        super.initListener()
        et_proportion.addTextChangedListener(object : TextWatcher {
            var l = 0
            var location = 0
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                l = s.length
                location = et_proportion.selectionStart
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Accepts 0 to 100 with no leading zeros: "0", "45" and "100" match, while "101"
                // and "05" do not.
                val pattern = Pattern.compile("^(100|[1-9]\\d|\\d)$")
                val matcher = pattern.matcher(s.toString())
                // Empty text is exempt, so clearing the field does not toast; a mismatch only
                // warns and leaves the typed text in place.
                if (!matcher.find() && "" != s.toString()) {
                    System.out.print("False!")
                    WifiToastUtil.showShortToastCenter(this@WifiModifyMerchantActivity, "分成比例只能0-100之间")
                } else {
                    System.out.print("OK!")
                }
            }
            override fun afterTextChanged(s: Editable) {
            }
        })
        bt_submit.setOnClickListener {
            if (WifiCommonUtils.isFastClick()) {
                when (type) {
                    1 -> {
                        // Only length is checked, so a name made of spaces passes.
                        if (et_name.text.toString().length == 0) {
                            WifiToastUtil.showShortToastCenter(this, "商户姓名不能为空")
                            return@setOnClickListener
                        }
                        viewModel.changeName(et_name.text.toString(),userId)
                    }
                    2 -> {
                        // Remarks have no check and may be sent empty.
                        viewModel.updateUserRemark(et_remarks.text.toString(),userId)

                    }
                    3 -> {}
                    4 -> {
                        if (et_proportion.text.toString().length == 0){
                            WifiToastUtil.showShortToastCenter(this,"分成比例不能为空")
                            return@setOnClickListener
                        }else if ((et_proportion.text.toString().toInt() > 100) || (et_proportion.text.toString().toInt() < 0)){
                            WifiToastUtil.showShortToastCenter(this,"分成比例只能0-100之间")
                            return@setOnClickListener
                        }
                        // Sends the text as typed, not the parsed number, so "05" goes to the view
                        // model as "05".
                        viewModel.changeProfit(et_proportion.text.toString(),userId)
                    }
                }
                WithData(Unit)
            } else {
                Otherwise
            }
        }
    }
}
