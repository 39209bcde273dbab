/*
 * Tests cash-out to WeChat. A user gets 50.00 of commission, the cash-out screen is opened for
 * that phone, and the amount list and the signing and binding dialogs are driven as a user would
 * drive them. MoneySteps.reset runs before each test and closeAll after it, so no WeChat binding
 * or open screen carries over between tests. The tests check the refusal before real-name signing
 * and the fee shown for a preset amount and for a typed amount. They also check the refusal of an
 * amount over the balance and that a fresh login passes the right phone to the screen.
 */
package com.privara.customer.mine

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorvavel.lib_base.dialog.CommonDialog
import com.dorvavel.lib_network.ShareSetting
import com.dorvavel.lib_network.UserManager
import com.ixlenex.customer.WifiUsers
import com.ixlenex.customer.personal_center.PersonalCentreSteps
import com.privara.customer.AppTestSupport
import com.privara.customer.AppTestSupport.tap
import com.privara.customer.AppTestSupport.waitUntil
import com.privara.customer.R
import com.privara.customer.dialog.CertificationAlertDialog
import com.privara.customer.dialog.CertificationDialog
import com.privara.customer.login.LoginActivity
import com.privara.customer.mine.MoneySteps.open
import com.privara.customer.mine.MoneySteps.opened
import com.privara.customer.mine.MoneySteps.shown
import com.privara.customer.mine.MoneySteps.text
import com.privara.customer.mine.MoneySteps.waitForText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Cash out to WeChat, behind real-name signing, with the stand-in's fee and balance rules. */
@RunWith(RobolectricTestRunner::class)
class CashOutActivityTest {

    /**
     * Runs before each test, so every test starts with no bound WeChat from an earlier one.
     */
    @Before
    fun forgetWeChat() = MoneySteps.reset()

    /**
     * Closes every screen a test opened, so dialogs and activities do not stay on screen into the
     * next test.
     */
    @After
    fun closeScreens() = MoneySteps.closeAll()

    /** A user with 50.00 of commission, on the cash-out screen as the mine tab opens it. */
    private fun openWithIncome(phone: String = MoneySteps.newUser()): CashOutActivity {
        // A single order of 200.00 with 50.00 commission gives the balance of 50 that the screen
        // shows before any amount is picked.
        MoneySteps.money.order(phone, 1, "保温杯", "200.00", "50.00", 0, false)
        val screen = open(CashOutActivity::class.java, Intent().putExtra("phone", phone))
        waitForText(screen, R.id.cash_money, "50")
        // Ticks the agreement box, so the submit tests reach the signing and balance checks.
        screen.findViewById<CheckBox>(R.id.agree_cb).isChecked = true
        return screen
    }

    /**
     * Calling MoneySteps.rows first makes sure the amount rows are laid out before a child is read
     * by position.
     */
    private fun CashOutActivity.amounts() = findViewById<RecyclerView>(R.id.choose_list).also { MoneySteps.rows(it) }

    /**
     * Positions 0 to 2 are preset amounts; position 0 is the one that later pays out 10.
     */
    private fun CashOutActivity.pick(position: Int) = tap(amounts().getChildAt(position).findViewById(R.id.tv_input))

    private fun CashOutActivity.customInput(): EditText {
        // The fourth child holds the free-entry field, and it exists only once all four rows are
        // laid out.
        waitUntil { WifiUsers.pump(); amounts().childCount == 4 }
        return amounts().getChildAt(3).findViewById(R.id.et_input)
    }

    /**
     * Focuses the field, pumps, then looks the field up again and focuses it a second time. The
     * text therefore goes into the view that is on screen after the first focus has been handled.
     */
    private fun CashOutActivity.type(amount: String) {
        customInput().requestFocus()
        WifiUsers.pump()
        val input = customInput()
        input.requestFocus()
        input.setText(amount)
        WifiUsers.pump()
    }

    /**
     * Signs the new user and binds WeChat by calling the backend directly, so the fee and balance
     * tests skip the dialogs.
     */
    private fun signedAndBound() = MoneySteps.newUser().also {
        MoneySteps.ok("customerUser/v1/toSign", """{"idNo":"${PersonalCentreSteps.idCard()}","userName":"张三"}""")
        MoneySteps.ok("withdraw/v1/addWithdrawAccount?code=wx-code-1")
    }

    @Test
    fun cashOutIsRefusedBeforeSigningAndPaysToTheBoundWeChatAfter() {
        PersonalCentreSteps.installWeChat()
        val screen = openWithIncome()
        tap(screen.findViewById(R.id.submit))
        // Submitting before signing shows the gate dialog, and its right button opens the signing
        // dialog.
        val gate = shown<CommonDialog.Builder>()
        assertEquals("当前未通过实名认证，请通过认证后再提现", gate.findViewById<android.widget.TextView>(R.id.contentTv).text.toString())
        tap(gate.findViewById(R.id.rightBtn))

        val sign = shown<CertificationDialog>()
        sign.findViewById<EditText>(R.id.bind_name).setText("张三")
        // This id number is refused; the refusal dialog is closed with its left button, while the
        // signing dialog stays open for a second try.
        sign.findViewById<EditText>(R.id.bind_id).setText("110105194912310021")
        tap(sign.findViewById(R.id.save))
        val refused = shown<CertificationAlertDialog>()
        assertEquals("身份证号码有误，请核对后重新认证", refused.findViewById<android.widget.TextView>(R.id.fail_reason).text.toString())
        tap(refused.findViewById(R.id.leftBtn))
        sign.findViewById<EditText>(R.id.bind_id).setText(PersonalCentreSteps.idCard())
        tap(sign.findViewById(R.id.save))
        // Signing succeeds only when the signing dialog has closed and the view model reports
        // isSign as 1.
        waitUntil { WifiUsers.pump(); !sign.isShowing && screen.viewModel.isSign.value == 1 }

        tap(screen.findViewById(R.id.submit))
        // Once signed, submitting with no bound WeChat asks to bind one. The user agrees in
        // WeChat, and the label changes to offer a change of account.
        tap(shown<CommonDialog.Builder>().findViewById(R.id.rightBtn))
        PersonalCentreSteps.weChatAgrees("wx-auth-7")
        waitForText(screen, R.id.wx_tv, "更换微信账号")

        screen.pick(0)
        // A preset of 10 costs 0.6. That matches 6%, the same rate the typed amount of 33 gives
        // (1.98).
        waitForText(screen, R.id.service_tv, "手续费：￥0.6")
        tap(screen.findViewById(R.id.submit))
        waitUntil { WifiUsers.pump(); screen.isFinishing }
        assertEquals("提现成功", ShadowToast.getTextOfLatestToast())
        // A successful cash-out finishes this screen, shows a toast and opens the success screen.
        // That screen shows the amount, the fee to two decimals and the bound WeChat name.
        val success = MoneySteps.opened(CashOutSuccessActivity::class.java)
        assertEquals("10", success.text(R.id.cashMoney))
        assertEquals("0.60", success.text(R.id.fee))
        assertEquals(screen.viewModel.wxInfoBean.value!!.name, success.text(R.id.wx_name))
    }

    @Test
    fun afterALoginTheMineTabHandsOnTheAccountsOwnPhone() {
        val phone = MoneySteps.newUser()
        // Clearing the token makes the login screen start from the phone-entry step.
        ShareSetting(org.robolectric.RuntimeEnvironment.getApplication()).token = ""
        val login = open(LoginActivity::class.java)
        login.findViewById<EditText>(R.id.check_phone).setText(phone)
        login.findViewById<CheckBox>(R.id.agree_cb).isChecked = true
        tap(login.findViewById(R.id.check_sub))
        waitUntil { login.findViewById<View>(R.id.login_ll).visibility == View.VISIBLE }
        val getVerify = login.findViewById<TextView>(R.id.getVerify)
        tap(getVerify)
        // The code button shows a countdown ending in "s" once the code has been sent, so the code
        // can only be read from the backend after that.
        waitUntil { getVerify.text.toString().endsWith("s") }
        login.findViewById<EditText>(R.id.verify_tv).setText(AppTestSupport.backend!!.smsCode(phone))
        tap(login.findViewById(R.id.login))
        waitUntil { login.isFinishing }
        // Clearing the cached user leaves only what the login stored. The mine tab must then find
        // the phone from that stored data.
        UserManager.instance.clearUser() // the app restarts: only what the login stored is left

        tap(MoneySteps.mine(phone).findViewById(R.id.goto_cash))
        val screen = opened(CashOutActivity::class.java)
        // The cash-out screen opened from the mine tab carries the logged-in account's phone.
        assertEquals(phone, screen.viewModel.phone)
        screen.findViewById<CheckBox>(R.id.agree_cb).isChecked = true
        tap(screen.findViewById(R.id.submit))
        assertEquals("当前未通过实名认证，请通过认证后再提现",
            shown<CommonDialog.Builder>().findViewById<TextView>(R.id.contentTv).text.toString())
    }

    @Test
    fun aTypedAmountGetsTheFeeTheStandInComputes() {
        val screen = openWithIncome(signedAndBound())
        screen.type("33")
        // 33 at 6% gives 1.98.
        waitForText(screen, R.id.service_tv, "手续费：￥1.98")
    }

    @Test
    fun anAmountOverTheBalanceIsRefused() {
        val screen = openWithIncome(signedAndBound())
        screen.type("50.01")
        // 50.01 at 6% is 3.0006, which the screen shows as 3.
        waitForText(screen, R.id.service_tv, "手续费：￥3")
        // The signing state and the bound WeChat come in their own answers; submit checks them first.
        waitUntil { WifiUsers.pump(); screen.viewModel.isSign.value == 1 && !screen.viewModel.wxInfoBean.value?.account.isNullOrEmpty() }
        tap(screen.findViewById(R.id.submit))
        waitUntil { WifiUsers.pump(); ShadowToast.getTextOfLatestToast() == "提现金额超出可提现余额" }
        // An amount over the balance is refused with a toast. No screen is started and the
        // cash-out screen stays open.
        assertNull(shadowOf(screen).nextStartedActivity)
        assertEquals(false, screen.isFinishing)
    }
}
