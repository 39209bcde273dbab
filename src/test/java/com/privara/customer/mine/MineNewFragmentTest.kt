/*
 * Creates two users, records two platform orders and a referral reward for the second one and
 * saves one favourite for them. It then opens the mine screen, checks the grade and earnings
 * figures, and opens the favourites screen from the menu grid. MoneySteps opens and closes the
 * screens.
 */
package com.privara.customer.mine

import androidx.recyclerview.widget.RecyclerView
import com.ixlenex.customer.WifiUsers
import com.privara.customer.AppTestSupport.waitUntil
import com.privara.customer.R
import com.privara.customer.mine.MoneySteps.opened
import com.privara.customer.mine.MoneySteps.tapMenuEntry
import com.privara.customer.mine.MoneySteps.text
import com.privara.customer.mine.adapter.MyCollectionAdapter
import com.privara.customer.mine.ui.MyCollectionActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** My profile and earnings overview, whose menu grid leads on to the other screens. */
@RunWith(RobolectricTestRunner::class)
class MineNewFragmentTest {

    @After
    fun closeScreens() = MoneySteps.closeAll()

    @Test
    fun profileShowsMyEarningsAndTheMenuOpensMyFavourites() {
        val friend = MoneySteps.newUser()
        val phone = MoneySteps.newUser()
        // The expected figures below match these inputs: 12.5 is this order's 12.50, 5 is the
        // reward's 5.00, and 17.5 is their sum.
        MoneySteps.money.order(phone, 1, "保温杯", "100.00", "12.50", 0, false)
        MoneySteps.money.order(phone, 2, "耳机", "80.00", "8.00", 0, true)
        MoneySteps.money.referralReward(phone, friend, "5.00")
        WifiUsers.ok("/debug/collect?phone=$phone&goodsId=650100001")
        val mine = MoneySteps.mine(phone)
        assertEquals("V1", mine.text(R.id.tv_grade))
        assertEquals("17.5", mine.text(R.id.mine_money))
        assertEquals("12.5", mine.text(R.id.waitReceivingMoney))
        assertEquals("5", mine.text(R.id.recommendMoney))

        mine.tapMenuEntry("我的收藏")
        // opened takes the intent the menu tap started and launches it, since Robolectric does not
        // start the next activity by itself.
        val favourites = opened(MyCollectionActivity::class.java).findViewById<RecyclerView>(R.id.recyclerView)!!
        waitUntil { WifiUsers.pump(); (favourites.adapter as MyCollectionAdapter).data.size == 1 }
    }
}
