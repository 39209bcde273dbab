/*
 * Tests the settings screen reached from the personal-centre tab: the profile it shows, changing
 * name and phone, and setting a password after an SMS code check. The test backend supplies the
 * SMS codes. openSettings logs in a phone, opens settings through the menu and keeps its
 * controller in settingsScreen. Calling resume() later pauses and resumes settings, as when the
 * user comes back to it. resume() needs openSettings to have run first. Screens opened along the
 * way are built from the intents the app started, and their results are passed back by hand.
 */
package com.ixlenex.customer.personal_center

import android.widget.CheckBox
import android.widget.EditText
import com.ixlenex.customer.R
import com.ixlenex.customer.WifiMainActivity
import com.ixlenex.customer.WifiUsers
import com.ixlenex.customer.login.WifiLoginActivity
import com.ixlenex.customer.partner.ui.WifiVerificationCodeActivity
import com.ixlenex.customer.personal_center.PersonalCentreSteps.enterCode
import com.ixlenex.customer.personal_center.PersonalCentreSteps.tapMenu
import com.ixlenex.customer.personal_center.PersonalCentreSteps.text
import com.ixlenex.customer.personal_center.ui.WifiModifyNameActivity
import com.ixlenex.customer.personal_center.ui.WifiModifyPhoneActivity
import com.ixlenex.customer.personal_center.ui.WifiPersonalSettingsActivity
import com.ixlenex.customer.personal_center.ui.WifiSetPasswordActivity
import com.ixlenex.customer.wifiUtils.LogInUtils
import com.ixlenex.customer.wifiUtils.WifiUserManager
import com.privara.customer.AppTestSupport
import com.privara.customer.AppTestSupport.tap
import com.privara.customer.AppTestSupport.waitUntil
import com.telrotra.library_network.utils.WifiShareSetting
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/** Profile and settings, name, phone, password after an SMS check, and their rules. */
@RunWith(RobolectricTestRunner::class)
class WifiProfileTest {
    private val steps = PersonalCentreSteps
    /**
     * !! requires a test backend to be present when the test class is built.
     */
    private val backend = AppTestSupport.backend!!
    /**
     * JUnit builds a new instance for each test, so every test logs in a number of its own.
     */
    private val phone = WifiUsers.newPhone()

    /**
     * Set by openSettings; calling resume() before that throws.
     */
    private lateinit var settingsScreen: ActivityController<WifiPersonalSettingsActivity>

    /** The settings screen, opened from the personal-centre tab, with the profile loaded. */
    private fun openSettings(): WifiPersonalSettingsActivity {
        WifiUsers.logIn(phone)
        steps.openCentre().tapMenu("设置")
        settingsScreen = steps.openedWith(WifiPersonalSettingsActivity::class.java)
        val settings = settingsScreen.get()
        // Waits for the profile to load before the screen is returned.
        waitUntil { settings.text(R.id.tv_phone) == phone }
        return settings
    }

    /** The user is back on the settings screen from the screens it opened. */
    private fun resume() {
        // Pausing and then resuming settings stands for the user coming back to it, which is when
        // its shown values are expected to refresh.
        settingsScreen.pause().resume()
    }

    @Test
    fun settingsShowMyProfile() {
        val settings = openSettings()
        // A new user's name is "用户" plus the last four digits, e.g. a phone ending in 5678 gives
        // "用户5678"; the ratio is 100% and the user is not yet verified.
        assertEquals("用户" + phone.takeLast(4), settings.text(R.id.tv_name))
        assertEquals("100%", settings.text(R.id.tv_proportion))
        assertEquals("未认证", settings.text(R.id.tv_authentication))
    }

    @Test
    fun aNewNameIsShownInSettings() {
        val settings = openSettings()
        tap(settings.findViewById(R.id.ll_modify_name))
        val form = steps.opened(WifiModifyNameActivity::class.java)
        // The name form opens filled with the current name.
        assertEquals("用户" + phone.takeLast(4), form.text(R.id.tv_name))

        form.findViewById<EditText>(R.id.tv_name).setText("王小明")
        tap(form.findViewById(R.id.bt_submit))

        // The form closes after the name is saved, and settings shows the new name only after
        // being resumed.
        waitUntil { form.isFinishing }
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast())
        resume()
        steps.waitForText(settings, R.id.tv_name, "王小明")
    }

    @Test
    fun aNewPhoneNumberIsShownInSettingsAfterItsSmsCode() {
        val settings = openSettings()
        val newPhone = WifiUsers.newPhone()
        tap(settings.findViewById(R.id.tv_phone))
        val form = steps.opened(WifiModifyPhoneActivity::class.java)
        val field = form.findViewById<EditText>(R.id.et_phone)
        // A digit deleted inside the number takes no other digit with it.
        "1380".forEach { field.text.append(it) }
        field.text.delete(1, 2)
        // The assertion shows a space in the number: typing "1380" gives "138 0", and removing
        // index 1 takes out only the '3', leaving "18 0".
        assertEquals("18 0", field.text.toString())
        field.setText(newPhone)
        tap(form.findViewById(R.id.bt_submit))

        // Waits until the backend has sent a code to the new number.
        waitUntil { backend.smsCode(newPhone) != null }
        val codeScreen = steps.opened(WifiVerificationCodeActivity::class.java)
        // The code screen masks the number: the first three digits, four stars, then everything
        // from the eighth digit on, e.g. 13812345678 is shown as 138****5678.
        assertEquals(newPhone.take(3) + "****" + newPhone.drop(7), codeScreen.text(R.id.tv_partner_phone))
        codeScreen.enterCode(backend.smsCode(newPhone))
        waitUntil { codeScreen.isFinishing }
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast())
        // The stored user takes the new phone once the code is accepted.
        assertEquals(newPhone, WifiUserManager.instance.getUser()!!.phone)
        // Passes the code screen's result to the phone form, which then finishes.
        steps.returnResult(form, codeScreen)
        assertTrue(form.isFinishing)

        resume()
        steps.waitForText(settings, R.id.tv_phone, newPhone)
    }

    /** Asks for the password code from settings and returns the code screen. */
    private fun askForPasswordCode(settings: WifiPersonalSettingsActivity): WifiVerificationCodeActivity {
        tap(settings.findViewById(R.id.ll_modify_password))
        return steps.opened(WifiVerificationCodeActivity::class.java)
    }

    @Test
    fun aNewPasswordSetAfterAnSmsCheckWorksAtTheNextLogin() {
        val settings = openSettings()
        val codeScreen = askForPasswordCode(settings)
        // In this flow the code screen's button reads "下一步".
        assertEquals("下一步", codeScreen.text(R.id.bt_submit))
        // Entering the code is enough to reach the password form; no button is tapped.
        codeScreen.enterCode(backend.smsCode(phone))
        val form = steps.opened(WifiSetPasswordActivity::class.java)
        form.findViewById<EditText>(R.id.et_password).setText("newpass88")
        tap(form.findViewById(R.id.bt_submit))
        waitUntil { form.isFinishing }
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast())
        // Passes the password form's result to the code screen, which then finishes.
        steps.returnResult(codeScreen, form)
        assertTrue(codeScreen.isFinishing)

        // Logged out, the user logs in with the new password.
        LogInUtils.removeLogInData(settings)
        val screen = Robolectric.buildActivity(WifiLoginActivity::class.java).setup().get()
        tap(screen.findViewById(R.id.tv_switch))
        screen.findViewById<EditText>(R.id.et_phone).setText(phone)
        screen.findViewById<EditText>(R.id.et_password).setText("newpass88")
        // The agreement box must be ticked before logging in.
        screen.findViewById<CheckBox>(R.id.agree_cb).isChecked = true
        tap(screen.findViewById(R.id.bt_login))
        // A stored token means the login succeeded, and the main screen must then have been
        // started.
        waitUntil { WifiShareSetting(screen).wifiToken.isNotEmpty() }
        steps.opened(WifiMainActivity::class.java)
    }

    @Test
    fun aWrongSmsCodeIsRefusedAndThePasswordScreenNotOpened() {
        val settings = openSettings()
        val codeScreen = askForPasswordCode(settings)
        val code = backend.smsCode(phone)
        // Picks a code that can't match the real one: "111111" if the real code is "000000",
        // otherwise "000000".
        codeScreen.enterCode(if (code == "000000") "111111" else "000000")

        waitUntil { ShadowToast.getTextOfLatestToast() == "验证码错误" }
        assertTrue(!codeScreen.isFinishing)
        // No set-password screen is started after a wrong code.
        assertTrue(generateSequence { shadowOf(codeScreen).nextStartedActivity }.none { it.component?.className == WifiSetPasswordActivity::class.java.name })
    }
}
