package com.privara.customer.menu

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.dorvavel.lib_network.bean.GoodsInfoBean
import com.google.android.material.tabs.TabLayout
import com.ixlenex.customer.WifiUsers
import com.privara.customer.AppTestSupport
import com.privara.customer.AppTestSupport.tap
import com.privara.customer.AppTestSupport.waitUntil
import com.privara.customer.R
import com.privara.customer.goods.GoodsDetailActivity
import com.privara.customer.menu.ShopScreens.items
import com.privara.customer.menu.ShopScreens.open
import com.privara.customer.menu.ShopScreens.rows
import com.privara.customer.menu.ShopScreens.shown
import com.privara.customer.menu.ShopScreens.tapRow
import com.privara.customer.menu.activity.PlatformActivity
import com.privara.customer.menu.fragment.PlatformFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A platform's goods by category, started by the host with its platform link: the categories as tabs, a tab's goods of that platform, sorted by sales, a row to its detail. */
@RunWith(RobolectricTestRunner::class)
class PlatformActivityTest {

    private fun PlatformActivity.page(category: String) =
        supportFragmentManager.shown<PlatformFragment>().also { waitUntil { WifiUsers.pump(); it.requireArguments().getString("id") == category } }

    private fun RecyclerView.skus() = items<GoodsInfoBean>().map { it.goodsInfoVO!!.skuId }

    @Test
    fun aPlatformsCategoriesListItsGoods() {
        AppTestSupport.backend
        // Started by the host with the platform in its link.
        val link = Intent(ApplicationProvider.getApplicationContext<Context>(), PlatformActivity::class.java)
            .setData(Uri.parse("privara://host/platform?platform=jingdong"))
        val screen = open<PlatformActivity>(link)
        val tabs = screen.findViewById<TabLayout>(R.id.tabLayout)
        // JD's only category with goods: its digital goods, sold most today first; by sales, least first when tapped twice.
        waitUntil { WifiUsers.pump(); tabs.tabCount == 1 && tabs.getTabAt(0)!!.text == "数码" }
        val digital = screen.page("4").requireView()
        val list = digital.findViewById<RecyclerView>(R.id.recyclerview)
        assertEquals(listOf("650400005", "650400004"), list.rows<GoodsInfoBean>().map { it.goodsInfoVO!!.skuId })
        tap(digital.findViewById(R.id.seals_ll))
        tap(digital.findViewById(R.id.seals_ll))
        waitUntil { WifiUsers.pump(); list.skus() == listOf("650400004", "650400005") }

        val detail = list.tapRow(0)!!
        assertEquals(GoodsDetailActivity::class.java.name, detail.component!!.className)
        assertEquals(650400004L, detail.getLongExtra("goodsId", 0))
    }
}
