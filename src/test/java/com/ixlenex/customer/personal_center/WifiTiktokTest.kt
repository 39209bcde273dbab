/*
 * Tests the promotion password screen reached from the personal-centre menu, and its
 * content-status screen with one switch per merchant. Passwords are added, renamed and deleted
 * through a dialog and a row popup, and each change is checked by reading the list again after
 * WifiUsers.pump. The switch tests compare the screen's switch with the merchant's flag read
 * straight from the server's page API. They show that a switch the server accepts stays on, and
 * one it refuses goes back off.
 */
package com.ixlenex.customer.personal_center

import android.widget.EditText
import android.widget.PopupWindow
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixlenex.customer.R
import com.ixlenex.customer.WifiUsers
import com.ixlenex.customer.dialog.CreateTiktokPasswordDialog
import com.ixlenex.customer.dialog.NoTitleCountDownWifiDialog
import com.ixlenex.customer.personal_center.WifiReportSteps.centre
import com.ixlenex.customer.personal_center.WifiReportSteps.merchant
import com.ixlenex.customer.personal_center.WifiReportSteps.opened
import com.ixlenex.customer.personal_center.WifiReportSteps.rows
import com.ixlenex.customer.personal_center.WifiReportSteps.tapMenu
import com.ixlenex.customer.personal_center.WifiReportSteps.tapRow
import com.ixlenex.customer.personal_center.WifiReportSteps.tapTitleRight
import com.ixlenex.customer.personal_center.WifiReportSteps.waitForRows
import com.ixlenex.customer.personal_center.ui.TiktokContentStatusActivity
import com.ixlenex.customer.personal_center.ui.TiktokPasswordActivity
import com.privara.customer.AppTestSupport.tap
import com.privara.customer.AppTestSupport.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Douyin promotion passwords and the Douyin content switch per service provider, with their rules. */
@RunWith(RobolectricTestRunner::class)
class WifiTiktokTest {
    /**
     * Opens the screen through its menu row, after centre() has loaded the tab's figures.
     */
    private fun passwords(): TiktokPasswordActivity {
        val centre = centre()
        centre.tapMenu("抖音口令")
        return centre.requireActivity().opened()
    }

    /**
     * Adding and renaming use the same dialog type, and each is the latest dialog once its trigger
     * is tapped.
     */
    private fun passwordDialog() = ShadowDialog.getLatestDialog() as CreateTiktokPasswordDialog.Builder

    private fun popup(): PopupWindow = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow

    /**
     * Pumps pending work first, then flattens the shown texts of every row in the list into one
     * list.
     */
    private fun TiktokPasswordActivity.shown(): List<String> {
        WifiUsers.pump()
        return rows(findViewById(R.id.recyclerView)).flatten()
    }

    /**
     * Lays out the list and takes the switch in its first row; each switch test creates exactly
     * one merchant, so that row belongs to it.
     */
    private fun switchOf(screen: TiktokContentStatusActivity): Switch {
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        rows(list)
        return list.getChildAt(0).findViewById(R.id.tv_switch)
    }

    /**
     * Reads the first merchant's isOpenBusinessToken from the server's first page of 10; the tests
     * expect 1 once the switch is on and 0 while it is off.
     */
    private fun openOnServer(token: String) =
        WifiUsers.ok("promoteToken/v1/getBusinessTokenPage", token, mapOf("pageIndex" to 1, "pageSize" to 10))!!
            .asJsonObject.getAsJsonArray("list")[0].asJsonObject.get("isOpenBusinessToken").asInt

    @Test
    fun addRenameAndDeleteAPassword() {
        WifiUsers.logIn()
        val screen = passwords()

        tap(screen.findViewById(R.id.bt_insert))
        val add = passwordDialog()
        add.findViewById<EditText>(R.id.et_order_note_text).setText("夏日冰饮口令")
        tap(add.findViewById(R.id.tv_ok))
        waitUntil { screen.shown() == listOf("夏日冰饮口令") }
        // The add dialog closes once the save has gone through.
        assertFalse(add.isShowing)

        screen.tapRow("夏日冰饮口令")
        // Tapping a row opens a popup with rename and delete options.
        tap(popup().contentView.findViewById(R.id.tv_update_key))
        val rename = passwordDialog()
        // The rename dialog opens already filled with the current text.
        assertEquals("夏日冰饮口令", rename.findViewById<EditText>(R.id.et_order_note_text).text.toString())
        rename.findViewById<EditText>(R.id.et_order_note_text).setText("冬日热饮口令")
        tap(rename.findViewById(R.id.tv_ok))
        waitUntil { screen.shown() == listOf("冬日热饮口令") }

        screen.tapRow("冬日热饮口令")
        tap(popup().contentView.findViewById(R.id.tv_delete_key))
        val confirm = ShadowDialog.getLatestDialog() as NoTitleCountDownWifiDialog.Builder
        assertEquals("确认删除该口令？", confirm.findViewById<TextView>(R.id.tv_title).text.toString())
        tap(confirm.findViewById(R.id.rightBtn))
        // With the only password gone, the list shows a single placeholder row.
        waitUntil { screen.findViewById<RecyclerView>(R.id.recyclerView).let { WifiUsers.rowTexts(it) } == listOf("暂无内容") }
    }

    @Test
    fun anEmptyPasswordCannotBeConfirmed() {
        WifiUsers.logIn()
        val screen = passwords()
        tap(screen.findViewById(R.id.bt_insert))
        val dialog = passwordDialog()
        val ok = dialog.findViewById<TextView>(R.id.tv_ok)
        // The confirm button follows the text: disabled while it is empty, enabled once something
        // is typed, and disabled again when it is cleared.
        assertFalse(ok.isEnabled)

        dialog.findViewById<EditText>(R.id.et_order_note_text).setText("口令")
        assertTrue(ok.isEnabled)
        dialog.findViewById<EditText>(R.id.et_order_note_text).setText("")
        assertFalse(ok.isEnabled)
    }

    @Test
    fun switchingDouyinContentOnForAProvider() {
        val token = WifiUsers.logIn().token!!
        merchant(token, "李记面馆", 30)
        // A password is saved over HTTP first; the refusal test below has none, and there the
        // server turns the switch down.
        WifiUsers.ok("promoteToken/v1/savePromoteToken", token, mapOf("wordContent" to "夏日冰饮口令"))
        val passwords = passwords()
        passwords.tapTitleRight()
        val screen = passwords.opened<TiktokContentStatusActivity>()
        // The merchant's row shows its name and an empty text for the switch.
        screen.waitForRows(listOf(listOf("李记面馆", "")))
        assertFalse(switchOf(screen).isChecked)

        screen.tapRow("李记面馆")
        // The switch turns on as soon as the row is tapped, before the server answers.
        assertTrue(switchOf(screen).isChecked)
        waitUntil { openOnServer(token) == 1 }
        WifiUsers.pump()
        // The switch is still on after the server's answer has been handled.
        assertTrue(switchOf(screen).isChecked)
    }

    @Test
    fun aRefusedSwitchIsTurnedBackOff() {
        val token = WifiUsers.logIn().token!!
        merchant(token, "李记面馆", 30)
        val passwords = passwords()
        passwords.tapTitleRight()
        val screen = passwords.opened<TiktokContentStatusActivity>()
        screen.waitForRows(listOf(listOf("李记面馆", "")))

        // No password yet: the stand-in refuses to switch the content on.
        screen.tapRow("李记面馆")
        // This toast is how the screen reports the server's refusal.
        waitUntil { ShadowToast.getTextOfLatestToast() == "请先添加内容身份" }
        WifiUsers.pump()
        // Once the refusal has been handled, the switch is off again and the server flag stays 0.
        assertFalse(switchOf(screen).isChecked)
        assertEquals(0, openOnServer(token))
    }
}
