/*
 * Runs the merchant tab's Wi-Fi management screens end to end under Robolectric against a test
 * backend. Each test seeds a merchant and its distributed wifis with backend calls inside the
 * callback that WifiScreens.startOnTab runs before the main activity is built, so the data is
 * there when the screens first load. openWifis walks from the merchant list through the detail
 * screen to the operation screen. Extension helpers on WifiOperationActivity then switch manage
 * mode, tap rows and read the adapter's selection. token and merchantId are set by
 * startWithMerchantWifis and must exist before distributed() asks the backend what the UI should
 * now show.
 */
package com.ixlenex.customer.merchant

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galleno.lib_base.WifiTitleView
import com.galleno.lib_base.dialog.WifiCommonDialog
import com.ixlenex.customer.R
import com.ixlenex.customer.WifiMainActivity
import com.ixlenex.customer.WifiUsers
import com.ixlenex.customer.WifiUsers.page
import com.ixlenex.customer.dialog.NoTitleCountDownWifiDialog
import com.ixlenex.customer.home.WifiHomeFragment
import com.ixlenex.customer.home.ui.WifiScanCodeActivity
import com.ixlenex.customer.merchant.adapter.WifiOperationListAdapter
import com.ixlenex.customer.merchant.ui.WifiBindingCodePlateActivity
import com.ixlenex.customer.merchant.ui.WifiMerchantDetailActivity
import com.ixlenex.customer.merchant.ui.WifiOperationActivity
import com.ixlenex.customer.partner.WifiScreens
import com.ixlenex.customer.partner.WifiScreens.giveBack
import com.ixlenex.customer.partner.WifiScreens.list
import com.ixlenex.customer.partner.WifiScreens.next
import com.ixlenex.customer.partner.WifiScreens.row
import com.ixlenex.customer.partner.WifiScreens.text
import com.kathline.barcode.CameraSourcePreview
import com.privara.customer.AppTestSupport.tap
import com.privara.customer.AppTestSupport.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Manage a merchant's Wi-Fis (select up to ten, recycle or delete) and bind a code plate to one, from the merchant tab. */
@RunWith(RobolectricTestRunner::class)
class WifiMerchantWifisTest {
    /**
     * Assigned in the startOnTab callback; lateinit, so a helper that uses it before
     * startWithMerchantWifis has run throws UninitializedPropertyAccessException.
     */
    private lateinit var token: String
    /**
     * The id returned by addUserBusiness. It is used as userId when distributing, recycling,
     * deleting and listing wifis.
     */
    private lateinit var merchantId: String

    /** A merchant [name] given [count] new wifis "name-1".., made before the program starts; returns the wifi ids. */
    private fun startWithMerchantWifis(name: String, count: Int): Pair<WifiMainActivity, List<String>> {
        // A var because the callback assigns it. startOnTab calls the callback synchronously
        // before it returns, so the list is filled by the time it is paired below.
        var ids = listOf<String>()
        val main = WifiScreens.startOnTab(R.id.menu_wifi_merchant) { token ->
            this.token = token
            // !! requires the call to return data; its string is the new merchant's id.
            merchantId = WifiUsers.ok("user/business/v1/addUserBusiness", token,
                mapOf("name" to name, "phone" to WifiUsers.newPhone(), "remarks" to "", "rewardPercent" to "30"))!!.asString
            // Numbering starts at 1, so a count of 3 gives names name-1..name-3 and accounts
            // ssid-1..ssid-3. Each wifi is created under the user and then distributed to the
            // merchant.
            ids = (1..count).map {
                val id = WifiUsers.ok("user/operate/v1/create", token, mapOf("wifiName" to "$name-$it", "wifiAccount" to "ssid-$it", "wifiPassword" to ""))!!.asString
                WifiUsers.ok("user/operate/v1/distributionWifi?userId=$merchantId&wifiAccountId=$id", token)
                id
            }
        }
        return main to ids
    }

    /** Merchant row, its details, then "查看WIFI". */
    private fun openWifis(main: WifiMainActivity, name: String): WifiOperationActivity {
        // row finds the list's row showing the merchant's name, and that row is tapped to open its
        // details.
        tap(row(main.page<WifiMerchantFragment>().list(), name))
        val detail = next(main, WifiMerchantDetailActivity::class.java)
        // Waits for the detail screen to load this merchant before going on to its wifis.
        waitUntil { detail.text(R.id.tv_merchant_name) == name }
        tap(detail.findViewById(R.id.bt_go_wifi))
        return next(detail, WifiOperationActivity::class.java)
    }

    private val WifiOperationActivity.list get() = findViewById<RecyclerView>(R.id.recyclerView)

    /**
     * The title's right text toggles management mode; once in it, the label reads "退出管理".
     */
    private fun WifiOperationActivity.manage() = tap(findViewById<WifiTitleView>(R.id.tv_title).rightText)

    /**
     * Reads the selection from the adapter's data rather than from views, so selected rows that
     * are scrolled out of sight still count.
     */
    private fun WifiOperationActivity.selected() = (list.adapter as WifiOperationListAdapter).data.filter { it.isSelect }.map { it.wifiName }

    /** Taps a wifi's row, once shown, and lets the row's change settle. */
    private fun WifiOperationActivity.pick(wifiName: String) {
        // The returned view is unused; the call is here so the row is showing before its position
        // is looked up.
        row(list, wifiName)
        // Gives -1 when no item has the name; findViewHolderForAdapterPosition then returns null
        // and the !! throws.
        val position = (list.adapter as WifiOperationListAdapter).data.indexOfFirst { it.wifiName == wifiName }
        tap(list.findViewHolderForAdapterPosition(position)!!.itemView)
        // Advances the main looper by one second of fake time, so work posted after the tap runs
        // before anything is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /** The countdown dialog's confirm button: locked, then usable once [seconds] have passed. */
    private fun confirmAfterCountdown(label: String, seconds: Long) {
        val button = (ShadowDialog.getLatestDialog() as NoTitleCountDownWifiDialog.Builder).findViewById<TextView>(R.id.rightBtn)
        // While the countdown runs, the label carries the remaining seconds, e.g. "确认删除(5)" for
        // label "确认删除" and 5 seconds.
        assertEquals("$label($seconds)", button.text.toString())
        tap(button)
        // A tap during the countdown leaves the dialog open.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // Advancing fake time by the full countdown lets the label drop its number, so the second
        // tap confirms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
        assertEquals(label, button.text.toString())
        tap(button)
    }

    /**
     * Asks the backend for page 1 (up to 20) of the wifis with userType 3 under the merchant,
     * keeping only their names. Tests use it to check server state after the UI acts; the seeded
     * counts here fit on one page.
     */
    private fun distributed() = WifiUsers.ok("user/operate/v1/getWifiListByPage", token,
        mapOf("pageIndex" to 1, "pageSize" to 20, "userType" to 3, "userId" to merchantId))!!.asJsonObject["list"].asJsonArray.map { it.asJsonObject["wifiName"].asString }

    @Test
    fun recyclesAndDeletesAMerchantsWifis() {
        val (main, _) = startWithMerchantWifis("郑记", 3)
        val home = main.page<WifiHomeFragment>()
        // Created after startup and not distributed to the merchant, so it belongs to the user. It
        // appears on the home tab only after that list reloads, which the wait after the recycle
        // checks.
        WifiUsers.ok("user/operate/v1/create", token, mapOf("wifiName" to "后来的WiFi", "wifiAccount" to "later", "wifiPassword" to ""))
        val wifis = openWifis(main, "郑记")
        wifis.manage()
        // Manage mode changes the title label and shows the bottom bar holding the recycle and
        // delete buttons.
        assertEquals("退出管理", wifis.findViewById<WifiTitleView>(R.id.tv_title).rightText.text.toString())
        assertEquals(View.VISIBLE, wifis.findViewById<View>(R.id.ll_layout).visibility)

        wifis.pick("郑记-1")
        tap(wifis.findViewById(R.id.bt_recovery))
        // Recycling is confirmed in a plain common dialog, with no countdown.
        tap((ShadowDialog.getLatestDialog() as WifiCommonDialog.Builder).findViewById(R.id.rightBtn))
        waitUntil { ShadowToast.getTextOfLatestToast() == "回收成功" }
        assertFalse("郑记-1" in WifiUsers.rowTexts(wifis.list))
        // Sorted because the server's order is not what is being tested.
        assertEquals(listOf("郑记-2", "郑记-3"), distributed().sorted())
        // The recycle is posted on "isRefresh", which reloads the home tab's list.
        waitUntil { WifiUsers.pump(); "后来的WiFi" in WifiUsers.rowTexts(home.list()) }

        wifis.pick("郑记-2")
        // Deleting asks through the countdown dialog, confirmed after 5 seconds.
        tap(wifis.findViewById(R.id.bt_delete))
        confirmAfterCountdown("确认删除", 5)
        waitUntil { ShadowToast.getTextOfLatestToast() == "删除成功" }
        assertFalse("郑记-2" in WifiUsers.rowTexts(wifis.list))
        assertEquals(listOf("郑记-3"), distributed())
    }

    @Test
    fun noMoreThanTenWifisCanBeSelected() {
        // Eleven wifis, one more than the ten that can be selected.
        val (main, _) = startWithMerchantWifis("冯记", 11)
        val wifis = openWifis(main, "冯记")
        wifis.manage()
        // The eleventh row comes with the second page, when the list is scrolled to its end.
        waitUntil { WifiUsers.pump(); WifiUsers.rowTexts(wifis.list); wifis.list.adapter!!.let { (it as WifiOperationListAdapter).data.size } == 11 }
        (1..10).forEach { wifis.pick("冯记-$it") }
        assertEquals(10, wifis.selected().size)

        // The eleventh pick is refused with a toast and does not join the selection.
        wifis.pick("冯记-11")
        assertEquals("最多选择10个WIFI", ShadowToast.getTextOfLatestToast())
        assertFalse("冯记-11" in wifis.selected())
        // Unselecting 郑记-style row 冯记-1 frees a slot, so 冯记-11 is then accepted and the selection
        // becomes 冯记-2..冯记-11.
        wifis.pick("冯记-1")
        wifis.pick("冯记-11")
        assertEquals((2..11).map { "冯记-$it" }.toSet(), wifis.selected().toSet())
    }

    @Test
    fun aWifiChangedMeanwhileIsAnsweredWith508563Or508562AndTheListReloads() {
        // The ids are kept so the backend can recycle and delete wifis behind the screen's back.
        val (main, ids) = startWithMerchantWifis("陈记", 3)
        val wifis = openWifis(main, "陈记")
        wifis.manage()

        // Recycled elsewhere after the list was shown: no longer the merchant's (508563).
        wifis.pick("陈记-1")
        // Recycles the first wifi directly on the backend while the screen still lists 陈记-1 as
        // selected.
        WifiUsers.ok("user/operate/v1/recycleWifi", token, mapOf("userId" to merchantId, "wifiAccountIds" to listOf(ids[0])))
        tap(wifis.findViewById(R.id.bt_recovery))
        tap((ShadowDialog.getLatestDialog() as WifiCommonDialog.Builder).findViewById(R.id.rightBtn))
        // For a recycled wifi, the toast names its account (ssid-1).
        waitUntil { ShadowToast.getTextOfLatestToast() == "WiFi【ssid-1】已不在该商户名下" }
        // The list reloads: 陈记-1 is gone and 陈记-2 is still there.
        waitUntil { WifiUsers.pump(); "陈记-1" !in WifiUsers.rowTexts(wifis.list) && "陈记-2" in WifiUsers.rowTexts(wifis.list) }

        // Deleted elsewhere: gone (508562).
        wifis.pick("陈记-2")
        // Deletes the second wifi on the backend while the screen still shows it.
        WifiUsers.ok("user/operate/v1/delBatchWifi", token, mapOf("userId" to merchantId, "wifiAccountIds" to listOf(ids[1])))
        tap(wifis.findViewById(R.id.bt_delete))
        confirmAfterCountdown("确认删除", 5)
        // For a deleted wifi, the toast carries the wifi's id rather than its account.
        waitUntil { ShadowToast.getTextOfLatestToast() == "WiFi【${ids[1]}】不存在或不属于该账号" }
        waitUntil { WifiUsers.pump(); WifiUsers.rowTexts(wifis.list).let { "陈记-2" !in it && "陈记-3" in it } }
        assertEquals(listOf("陈记-3"), distributed())
    }

    @Test
    fun bindsACodePlateToAMerchantsWifi() {
        val (main, _) = startWithMerchantWifis("褚记", 1)
        // A plate that no wifi holds yet (other tests bind some of the seeded ones).
        val plate = (8 downTo 1).map { "PLATE000$it" }
            .first { WifiUsers.call("user/operate/v1/getUserWifiAccountByCipher?cipher=$it", token)["code"].asString == "508532" }
        val wifis = openWifis(main, "褚记")
        // The row's binding link opens the code-plate binding screen for that wifi.
        tap(row(wifis.list, "褚记-1").findViewById(R.id.tv_binding))
        val binding = next(wifis, WifiBindingCodePlateActivity::class.java)
        val plates = binding.findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil { WifiUsers.pump(); "褚记-1" in WifiUsers.rowTexts(plates) }
        // Before scanning, the screen shows the wifi's account and a bound count of 0.
        assertEquals(listOf("ssid-1", "0"), listOf(R.id.tv_merchant_wifi_ssid, R.id.tv_merchant_bind_number).map { binding.text(it) })

        tap(binding.findViewById(R.id.bt_merchant_scan_binding))
        val scan = next(binding, WifiScanCodeActivity::class.java)
        // Feeds the preview a scanned code whose path ends with the plate; scan must report true.
        assertTrue(scan.findViewById<CameraSourcePreview>(R.id.preview_view).scan("https://qr.example/q/$plate"))
        // Hands the scan screen's result to the binding screen, which then asks for confirmation
        // in a countdown dialog.
        giveBack(binding, scan)
        val confirm = (ShadowDialog.getLatestDialog() as NoTitleCountDownWifiDialog.Builder).findViewById<TextView>(R.id.rightBtn)
        assertEquals("确认绑定", confirm.text.toString())
        tap(confirm)

        waitUntil { ShadowToast.getTextOfLatestToast() == "绑定成功" }
        // After binding, a plate row reads "绑定" and the bound count goes from 0 to 1.
        waitUntil { WifiUsers.pump(); "绑定" in WifiUsers.rowTexts(plates) && binding.text(R.id.tv_merchant_bind_number) == "1" }
    }
}
