/*
 * Opens SearchActivity from the home fragment's search button by building it from the Intent that
 * the tap queues. Keywords are then submitted through the search extension, which types, taps and
 * opens the queued SearchListActivity via ShopScreens.open. history() reads the labels shown in
 * the LabelsView in display order. The tests cover matching goods, a blank keyword, history that
 * survives a pause and a new screen, and clearing it.
 */
package com.privara.customer.main

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.donkingliang.labels.LabelsView
import com.dorvavel.lib_network.bean.GoodsListBean
import com.ixlenex.customer.WifiUsers
import com.privara.customer.AppTestSupport.tap
import com.privara.customer.AppTestSupport.waitUntil
import com.privara.customer.R
import com.privara.customer.menu.ShopScreens
import com.privara.customer.menu.ShopScreens.items
import com.privara.customer.menu.ShopScreens.open
import com.privara.customer.menu.ShopScreens.rows
import com.privara.customer.menu.ShopScreens.tapRow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Searching goods by keyword, with hot words and the search history. */
@RunWith(RobolectricTestRunner::class)
class SearchActivityTest {

    /**
     * Returns the controller, not the activity, so a test can drive lifecycle steps such as pause
     * and resume.
     */
    private fun openSearch() = ShopScreens.home().let { home ->
        tap(home.requireView().findViewById(R.id.main_search))
        Robolectric.buildActivity(SearchActivity::class.java, shadowOf(home.requireActivity()).nextStartedActivity).setup()
    }

    /**
     * Types the words, taps search and opens the result list from the Intent that the tap started.
     */
    private fun SearchActivity.search(words: String): SearchListActivity {
        findViewById<EditText>(R.id.search_ed).setText(words)
        tap(findViewById(R.id.search))
        return open(shadowOf(this).nextStartedActivity)
    }

    /**
     * Each LabelsView child is a TextView, and it is read in child order, which is the order
     * shown.
     */
    private fun SearchActivity.history() = findViewById<LabelsView>(R.id.labelsview).let { labels ->
        (0 until labels.childCount).map { (labels.getChildAt(it) as android.widget.TextView).text.toString() }
    }

    @Test
    fun aKeywordListsTheGoodsThatMatchIt() {
        val search = openSearch().get()
        val hot = search.findViewById<RecyclerView>(R.id.tao_recycler)
        // Hot words are read with rows from tao_recycler. The other list is read with items.
        assertTrue(hot.rows<String>().containsAll(listOf("T恤", "面膜")))
        assertTrue(search.findViewById<RecyclerView>(R.id.buy_recycler).items<String>().contains("蓝牙耳机"))

        val list = search.search("充电").findViewById<RecyclerView>(R.id.search_list)
        val goods = list.rows<GoodsListBean>()
        // Only the two goods that match the keyword are listed, in this exact order.
        assertEquals(listOf("20W快充充电器", "10000毫安充电宝"), goods.map { it.dtitle })
        // tapRow returns the Intent the row started. Its goodsId is a Long.
        assertEquals(650400001L, list.tapRow(0)!!.getLongExtra("goodsId", 0))
    }

    @Test
    fun anEmptyKeywordIsRefused() {
        // A keyword of a single space counts as empty. The list shows the prompt row and holds no
        // goods.
        val list = openSearch().get().search(" ").findViewById<RecyclerView>(R.id.search_list)
        waitUntil { WifiUsers.pump(); "请输入搜索内容" in WifiUsers.rowTexts(list) }
        assertTrue(list.items<GoodsListBean>().isEmpty())
    }

    @Test
    fun theHistoryIsKeptAndCleared() {
        val controller = openSearch()
        val search = controller.get()
        // The empty-history hint is visible while nothing has been searched yet.
        assertEquals(View.VISIBLE, search.findViewById<View>(R.id.search_tv).visibility)
        search.search("坚果").findViewById<RecyclerView>(R.id.search_list).rows<GoodsListBean>()
        search.search("面膜")
        // History shows after a pause and resume, with the newest search first.
        controller.pause().resume()
        assertEquals(listOf("面膜", "坚果"), search.history())
        assertEquals(View.GONE, search.findViewById<View>(R.id.search_tv).visibility)

        // The server counts the searched words into its hot words.
        val again = openSearch().get()
        // A new search screen shows the searched word among the hot words and keeps the same
        // history.
        assertTrue("坚果" in again.findViewById<RecyclerView>(R.id.tao_recycler).rows<String>())
        assertEquals(listOf("面膜", "坚果"), again.history())

        // Delete clears the history on this screen, brings the hint back, and the history stays
        // empty on a new screen too.
        tap(again.findViewById(R.id.delete))
        assertEquals(emptyList<String>(), again.history())
        assertEquals(View.VISIBLE, again.findViewById<View>(R.id.search_tv).visibility)
        assertEquals(emptyList<String>(), openSearch().get().history())
    }
}
