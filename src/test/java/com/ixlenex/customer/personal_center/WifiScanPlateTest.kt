/*
 * Tests the scan action on the personal-centre tab. A bound plate opens the result screen with its
 * wifi's name, remarks and password and can be unbound there, while a wifi's own code opens the
 * same screen without the unbind button. A lookup the server refuses is reported by a toast, and
 * an unknown code by a tip without opening the result screen. Each test runs inside WifiScreens,
 * whose helpers create the account, wifi and plate over HTTP and feed the scanned text.
 */
package com.ixlenex.customer.personal_center

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixlenex.customer.R
import com.ixlenex.customer.WifiMainActivity
import com.ixlenex.customer.WifiUsers
import com.ixlenex.customer.WifiUsers.page
import com.ixlenex.customer.WifiUsers.selectTab
import com.ixlenex.customer.dialog.TipsWifiDialog
import com.ixlenex.customer.home.WifiScreens
import com.ixlenex.customer.personal_center.ui.WifiScanResultsActivity
import com.privara.customer.AppTestSupport.tap
import com.privara.customer.AppTestSupport.waitUntil
import com.telrotra.library_network.utils.WifiShareSetting
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The personal-centre tab's 扫一扫 shows a scanned plate's wifi and unbinds the plate; its rules. */
@RunWith(RobolectricTestRunner::class)
class WifiScanPlateTest {
    /**
     * Runs a test body with WifiScreens as its receiver, so its helpers can be called without
     * qualification.
     */
    private fun w(block: WifiScreens.() -> Unit) = WifiScreens.block()

    /** Personal-centre tab, menu row 扫一扫, the stand-in camera reading [text]. */
    private fun scanFromPersonalCentre(main: WifiMainActivity, text: String) = with(WifiScreens) {
        // The tab must be selected before its fragment can be fetched with page.
        main.selectTab(R.id.menu_wifi_personal_center)
        val menu = main.page<WifiPersonalCenterFragment>().requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // The scan action is a menu row found by its text, not by its position.
        tap(rowShowing(menu, "扫一扫"))
        scan(main, text)
    }

    @Test
    fun scanningABoundPlateShowsItsWifiAndUnbindsIt() = w {
        val token = logIn()
        val plate = bindPlate(token, createWifi(token, "会客室", "Guest-5G", "88889999"))
        val main = openMain()

        // The scanned text ends with the plate's code, and the result screen's fields show the
        // wifi that plate is bound to.
        scanFromPersonalCentre(main, "https://plates.example/q/$plate")
        val result = main.starts<WifiScanResultsActivity>()
        assertEquals("Guest-5G", result.text(R.id.tv_wifi_name))
        assertEquals("会客室", result.text(R.id.tv_wifi_remarks))
        assertEquals("88889999", result.text(R.id.tv_wifi_password))

        tap(result.findViewById(R.id.et_relieve))
        assertEquals("是否要将二维码牌从WIFI上解绑？", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_title).text.toString())
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.rightBtn))
        // Confirming unbinds the plate on the server and the result screen closes itself; looking
        // the plate up afterwards finds no wifi.
        waitUntil { result.isFinishing }
        assertEquals("解绑成功", ShadowToast.getTextOfLatestToast())
        assertNull(wifiOf(token, plate))
    }

    @Test
    fun aWifisOwnCodeCannotBeUnbound() = w {
        val token = logIn()
        val wifiId = createWifi(token, "收银台", "Till")
        val main = openMain()

        // A code made of SYS plus a wifi id is that wifi's own code: it still opens the result
        // screen, but the unbind button is gone.
        scanFromPersonalCentre(main, "https://plates.example/q/SYS$wifiId")
        val result = main.starts<WifiScanResultsActivity>()
        assertEquals("Till", result.text(R.id.tv_wifi_name))
        assertEquals(View.GONE, result.findViewById<View>(R.id.et_relieve).visibility)
    }

    @Test
    fun aLookupRefusedByTheServerIsToldAtEveryScan() = w {
        logIn()
        val main = openMain()
        main.selectTab(R.id.menu_wifi_personal_center)
        // Waits for the tab's data while the token is still valid, so only the scans run with the
        // ended session.
        waitUntil { main.page<WifiPersonalCenterFragment>().viewModel.wifiPersonalCenterData.value != null }
        // The session ends on the server; every later scan still gets its answer.
        WifiShareSetting(main).setWifiToken("a-session-that-has-ended")
        repeat(2) {
            // Clearing the toasts makes the second round wait for a toast of its own instead of
            // finding the first round's.
            ShadowToast.reset()
            scanFromPersonalCentre(main, "https://plates.example/q/PLATE0001")
            waitUntil { ShadowToast.getTextOfLatestToast() == "登录失效，请重新登录" }
        }
    }

    @Test
    fun anUnknownPlateIsAnsweredWithATip() = w {
        logIn()
        val main = openMain()
        scanFromPersonalCentre(main, "https://plates.example/q/NO-SUCH-PLATE")
        waitUntil { ShadowDialog.getLatestDialog() is TipsWifiDialog.Builder }
        assertEquals("请扫描正确的二维码", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_content).text.toString())
        // Drains every started intent until none is left and checks that none of them was for the
        // result screen.
        assertTrue(generateSequence { shadowOf(main).nextStartedActivity }.none { it.component?.className == WifiScanResultsActivity::class.java.name })
    }
}
