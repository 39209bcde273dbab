/*
 * Tests the login screen under Robolectric: SMS-code login, password-mode checks, the phone-number
 * formatting and the code button's countdown. requestCode drives the code request and reads the
 * issued code from the backend helper, as a person would read it from the SMS. Tests then check
 * the stored token, the set-password flag and which activity was started.
 */
package com.ixlenex.customer.login

import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.ixlenex.customer.R
import com.ixlenex.customer.WifiMainActivity
import com.privara.customer.AppTestSupport
import com.privara.customer.AppTestSupport.tap
import com.privara.customer.AppTestSupport.waitUntil
import com.telrotra.library_network.utils.WifiShareSetting
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import android.os.Looper
import android.text.method.HideReturnsTransformationMethod
import java.time.Duration

/** Logging in by SMS code or by password against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class WifiLoginActivityTest {
    /**
     * The shared backend helper from AppTestSupport. It is asserted non-null, so every test here
     * needs it in place.
     */
    private val backend = AppTestSupport.backend!!

    private fun open() = Robolectric.buildActivity(WifiLoginActivity::class.java).setup().get()

    /**
     * Returns the view as a TextView, so it also fits EditTexts and the code button.
     */
    private fun WifiLoginActivity.text(id: Int) = findViewById<TextView>(id)

    /** Requests a code for the phone and returns it, as the person reads it from the SMS. */
    private fun WifiLoginActivity.requestCode(phone: String): String {
        text(R.id.et_phone).text = phone
        tap(text(R.id.tv_verification_code))
        // Waits until the backend has recorded a code for the phone and the button shows its
        // countdown, which ends in "s". Both must hold before the code is read.
        waitUntil { backend.smsCode(phone) != null && text(R.id.tv_verification_code).text.endsWith("s") }
        return backend.smsCode(phone)
    }

    private fun WifiLoginActivity.loginWithCode(code: String) {
        text(R.id.et_verification_code).text = code
        // The agreement box must be ticked; without it login stops with a toast, as the password
        // test shows.
        findViewById<CheckBox>(R.id.agree_cb).isChecked = true
        tap(text(R.id.bt_login))
    }

    @Test
    fun logsInWithSmsCodeAndOpensMainScreen() {
        val login = open()
        val code = login.requestCode("13800000001")
        // The phone field groups the digits 3-4-4 with spaces.
        assertEquals("138 0000 0001", login.text(R.id.et_phone).text.toString())

        login.loginWithCode(code)

        waitUntil { WifiShareSetting(login).wifiToken.isNotEmpty() }
        assertEquals(WifiMainActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
        // A fresh SMS login stores "0" as the set-password flag.
        assertEquals("0", WifiShareSetting(login).isSetPassword())
    }

    @Test
    fun deletingADigitInsideThePhoneNumberKeepsTheOtherDigits() {
        val phone = open().findViewById<EditText>(R.id.et_phone)
        "1380".forEach { phone.text.append(it) }
        assertEquals("138 0", phone.text.toString())
        phone.text.delete(1, 2)
        assertEquals("18 0", phone.text.toString())
    }

    @Test
    fun aWrongCodeShowsTheServersMessageAndStaysLoggedOut() {
        val login = open()
        val code = login.requestCode("13800000002")
        // Chooses a code that surely differs from the issued one.
        login.loginWithCode(if (code == "000000") "111111" else "000000")
        waitUntil { ShadowToast.getLatestToast() != null }
        assertTrue(ShadowToast.getTextOfLatestToast().isNotEmpty())
        assertEquals("", WifiShareSetting(login).wifiToken)
        assertNull(shadowOf(login).nextStartedActivity)
    }

    @Test
    fun passwordMustBe6To12CharactersAndTheAgreementTicked() {
        val login = open()
        // Switches to password mode; the switch label then names code login.
        tap(login.text(R.id.tv_switch))
        assertEquals("验证码登录", login.text(R.id.tv_switch).text.toString())
        login.text(R.id.et_phone).text = "13800000003"
        // Five characters fail the length check. Seven pass it but hit the unticked agreement.
        login.findViewById<EditText>(R.id.et_password).setText("12345")
        tap(login.text(R.id.bt_login))
        assertEquals("密码为6-12位", ShadowToast.getTextOfLatestToast())

        login.findViewById<EditText>(R.id.et_password).setText("1234567")
        tap(login.text(R.id.bt_login))
        assertEquals("请阅读并同意协议", ShadowToast.getTextOfLatestToast())

        // The eye's first tap shows the typed password.
        tap(login.findViewById(R.id.iv_password_visible))
        assertTrue(login.findViewById<EditText>(R.id.et_password).transformationMethod is HideReturnsTransformationMethod)
    }

    @Test
    fun codeButtonCountsDownAMinuteThenOffersAnotherCode() {
        val login = open()
        val code = login.requestCode("13800000004")
        // The countdown label is digits, a space and "s".
        assertTrue(login.text(R.id.tv_verification_code).text.matches(Regex("\\d+ s")))
        // A tap during the countdown issues no new code.
        tap(login.text(R.id.tv_verification_code))
        assertEquals(code, backend.smsCode("13800000004"))
        // Sixty-one seconds pass the full minute, so the button is enabled again with its retry
        // label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertEquals("重新获取", login.text(R.id.tv_verification_code).text.toString())
        assertTrue(login.text(R.id.tv_verification_code).isEnabled)
    }

    @Test
    fun codeButtonNeedsAPhoneNumber() {
        val login = open()
        // The code button is enabled exactly while the phone field is non-empty: one digit is
        // enough.
        assertFalse(login.text(R.id.tv_verification_code).isEnabled)
        login.text(R.id.et_phone).text = "1"
        assertTrue(login.text(R.id.tv_verification_code).isEnabled)
        login.text(R.id.et_phone).text = ""
        assertFalse(login.text(R.id.tv_verification_code).isEnabled)
    }

    @Test
    fun aStoredTokenSkipsTheLoginScreen() {
        val login = Robolectric.buildActivity(WifiLoginActivity::class.java)
        // The token is written before setup(), so the screen already sees it when created and goes
        // straight to the main screen.
        WifiShareSetting(login.get()).wifiToken = "some-token"
        login.setup()
        assertEquals(WifiMainActivity::class.java.name, shadowOf(login.get()).nextStartedActivity.component!!.className)
    }
}
