/*
 * Drives the two takeout coupon activities under Robolectric with WeChat installed. Each test
 * waits for the page to hold a url, taps the launch button and checks what
 * LocalLifeSteps.openedMiniProgram() recorded. It then selects the second tab, checks the button's
 * new label, waits for the url to change and launches again. Every wait calls WifiUsers.pump() on
 * each poll, because the url is not yet set when setup() returns.
 */
package com.privara.customer.takeout

import com.google.android.material.tabs.TabLayout
import com.ixlenex.customer.WifiUsers
import com.privara.customer.AppTestSupport
import com.privara.customer.AppTestSupport.tap
import com.privara.customer.AppTestSupport.waitUntil
import com.privara.customer.R
import com.privara.customer.local.LocalLifeSteps
import com.privara.customer.local.LocalLifeSteps.text
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The Meituan and Ele.me coupon pages, started by Android, each opening its coupons in WeChat. */
@RunWith(RobolectricTestRunner::class)
class CouponPagesTest {

    @Test
    fun meituansPageOpensTheChosenTabsCouponsInWeChat() {
        // The property is read before the activity is built, and its value is not used.
        AppTestSupport.backend
        LocalLifeSteps.installWeChat()
        val page = Robolectric.buildActivity(MeiTuanActivity::class.java).setup().get()
        // The launch tap must wait for a non-empty url, since setup() returns before the page has
        // one.
        waitUntil { WifiUsers.pump(); page.url.isNotEmpty() }
        tap(page.findViewById(R.id.launch_mini))
        // Entry 2 of the launch record must carry the first tab's takeout coupon path.
        assertTrue(LocalLifeSteps.openedMiniProgram()[2]!!.contains("/coupon/takeout"))

        // Index 1 is the second tab. Selecting it must change both the button label and, later,
        // the url.
        page.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        assertEquals("领优选红包", page.text(R.id.launch_mini))
        // Without this wait the tap could still launch with the takeout url.
        waitUntil { WifiUsers.pump(); page.url.contains("/coupon/premium") }
        tap(page.findViewById(R.id.launch_mini))
        assertTrue(LocalLifeSteps.openedMiniProgram()[2]!!.contains("/coupon/premium"))
    }

    @Test
    fun elemesPageOpensTakeoutOrGroceryCouponsInWeChat() {
        AppTestSupport.backend
        LocalLifeSteps.installWeChat()
        val page = Robolectric.buildActivity(ELMActivity::class.java).setup().get()
        val tabs = page.findViewById<TabLayout>(R.id.tabLayout)
        // Both tabs are checked in order, and the tab count must be exactly two.
        assertEquals(listOf("外卖", "商超"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        waitUntil { WifiUsers.pump(); page.url.isNotEmpty() }
        tap(page.findViewById(R.id.launch_mini))
        val takeout = LocalLifeSteps.openedMiniProgram()
        // Entry 1 of the first launch must equal the fixed id given here.
        assertEquals("gh_6506303a12bb", takeout[1])

        tabs.getTabAt(1)!!.select()
        assertEquals("领红包买果蔬", page.text(R.id.launch_mini))
        // This waits only for the url to differ from the takeout launch's, since the test checks
        // only that difference.
        waitUntil { WifiUsers.pump(); page.url != takeout[2] }
        tap(page.findViewById(R.id.launch_mini))
        val grocery = LocalLifeSteps.openedMiniProgram()
        // The grocery launch must use exactly the page's current url, and the next line requires
        // that url to differ from the takeout one.
        assertEquals(page.url, grocery[2])
        assertTrue(grocery[2] != takeout[2])
    }
}
