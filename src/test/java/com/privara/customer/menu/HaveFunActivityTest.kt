/*
 * Tests the eat-drink-play screen as a located user sees it. openHaveFun walks from the local-life
 * tab's menu to the screen and feeds it a Beijing location. Each test then drives the region,
 * category tab, sub-category, name search and sort controls and compares the listed shop names.
 * WifiUsers.pump is called inside every wait so that network answers and queued UI work are
 * delivered before a condition is checked again.
 */
package com.privara.customer.menu

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.ixlenex.customer.WifiUsers
import com.ixlenex.customer.WifiUsers.page
import com.privara.customer.AppTestSupport.tap
import com.privara.customer.AppTestSupport.waitUntil
import com.privara.customer.R
import com.privara.customer.local.LocalFragment
import com.privara.customer.local.LocalLifeSteps
import com.privara.customer.local.LocalLifeSteps.popupList
import com.privara.customer.local.LocalLifeSteps.shopNames
import com.privara.customer.local.LocalLifeSteps.tapRow
import com.privara.customer.local.LocalLifeSteps.text
import com.privara.customer.menu.activity.HaveFunActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The eat-drink-play shops of the located city, with region, category, name and sort filters. */
@RunWith(RobolectricTestRunner::class)
class HaveFunActivityTest {

    /** Opens the screen from the local-life tab's menu, as the user does, with Beijing's categories and shops in. */
    private fun openHaveFun(): HaveFunActivity {
        // The screen is reached through the local tab's menu row rather than built directly, so
        // the test also covers the intent that menu row fires.
        val main = LocalLifeSteps.openLocalTab()
        tapRow(main.page<LocalFragment>().requireView().findViewById(R.id.local_menu_list), "吃喝玩乐")
        // Tapping the menu row only records the start request on the main activity's shadow; the
        // test builds the screen itself from that same intent, so the screen gets exactly the
        // extras the menu put in.
        val asked = shadowOf(main).nextStartedActivity
        assertEquals("010", asked.getStringExtra("areaCode"))
        val screen = Robolectric.buildActivity(HaveFunActivity::class.java, asked).setup().get()
        // The shop lists depend on a location, so the test delivers Beijing by hand before waiting
        // for the three city shops.
        screen.onLocationChanged(LocalLifeSteps.beijing, 0, "")
        waitUntil { WifiUsers.pump(); shops(screen).size == 3 }
        return screen
    }

    /**
     * Reads the shop names in on-screen order, so every comparison below also checks the ordering.
     */
    private fun shops(screen: HaveFunActivity) = shopNames(screen.findViewById<RecyclerView>(R.id.local_list))

    /**
     * Waits for an exact ordered match rather than a count, because a filter can answer with the
     * same number of rows but different shops.
     */
    private fun HaveFunActivity.waitForShops(vararg names: String) =
        waitUntil { WifiUsers.pump(); shops(this) == names.toList() }

    @Test
    fun theCitysShopsAreListedAndARegionNarrowsThem() {
        val screen = openHaveFun()
        val tabs = screen.findViewById<TabLayout>(R.id.tabLayout)
        // Only two top-level category tabs exist for this city; the later tests rely on index 1
        // being the second one.
        assertEquals(listOf("美食", "休闲娱乐"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals(listOf("蜀香火锅", "老街小馆", "甜心甜品"), shops(screen))

        // The near-by control opens a region popup whose second list of addresses depends on the
        // region picked, so the region row must be tapped before the address list is read.
        tap(screen.findViewById(R.id.near_by))
        tapRow(popupList(R.id.region), "朝阳区")
        assertEquals(listOf("三里屯", "望京"), WifiUsers.rowTexts(popupList(R.id.address)))
        tapRow(popupList(R.id.address), "望京")
        // The picked address replaces the control's label, and the list narrows to the single shop
        // in that address.
        assertEquals("望京", screen.text(R.id.near_by))
        screen.waitForShops("老街小馆")

        tapRow(screen.findViewById(R.id.local_list), "老街小馆")
        val detail = shadowOf(screen).nextStartedActivity
        // A shop row opens its detail and passes the shop's uuid; for this shop the value is s2.
        assertEquals("s2", detail.getStringExtra("shopUuid"))
    }

    @Test
    fun theCategoryTabsSubCategoriesAndNameEachNarrowTheShops() {
        val screen = openHaveFun()
        screen.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        // Selecting the second tab reloads the list with that category's two shops before the
        // sub-category popup is opened.
        screen.waitForShops("影都影城", "星光KTV")

        tap(screen.findViewById(R.id.cate))
        // The sub-category popup lists the sub-categories of the tab that is selected at that
        // moment.
        assertEquals(listOf("KTV", "电影", "足疗按摩"), WifiUsers.rowTexts(popupList(R.id.recyclerview)))
        tapRow(popupList(R.id.recyclerview), "KTV")
        assertEquals("KTV", screen.text(R.id.cate))
        screen.waitForShops("星光KTV")

        screen.findViewById<TabLayout>(R.id.tabLayout).getTabAt(0)!!.select()
        // Switching the tab back resets the sub-category label to all categories, so the first
        // tab's full list of three shops returns.
        assertEquals("全部分类", screen.text(R.id.cate))
        screen.waitForShops("蜀香火锅", "老街小馆", "甜心甜品")
        screen.findViewById<EditText>(R.id.search_name).setText("甜")
        // The name filter is only applied when the search button is tapped; typing the name alone
        // does not reload the list.
        tap(screen.findViewById(R.id.search))
        screen.waitForShops("甜心甜品")
        screen.findViewById<EditText>(R.id.search_name).setText("不存在的店")
        tap(screen.findViewById(R.id.search))
        // A name with no match leaves a single empty-state row instead of an empty list, so this
        // wait reads row texts directly rather than shop names.
        waitUntil { WifiUsers.pump(); WifiUsers.rowTexts(screen.findViewById(R.id.local_list)) == listOf("暂无内容") }
    }

    @Test
    fun theNearestShopsComeFirstWhenSortedByDistance() {
        val screen = openHaveFun()
        tap(screen.findViewById(R.id.sort_by))
        // Sorting by rating first gives an order that differs from the default one. Switching to
        // nearest first afterwards must then bring the default order back.
        tapRow(popupList(R.id.recyclerview), "好评优先")
        screen.waitForShops("甜心甜品", "蜀香火锅", "老街小馆")
        tap(screen.findViewById(R.id.sort_by))
        tapRow(popupList(R.id.recyclerview), "离我最近")
        assertEquals("离我最近", screen.text(R.id.sort_by))
        screen.waitForShops("蜀香火锅", "老街小馆", "甜心甜品")
    }
}
