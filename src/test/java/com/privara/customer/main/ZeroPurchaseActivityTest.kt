/*
 * Tests the free-purchase screen as a newly logged-in user opened from its deep link. open() pumps
 * WifiUsers until the list and the remaining count have loaded. Buying is judged by logs under the
 * tag ALi and by the title of the latest showing dialog. In the first test, a tap on a goods item
 * stops at authorization with no dialog, and then the title bar opens the change log. The second
 * test calls the view model's checkPurchase directly and expects three titles in turn: the first
 * claim, a repeat claim and claiming a second goods with no quota left.
 */
package com.privara.customer.main

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorvavel.lib_base.TitleView
import com.dorvavel.lib_network.bean.GoodsInfoBean
import com.ixlenex.customer.WifiUsers
import com.privara.customer.AppTestSupport.tap
import com.privara.customer.AppTestSupport.waitUntil
import com.privara.customer.R
import com.privara.customer.login.ShopUsers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

/** Free purchase: the goods and counts, the Taobao-authorization gate, the quota check, the change log. */
@RunWith(RobolectricTestRunner::class)
class ZeroPurchaseActivityTest {

    private fun open(): ZeroPurchaseActivity {
        // The phone number is "137" plus 8 random digits, so every open logs in a new user with
        // the starting quota.
        ShopUsers.logIn("137" + (10_000_000 + kotlin.random.Random.nextInt(90_000_000)))
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("privara://host/freePurchase"))
        val screen = Robolectric.buildActivity(ZeroPurchaseActivity::class.java, link).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.recyclerview)
        waitUntil { WifiUsers.pump(); list.adapter!!.itemCount > 0 && screen.text(R.id.zero_remain).isNotEmpty() }
        return screen
    }

    private fun ZeroPurchaseActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * This is null unless the latest dialog is still showing, so a dialog that was dismissed
     * earlier does not count.
     */
    private fun dialogTitle() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<TextView>(R.id.titleTv)?.text?.toString()

    @Test
    fun freeGoodsAreListedAndBuyingStopsAtTheTaobaoAuthorization() {
        val screen = open()
        val list = screen.findViewById<RecyclerView>(R.id.recyclerview)
        // A new user starts with a remaining count of 1.
        assertEquals("1", screen.text(R.id.zero_remain))
        assertTrue(WifiUsers.rowTexts(list).contains("老式辣条麻辣零食大礼包"))
        // Logs are cleared so the wait below matches only what this tap logs.
        ShadowLog.clear()
        tap(list.findViewHolderForAdapterPosition(0)!!.itemView)
        waitUntil { WifiUsers.pump(); ShadowLog.getLogsForTag("ALi").any { it.msg.startsWith("login fail") } }
        assertNull("no quota check runs before Taobao is authorized", dialogTitle())

        // The title bar's right text opens the change log screen from the Intent it starts.
        tap(screen.findViewById<TitleView>(R.id.titleView).rightText)
        val next = shadowOf(screen).nextStartedActivity
        val history = Robolectric.buildActivity(ZeroPurchaseDetailActivity::class.java, next).setup().get()
        val rows = history.findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil { WifiUsers.pump(); rows.adapter!!.itemCount > 0 }
        // A new user's log has the entry that added one free purchase, with the new-user reason.
        assertTrue(WifiUsers.rowTexts(rows).containsAll(listOf("免单次数+1", "新增-新用户下单")))
    }

    @Test
    fun quotaCheckRefusesASecondClaim() {
        val screen = open()
        val goods = screen.goodsZeroAdapter.data.map { it as GoodsInfoBean }
        // Past the gate (a user whose Taobao account is bound): the claim is checked against the quota.
        screen.viewModel.skuId = goods[0].goodsInfoVO!!.skuId
        screen.viewModel.checkPurchase(goods[0].goodsInfoVO!!.skuId, goods[0].platform)
        // The first claim shows a notice dialog. Its right button then tries to open the goods,
        // which is logged as "open fail".
        waitUntil { WifiUsers.pump(); dialogTitle() == "温馨提示" }
        ShadowLog.clear()
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.rightBtn))
        waitUntil { WifiUsers.pump(); ShadowLog.getLogsForTag("ALi").any { it.msg.startsWith("open fail") } }

        // The same goods again gives the repeat-claim title.
        screen.viewModel.checkPurchase(goods[0].goodsInfoVO!!.skuId, goods[0].platform)
        waitUntil { WifiUsers.pump(); dialogTitle() == "重复领取" }
        ShadowDialog.getLatestDialog().dismiss()
        // The single quota is now used, so a different goods gives the not-enough-quota title.
        screen.viewModel.checkPurchase(goods[1].goodsInfoVO!!.skuId, goods[1].platform)
        waitUntil { WifiUsers.pump(); dialogTitle() == "免单次数不足" }
    }
}
