/*
 * Drives JVerification one-tap phone login: it styles the SDK's authorization page, checks that
 * the SDK is ready, pre-fetches, requests login and reports outcomes through two listeners.
 * preIntentJPush is the entry point. It calls preLogin, and only on code 7000 does it move on to
 * wxIntentJPush, which installs the binding layout from setWxJPushUi and then starts loginAuth.
 * Every failing branch dismisses the page and sends "error" to otherResultListener, so both
 * listeners must be set before the flow starts.
 */
package com.dorvavel.lib_jpush

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import cn.jiguang.verifysdk.api.AuthPageEventListener
import cn.jiguang.verifysdk.api.JVerificationInterface
import cn.jiguang.verifysdk.api.JVerifyUIConfig
import cn.jiguang.verifysdk.api.LoginSettings
import com.dorvavel.lib_common.utils.DensityUtil

object JPushVerifyManager {

    /**
     * Receives one of the strings "login", "other_bindings" or "error". It is lateinit, so any
     * callback that reads it before setOtherListener has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var otherResultListener: OtherResultListener

    /**
     * Only the 6000 branch of the loginAuth callback reads this, so it must be set through
     * setWxListener before that callback fires.
     */
    lateinit var wxResultListener: WxLoginAuthResultListener

    interface OtherResultListener{
        fun otherResultMsg(type:String)
    }

    interface WxLoginAuthResultListener {
        //微信返回结果
        fun wxResultMsg(code:Int, token:String?, msg:String?)
    }

    fun setWxListener(listener: WxLoginAuthResultListener) {
        this.wxResultListener =listener
    }

    fun setOtherListener(listener: OtherResultListener) {
        this.otherResultListener =listener
    }

    /**
     * 极光单页面
     */
    fun setJPushUi(context: Context) {

        // Inflated without a parent, so its layout params are built by hand below before it is
        // handed to the builder as a custom view.
        val view = LayoutInflater.from(context).inflate(R.layout.other_login, null, false)
        val layoutParams =
            RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Margins are given in dp and converted to pixels, so the view keeps 30dp from each side
        // and 380dp from the top at any screen density.
        layoutParams.setMargins(
            DensityUtil.dp2px(30f),
            DensityUtil.dp2px(380f),
            DensityUtil.dp2px(30f),
            0
        )
        view.layoutParams = layoutParams

        // Tapping the custom view on this page only reports "login" to otherResultListener and
        // leaves the auth page open.
        val jVerifyUIConfig = JVerifyUIConfig.Builder()
            .setAuthBGImgPath("") //设置授权页面的背景图片
            .setNavColor(-712147) //设置导航栏背景颜色
            .setNavText("手机号码登录") //设置导航栏文字
            .setNavTextColor(-0xcccccd) //设置导航栏文字颜色 #333333
            .setNavReturnImgPath("back") //设置导航栏返回图标
            .setNavTransparent(true)
            .setLogoWidth(80) //设置logo
            .setLogoHeight(80)
            .setLogoHidden(false)
            .setLogoOffsetY(50) //设置应用图标相对于标题栏下边缘Y偏移
            .setLogoImgPath("")

            .setNumberColor(-0xcccccd) //设置手机号码字体颜色 #333333
            .setLogBtnText("本机号码一键登录") //设置登录按钮文字
            .setNumFieldOffsetY(170)
            .setNumberSize(18) //设置手机号码字体大小
            .setLogBtnTextColor(-0x1) //设置登录按钮文字颜色
            .setLogBtnImgPath("umcsdk_login_btn_bg") //设置登录按钮图片
            .setUncheckedImgPath("chek_off") //设置 CheckBox 未选中时的图片
            .setCheckedImgPath("check_on") //设置 CheckBox 选中时的图片

            .setPrivacyCheckboxSize(15) //设置隐私条款的CheckBox大小 单位 dp
            .setPrivacyOffsetX(50) //以隐私条款文字的位置为基准，调整CheckBox的X坐标
            .setAppPrivacyColor(-0x666667, -712147) //分别设置协议内容和协议名称的文字颜色
            .setPrivacyState(false) //设置隐私条款CheckBox的初始状态
            .enableHintToast(true, Toast.makeText(context, "请勾选协议", Toast.LENGTH_SHORT)) //未勾选隐私条款时的提示文字,所要显示的Toast
            .setSloganTextColor(-0x666667) //设置标语字体颜色
            .setSloganOffsetY(230) //调整当前标语相对于标题栏下边缘y坐标偏移量
            .addCustomView(view, false) { context, _ ->

                otherResultListener.otherResultMsg("login")
            }
            .build()
        // The SDK uses the config passed here most recently. A later setWxJPushUi call replaces
        // this one.
        JVerificationInterface.setCustomUIWithConfig(jVerifyUIConfig)
    }


    /**
     * 极光单页面
     */
    fun setWxJPushUi(context: Context) {

        val view = LayoutInflater.from(context).inflate(R.layout.other_login, null, false)

        // Same layout as in setJPushUi, with its text view relabelled for binding a different
        // number.
        val number = view.findViewById<TextView>(R.id.other_tv)
        number.text = "其他号码绑定"

        val layoutParams =
            RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Placed 350dp from the top, which is 30dp higher than on the login page.
        layoutParams.setMargins(
            DensityUtil.dp2px(30f),
            DensityUtil.dp2px(350f),
            DensityUtil.dp2px(30f),
            0
        )
        view.layoutParams = layoutParams

        val jVerifyUIConfig = JVerifyUIConfig.Builder()
            .setAuthBGImgPath("") //设置授权页面的背景图片
            .setNavColor(-0x10000) //设置导航栏背景颜色
            .setNavReturnImgPath("back") //设置导航栏返回图标
            .setNavTransparent(true)
            .setLogoWidth(120) //设置logo
            .setLogoHeight(120)
            .setLogoHidden(false)
            .setLogoOffsetY(32) //设置应用图标相对于标题栏下边缘Y偏移
            .setLogoImgPath("login_logo")

            .setNumberColor(-0xcccccd) //设置手机号码字体颜色 #333333
            .setNumFieldOffsetY(172)
            .setNumberSize(30) //设置手机号码字体大小
            .setLogBtnTextColor(-1) //设置登录按钮文字颜色
            .setLogBtnImgPath("umcsdk_login_btn_bg") //设置登录按钮图片
            .setLogBtnText("本机号码一键绑定")
            .setLogBtnOffsetY(285)
            .setPrivacyWithBookTitleMark(true)
            .setUncheckedImgPath("login_check_off") //设置 CheckBox 未选中时的图片
            .setCheckedImgPath("login_check_on") //设置 CheckBox 选中时的图片

            .setPrivacyCheckboxSize(14) //设置隐私条款的CheckBox大小 单位 dp
            .setPrivacyOffsetX(57) //以隐私条款文字的位置为基准，调整CheckBox的X坐标
            .setAppPrivacyColor(-7829368, -10515521) //分别设置协议内容和协议名称的文字颜色
            .setPrivacyTopOffsetY(413)
            .setPrivacyState(false) //设置隐私条款CheckBox的初始状态
            .enableHintToast(true, Toast.makeText(context, "请阅读并同意协议", Toast.LENGTH_SHORT)) //未勾选隐私条款时的提示文字,所要显示的Toast
            .setSloganTextColor(-7829368) //设置标语字体颜色
            .setSloganOffsetY(218) //调整当前标语相对于标题栏下边缘y坐标偏移量
            .setLogBtnHeight(44)
            .setPrivacyText("登录即代表您已详细阅读并同意", "")
            .addCustomView(view, false) { context, _ ->
                closeJPushActivity()
                // Runs after the dismissal above, so the caller handles "other_bindings" with the
                // auth page already closed.
                otherResultListener.otherResultMsg("other_bindings")
            }
            .build()
        JVerificationInterface.setCustomUIWithConfig(jVerifyUIConfig)
    }


    /**
     * 微信拉起极光一键登录
     */
    private fun wxIntentJPush(context: Context){
        // Installs the binding layout before loginAuth, so the page opened below uses it rather
        // than whatever config was set last.
        setWxJPushUi(context)
        val loginSetting = LoginSettings()
        loginSetting.timeout = 15 * 1000
        loginSetting.authPageEventListener = object : AuthPageEventListener() {
            override fun onEvent(cmd: Int, msg: String) {

            }
        }

        loginSetting.setAutoFinish(false)
        JVerificationInterface.loginAuth(context, loginSetting) { code, token, msg ->
            // 成功时 token 为登录令牌，不写入日志
            Log.e("WxJPush","code->${code}error->${if (code == 6000) "" else token}")
            // Routes by result code. 6000 closes the page and passes code, token and msg to
            // wxResultListener. 6002 only closes it. Any other code closes it and reports "error"
            // to otherResultListener.
            when(code){
                6000 ->{
                    closeJPushActivity()
                    wxResultListener.wxResultMsg(code,token,msg)
                }
                // Neither listener is notified for this code, so the caller receives no callback
                // at all.
                6002->{
                    closeJPushActivity()
                }else-> {
                closeJPushActivity()
                otherResultListener.otherResultMsg("error")
            }
            }
        }

    }


    /**
     * Entry point for the flow. Failure paths call otherResultListener and success reaches
     * wxResultListener, so both must be set first.
     */
    fun preIntentJPush(context: Context) {

        // If the SDK did not initialise, the flow stops at once with "error" and preLogin is never
        // called.
        if (isJPushSuccess()){
            // Pre-fetch with a 3000 ms timeout. Only code 7000 continues to wxIntentJPush, and any
            // other code closes the page and reports "error".
            JVerificationInterface.preLogin(context, 3000) { code, msg ->

                if (code==7000){
                    wxIntentJPush(context)
                }else{
                    closeJPushActivity()
                    otherResultListener.otherResultMsg("error")
                }
            }
        }else{
            closeJPushActivity()
            otherResultListener.otherResultMsg("error")
        }
    }

    /**
     * Called on every exit path, including failures that happen before any auth page was opened.
     */
    fun closeJPushActivity(){
        JVerificationInterface.dismissLoginAuthActivity()
    }

    /**
     * Gate checked by preIntentJPush. It reflects only whether JVerification initialisation
     * succeeded.
     */
    fun isJPushSuccess():Boolean{
        return JVerificationInterface.isInitSuccess()
    }

}
