/*
 * Covers the phone login screen in three entry states: a new number, a number already registered,
 * and a stored token. For a new number the screen first refuses to continue without the agreement
 * box, then swaps the phone step for the code step with the register label. It starts a countdown
 * on the send button, rejects a wrong code, and finally stores the token and phone and starts
 * MainActivity. A registered number gets the plain login label instead, and a stored token skips
 * the screen altogether.
 */
package com.privara.customer.login

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.dorvavel.lib_network.ShareSetting
import com.privara.customer.AppTestSupport
import com.privara.customer.AppTestSupport.tap
import com.privara.customer.AppTestSupport.waitUntil
import com.privara.customer.MainActivity
import com.privara.customer.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import kotlin.random.Random

/** The shopping part's phone login, from LoginActivity to MainActivity. */
@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

    private fun open(): LoginActivity {
        // Reads AppTestSupport.backend, discarding the value, before the activity is built.
        AppTestSupport.backend
        return Robolectric.buildActivity(LoginActivity::class.java).setup().get()
    }

    private fun LoginActivity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    /**
     * 137 plus an offset from 10,000,000 to 99,999,999 always gives an 11-digit number, drawn
     * fresh per test.
     */
    private fun newPhone() = "137" + (10_000_000 + Random.nextInt(90_000_000))

    @Test
    fun newPhoneRegistersWithTheCodeItWasSentAndOpensTheMainScreen() {
        val login = open()
        val phone = newPhone()
        login.type(R.id.check_phone, phone)

        tap(login.findViewById(R.id.check_sub))
        // Without the agreement checked, only a toast appears and the code step stays hidden.
        assertEquals("请阅读并同意用户协议", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, login.findViewById<View>(R.id.login_ll).visibility)

        login.findViewById<CheckBox>(R.id.agree_cb).isChecked = true
        tap(login.findViewById(R.id.check_sub))
        waitUntil { login.findViewById<View>(R.id.login_ll).visibility == View.VISIBLE }
        // The two steps swap: the phone row hides as the code row shows.
        assertEquals(View.GONE, login.findViewById<View>(R.id.phone_ll).visibility)
        assertEquals("注册并登录", login.findViewById<TextView>(R.id.login).text.toString())

        val getVerify = login.findViewById<TextView>(R.id.getVerify)
        tap(getVerify)
        // The send button's text turns into a countdown ending in s, and the button stays
        // unclickable while it counts.
        waitUntil { getVerify.text.toString().endsWith("s") }
        assertFalse(getVerify.isClickable)

        // This fixed code is expected to fail: the toast mentions 验证码 and no token is stored.
        login.type(R.id.verify_tv, "000000")
        tap(login.findViewById(R.id.login))
        waitUntil { ShadowToast.getTextOfLatestToast()?.contains("验证码") == true }
        assertEquals("", ShareSetting(login).token)

        // The code actually sent is read from the test backend by phone number.
        login.type(R.id.verify_tv, AppTestSupport.backend!!.smsCode(phone))
        tap(login.findViewById(R.id.login))
        waitUntil { ShareSetting(login).token.isNotEmpty() }
        assertEquals(phone, ShareSetting(login).phone)
        assertEquals(MainActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
        assertTrue(login.isFinishing)
    }

    @Test
    fun aRegisteredPhoneIsOfferedPlainLogin() {
        val phone = newPhone()
        ShopUsers.logIn(phone)
        // Clearing only the token keeps the number registered but makes the login screen show
        // instead of skipping ahead.
        ShareSetting(ApplicationProvider.getApplicationContext()).token = ""
        val login = open()
        login.type(R.id.check_phone, phone)
        login.findViewById<CheckBox>(R.id.agree_cb).isChecked = true
        tap(login.findViewById(R.id.check_sub))
        waitUntil { login.findViewById<View>(R.id.login_ll).visibility == View.VISIBLE }
        // For a registered number the button reads 登录 rather than 注册并登录.
        assertEquals("登录", login.findViewById<TextView>(R.id.login).text.toString())
    }

    @Test
    fun aStoredTokenGoesStraightToTheMainScreen() {
        ShopUsers.logIn(newPhone())
        val login = open()
        // With a token stored, the screen starts MainActivity and finishes during setup, before
        // any input.
        assertEquals(MainActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
        assertTrue(login.isFinishing)
    }
}
