/*
 * Checks that a user can bind a mentor by invite code and then see that mentor in TeacherWindow. A
 * first user sets their WeChat id and is read back through SocialSteps.me. A second user then
 * enters the first user's codeInviteWorker and confirms it in the dialog. The screen must finish
 * with result 200 and a toast. The bound mentor, fetched through customerService, is then shown in
 * the window. Its copy button must put the WeChat id on the clipboard.
 */
package com.privara.customer.mine

import android.app.Dialog
import android.content.ClipboardManager
import android.content.Context
import android.widget.EditText
import android.widget.TextView
import com.dorvavel.lib_network.customerService
import com.privara.customer.AppTestSupport.tap
import com.privara.customer.AppTestSupport.waitUntil
import com.privara.customer.R
import com.privara.customer.dialog.TeacherWindow
import com.privara.customer.login.ShopUsers
import com.privara.customer.mine.MoneySteps.open
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** A user finds a mentor by invite code and binds to them; the mentor window then shows them. */
@RunWith(RobolectricTestRunner::class)
class TeacherActivityTest {

    @After
    fun closeScreens() = MoneySteps.closeAll()

    @Test
    fun aMentorFoundByInviteCodeIsBoundAndShownWithTheirWeChatId() {
        MoneySteps.newUser()
        // Runs while the first user is still the current one, before the next newUser call, so
        // this WeChat id belongs to the mentor.
        MoneySteps.ok("customerUser/v1/modifyWxAccount?wxAccount=mentor_wx01")
        val mentor = SocialSteps.me()
        MoneySteps.newUser()
        val screen = open(TeacherActivity::class.java)
        screen.findViewById<EditText>(R.id.user_id).setText(mentor.get("codeInviteWorker").asString)
        tap(screen.findViewById(R.id.save))
        // Waits for a showing dialog that has a rightBtn, so an earlier dialog without one is not
        // mistaken for the confirmation.
        waitUntil { ShadowDialog.getLatestDialog()?.let { it.isShowing && it.findViewById<TextView>(R.id.rightBtn) != null } == true }
        val confirm: Dialog = ShadowDialog.getLatestDialog()
        // The confirmation echoes the code that was typed.
        assertEquals(mentor.get("codeInviteWorker").asString, confirm.findViewById<TextView>(R.id.sure_id).text.toString())
        tap(confirm.findViewById<TextView>(R.id.rightBtn))
        waitUntil { screen.isFinishing }
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast())
        // The screen finishes with result code 200 after the bind succeeds.
        assertEquals(200, shadowOf(screen).resultCode)

        // The mine page's mentor row, once a mentor is bound: my mentor, looked up with no code, in the window.
        val bound = runBlocking { customerService.getPartnerUserMsg("") }.data
        // The window is built from the mentor record alone and is hosted on the finished screen.
        val window = TeacherWindow(screen, bound).apply { show() }
        assertEquals(mentor.get("userName").asString, window.findViewById<TextView>(R.id.sure_name).text.toString())
        assertEquals("mentor_wx01", window.findViewById<TextView>(R.id.wx_id).text.toString())
        tap(window.findViewById(R.id.copyWx))
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The copy button puts exactly the WeChat id into the clipboard's first item.
        assertEquals("mentor_wx01", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }
}
