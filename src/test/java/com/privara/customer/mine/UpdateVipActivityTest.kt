/*
 * Exercises the VIP upgrade screen and its WeChat Pay flow. In the first test, the single order is
 * marked paid by the test itself before the WeChat Pay answer is fed. Confirming the pending
 * dialog then leads to the order being applied, and a second pay tap is answered with a toast. In
 * the second test, the order is left unpaid. Each later open of the screen offers it again in
 * NotPayDialog, whose right button resumes the same orderId and whose left button cancels it.
 * After cancelling, no offer appears. openUpgrade and confirmPaid are shared by both tests.
 */
package com.privara.customer.mine

import android.widget.TextView
import com.dorvavel.lib_base.dialog.CommonDialog
import com.ixlenex.customer.WifiUsers
import com.privara.customer.AppTestSupport.tap
import com.privara.customer.AppTestSupport.waitUntil
import com.privara.customer.R
import com.privara.customer.dialog.NotPayDialog
import com.privara.customer.mine.MoneySteps.open
import com.privara.customer.mine.MoneySteps.shown
import com.privara.customer.mine.MoneySteps.text
import com.privara.customer.mine.MoneySteps.waitForText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Upgrade to VIP, paid by WeChat Pay; the stand-in's orders stay unpaid unless the test pays them. */
@RunWith(RobolectricTestRunner::class)
class UpdateVipActivityTest {

    @Before
    fun forgetWeChat() = MoneySteps.reset()

    @After
    fun closeScreens() = MoneySteps.closeAll()

    /**
     * Returns only after both the price and the unpaid-order answer have loaded. A pay tap before
     * that point could otherwise be offered as unpaid.
     */
    private fun openUpgrade(): UpdateVipActivity {
        val screen = open(UpdateVipActivity::class.java)
        waitForText(screen, R.id.now_price, "特价￥99")
        // The unpaid-order answer comes after the price: a payment started before it is offered as unpaid.
        waitUntil { WifiUsers.pump(); screen.viewModel.notPayBean.value != null }
        return screen
    }

    /**
     * Expects the pending-payment question that follows WeChat Pay answer 0, and answers it with
     * the right button.
     */
    private fun confirmPaid() {
        val ask = shown<CommonDialog.Builder>()
        assertEquals("您有一笔正在支付中的订单，是否支付完成", ask.findViewById<TextView>(R.id.contentTv).text.toString())
        tap(ask.findViewById(R.id.rightBtn))
    }

    @Test
    fun aPaidUpgradeMakesTheUserAVip() {
        MoneySteps.installWeChatPay()
        val phone = MoneySteps.newUser()
        val screen = openUpgrade()
        assertEquals("原价￥199", screen.text(R.id.old_price))
        tap(screen.findViewById(R.id.pay))
        waitUntil { WifiUsers.pump(); screen.viewModel.wxObject.value != null }
        // Marking the order paid before the answer is fed is what lets the later query apply it.
        MoneySteps.money.vipOrders(phone).single().paid = true // what WeChat Pay would have done
        MoneySteps.weChatPayAnswers(0)
        confirmPaid()
        // The screen's "请确认支付结果" toast comes with the dialog, before the query; wait for the query itself.
        waitUntil { WifiUsers.pump(); MoneySteps.money.vipOrders(phone).single().applied }

        // The user is now a VIP, so a second pay tap is answered with a toast.
        tap(screen.findViewById(R.id.pay))
        waitUntil { WifiUsers.pump(); ShadowToast.getTextOfLatestToast() == "您已是会员" }
    }

    @Test
    fun anUnpaidOrderIsOfferedAgainAndCanBeCancelled() {
        MoneySteps.installWeChatPay()
        val phone = MoneySteps.newUser()
        val first = openUpgrade()
        tap(first.findViewById(R.id.pay))
        // The order is left unpaid here, so confirming produces the unpaid toast instead of
        // applying the order.
        MoneySteps.weChatPayAnswers(0)
        confirmPaid()
        waitUntil { WifiUsers.pump(); ShadowToast.getTextOfLatestToast() == "订单未支付" }
        val orderId = first.viewModel.wxObject.value!!.orderId

        // A second open must find the unpaid order and offer it at its price, ￥99.
        val again = openUpgrade()
        val offer = shown<NotPayDialog>()
        assertEquals("￥99", offer.findViewById<TextView>(R.id.money_tv).text.toString())
        tap(offer.findViewById(R.id.rightBtn))
        waitUntil { WifiUsers.pump(); again.viewModel.wxObject.value != null }
        // Resuming reuses the unpaid order instead of creating a new one.
        assertEquals(orderId, again.viewModel.wxObject.value!!.orderId)

        val third = openUpgrade()
        tap(shown<NotPayDialog>().findViewById(R.id.leftBtn))
        // The left button cancels the order; cancelCode "000000" marks that the cancel succeeded.
        waitUntil { WifiUsers.pump(); third.viewModel.cancelCode.value == "000000" }
        // Clears the recorded dialogs, so the check below only sees dialogs from the fourth open.
        ShadowDialog.reset()
        openUpgrade()
        WifiUsers.pump()
        assertTrue(ShadowDialog.getShownDialogs().none { it is NotPayDialog })
        // No order was paid at any point in this test.
        assertTrue(MoneySteps.money.vipOrders(phone).none { it.paid })
    }
}
