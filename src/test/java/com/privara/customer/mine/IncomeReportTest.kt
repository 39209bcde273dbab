/*
 * Tests the income reports built from orders seeded with MoneySteps.money.order. The arguments are
 * a phone, a platform number, a goods name, a price, a commission, a day offset and a refund flag.
 * The report, its per-platform detail and that detail's refund list are compared against sums of
 * the seeded orders. The daily report is checked for the current month and for a month picked in
 * the date dialog. Reward details are checked for one referral, and the reward rule screen for its
 * image.
 */
package com.privara.customer.mine

import android.content.DialogInterface
import android.app.DatePickerDialog
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.ixlenex.customer.WifiUsers
import com.privara.customer.AppTestSupport.tap
import com.privara.customer.AppTestSupport.waitUntil
import com.privara.customer.R
import com.privara.customer.mine.MoneySteps.open
import com.privara.customer.mine.MoneySteps.opened
import com.privara.customer.mine.MoneySteps.rows
import com.privara.customer.mine.MoneySteps.text
import com.privara.customer.mine.MoneySteps.waitForText
import com.privara.customer.mine.fragment.RefundMoneyFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** Income report with per-platform details and refunds, daily income by month, rewards. */
@RunWith(RobolectricTestRunner::class)
class IncomeReportTest {

    @Before
    fun forgetWeChat() = MoneySteps.reset()

    @After
    fun closeScreens() = MoneySteps.closeAll()

    /**
     * The seeds are four orders today on platforms 1 and 2, one of them refunded, and one order a
     * day earlier on platform 3.
     */
    @Test
    fun incomeReportBreaksTodayDownByPlatformWithItsDetailsAndRefunds() {
        val phone = MoneySteps.newUser()
        MoneySteps.money.order(phone, 1, "保温杯", "100.00", "10.00", 0, false)
        MoneySteps.money.order(phone, 1, "雨伞", "50.00", "5.00", 0, false)
        MoneySteps.money.order(phone, 2, "耳机", "80.00", "8.00", 0, false)
        MoneySteps.money.order(phone, 1, "台灯", "60.00", "6.00", 0, true)
        MoneySteps.money.order(phone, 3, "纸巾", "20.00", "2.00", 1, false)
        val report = open(IncomeReportActivity::class.java)
        // Today counts the three orders that are not refunded. Estimated income is 10+5+8=23 and
        // sales are 100+50+80=230. The total income of 25 also adds the earlier order's 2.
        waitForText(report, R.id.sum_order, "3")
        assertEquals("￥23", report.text(R.id.estimated_income))
        assertEquals("￥230", report.text(R.id.sales_volume))
        assertEquals("￥25", report.text(R.id.sum_income))
        val list = report.findViewById<RecyclerView>(R.id.recyclerview)
        // Platform 1 combines two orders, 10+5=15 of income on 100+50=150 of sales. The refunded
        // lamp is left out of its rows.
        assertEquals(listOf(listOf("淘宝", "2", "￥15.00", "￥150.00"), listOf("京东", "1", "￥8.00", "￥80.00")), rows(list))

        report.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        // The second tab shows the order with day offset 1 alone, on platform 3.
        waitForText(report, R.id.sum_order, "1")
        assertEquals(listOf(listOf("拼多多", "1", "￥2.00", "￥20.00")), rows(list))

        report.findViewById<TabLayout>(R.id.tabLayout).getTabAt(0)!!.select()
        waitForText(report, R.id.sum_order, "3")
        // The report rows are read first so the list is laid out before its first child is tapped.
        tap(rows(list).let { list.getChildAt(0) })
        val detail = opened(IncomeReportDetailActivity::class.java)
        // The detail screen loads its own figures, so the test waits for the platform's 15 before
        // reading the title and sales.
        waitUntil { WifiUsers.pump(); detail.mBinding.estimatedIncome.text.toString() == "￥15" }
        assertEquals("淘宝", detail.findViewById<com.dorvavel.lib_base.TitleView>(R.id.titleView).midText.text.toString())
        assertEquals("￥150", detail.mBinding.salesVolume.text.toString())

        tap(detail.findViewById(R.id.refund))
        val refunds = opened(RefundMoneyActivity::class.java)
        // The refund screen's page fragment is created asynchronously, so the test waits for one
        // with a view before using it.
        val page = refunds.supportFragmentManager.let { fm ->
            waitUntil { WifiUsers.pump(); fm.fragments.any { it is RefundMoneyFragment && it.view != null } }
            fm.fragments.filterIsInstance<RefundMoneyFragment>().first()
        }
        val refundList = page.requireView().findViewById<RecyclerView>(R.id.recyclerview)
        waitUntil { WifiUsers.pump(); refundList.adapter!!.itemCount > 0 }
        assertEquals("台灯", rows(refundList).first()[0])
        // The refunded order appears in the refund list with its full price of 60.
        assertTrue(rows(refundList).first().contains("退款￥60"))
    }

    @Test
    fun dailyIncomeListsTheDaysOfTheMonthPicked() {
        val phone = MoneySteps.newUser()
        val today = Calendar.getInstance()
        // Going back this many days from today passes the first of the month by 5 days, so the
        // order lands in the previous month. For example, on the 12th, 17 days back falls five
        // days before the previous month's last day.
        val lastMonth = (today.get(Calendar.DAY_OF_MONTH) + 5)
        MoneySteps.money.order(phone, 1, "保温杯", "100.00", "10.00", 0, false)
        MoneySteps.money.order(phone, 2, "耳机", "80.00", "8.00", 0, true)
        MoneySteps.money.order(phone, 1, "雨伞", "50.00", "5.00", lastMonth, false)
        val daily = open(DailyIncomeReportActivity::class.java)
        val list = daily.findViewById<RecyclerView>(R.id.recyclerview)
        waitUntil { WifiUsers.pump(); daily.viewModel.reportBean.value != null }
        val day = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(today.time)
        // Today's row counts both orders, the refunded one included. The total is 2 orders and 18
        // of income, then 1 order and 10 on platform 1 and 1 order and 8 on platform 2.
        assertEquals(listOf(day, "2", "18", "1", "10", "1", "8"), rows(list).first())
        // Only one day is listed, because the third order falls in the previous month.
        assertEquals(1, daily.viewModel.reportBean.value!!.data!!.list!!.size)

        tap(daily.findViewById(R.id.choose_date))
        val picked = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -lastMonth) }
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // The picker is set to the first of the picked month. Only the year and month matter, and
        // day 1 exists in every month.
        picker.updateDate(picked.get(Calendar.YEAR), picked.get(Calendar.MONTH), 1)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        WifiUsers.pump()
        // The date label shows the picked year and month in Chinese form.
        assertEquals(SimpleDateFormat("yyyy年MM月", Locale.CHINA).format(picked.time), daily.text(R.id.choose_date))
        waitUntil { WifiUsers.pump(); rows(list).firstOrNull()?.firstOrNull() == SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(picked.time) }
        // The fifth column of the earlier month's row is platform 1's income, which is the
        // umbrella's 5.
        assertEquals("5", rows(list).first()[4])
    }

    @Test
    fun rewardDetailsListTheReferralRewardsAndTheRulesShowTheirImage() {
        val phone = MoneySteps.newUser()
        val invited = MoneySteps.newUser()
        // Logs in the referrer, so the reward screen lists that user's rewards.
        com.privara.customer.login.ShopUsers.logIn(phone)
        MoneySteps.money.referralReward(phone, invited, "20.00")
        val rewards = open(RewardDetailActivity::class.java)
        val list = rewards.findViewById<RecyclerView>(R.id.recycler)
        waitUntil { WifiUsers.pump(); rewards.viewModel.listBean.value != null }
        // The invitee is shown as the user label followed by its phone from the eighth character
        // on. The date in the row is read from the view model's single entry.
        assertEquals(listOf("用户" + invited.substring(7), "推荐奖励 " + rewards.viewModel.listBean.value!!.data!!.list!!.single().date, "+20.00"), rows(list).first())

        val rule = open(RewardRuleActivity::class.java)
        waitUntil { WifiUsers.pump(); rule.viewModel.bannerBean.value != null }
        // The rule screen shows a single banner whose image URL ends with the reward rule image
        // name.
        assertTrue(rule.viewModel.bannerBean.value!!.single()!!.imgUrl.endsWith("banner-reward-rule.png"))
    }
}
