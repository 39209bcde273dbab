/*
 * Drives SearchPageActivity and the SearchResultActivity it opens. The test waits for the hot
 * words and the two ranking lists. It then types text and waits for the suggestion popup. Tapping
 * a suggestion opens the results, first on one platform and then on Taobao after its tab is
 * tapped. A pause and resume then shows the searched word in the history. A second test checks
 * that suggestions narrow as the text grows and that clearing the box hides the popup.
 */
package com.privara.customer.newMain

import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorvavel.lib_common.flowlayout.FlowListView
import com.dorvavel.lib_network.bean.GoodsInfoBean
import com.dorvavel.lib_network.bean.RankingListData
import com.ixlenex.customer.WifiUsers
import com.privara.customer.AppTestSupport
import com.privara.customer.AppTestSupport.tap
import com.privara.customer.AppTestSupport.waitUntil
import com.privara.customer.R
import com.privara.customer.menu.ShopScreens.items
import com.privara.customer.menu.ShopScreens.open
import com.privara.customer.menu.ShopScreens.rows
import com.privara.customer.menu.ShopScreens.tapRow
import com.privara.customer.newMain.ui.SearchPageActivity
import com.privara.customer.newMain.ui.SearchResultActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The new search, with hot words, rankings, suggestions while typing, results by platform and the history. */
@RunWith(RobolectricTestRunner::class)
class SearchPageActivityTest {

    /** The suggestion list under the search box, once it shows. */
    private fun suggestions(): RecyclerView {
        // The suggestion list lives in a popup window, so it is read from the application's latest
        // popup once that popup is showing.
        waitUntil { WifiUsers.pump(); shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.isShowing == true }
        return shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById(R.id.recyclerview)
    }

    /**
     * Each child of the flow view is assumed to be a TextView; any other child makes the cast
     * throw.
     */
    private fun FlowListView.words() = (0 until childCount).map { (getChildAt(it) as TextView).text.toString() }

    @Test
    fun aSuggestionIsSearchedOnThePlatformChosen() {
        AppTestSupport.backend
        val controller = Robolectric.buildActivity(SearchPageActivity::class.java).setup()
        val page = controller.get()
        val hot = page.findViewById<FlowListView>(R.id.fv_popular_search)
        waitUntil { WifiUsers.pump(); hot.words().containsAll(listOf("T恤", "面膜")) }
        // The ranking list shows exactly two rankings, in this order.
        assertEquals(listOf("热搜榜", "热销榜"), page.findViewById<RecyclerView>(R.id.rv_ranking_list).rows<RankingListData>().map { it.rankName })

        page.findViewById<EditText>(R.id.et_search).setText("充电")
        val list = suggestions()
        waitUntil { WifiUsers.pump(); "20W快充充电器" in list.items<String>() }
        // tapRow returns the intent the tap started; the result screen is then opened from it.
        val result = open<SearchResultActivity>(list.tapRow(list.items<String>().indexOf("20W快充充电器"))!!)

        // JD first, which sells no such charger; then Taobao.
        val goods = result.findViewById<RecyclerView>(R.id.rv_goods_list)
        // The first platform's answer must arrive before switching, so it cannot overwrite the
        // Taobao list.
        waitUntil { WifiUsers.pump(); result.viewModel.goodsListData.value != null }
        tap(result.findViewById(R.id.taobao_ll))
        waitUntil { WifiUsers.pump(); goods.items<GoodsInfoBean>().map { it.goodsInfoVO!!.skuId } == listOf("650400001") }
        // Tapping the only Taobao row starts an activity with that goods id.
        assertEquals(650400001L, goods.tapRow(0)!!.getLongExtra("goodsId", 0))

        // Pausing and resuming makes the page show its history again, now holding the searched
        // word.
        controller.pause().resume()
        assertEquals(listOf("20W快充充电器"), page.findViewById<FlowListView>(R.id.flv_history_search).words())
    }

    @Test
    fun suggestionsFollowTheTypedText() {
        AppTestSupport.backend
        val page = Robolectric.buildActivity(SearchPageActivity::class.java).setup().get()
        val box = page.findViewById<EditText>(R.id.et_search)
        box.setText("充")
        val list = suggestions()
        // More than one suggestion is needed so the check below covers several matches.
        waitUntil { WifiUsers.pump(); list.items<String>().size > 1 }
        assertTrue(list.items<String>().all { "充" in it })

        box.setText("充电宝")
        waitUntil { WifiUsers.pump(); list.items<String>() == listOf("10000毫安充电宝") }

        box.setText("")
        // Clearing the box hides the popup at once, with no wait.
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.isShowing)
    }
}
