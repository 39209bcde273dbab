/*
 * Verifies a phone number before the withdrawal account is changed. The number arrives through the
 * intent, is shown masked, and is reused both to request a verification code and to submit the
 * typed code. Both network calls run inside viewModel.launchSub and report failure by throwing an
 * Exception carrying the response msg. When the check succeeds, the screen sets RESULT_OK and
 * finishes, so the caller learns the outcome through its activity result.
 */
package com.privara.customer.mine

import android.widget.EditText
import android.widget.TextView

import com.dorvavel.lib_base.TitleView
import com.dorvavel.lib_base.activity.CommonActivity
import com.dorvavel.lib_base.viewmodel.BaseViewModel
import com.dorvavel.lib_common.expand.StringExp.hidePhone
import com.dorvavel.lib_common.utils.CountDownTimerUtils
import com.dorvavel.lib_common.widget.SubmitButton
import com.dorvavel.lib_network.getCustomerService
import com.privara.customer.R

class CashOutPhoneVerifyActivity : CommonActivity<BaseViewModel>() {

    var phone: String? = ""

    override fun initView() {
        super.initView()
        // Null if the caller omitted the extra; hidePhone is then skipped, the label gets null
        // text, and null is passed on to both requests.
        phone = intent.getStringExtra("phone")
        val phoneTv = findViewById<TextView>(R.id.phone_tv)
        phoneTv.text = phone?.hidePhone()
        val submit = findViewById<SubmitButton>(R.id.submit)
        val bindVerify = findViewById<EditText>(R.id.bind_verify)
        // Ties the submit button to the code field, so the field has to exist before any clicks
        // are handled.
        submit.addCanSubListener(bindVerify)
    }

    override fun initListener() {
        super.initListener()
        val titleView = findViewById<TitleView>(R.id.titleView)
        back(titleView)
        findViewById<TextView>(R.id.getVerify_tv).setOnClickListener {
            getVerify()
        }
        findViewById<SubmitButton>(R.id.submit).setOnClickListener {
            val bindVerify = findViewById<EditText>(R.id.bind_verify)
            // The code is read from the field at click time, so it is whatever the user typed
            // last.
            changeWithdrawAccountCheck(bindVerify.text.toString())
        }
    }

    fun getVerify() {
        viewModel.launchSub {
            val verificationCode = getCustomerService().getVerificationCode(phone, "3")
            if (verificationCode.code == "000000") {
                val tv = findViewById<TextView>(R.id.getVerify_tv)
                // The countdown starts only after a successful request, runs on the same TextView
                // that was tapped, and is created with 60 * 1000 = 60000 and 1000.
                CountDownTimerUtils(tv, 60 * 1000, 1000).start()
            } else {
                throw Exception(verificationCode.msg)
            }
        }
    }

    fun changeWithdrawAccountCheck(code: String) {
        viewModel.launchSub {
            val changeWithdrawAccountCheck = getCustomerService().changeWithdrawAccountCheck(phone,code)
            if (changeWithdrawAccountCheck.code == "000000") {
             // RESULT_OK is set before finish() so the caller receives it.
             setResult(RESULT_OK)
                finish()
            } else {
                throw Exception(changeWithdrawAccountCheck.msg)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_cashout_phone
    }
}
