/*
 * Runs a two-step phone login screen: the phone panel checks whether the number is registered,
 * then the code panel requests a verification code and logs in. Clicks call LoginViewModel, and
 * its three LiveData values drive the UI back here: checkCode swaps the panels, verifyCode starts
 * the resend countdown, and loginBean stores the session and opens MainActivity. A non-empty
 * stored token skips the screen.
 */
package com.privara.customer.login

import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import com.dorvavel.lib_base.activity.CommonActivity
import com.dorvavel.lib_base.manager.ActivityManager
import com.dorvavel.lib_common.expand.otherwise
import com.dorvavel.lib_common.expand.yes
import com.dorvavel.lib_common.utils.CheckPermissionUtils
import com.dorvavel.lib_common.utils.CountDownTimerUtils
import com.dorvavel.lib_common.utils.ToastUtil
import com.dorvavel.lib_network.ShareSetting
import com.dorvavel.lib_network.UserManager
import com.dorvavel.lib_webview.PrivacyWebView
import com.google.gson.Gson
import com.privara.customer.MainActivity
import com.privara.customer.R
import kotlinx.android.synthetic.main.activity_login.*
import kotlin.system.exitProcess


class LoginActivity : CommonActivity<LoginViewModel>() {

    override fun initView() {
        super.initView()

        val checkPermissionUtils = CheckPermissionUtils()
        // The permission request runs before the token check, so it is issued even when the screen
        // closes at once; the result listener does nothing.
        checkPermissionUtils.getPermission(this, viewModel.permissionsGroups)
        checkPermissionUtils.setOnCheckResultListener {
        }

        // An empty token means no saved session; any other value goes straight to MainActivity,
        // and finish() keeps this screen off the back stack.
        if (ShareSetting(this).token != "") {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_login
    }


    override fun initListener() {
        super.initListener()

        user_agree.setOnClickListener {
            val intent = Intent(this, PrivacyWebView::class.java)
            intent.putExtra("url", "https://h5.example/h5/#/pageSub/personAgreeMement/personAgreeMement")
            intent.putExtra("title", "用户协议")
            startActivity(intent)
        }

        pri_agree.setOnClickListener {
            val intent = Intent(this, PrivacyWebView::class.java)
            intent.putExtra("url", "https://h5.example/h5/#/pageSub/groupPrivacyMement/groupPrivacyMement")
            intent.putExtra("title", "隐私协议")
            startActivity(intent)
        }

        check_sub.setOnClickListener {
            // The registration check only runs once the agreement box is ticked; otherwise a toast
            // asks the user to accept the agreement and nothing is sent.
            agree_cb.isChecked.yes {
                viewModel.checkIfRegistered(check_phone.text.toString())
            } otherwise {
                ToastUtil.showShortToastCenter(this, "请阅读并同意用户协议")
            }
        }


        getVerify.setOnClickListener {
            viewModel.getVerify(check_phone.text.toString())
        }

        login.setOnClickListener {
            viewModel.login(check_phone.text.toString(), verify_tv.text.toString())
        }

        // Undoes the panel swap made by the checkCode observer and hides the arrow again.
        titleView.setLeftImageOnClickListener {
            phone_ll.visibility = View.VISIBLE
            agree_ll.visibility = View.VISIBLE
            login_ll.visibility = View.GONE
            titleView.setLeftImageVisible(false)

        }

    }

    override fun createObserver() {
        super.createObserver()

        viewModel.verifyCode.observe(this, Observer {
            // Any emitted value starts a 60-second countdown on the code button, ticking each
            // second; each emission creates a new timer.
            val timeDown = CountDownTimerUtils(getVerify, 60000L, 1000L)
            timeDown.start()
        })

        viewModel.checkCode.observe(this, Observer {
            titleView.setLeftImageVisible(true)
            phone_ll.visibility = View.GONE
            agree_ll.visibility = View.GONE
            login_ll.visibility = View.VISIBLE
            // A result of 0 picks the register-and-login label, any other value picks the plain
            // login label; the same button calls login either way.
            if (it==0){
                login.text = "注册并登录"
            }else{
                login.text = "登录"
            }

        })

        viewModel.loginBean.observe(this, Observer {
            // Every ViewModel login path posts here, so the token, profile fields and the whole
            // bean as JSON are saved before opening MainActivity; initView checks this token on
            // the next launch.
            ShareSetting(this).token = it.token.toString()
            ShareSetting(this).phone = it.phone.toString()
            ShareSetting(this).userImg = it.portraitUrl.toString()
            ShareSetting(this).nikeName = it.nickname.toString()
            ShareSetting(this).userNum = it.userNo.toString()
            ShareSetting(this).userBean = Gson().toJson(it)
            UserManager.instance.setUser(it)

            startActivity(Intent(this, MainActivity::class.java))
            finish()
        })


    }



    /**
     * After the default back handling, closes every activity tracked by ActivityManager and ends
     * the process, so back here quits the app.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        ActivityManager.exit()
        exitProcess(0)
    }
}
