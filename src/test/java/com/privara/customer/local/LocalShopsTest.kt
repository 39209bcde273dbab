/*
 * Opens the local-life tab in Beijing, taps the seeded shop 蜀香火锅, and replays the started intent
 * as TicketDetailActivity. It checks the shop's name, address and score, and the order of its deal
 * list. It then installs WeChat through LocalLifeSteps and reads back which mini program a deal
 * tap asked WeChat to open. The second test searches for a name no shop has and checks that the
 * list shows its empty message as the only row.
 */
package com.privara.customer.local

import android.content.Intent
import android.widget.EditText
import android.widget.RatingBar
import androidx.recyclerview.widget.RecyclerView
import com.ixlenex.customer.WifiUsers
import com.ixlenex.customer.WifiUsers.page
import com.privara.customer.AppTestSupport.tap
import com.privara.customer.AppTestSupport.waitUntil
import com.privara.customer.R
import com.privara.customer.local.LocalLifeSteps.text
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A shop's group-buy deals, opened from the local-life tab, and the tab's shop search. */
@RunWith(RobolectricTestRunner::class)
class LocalShopsTest {

    @Test
    fun aShopsDealsAreListedAndADealOpensInWeChat() {
        val main = LocalLifeSteps.openLocalTab()
        val local = main.page<LocalFragment>()
        LocalLifeSteps.tapRow(local.requireView().findViewById(R.id.local_list), "蜀香火锅")
        val asked = shadowOf(main).nextStartedActivity
        assertEquals(TicketDetailActivity::class.java.name, asked.component!!.className)
        val detail = Robolectric.buildActivity(TicketDetailActivity::class.java, asked).setup().get()
        val deals = detail.findViewById<RecyclerView>(R.id.discount_list)
        // The deals load after setup, so the wait polls the rows' texts until the set meal
        // appears.
        waitUntil { WifiUsers.pump(); WifiUsers.rowTexts(deals).contains("双人火锅套餐") }
        // shopNames reads each row's goods_name view, so the deal titles are compared in list
        // order.
        assertEquals(listOf("双人火锅套餐", "100元代金券"), LocalLifeSteps.shopNames(deals))
        assertEquals("蜀香火锅", detail.text(R.id.goods_name))
        assertEquals("朝阳区三里屯路19号", detail.text(R.id.address_tv))
        assertEquals("4.6", detail.text(R.id.ratingBar_num))
        // The numeric score text and the rating bar must agree, with a 0.05 tolerance on the bar's
        // float rating.
        assertEquals(4.6f, detail.findViewById<RatingBar>(R.id.ratingBar).rating, 0.05f)
        // The list hands over a shop's score as it has it; one without a score still opens.
        val unscored = Robolectric.buildActivity(TicketDetailActivity::class.java, Intent(asked).putExtra("shopPower", "")).setup().get()
        assertEquals("蜀香火锅", unscored.text(R.id.goods_name))

        LocalLifeSteps.installWeChat()
        LocalLifeSteps.tapRow(deals, "100元代金券")
        val opened = LocalLifeSteps.openedMiniProgram()
        // Per miniProgramsOpened's layout, element 1 is the mini program and element 2 its path.
        assertEquals("gh_000000000000", opened[1])
        // The path must equal the one carried by the second deal (index 1, the voucher) of the
        // view model's first shop, so the tapped deal's own URL was used.
        assertEquals(local.viewModel.localDataList.first().dealBaseInfos[1].miniProgramUrl, opened[2])
        assertEquals(true, opened[2]!!.contains("9002"))
    }

    @Test
    fun aSearchNoShopMatchesSaysSo() {
        val main = LocalLifeSteps.openLocalTab()
        val local = main.page<LocalFragment>()
        local.requireView().findViewById<EditText>(R.id.search_name).setText("不存在的店")
        tap(local.requireView().findViewById(R.id.search))
        val list = local.requireView().findViewById<RecyclerView>(R.id.local_list)
        // An empty view model list shows the search found nothing, yet the list then displays one
        // message row rather than no rows.
        waitUntil { WifiUsers.pump(); local.viewModel.localDataList.isEmpty() }
        assertEquals(listOf("暂无该门店，请搜索其他门店"), WifiUsers.rowTexts(list))
    }
}
