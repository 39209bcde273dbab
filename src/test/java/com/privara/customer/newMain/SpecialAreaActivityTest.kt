/*
 * Opens the special-area screen from its privara link and checks it. The test checks that the
 * Taobao link resolves to SpecialAreaActivity and shows six category tabs. The shown fragment must
 * list goods in the expected order and open a goods detail when a row is tapped. A tap on an
 * activity row must log its Taobao route. Picking JD from the platform popup must leave one tab
 * and JD's goods.
 */
package com.privara.customer.newMain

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
import com.privara.customer.menu.ShopScreens.items
import com.privara.customer.menu.ShopScreens.open
import com.privara.customer.menu.ShopScreens.rows
import com.privara.customer.menu.ShopScreens.shown
import com.privara.customer.menu.ShopScreens.tapRow
import com.privara.customer.newMain.ui.SpecialAreaActivity
import com.privara.customer.newMain.ui.SpecialGoodsListFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** A platform's special area, opened by its link: its categories as tabs with the platform's goods, an activity opening its route, and another platform picked. */
@RunWith(RobolectricTestRunner::class)
class SpecialAreaActivityTest {

    /**
     * Looks up the list inside the currently shown SpecialGoodsListFragment each time. After a
     * platform switch it finds the new fragment's list.
     */
    private fun SpecialAreaActivity.goods() =
        supportFragmentManager.shown<SpecialGoodsListFragment>().requireView().findViewById<RecyclerView>(R.id.rv_good_list)

    /**
     * Reads every item's skuId; a missing goodsInfoVO throws.
     */
    private fun RecyclerView.skus() = items<GoodsInfoBean>().map { it.goodsInfoVO!!.skuId }

    @Test
    fun aPlatformsCategoriesShowItsGoods() {
        AppTestSupport.backend
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("privara://host/platform?platform=taobao"))
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The link must resolve to this screen through the manifest before it is opened.
        assertEquals(SpecialAreaActivity::class.java.name, context.packageManager.resolveActivity(link, 0)!!.activityInfo.name)
        val area = open<SpecialAreaActivity>(link)
        val tabs = area.findViewById<TabLayout>(R.id.tabLayout)
        waitUntil { WifiUsers.pump(); tabs.tabCount == 6 }
        assertEquals("女装", tabs.getTabAt(0)!!.text)
        val goods = area.goods()
        // Called for its effect before the order is checked; its result is unused.
        goods.rows<GoodsInfoBean>()
        // Only the first three skus are compared, newest sku first.
        assertEquals(listOf("650100005", "650100004", "650100001"), goods.skus().take(3))
        assertEquals(650100005L, goods.tapRow(0)!!.getLongExtra("goodsId", 0))

        // An activity opens its own page in Taobao.
        area.findViewById<RecyclerView>(R.id.rv_portrait_activity).tapRow(0)
        // The logged line must equal this text exactly, including the backend's base URL.
        val route = "能跳转：privara://host/tb_activity?url=" + AppTestSupport.backend!!.url() + "/topic/2/t1"
        waitUntil { ShadowLog.getLogs().any { it.msg == route } }

        // JD sells digital goods only.
        tap(area.findViewById(R.id.ll_switch_platform))
        // The platform picker's popup content is the list itself.
        val platforms = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as RecyclerView
        platforms.tapRow(platforms.items<String>().indexOf("京东"))
        waitUntil { WifiUsers.pump(); tabs.tabCount == 1 && tabs.getTabAt(0)!!.text == "数码" }
        // Goods are read again through goods(), since the switch shows new content.
        waitUntil { WifiUsers.pump(); area.goods().skus() == listOf("650400005", "650400004") }
    }
}
