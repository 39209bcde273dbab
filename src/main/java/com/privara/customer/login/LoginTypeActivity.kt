/*
 * Runs the login chooser: sign in with a phone number and SMS code, or with WeChat authorization
 * followed by a one-tap number check or by binding another number. Button handlers call
 * LoginViewModel, and createObserver handles its LiveData results by opening the next screen with
 * request code 200. The WeChat auth code arrives through the shared AuthorizeHelper.wxAuthResult,
 * and the number-check results come through listeners registered on JPushVerifyManager. Any child
 * screen that ends with result code 200 closes this one too, so a finished login unwinds the whole
 * chain.
 */
package com.privara.customer.login

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import cn.jiguang.verifysdk.api.JVerificationInterface

import com.alibaba.alibclogin.AlibcLogin
import com.alibaba.alibcprotocol.callback.AlibcLoginCallback
import com.apkfuns.logutils.LogUtils
import com.dorvavel.lib_base.activity.BaseViewModelActivity
import com.dorvavel.lib_common.utils.CommonUtils
import com.dorvavel.lib_common.utils.ToastUtil
import com.dorvavel.lib_jpush.JPushVerifyManager
import com.dorvavel.lib_network.ShareSetting
import com.dorvavel.lib_network.UserManager
import com.dorvavel.lib_network.bean.DirectLoginData
import com.dorvavel.lib_webview.PrivacyWebView
import com.privara.customer.R
import com.privara.customer.common.AuthorizeHelper
import com.privara.customer.common.LoginUtils

class LoginTypeActivity : BaseViewModelActivity<LoginViewModel>() {

    /**
     * Counts taps on the logo; reaching 10 triggers the test entry and resets the count to 0.
     */
    var size = 0 //用来记录点击的次数

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()

        initData()

        initListener()
    }

    override fun initView() {
        val share = ShareSetting(this)
        // A stored token means a session already exists, so the screen closes; finish() only
        // schedules the close, so clearUser() below still runs on both paths.
        if (share.token != "") {
            finish()
        }
        UserManager.instance.clearUser()
    }

    override fun onResume() {
        super.onResume()
        //1.若登录则退出登录
        if (AlibcLogin.getInstance().isLogin) {
            AlibcLogin.getInstance().logout(object : AlibcLoginCallback{
                override fun onSuccess(data: String?, extra: String?) {
                    Log.e("onSuccess", data + extra)
                }

                override fun onFailure(code: Int, message: String?) {
                    Log.e("onFailure", "$code$message")
                }

            })
        }else{
            LogUtils.e("阿里百川未登录")
        }
    }

    override fun createObserver() {
        super.createObserver()

        // Fires after the WeChat login succeeds. The session is saved first, then the returned
        // phone and isBindParent decide the next step.
        viewModel.loginBean.observe(this) {
            LogUtils.e("微信授权绑定到平台")
            LoginUtils.loginSuccessful(it, this)
            val phone = it.phone
            // The account has no phone, so the one-tap number check starts, and its outcome comes
            // back through the listeners set in initListener.
            if (phone.isNullOrEmpty()) {
                LogUtils.e("微信授权手机号码为空")
                //执行预取号
                JPushVerifyManager.preIntentJPush(this)
            } else {
                LogUtils.e("微信授权手机号码非空")
                // A value of 1 means the account is already complete, so the verification page is
                // dismissed and login ends here; any other value opens BindTutorActivity.
                if (it?.isBindParent == 1) {
                    JVerificationInterface.dismissLoginAuthActivity()
                    finish()
                } else {
                    startActivityForResult(Intent(this, BindTutorActivity::class.java), 200)
                }
            }
        }

        // A code was sent, so the typed number goes on to the code-entry screen.
        viewModel.verifyCode.observe(this) {
            startActivityForResult(Intent(this, VerificationCodeActivity::class.java).apply {
                putExtra("phone", findViewById<EditText>(R.id.et_phone).text.toString())
            }, 200)
        }

        AuthorizeHelper.wxAuthResult.observe(this) {
            // Empty values are skipped because onDestroy resets the shared LiveData to "", and a
            // new observer is handed that last value.
            if (!it.isNullOrEmpty()) {
                LogUtils.e("微信授权回调")
                viewModel.wxLogin(it)
            }
        }

    }

    /*
    * 页面返回
    * */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only result code 200 closes this screen. The request code is not checked, so any child
        // that finishes with 200 ends login here, and backing out of a child leaves this screen
        // open.
        if (resultCode == 200) {
            finish()
        }
    }

    override fun initListener() {
        //隐式入口测试
        findViewById<ImageView>(R.id.logo).setOnClickListener {
            size++
            val phone = findViewById<EditText>(R.id.et_phone).text.toString()
            // Ten taps with an 11-character number, e.g. 13800000000, go straight to code entry
            // without requesting a code; with any other input the ten taps are used up and the
            // count restarts.
            if (size == 10) {
                if (phone.isNotEmpty() && phone.length == 11) {
                    startActivityForResult(Intent(this, VerificationCodeActivity::class.java).apply {
                        putExtra("phone", findViewById<EditText>(R.id.et_phone).text.toString())
                    }, 200)
                }
                size = 0
            }
        }

        //微信授权结果回调
        JPushVerifyManager.setWxListener(object : JPushVerifyManager.WxLoginAuthResultListener {
            override fun wxResultMsg(code: Int, token: String?, msg: String?) {
                // Only 6000 counts as success. The token is sent with type 2 and the WeChat
                // identity saved by loginSuccessful, so getUser() must be non-null here or !!
                // throws.
                if (code == 6000) {//  微信授权结果
                    //登录
                    val user = UserManager.instance.getUser()!!
                    viewModel.directLoginV2(
                        DirectLoginData(
                            loginType = 2,
                            openId = user.openId,
                            unionId = user.unionId,
                            verifyToken = token,
                            nickname = user.nickname,
                            portraitUrl = user.avatarUrl
                        )
                    )
                }
            }
        })

        //其他结果回调
        JPushVerifyManager.setOtherListener(object : JPushVerifyManager.OtherResultListener {
            override fun otherResultMsg(type: String) {
                // The user is read before the when, so a stored user is required even for types
                // that match neither branch and are ignored.
                val user = UserManager.instance.getUser()!!
                when (type) {
                    "error" -> {
                        // Both a failed check and a request to use another number open the same
                        // binding screen, carrying the WeChat identity so a number can still be
                        // linked.
                        LogUtils.e("极光相关失败")
                        val intent = Intent(this@LoginTypeActivity, OtherBindingsActivity::class.java)
                        intent.putExtra("openId", user.openId)
                        intent.putExtra("unionId", user.unionId)
                        intent.putExtra("nickname", user.nickname)
                        intent.putExtra("portraitUrl", user.avatarUrl)
                        startActivityForResult(intent, 200)
                    }
                    "other_bindings" -> {
                        LogUtils.e("其他号码绑定")
                        val intent = Intent(this@LoginTypeActivity, OtherBindingsActivity::class.java)
                        intent.putExtra("openId", user.openId)
                        intent.putExtra("unionId", user.unionId)
                        intent.putExtra("nickname", user.nickname)
                        intent.putExtra("portraitUrl", user.avatarUrl)
                        startActivityForResult(intent, 200)
                    }
                }
            }
        })

        findViewById<ImageView>(R.id.back).setOnClickListener {
            // isFastClick gates each button so that a double tap does not run the action twice.
            if (CommonUtils.isFastClick()) {
                finish()
            }
        }


        findViewById<TextView>(R.id.tv_verification_code).setOnClickListener {
            if (CommonUtils.isFastClick()) {
                // The agreement box must be ticked before a code is requested, and the number must
                // be exactly 11 characters; a 10-digit entry gets the toast.
                if (findViewById<CheckBox>(R.id.agree_cb).isChecked) {
                    val phone = findViewById<EditText>(R.id.et_phone).text.toString()
                    if (phone.isNotEmpty() && phone.length == 11) {
                        viewModel.getVerificationCode(phone, 1)
                    } else {
                        ToastUtil.showShortToastCenter(this, "请输入正确的手机号码")
                    }
                } else {
                    ToastUtil.showShortToastCenter(this, "请阅读并同意协议")
                }
            }
        }

        findViewById<LinearLayout>(R.id.login_wx).setOnClickListener {
            if (CommonUtils.isFastClick()) {
                if (findViewById<CheckBox>(R.id.agree_cb).isChecked) {
                    LogUtils.e("调起微信授权")
                    //微信授权回调
                    AuthorizeHelper.startAuthWx(this)
                } else {
                    ToastUtil.showShortToastCenter(this, "请阅读并同意协议")
                }
            }
        }

        findViewById<TextView>(R.id.user_agree).setOnClickListener {
            if (CommonUtils.isFastClick()) {
                // Opens the user agreement in the in-app web view, with the page address and the
                // title passed as extras.
                Intent(this, PrivacyWebView::class.java).apply {
                    putExtra("url", "https://agreement.example//portal/h5/#/userAgreement")
                    putExtra("title", "用户协议")
                }.let {
                    startActivity(it)
                }
            }
        }

        findViewById<TextView>(R.id.pri_agree).setOnClickListener {
            if (CommonUtils.isFastClick()) {
                Intent(this, PrivacyWebView::class.java).apply {
                    putExtra("url", "https://agreement.example//portal/h5/#/privacyAgreement")
                    putExtra("title", "隐私协议")
                }.let {
                    startActivity(it)
                }
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared auth result so that a later instance of this screen does not replay
        // this login's code into wxLogin.
        AuthorizeHelper.wxAuthResult.value = ""
        JPushVerifyManager.setWxListener(object : JPushVerifyManager.WxLoginAuthResultListener {
            override fun wxResultMsg(code: Int, token: String?, msg: String?) {
            }
        })
        JPushVerifyManager.setOtherListener(object : JPushVerifyManager.OtherResultListener {
            override fun otherResultMsg(type: String) {
            }
        })
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun getLayoutId(): Int = R.layout.activity_login_type



}
