/*
 * Lets the user type a new password and submit it through
 * WifiPersonalSettingsViewModel.changePassword. initView sizes the hint, and initListener wires up
 * submit, back and a text watcher that enables the submit button only while the field holds text.
 * createObserver closes the screen once changePasswordSuccess emits. The watcher is the only code
 * here that sets the button's enabled state, so its state before the first keystroke comes from
 * the layout.
 */
package com.ixlenex.customer.personal_center.ui

import android.content.Intent
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.AbsoluteSizeSpan
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.ixlenex.customer.R
import com.ixlenex.customer.personal_center.viewModel.WifiPersonalSettingsViewModel
import com.galleno.lib_base.activity.WifiCommonActivity
import com.telrotra.library_network.utils.WifiCommonUtils
import com.telrotra.library_network.utils.WifiStatusBarUtil
import com.telrotra.library_network.utils.WifiToastUtil
import kotlin.math.roundToInt

class WifiSetPasswordActivity : WifiCommonActivity<WifiPersonalSettingsViewModel>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_set_password
    }

    override fun initView() {
        super.initView()
        //沉浸式状态栏使用
        WifiStatusBarUtil.transparencyBar(this)
        // The hint is wrapped in a SpannableString so an AbsoluteSizeSpan can size all of it, from
        // 0 to length, to dp_14. The flag is false because getDimension already returns pixels.
        val str = SpannableString("请输入6-12位密码，支持数字和字母")
        str.setSpan(
            AbsoluteSizeSpan(
                this@WifiSetPasswordActivity.resources.getDimension(com.galleno.lib_base.R.dimen.dp_14).roundToInt(), false
            ), 0, str.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        findViewById<EditText>(R.id.et_password).hint = str
    }

    override fun createObserver() {
        super.createObserver()
        // Any emission, whatever its value, shows a toast, hands result code 200 with an empty
        // Intent back to the caller, and finishes the activity.
        viewModel.changePasswordSuccess.observe(this) {
            WifiToastUtil.showShortToastCenter(this, "操作成功")
            setResult(200, Intent())
            finish()
        }
    }

    override fun initListener() {
        super.initListener()
        findViewById<Button>(R.id.bt_submit).setOnClickListener {
            // Submission goes ahead only when isFastClick() returns true. The only check here is
            // that the field is not empty.
            if (WifiCommonUtils.isFastClick()) {
                if (findViewById<EditText>(R.id.et_password).text.toString().isEmpty()) {
                    WifiToastUtil.showShortToastCenter(this, "请输入密码")
                    return@setOnClickListener
                }
                viewModel.changePassword(findViewById<EditText>(R.id.et_password).text.toString())
            }
        }
        // Back finishes without calling setResult, so the caller receives RESULT_CANCELED.
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        findViewById<EditText>(R.id.et_password).addTextChangedListener(object : TextWatcher {
            // These two callbacks are required by TextWatcher and are left empty.
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

            }

            // The field's text is read again here; it is the same content as editable. Non-empty
            // text gives bg_button_default1 and enables the button. Empty text gives
            // bg_button_default3 and disables it. Both branches set the text colour to wifi_write.
            override fun afterTextChanged(editable: Editable) {
                val input: String = findViewById<EditText>(R.id.et_password).text.toString()
                if (input.isNotEmpty()) {
                    findViewById<Button>(R.id.bt_submit).setBackground(
                        ContextCompat.getDrawable(
                            this@WifiSetPasswordActivity,
                            R.drawable.bg_button_default1
                        )
                    )
                    findViewById<Button>(R.id.bt_submit).setTextColor(
                        ContextCompat.getColor(
                            this@WifiSetPasswordActivity,
                            com.galleno.lib_base.R.color.wifi_write
                        )
                    )
                    findViewById<Button>(R.id.bt_submit).setEnabled(true)
                } else {
                    findViewById<Button>(R.id.bt_submit).setBackground(
                        ContextCompat.getDrawable(
                            this@WifiSetPasswordActivity,
                            R.drawable.bg_button_default3
                        )
                    )
                    findViewById<Button>(R.id.bt_submit).setTextColor(
                        ContextCompat.getColor(
                            this@WifiSetPasswordActivity,
                            com.galleno.lib_base.R.color.wifi_write
                        )
                    )
                    findViewById<Button>(R.id.bt_submit).setEnabled(false)
                }
            }
        })
    }

}
