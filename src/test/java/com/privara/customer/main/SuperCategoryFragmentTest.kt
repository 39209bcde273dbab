/*
 * Opens the home fragment, waits for the category tabs from the backend, and compares the goods
 * grid of the shown SuperCategoryFragment before and after selecting another tab. shownGoods looks
 * up the shown fragment again on every call, so after the selection it returns the new tab's list,
 * not the first one.
 */
package com.privara.customer.main

import androidx.recyclerview.widget.RecyclerView
import com.dorvavel.lib_network.bean.GoodsListBean
import com.google.android.material.tabs.TabLayout
import com.ixlenex.customer.WifiUsers
import com.privara.customer.AppTestSupport.waitUntil
import com.privara.customer.R
import com.privara.customer.menu.ShopScreens
import com.privara.customer.menu.ShopScreens.rows
import com.privara.customer.menu.ShopScreens.shown
import com.privara.customer.menu.ShopScreens.tapRow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The home tab's super categories, each a grid of its goods. */
@RunWith(RobolectricTestRunner::class)
class SuperCategoryFragmentTest {

    @Test
    fun aCategoryTabListsItsGoods() {
        val home = ShopScreens.home()
        val tabs = home.requireView().findViewById<TabLayout>(R.id.tabLayout)
        waitUntil { WifiUsers.pump(); tabs.tabCount > 0 }
        // Looked up again on each call, so the result follows the tab that is currently shown.
        fun shownGoods() = home.childFragmentManager.shown<SuperCategoryFragment>().requireView().findViewById<RecyclerView>(R.id.recyclerview)
        val women = shownGoods()
        // The first tab lists exactly these six titles, in this order.
        assertEquals(listOf("纯棉中筒袜5双", "冰丝防晒袖套", "纯棉宽松短袖T恤", "高腰阔腿牛仔裤", "针织开衫外套", "法式碎花连衣裙"),
            women.rows<GoodsListBean>().map { it.dtitle })

        // Selects the fourth tab, at index 3.
        tabs.getTabAt(3)!!.select()
        // The wait ends when the shown list is a different RecyclerView from the first tab's.
        waitUntil { WifiUsers.pump(); shownGoods() != women }
        val digital = shownGoods()
        assertEquals("编织快充数据线2条", digital.rows<GoodsListBean>()[0].dtitle)
        // Tapping the first row starts the detail with that goods id as a Long.
        assertEquals(650400005L, digital.tapRow(0)!!.getLongExtra("goodsId", 0))
    }
}
