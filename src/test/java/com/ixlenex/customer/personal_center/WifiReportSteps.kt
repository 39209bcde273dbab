package com.ixlenex.customer.personal_center

import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import androidx.test.core.app.ApplicationProvider
import com.galleno.lib_base.WifiTitleView
import com.ixlenex.customer.R
import com.ixlenex.customer.WifiMainActivity
import com.ixlenex.customer.WifiUsers
import com.ixlenex.customer.WifiUsers.page
import com.ixlenex.customer.WifiUsers.selectTab
import com.privara.customer.AppTestSupport
import com.privara.customer.AppTestSupport.tap
import com.privara.customer.AppTestSupport.waitUntil
import com.telrotra.library_network.utils.WifiShareSetting
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Steps the report and Douyin tests share: an account tree made over HTTP with the app's request
 * shapes, the personal-centre tab reached from the main screen, and moving between screens as
 * Android would (start what a screen asked for, hand a finished screen's result back).
 */
internal object WifiReportSteps {
    fun tokenOf(phone: String): String {
        WifiUsers.ok("login/app/v1/getVerificationCode?account=$phone&type=1")
        val code = AppTestSupport.backend!!.smsCode(phone)
        return WifiUsers.ok("login/app/v1/phoneLogin", body = mapOf("inputCode" to "", "loginType" to 1, "phone" to phone, "veriCode" to code))!!
            .asJsonObject.get("token").asString
    }

    fun wifi(token: String, name: String): String =
        WifiUsers.ok("user/operate/v1/create", token, mapOf("wifiName" to name, "wifiAccount" to name, "wifiPassword" to ""))!!.asString

    fun merchant(token: String, name: String, percent: Int, wifiId: String? = null): String {
        val id = WifiUsers.ok("user/business/v1/addUserBusiness", token,
            mapOf("name" to name, "phone" to WifiUsers.newPhone(), "remarks" to "", "rewardPercent" to "$percent"))!!.asString
        if (wifiId != null) WifiUsers.ok("user/operate/v1/distributionWifi?userId=$id&wifiAccountId=$wifiId", token)
        return id
    }

    fun partner(token: String, name: String): String = WifiUsers.newPhone().also {
        WifiUsers.ok("user/operate/v1/addUserPartner", token, mapOf("name" to name, "phone" to it, "remarks" to "", "rewardPercent" to "50"))
    }

    fun connect(wifiId: String, count: Int, date: String? = null) =
        WifiUsers.ok("/debug/connect?wifiAccountId=$wifiId&count=$count" + (date?.let { "&date=$it" } ?: ""))

    private val bound = mutableListOf<Pair<String, String>>()

    /** Binds n of the seeded plates that no one holds yet to the wifi. */
    fun bindPlates(token: String, wifiId: String, n: Int) {
        var left = n
        for (i in 1..8) {
            if (left == 0) break
            if (WifiUsers.call("user/operate/v1/bindingWifiQr?cipher=PLATE000$i&wifiAccountId=$wifiId", token).get("code").asString == "000000") left--
        }
        assertEquals("free code plates left", 0, left)
        bound += token to wifiId
    }

    /** Unbinds the plates bound by [bindPlates], for the tests that come after. */
    fun freePlates() {
        bound.forEach { (token, wifiId) -> WifiUsers.call("user/operate/v1/delBatchWifi", token, mapOf("wifiAccountIds" to listOf(wifiId))) }
        bound.clear()
    }

    /** The main screen on the personal-centre tab, with its figures loaded. */
    fun centre(): WifiPersonalCenterFragment {
        WifiShareSetting(ApplicationProvider.getApplicationContext()).setSetPassword("1")
        val main = Robolectric.buildActivity(WifiMainActivity::class.java).setup().get()
        main.selectTab(R.id.menu_wifi_personal_center)
        val centre = main.page<WifiPersonalCenterFragment>()
        waitUntil { centre.viewModel.wifiPersonalCenterData.value != null }
        return centre
    }

    fun WifiPersonalCenterFragment.tapMenu(label: String) {
        val menu = requireView().findViewById<RecyclerView>(R.id.recyclerView)
        WifiUsers.rowTexts(menu)
        tap((0 until menu.childCount).map { menu.getChildAt(it) }.single { WifiUsers.rowTextsOf(it).contains(label) })
    }

    /** Starts the screen this one asked for, with the intent it sent. */
    inline fun <reified A : Activity> Activity.opened(): A {
        val intent = shadowOf(this).nextStartedActivity
        assertEquals(A::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(A::class.java, intent).setup().get()
    }

    /** Hands the finished child's result back to this screen. */
    fun Activity.receive(child: Activity) {
        assertTrue(child.isFinishing)
        shadowOf(this).receiveResult(child.intent, shadowOf(child).resultCode, shadowOf(child).resultIntent)
        WifiUsers.pump()
    }

    fun Activity.tapTitleRight() = tap(findViewById<WifiTitleView>(R.id.tv_title).rightText)

    /** The texts a user sees in each row of a list, once it has been laid out. */
    fun rows(list: RecyclerView): List<List<String>> {
        WifiUsers.rowTexts(list)
        val items = (list.adapter as BaseQuickAdapter<*, *>).data.size
        return (0 until list.childCount).map { list.getChildAt(it) }.filter { list.getChildAdapterPosition(it) < items }.map { shownTexts(it) }
    }

    private fun shownTexts(view: View): List<String> = when {
        !view.shown() -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun Activity.rows() = rows(findViewById(R.id.recyclerView))

    /** Taps the row of the screen's list that shows this text. */
    fun Activity.tapRow(text: String, list: RecyclerView = findViewById(R.id.recyclerView)) {
        rows(list)
        tap((0 until list.childCount).map { list.getChildAt(it) }.first { text in shownTexts(it) })
    }

    /** Waits until the screen's list shows exactly these rows. */
    fun Activity.waitForRows(expected: List<List<String>>) {
        try { waitUntil { WifiUsers.pump(); rows() == expected } } catch (e: AssertionError) { assertEquals(expected, rows()) }
    }

    /** Picks an item of the options picker that is showing. */
    fun pickOption(index: Int) {
        shadowOf(ShadowDialog.getLatestDialog() as AlertDialog).clickOnItem(index)
        WifiUsers.pump()
    }

    /** Picks a date in the date picker that is showing (month 1-12). */
    fun pickDate(year: Int, month: Int, day: Int) {
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        picker.updateDate(year, month - 1, day)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        WifiUsers.pump()
    }

    fun View.shown() = visibility == View.VISIBLE
}
