/*
 * Collects a new merchant's name, phone, share ratio and remark, checks them on submit, and passes
 * them to WifiAddMerchantViewModel.addUserBusiness. When the view model's addUserBusinessSuccess
 * fires, the screen shows a success toast, returns RESULT_OK with an isRefresh extra set to true,
 * and closes. While the ratio is being typed, a text watcher shows a warning for values outside
 * 0–100 but leaves the text unchanged.
 */
package com.ixlenex.customer.merchant.ui

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.widget.Button
import android.widget.EditText

import com.ixlenex.customer.R
import com.ixlenex.customer.merchant.viewModel.WifiAddMerchantViewModel
import com.galleno.lib_base.WifiTitleView
import com.galleno.lib_base.activity.WifiCommonActivity
import com.telrotra.library_network.utils.WifiCommonUtils
import com.telrotra.library_network.utils.WifiToastUtil

import java.util.regex.Pattern

class WifiAddMerchantActivity: WifiCommonActivity<WifiAddMerchantViewModel>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_wifi_add_merchant;
    }

    override fun initView() {
        super.initView()

        back(findViewById(R.id.tv_title) as WifiTitleView)
    }

    override fun createObserver() {
        super.createObserver()


        // This observer is the only place the screen finishes, so the form stays open until the
        // view model reports success.
        viewModel.addUserBusinessSuccess.observe(this){
            WifiToastUtil.showShortToastCenter(this,"创建成功")

            // The result carries only isRefresh=true along with RESULT_OK.
            val intent = Intent()
            intent.putExtra("isRefresh",true)
            setResult(Activity.RESULT_OK, intent)
            finish()

        }

    }


    override fun initListener() {
        super.initListener()

        (findViewById(R.id.et_merchant_ratio) as EditText).addTextChangedListener( object: TextWatcher {



            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                l=s.length
                location = (findViewById(R.id.et_merchant_ratio) as EditText).selectionStart
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Accepts 0 to 100 without leading zeros: "7", "42" and "100" match, while "05",
                // "101" and "-1" do not.
                val patternMatch = "^(100|[1-9]\\d|\\d)$"
                val pattern = Pattern.compile(patternMatch)
                val matcher = pattern.matcher(s.toString())
                // An empty field counts as valid so the user can clear it. The warning only
                // informs the user and never rewrites s.
                if (matcher.find() || "" == s.toString()) {
                    System.out.print("OK!")
                } else {
                    System.out.print("False!")
                    WifiToastUtil.showShortToastCenter(this@WifiAddMerchantActivity,"分成比例只能0-100之间")


                }
            }
            override fun afterTextChanged(s: Editable) { }
            var l = 0
            var location = 0
        })

        (findViewById(R.id.bt_submit) as Button).setOnClickListener {

            // The whole submit path runs only when WifiCommonUtils.isFastClick() returns true.
            if (WifiCommonUtils.isFastClick()) {

                val merchantName = (findViewById(R.id.et_merchant_name) as EditText).text
                // Checks run in a fixed order: name, phone and ratio must not be empty, then the
                // phone length, then the ratio range. The first failure shows its toast and stops,
                // so each tap gives at most one message.
                if (merchantName.isEmpty()){
                    WifiToastUtil.showShortToastCenter(this@WifiAddMerchantActivity,"商户姓名不能为空")
                }else{
                    val merchantPhone = (findViewById(R.id.et_merchant_phone) as EditText).text
                    if (merchantPhone.isEmpty()){
                        WifiToastUtil.showShortToastCenter(this@WifiAddMerchantActivity,"手机号码不能为空")
                    }else{
                        val merchantRatio = (findViewById(R.id.et_merchant_ratio) as EditText).text
                        if (merchantRatio.isEmpty()){
                            WifiToastUtil.showShortToastCenter(this@WifiAddMerchantActivity,"分成比例不能为空")
                        }else{
                            // The phone is judged by length alone and must be exactly 11
                            // characters.
                            if ((findViewById(R.id.et_merchant_phone) as EditText).text.toString().length != 11) {
                                WifiToastUtil.showShortToastCenter(this@WifiAddMerchantActivity,"请输入正确的手机号码")
                            } else {
                                // The ratio is parsed with toInt, so "100" passes and "150" is
                                // rejected here, even though typing "150" only produced a warning.
                                if ((findViewById(R.id.et_merchant_ratio) as EditText).text.toString().toInt() > 100 || (findViewById(R.id.et_merchant_ratio) as EditText).text.toString().toInt() < 0){
                                    WifiToastUtil.showShortToastCenter(this@WifiAddMerchantActivity,"分成比例只能0-100之间")
                                }else{
                                    // Arguments go in the order name, remark, phone, ratio, all as
                                    // raw strings. The remark is never checked and may be empty.
                                    viewModel.addUserBusiness(
                                        (findViewById(R.id.et_merchant_name) as EditText).text.toString(),
                                        (findViewById(R.id.et_merchant_remark) as EditText).text.toString(),
                                        (findViewById(R.id.et_merchant_phone) as EditText).text.toString(),
                                        (findViewById(R.id.et_merchant_ratio) as EditText).text.toString())
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
