/*
 * Turns a promotional entry's list of candidate route strings into one navigation action.
 * startPage first enforces login. It then walks the routes in order, handling a third-party
 * account binding step and a server-side route conversion. For the remaining routes, isStartRoute
 * decides whether a route can be opened and startRoute dispatches it by prefix to a native,
 * mini-program, web or external-app launcher. The first openable route wins. When counting is on,
 * countHits buffers clicks in ShareSetting and hands the stored list to ReportUtils once ten are
 * held. Route strings carry "$privara$" where "&" is meant, and each launcher swaps it back before
 * parsing.
 */
package com.privara.customer.common

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.text.TextUtils
import android.util.Patterns
import android.webkit.URLUtil
import com.apkfuns.logutils.LogUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dorvavel.lib_base.activity.ReportUtils
import com.dorvavel.lib_common.dialog.LoadingDialog
import com.dorvavel.lib_common.utils.ToastUtil
import com.dorvavel.lib_network.ShareSetting
import com.dorvavel.lib_network.UserManager
import com.dorvavel.lib_network.apiService
import com.dorvavel.lib_network.customerService
import com.dorvavel.lib_network.bean.CountHomeActivityClickNumData
import com.dorvavel.lib_network.bean.DataData
import com.dorvavel.lib_network.bean.Route
import com.dorvavel.lib_network.utils.MapToJsonUtils
import com.dorvavel.lib_webview.CashTaskActivity
import com.dorvavel.lib_webview.PrivacyWebView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Has no instance state; every entry point is in the companion object and reads shared state from
 * ShareSetting and UserManager.
 */
class RouteJumpUtils {
    companion object {

        /**
         * 跳转页面
         */
        fun startPage(data: DataData, context: Context) {
            // Both fields are force-unwrapped, so a DataData missing route or id throws
            // NullPointerException before any check runs.
            val route = data.route!!
            val id = data.id!!
            val countSwitch = data.countSwitch
            LogUtils.e(route)

            // An empty token is treated as logged out, both for the login gate and for the binding
            // check below.
            val token = ShareSetting(context).token

            val loginRequired = route.loginRequired
            // Only a value of exactly 1 forces login; the context must then be an Activity or the
            // cast throws ClassCastException.
            if (loginRequired == 1) {
                if (token.isEmpty()) {
                    LoginUtils.startLogin(context as Activity)
                    return
                }
            }

            // A null routes list is treated as empty, and an empty list returns silently without
            // the fallback toast.
            var routes: List<String> = ArrayList()
            if (route.routes != null) {
                routes = route.routes!!
            }

            if (routes.isEmpty()) {
                return
            }

            val user = UserManager.instance.getUser()
            LogUtils.e(user?.bindThirdPlatform)

            // Routes are tried in list order, and every branch that acts returns, so at most one
            // action happens per call.
            for (s in routes) {

                // 需要淘宝授权
                if (s.contains("isTbAuth=1")) {
                    // 需要绑定且当前为未绑定，且已登录
                    if (UserManager.instance.getUser()?.bindThirdPlatform != 1 && token.isNotEmpty()) {
                        // Reached only when the user is logged in and not bound; a bound or
                        // logged-out user falls through, and the same route is then checked for
                        // conversion and openability.
                        LogUtils.e("需要绑定且未绑定且未登录")
                        // 淘宝授权
                        val aliManager = AliManager()
                        // The callback's code is posted to customerService.thirdPlatform with
                        // thirdPlatformType 1. On the expected success code, the cached user is
                        // marked bound and "yes" is posted on the "taobaoCode" bus so observers
                        // can refresh. The route itself is not retried after binding.
                        aliManager.showLogin(context as Activity, "", "") { code ->
                            val loadingDialog = LoadingDialog(context)
                            loadingDialog.show()
                            GlobalScope.launch(Dispatchers.Main) {
                                try {
                                val map = mutableMapOf<String, Any?>()
                                map["code"] = code
                                map["thirdPlatformType"] = 1
                                val json = MapToJsonUtils.toObjJson(map)
                                val thirdPlatform = customerService.thirdPlatform(json)
                                if (thirdPlatform.code == "000000") {
                                    // 刷新用户数据
                                    val user1 = UserManager.instance.getUser()
                                    user1?.bindThirdPlatform = 1
                                    // 更新淘宝授权code
                                    LiveEventBus.get<String>("taobaoCode").post("yes")
                                    LogUtils.e("需要绑定且未绑定且未登录" + UserManager.instance.getUser()?.bindThirdPlatform)
                                    GlobalScope.launch(Dispatchers.Main) {

                                        ToastUtil.showShortToast(context, "绑定成功")

                                        this.cancel()
                                    }
                                } else {
                                    // Any other response code shows the server's msg; the dialog
                                    // is dismissed after either branch.
                                    ToastUtil.showShortToast(context, thirdPlatform.msg)
                                }
                                } catch (e: Exception) {
                                    LogUtils.e(e)
                                }
                                loadingDialog.dismiss()
                                this.cancel()
                            }
                        }
                        // Returning here means no later route is tried while binding is in
                        // progress, even one that could open.
                        return
                    }
                }

                // 需要转换路径
                if (s.contains("isNeedConvert=1")) {
                    LogUtils.e("需要转换url")
                    val loadingDialog = LoadingDialog(context as Activity)
                    loadingDialog.show()
                    // The whole route is serialized and sent to apiService.transformation. The
                    // returned data is cast to Route and written back into data, then startPage
                    // runs again from the top. A converted route that still contains
                    // isNeedConvert=1 would be converted again.
                    GlobalScope.launch(Dispatchers.Main) {
                        try {
                        val json = MapToJsonUtils.beanToJson(route)
                        val transformation = apiService.transformation(json)
                        data.route = transformation.data as Route

                        startPage(data, context)
                        } catch (e: Exception) {
                            LogUtils.e(e)
                        }
                        loadingDialog.dismiss()
                        this.cancel()
                    }
                    return
                }

                if (isStartRoute(s, context)) {
                    LogUtils.e("能跳转：$s")
                    // 进行跳转
                    startRoute(s, context)

                    // 计数
                    if (countSwitch == 1) {
                        // A hit is counted only after a route was dispatched, and only when
                        // countSwitch is exactly 1.
                        countHits(id, context)
                    }
                    return
                } else {
                    LogUtils.e("不能跳转：$s")
                }
            }

            // 跳转失败
            LogUtils.e("不支持跳转")
            // Reached only when every route failed isStartRoute.
            GlobalScope.launch(Dispatchers.Main) {
                ToastUtil.showShortToastCenter(context, "活动暂未开启，敬请期待")
                this.cancel()
            }
        }

        /**
         * 是否能跳转
         */
        private fun isStartRoute(url: String, context: Context): Boolean {
            if (TextUtils.isEmpty(url)) {
                return false
            } else {
                // The checks short-circuit in this order. isStartAppLet therefore runs for every
                // route not matched by a native path, and it shows its toast whenever the
                // messaging app is absent and the route is a mini-program route.
                return (isStartActivity(url, context)
                        || isStartAppLet(url, context)
                        || isStartHttpPage(url)
                        || isStartApp(url, context))
            }
        }

        /**
         * 跳原生页，APP,小程序，跳转H5
         */
        private fun startRoute(s: String, context: Context) {
            // Any string without one of these three prefixes, including other apps' custom
            // schemes, goes to startApp.
            if (s.startsWith("privara://")) {
                LogUtils.e("本地")
                startPrivaRa(s, context)
            } else if (s.startsWith("miniprogram://")) {
                LogUtils.e("小程序")
                startAppLet(s, context)
            } else if (s.startsWith("http://") || s.startsWith("https://")) {
                LogUtils.e("H5")
                startHttpPage(s, context)
            } else {
                LogUtils.e("三方App")
                startApp(s, context)
            }
        }

        /**
         * 跳APP
         */
        private fun startApp(s: String, context: Context) {
            val url = s.replace("\$privara\$", "&")

            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            val uri = Uri.parse(url)
            intent.data = uri
            try {
                // Only ActivityNotFoundException is caught; other failures from startActivity
                // propagate to the caller.
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                GlobalScope.launch(Dispatchers.Main) {
                    ToastUtil.showShortToastCenter(context, "未安装APP")
                    this.cancel()
                }
            }
        }

        /**
         * 是否能跳三方App
         */
        private fun isStartApp(s: String, context: Context): Boolean {
            val url = s.replace("\$privara\$", "&")

            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            val uri = Uri.parse(url)
            intent.data = uri
            // An empty result means no installed activity handles the URI, so the route is
            // rejected before startApp is reached.
            val resolveInfos = context.packageManager.queryIntentActivities(intent, PackageManager.MATCH_ALL)

            return resolveInfos.isNotEmpty()
        }

        /**
         * 跳转web页面
         */
        private fun startHttpPage(s: String, context: Context) {
            val url = s.replace("\$privara\$", "&")

            val intent = Intent(context, PrivacyWebView::class.java)
            intent.putExtra("url", url)
            intent.putExtra("title", "")
            context.startActivity(intent)
        }

        /**
         * 是否能跳转web页面
         */
        private fun isStartHttpPage(s: String): Boolean {
            val url = s.replace("\$privara\$", "&")
            // All three tests must pass. A URL of another scheme is accepted only if its text also
            // contains "http" somewhere.
            return Patterns.WEB_URL.matcher(url).matches() && URLUtil.isValidUrl(url) && url.contains("http")
        }

        /**
         * 跳转小程序
         */
        private fun startAppLet(s: String, context: Context) {
            // Only path has the token replaced; userName is passed as read, and miniprogramType is
            // not forwarded.
            val parse = Uri.parse(s)
            // 原始ID
            val userName = parse.getQueryParameter("userName")
            val path = parse.getQueryParameter("path")?.replace("\$privara\$", "&")

            LogUtils.e(path?: "")

            WxShareUtils.launchMiniProgram(context, path, userName)
        }

        /**
         * 是否能跳小程序
         */
        private fun isStartAppLet(s: String, context: Context): Boolean {
            val iwxapi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID")

            // With the app missing, the route is rejected, whatever the route's format; the toast
            // is shown only for mini-program routes.
            if (!iwxapi.isWXAppInstalled) {
                if (s.startsWith("miniprogram://")) GlobalScope.launch(Dispatchers.Main) {
                    ToastUtil.showShortToastCenter(context, "您还没有安装微信")
                    this.cancel()
                }
                return false
            }

            val parse = Uri.parse(s)
            // 原始ID
            val userName = parse.getQueryParameter("userName")
            val path = parse.getQueryParameter("path")?.replace("\$privara\$", "&")
            // 0-正式版 1-开发版 2-体验版
            val miniprogramType = parse.getQueryParameter("miniprogramType")

            // All three query parameters only need to be non-empty; the value of miniprogramType
            // is not validated.
            return (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(path) && !TextUtils.isEmpty(miniprogramType))
        }

        /**
         * 跳转自己App内的具体页面，原生页面，h5页面，三方h5页面
         */
        private fun isStartActivity(s: String, context: Context): Boolean {
            // Only the URI path is compared, so scheme and host are ignored; a string with no
            // parseable path returns false.
            val url = s.replace("\$privara\$", "&")
            return when (Uri.parse(url).path ?: return false) {
                // 跳原生页，无需参数的
                "/taobao",
                "/brandArea",
                "/jingdong",
                "/pinduoduo",
                "/vipRecharge",
                "/wifi",
                "/9-9Area",
                "/weipinhui",
                "/cashTask",
                "/meituan",
                "/eleme",
                "/freePurchase",
                "/rebate"
                    -> true

                // 直接打开淘宝，带url参数的
                "/tb_activity"
                    -> {
                    // The parameter is read from the original string rather than the
                    // token-replaced one, and any non-empty value is enough.
                    val url1 = Uri.parse(s).getQueryParameter("url")
                    !TextUtils.isEmpty(url1)
                }

                // 直接打开京东，带url参数的，需已安装京东
                "/jd_activity"
                    -> {
                    val url1 = Uri.parse(s).getQueryParameter("url")
                    if (!TextUtils.isEmpty(url1)) {
                        // A non-empty url is accepted only if the package check also succeeds.
                        checkHasInstalledJdApp(context)
                    } else {
                        false
                    }
                }
                else
                    -> false
            }
        }

        /**
         * 跳原生页
         */
        private fun startPrivaRa(s: String, context: Context) {
            // These paths mirror isStartActivity's list; a path accepted there but missing here
            // falls through to the closing toast.
            val path = Uri.parse(s).path
            when (path) {
                "/taobao" -> startSpecialArea("taobao", context)
                "/brandArea" -> startOther("brandArea", context)
                "/jingdong" -> startSpecialArea("jingdong", context)
                "/pinduoduo" -> startSpecialArea("pinduoduo", context)
                "/vipRecharge" -> startOther("vipRecharge", context)
                "/wifi" -> startOther("wifiLogin", context)

                "/tb_activity" -> {
                    val url1 = Uri.parse(s).getQueryParameter("url")
                    val url = url1?.replace("\$privara\$", "&")
                    // Requires an Activity context; the url may be null if the parameter is
                    // absent.
                    AliManager().intiopenByUrl(context as Activity, url)
                }

                "/jd_activity" -> {
                    val url1 = Uri.parse(s).getQueryParameter("url")
                    val url = url1?.replace("\$privara\$", "&")
                    JdManager().gotoJd(context, url)
                }

                "/9-9Area" -> startOther("9-9Area", context)
                "/weipinhui" -> startSpecialArea("weipinhui", context)
                "/cashTask" -> Intent(context, CashTaskActivity::class.java).apply {
                    // The extra value is fixed for this path and does not come from the route.
                    putExtra("url", "activityTask")
                    context.startActivity(this)
                }

                "/meituan" -> startOther("meituan", context)
                "/eleme" -> startOther("eleme", context)
                "/freePurchase" -> startOther("freePurchase", context)
                "/rebate" -> startOther("rebate", context)
                else -> GlobalScope.launch(Dispatchers.Main) {
                    ToastUtil.showShortToastCenter(context, "活动暂未开启，敬请期待")
                    this.cancel()
                }
            }
        }

        private fun startSpecialArea(scheme: String, context: Context) {
            val intent = Intent("android.intent.action.VIEW")
            intent.data = Uri.parse("privara://host/platform?platform=$scheme")
            context.startActivity(intent)
        }

        private fun startOther(scheme: String, context: Context) {
            val intent = Intent("android.intent.action.VIEW")
            intent.data = Uri.parse("privara://host/$scheme")
            context.startActivity(intent)
        }

        /**
         * 首页活动点击次数
         */
        private fun countHits(id: Long, context: Context) {
            // Each call records a single hit for this id. Repeated clicks on the same id are
            // appended as separate entries rather than merged.
            val countHomeActivityClickNumData = CountHomeActivityClickNumData()
            countHomeActivityClickNumData.id = id
            countHomeActivityClickNumData.hits = 1
            val json1 = ShareSetting(context).countHomeActivityClickNumData
            if (json1.isNotEmpty()) {
                val jsonToList =
                    Gson().fromJson<MutableList<CountHomeActivityClickNumData>>(
                        json1,
                        object : TypeToken<MutableList<CountHomeActivityClickNumData>>() {}.type
                    )

                if (jsonToList.size == 10) {
                    // With exactly ten stored entries, the stored JSON is reported and the new hit
                    // is not added. This method never clears the stored list.
                    ReportUtils.countHomeActivityClickNum(json1, context)
                } else {
                    jsonToList.add(countHomeActivityClickNumData)
                    // Otherwise the list grows by one and is rewritten as JSON; for example, three
                    // stored entries become four.
                    ShareSetting(context).countHomeActivityClickNumData = Gson().toJson(jsonToList)
                }
            } else {
                // An empty stored string starts a new one-element list.
                val mutableListOf = mutableListOf<CountHomeActivityClickNumData>()
                mutableListOf.add(countHomeActivityClickNumData)
                ShareSetting(context).countHomeActivityClickNumData = Gson().toJson(mutableListOf)
            }
        }

        private fun checkHasInstalledJdApp(context: Context): Boolean {
            val packageManager: PackageManager = context.packageManager
            // Returns true only when package info resolves; a missing package or a runtime failure
            // from the package manager returns false.
            try {
                packageManager
                    .getPackageInfo("com.jingdong.app.mall", PackageManager.GET_GIDS)
                return true
            } catch (e: PackageManager.NameNotFoundException) {
                return false
            } catch (e: RuntimeException) {
                return false
            }
        }
    }
}
