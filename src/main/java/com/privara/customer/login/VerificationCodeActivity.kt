/*
 * Logs the user in with a phone number and an SMS code, carrying optional third-party identifiers
 * from the launching intent. A 60-second countdown on tv_countDownTimer gates resending, because
 * its text equals the plain resend label only after the timer finishes. Completing the code input,
 * or tapping submit, sends a DirectLoginData to the view model. The loginBean observer stores the
 * session, then either closes with result 200 or opens BindTutorActivity, whose result 200 is
 * passed back the same way.
 */
package com.privara.customer.login

import android.content.Intent
import android.graphics.Color
import android.os.CountDownTimer
import android.widget.Button
import android.widget.TextView

import androidx.lifecycle.Observer

import com.apkfuns.logutils.LogUtils
import com.dorvavel.lib_base.TitleView
import com.dorvavel.lib_base.activity.CommonActivity
import com.dorvavel.lib_common.utils.CommonUtils
import com.ixlenex.customer.wifiUtils.SoftKeyboardUtil
import com.dorvavel.lib_network.bean.DirectLoginData
import com.dorvavel.lib_network.bean.LoginBean
import com.privara.customer.R
import com.privara.customer.common.LoginUtils
import com.ixlenex.customer.wifiUtils.VerificationCodeInputView

/**
 * 功能描述: 手机号验证码登录
 */
class VerificationCodeActivity : CommonActivity<LoginViewModel>() {

    /**
     * Intent extras are copied here in initView. Every field except phone falls back to an empty
     * string when absent, while a missing phone becomes the text "null".
     */
    private var phone = ""
    private var openId = ""
    private var unionId = ""
    /**
     * Holds the code last completed in the input view. It is cleared on every keystroke, so submit
     * never reuses an older code.
     */
    private var vVerificationCode = ""
    private var nickname = ""
    private var portraitUrl = ""
    private val timers = mutableListOf<CountDownTimer>()

    override fun getLayoutId(): Int {
        return R.layout.activity_verification_code_tadain
    }

    override fun initView() {
        super.initView()
        back(findViewById<TitleView>(R.id.tv_title))
        phone = intent.getStringExtra("phone").toString()
        openId = intent.getStringExtra("openId") ?: ""
        unionId = intent.getStringExtra("unionId") ?: ""
        nickname = intent.getStringExtra("nickname") ?: ""
        portraitUrl = intent.getStringExtra("portraitUrl") ?: ""
        // Masks characters 3 to 6, so 13812345678 becomes 138****5678. This requires the phone to
        // have at least seven characters.
        val maskedPhone = phone.substring(0, 3) + "****" + phone.substring(7, phone.length)
        findViewById<TextView>(R.id.tv_phone).setText(maskedPhone)
        //倒计时
        countDownTimer()
    }

    override fun createObserver() {
        super.createObserver()
        // Each successful code request restarts the countdown. initView starts the first countdown
        // without any request from this screen.
        viewModel.verifyCode.observe(this, Observer<String> {
            //验证码获取成功
            countDownTimer() //倒计时
        })
        viewModel.loginBean.observe(this, Observer<LoginBean> {
            LogUtils.e("其他手机号码登录")
            LoginUtils.loginSuccessful(it, this)
            // isBindParent equal to 1 counts as bound. A null bean falls through to the binding
            // branch.
            val bound = it?.isBindParent == 1
            if (bound) {
                //已绑定
                setResult(200)
                finish()

            } else {
                startActivityForResult(Intent(this, BindTutorActivity::class.java), 200)
            }
        })

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only resultCode is checked, so any child returning 200 closes this screen and passes 200
        // on to its caller.
        when (resultCode) {
            200 -> {
                setResult(200)
                finish()
            }
        }
    }


    override fun initListener() {
        super.initListener()
        //重新获取验证码
        findViewById<TextView>(R.id.tv_countDownTimer).setOnClickListener {
            // 防止重复点击
            if (CommonUtils.isFastClick()) {
                // The label equals the exact resend text only after onFinish. During ticks it
                // carries the seconds suffix, so taps are ignored until the countdown ends.
                val getCode = findViewById<TextView>(R.id.tv_countDownTimer).text.equals("重新获取验证码")
                if (getCode) {
                    viewModel.getVerificationCode(phone, 1)
                }

            }
        }

        //验证码输入监听
        findViewById<VerificationCodeInputView>(R.id.vciv_code).setOnInputListener(object :
            VerificationCodeInputView.OnInputListener {
            override fun onComplete(code: String?) {
                // A full code enables and highlights submit and logs in at once, so submit only
                // resends the same completed code.
                findViewById<Button>(R.id.bt_submit).setBackgroundResource(R.drawable.bg_25_red)
                findViewById<Button>(R.id.bt_submit).setTextColor(Color.parseColor("#ffffff"))
                findViewById<Button>(R.id.bt_submit).setEnabled(true)
                SoftKeyboardUtil.hideSoftKeyboard(this@VerificationCodeActivity)
                vVerificationCode = code ?: ""
                vVerificationCode?.run {
                    val data = DirectLoginData(
                        phone = phone,
                        veriCode = code,
                        loginType = 1,
                        openId = openId,
                        unionId = unionId,
                        nickname = nickname,
                        portraitUrl = portraitUrl
                    )
                    viewModel.directLoginV2(data)
                }
            }

            override fun onInput(code: String?) {
                // Any edit before completion greys out and disables submit.
                findViewById<Button>(R.id.bt_submit).setBackgroundResource(R.drawable.bg_25_gray1)
                findViewById<Button>(R.id.bt_submit).setTextColor(Color.parseColor("#888888"))
                findViewById<Button>(R.id.bt_submit).setEnabled(false)
                vVerificationCode = ""
            }
        })

        //登录
        findViewById<Button>(R.id.bt_submit).setOnClickListener {
            // 防止重复点击
            if (CommonUtils.isFastClick()) {
                val data = DirectLoginData(
                    phone = phone,
                    veriCode = vVerificationCode,
                    loginType = 1,
                    openId = openId,
                    unionId = unionId,
                    nickname = nickname,
                    portraitUrl = portraitUrl
                )
                viewModel.directLoginV2(data)
            }
        }
    }

    private fun countDownTimer() {
        // Each call starts a new 60-second timer with one-second ticks, and earlier timers keep
        // writing to the same view. For example, a tick with 42500 ms left shows (42).
        timers += object : CountDownTimer(1000 * 60, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                findViewById<TextView>(R.id.tv_countDownTimer).setText("重新获取验证码" + "（${millisUntilFinished / 1000}）")
                findViewById<TextView>(R.id.tv_countDownTimer).setTextColor(Color.parseColor("#888888"))
            }

            override fun onFinish() {
                findViewById<TextView>(R.id.tv_countDownTimer).setText("重新获取验证码")
                findViewById<TextView>(R.id.tv_countDownTimer).setTextColor(Color.parseColor("#F5222D"))
            }

        }.start()
    }

    override fun onDestroy() {
        timers.forEach { it.cancel() }
        timers.clear()
        super.onDestroy()
    }
}
