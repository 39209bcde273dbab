/*
 * Decides at launch whether the user has already accepted the permission prompt, then opens
 * WifiLoginActivity either directly or after PermissionDialog. On first consent, the flag is saved
 * through ShareSetting. startJPush then initializes push, one-tap verification, Bugly crash
 * reporting and the Baichuan trade SDK before navigating. On later launches the flag is already
 * true, so this activity skips that initialization.
 */
package com.privara.customer.login

import android.content.Intent
import android.os.Build
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import cn.jiguang.verifysdk.api.JVerificationInterface
import cn.jpush.android.api.JPushInterface

import com.apkfuns.logutils.LogUtils
import com.baichuan.nb_trade.callback.AlibcTradeInitCallback
import com.baichuan.nb_trade.core.AlibcTradeSDK
import com.dorvavel.lib_network.ShareSetting
import com.dorvavel.lib_network.UserManager
import com.privara.customer.dialog.PermissionDialog
import com.tencent.bugly.crashreport.CrashReport
import com.ixlenex.customer.login.WifiLoginActivity

import me.jessyan.autosize.internal.CancelAdapt

class SplashActivity : AppCompatActivity(), CancelAdapt {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    fun initView() {
        LogUtils.e("启动了")
        // The stored consent flag picks the branch. When it is false, the dialog is shown and this
        // activity stays open until the user agrees.
        when (ShareSetting(this).isReadPermission()) {
            true -> {
                val intent = Intent(this, WifiLoginActivity::class.java)
                // isSplash tells the login screen it was opened from launch. finish removes this
                // activity so back does not return here.
                intent.putExtra("isSplash",true)
                startActivity(intent)
                finish()
            }

            false -> {
               PermissionDialog(this, object : PermissionDialog.PermissionSureListener {
                    override fun permissionAlertYes() {
                        //同意弹窗
                        ShareSetting(this@SplashActivity).let {
                            // The flag is saved before initializing, so the next launch takes the
                            // true branch and never shows the dialog again.
                            it.setReadPermission(true)
                        }
                        //初始化一键登录
                        startJPush()
                        //跳转登陆
                        val intent = Intent(this@SplashActivity, WifiLoginActivity::class.java)
                        intent.putExtra("isSplash",true)
                        startActivity(intent)
                        finish()
                    }
                }).show()

            }
        }
    }

    fun startJPush() {
        JPushInterface.setDebugMode(true)
        JPushInterface.init(this)
        JVerificationInterface.init(this)
        // Verification is initialized a second time, with a 5000 timeout and a callback that only
        // logs the result code and message.
        JVerificationInterface.init(
            getApplicationContext(),
            5000,
            { code, msg ->
                LogUtils.e("J_push:$code$msg")
            });
        LogUtils.e("RegistrationID:" + JPushInterface.getRegistrationID(applicationContext))

        "https://debug.example/".apply {
            // isDebug is true only when the literal above contains "debug", and it becomes Bugly's
            // debug flag below.
            val isDebug = this.contains("debug")
            val strategy = CrashReport.UserStrategy(applicationContext)
            try {
                // A null user gives an empty device ID. Any exception is swallowed, so Bugly still
                // initializes with whichever strategy fields were set before it.
                val user = UserManager.instance.getUser()
                strategy.deviceID = user?.id ?: ""
                strategy.deviceModel = Build.BRAND + "+ " + Build.VERSION.RELEASE + "+ " + Build.MODEL

                // 在主进程开启卡顿监测，上报开关与策略同步
                strategy.setEnableCatchAnrTrace(true)
            } catch (e: Exception) {

            }
            CrashReport.initCrashReport(
                applicationContext, "YOUR_BUGLY_APP_ID", isDebug,
                strategy
            )
        };

        // The parameter map is empty. asyncInit reports its outcome only through the callback,
        // which just logs it.
        val map: MutableMap<String?, Any?> = HashMap()

        AlibcTradeSDK.asyncInit(
            application, map,
            object : AlibcTradeInitCallback {
                override fun onSuccess() {
                    //初始化成功，可继续调用其他阿里百川SDK接口
                    LogUtils.e("AliSdk " + "阿里百川初始化成功" )
                }

                override fun onFailure(p0: Int, p1: String?) {
                    LogUtils.e("AliSdk " + p0 + "-->>" + p1 )
                }
            }
        )
    }
    fun initListener() {
    }
}
