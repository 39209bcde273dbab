/*
 * Runs the phone login screen, which offers login by SMS verification code or by password and
 * passes the entered values to WifiLoginViewModel. tv_switch toggles between the two modes. The
 * view model answers through two observed values. Login data is saved with LogInUtils, and then
 * the stored token decides whether WifiMainActivity opens. A code-sent signal starts a 60-second
 * countdown on the code button. Text watchers on the three fields enable or grey out the login and
 * code buttons, and they format the phone number as 3-4-4 digit groups; the spaces are removed
 * again before the number is sent.
 */
package com.ixlenex.customer.login

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View

import androidx.core.content.ContextCompat

import com.apkfuns.logutils.LogUtils
import com.dorvavel.lib_webview.PrivacyWebView
import com.ixlenex.customer.R
import com.ixlenex.customer.WifiMainActivity
import com.ixlenex.customer.wifiUtils.LogInUtils
import com.ixlenex.customer.wifiUtils.SoftKeyboardUtil
import com.galleno.lib_base.activity.WifiCommonActivity
import com.telrotra.library_network.utils.WifiCommonUtils
import com.telrotra.library_network.utils.WifiShareSetting
import com.telrotra.library_network.utils.WifiStatusBarUtil
import com.telrotra.library_network.utils.WifiToastUtil
import com.ixlenex.customer.login.viewModel.WifiLoginViewModel
import kotlinx.android.synthetic.main.activity_wifi_login.*

class WifiLoginActivity : WifiCommonActivity<WifiLoginViewModel>() {

    // Flipped on every tap of iv_password_visible. A tap while it is true shows the password as
    // plain text, and a tap while it is false masks it.
    private var isHide = true

    private var timer: CountDownTimer? = null

    override fun onDestroy() {
        timer?.cancel()
        super.onDestroy()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_wifi_login
    }

    override fun onResume() {
        super.onResume()
        // A non-empty stored token sends the user straight to WifiMainActivity and closes this
        // screen, and this check runs every time the screen resumes.
        if (WifiShareSetting(this).getWifiToken().isNotEmpty()) {
            startActivity(Intent(this, WifiMainActivity::class.java))
            finish()
        }
    }

    override fun initView() {
        super.initView()
        WifiStatusBarUtil.transparencyBar(this)
    }

    override fun createObserver() {
        super.createObserver()
        viewModel.wifiLoginData.observe(this) {
            // The token is read only after LogInUtils.saveLogInData has run, so the check sees
            // whatever that call stored; an empty token leaves the user on this screen.
            LogInUtils.saveLogInData(this, it)
            if (WifiShareSetting(this).getWifiToken().isNotEmpty()) {
                startActivity(Intent(this, WifiMainActivity::class.java))
                finish()
            }
        }
        viewModel.successVerificationCode.observe(
            this
        ) {
            // Runs only when the view model reports the code request as successful; the keyboard
            // is hidden and then the 60-second countdown starts.
            SoftKeyboardUtil.hideSoftKeyboard(this)
            countDownTimer()
        }
    }

    override fun initListener() {
        super.initListener()
        iv_back.setOnClickListener { finish() }
        iv_password_visible.setOnClickListener {
            if (!isHide) {
                isHide = !isHide
                iv_password_visible.setImageResource(R.mipmap.wifi_icon_password2)
                et_password.transformationMethod = PasswordTransformationMethod.getInstance()
            } else {
                isHide = !isHide
                iv_password_visible.setImageResource(R.mipmap.wifi_icon_password1)
                et_password.transformationMethod = HideReturnsTransformationMethod.getInstance()
            }
            // Puts the cursor back after the last character once the display mode has changed.
            val pwdLength = et_password.text.toString().length
            et_password.setSelection(pwdLength)
        }
        bt_login.setOnClickListener {
            // The click is handled only when WifiCommonUtils.isFastClick() returns true; otherwise
            // it is ignored.
            if (WifiCommonUtils.isFastClick()) {
                SoftKeyboardUtil.hideSoftKeyboard(this)
                // tv_switch reads "密码登录" while the verification-code panel is shown, because its
                // label names the other mode. This branch is therefore code login: type 1, an
                // empty password, and the phone number with its display spaces removed.
                if (tv_switch.text == "密码登录") {
                    if (agree_cb.isChecked) {
                        viewModel.login(
                            "",
                            1,
                            et_phone.text.toString().replace(" ", ""),
                            et_verification_code.text.toString()
                        )
                    } else {
                        WifiToastUtil.showShortToast(this, "请阅读并同意协议")
                    }
                } else {
                    // Password mode accepts lengths 6 to 12 inclusive. For example, 5 or 13
                    // characters show a toast and return before the agreement check, so nothing is
                    // sent.
                    if (et_password.text.length < 6 || et_password.text.length > 12) {
                        WifiToastUtil.showShortToast(this, "密码为6-12位")
                        return@setOnClickListener
                    }
                    if (agree_cb.isChecked) {
                        // Type 2 sends the password together with an empty verification code.
                        viewModel.login(
                            et_password.text.toString(),
                            2,
                            et_phone.text.toString().replace(" ", ""),
                            ""
                        )
                    } else {
                        WifiToastUtil.showShortToast(this, "请阅读并同意协议")
                    }
                }
            }
        }
        user_agree.setOnClickListener {
            if (WifiCommonUtils.isFastClick()) {
                // Both agreement links open PrivacyWebView, passing the page address under "url"
                // and its heading under "title".
                val intent = Intent(this, PrivacyWebView::class.java)
                intent.putExtra(
                    "url",
                    "https://wifi-app.example//h5/#/userAgreement"
                )
                intent.putExtra("title", "用户协议")
                startActivity(intent)
            }
        }
        pri_agree.setOnClickListener {
            if (WifiCommonUtils.isFastClick()) {
                val intent = Intent(this, PrivacyWebView::class.java)
                intent.putExtra(
                    "url",
                    "https://wifi-app.example//h5/#/privacyAgreement"
                )
                intent.putExtra("title", "隐私协议")
                startActivity(intent)
            }
        }
        tv_switch.setOnClickListener {
            if (tv_switch.text == "密码登录") {
                // Switching to password mode hides the code panel, relabels the switch and moves
                // focus to the password field.
                ll_verification_code.visibility = View.GONE
                ll_password.visibility = View.VISIBLE
                tv_switch.text = "验证码登录"
                et_verification_code.clearFocus()
                et_password.requestFocus()
            } else {
                ll_password.visibility = View.GONE
                ll_verification_code.visibility = View.VISIBLE
                // On return to code mode the code button is recomputed. It is enabled only when a
                // phone number is present and the label contains "获取". That holds for both idle
                // labels but not for the "N s" countdown text, so a running countdown keeps the
                // button greyed.
                if (et_phone.text.isNotEmpty()) {
                    if (tv_verification_code.text.contains("获取")) {
                        tv_verification_code.setTextColor(Color.parseColor("#FFFFFF"))
                        tv_verification_code.backgroundTintList =
                            ColorStateList.valueOf(Color.parseColor("#F5222D"))
                        tv_verification_code.isEnabled = true
                    } else {
                        tv_verification_code.setTextColor(Color.parseColor("#888888"))
                        tv_verification_code.backgroundTintList =
                            ColorStateList.valueOf(Color.parseColor("#DDDDDD"))
                        tv_verification_code.isEnabled = false
                    }
                } else {
                    tv_verification_code.setTextColor(Color.parseColor("#888888"))
                    tv_verification_code.backgroundTintList =
                        ColorStateList.valueOf(Color.parseColor("#DDDDDD"))
                    tv_verification_code.isEnabled = false
                }
                tv_switch.text = "密码登录"
                et_password.clearFocus()
                et_verification_code.requestFocus()
            }
        }
        // Groups the phone number as 3, 4 and 4 digits. Calling setText inside onTextChanged
        // re-enters this same watcher, so the nested call updates lastContentLength first. The
        // outer call then overwrites it with sb.length.
        et_phone.addTextChangedListener(object : TextWatcher {
            // 记录上一次输入的字符串长度
            var lastContentLength = 0

            // 是否执行删除操作的标志
            var isDelete = false
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // An insertion of exactly 11 characters, such as a paste, is regrouped at once:
                // "12345678901" becomes "123 4567 8901", and the cursor moves to the end.
                if (count == 11) {
                    LogUtils.e(s)
                    LogUtils.e(count)
                    val sb = StringBuilder()
                    sb.append(
                        "${s?.subSequence(0, 3)} " +
                                "${s?.subSequence(3, 7)} " +
                                "${s?.subSequence(7, 11)}"
                    )
                    LogUtils.e(sb.toString())
                    et_phone.setText(sb)
                    et_phone.setSelection(sb.length)
                } else {
                    // 在输入时添加空格
                    val sb = StringBuilder(s)
                    // A length no greater than the last recorded one counts as a deletion. The
                    // recorded length already includes any spaces added earlier.
                    isDelete = s!!.length <= lastContentLength

                    // Typing the 4th or 9th character inserts the separating space in front of it.
                    // For example, "1234" becomes "123 4", and "123 45678" becomes "123 4567 8".
                    if (!isDelete && (s.length == 4 || s.length == 9)) {
                        if (s.length == 4) {
                            sb.insert(3, " ")
                        } else {
                            sb.insert(8, " ")
                        }
                        et_phone.setText(sb.toString())
                        et_phone.setSelection(sb.length)
                    }
                    // 在删除时去除空格
                    if (isDelete && (s.length == 4 || s.length == 9) && s[s.length - 1] == ' ') {
                        // Deleting from the end can leave a trailing space. For example, "123 4"
                        // losing "4" leaves "123 " (length 4), and that space is dropped to give
                        // "123", so the user never has to erase a lone space.
                        sb.deleteCharAt(sb.length - 1) // 删除最后一个空格
                        et_phone.setText(sb.toString())
                        et_phone.setSelection(sb.length)
                    }
                    // Recorded after any insertion or trim, so the next call compares against the
                    // text actually shown.
                    lastContentLength = sb.length
                }
            }

            override fun afterTextChanged(s: Editable) {
                // The login button is enabled when the phone field has text together with either a
                // code or a password, whichever mode is showing.
                if (et_phone.text.isNotEmpty() && et_verification_code.text.isNotEmpty()) {
                    btSelect()
                } else if (et_phone.text.isNotEmpty() && et_password.text.isNotEmpty()) {
                    btSelect()
                } else {
                    btNoSelect()
                }
                // In code mode, a non-empty phone field gives the get-code button its active
                // colours and enables it; an empty field greys it out and disables it.
                if (tv_switch.text.toString() == "密码登录") {
                    if (et_phone.text.isNotEmpty()) {
                        tv_verification_code.setTextColor(Color.parseColor("#FFFFFF"))
                        tv_verification_code.backgroundTintList =
                            ColorStateList.valueOf(Color.parseColor("#F5222D"))
                        tv_verification_code.isEnabled = true
                    } else {
                        tv_verification_code.setTextColor(Color.parseColor("#888888"))
                        tv_verification_code.backgroundTintList =
                            ColorStateList.valueOf(Color.parseColor("#DDDDDD"))
                        tv_verification_code.isEnabled = false
                    }
                }
            }
        })
        et_verification_code.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
                //在text改变前

            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                // From the code field's side, login is enabled only when both the phone and the
                // code have text.
                if (et_phone.text.isNotEmpty() && et_verification_code.text.isNotEmpty()) {
                    btSelect()
                } else {
                    btNoSelect()
                }
            }
        })
        et_password.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
                //在text改变前

            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Login needs both phone and password. The visibility toggle is shown only while
                // the password field has text.
                if (et_phone.text.isNotEmpty() && et_password.text.isNotEmpty()) {
                    btSelect()
                } else {
                    btNoSelect()
                }
                if (et_password.text.isNotEmpty()) {
                    iv_password_visible.visibility = View.VISIBLE
                } else {
                    iv_password_visible.visibility = View.GONE
                }
            }
        })
        tv_verification_code.setOnClickListener {
            if (WifiCommonUtils.isFastClick()) {
                if (et_phone.text.isEmpty()) {
                    WifiToastUtil.showShortToastCenter(this, "请输入手机号")
                } else {
                    // Only the two idle labels send a request, so taps during the countdown (label
                    // "N s") do nothing. Type 1 is sent with the phone number stripped of spaces.
                    if (tv_verification_code.text == "重新获取" || tv_verification_code.text == "获取验证码")
                        viewModel.getVerificationCode(
                            et_phone.text.toString().replace(" ", ""),
                            1
                        )
                }
            }
        }
    }

    // Internal so the text-watcher classes in this package can switch the login button. Enabling
    // always comes with the bg_button_default1 background.
    internal fun btSelect() {
        bt_login.background = ContextCompat.getDrawable(this, R.drawable.bg_button_default1)
        bt_login.isEnabled = true
    }

    // Disables login and pairs the disabled state with the bg_button_default3 background.
    internal fun btNoSelect() {
        bt_login.background = ContextCompat.getDrawable(this, R.drawable.bg_button_default3)
        bt_login.isEnabled = false
    }

    private fun countDownTimer() {
        // Counts down 60 seconds in 1-second ticks, and integer division shows, for example, 59999
        // ms as "59 s". On finish the label becomes "重新获取", one of the two labels the code
        // button's click handler accepts, and the button is enabled again.
        timer = object : CountDownTimer(60000, 1000) {
            //第二个参数是间隔时间，60000 / 1000表示60次-> （60秒）
            override fun onTick(millisUntilFinished: Long) {
                tv_verification_code.text = "${millisUntilFinished / 1000} s"
                tv_verification_code.setTextColor(Color.parseColor("#888888"))
                tv_verification_code.backgroundTintList =
                    ColorStateList.valueOf(Color.parseColor("#DDDDDD"))
            }

            override fun onFinish() {
                tv_verification_code.text = "重新获取"
                tv_verification_code.setTextColor(Color.parseColor("#FFFFFF"))
                tv_verification_code.backgroundTintList =
                    ColorStateList.valueOf(Color.parseColor("#F5222D"))
                tv_verification_code.isEnabled = true
            }
        }
        timer?.start()
    }
}
