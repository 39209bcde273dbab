package com.privara.customer.vip

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorvavel.lib_base.dialog.CommonDialog
import com.ixlenex.customer.WifiUsers
import com.privara.customer.AppTestSupport
import com.privara.customer.AppTestSupport.tap
import com.privara.customer.AppTestSupport.waitUntil
import com.privara.customer.R
import com.privara.customer.mine.MoneySteps
import org.junit.Assert.assertEquals
import org.robolectric.shadows.ShadowDialog
import stubs.backend.ShopVipMallApi

/** A member of the VIP mall: its consumption fund, and the order a shopping platform reports. */
internal object VipSteps {
    val mall: ShopVipMallApi get() = ShopVipMallApi.of(AppTestSupport.backend!!)

    /** A catalogue product on JD (platform 1): 15.90 with a 6.00 coupon. */
    const val JD_GOODS = "650400005"

    /** Recharges the logged-in user's fund with card [card] over HTTP, the order paid by the test. */
    fun recharged(phone: String, card: Int) {
        MoneySteps.ok("vipMall/v1/setRecharge?id=$card")
        val order = mall.rechargeOrders(phone).last()
        order.paid = true // what WeChat Pay would have done
        MoneySteps.ok("vipMall/v1/setQueryPayOrder?orderId=${order.id}")
    }

    /** The "did you pay" questions the recharge screen has open, oldest first (posted 2 s after paying). */
    fun payQuestions(count: Int): List<CommonDialog.Builder> {
        fun open() = ShadowDialog.getShownDialogs().filterIsInstance<CommonDialog.Builder>().filter { it.isShowing }
        waitUntil { WifiUsers.pump(); open().size >= count }
        return open().onEach { assertEquals("您是否已经完成付款", it.findViewById<TextView>(R.id.contentTv).text.toString()) }
    }

    fun answerPaid(question: CommonDialog.Builder) = tap(question.findViewById(R.id.rightBtn))

    fun cards(list: RecyclerView): Int {
        waitUntil { WifiUsers.pump(); (list.adapter?.itemCount ?: 0) > 0 }
        WifiUsers.rowTexts(list)
        return list.adapter!!.itemCount
    }
}
