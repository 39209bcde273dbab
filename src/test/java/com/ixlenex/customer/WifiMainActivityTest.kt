package com.ixlenex.customer

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ixlenex.customer.dialog.ChangePasswordDialog
import com.ixlenex.customer.home.WifiHomeFragment
import com.ixlenex.customer.merchant.WifiMerchantFragment
import com.ixlenex.customer.partner.WifiPartnerFragment
import com.ixlenex.customer.personal_center.WifiPersonalCenterFragment
import com.ixlenex.customer.personal_center.WifiReportSteps
import com.ixlenex.customer.wifiUtils.LogInUtils
import com.privara.customer.AppTestSupport
import com.privara.customer.AppTestSupport.tap
import com.privara.customer.AppTestSupport.waitUntil
import com.telrotra.library_network.WifiApi
import com.telrotra.library_network.baen.WifiLoginData
import com.telrotra.library_network.utils.WifiShareSetting
import stubs.backend.StubBackend
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import kotlin.random.Random

/**
 * A user of the backend stand-in, reached over HTTP with the app's own request shapes: a code is
 * asked for, the phone logs in with it, and the answer is stored the way the app stores it.
 * Test data (wifis, partners, merchants) is then made with that user's token.
 */
internal object WifiUsers {
    private val http = OkHttpClient()
    private val json = "application/json; charset=utf-8".toMediaType()

    fun newPhone() = "139" + (10_000_000 + Random.nextInt(90_000_000))

    /** Calls {CUSTOMER}path (a path starting with "/" is on the server root) (GET, or POST with a JSON body) and returns the whole reply. */
    fun call(path: String, token: String? = null, body: Map<String, Any?>? = null): JsonObject {
        AppTestSupport.backend
        val url = if (path.startsWith("/")) WifiApi.BASE_CUSTOMER_URL.removeSuffix(StubBackend.CUSTOMER) + path else WifiApi.BASE_CUSTOMER_URL + path
        val request = Request.Builder().url(url)
        if (token != null) request.header("token", token)
        if (body != null) request.post(Gson().toJson(body).toRequestBody(json))
        http.newCall(request.build()).execute().use {
            return JsonParser.parseString(it.body!!.string()).asJsonObject
        }
    }

    /** Like [call], but the reply must be a success; returns its data. */
    fun ok(path: String, token: String? = null, body: Map<String, Any?>? = null): JsonElement? {
        val reply = call(path, token, body)
        assertEquals(reply.toString(), "000000", reply.get("code").asString)
        return reply.get("data")
    }

    /** Logs the phone in by SMS code and stores the login as the app does; returns it. */
    fun logIn(phone: String = newPhone()): WifiLoginData {
        ok("login/app/v1/getVerificationCode?account=$phone&type=1")
        val code = AppTestSupport.backend!!.smsCode(phone)
        val data = ok("login/app/v1/phoneLogin", body = mapOf("inputCode" to "", "loginType" to 1, "phone" to phone, "veriCode" to code))
        val login = Gson().fromJson(data, WifiLoginData::class.java)
        LogInUtils.saveLogInData(ApplicationProvider.getApplicationContext(), login)
        return login
    }

    /** Runs the main looper with the clock moving, so layout passes and delayed posts happen. */
    fun pump() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

    /** The texts in a list's rows, after laying it out at a phone's size. */
    fun rowTexts(list: RecyclerView): List<String> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).flatMap { rowTextsOf(list.getChildAt(it)) }
    }

    /** Every text shown in a view and its children. */
    fun rowTextsOf(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { rowTextsOf(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The row of a list that shows [text], once the list shows it. */
    fun rowShowing(list: RecyclerView, text: String): View {
        waitUntil { pump(); text in rowTexts(list) }
        return (0 until list.childCount).map { list.getChildAt(it) }.first { text in rowTextsOf(it) }
    }

    /** Android's part when [child] has finished: its result goes back to [parent], which launched it for a result. */
    fun giveBack(parent: Activity, child: Activity) {
        assertTrue(child.isFinishing)
        shadowOf(parent).receiveResult(child.intent, shadowOf(child).resultCode, shadowOf(child).resultIntent)
        pump()
    }

    inline fun <reified F : Fragment> FragmentActivity.page(): F {
        waitUntil { pump(); supportFragmentManager.fragments.any { it is F && it.view != null } }
        return supportFragmentManager.fragments.filterIsInstance<F>().single()
    }

    /** Taps a bottom-navigation item, as the user does to switch tabs. */
    fun Activity.selectTab(itemId: Int) {
        val nav = findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        tap(nav.findViewById(itemId))
        pump()
        assertEquals(itemId, nav.selectedItemId)
    }
}

/** The main screen and its four tabs, and the 508021 rule. */
@RunWith(RobolectricTestRunner::class)
class WifiMainActivityTest {
    private val users = WifiUsers

    private fun openMain() = Robolectric.buildActivity(WifiMainActivity::class.java).setup().get()

    private fun Fragment.list() = requireView().findViewById<RecyclerView>(R.id.recyclerView)

    @Test
    fun aNewAccountIsMadeToSetAPasswordFirst() {
        val login = users.logIn()
        assertEquals("0", WifiShareSetting(ApplicationProvider.getApplicationContext()).isSetPassword())
        val main = openMain()

        val dialog = ShadowDialog.getShownDialogs().filterIsInstance<ChangePasswordDialog.Builder>().single()
        assertTrue(dialog.isShowing)
        assertEquals("为了您的账户安全，请设置密码", dialog.findViewById<TextView>(R.id.titleTv).text.toString())
        dialog.findViewById<EditText>(R.id.et_password).setText("abc12345")
        tap(dialog.findViewById(R.id.rightBtn))

        waitUntil { ShadowToast.getTextOfLatestToast() == "密码设置成功" }
        assertEquals("1", WifiShareSetting(main).isSetPassword())
        assertTrue(!dialog.isShowing)
        // The password now works for a password login.
        users.ok("login/app/v1/phoneLogin", body = mapOf("inputCode" to "abc12345", "loginType" to 2, "phone" to login.phone, "veriCode" to ""))
    }

    @Test
    fun homeTabListsMyWifis() {
        val token = users.logIn().token
        users.ok("user/operate/v1/create", token, mapOf("wifiName" to "一楼大厅", "wifiAccount" to "Lobby-5G", "wifiPassword" to "12345678"))
        val main = openMain()

        val home = with(users) { main.page<WifiHomeFragment>() }
        waitUntil { users.pump(); "一楼大厅" in users.rowTexts(home.list()) }
        assertTrue(users.rowTexts(home.list()).contains("Lobby-5G"))
    }

    /** Picks the sort at [index] of the tab's picker and waits until the list shows [names] in that order. */
    private fun Fragment.sortsTo(index: Int, names: List<String>) {
        tap(requireView().findViewById(R.id.ll_screen))
        WifiReportSteps.pickOption(index)
        waitUntil { users.pump(); users.rowTexts(list()).filter { it in names } == names }
    }

    @Test
    fun partnerTabListsAnAddedPartner() {
        val token = users.logIn().token!!
        users.ok("user/operate/v1/addUserPartner", token,
            mapOf("name" to "张伙伴", "phone" to users.newPhone(), "remarks" to "", "rewardPercent" to "50"))
        // The newer partner earns from a wifi of its own.
        WifiReportSteps.connect(WifiReportSteps.wifi(WifiReportSteps.tokenOf(WifiReportSteps.partner(token, "李伙伴")), "李家"), 3)
        val main = openMain()

        with(users) { main.selectTab(R.id.menu_wifi_partner) }
        val partners = with(users) { main.page<WifiPartnerFragment>() }
        waitUntil { users.pump(); "张伙伴" in users.rowTexts(partners.list()) }
        partners.sortsTo(1, listOf("张伙伴", "李伙伴")) // 收益升序
    }

    @Test
    fun merchantTabListsAnAddedMerchant() {
        val token = users.logIn().token!!
        WifiReportSteps.connect(WifiReportSteps.wifi(token, "面馆").also { WifiReportSteps.merchant(token, "李记面馆", 30, it) }, 5)
        WifiReportSteps.connect(WifiReportSteps.wifi(token, "茶室").also { WifiReportSteps.merchant(token, "王家茶室", 30, it) }, 1)
        val main = openMain()

        with(users) { main.selectTab(R.id.menu_wifi_merchant) }
        val merchants = with(users) { main.page<WifiMerchantFragment>() }
        waitUntil { users.pump(); "李记面馆" in users.rowTexts(merchants.list()) }
        merchants.sortsTo(2, listOf("李记面馆", "王家茶室")) // 连接次数降序
    }

    @Test
    fun personalCentreTabShowsMyEarnings() {
        val token = users.logIn().token
        val wifiId = users.ok("user/operate/v1/create", token, mapOf("wifiName" to "店内", "wifiAccount" to "Shop", "wifiPassword" to ""))!!.asString
        val yesterday = java.time.LocalDate.now().minusDays(1).toString()
        // 25 connections yesterday and 10 today, at 0.10 each, all to this (top) account.
        users.ok("/debug/connect?wifiAccountId=$wifiId&count=25&date=$yesterday")
        users.ok("/debug/connect?wifiAccountId=$wifiId&count=10")
        val main = openMain()

        with(users) { main.selectTab(R.id.menu_wifi_personal_center) }
        val centre = with(users) { main.page<WifiPersonalCenterFragment>() }
        fun text(id: Int) = centre.requireView().findViewById<TextView>(id).text.toString()
        waitUntil { text(R.id.tv_numSum) == "35" }
        assertEquals("2.5", text(R.id.tv_yesterday_profit))
        assertEquals("25", text(R.id.tv_yesterdaySum))
        assertEquals("3.5", text(R.id.tv_cumulative_profit))
        assertEquals("3.5", text(R.id.tv_withdrawal))
    }

    @Test
    fun anUnknownTokenSendsTheUserBackToLogin() {
        WifiShareSetting(ApplicationProvider.getApplicationContext()).setWifiToken("not-a-known-token")
        WifiShareSetting(ApplicationProvider.getApplicationContext()).setSetPassword("1")
        val main = openMain()
        with(users) { main.page<WifiHomeFragment>() }

        waitUntil { WifiShareSetting(main).wifiToken.isEmpty() }
        val started = generateSequence { shadowOf(main).nextStartedActivity }.toList()
        val toLogin = started.single { it.data == Uri.parse("privara://host/wifiLogin") }
        assertEquals(Intent.ACTION_VIEW, toLogin.action)
        assertTrue(toLogin.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
    }
}
