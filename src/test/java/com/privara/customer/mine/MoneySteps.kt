package com.privara.customer.mine

import android.app.Activity
import android.app.Dialog
import android.content.ContextWrapper
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.dorvavel.lib_network.Constants
import com.dorvavel.lib_network.ShareSetting
import com.google.gson.JsonParser
import com.ixlenex.customer.WifiUsers
import com.privara.customer.AppTestSupport
import com.privara.customer.AppTestSupport.waitUntil
import com.privara.customer.R
import com.privara.customer.login.ShopUsers
import com.privara.customer.mine.fragment.MineNewFragment
import com.privara.customer.newMain.FragmentHost
import com.privara.customer.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelpay.PayResp
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.backend.ShopMoneyApi
import kotlin.random.Random

/**
 * A shopping-part user on the money screens: logged in against the stand-in, with the orders the
 * shopping platforms would have reported, and WeChat Pay's part played as WeChat's SDK sends it.
 */
internal object MoneySteps {
    private val http = OkHttpClient()
    private val app get() = RuntimeEnvironment.getApplication()

    /** The stand-in's money calls (platform orders, referral settlements, VIP orders). */
    val money: ShopMoneyApi get() = ShopMoneyApi.of(AppTestSupport.backend!!)

    /** A new user, logged in as the app stores it; returns the phone. */
    fun newUser(): String = ("135" + (10_000_000 + Random.nextInt(90_000_000))).also { ShopUsers.logIn(it) }

    /** Calls the stand-in as the logged-in user (GET, or POST with a JSON body) and checks it succeeds. */
    fun ok(path: String, body: String? = null) {
        val request = Request.Builder().url(Constants.BASE_URL + path).header("token", ShareSetting(app).token)
        if (body != null) request.post(body.toRequestBody("application/json".toMediaType()))
        http.newCall(request.build()).execute().use {
            val reply = JsonParser.parseString(it.body!!.string()).asJsonObject
            assertEquals(reply.toString(), "000000", reply.get("code").asString)
        }
    }

    private val screens = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()

    fun <A : Activity> open(cls: Class<A>, intent: Intent = Intent(app, cls)): A =
        Robolectric.buildActivity(cls, intent.setClass(app, cls)).setup().also { screens += it }.get()

    /**
     * Before a test: WeChat's answers of earlier tests are forgotten. After it: its screens close, so
     * that none of them still listens to WeChat's answers (AuthorizeHelper outlives them).
     */
    fun reset() {
        com.privara.customer.common.AuthorizeHelper.wxAuthResult.value = ""
        com.privara.customer.common.AuthorizeHelper.wxResult.value = ""
    }

    fun closeAll() {
        screens.reversed().forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        screens.clear()
        WifiUsers.pump()
    }

    /** The screen of class [cls] that the app asked Android for, started with that intent. */
    fun <A : Activity> opened(cls: Class<A>): A {
        val asked = mutableListOf<Intent>()
        waitUntil { asked += generateSequence { shadowOf(app).nextStartedActivity }; asked.any { it.component?.className == cls.name } }
        return open(cls, asked.last { it.component?.className == cls.name })
    }

    fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    fun waitForText(screen: Activity, id: Int, text: String) = waitUntil { WifiUsers.pump(); screen.text(id) == text }

    /** The "mine" screen of the user with [phone], as the mine tab shows it once the profile has come. */
    fun mine(phone: String): Activity = open(FragmentHost::class.java, Intent().putExtra("fragment", MineNewFragment::class.java.name))
        .also { waitForText(it, R.id.mine_name, "用户" + phone.substring(7)) }

    /** Taps the entry named [name] in the "mine" screen's menu grid. */
    fun Activity.tapMenuEntry(name: String) {
        val menu = findViewById<RecyclerView>(R.id.vip_recycler)!!
        WifiUsers.rowTexts(menu)
        AppTestSupport.tap((0 until menu.childCount).map { menu.getChildAt(it) }.single { it.findViewById<TextView>(R.id.list_name).text == name })
    }

    inline fun <reified D : Dialog> shown(): D {
        waitUntil { WifiUsers.pump(); ShadowDialog.getShownDialogs().filterIsInstance<D>().any { it.isShowing } }
        return ShadowDialog.getShownDialogs().filterIsInstance<D>().last { it.isShowing }
    }

    fun rows(list: RecyclerView): List<List<String>> {
        WifiUsers.rowTexts(list)
        return (0 until list.childCount).map { WifiUsers.rowTextsOf(list.getChildAt(it)) }
    }

    /** WeChat's app, with the payment entry and SDK level that the SDK reads before it sends a payment. */
    fun installWeChatPay() {
        com.ixlenex.customer.personal_center.PersonalCentreSteps.installWeChat()
        @Suppress("DEPRECATION")
        val info = app.packageManager.getPackageInfo("com.tencent.mm", android.content.pm.PackageManager.GET_SIGNATURES)
        info.applicationInfo = (info.applicationInfo ?: android.content.pm.ApplicationInfo()).apply {
            packageName = "com.tencent.mm"
            metaData = Bundle().apply {
                putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.plugin.wallet_index.ui.OrderHandlerUI")
                putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", 0x28000000)
            }
        }
        shadowOf(app.packageManager).installPackage(info)
    }

    /**
     * WeChat Pay's part: takes the payment request the app sent to WeChat and answers the app's
     * WXPayEntryActivity with [errCode] (0 paid as far as WeChat knows, -2 cancelled).
     */
    fun weChatPayAnswers(errCode: Int) {
        val asked = mutableListOf<Intent>()
        waitUntil { asked += generateSequence { shadowOf(app).nextStartedActivity }; asked.any { it.component?.packageName == "com.tencent.mm" } }
        val request = asked.last { it.component?.packageName == "com.tencent.mm" }
        assertEquals(ConstantsAPI.COMMAND_PAY_BY_WX, request.getIntExtra("_wxapi_command_type", 0))
        val answer = PayResp().apply {
            this.errCode = errCode
            prepayId = request.getStringExtra("_wxapi_payreq_prepayid")
        }
        val weChat = object : ContextWrapper(app) {
            override fun getPackageName() = "com.tencent.mm"
        }
        MMessageActV2.send(weChat, MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            targetClassName = app.packageName + ".wxapi.WXPayEntryActivity"
            content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID"
            bundle = Bundle().also { answer.toBundle(it); it.putString("wx_token_key", "com.tencent.mm.openapi.token") }
        })
        assertTrue(opened(WXPayEntryActivity::class.java).isFinishing)
        WifiUsers.pump()
    }
}
