/*
 * Checks the VIP-mall order screen for a new user who recharged with card 1 and then ordered the
 * JD catalogue product. It covers the fund balance, the cash back shown beside it and the first
 * order row. MoneySteps.reset() runs before the test and MoneySteps.closeAll() after it.
 */
package com.privara.customer.vip

import androidx.recyclerview.widget.RecyclerView
import com.ixlenex.customer.WifiUsers
import com.privara.customer.AppTestSupport.waitUntil
import com.privara.customer.R
import com.privara.customer.mine.MoneySteps
import com.privara.customer.mine.MoneySteps.open
import com.privara.customer.mine.MoneySteps.rows
import com.privara.customer.mine.MoneySteps.text
import com.privara.customer.mine.MoneySteps.waitForText
import com.privara.customer.privilegedZone.ui.MyOrderActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** My VIP-mall orders with the fund's balance and the cash back still under way. */
@RunWith(RobolectricTestRunner::class)
class MyOrderActivityTest {

    @Before
    fun forgetWeChat() = MoneySteps.reset()

    @After
    fun closeScreens() = MoneySteps.closeAll()

    @Test
    fun anOrderBoughtThroughTheMallMovesItsCashBackOutOfTheFund() {
        val phone = MoneySteps.newUser()
        VipSteps.recharged(phone, 1)
        VipSteps.mall.mallOrder(phone, VipSteps.JD_GOODS)
        val screen = open(MyOrderActivity::class.java)
        // Only the balance is waited for. The cash back is read right after it, without a wait of
        // its own.
        waitForText(screen, R.id.tv_surplus_money, "50.1")
        assertEquals("9.9", screen.text(R.id.tv_cash_back_money))
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        // The order list fills separately, so this polls until the first row's second cell shows
        // the paid status. Each row from rows() is a list of its texts.
        waitUntil { WifiUsers.pump(); rows(list).firstOrNull()?.getOrNull(1) == "已付款" }
        val row = rows(list).first()
        assertEquals("数据线编织快充1米2条装", row[2])
        // Cell 4 shows the price as 9.9, cell 6 shows the same amount with two decimals, and cell
        // 7 shows the cash-back state.
        assertEquals(listOf("9.9", "9.90", "返现中"), listOf(row[4], row[6], row[7]))
    }
}
