/*
 * Drives the personal centre's withdrawal, WeChat binding, real-name verification and
 * withdrawal-record screens under Robolectric, with each test's own phone logged in to the backend
 * that AppTestSupport points the app at. Setup that is not under test goes straight to the
 * backend: readyToWithdraw verifies the name and binds a WeChat account. The screens under test
 * are opened through PersonalCentreSteps. Every click goes through AppTestSupport.tap, and each
 * server answer is awaited with waitUntil, which keeps running the main looper. The @Before step
 * swaps AuthorizeHelper's LiveData, so a WeChat answer reaches only the screen opened in the
 * current test.
 */
package com.ixlenex.customer.personal_center

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.galleno.lib_base.WifiTitleView
import com.galleno.lib_base.dialog.WifiCommonDialog
import com.ixlenex.customer.R
import com.ixlenex.customer.WifiUsers
import com.ixlenex.customer.dialog.AuthenticationFailedWifiDialog
import com.ixlenex.customer.dialog.ReplaceWechatWifiDialog
import com.ixlenex.customer.partner.ui.WifiVerificationCodeActivity
import com.ixlenex.customer.personal_center.PersonalCentreSteps.enterCode
import com.ixlenex.customer.personal_center.PersonalCentreSteps.tapMenu
import com.ixlenex.customer.personal_center.PersonalCentreSteps.text
import com.ixlenex.customer.personal_center.ui.WifiAuthenticationActivity
import com.ixlenex.customer.personal_center.ui.WifiIncomeStatementScreenActivity
import com.ixlenex.customer.personal_center.ui.WifiPersonalSettingsActivity
import com.ixlenex.customer.personal_center.ui.WifiWithdrawalActivity
import com.ixlenex.customer.personal_center.ui.WifiWithdrawalRecordActivity
import com.ixlenex.customer.personal_center.ui.WifiWithdrawalSuccessfulActivity
import com.ixlenex.customer.wifiUtils.AuthorizeHelper
import com.privara.customer.AppTestSupport
import com.privara.customer.AppTestSupport.tap
import com.privara.customer.AppTestSupport.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate

/** Withdraw, bind or replace the withdrawal WeChat, verify the real name, withdrawal records, and their rules. */
// The WeChat SDK's classes carry no stack map frames; instrumenting them has them computed for the JVM.
@Config(instrumentedPackages = ["com.tencent.mm.opensdk"])
@RunWith(RobolectricTestRunner::class)
class WifiWithdrawalTest {
    private val steps = PersonalCentreSteps

    /**
     * JUnit builds a new instance for each test, so each test has its own user and its own
     * balances and records.
     */
    private val phone = WifiUsers.newPhone()
    /**
     * Login happens on first read only, so tests read token as a bare statement before opening a
     * screen that needs a logged-in user.
     */
    private val token by lazy { WifiUsers.logIn(phone).token!! }

    // WeChat's answer is handed on app-wide: the screens of earlier tests, never destroyed here, stop listening.
    @Before
    fun noWeChatAnswerYet() {
        AuthorizeHelper.wxAuthResult = MutableLiveData()
    }

    /** Opens the withdrawal screen from the personal-centre tab and waits for its figures. */
    private fun openWithdrawal(): WifiWithdrawalActivity {
        // Forces the login before the personal centre opens, so the centre and the withdrawal
        // screen load as this user.
        token
        steps.openCentre().tapMenu("去提现")
        val screen = steps.opened(WifiWithdrawalActivity::class.java)
        // The minimum-withdrawal line stays empty until the screen has bound the server's
        // withdrawal data, so it serves as the signal that the answer has arrived.
        waitUntil { screen.text(R.id.tv_min_withdrawal).isNotEmpty() }
        return screen
    }

    /** The user verified the real name and bound a WeChat earlier. */
    private fun readyToWithdraw(connections: Int) {
        // With 0 connections nothing is earned, which leaves the user verified and bound but with
        // no income.
        if (connections > 0) steps.earn(token, connections)
        WifiUsers.ok("withdraw/v1/verify?realName=张三&idCard=${steps.idCard()}", token)
        // The nickname the screen later shows ends in the code's last four digits: wx-code-0001
        // gives 微信用户0001, as the first test checks.
        WifiUsers.ok("user/operate/v1/withdrawAccountChange", token, mapOf("code" to "wx-code-0001", "payType" to 1, "phone" to phone))
    }

    private fun WifiWithdrawalActivity.type(amount: String) {
        // Clears the field and then appends one character at a time, so the field sees one edit
        // per keystroke as with real typing; 10.123 arrives as six edits.
        val field = findViewById<EditText>(R.id.et_amount_money)
        field.setText("")
        amount.forEach { field.text.append(it) }
    }

    private fun WifiWithdrawalActivity.submit(amount: String, agree: Boolean = true) {
        type(amount)
        // The checkbox is set directly, not clicked, so only the submit tap goes through the click
        // guard.
        findViewById<CheckBox>(R.id.agree_cb).isChecked = agree
        tap(findViewById(R.id.bt_withdrawal))
    }

    @Test
    fun withdrawingIncomeOpensTheSuccessScreenWithTheAmount() {
        // 150 connections show 15 withdrawable and 200 show 20 in the other tests, i.e. one unit
        // per ten connections as the backend computes it.
        readyToWithdraw(150)
        val screen = openWithdrawal()
        assertEquals("15", screen.text(R.id.tv_withdrawable_amount))
        assertEquals("1.最低10元可提现", screen.text(R.id.tv_min_withdrawal))
        assertEquals("微信用户0001", screen.text(R.id.tv_wx_nickname))

        // 12.5 lies between the minimum of 10 and the 15 available, so the withdrawal goes
        // through.
        screen.submit("12.5")

        // The withdrawal screen finishes once the server accepts, and only then has the success
        // screen been started.
        waitUntil { screen.isFinishing }
        val done = steps.opened(WifiWithdrawalSuccessfulActivity::class.java)
        assertEquals("12.5", done.text(R.id.tv_money))
    }

    @Test
    fun bindingTheWithdrawalWeChatShowsItsNickname() {
        // No readyToWithdraw here, so no WeChat account is bound and the bind row must show.
        val screen = openWithdrawal()
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.ll_banding_wx).visibility)
        // Without this the app would treat WeChat as missing and not start the authorisation.
        steps.installWeChat()

        tap(screen.findViewById(R.id.ll_banding_wx))
        // Answers as WeChat would; the code's tail 7788 becomes the nickname once the backend
        // binds it.
        steps.weChatAgrees("auth-code-7788")

        // The replace row appears only after the bind call's answer, so this waits for the server
        // and not just the tap.
        waitUntil { screen.findViewById<View>(R.id.ll_replace_wx).visibility == View.VISIBLE }
        assertEquals("微信用户7788", screen.text(R.id.tv_wx_nickname))
        assertEquals(View.GONE, screen.findViewById<View>(R.id.ll_banding_wx).visibility)
    }

    @Test
    fun replacingTheWithdrawalWeChatNeedsAnSmsCodeThenWeChatAgain() {
        // Verified and bound, so the screen offers replacing rather than binding; no income is
        // needed for this flow.
        readyToWithdraw(0)
        val screen = openWithdrawal()
        steps.installWeChat()

        tap(screen.findViewById(R.id.tv_wx_replace))
        // The shown dialog is the builder itself, so it can be cast and searched for its views.
        val dialog = ShadowDialog.getLatestDialog() as ReplaceWechatWifiDialog.Builder
        assertEquals("张三", dialog.findViewById<TextView>(R.id.tv_name).text.toString())
        tap(dialog.findViewById(R.id.rightBtn))
        // An SMS code appearing at the backend shows that confirming the dialog asked the server
        // to send one.
        waitUntil { AppTestSupport.backend!!.smsCode(phone) != null }
        val codeScreen = steps.opened(WifiVerificationCodeActivity::class.java)
        codeScreen.enterCode(AppTestSupport.backend!!.smsCode(phone))
        waitUntil { codeScreen.isFinishing }
        // Robolectric does not deliver activity results by itself, so the code screen's result is
        // handed to the withdrawal screen, which then asks WeChat again.
        steps.returnResult(screen, codeScreen)
        steps.weChatAgrees("auth-code-5566")

        // The new nickname arrives only after the backend answers the rebinding, hence a wait
        // rather than an assert.
        waitForNickname(screen, "微信用户5566")
    }

    private fun waitForNickname(screen: WifiWithdrawalActivity, name: String) = waitUntil { screen.text(R.id.tv_wx_nickname) == name }

    @Test
    fun verifyingTheRealNameFromSettingsMarksTheAccountVerified() {
        token
        steps.openCentre().tapMenu("设置")
        val settings = steps.opened(WifiPersonalSettingsActivity::class.java)
        // A new user starts unverified, and the text changes only after the settings screen has
        // its answer.
        waitUntil { settings.text(R.id.tv_authentication) == "未认证" }

        tap(settings.findViewById(R.id.ll_modify_authentication))
        val form = steps.opened(WifiAuthenticationActivity::class.java)
        form.findViewById<EditText>(R.id.et_name).setText("李四")
        form.findViewById<EditText>(R.id.et_identity_card).setText(steps.idCard("44030419900101123"))
        tap(form.findViewById(R.id.et_submit))

        waitUntil { form.isFinishing }
        assertEquals("认证成功", ShadowToast.getTextOfLatestToast())
        // 201 is the result code the form finishes with on success, which the settings screen
        // receives.
        assertEquals(201, org.robolectric.Shadows.shadowOf(form).resultCode)
        // Checks on the server that the verification was stored, not only that the screen reported
        // it.
        WifiUsers.ok("withdraw/v1/queryData", token)!!.asJsonObject.let { assertEquals(1, it.get("hasRealNameProve").asInt) }
    }

    @Test
    fun anIdNumberThatFailsItsCheckShowsTheFailureDialog() {
        token
        steps.openCentre().tapMenu("设置")
        tap(steps.opened(WifiPersonalSettingsActivity::class.java).findViewById(R.id.ll_modify_authentication))
        val form = steps.opened(WifiAuthenticationActivity::class.java)
        form.findViewById<EditText>(R.id.et_name).setText("李四")
        // Changes only the last character so the number fails its check: a last '0' becomes '1',
        // any other last character becomes '0'.
        form.findViewById<EditText>(R.id.et_identity_card).setText(steps.idCard().let { it.dropLast(1) + if (it.last() == '0') '1' else '0' })
        tap(form.findViewById(R.id.et_submit))

        waitUntil { ShadowDialog.getLatestDialog() is AuthenticationFailedWifiDialog.Builder }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("身份证号校验失败", dialog.findViewById<TextView>(R.id.tv_error_desc).text.toString())
        assertEquals("李四", dialog.findViewById<TextView>(R.id.tv_name).text.toString())
        // A failed check keeps the form open so the user can correct it.
        assertTrue(!form.isFinishing)
    }

    @Test
    fun withdrawalRecordsAreFilteredByDateAndType() {
        // 200 connections give 20 withdrawable, which covers the 10 withdrawn below.
        readyToWithdraw(200)
        val screen = openWithdrawal()
        screen.submit("10")
        waitUntil { screen.isFinishing }
        // A fresh withdrawal screen is opened because the first one finished; its title's right
        // text leads to the records.
        tap(openWithdrawal().findViewById<WifiTitleView>(R.id.tv_title).rightText)
        val records = steps.opened(WifiWithdrawalRecordActivity::class.java)
        val list = records.findViewById<RecyclerView>(R.id.recyclerView)
        // Rows show the amount with two decimals, so the 10 submitted appears as 10.00.
        waitUntil { WifiUsers.pump(); "10.00" in WifiUsers.rowTexts(list) }
        assertTrue("审核中" in WifiUsers.rowTexts(list))
        // A pending row keeps its failure-reason area hidden.
        assertEquals(View.GONE, list.getChildAt(0).findViewById<View>(R.id.ll_failure_reason).visibility)

        // Only paid withdrawals: none yet.
        filter(records) { tap(it.findViewById(R.id.tv_adjustment)) }
        waitUntil { WifiUsers.pump(); WifiUsers.rowTexts(list).none { it == "10.00" } }
        // Pending ones, from today on.
        filter(records) {
            tap(it.findViewById(R.id.tv_withdrawal))
            tap(it.findViewById(R.id.et_start_time))
            val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
            val today = LocalDate.now()
            // DatePickerDialog counts months from 0, hence monthValue - 1.
            picker.updateDate(today.year, today.monthValue - 1, today.dayOfMonth)
            tap(picker.getButton(DialogInterface.BUTTON_POSITIVE))
        }
        // The record was made today, so a start date of today includes it again.
        waitUntil { WifiUsers.pump(); "10.00" in WifiUsers.rowTexts(list) }
        // From tomorrow on: none.
        filter(records) {
            tap(it.findViewById(R.id.et_start_time))
            val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
            val tomorrow = LocalDate.now().plusDays(1)
            // A start date after the record's creation day excludes it.
            picker.updateDate(tomorrow.year, tomorrow.monthValue - 1, tomorrow.dayOfMonth)
            tap(picker.getButton(DialogInterface.BUTTON_POSITIVE))
        }
        waitUntil { WifiUsers.pump(); WifiUsers.rowTexts(list).none { it == "10.00" } }
    }

    /** Opens the filter screen from the records' title, lets [choose] pick, confirms, and hands the choice back. */
    private fun filter(records: WifiWithdrawalRecordActivity, choose: (WifiIncomeStatementScreenActivity) -> Unit) {
        tap(records.findViewById<WifiTitleView>(R.id.tv_title).rightText)
        val screen = steps.opened(WifiIncomeStatementScreenActivity::class.java)
        choose(screen)
        tap(screen.findViewById(R.id.bt_determine))
        // The filter screen's choice only reaches the records screen as an activity result, which
        // is delivered here by hand.
        steps.returnResult(records, screen)
    }

    @Test
    fun withdrawingNeedsTheAgreementThenABoundWeChat() {
        // A new user with no bound WeChat account.
        val screen = openWithdrawal()
        screen.submit("20", agree = false)
        // The agreement is checked first: this toast shows even though no WeChat account is bound.
        assertEquals("请阅读并同意《灵活就业合作伙伴协议》", ShadowToast.getTextOfLatestToast())
        screen.submit("20")
        // Once agreed, the missing WeChat account is the next rule to fail.
        assertEquals("请先添加提现微信号", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun withdrawingWithoutRealNameProofLeadsToVerificationThenTheAmountRules() {
        // Income and a bound WeChat account, but no real-name verification, so submitting raises
        // the verification dialog instead of a toast.
        steps.earn(token, 200)
        WifiUsers.ok("user/operate/v1/withdrawAccountChange", token, mapOf("code" to "wx-code-0001", "payType" to 1, "phone" to phone))
        val screen = openWithdrawal()

        screen.submit("20")
        val dialog = ShadowDialog.getLatestDialog() as WifiCommonDialog.Builder
        assertEquals("实名未认证", dialog.findViewById<TextView>(R.id.titleTv).text.toString())
        tap(dialog.findViewById(R.id.rightBtn))
        val form = steps.opened(WifiAuthenticationActivity::class.java)
        form.findViewById<EditText>(R.id.et_name).setText("张三")
        form.findViewById<EditText>(R.id.et_identity_card).setText(steps.idCard())
        tap(form.findViewById(R.id.et_submit))
        waitUntil { form.isFinishing }
        // The form's result sends the withdrawal screen to reload its data, which is what the wait
        // below observes.
        steps.returnResult(screen, form)

        // Verified now: the amount must reach the minimum.
        waitUntil { screen.viewModel.withdrawalInfoData.value?.hasRealNameProve == 1 }
        // 9.99 is below the minimum of 10, which the toast shows as 10.00.
        screen.submit("9.99")
        assertEquals("最低提现金额为10.00", ShadowToast.getTextOfLatestToast())
        // A third decimal is not taken.
        screen.type("10.123")
        // Typed one key at a time, the third decimal digit is refused, so 10.123 stays at 10.12.
        assertEquals("10.12", screen.findViewById<EditText>(R.id.et_amount_money).text.toString())
        // The whole yuan can still be changed.
        screen.findViewById<EditText>(R.id.et_amount_money).text.replace(0, 1, "2")
        assertEquals("20.12", screen.findViewById<EditText>(R.id.et_amount_money).text.toString())
    }

    @Test
    fun aWithdrawalLowersTheWithdrawableBalanceAndAddsAPendingRecord() {
        readyToWithdraw(200)
        val first = openWithdrawal()
        // 200 connections give 20 withdrawable before any withdrawal.
        assertEquals("20", first.text(R.id.tv_withdrawable_amount))
        first.submit("12.34")
        waitUntil { first.isFinishing }

        val screen = openWithdrawal()
        // 20 minus the 12.34 withdrawn leaves 7.66, which shows once the reopened screen has its
        // answer.
        waitUntil { screen.text(R.id.tv_withdrawable_amount) == "7.66" }
        // The withdrawn amount is held as in withdrawal until it is paid.
        assertEquals("12.34", screen.text(R.id.tv_amount_in_withdrawal))
        val rows = WifiUsers.ok("withdraw/v1/queryApplyByPage?pageIndex=1&pageSize=10", token)!!.asJsonObject.getAsJsonArray("list")
        assertEquals(1, rows.size())
        assertEquals("12.34", rows[0].asJsonObject.get("money").asString)
        // The server holds exactly one record, with the same amount and the pending status that
        // the records screen shows.
        assertEquals("审核中", rows[0].asJsonObject.get("withdrawStatusStr").asString)
    }
}
