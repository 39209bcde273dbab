/*
 * Logs a random number in to the shopping part, opens MainActivity and checks that each bottom tab
 * fills its lists from the backend's catalogue, or that a tab switches, dials or opens pages. The
 * text and count helpers read a fragment's views, so they need the fragment's view to exist. Lists
 * filled by later answers are awaited with waitUntil and WifiUsers.pump. The last test starts with
 * an expired token and no login and checks that the user is sent back to login.
 */
package com.privara.customer

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.dorvavel.lib_base.dialog.CommonDialog
import com.dorvavel.lib_network.ShareSetting
import com.dorvavel.lib_webview.PrivacyWebView
import com.google.android.material.tabs.TabLayout
import com.ixlenex.customer.WifiUsers
import com.ixlenex.customer.WifiUsers.page
import com.ixlenex.customer.WifiUsers.selectTab
import com.privara.customer.AppTestSupport.tap
import com.privara.customer.AppTestSupport.waitUntil
import com.privara.customer.freeshipping.FreeShippingFragment
import com.privara.customer.freeshipping.ShippingFragment
import com.privara.customer.login.LoginActivity
import com.privara.customer.login.ShopUsers
import com.privara.customer.local.LocalFragment
import com.privara.customer.local.LocalLifeSteps
import com.privara.customer.main.MainFragment
import com.privara.customer.mine.AboutUsActivity
import com.privara.customer.mine.MineFragment
import com.privara.customer.takeout.TakeOutFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The shopping part's main screen and its tabs, and the 508021 rule. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private fun openMain(): MainActivity {
        // 10_000_000 plus a value below 90_000_000 always gives eight digits, so the number runs
        // from 13610000000 to 13699999999.
        ShopUsers.logIn("136" + (10_000_000 + kotlin.random.Random.nextInt(90_000_000)))
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private fun Fragment.text(id: Int) = requireView().findViewById<TextView>(id).text.toString()

    /**
     * Fails if the list has no adapter yet, so it is only read after the list has been set up.
     */
    private fun Fragment.count(id: Int) = requireView().findViewById<RecyclerView>(id).adapter!!.itemCount

    @Test
    fun homeTabFillsItsSectionsFromTheCatalogue() {
        val home = openMain().page<MainFragment>()
        // The brand name stays empty until the catalogue answer is bound, so it marks the first
        // load.
        waitUntil { WifiUsers.pump(); home.text(R.id.brand_name).isNotEmpty() }
        assertEquals("暖阳服饰", home.text(R.id.brand_name))
        assertEquals(3, home.requireView().findViewById<ViewFlipper>(R.id.viewFlipper).childCount)
        assertTrue(home.text(R.id.hot_one_price).startsWith("￥"))
        // The count must start with a non-zero digit, so 已抢0件 fails.
        assertTrue(home.text(R.id.buy_one_num).matches(Regex("已抢[1-9][0-9]*件")))
        assertEquals(12, home.count(R.id.menu_list))
        // The time-limited goods come from a later request than the first section.
        waitUntil { WifiUsers.pump(); home.count(R.id.time_goods_list) > 0 }
        assertEquals(8, home.count(R.id.time_list))
        val categories = home.requireView().findViewById<TabLayout>(R.id.tabLayout)
        // The category tabs are added only when their own answer arrives.
        waitUntil { WifiUsers.pump(); categories.tabCount > 0 }
        assertEquals(6, categories.tabCount)
        assertEquals("女装", home.requireView().findViewById<TabLayout>(R.id.tabLayout).getTabAt(0)!!.text)
    }

    @Test
    fun freeShippingTabListsItsGoods() {
        val main = openMain()
        main.selectTab(R.id.shippingFragment)
        val tab = main.page<FreeShippingFragment>()
        assertEquals(4, tab.requireView().findViewById<TabLayout>(R.id.tabLayout).tabCount)
        // The pager creates its child fragments later, so this waits for a ShippingFragment whose
        // view exists.
        val first = tab.childFragmentManager.let { fm ->
            waitUntil { WifiUsers.pump(); fm.fragments.any { it is ShippingFragment && it.view != null } }
            fm.fragments.filterIsInstance<ShippingFragment>().first()
        }
        waitUntil { WifiUsers.pump(); first.count(R.id.shipping_list) > 0 }
        assertTrue(first.text(R.id.robbingNum).endsWith("万人正在抢"))
        assertTrue(first.count(R.id.shipping_buy_list) > 0)
    }

    @Test
    fun couponTabsSwitchFromTheirTabsAndFromTheHomeMenu() {
        val main = openMain()
        main.selectTab(R.id.takeoutFragment)
        val takeout = main.page<TakeOutFragment>()
        val tabs = takeout.requireView().findViewById<TabLayout>(R.id.tabLayout)
        tabs.getTabAt(2)!!.select()
        assertEquals("领红包买果蔬", takeout.text(R.id.launch_mini))
        assertEquals("1小时送达", takeout.text(R.id.launch_text))

        // The home menu's hotel entry opens this tab on its hotel coupons.
        main.selectTab(R.id.mainFragment)
        val home = main.page<MainFragment>()
        val menu = home.requireView().findViewById<RecyclerView>(R.id.menu_list)
        WifiUsers.rowTexts(menu)
        // Exactly one row may hold that entry; single fails on none or on several.
        tap((0 until menu.childCount).map { menu.getChildAt(it) }.single { "美团酒店" in WifiUsers.rowTextsOf(it) })
        WifiUsers.pump()
        assertEquals(R.id.takeoutFragment, main.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottomNavigationView).selectedItemId)
        // The hotel entry selects the fourth tab, index 3, and the choice is also stored in
        // ShareSetting as takeOutType 3.
        assertEquals(3, tabs.selectedTabPosition)
        assertEquals("领红包订酒店", takeout.text(R.id.launch_mini))
        assertEquals(3, ShareSetting(main).takeOutType)
    }

    @Test
    fun localTabListsDealsNearMe() {
        val main = openMain()
        main.selectTab(R.id.localFragment)
        val local = main.page<LocalFragment>()
        // The location SDK gets no fix under Robolectric (no native library, no radio): the test
        // plays the device and hands the fragment the fix the SDK would report.
        local.onLocationChanged(LocalLifeSteps.beijing, 0, "")
        waitUntil { WifiUsers.pump(); local.count(R.id.local_list) > 0 }
        assertEquals("北京", local.text(R.id.choose_city))
        assertEquals(5, local.count(R.id.local_menu_list))
        val distances = local.viewModel.localDataList.map { it.shopInfo.distance }
        // Shops must arrive in ascending distance order.
        assertEquals(distances.sorted(), distances)
        assertTrue(local.viewModel.localDataList.all { it.shopInfo.cityName == "北京" })
    }

    @Test
    fun mineTabCallsServiceOpensPagesAndLogsOut() {
        val main = openMain()
        main.selectTab(R.id.mineFragment)
        val mine = main.page<MineFragment>()
        // The phone is shown masked.
        assertTrue(mine.text(R.id.phone).contains("****"))

        tap(mine.requireView().findViewById(R.id.call_service))
        // Each nextStartedActivity call removes the intent it returns, so after each tap it yields
        // that tap's intent.
        val call = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, call.action)
        assertEquals(Uri.parse("tel:400-0000-000"), call.data)

        tap(mine.requireView().findViewById(R.id.user_agree))
        val agreement = shadowOf(main).nextStartedActivity
        assertEquals(PrivacyWebView::class.java.name, agreement.component!!.className)
        assertEquals("用户协议", agreement.getStringExtra("title"))

        tap(mine.requireView().findViewById(R.id.about_us))
        val about = shadowOf(main).nextStartedActivity
        assertEquals(AboutUsActivity::class.java.name, about.component!!.className)
        // The about activity is built from the started intent so that it gets the same extras.
        val aboutUs = Robolectric.buildActivity(AboutUsActivity::class.java, about).setup().get()
        assertEquals("关于我们", aboutUs.findViewById<com.dorvavel.lib_base.TitleView>(R.id.titleView).midText.text.toString())

        tap(mine.requireView().findViewById(R.id.logout))
        // Shown dialogs stay listed after earlier ones, so the last CommonDialog is the logout
        // confirmation.
        val dialog = ShadowDialog.getShownDialogs().filterIsInstance<CommonDialog.Builder>().last()
        tap(dialog.findViewById(R.id.rightBtn))
        // Logging out clears the token to an empty string.
        assertEquals("", ShareSetting(main).token)
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertTrue(main.isFinishing)
    }

    @Test
    fun anExpiredTokenOnATabSendsTheUserToLogin() {
        // A token the server rejects, set before launch, without a login.
        ShareSetting(ApplicationProvider.getApplicationContext()).token = "expired-token"
        // Reading backend sets the base URLs before the activity builds its network services.
        AppTestSupport.backend
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.page<MainFragment>()
        waitUntil { WifiUsers.pump(); ShareSetting(main).token.isEmpty() }
        // Each tab that asked the server is told so and sends the user to login.
        val started = generateSequence { shadowOf(main).nextStartedActivity }.toList()
        assertTrue(started.isNotEmpty())
        // The intents name LoginActivity by action, not by component, so the manifest's resolution
        // is checked below.
        started.forEach { assertEquals("com.privara.customer.login.LoginActivity", it.action) }
        assertEquals(LoginActivity::class.java.name,
            main.packageManager.resolveActivity(started[0], 0)!!.activityInfo.name)
        assertTrue(main.isFinishing)
    }
}
