/*
 * Tests the merchant tab: adding a merchant, viewing one, editing its name, remark and ratio, and
 * the input checks. It reuses the WifiScreens helpers imported from the partner package. Each test
 * starts on the merchant tab, optionally seeding a merchant through the backend with the login
 * token. After a child screen finishes, giveBack hands its result to the parent before the
 * parent's list or detail is checked.
 */
package com.ixlenex.customer.merchant

import android.os.Looper
import android.widget.TextView
import com.ixlenex.customer.R
import com.ixlenex.customer.WifiMainActivity
import com.ixlenex.customer.WifiUsers
import com.ixlenex.customer.WifiUsers.page
import com.ixlenex.customer.merchant.ui.WifiAddMerchantActivity
import com.ixlenex.customer.merchant.ui.WifiMerchantDetailActivity
import com.ixlenex.customer.merchant.ui.WifiModifyMerchantActivity
import com.ixlenex.customer.partner.WifiScreens
import com.ixlenex.customer.partner.WifiScreens.giveBack
import com.ixlenex.customer.partner.WifiScreens.list
import com.ixlenex.customer.partner.WifiScreens.next
import com.ixlenex.customer.partner.WifiScreens.row
import com.ixlenex.customer.partner.WifiScreens.text
import com.ixlenex.customer.partner.WifiScreens.type
import com.privara.customer.AppTestSupport.tap
import com.privara.customer.AppTestSupport.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Add a merchant, view a merchant and edit its name, remark or share ratio, from the merchant tab. */
@RunWith(RobolectricTestRunner::class)
class WifiMerchantTest {
    /**
     * Taps the tab's add button, then takes the add screen through next.
     */
    private fun openAddScreen(main: WifiMainActivity): WifiAddMerchantActivity {
        tap(main.page<WifiMerchantFragment>().requireView().findViewById(R.id.iv_add_merchant))
        return next(main, WifiAddMerchantActivity::class.java)
    }

    @Test
    fun addsAMerchantFromTheMerchantTab() {
        val main = WifiScreens.startOnTab(R.id.menu_wifi_merchant)
        val tab = main.page<WifiMerchantFragment>()
        val add = openAddScreen(main)
        add.type(R.id.et_merchant_name to "孙记茶铺", R.id.et_merchant_phone to WifiUsers.newPhone(),
            R.id.et_merchant_ratio to "30", R.id.et_merchant_remark to "街口")
        tap(add.findViewById(R.id.bt_submit))

        // The toast is checked only once the add screen is finishing.
        waitUntil { add.isFinishing }
        assertEquals("创建成功", ShadowToast.getTextOfLatestToast())
        giveBack(main, add)
        // Finds the new merchant's row in the tab's list.
        row(tab.list(), "孙记茶铺")
    }

    @Test
    fun aMerchantNeedsAnElevenDigitPhoneAndARatioFrom0To100() {
        val main = WifiScreens.startOnTab(R.id.menu_wifi_merchant)
        val add = openAddScreen(main)
        // A ten-digit phone is refused.
        add.type(R.id.et_merchant_name to "周记", R.id.et_merchant_phone to "1391234567", R.id.et_merchant_ratio to "30")
        tap(add.findViewById(R.id.bt_submit))
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast())

        add.type(R.id.et_merchant_phone to WifiUsers.newPhone(), R.id.et_merchant_ratio to "101")
        // Clearing the old toasts makes the next assertion read only the toast from this tap.
        ShadowToast.reset()
        tap(add.findViewById(R.id.bt_submit))
        assertEquals("分成比例只能0-100之间", ShadowToast.getTextOfLatestToast())
        // A second of looper time passes and the screen is still open, so the ratio 101 was not
        // saved.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertFalse(add.isFinishing)
    }

    @Test
    fun viewsAMerchantAndEditsItsNameRemarkAndRatio() {
        val phone = WifiUsers.newPhone()
        // The lambda gets the login token and seeds the merchant before the tab opens.
        val main = WifiScreens.startOnTab(R.id.menu_wifi_merchant) { token ->
            WifiUsers.ok("user/business/v1/addUserBusiness", token, mapOf("name" to "李记", "phone" to phone, "remarks" to "老店", "rewardPercent" to "30"))
        }
        val tab = main.page<WifiMerchantFragment>()
        tap(row(tab.list(), "李记"))
        val detail = next(main, WifiMerchantDetailActivity::class.java)
        waitUntil { detail.text(R.id.tv_merchant_name) == "李记" }
        // The ratio shows with a percent sign, "30%".
        assertEquals(listOf("老店", phone, "30%"), listOf(R.id.tv_merchant_remarks, R.id.tv_merchant_phone, R.id.tv_merchant_proportion).map { detail.text(it) })

        /** Opens the editor from a row, checks what it shows, saves [value] and hands the result back. */
        fun edit(rowId: Int, fieldId: Int, shown: String, value: String) {
            tap(detail.findViewById(rowId))
            val modify = next(detail, WifiModifyMerchantActivity::class.java)
            assertEquals(shown, modify.text(fieldId))
            modify.type(fieldId to value)
            tap(modify.findViewById(R.id.bt_submit))
            waitUntil { modify.isFinishing }
            assertEquals("修改成功", ShadowToast.getTextOfLatestToast())
            giveBack(detail, modify)
        }
        edit(R.id.ll_name, R.id.et_name, "李记", "李记面馆")
        edit(R.id.ll_remarks, R.id.et_remarks, "老店", "新店")
        // The ratio editor shows the bare number "30", without "%".
        edit(R.id.ll_proportion, R.id.et_proportion, "30", "45")
        // The detail screen reloads after the last edit, so it is polled until "45%" shows.
        waitUntil { detail.text(R.id.tv_merchant_proportion) == "45%" }
        assertEquals(listOf("李记面馆", "新店"), listOf(R.id.tv_merchant_name, R.id.tv_merchant_remarks).map { detail.text(it) })

        // Back press finishes the detail screen; giveBack then refreshes the tab, which lists the
        // new name.
        detail.onBackPressed()
        giveBack(main, detail)
        row(tab.list(), "李记面馆")
    }

    @Test
    fun anEditedRatioMustBeFrom0To100() {
        val main = WifiScreens.startOnTab(R.id.menu_wifi_merchant) { token ->
            WifiUsers.ok("user/business/v1/addUserBusiness", token, mapOf("name" to "吴记", "phone" to WifiUsers.newPhone(), "remarks" to "", "rewardPercent" to "30"))
        }
        tap(row(main.page<WifiMerchantFragment>().list(), "吴记"))
        val detail = next(main, WifiMerchantDetailActivity::class.java)
        // Waits for the detail to load before opening the ratio editor.
        waitUntil { detail.text(R.id.tv_merchant_proportion).isNotEmpty() }
        tap(detail.findViewById(R.id.ll_proportion))
        val modify = next(detail, WifiModifyMerchantActivity::class.java)
        modify.type(R.id.et_proportion to "101")
        ShadowToast.reset()
        tap(modify.findViewById(R.id.bt_submit))
        assertEquals("分成比例只能0-100之间", ShadowToast.getTextOfLatestToast())
        // Clearing the field gets a different toast than an out-of-range ratio. The editor stays
        // open after both.
        modify.findViewById<TextView>(R.id.et_proportion).text = ""
        tap(modify.findViewById(R.id.bt_submit))
        assertEquals("分成比例不能为空", ShadowToast.getTextOfLatestToast())
        assertFalse(modify.isFinishing)
    }
}
