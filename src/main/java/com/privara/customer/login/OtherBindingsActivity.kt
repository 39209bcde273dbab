/*
 * Links another phone number to the WeChat identity when the one-tap number check fails or the
 * user picks a different number. The identity arrives as extras in initView, and any missing extra
 * becomes "". Requesting a code sends the number together with the unionId, and the observer
 * forwards the number and the identity to code entry. A result code of 200 from that screen is
 * passed up with setResult, so the login chooser closes as well.
 */
package com.privara.customer.login

import android.content.Intent
import android.widget.EditText
import android.widget.TextView

import com.dorvavel.lib_base.TitleView
import com.dorvavel.lib_base.activity.CommonActivity
import com.dorvavel.lib_common.utils.CommonUtils
import com.dorvavel.lib_common.utils.ToastUtil
import com.privara.customer.R

class OtherBindingsActivity : CommonActivity<LoginViewModel>() {

    /**
     * These fields hold the WeChat identity from the launching intent until it is forwarded to
     * code entry.
     */
    private var openId = ""
    private var unionId = ""
    private var nickname = ""
    private var portraitUrl = ""

    override fun initView() {
        super.initView()
        back(findViewById<TitleView>(R.id.tv_title))
        openId = intent.getStringExtra("openId") ?: ""
        unionId = intent.getStringExtra("unionId") ?: ""
        nickname = intent.getStringExtra("nickname") ?: ""
        portraitUrl = intent.getStringExtra("portraitUrl") ?: ""
    }

    override fun createObserver() {
        super.createObserver()

        viewModel.verifyCode.observe(this) {
            startActivityForResult(Intent(this, VerificationCodeActivity::class.java).apply {
                putExtra("phone", findViewById<EditText>(R.id.et_phone).text.toString())
                putExtra("openId", openId)
                putExtra("unionId", unionId)
                putExtra("nickname", nickname)
                putExtra("portraitUrl", portraitUrl)
            }, 200)
        }
    }

    /*
    * 页面返回
    * */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Returning 200 lets LoginTypeActivity, which checks only for 200, finish as well.
        if (resultCode == 200) {
            setResult(200)
            finish()
        }
    }

    override fun initListener() {
        super.initListener()
        findViewById<TextView>(R.id.tv_verification_code).setOnClickListener {
            if (CommonUtils.isFastClick()) {
                val phone = findViewById<EditText>(R.id.et_phone).text.toString()
                // This is the same 11-character check as on the login screen, but this screen has
                // no agreement box.
                if (phone.isNotEmpty() && phone.length == 11) {
                    viewModel.getVerificationCode(phone, 1, unionId)
                } else {
                    ToastUtil.showShortToastCenter(this, "请输入正确的手机号码")
                }
            }
        }

    }

    override fun getLayoutId(): Int = R.layout.activity_other_bindings


}
