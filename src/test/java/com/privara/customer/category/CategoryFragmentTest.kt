/*
 * Drives the category screen inside FragmentHost. It waits for the default platform's six
 * first-level categories and their children, then taps the JD switch and checks that both lists
 * shrink to one category and one child. It then taps that child and replays the started intent as
 * SearchResultActivity, waiting until its goods list holds a single item. The two private helpers
 * find rows by their visible text, so every list check compares strings rather than adapter data.
 */
package com.privara.customer.category

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dorvavel.lib_network.bean.GoodsInfoBean
import com.ixlenex.customer.WifiUsers
import com.privara.customer.AppTestSupport.tap
import com.privara.customer.AppTestSupport.waitUntil
import com.privara.customer.R
import com.privara.customer.menu.ShopScreens.items
import com.privara.customer.newMain.FragmentHost
import com.privara.customer.newMain.ui.SearchResultActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Categories by platform, two levels, a second-level choice searching within the platform. */
@RunWith(RobolectricTestRunner::class)
class CategoryFragmentTest {

    /**
     * Maps each entry that FragmentHost.texts returns for the list to its text, keeping the order
     * it returns them in.
     */
    private fun shown(list: RecyclerView) = FragmentHost.texts(list).map { it.text.toString() }

    /**
     * Finds the first entry whose text matches exactly, then climbs its parent chain to the view
     * whose parent is the list itself. A tap therefore lands on the whole bound row rather than
     * the inner text. first throws if no text matches, or if the chain runs out before reaching
     * the list.
     */
    private fun row(list: RecyclerView, text: String): View =
        FragmentHost.texts(list).first { it.text.toString() == text }.let { v ->
            generateSequence(v as View) { it.parent as? View }.first { it.parent === list }
        }

    @Test
    fun aPlatformsTwoLevelsLeadToItsSearch() {
        val host = FragmentHost.open(CategoryFragment::class.java)
        val parents = host.findViewById<RecyclerView>(R.id.parent_recycler)
        val children = host.findViewById<RecyclerView>(R.id.child_recycler)
        // Waits on both lists together, since the parents can be showing before the children
        // arrive.
        waitUntil { shown(parents).size == 6 && shown(children) == listOf("T恤", "连衣裙") }
        assertEquals(listOf("女装", "美妆", "食品", "数码", "家居", "母婴"), shown(parents))

        // JD is offered only what its goods fill: its digital goods, found by the word searched.
        tap(host.findViewById(R.id.jingdong_ll))
        waitUntil { shown(parents) == listOf("数码") && shown(children) == listOf("数据线") }

        // The tap goes to the row view found by row(), not to the text inside it.
        tap(row(children, "数据线"))
        val search = shadowOf(host).nextStartedActivity
        assertEquals(SearchResultActivity::class.java.name, search.component!!.className)
        assertEquals("数据线", search.getStringExtra("str"))
        // The default of 0 means a missing isType extra fails this check instead of passing by
        // accident.
        assertEquals(1, search.getIntExtra("isType", 0))
        // The captured intent is replayed into a real SearchResultActivity, so its own request
        // runs with the extras checked above.
        val goods = Robolectric.buildActivity(SearchResultActivity::class.java, search).setup().get().findViewById<RecyclerView>(R.id.rv_goods_list)
        // Passes only when the items are exactly one goods with skuId 650400005. A null
        // goodsInfoVO throws inside the condition rather than returning false.
        waitUntil { WifiUsers.pump(); goods.items<GoodsInfoBean>().map { it.goodsInfoVO!!.skuId } == listOf("650400005") }
    }
}
