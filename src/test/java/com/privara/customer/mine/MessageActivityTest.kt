/*
 * Logs in a fresh shopping user with a random phone, starts MessageActivity through Robolectric
 * and reads the RecyclerView of a given tab once its adapter holds the expected number of rows.
 * One test checks the row texts of both tabs. The other opens a notice's dialog, closes it and
 * waits for that notice's read status to change. Every controller is kept in screens and destroyed
 * after each test.
 */
package com.privara.customer.mine

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorvavel.lib_network.bean.MessageBean
import com.google.android.material.tabs.TabLayout
import com.ixlenex.customer.WifiUsers.pump
import com.ixlenex.customer.WifiUsers.rowTexts
import com.privara.customer.AppTestSupport.tap
import com.privara.customer.AppTestSupport.waitUntil
import com.privara.customer.R
import com.privara.customer.login.ShopUsers
import com.privara.customer.mine.adapter.NoticeAdapter
import com.privara.customer.mine.fragment.MessageFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import kotlin.random.Random

/** The notices and system messages of a logged-in shopping user. */
@RunWith(RobolectricTestRunner::class)
class MessageActivityTest {
    /**
     * Filled by open; closeScreens destroys each entry after the test so no activity outlives it.
     */
    private val screens = mutableListOf<ActivityController<MessageActivity>>()

    @After
    fun closeScreens() = screens.forEach { it.destroy() }

    /** Logs a new user in and starts the screen as the "mine" page does. */
    private fun open(): MessageActivity {
        // Builds an 11-digit phone from the three-digit prefix and a number from 10,000,000 to
        // 99,999,999, e.g. nextInt returning 5 gives 13710000005.
        ShopUsers.logIn("137" + (10_000_000 + Random.nextInt(90_000_000)))
        return Robolectric.buildActivity(MessageActivity::class.java).also { screens += it }.setup().get()
    }

    /** The list of the tab at [position], once it holds [rows] rows. */
    private fun MessageActivity.list(position: Int, rows: Int): RecyclerView {
        lateinit var list: RecyclerView
        waitUntil {
            pump()
            // The tab's fragment is found by its "id" argument, matched against the tab position,
            // and must already have a view.
            val page = supportFragmentManager.fragments.filterIsInstance<MessageFragment>()
                .firstOrNull { it.arguments?.getInt("id") == position && it.view != null }
            // Keeps the last RecyclerView seen and returns true only when its adapter is a
            // BaseQuickAdapter whose data size equals rows; a missing page, view or adapter yields
            // null, which never equals rows, so polling goes on.
            page?.view?.findViewById<RecyclerView>(R.id.recyclerview)?.also { list = it }?.adapter.let { it as? BaseQuickAdapter<*, *> }?.data?.size == rows
        }
        return list
    }

    @Test
    fun noticesAndSystemMessagesAreListedOnTheirTabs() {
        val screen = open()
        assertEquals(listOf("返利规则调整", "2024-03-01 09:00:00", "平台公告", "2024-02-01 09:00:00"), rowTexts(screen.list(0, 2)))
        // Selecting tab 1 creates or shows the second page, which list then looks up by position
        // 1.
        screen.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        assertEquals(listOf("系统维护", "本周六凌晨2点至4点系统维护。", "2024-03-05 18:00:00"), rowTexts(screen.list(1, 1)))
    }

    @Test
    fun closingAReadNoticeMarksItRead() {
        val list = open().list(0, 2)
        // Read status of each notice in adapter order, taken fresh on every call.
        fun states() = (list.adapter as NoticeAdapter).data.map(MessageBean::readStatus)
        assertEquals(listOf(0, 0), states())
        rowTexts(list)
        // Taps the second row, so only the second entry's status is expected to go from 0 to 1
        // below.
        tap(list.getChildAt(1))
        waitUntil { pump(); ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        tap(dialog.findViewById<TextView>(R.id.close))
        assertEquals(false, dialog.isShowing)
        waitUntil { pump(); states() == listOf(0, 1) }
    }
}
