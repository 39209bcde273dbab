/*
 * Covers the recharge screen of the consumption fund. The first test checks the deep link, reaches
 * the screen from the order screen and pays the second card. It then checks the success toast,
 * that the order screen finishes, the new balance of 130 and the record. The second test leaves an
 * order unpaid, is offered it again, and switches card so the first order is cancelled. A late
 * payment of the cancelled order must then be refused. Payment is marked on the backend order by
 * the test and answered through the dialogs.
 */
package com.privara.customer.vip

import android.content.Intent
import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import com.ixlenex.customer.WifiUsers
import com.privara.customer.AppTestSupport.tap
import com.privara.customer.AppTestSupport.waitUntil
import com.privara.customer.R
import com.privara.customer.mine.MoneySteps
import com.privara.customer.mine.MoneySteps.open
import com.privara.customer.mine.MoneySteps.opened
import com.privara.customer.mine.MoneySteps.rows
import com.privara.customer.mine.MoneySteps.text
import com.privara.customer.mine.MoneySteps.waitForText
import com.privara.customer.privilegedZone.ui.MyOrderActivity
import com.privara.customer.privilegedZone.ui.RechargeActivity
import com.privara.customer.privilegedZone.ui.RechargeRecordActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** Recharge the consumption fund, paid by WeChat Pay; the stand-in's orders stay unpaid unless the test pays them. */
@RunWith(RobolectricTestRunner::class)
class RechargeActivityTest {

    @Before
    fun forgetWeChat() = MoneySteps.reset()

    @After
    fun closeScreens() = MoneySteps.closeAll()

    /**
     * Compares only the latest toast's text, so a matching toast shown earlier in the test also
     * satisfies it.
     */
    private fun toast(text: String) = waitUntil { WifiUsers.pump(); ShadowToast.getTextOfLatestToast() == text }

    @Test
    fun aPaidRechargeCreditsTheFundAndIsListed() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("privara://host/vipRecharge"))
        assertEquals(RechargeActivity::class.java.name,
            RuntimeEnvironment.getApplication().packageManager.resolveActivity(link, 0)!!.activityInfo.name)
        MoneySteps.installWeChatPay()
        val phone = MoneySteps.newUser()
        val orders = open(MyOrderActivity::class.java)
        // A new user starts with a balance of 0.
        waitForText(orders, R.id.tv_surplus_money, "0")
        tap(orders.findViewById(R.id.tv_recharge_record))
        val recharge = opened(RechargeActivity::class.java)
        val cards = recharge.findViewById<RecyclerView>(R.id.recyclerView)
        // Three cards are listed. Tapping child 1 picks the second card.
        assertEquals(3, VipSteps.cards(cards))
        tap(cards.getChildAt(1))
        tap(recharge.findViewById(R.id.bt_recharge))
        // The recharge order must exist on the backend before it can be marked paid.
        waitUntil { WifiUsers.pump(); recharge.viewModel.rechargeData.value != null }
        // single() requires exactly one recharge order for this phone.
        VipSteps.mall.rechargeOrders(phone).single().paid = true // what WeChat Pay would have done
        MoneySteps.weChatPayAnswers(0)
        // Exactly one payment question may be open at this point.
        VipSteps.answerPaid(VipSteps.payQuestions(1).single())
        toast("充值成功")
        WifiUsers.giveBack(orders, recharge)
        // A successful recharge finishes the order screen that opened it.
        assertTrue(orders.isFinishing)

        val again = open(MyOrderActivity::class.java)
        waitForText(again, R.id.tv_surplus_money, "130")
        tap(open(RechargeActivity::class.java).findViewById(R.id.tv_purchase_record))
        val records = opened(RechargeRecordActivity::class.java).findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil { WifiUsers.pump(); rows(records).firstOrNull()?.firstOrNull() == "充值130元消费金" }
        // The record's title names 130 of fund, while its third cell shows ￥100.
        assertEquals("￥100", rows(records).first()[2])
    }

    @Test
    fun anUnpaidRechargeIsOfferedAgainAndCancelledWhenAnotherCardIsChosen() {
        MoneySteps.installWeChatPay()
        val phone = MoneySteps.newUser()
        val recharge = open(RechargeActivity::class.java)
        val cards = recharge.findViewById<RecyclerView>(R.id.recyclerView)
        // Called only to wait for the cards, so the default selection is kept.
        VipSteps.cards(cards)
        tap(recharge.findViewById(R.id.bt_recharge))
        // The order was not marked paid, so answering the question yields the unpaid toast.
        VipSteps.answerPaid(VipSteps.payQuestions(1).single())
        toast("订单未支付")
        val first = recharge.viewModel.rechargeData.value!!.orderId

        tap(recharge.findViewById(R.id.bt_recharge))
        val offeredAgain = VipSteps.payQuestions(1).single()
        // Recharging again with the same card reuses the unpaid order's id.
        assertEquals(first, recharge.viewModel.rechargeData.value!!.orderId)
        tap(cards.getChildAt(2))
        tap(recharge.findViewById(R.id.bt_recharge))
        VipSteps.payQuestions(2)
        // Choosing the third card creates a new order, and its question is the second one open.
        assertTrue(first != recharge.viewModel.rechargeData.value!!.orderId)
        // first() is the older order, which was cancelled when the card changed.
        VipSteps.mall.rechargeOrders(phone).first().paid = true // paid too late: the order was cancelled
        VipSteps.answerPaid(offeredAgain)
        toast("订单已取消")
        val orders = open(MyOrderActivity::class.java)
        waitForText(orders, R.id.tv_surplus_money, "0")
        // A refused late payment credits nothing and leaves the recharge screen open.
        assertTrue(!recharge.isFinishing)
    }
}
