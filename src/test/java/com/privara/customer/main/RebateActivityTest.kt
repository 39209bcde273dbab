/*
 * Tests the rebate screen against the backend, each time as a newly logged-in user with a random
 * phone number. countdownStarted writes the countdown length and start time into
 * ZeroCountDownManager and ShareSetting. open() then logs in, launches the screen from its deep
 * link and pumps WifiUsers until the goods and the purchase text have loaded. This means the
 * countdown has to be seeded before open(). One test follows search, detail and the exit dialog,
 * and the other checks the time left that the screen derives from the stored start.
 */
package com.privara.customer.main

import android.content.Intent
import android.net.Uri
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import cn.iwgang.countdownview.CountdownView
import com.dorvavel.lib_network.ShareSetting
import com.ixlenex.customer.WifiUsers
import com.privara.customer.AppTestSupport.tap
import com.privara.customer.AppTestSupport.waitUntil
import com.privara.customer.R
import com.privara.customer.countDownUtils.ZeroCountDownManager
import com.privara.customer.login.ShopUsers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Rebate shopping: the goods, the search, the detail, the exit dialog; the rule: the rebate countdown. */
@RunWith(RobolectricTestRunner::class)
class RebateActivityTest {
    /**
     * One minute in milliseconds.
     */
    private val minute = 60_000L

    /** The countdown as the home feed seeds it (30 minutes), started [agoMs] before now. */
    private fun countdownStarted(agoMs: Long) {
        val ctx = ApplicationProvider.getApplicationContext<android.content.Context>()
        // Both the manager and the stored oldTime get 30 minutes. startTime is pushed back by
        // agoMs, so the screen finds a countdown that is already agoMs old.
        ZeroCountDownManager.instance.setCountTime(30, ctx)
        ShareSetting(ctx).apply { oldTime = 30 * minute; startTime = System.currentTimeMillis() - agoMs }
    }

    private fun open(): RebateActivity {
        // The phone number is "137" followed by a number from 10,000,000 to 99,999,999, so it
        // always has 11 digits and each open logs in a new user.
        ShopUsers.logIn("137" + (10_000_000 + kotlin.random.Random.nextInt(90_000_000)))
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("privara://host/rebate"))
        val screen = Robolectric.buildActivity(RebateActivity::class.java, link).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.recyclerview1)
        // The wait pumps the network until both the list and the purchase text are filled. Either
        // one alone is not enough.
        waitUntil { WifiUsers.pump(); list.adapter!!.itemCount > 0 && screen.findViewById<TextView>(R.id.tv_purchase).text.isNotEmpty() }
        return screen
    }

    @Test
    fun goodsAreSearchedOpenedAndLeavingAsksFirst() {
        countdownStarted(0)
        val screen = open()
        val list = screen.findViewById<RecyclerView>(R.id.recyclerview1)
        assertEquals("确认收货\n15天后返现", screen.findViewById<TextView>(R.id.tv_interval_time).text.toString())
        waitUntil { WifiUsers.pump(); screen.goodsRebateAdapter.data.size == 36 } // the grid lays out whole and loads page 2 at once
        screen.findViewById<EditText>(R.id.search_ed).setText("化妆棉")
        tap(screen.findViewById(R.id.search_btn))
        // Searching for the keyword narrows the adapter to a single row, and that row must show
        // the matching title.
        waitUntil { WifiUsers.pump(); screen.goodsRebateAdapter.data.size == 1 }
        assertTrue(WifiUsers.rowTexts(list).any { it.contains("卸妆棉200片") })

        tap(list.findViewHolderForAdapterPosition(0)!!.itemView)
        // Tapping the row queues the detail Intent, and the detail screen is built from it.
        val detail = Robolectric.buildActivity(ZeroGoodsDetailActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        waitUntil { WifiUsers.pump(); detail.findViewById<TextView>(R.id.zero_detail_interval).text.isNotEmpty() }
        assertEquals("化妆棉一次性卸妆棉200片", detail.findViewById<TextView>(R.id.goods_name).text.toString())
        assertEquals("5.9", detail.findViewById<TextView>(R.id.actualPrice).text.toString())
        tap(detail.findViewById(R.id.zero_buy)) // a Vipshop product, and no Vipshop app: its short link opens
        var opened: Intent? = null
        // opened is a var set inside the lambda because the link is started only after a network
        // reply, so it is polled until present.
        waitUntil { WifiUsers.pump(); opened = shadowOf(detail).nextStartedActivity; opened != null }
        // The short link ends with /go/4/ and then the skuId, so 4 is the platform and 650200004
        // is the goods tapped.
        assertTrue(opened!!.dataString!!.endsWith("/go/4/650200004"))

        // Back press does not finish the screen. It shows a dialog, and only its leftBtn finishes
        // it.
        screen.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing && !screen.isFinishing)
        tap(dialog.findViewById(R.id.leftBtn))
        assertTrue(screen.isFinishing)
    }

    @Test
    fun rebateCountdownGoesOnFromItsStartAndRestartsWhenOver() {
        // The countdown started 10 minutes ago, so 30 - 10 leaves 20 minutes. Slightly less is
        // expected because time passes during open(), hence the range 19..20.
        countdownStarted(10 * minute)
        var left = open().findViewById<CountdownView>(R.id.brand_count_time).remainTime
        assertTrue("$left", left in 19 * minute..20 * minute)

        // The countdown started 31 minutes ago, which is past its 30 minutes. It starts over, so
        // the time left is about a full 30 minutes, within 29..30.
        countdownStarted(31 * minute)
        left = open().findViewById<CountdownView>(R.id.brand_count_time).remainTime
        assertTrue("$left", left in 29 * minute..30 * minute)
    }
}
