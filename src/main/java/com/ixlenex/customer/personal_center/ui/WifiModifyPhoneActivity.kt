/*
 * Collects a new mobile number, groups its digits as 3-4-4 while the user types, and asks the view
 * model to send a verification code once the number has exactly 11 characters with spaces removed.
 * When sending succeeds, the observer opens the verification-code screen with type 2 and the
 * number without spaces. It does this through a result launcher, which closes this screen as well
 * if that screen returns result code 200. The text watcher also enables the submit button only
 * while the field holds text.
 */
package com.ixlenex.customer.personal_center.ui

import android.content.Intent
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.AbsoluteSizeSpan
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.ixlenex.customer.R
import com.ixlenex.customer.partner.ui.WifiVerificationCodeActivity
import com.ixlenex.customer.personal_center.viewModel.WifiPersonalSettingsViewModel
import com.galleno.lib_base.activity.WifiCommonActivity
import com.telrotra.library_network.utils.WifiCommonUtils
import com.telrotra.library_network.utils.WifiStatusBarUtil
import com.telrotra.library_network.utils.WifiToastUtil
import kotlinx.android.synthetic.main.activity_modify_phone.*
import kotlin.math.roundToInt

class WifiModifyPhoneActivity : WifiCommonActivity<WifiPersonalSettingsViewModel>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_modify_phone
    }

    //注册一个能打开新activity并返回代表新activity的resultCode
    private val register =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == 200) {
                    //拿到resultCode
                    finish()
                }
            }

    override fun initView() {
        super.initView()
        WifiStatusBarUtil.transparencyBar(this)

        val ss = SpannableString("请输入手机号码")
        // The hint is sized to the dp_14 dimension, rounded to whole pixels. false tells the span
        // that this size is in pixels, not dip.
        ss.setSpan(
                AbsoluteSizeSpan(resources.getDimension(com.galleno.lib_base.R.dimen.dp_14).roundToInt(), false),
                0,
                ss.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        et_phone.hint = ss
    }

    override fun createObserver() {
        super.createObserver()
        //发送验证码成功
        viewModel.sendVerificationCodeSuccess.observe(this) {
            val intent = Intent(this, WifiVerificationCodeActivity::class.java)
            intent.putExtra("type", 2)
            intent.putExtra("phone", et_phone.text.toString().replace(" ", ""))
            register.launch(intent) //打开新activity
        }
    }

    override fun initListener() {
        super.initListener()
        bt_submit.setOnClickListener {
            if (WifiCommonUtils.isFastClick()) {
                // The empty check runs first, then the length check on the number without spaces.
                // For example, "123 4567 8910" becomes 11 characters and is sent.
                if (et_phone.text.isNotEmpty()) {
                    if (et_phone.text.toString().replace(" ", "").length == 11) {
                        viewModel.sendVerificationCode(
                                et_phone.text.toString().replace(" ", "")
                        )
                    } else {
                        WifiToastUtil.showShortToastCenter(this, "请输入正确的手机号码")
                    }
                } else {
                    WifiToastUtil.showShortToastCenter(this, "手机号码不能为空")
                }
            }
        }

        iv_back.setOnClickListener {
            finish()
        }

        et_phone.addTextChangedListener(object : TextWatcher {
            // These two values persist across calls for the life of this watcher.
            // lastContentLength holds the formatted length after the previous change.
            var isDelete = false //是否为删除键
            var lastContentLength = 0 //上一次的长度
            // Swaps the background between bg_button_default1 and bg_button_default3 and sets the
            // enabled state, based on whether the field is empty.
            override fun afterTextChanged(s: Editable?) {
                if (et_phone.text.isNotEmpty()) {
                    bt_submit.background =
                            ContextCompat.getDrawable(this@WifiModifyPhoneActivity, R.drawable.bg_button_default1)
                    bt_submit.setTextColor(
                            ContextCompat.getColor(
                                    this@WifiModifyPhoneActivity,
                                    com.galleno.lib_base.R.color.wifi_write
                            )
                    )
                    bt_submit.isEnabled = true
                } else {
                    bt_submit.background =
                            ContextCompat.getDrawable(this@WifiModifyPhoneActivity, R.drawable.bg_button_default3)
                    bt_submit.setTextColor(
                            ContextCompat.getColor(
                                    this@WifiModifyPhoneActivity,
                                    com.galleno.lib_base.R.color.wifi_write
                            )
                    )
                    bt_submit.isEnabled = false
                }
            }

            override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val stringBuilder = StringBuilder(s)
                //每次输入改变时判断是否为删除
                isDelete = s.length <= lastContentLength

                //手机格式为：123 4567 8910
                //输入长度为4、9时，在第3、8位插入一个空格
                if (!isDelete && (s.length == 4 || s.length == 9)) {
                    if (s.length == 4) {
                        stringBuilder.insert(3, " ")
                    } else {
                        stringBuilder.insert(8, " ")
                    }
                    // setText calls this watcher again. That inner call sees length 5 or 10, so it
                    // doesn't format again. setSelection then puts the cursor at the end.
                    et_phone.setText(stringBuilder.toString())
                    et_phone.setSelection(stringBuilder.length)
                }
                //如果是删除，则将最后一个空格删除
                if (isDelete && (s.length == 4 || s.length == 9) && s[s.length - 1] == ' ') {
                    // Deleting "4" from "123 4" leaves "123 " (length 4, previous length 5).
                    // Removing the last character drops the trailing space, giving "123".
                    stringBuilder.deleteCharAt(stringBuilder.length - 1)
                    et_phone.setText(stringBuilder.toString())
                    et_phone.setSelection(stringBuilder.length)
                }
                // Stores the length after any insertion or removal, so the next change is compared
                // with what the field now holds.
                lastContentLength = stringBuilder.length
            }
        })
    }
}
