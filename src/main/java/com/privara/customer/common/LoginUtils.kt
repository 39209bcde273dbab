/*
 * Drives the one-tap phone-number login through JVerificationInterface, and falls back to
 * LoginTypeActivity whenever that path cannot be used. startLogin shows a loading dialog and runs
 * a pre-login; on code 7000, intentJPush first installs the custom auth-page layout through
 * setJPushUi and then opens the auth page. The content from code 6000 is posted to
 * customerService.directLoginV2 on a background coroutine. A reply with code "000000" is passed to
 * loginSuccessful, which stores the user in ShareSetting and UserManager, registers a push alias
 * and posts to the "taobaoCode" event key. The next screen is BindTutorActivity unless
 * isBindParent is 1.
 */
package com.privara.customer.common

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import cn.jiguang.verifysdk.api.AuthPageEventListener
import cn.jiguang.verifysdk.api.JVerificationInterface
import cn.jiguang.verifysdk.api.JVerifyUIConfig
import cn.jiguang.verifysdk.api.LoginSettings
import cn.jiguang.verifysdk.api.PrivacyBean

import com.apkfuns.logutils.LogUtils
import com.google.gson.Gson
import com.dorvavel.lib_common.dialog.LoadingDialog
import com.dorvavel.lib_common.utils.CommonUtils
import com.dorvavel.lib_common.utils.DensityUtil
import com.dorvavel.lib_common.utils.ToastUtil
import com.dorvavel.lib_jpush.TagAliasOperatorHelper
import com.dorvavel.lib_network.ShareSetting
import com.dorvavel.lib_network.UserManager
import com.dorvavel.lib_network.bean.DirectLoginData
import com.dorvavel.lib_network.bean.LoginBean
import com.dorvavel.lib_network.customerService
import com.dorvavel.lib_network.utils.MapToJsonUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.privara.customer.R
import com.privara.customer.login.BindTutorActivity
import com.privara.customer.login.LoginTypeActivity

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds no state; every entry point lives in the companion object and is called like a static
 * function.
 */
class LoginUtils {
    companion object {

        //登录成功，保存信息
        @SuppressLint("CheckResult")
        fun loginSuccessful(bean: LoginBean?, context: Context) {
            // A null bean, or a null bindThirdPlatform, throws NullPointerException here before
            // anything is written; after this line bean is smart-cast to non-null. Each
            // ShareSetting(context) is a fresh instance used for one write.
            ShareSetting(context).bindThirdPlatform = bean?.bindThirdPlatform!!
            ShareSetting(context).token = bean.token ?: ""
            ShareSetting(context).userBean = Gson().toJson(bean)
            // This must be set before the alias is built, because the alias reads the id back from
            // UserManager rather than from bean.
            UserManager.instance.setUser(bean)
            TagAliasOperatorHelper.getInstance().remove(4)
            val tagAliasBean = TagAliasOperatorHelper.TagAliasBean()
            // The alias is "privara_" followed by the user id, so id 42 gives "privara_42"; a null
            // id is templated as "privara_null".
            tagAliasBean.alias = "privara_" + UserManager.instance.getUser()?.id
            tagAliasBean.action = 2
            tagAliasBean.aliasAction = true
            TagAliasOperatorHelper.getInstance()
                .handleAction(context, 1, tagAliasBean)
            // By the time observers receive "yes", the user is already stored in both ShareSetting
            // and UserManager.
            LiveEventBus.get<String>("taobaoCode").post("yes")
        }


        /**
         * Entry point of the login flow. The dialog is dismissed on every branch: one second later
         * when the auth page is being opened, and immediately when falling back.
         */
        fun startLogin(context: Activity) {
            val loadingDialog = LoadingDialog(context)
            loadingDialog.show()
            // If the SDK did not initialise, the pre-login is skipped and the ordinary login
            // screen opens directly.
            if (JVerificationInterface.isInitSuccess()) {
                // The pre-login gets a 3000 ms timeout. Code 7000 leads to the one-tap page, and
                // any other code leads to LoginTypeActivity.
                JVerificationInterface.preLogin(
                    context,
                    3000
                ) { code, _ ->
                    if (code == 7000) {
                        intentJPush(context)
                        // Keeps the dialog up for one more second while the auth page launches.
                        Handler(Looper.getMainLooper()).postDelayed({
                            loadingDialog.dismiss()
                        }, 1000)
                    } else {
                        //登录
                        context.startActivity(Intent(context, LoginTypeActivity::class.java))
                        loadingDialog.dismiss()
                    }
                }
            } else {
                //登录
                context.startActivity(Intent(context, LoginTypeActivity::class.java))
                loadingDialog.dismiss()
            }
        }

        /**
         * Applies the page configuration first and then opens the auth page. The callback code
         * chooses between a server login, doing nothing, and falling back to LoginTypeActivity.
         */
        private fun intentJPush(context: Context) {
            setJPushUi(context)
            val loginSettings = LoginSettings()
            loginSettings.timeout = 15 * 1000
            loginSettings.setAutoFinish(false)
            loginSettings.authPageEventListener = object : AuthPageEventListener() {
                override fun onEvent(cmd: Int, msg: String) {
                    LogUtils.e("执行了")
                }
            }
            // The callback gets a code and a content string; on 6000 content is sent as the
            // loginToken, and on other codes it is shown as a toast.
            JVerificationInterface.loginAuth(
                context,
                loginSettings
            ) { code, content, _ ->
                when (code) {
                    6000 -> {
                        // Runs in GlobalScope on Dispatchers.Default, so the request is not tied
                        // to the lifetime of context.
                        GlobalScope.launch(Dispatchers.Default + CoroutineExceptionHandler { _, e ->
                            LogUtils.e(e)
                            JVerificationInterface.dismissLoginAuthActivity()
                            context.startActivity(Intent(context, LoginTypeActivity::class.java))
                        }) {
                            // loginType 2 and the one-tap content are serialised to JSON by
                            // MapToJsonUtils before the call.
                            val directLoginData = DirectLoginData(loginType = 2, verifyToken = content)
                            val data = MapToJsonUtils.beanToJson(directLoginData)
                            val loginFirst =
                                customerService.directLoginV2(data)
                            LogUtils.e(loginFirst)
                            // Only the exact code "000000" counts as a server login. Any other
                            // code closes the auth page and shows the ordinary login screen.
                            if (loginFirst.code == "000000") {
                                //登陆成功 保存  userBind 判断是否绑定 1已绑定 0未绑定
                                withContext(Dispatchers.Main) {
                                    // Saving runs on the main thread and finishes before the bind
                                    // check, so the stored user exists before BindTutorActivity
                                    // opens.
                                    loginSuccessful(
                                        loginFirst.data, context
                                    )
                                }
                                //登录成功去绑定
                                if (loginFirst.data?.isBindParent == 1) {
                                    // Any isBindParent other than 1, null included, takes the else
                                    // branch to BindTutorActivity.
                                    LogUtils.e("已绑定上级")
                                    JVerificationInterface.dismissLoginAuthActivity()
                                } else {
                                    // BindTutorActivity is started before the auth page is
                                    // dismissed.
                                    context.startActivity(
                                        Intent(
                                            context,
                                            BindTutorActivity::class.java
                                        )
                                    )
                                    JVerificationInterface.dismissLoginAuthActivity()
                                    LogUtils.e("一键登录成功")
                                }
                                // Cancels this coroutine's own scope once the user has been
                                // routed.
                                this.cancel()

                            } else {
                                JVerificationInterface.dismissLoginAuthActivity()
                                context.startActivity(
                                    Intent(
                                        context,
                                        LoginTypeActivity::class.java
                                    )
                                )
                                this.cancel()
                            }
                        }
                    }
                    // Starts nothing and leaves the auth page as it is.
                    6002 -> {
                        //取消
                    }
                    else -> {
                        // Every other code shows content as a toast, closes the auth page and
                        // falls back to LoginTypeActivity.
                        LogUtils.e("执行了$code")
                        ToastUtil.showShortToast(context, content)
                        JVerificationInterface.dismissLoginAuthActivity()
                        context.startActivity(Intent(context, LoginTypeActivity::class.java))
                    }
                }
            }
        }

        /**
         * Builds the auth-page appearance and registers it through setCustomUIWithConfig;
         * intentJPush calls it before loginAuth so the page opens with this configuration.
         */
        private fun setJPushUi(context: Context) {

            // Inflated without a parent, so its layout params are assigned by hand below.
            val barView: View =
                LayoutInflater.from(context).inflate(R.layout.other_login, null, false)

            val barTv = barView.findViewById<TextView>(R.id.other_tv)
            barTv.text = "其他号码登录"

            val barLayoutParams =
                RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )

            // DensityUtil converts the margins to pixels: 30 dp on the left and right, 350 dp at
            // the top, and 0 at the bottom.
            barLayoutParams.setMargins(DensityUtil.dp2px(30f), DensityUtil.dp2px(350f), DensityUtil.dp2px(30f), 0)
            barView.layoutParams = barLayoutParams
            // This list is handed to setPrivacyNameAndUrlBeanList in the builder below.
            val listPrivacy: MutableList<PrivacyBean> = ArrayList()
            listPrivacy.add(
                PrivacyBean(
                    "《用户协议》",
                    "https://test.app.example//app/h5/#/userAgreement", "，他电"
                )
            )
            listPrivacy.add(
                PrivacyBean(
                    "《隐私协议》",
                    "https://test.app.example//app/h5/#/privacyAgreement", "与"
                )
            )

            // 授权页面配置
            val uiConfig: JVerifyUIConfig =
                JVerifyUIConfig.Builder().setAuthBGImgPath("")
                    .setNavColor(Color.RED) //状态栏颜色
                    .setNavReturnImgPath("back") //返回按钮图标
                    .setNavTransparent(true) //导航栏是否透明
                    .setLogoWidth(120)
                    //logo宽度dp
                    .setLogoHeight(120) //logo高度
                    .setLogoHidden(false) //是否隐藏logo
                    .setLogoOffsetY(32) //logo相对于导航栏的y偏移，dp
                    .setLogoImgPath("login_logo") //logo图片
                    .setNumberColor(-0xcccccd) //号码颜色
                    .setNumFieldOffsetY(172) //号码相对于导航栏的y偏移，dp
                    .setNumberSize(30) //号码字体大小
                    .setLogBtnTextColor(-0x1) //登录按钮字体颜色
                    .setLogBtnImgPath("umcsdk_login_btn_bg") //登录按钮图片
                    .setLogBtnText("本机号码一键登录") //登录按钮文字
                    .setLogBtnOffsetY(285) //登录按钮相对于导航栏的y偏移，dp
                    .setPrivacyWithBookTitleMark(true) //隐私政策协议名称是否需要加书名号
                    .setUncheckedImgPath("login_check_off") //勾选框未选中图片
                    .setCheckedImgPath("login_check_on") //勾选框选中图片
                    .setPrivacyCheckboxSize(14) //勾选框宽高dp
                    .setPrivacyOffsetX(57) //隐私协议距离左边偏移
                    .setAppPrivacyColor(Color.GRAY, -0xa07441) //协议颜色
                    .setPrivacyTopOffsetY(413) //隐私政策协议 顶部偏移y,单位dp
                    .setPrivacyState(false) //是否勾选隐私政策
                    .enableHintToast(true, Toast.makeText(context, "请阅读并同意协议", Toast.LENGTH_SHORT))
                    .setSloganTextColor(Color.GRAY)
                    .setSloganOffsetY(218) //Slogan相对于导航栏的y偏移，dp
                    .setPrivacyNameAndUrlBeanList(listPrivacy) // 如果不需要添加自定义协议不需要这行代码
                    .setLogBtnHeight(44)
                    .setPrivacyText("登录即代表您已详细阅读并同意", "")
                    .addCustomView(barView,false) { _, _ ->
                        if (CommonUtils.isFastClick()) {
                            // Acts only when CommonUtils.isFastClick() returns true; it then
                            // closes the auth page and opens LoginTypeActivity.
                            LogUtils.e("执行了")
                            JVerificationInterface.dismissLoginAuthActivity()
                            context.startActivity(
                                Intent(
                                    context,
                                    LoginTypeActivity::class.java
                                )
                            )
                        }
                    }
                    .build()

            // The configuration is set globally, so it applies to auth pages opened after this
            // call.
            JVerificationInterface.setCustomUIWithConfig(uiConfig);

        }

    }
}
