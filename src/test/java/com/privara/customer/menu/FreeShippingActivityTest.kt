/*
 * Checks that the 9-9Area deep link resolves to FreeShippingActivity, then opens it with
 * ShopScreens.open and follows its list through the filter bar. skus() maps the loaded items to
 * their sku ids. The default view shows ten goods of platform 2, tapping sales twice reverses the
 * order, and the other platform tab lists two goods.
 */
package com.privara.customer.menu

import android.content.Intent
import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.dorvavel.lib_network.bean.GoodsInfoBean
import com.ixlenex.customer.WifiUsers
import com.privara.customer.AppTestSupport
import com.privara.customer.AppTestSupport.tap
import com.privara.customer.AppTestSupport.waitUntil
import com.privara.customer.R
import com.privara.customer.menu.ShopScreens.items
import com.privara.customer.menu.ShopScreens.open
import com.privara.customer.menu.ShopScreens.rows
import com.privara.customer.menu.ShopScreens.tapRow
import com.privara.customer.menu.activity.FreeShippingActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The free-shipping goods of a platform, as the host opens them from their link, sorted by the filter bar. */
@RunWith(RobolectricTestRunner::class)
class FreeShippingActivityTest {

    /**
     * The !! means every listed item must carry a goodsInfoVO.
     */
    private fun RecyclerView.skus() = items<GoodsInfoBean>().map { it.goodsInfoVO!!.skuId }

    @Test
    fun aPlatformsGoodsAreListedAndSorted() {
        // Read only for its effect, as ShopUsers.ok also does before any call, so the backend is
        // in place before the screen loads.
        AppTestSupport.backend
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("privara://host/9-9Area"))
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // The package manager maps the link to this activity, so the screen opens the way the host
        // would open it.
        assertEquals(FreeShippingActivity::class.java.name, context.packageManager.resolveActivity(link, 0)!!.activityInfo.name)
        val screen = open<FreeShippingActivity>(link)
        val list = screen.findViewById<RecyclerView>(R.id.search_list)

        // Taobao first, the goods sold most today on top.
        assertEquals(10, list.rows<GoodsInfoBean>().size)
        assertEquals(listOf("650300004", "650500004", "650500005"), list.skus().take(3))
        // Every goods in the default view is on platform 2.
        assertEquals(setOf(2), list.items<GoodsInfoBean>().map { it.platform }.toSet())

        // Sales, most first; tapped again, least first.
        tap(screen.findViewById(R.id.seals_ll))
        // Sorting by sales keeps the first two goods and changes the third.
        waitUntil { WifiUsers.pump(); list.skus().take(3) == listOf("650300004", "650500004", "650100005") }
        tap(screen.findViewById(R.id.seals_ll))
        // A second tap reverses the order, so the goods that sold least comes first.
        waitUntil { WifiUsers.pump(); list.skus().first() == "650200006" }

        // JD, by what the user earns.
        tap(screen.findViewById(R.id.jingdong_ll))
        // The other platform lists exactly two goods, with the higher earner first, and tapping
        // the first one starts its detail.
        waitUntil { WifiUsers.pump(); list.skus() == listOf("650400005", "650400004") }
        assertEquals(650400005L, list.tapRow(0)!!.getLongExtra("goodsId", 0))
    }
}
