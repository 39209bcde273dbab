/*
 * Opens the detail of the JD catalogue product with the price extras passed in the intent, and
 * checks the prices, the name and the recommendations. It then buys twice. With an empty fund, the
 * purchase must show ConsumptionFundTwoDialog, whose image leads to RechargeActivity. After a
 * recharge with card 1, the purchase must start an ACTION_VIEW intent for the backend's /go/vip/1/
 * link to the product.
 */
package com.privara.customer.vip

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixlenex.customer.WifiUsers
import com.privara.customer.AppTestSupport
import com.privara.customer.AppTestSupport.tap
import com.privara.customer.AppTestSupport.waitUntil
import com.privara.customer.R
import com.privara.customer.dialog.ConsumptionFundTwoDialog
import com.privara.customer.mine.MoneySteps
import com.privara.customer.mine.MoneySteps.open
import com.privara.customer.mine.MoneySteps.opened
import com.privara.customer.mine.MoneySteps.shown
import com.privara.customer.privilegedZone.ui.PrivilegedZoneGoodsDetailsActivity
import com.privara.customer.privilegedZone.ui.RechargeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A VIP-mall product's detail, bought on its platform only while the consumption fund covers it. */
@RunWith(RobolectricTestRunner::class)
class PrivilegedZoneGoodsDetailsActivityTest {

    @Before
    fun forgetWeChat() = MoneySteps.reset()

    @After
    fun closeScreens() = MoneySteps.closeAll()

    @Test
    fun buyingAsksForARechargeUntilTheFundCoversThePrice() {
        val phone = MoneySteps.newUser()
        // Platform 1 and the string prices are what the screen shows: 9.90 becomes 9.9 and 15.90
        // becomes ￥15.9, with trailing zeros dropped.
        val intent = Intent().putExtra("id", VipSteps.JD_GOODS).putExtra("platform", 1)
            .putExtra("price", "15.90").putExtra("newPrice", "9.90")
        val screen = open(PrivilegedZoneGoodsDetailsActivity::class.java, intent)
        val list = screen.findViewById<RecyclerView>(R.id.rv_recommend)
        // Finding a known recommended product shows the recommendations have loaded before the
        // counts are checked.
        waitUntil { WifiUsers.pump(); WifiUsers.rowTexts(list).any { "极客数码 蓝牙耳机半入耳长续航" in it } }
        assertEquals("9.9", screen.findViewById<TextView>(R.id.actualPrice).text.toString())
        assertEquals("￥15.9", screen.findViewById<TextView>(R.id.originalPrice).text.toString())
        assertTrue(screen.findViewById<TextView>(R.id.goods_name).text.contains("数据线编织快充1米2条装"))
        // The adapter holds one item more than the five recommendations, so 6 items minus 1 equals
        // 5.
        assertEquals(5, list.adapter!!.itemCount - 1)

        tap(screen.findViewById(R.id.tv_purchase))
        tap(shown<ConsumptionFundTwoDialog>().findViewById(R.id.image_consumption_fund))
        opened(RechargeActivity::class.java)

        // The recharge goes straight over HTTP while the detail screen stays open, so the same
        // purchase tap now takes the other branch.
        VipSteps.recharged(phone, 1)
        tap(screen.findViewById(R.id.tv_purchase))
        val app = RuntimeEnvironment.getApplication()
        val asked = mutableListOf<Intent>()
        // Each poll drains every started activity into asked, because the view intent may be taken
        // off the queue on an earlier poll. generateSequence stops at the first null.
        waitUntil { WifiUsers.pump(); asked += generateSequence { shadowOf(app).nextStartedActivity }; asked.any { it.action == Intent.ACTION_VIEW } }
        assertEquals(AppTestSupport.backend!!.url() + "/go/vip/1/" + VipSteps.JD_GOODS, asked.last { it.action == Intent.ACTION_VIEW }.dataString)
    }
}
