/*
 * Drives the reward-doubling screen under Robolectric along two paths: buying a doubling with
 * WeChat Pay, and redeeming activation codes for doublings. In the paid path, the test taps pay
 * and waits for the view model's wxObject. It then marks the user's single VIP order paid, feeds
 * WeChat Pay answer 0 and confirms the pending-order dialog. It waits until that order is applied,
 * then checks that a later referral reward is listed doubled. In the code path, the test first
 * gives the user three activation codes through a paid VIP order. It then checks that the redeem
 * dialog refuses counts it cannot cover and lowers the count after a valid redemption.
 */
package com.privara.customer.mine

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.dorvavel.lib_base.dialog.CommonDialog
import com.ixlenex.customer.WifiUsers
import com.privara.customer.AppTestSupport.tap
import com.privara.customer.AppTestSupport.waitUntil
import com.privara.customer.R
import com.privara.customer.dialog.RewardDoubleDialog
import com.privara.customer.mine.MoneySteps.open
import com.privara.customer.mine.MoneySteps.rows
import com.privara.customer.mine.MoneySteps.shown
import com.privara.customer.mine.MoneySteps.text
import com.privara.customer.mine.MoneySteps.waitForText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Double the next referral reward, paid by WeChat Pay, or redeem activation codes for doublings. */
@RunWith(RobolectricTestRunner::class)
class RewardDoubleActivityTest {

    @Before
    fun forgetWeChat() = MoneySteps.reset()

    /**
     * Runs after every test, pass or fail, so screens opened by one test are not left open for the
     * next.
     */
    @After
    fun closeScreens() = MoneySteps.closeAll()

    /** The screen as the mine tab starts it, with the profile's isShowCdKey. */
    private fun openDoubling(isShowCdKey: Int): RewardDoubleActivity {
        // The screen reads isShowCdKey from this extra. With 0 the use_key button is gone and with
        // 1 it is visible, as the two tests assert.
        val intent = Intent(ApplicationProvider.getApplicationContext(), RewardDoubleActivity::class.java).putExtra("isShowCdKey", isShowCdKey)
        val screen = open(RewardDoubleActivity::class.java, intent)
        // Waiting for the current price means the screen's price data has arrived before any
        // assertion or tap uses it.
        waitForText(screen, R.id.now_price, "特价￥9.9")
        return screen
    }

    /**
     * Opens the redeem dialog from use_key, types the count and taps the right button. The dialog
     * is returned so the caller can see whether it stayed open and showed its alert.
     */
    private fun redeem(screen: RewardDoubleActivity, count: String): RewardDoubleDialog {
        tap(screen.findViewById(R.id.use_key))
        val dialog = shown<RewardDoubleDialog>()
        dialog.findViewById<EditText>(R.id.use_cdkey).setText(count)
        tap(dialog.findViewById(R.id.rightBtn))
        return dialog
    }

    @Test
    fun aPaidDoublingDoublesTheNextReferralReward() {
        MoneySteps.installWeChatPay()
        val invited = MoneySteps.newUser()
        val phone = MoneySteps.newUser()
        val screen = openDoubling(0)
        assertEquals("原价￥19.9", screen.text(R.id.old_price))
        assertEquals(View.GONE, screen.findViewById<View>(R.id.use_key).visibility)
        tap(screen.findViewById(R.id.pay))
        // wxObject turns non-null once the pay request has produced a payment object, so an order
        // exists for the next line to mark paid.
        waitUntil { WifiUsers.pump(); screen.viewModel.wxObject.value != null }
        // single() also fails the test unless exactly one VIP order exists for this phone.
        MoneySteps.money.vipOrders(phone).single().paid = true // what WeChat Pay would have done
        // Answer code 0 makes the screen ask whether the pending payment finished, which the
        // dialog check below relies on.
        MoneySteps.weChatPayAnswers(0)
        val ask = shown<CommonDialog.Builder>()
        assertEquals("您有一笔正在支付中的订单，是否支付完成", ask.findViewById<TextView>(R.id.contentTv).text.toString())
        tap(ask.findViewById(R.id.rightBtn))
        // The screen's "请确认支付结果" toast comes with the dialog, before the query; wait for the query itself.
        waitUntil { WifiUsers.pump(); MoneySteps.money.vipOrders(phone).single().applied }

        // With the doubling applied, this 20.00 reward is expected as "+40.00" below, twice the
        // amount.
        MoneySteps.money.referralReward(phone, invited, "20.00")
        val rewards = open(RewardDetailActivity::class.java)
        waitUntil { WifiUsers.pump(); rewards.viewModel.listBean.value != null }
        // Index 2 is the third text of the first row, where the signed amount is shown.
        assertEquals("+40.00", rows(rewards.findViewById<RecyclerView>(R.id.recycler)).first()[2])
    }

    @Test
    fun activationCodesLowerTheAvailableCount() {
        val phone = MoneySteps.newUser()
        // Buying a VIP is what gives this user activation codes; the redeem dialog later reports 3
        // of them.
        MoneySteps.ok("vipOrder/v1/payHasVipOrder?orderConfigValue=2")
        val upgrade = MoneySteps.money.vipOrders(phone).single().apply { paid = true } // a VIP brings activation codes
        MoneySteps.ok("vipOrder/v1/queryVipPayOrder?orderId=${upgrade.id}")
        val screen = openDoubling(1)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.use_key).visibility)

        // 4 is more than the 3 codes held, so the dialog stays open with isshow_alert visible and
        // restates the count.
        val tooMany = redeem(screen, "4")
        assertTrue(tooMany.isShowing)
        assertEquals(View.VISIBLE, tooMany.findViewById<View>(R.id.isshow_alert).visibility)
        assertEquals("使用激活码可以兑换成相应的奖励次数，您当前还有3 个激活码", tooMany.findViewById<TextView>(R.id.cdkey).text.toString())
        tooMany.dismiss()
        // This count cannot be parsed into an Int, and it must still end in the alert rather than
        // a crash.
        val farTooMany = redeem(screen, "99999999999") // more than an Int holds
        assertEquals(View.VISIBLE, farTooMany.findViewById<View>(R.id.isshow_alert).visibility)
        farTooMany.dismiss()

        // Redeeming 2 of the 3 codes should leave 1, which the reopened dialog shows once the
        // count has been fetched again.
        redeem(screen, "2")
        waitUntil { WifiUsers.pump(); ShadowToast.getTextOfLatestToast() == "兑换成功" }
        tap(screen.findViewById(R.id.use_key))
        waitUntil { WifiUsers.pump(); shown<RewardDoubleDialog>().findViewById<TextView>(R.id.cdkey).text.contains("还有1 个") }
    }
}
