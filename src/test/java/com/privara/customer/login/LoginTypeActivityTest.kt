/*
 * Tests the login chooser along three paths: phone plus SMS code, WeChat login followed by binding
 * a typed number, and one-tap login from the SIM's number. A first login goes on to the mentor
 * step. There, bindMentor registers a second user, types its invite code, confirms the dialog, and
 * returns the result up the chain of screens through returnResult. Every chooser built by open()
 * is kept in choosers and destroyed after each test. Account state is checked directly over HTTP
 * through ShopAccounts, using the token stored in ShareSetting.
 */
package com.privara.customer.login

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.telephony.TelephonyManager
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import cn.jiguang.verifysdk.api.JVerificationInterface
import com.dorvavel.lib_network.ShareSetting
import com.ixlenex.customer.personal_center.PersonalCentreSteps
import com.ixlenex.customer.wifiUtils.VerificationCodeInputView
import com.privara.customer.AppTestSupport
import com.privara.customer.AppTestSupport.tap
import com.privara.customer.AppTestSupport.waitUntil
import com.privara.customer.R
import com.privara.customer.common.LoginUtils
import com.privara.customer.mine.TeacherActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import kotlin.random.Random

/** The login chooser (phone and SMS code, or WeChat then a number) and one-tap login. */
@RunWith(RobolectricTestRunner::class)
class LoginTypeActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val steps = PersonalCentreSteps

    /**
     * 136 plus eight random digits: a fresh 11-digit number on each call, with a different prefix
     * from the 137 numbers the other tests here create.
     */
    private fun newPhone() = "136" + (10_000_000 + Random.nextInt(90_000_000))

    /**
     * Controllers rather than activities are kept, so the teardown can call destroy on each one.
     */
    private val choosers = mutableListOf<ActivityController<LoginTypeActivity>>()

    /**
     * The controller is recorded before setup() runs, so even a chooser whose setup throws is
     * still destroyed after the test.
     */
    private fun open() = Robolectric.buildActivity(LoginTypeActivity::class.java).also { AppTestSupport.backend; choosers += it }.setup()

    /** The choosers watch WeChat's answers for the whole process: closed ones must stop watching. */
    @After
    fun closeChoosers() = choosers.forEach { it.destroy() }

    /** A registered user whose invite code the new user types on the mentor step. */
    private fun mentorCode(): String {
        // Registers the mentor through the backend's code and login endpoints directly, with no
        // screens involved.
        val phone = newPhone()
        ShopUsers.ok("purchaseLogin/v1/getVerificationCode?account=$phone&type=1")
        val code = AppTestSupport.backend!!.smsCode(phone)
        // The login reply's data.userNo is the invite code typed on the mentor step.
        return ShopUsers.ok("purchaseLogin/v1/userLogin", """{"account":"$phone","veriCode":"$code"}""")
            .getAsJsonObject("data").get("userNo").asString
    }

    /**
     * Setting the whole code on the input view is enough: the callers tap no button afterwards and
     * only wait for the outcome.
     */
    private fun VerificationCodeActivity.enter(code: String) = findViewById<VerificationCodeInputView>(R.id.vciv_code).setText(code)

    /** The mentor step: the inviter's code is looked up, confirmed in the dialog and bound. */
    private fun bindMentor(parent: Activity) {
        val teacher = steps.opened(TeacherActivity::class.java)
        teacher.findViewById<EditText>(R.id.user_id).setText(mentorCode())
        tap(teacher.findViewById(R.id.save))
        // The confirm dialog, not the loading dialog the lookup shows meanwhile.
        waitUntil { ShadowDialog.getLatestDialog()?.let { it.isShowing && it.findViewById<TextView>(R.id.rightBtn) != null } == true }
        // Read again after the wait, so this is the confirm dialog the wait found.
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        tap(dialog.findViewById<TextView>(R.id.rightBtn))
        // The teacher screen finishes on success, and its result is then handed to the screen that
        // started it.
        waitUntil { teacher.isFinishing }
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast())
        steps.returnResult(parent, teacher)
    }

    /** The code sent to the phone, with each digit changed. */
    private fun wrong(code: String) = code.map { '0' + (it - '0' + 1) % 10 }.joinToString("")

    @Test
    fun phoneLoginNeedsTheAgreementAndTheRightCodeAndAsksForTheMentorOnlyOnce() {
        val chooser = open().get()
        val phone = newPhone()
        chooser.findViewById<EditText>(R.id.et_phone).setText(phone)
        tap(chooser.findViewById(R.id.tv_verification_code))
        // Both the code button and the WeChat button check the agreement first, and neither starts
        // any screen while it is unchecked.
        assertEquals("请阅读并同意协议", ShadowToast.getTextOfLatestToast())
        tap(chooser.findViewById(R.id.login_wx))
        assertEquals("请阅读并同意协议", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(app).nextStartedActivity)

        chooser.findViewById<CheckBox>(R.id.agree_cb).isChecked = true
        tap(chooser.findViewById(R.id.tv_verification_code))
        val codeScreen = steps.opened(VerificationCodeActivity::class.java)
        // The middle digits are masked: 13612345678 shows as 136****5678.
        assertEquals(phone.take(3) + "****" + phone.takeLast(4), codeScreen.findViewById<TextView>(R.id.tv_phone).text.toString())
        val code = AppTestSupport.backend!!.smsCode(phone)
        // wrong() turns each digit d into (d + 1) mod 10, so 123459 becomes 234560: the same
        // length, but never the code sent.
        codeScreen.enter(wrong(code))
        waitUntil { ShadowToast.getTextOfLatestToast() == "验证码错误" }
        assertEquals("", ShareSetting(app).token)

        codeScreen.enter(code)
        waitUntil { ShareSetting(app).token.isNotEmpty() }
        bindMentor(codeScreen)
        assertTrue(codeScreen.isFinishing)
        // The code screen's result goes to the chooser, which then finishes.
        steps.returnResult(chooser, codeScreen)
        assertTrue(chooser.isFinishing)

        // logged out, the same number logs in again: its mentor is bound, so the bind step is skipped
        ShareSetting(app).token = ""
        val again = open().get()
        again.findViewById<EditText>(R.id.et_phone).setText(phone)
        again.findViewById<CheckBox>(R.id.agree_cb).isChecked = true
        tap(again.findViewById(R.id.tv_verification_code))
        val second = steps.opened(VerificationCodeActivity::class.java)
        second.enter(AppTestSupport.backend!!.smsCode(phone))
        waitUntil { second.isFinishing }
        // A returning user's code screen finishes with result code 200.
        assertEquals(200, shadowOf(second).resultCode)
        // Drains every started intent until none is left, and fails if any of them was for
        // TeacherActivity.
        assertNull(generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == TeacherActivity::class.java.name })
    }

    @Test
    fun weChatLoginWithoutASimBindsATypedNumberToTheWeChatAccount() {
        JVerificationInterface.init(app)
        steps.installWeChat()
        val chooser = open().get()
        chooser.findViewById<CheckBox>(R.id.agree_cb).isChecked = true
        tap(chooser.findViewById(R.id.login_wx))
        // WeChat answers with code wxLin.1, and the check at the end logs in with wxLin.2 and
        // expects the bound number.
        steps.weChatAgrees("wxLin.1")
        // no SIM number: the one-tap check fails and another number is bound
        val other = steps.opened(OtherBindingsActivity::class.java)
        val phone = newPhone()
        other.findViewById<EditText>(R.id.et_phone).setText(phone)
        tap(other.findViewById(R.id.tv_verification_code))
        val codeScreen = steps.opened(VerificationCodeActivity::class.java)
        codeScreen.enter(AppTestSupport.backend!!.smsCode(phone))
        waitUntil { ShareSetting(app).token.isNotEmpty() }
        // The stored token belongs to the typed number's account, which is read back over HTTP.
        assertEquals(phone, ShopAccounts.phoneOf(ShareSetting(app).token))
        bindMentor(codeScreen)
        // Results are returned innermost first: from the code screen to the binding screen, then
        // from the binding screen to the chooser.
        steps.returnResult(other, codeScreen)
        steps.returnResult(chooser, other)
        assertTrue(chooser.isFinishing)
        // WeChat's next login finds the bound number
        assertEquals(phone, ShopAccounts.get("purchaseLogin/v1/wxLogin?code=wxLin.2", "").getAsJsonObject("data").get("phone").asString)
    }

    @Test
    fun oneTapLoginLogsTheSimNumberInAndAsksForTheMentor() {
        // A plain Activity is the caller of LoginUtils.startLogin.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        AppTestSupport.backend
        JVerificationInterface.init(app)
        // The phone-state permissions are granted but no line number is set yet, so the first call
        // opens the chooser.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS)
        LoginUtils.startLogin(host)
        // no SIM number to check: the chooser opens
        choosers += steps.openedWith(LoginTypeActivity::class.java)

        val phone = newPhone()
        // With the SIM's line number set, the second call logs that number in and goes on to the
        // mentor step.
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setLine1Number(phone)
        LoginUtils.startLogin(host)
        steps.opened(TeacherActivity::class.java)
        assertEquals(phone, ShopAccounts.phoneOf(ShareSetting(app).token))
    }
}
