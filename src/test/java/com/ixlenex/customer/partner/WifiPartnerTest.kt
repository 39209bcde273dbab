/*
 * Tests the partner tab: adding a partner, the add form's input rules, and viewing a partner and
 * editing its remark. The WifiScreens object holds helpers that the merchant tests also use.
 * startOnTab logs in, marks the password as set, lets the caller seed data with the token, and
 * only then builds the main activity on the chosen tab. next takes the started intent for a given
 * screen class and builds that screen from it, and giveBack passes a finished screen's result back
 * to the screen that opened it.
 */
package com.ixlenex.customer.partner

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.ixlenex.customer.R
import com.ixlenex.customer.WifiMainActivity
import com.ixlenex.customer.WifiUsers
import com.ixlenex.customer.WifiUsers.page
import com.ixlenex.customer.WifiUsers.selectTab
import com.ixlenex.customer.partner.ui.WifiAddPartnerActivity
import com.ixlenex.customer.partner.ui.WifiPartnerDetailsActivity
import com.ixlenex.customer.partner.ui.WifiPartnerRemarksActivity
import com.privara.customer.AppTestSupport.tap
import com.privara.customer.AppTestSupport.waitUntil
import com.telrotra.library_network.utils.WifiShareSetting
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** What the partner and merchant job tests share: the program started on a tab, and screens handing over. */
internal object WifiScreens {
    /** Logs a new phone in (its password already set), lets [before] make data with its token, then opens a main-screen tab. */
    fun startOnTab(tab: Int, before: (token: String) -> Unit = {}): WifiMainActivity {
        // Logs a fresh user in; the !! requires the login to return a token.
        val token = WifiUsers.logIn().token!!
        // Marks the password as already set before the main screen is built.
        WifiShareSetting(ApplicationProvider.getApplicationContext()).setSetPassword("1")
        // Runs before the activity exists, so anything seeded here is part of the screens' first
        // load.
        before(token)
        val main = Robolectric.buildActivity(WifiMainActivity::class.java).setup().get()
        main.selectTab(tab)
        return main
    }

    /** The screen of [type] that [from] started last, opened from that intent. */
    fun <A : Activity> next(from: Activity, type: Class<A>): A {
        // Drains the activity's started intents until one targets the class; intents drained
        // before it are dropped. If none matches, the sequence ends at null and first throws
        // NoSuchElementException.
        val intent = generateSequence { shadowOf(from).nextStartedActivity }.first { it.component?.className == type.name }
        // setup() takes the new screen through create, start and resume with that intent.
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    fun giveBack(parent: Activity, child: Activity) = WifiUsers.giveBack(parent, child)

    fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Sets each field's text in the order given, e.g. (R.id.et_partner_name to "王伙伴").
     */
    fun Activity.type(vararg fields: Pair<Int, String>) = fields.forEach { (id, text) -> findViewById<TextView>(id).text = text }

    /**
     * requireView throws if the fragment has no view yet.
     */
    fun Fragment.list(): RecyclerView = requireView().findViewById(R.id.recyclerView)

    fun row(list: RecyclerView, text: String): View = WifiUsers.rowShowing(list, text)
}

/** Add a partner, view a partner and edit its remark, from the partner tab. */
@RunWith(RobolectricTestRunner::class)
class WifiPartnerTest {
    private fun openAddScreen(main: WifiMainActivity): WifiAddPartnerActivity {
        // The add icon on the partner tab opens the add-partner form.
        tap(main.page<WifiPartnerFragment>().requireView().findViewById(R.id.iv_add_partner))
        return WifiScreens.next(main, WifiAddPartnerActivity::class.java)
    }

    @Test
    fun addsAPartnerFromThePartnerTab() {
        val main = WifiScreens.startOnTab(R.id.menu_wifi_partner)
        val tab = main.page<WifiPartnerFragment>()
        val add = openAddScreen(main)
        with(WifiScreens) {
            add.type(R.id.et_partner_name to "王伙伴", R.id.et_partner_phone to WifiUsers.newPhone(),
                R.id.et_partner_proportion to "40", R.id.et_partner_remark to "老同学")
        }
        tap(add.findViewById(R.id.bt_next))

        // The form finishes only after the partner is created.
        waitUntil { add.isFinishing }
        assertEquals("创建成功", ShadowToast.getTextOfLatestToast())
        // Passes the form's result to the main screen; the new partner must then show as a row on
        // the tab.
        WifiScreens.giveBack(main, add)
        with(WifiScreens) { row(tab.list(), "王伙伴") }
    }

    @Test
    fun aPartnerNeedsAnElevenDigitPhoneAndARatioFrom0To100() {
        val main = WifiScreens.startOnTab(R.id.menu_wifi_partner)
        val add = openAddScreen(main)
        val phone = WifiUsers.newPhone()
        // The phone is one digit short of a full number, and the ratio 40 is valid.
        with(WifiScreens) { add.type(R.id.et_partner_name to "钱伙伴", R.id.et_partner_phone to phone.dropLast(1), R.id.et_partner_proportion to "40") }
        tap(add.findViewById(R.id.bt_next))
        // Read at once, with no wait: this toast shows right after the tap.
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast())

        // With a valid phone, a ratio of 101 is just past the upper bound of 100.
        with(WifiScreens) { add.type(R.id.et_partner_phone to phone, R.id.et_partner_proportion to "101") }
        tap(add.findViewById(R.id.bt_next))
        // Waited for rather than read at once.
        waitUntil { ShadowToast.getTextOfLatestToast() == "分润比例需为0-100的整数" }
        // A refused ratio leaves the form open.
        assertFalse(add.isFinishing)
    }

    @Test
    fun viewsAPartnerAndEditsItsRemark() {
        val phone = WifiUsers.newPhone()
        // Seeds the partner through the backend, so the tab's first load shows it.
        val main = WifiScreens.startOnTab(R.id.menu_wifi_partner) { token ->
            WifiUsers.ok("user/operate/v1/addUserPartner", token, mapOf("name" to "赵伙伴", "phone" to phone, "remarks" to "旧备注", "rewardPercent" to "25"))
        }
        val tab = main.page<WifiPartnerFragment>()
        with(WifiScreens) {
            tap(row(tab.list(), "赵伙伴"))
            val details = next(main, WifiPartnerDetailsActivity::class.java)
            waitUntil { details.text(R.id.tv_partner_name) == "赵伙伴" }
            // The ratio is shown with a percent sign: 25 becomes "25%".
            assertEquals(listOf(phone, "25%", "旧备注"), listOf(R.id.tv_partner_phone, R.id.tv_partner_proportion, R.id.tv_partner_remarks).map { details.text(it) })

            tap(details.findViewById(R.id.ll_remarks))
            val remarks = next(details, WifiPartnerRemarksActivity::class.java)
            assertEquals("旧备注", remarks.text(R.id.et_remarks))
            remarks.type(R.id.et_remarks to "大客户")
            tap(remarks.findViewById(R.id.bt_submit))
            waitUntil { remarks.isFinishing }
            assertEquals("修改成功", ShadowToast.getTextOfLatestToast())

            // Passes the remark screen's result to the details screen, which then shows the new
            // remark.
            giveBack(details, remarks)
            waitUntil { details.text(R.id.tv_partner_remarks) == "大客户" }
            details.onBackPressed()
            // Going back from details returns isRefresh = true, so the opener knows to reload.
            assertTrue(shadowOf(details).resultIntent.getBooleanExtra("isRefresh", false))
        }
    }
}
