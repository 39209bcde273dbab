/*
 * Runs a phone verification-code screen whose action depends on the integer "type" extra. initView
 * reads the phone and type, labels the submit button, shows a masked phone and starts a 60-second
 * countdown. Entering the code calls getNext, which sends it to the view-model call for that type.
 * Tapping the countdown label after it expires requests a new code. Observers then finish with
 * result 200, open the password screen or restart the countdown, and all paths share phone, type,
 * vVerificationCode and the partner fields.
 */
package com.ixlenex.customer.partner.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.CountDownTimer
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

import com.apkfuns.logutils.LogUtils
import com.google.gson.Gson
import com.ixlenex.customer.R
import com.ixlenex.customer.partner.viewModel.WifiVerificationCodeViewModel
import com.ixlenex.customer.personal_center.ui.WifiSetPasswordActivity
import com.ixlenex.customer.wifiUtils.VerificationCodeInputView
import com.ixlenex.customer.wifiUtils.WifiUserManager
import com.galleno.lib_base.activity.WifiCommonActivity
import com.telrotra.library_network.utils.WifiCommonUtils
import com.telrotra.library_network.utils.WifiShareSetting
import com.telrotra.library_network.utils.WifiStatusBarUtil
import com.telrotra.library_network.utils.WifiToastUtil

class WifiVerificationCodeActivity : WifiCommonActivity<WifiVerificationCodeViewModel>() {

    //验证码
    private var vVerificationCode = ""

    //手机号
    private var phone = ""

    /**
     * These three fields are read from the intent only for types 0 and 4 and stay null otherwise.
     * Submission passes them as they are, while the resend calls replace null with an empty
     * string.
     */
    private var namePartner : String? = null
    private var remarkPartner : String? = null
    private var proportionPartner : String? = null

    //0 新增伙伴 1更换微信 2绑定手机号 3设置密码 4新增商户
    private var type = -1

    private val timers = mutableListOf<CountDownTimer>()

    override fun getLayoutId(): Int {
       return R.layout.activity_verification_code_wifi
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        super.initView()

        WifiStatusBarUtil.transparencyBar(this)

        // The fallback is eleven characters long, so the substring calls below still work when the
        // extra is missing.
        phone = intent.getStringExtra("phone")?:"00000000000"
        type = intent.getIntExtra("type",-1)

        when(type) {
            0 -> {
                findViewById<Button>(R.id.bt_submit).text = "新增伙伴"
                namePartner = intent.getStringExtra("namePartner")
                remarkPartner = intent.getStringExtra("remarkPartner")
                proportionPartner = intent.getStringExtra("proportionPartner")
            }
            1 -> {
                findViewById<Button>(R.id.bt_submit).text = "更换微信"
            }
            2 -> {
                findViewById<Button>(R.id.bt_submit).text = "绑定"
            }
            3 -> {
                findViewById<Button>(R.id.bt_submit).text = "下一步"
            }
            4 -> {
                findViewById<Button>(R.id.bt_submit).text = "新增商户"
                namePartner = intent.getStringExtra("namePartner")
                remarkPartner = intent.getStringExtra("remarkPartner")
                proportionPartner = intent.getStringExtra("proportionPartner")
            }
            else -> {
                findViewById<Button>(R.id.bt_submit).text = "新增伙伴"
            }
        }

        // Masking keeps characters 0 to 2 and everything from index 7 onward, so 13812345678
        // becomes 138****5678. A phone shorter than 7 characters makes substring throw.
        val phoneNumberFront = phone.substring(0, 3)
        val phoneNumberBack = phone.substring(7, phone.length)
        val phoneNumber = phoneNumberFront+ "****" +phoneNumberBack
        LogUtils.e(phoneNumber)
        findViewById<TextView>(R.id.tv_partner_phone).text = phoneNumber

        // The countdown starts as soon as the screen opens. Until it finishes, the label text is
        // not exactly "重新获取", so taps on it do nothing.
        countDownTimer()
    }

    override fun createObserver() {
        super.createObserver()

        viewModel.apply {
            // Both add-success observers report success to the caller with result code 200 and
            // close the screen.
            addUserBusinessSuccess.observe(this@WifiVerificationCodeActivity) {
                WifiToastUtil.showShortToastCenter(this@WifiVerificationCodeActivity,"创建成功")
                setResult(200,Intent())
                finish()
            }

            addUserPartnerSuccess.observe(this@WifiVerificationCodeActivity) {
                WifiToastUtil.showShortToastCenter(this@WifiVerificationCodeActivity,"创建成功")
                setResult(200,Intent())
                finish()
            }

            // The new phone is copied into the cached user, which is stored back in the manager
            // and saved as JSON through WifiShareSetting. The !! throws if no user is cached.
            changePhoneSuccess.observe(this@WifiVerificationCodeActivity) {
                //同步更新下本地数据
                val wifiUser = WifiUserManager.instance.getUser()!!
                wifiUser.phone = phone
                WifiUserManager.instance.setUser(wifiUser)
                WifiShareSetting(this@WifiVerificationCodeActivity).apply {
                    setWifiUserBean(Gson().toJson(wifiUser))
                }
                WifiToastUtil.showShortToastCenter(this@WifiVerificationCodeActivity,"操作成功")
                setResult(200,Intent())
                finish()
            }

            // This screen stays open under the password screen and only closes when that screen
            // returns result 200 through register.
            checkCodeSuccess.observe(this@WifiVerificationCodeActivity) {
                val intent = Intent(this@WifiVerificationCodeActivity, WifiSetPasswordActivity::class.java)
                register.launch(intent)
            }

            verifyWithdrawAccountChangeCodeSuccess.observe(this@WifiVerificationCodeActivity) {
                setResult(200,Intent())
                finish()
            }

            // These five observers fire after a new code is requested, and each restarts the
            // countdown. That restart makes the label unusable again for another 60 seconds.
            checkUserBusinessSuccess.observe(this@WifiVerificationCodeActivity) {
                countDownTimer()
            }

            checkSuccess.observe(this@WifiVerificationCodeActivity) {
                countDownTimer()
            }

            sendVerificationCodeSuccess.observe(this@WifiVerificationCodeActivity) {
                countDownTimer()
            }

            sendWithdrawAccountChangeCodeSuccess.observe(this@WifiVerificationCodeActivity) {
                countDownTimer()
            }

            getVerificationCodeSuccess.observe(this@WifiVerificationCodeActivity) {
                countDownTimer()
            }
        }
    }

    override fun initListener() {
        super.initListener()

        findViewById<Button>(R.id.bt_submit).setOnClickListener {
            // The click goes through only when isFastClick returns true.
            if (WifiCommonUtils.isFastClick()) {
                getNext()
            }
        }

        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }

        findViewById<TextView>(R.id.tv_countDownTimer).setOnClickListener {
            if (WifiCommonUtils.isFastClick()) {
                // The exact text comparison is what gates a resend. Only onFinish sets this text,
                // so a ticking label such as "重新获取(12s)" never matches.
                if (findViewById<TextView>(R.id.tv_countDownTimer).text == "重新获取") {
                    LogUtils.e("重新获取验证码")
                    when(type) {
                        0 -> {
                            // Types 0 and 4 request a new code by repeating the check call with
                            // the partner data. The other types call a dedicated send method with
                            // the phone.
                            viewModel.checkUserPartner(namePartner?:"",remarkPartner?:"",phone,proportionPartner?:"")
                        }
                        1 -> {
                            viewModel.sendWithdrawAccountChangeCode(phone)
                        }
                        2 -> {
                            viewModel.sendVerificationCode(phone)
                        }
                        3 -> {
                            viewModel.getVerificationCode(phone,7)
                        }
                        4 -> {
                            viewModel.checkUserBusiness(namePartner?:"",remarkPartner?:"",phone,proportionPartner?:"")
                        }
                        else -> {
                        }
                    }
                }
            }
        }

        findViewById<VerificationCodeInputView>(R.id.verification_code).setOnInputListener(object :VerificationCodeInputView.OnInputListener{
            // A finished code enables the button, stores the code and submits it at once. The user
            // does not need to tap the button.
            override fun onComplete(content: String?) {
                //此处写下一步
               findViewById<Button>(R.id.bt_submit).background = ContextCompat.getDrawable(this@WifiVerificationCodeActivity, R.drawable.bg_button_default1)
               findViewById<Button>(R.id.bt_submit).setTextColor(ContextCompat.getColor(this@WifiVerificationCodeActivity, com.galleno.lib_base.R.color.wifi_write))
               findViewById<Button>(R.id.bt_submit).isEnabled = true
               vVerificationCode = content?:""
               getNext()
            }

            // Any partial edit clears the stored code and disables the button, so an incomplete
            // code cannot be submitted by tapping.
            override fun onInput(content: String?) {
                findViewById<Button>(R.id.bt_submit).background = ContextCompat.getDrawable(this@WifiVerificationCodeActivity, R.drawable.bg_button_default3)
                findViewById<Button>(R.id.bt_submit).setTextColor(ContextCompat.getColor(this@WifiVerificationCodeActivity, com.galleno.lib_base.R.color.wifi_write))
                findViewById<Button>(R.id.bt_submit).isEnabled = false
                vVerificationCode = ""
            }
        })
    }

    /**
     * The stored vVerificationCode and the type chosen at startup decide which view-model call
     * runs. Each call's result comes back through the observers in createObserver.
     */
    private fun getNext() {
        when(type) {
            0 -> {
                viewModel.addUserPartner(vVerificationCode,namePartner,remarkPartner,phone,proportionPartner)
            }
            1 -> {
                viewModel.verifyWithdrawAccountChangeCode(vVerificationCode,phone)
            }
            2 -> {
                viewModel.changePhone(vVerificationCode,phone)
            }
            3 -> {
                viewModel.checkCode(vVerificationCode,phone)
            }
            4 -> {
                viewModel.addUserBusiness(vVerificationCode,namePartner,remarkPartner,phone,proportionPartner)
            }
            else -> {
                finish()
            }
        }
    }


    /**
     * The property initializer registers this launcher while the activity is being constructed,
     * before it starts, which registerForActivityResult requires. Only result code 200 from the
     * launched screen closes this one.
     */
    private val register = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == 200) {
            finish()
        }
    }

    //倒计时
    private fun countDownTimer() {
        //设置倒计时时间 60 秒
        var millisInFuture = 60000L
        //每秒减少一
        var countDownInterval = 1000L
        // Each call builds and starts a new timer of 60000 ms that ticks every 1000 ms. onTick
        // shows the remaining seconds in grey, and onFinish restores the red "重新获取" label that
        // enables a resend.
        timers += object : CountDownTimer(millisInFuture,countDownInterval){
            override fun onTick(millisUntilFinished: Long) {
                // Integer division drops the fraction, so 59400 ms shows as 59s.
                val i = millisUntilFinished / 1000;//通过毫秒 转换秒
                findViewById<TextView>(R.id.tv_countDownTimer).text = "重新获取(${i}s)"
                findViewById<TextView>(R.id.tv_countDownTimer).setTextColor(Color.parseColor("#888888"))
            }
            override fun onFinish() {
                findViewById<TextView>(R.id.tv_countDownTimer).text = "重新获取"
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
