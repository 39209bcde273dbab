/*
 * Checks setting the WeChat id that fans see, through ChangeWxDialog. A first save replaces the
 * placeholder label and closes the dialog. The short id "12" is then refused with a toast: the
 * label keeps the earlier id, and the dialog stays open with the typed text kept.
 */
package com.privara.customer.mine

import android.widget.EditText
import com.privara.customer.AppTestSupport.tap
import com.privara.customer.R
import com.privara.customer.dialog.ChangeWxDialog
import com.privara.customer.mine.MoneySteps.open
import com.privara.customer.mine.MoneySteps.shown
import com.privara.customer.mine.MoneySteps.waitForText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The WeChat id my fans see, set and changed. */
@RunWith(RobolectricTestRunner::class)
class WeChatChangeActivityTest {

    @After
    fun closeScreens() = MoneySteps.closeAll()

    /**
     * Opens the change dialog from set_wx_ll, types the id and taps save. The dialog is returned
     * so the caller can check whether it closed.
     */
    private fun WeChatChangeActivity.save(wxId: String): ChangeWxDialog {
        tap(findViewById(R.id.set_wx_ll))
        val dialog = shown<ChangeWxDialog>()
        dialog.findViewById<EditText>(R.id.username).setText(wxId)
        tap(dialog.findViewById(R.id.save))
        return dialog
    }

    @Test
    fun myWeChatIdIsSetAndAWrongOneRefused() {
        MoneySteps.newUser()
        val screen = open(WeChatChangeActivity::class.java)
        // The placeholder text shows while no WeChat id has been set.
        waitForText(screen, R.id.wxName, "设置微信好方便您的粉丝联系您")
        val first = screen.save("fan_club_01")
        waitForText(screen, R.id.wxName, "fan_club_01")
        assertTrue(!first.isShowing)

        val wrong = screen.save("12")
        // The label must still show the first id after the refusal.
        waitForText(screen, R.id.wxName, "fan_club_01")
        com.privara.customer.AppTestSupport.waitUntil { ShadowToast.getTextOfLatestToast() == "请输入正确的微信号" }
        assertTrue(wrong.isShowing)
        assertEquals("12", wrong.findViewById<EditText>(R.id.username).text.toString())
    }
}
