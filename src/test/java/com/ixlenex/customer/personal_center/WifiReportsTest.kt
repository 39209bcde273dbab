/*
 * Drives the income and code-plate reports end to end. Each test builds accounts, wifis,
 * merchants, partners, plate bindings and connections over HTTP through WifiReportSteps, then
 * opens the personal-centre tab and follows menu rows and popups into report screens, checking the
 * rows they show. Screens are chained by hand: opened starts the screen a parent asked for, and
 * receive hands a finished filter or picker back to the screen that opened it, so a filter only
 * takes effect after receive. Plates bound during a test are released after it, because bindPlates
 * draws on a small set of seeded plates that later tests need free.
 */
package com.ixlenex.customer.personal_center

import android.content.Intent
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixlenex.customer.R
import com.ixlenex.customer.WifiUsers
import com.ixlenex.customer.personal_center.WifiReportSteps.bindPlates
import com.ixlenex.customer.personal_center.WifiReportSteps.centre
import com.ixlenex.customer.personal_center.WifiReportSteps.connect
import com.ixlenex.customer.personal_center.WifiReportSteps.merchant
import com.ixlenex.customer.personal_center.WifiReportSteps.opened
import com.ixlenex.customer.personal_center.WifiReportSteps.partner
import com.ixlenex.customer.personal_center.WifiReportSteps.pickDate
import com.ixlenex.customer.personal_center.WifiReportSteps.pickOption
import com.ixlenex.customer.personal_center.WifiReportSteps.receive
import com.ixlenex.customer.personal_center.WifiReportSteps.rows
import com.ixlenex.customer.personal_center.WifiReportSteps.shown
import com.ixlenex.customer.personal_center.WifiReportSteps.tapMenu
import com.ixlenex.customer.personal_center.WifiReportSteps.tapRow
import com.ixlenex.customer.personal_center.WifiReportSteps.tapTitleRight
import com.ixlenex.customer.personal_center.WifiReportSteps.tokenOf
import com.ixlenex.customer.personal_center.WifiReportSteps.waitForRows
import com.ixlenex.customer.personal_center.WifiReportSteps.wifi
import com.ixlenex.customer.personal_center.ui.SelectProxyActivity
import com.ixlenex.customer.personal_center.ui.WifiActivationCodePlateActivity
import com.ixlenex.customer.personal_center.ui.WifiActivationCodePlateDetailsActivity
import com.ixlenex.customer.personal_center.ui.WifiBindingCodePlateNumberActivity
import com.ixlenex.customer.personal_center.ui.WifiBindingCodePlateNumberDetailsActivity
import com.ixlenex.customer.personal_center.ui.WifiDailyDetailsActivity
import com.ixlenex.customer.personal_center.ui.WifiIncomeStatementActivity
import com.ixlenex.customer.personal_center.ui.WifiIncomeStatementScreenActivity
import com.ixlenex.customer.personal_center.ui.WifiStandardCodePlateActivity
import com.ixlenex.customer.personal_center.ui.WifiStandardCodePlateDetailsActivity
import com.ixlenex.customer.personal_center.ui.WifiStandardCodePlateScreenActivity
import com.privara.customer.AppTestSupport.tap
import com.privara.customer.AppTestSupport.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate

/** The income and code-plate reports under the personal-centre tab, and their rules. */
@RunWith(RobolectricTestRunner::class)
class WifiReportsTest {
    /**
     * ISO form, such as 2024-03-05, which matches the day rows of the reports; its first seven
     * characters give the month label that the standard report shows.
     */
    private val today = LocalDate.now().toString()

    /**
     * Runs after every test, whether it passed or failed, so the plates bound by bindPlates are
     * free again; bindPlates asserts when fewer free plates remain than it needs.
     */
    @After
    fun freePlates() = WifiReportSteps.freePlates()

    /**
     * A top account with its own wifi (10 connections, all its own money) and two merchants' wifis:
     * 李记面馆 keeps 50% of 30 connections, 王家茶室 keeps 80% of 40; each connection pays 0.10.
     */
    private fun incomeOn(date: String): String {
        val login = WifiUsers.logIn()
        val token = login.token!!
        val own = wifi(token, "大厅")
        connect(own, 10, date)
        // Each merchant is given the wifi just created, so those connections count for that
        // merchant: 30 × 0.10 = 3.00 with half kept by the merchant leaves 1.50 here, and 40 ×
        // 0.10 = 4.00 with 80% kept leaves 0.80.
        connect(wifi(token, "面馆").also { merchant(token, "李记面馆", 50, it) }, 30, date)
        connect(wifi(token, "茶室").also { merchant(token, "王家茶室", 80, it) }, 40, date)
        // This date is fixed and does not depend on the date argument, so the daily report always
        // has a second row; against 2024-03-05 it is the newer row, with 5 connections and 0.50.
        connect(own, 5, "2024-03-07")
        // The name the detail lists show for this account: the word 用户 followed by the phone
        // number from its eighth character on.
        return "用户" + login.phone!!.substring(7)
    }

    private fun incomeReport(): WifiIncomeStatementActivity {
        // centre() waits for the tab's figures, so the menu rows exist before tapMenu looks for
        // one.
        val centre = centre()
        centre.tapMenu("每日收益报表")
        // The fragment started the report from its activity, so the started intent is read from
        // that activity.
        return centre.requireActivity().opened()
    }

    /** Opens the activity report popup from the menu and taps one of its options. */
    private fun activityReport(option: Int): WifiPersonalCenterFragment = centre().apply {
        tapMenu("活动报表")
        // The option is found by view id in the latest popup window, which tapMenu has just
        // opened.
        tap(popup().contentView.findViewById(option))
    }

    private fun popup(): PopupWindow = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow

    /** My own wifi with one plate, and a merchant's wifi with two, all connected today. */
    private fun platesToday(): String {
        val login = WifiUsers.logIn()
        val token = login.token!!
        val own = wifi(token, "大厅")
        val shop = wifi(token, "面馆")
        merchant(token, "李记面馆", 50, shop)
        // One plate on this account's wifi and two on the merchant's, so today's plate count is 3,
        // split 2 to 1 in the details.
        bindPlates(token, own, 1)
        bindPlates(token, shop, 2)
        // Both wifis get connections today, and the plate reports then count all three plates on
        // today's row.
        connect(shop, 5)
        connect(own, 1)
        return "用户" + login.phone!!.substring(7)
    }

    @Test
    fun dailyIncomeReportAndOneDaysDetails() {
        val me = incomeOn("2024-03-05")
        val report = incomeReport()
        // Newest day first; a day's money is what this account kept: 1.00 + 1.50 + 0.80.
        report.waitForRows(listOf(listOf("2024-03-07", "5", "0.50"), listOf("2024-03-05", "80", "3.30")))

        // Opening a day passes that date to the details screen. It lists merchants with their type
        // label and this account without one, ordered by income: 1.50, 1.00, 0.80.
        report.tapRow("2024-03-05")
        val details = report.opened<WifiDailyDetailsActivity>()
        details.waitForRows(listOf(listOf("李记面馆", "商户", "30", "1.50"), listOf(me, "10", "1.00"), listOf("王家茶室", "商户", "40", "0.80")))
    }

    @Test
    fun dailyDetailsSortByIncomeAndConnections() {
        val me = incomeOn("2024-03-05")
        // Built straight from an intent that carries the date extra, skipping the report screen;
        // the test relies on the details screen reading its day from the extra named date.
        val details = Robolectric.buildActivity(WifiDailyDetailsActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), WifiDailyDetailsActivity::class.java).putExtra("date", "2024-03-05")).setup().get()
        details.waitForRows(listOf(listOf("李记面馆", "商户", "30", "1.50"), listOf(me, "10", "1.00"), listOf("王家茶室", "商户", "40", "0.80")))

        // Opens the sort picker and picks an option, then waits until the label shows that option
        // and the loading dialog has closed, so the rows read are the re-sorted list and not the
        // previous one.
        fun sortBy(index: Int, label: String): List<String> {
            tap(details.findViewById(R.id.ll_screen))
            pickOption(index)
            waitUntil { details.findViewById<TextView>(R.id.tv_screen).text == label && !details.wifiLoadingDialog.isShowing }
            return details.rows().map { it[0] }
        }
        // Income ascending gives 0.80, 1.00, 1.50; connections descending gives 40, 30, 10;
        // connections ascending gives 10, 30, 40.
        assertEquals(listOf("王家茶室", me, "李记面馆"), sortBy(1, "收益升序"))
        assertEquals(listOf("王家茶室", "李记面馆", me), sortBy(2, "连接次数降序"))
        assertEquals(listOf(me, "李记面馆", "王家茶室"), sortBy(3, "连接次数升序"))
    }

    @Test
    fun incomeDateRangeNarrowsTheDays() {
        val token = WifiUsers.logIn().token!!
        val own = wifi(token, "大厅")
        // 1, 2 and 3 connections at 0.10 each give 0.10, 0.20 and 0.30 on three separate days.
        for ((date, count) in listOf("2024-03-05" to 1, "2024-03-07" to 2, "2024-03-09" to 3)) connect(own, count, date)
        val report = incomeReport()
        report.waitForRows(listOf(listOf("2024-03-09", "3", "0.30"), listOf("2024-03-07", "2", "0.20"), listOf("2024-03-05", "1", "0.10")))

        report.tapTitleRight()
        val filter = report.opened<WifiIncomeStatementScreenActivity>()
        tap(filter.findViewById(R.id.et_start_time))
        // pickDate takes a 1-12 month, so this is 6 March; the field shows it in the
        // year-month-day form asserted below.
        pickDate(2024, 3, 6)
        tap(filter.findViewById(R.id.et_end_time))
        pickDate(2024, 3, 8)
        assertEquals("2024年03月06日", filter.findViewById<EditText>(R.id.et_start_time).text.toString())
        tap(filter.findViewById(R.id.bt_determine))
        // The chosen range only reaches the report once the filter's result is handed back here.
        report.receive(filter)

        // Of the three days, only 2024-03-07 lies between 6 and 8 March.
        report.waitForRows(listOf(listOf("2024-03-07", "2", "0.20")))
    }

    @Test
    fun standardPlateReportWithMonthFilterAndAgentPicker() {
        val login = WifiUsers.logIn()
        val token = login.token!!
        // The partner's phone logs in as a second account, and its token creates the partner's own
        // wifi below.
        val agent = tokenOf(partner(token, "李代理"))
        val own = wifi(token, "大厅")
        val agents = wifi(agent, "代理店")
        bindPlates(token, own, 1)
        // That makes three plates in all: one under this account and two under the partner.
        bindPlates(agent, agents, 2)
        // A plate reaches the standard in a month when its wifi has 10 connections in it.
        connect(own, 10)
        connect(agents, 15)
        // The first day of next month is a valid date whatever today is, and it gives the report a
        // second month row.
        val next = LocalDate.now().plusMonths(1).withDayOfMonth(1)
        // Only this account's wifi reaches 10 connections next month, so next month counts one
        // plate.
        connect(own, 10, next.toString())
        val month = today.substring(0, 7)

        val report = activityReport(R.id.tv_standard_number).requireActivity().opened<WifiStandardCodePlateActivity>()
        // Newest month first: next month with 1 plate, then this month with 3, which is this
        // account's one plus the partner's two.
        report.waitForRows(listOf(listOf(next.toString().substring(0, 7), "1"), listOf(month, "3")))
        report.tapRow(month)
        val details = report.opened<WifiStandardCodePlateDetailsActivity>()
        // A month's details are split by owner: the partner has 2 plates and this account has 1.
        details.waitForRows(listOf(listOf("李代理", "2"), listOf("用户" + login.phone!!.substring(7), "1")))

        // The agent picker narrows the report to the plates under 李代理.
        report.tapTitleRight()
        // Declared var because the second round reuses it; the type is given here and inferred
        // from it later.
        var filter = report.opened<WifiStandardCodePlateScreenActivity>()
        tap(filter.findViewById(R.id.et_agent))
        var picker = filter.opened<SelectProxyActivity>()
        val pickList = picker.findViewById<RecyclerView>(R.id.recyclerview)
        // The picker loads its list asynchronously, so the test waits for the partner's row before
        // tapping it.
        waitUntil { WifiUsers.pump(); rows(pickList).any { "李代理" in it } }
        picker.tapRow("李代理", pickList)
        filter.receive(picker)
        assertEquals("李代理", filter.findViewById<EditText>(R.id.et_agent).text.toString())
        tap(filter.findViewById(R.id.bt_determine))
        report.receive(filter)
        // With only the partner selected, this month shows its 2 plates, and next month drops out
        // because the partner's wifi has no connections then.
        report.waitForRows(listOf(listOf(month, "2")))

        // Back to everyone, and the month filter keeps next month only.
        report.tapTitleRight()
        filter = report.opened()
        tap(filter.findViewById(R.id.et_agent))
        picker = filter.opened()
        waitUntil { WifiUsers.pump(); rows(picker.findViewById(R.id.recyclerview)).isNotEmpty() }
        // 全部 is the picker's row for everyone, and it clears the partner choice.
        picker.tapRow("全部", picker.findViewById(R.id.recyclerview))
        filter.receive(picker)
        tap(filter.findViewById(R.id.et_start_time))
        // Putting both start and end on the first of next month limits the report to that month.
        pickDate(next.year, next.monthValue, 1)
        tap(filter.findViewById(R.id.et_end_time))
        pickDate(next.year, next.monthValue, 1)
        tap(filter.findViewById(R.id.bt_determine))
        report.receive(filter)
        report.waitForRows(listOf(listOf(next.toString().substring(0, 7), "1")))
    }

    @Test
    fun activationPlateReportAndDetails() {
        val me = platesToday()
        // The activation option in the popup leads to the activation report screen.
        val report = activityReport(R.id.tv_activation_number).requireActivity().opened<WifiActivationCodePlateActivity>()
        report.waitForRows(listOf(listOf(today, "3")))
        // The total above the list is waited for as well, since it may update after the rows do.
        waitUntil { report.findViewById<TextView>(R.id.tv_activation_code_plate_total_number).text.toString() == "3" }

        report.tapRow(today)
        report.opened<WifiActivationCodePlateDetailsActivity>().waitForRows(listOf(listOf("李记面馆", "2"), listOf(me, "1")))
    }

    @Test
    fun boundPlateReportAndDetailsForTheTopAccount() {
        val me = platesToday()
        val centre = activityReport(R.id.tv_banding_number)
        // For the top account, the bound-plate option is visible in the popup; the partner test
        // below checks the opposite.
        assertTrue(popup().contentView.findViewById<TextView>(R.id.tv_banding_number).shown())
        val report = centre.requireActivity().opened<WifiBindingCodePlateNumberActivity>()
        report.waitForRows(listOf(listOf(today, "3")))
        waitUntil { report.findViewById<TextView>(R.id.tv_activation_code_plate_total_number).text.toString() == "3" }

        report.tapRow(today)
        val details = report.opened<WifiBindingCodePlateNumberDetailsActivity>()
        details.waitForRows(listOf(listOf("李记面馆", "2"), listOf(me, "1")))
        tap(details.findViewById(R.id.ll_screen))
        // Sort option 1 reverses the default order here and puts the owner with fewer plates
        // first.
        pickOption(1)
        details.waitForRows(listOf(listOf(me, "1"), listOf("李记面馆", "2")))
    }

    @Test
    fun boundPlateReportIsOfferedOnlyAtTheTop() {
        val partnerPhone = partner(WifiUsers.logIn().token!!, "李代理")
        // Logging in as the partner makes it the current account for the screens that follow.
        WifiUsers.logIn(partnerPhone)
        centre().tapMenu("活动报表")
        val options = popup().contentView
        assertTrue(popup().isShowing)
        assertTrue(options.findViewById<TextView>(R.id.tv_standard_number).shown())
        // A partner sees the standard option but not the bound-plate one.
        assertTrue(!options.findViewById<TextView>(R.id.tv_banding_number).shown())
    }

    @Test
    fun agentPickerGroupsByPinyin() {
        val token = WifiUsers.logIn().token!!
        // Six partners, plus the fixed rows for everyone and for this account, make 8 rows in the
        // list.
        for (name in listOf("张伟", "李娜", "8号店", "阿明", "王芳", "刘洋")) partner(token, name)
        val picker = Robolectric.buildActivity(SelectProxyActivity::class.java).setup().get()
        val list = picker.findViewById<RecyclerView>(R.id.recyclerview)
        waitUntil { WifiUsers.pump(); rows(list).size == 8 }

        val rows = rows(list)
        // The two fixed rows come first, then the letter groups, where only the first row of each
        // group carries the letter head.
        assertEquals(listOf(listOf("全部"), listOf("我"), listOf("A", "阿明")), rows.take(3))
        // 李 and 刘 share the L head, shown on the first of them only.
        assertEquals("L", rows[3][0])
        // A set is compared because this test does not fix the order of the two L names.
        assertEquals(setOf("李娜", "刘洋"), setOf(rows[3][1], rows[4].single()))
        // A name that starts with a digit goes under # after the letter groups.
        assertEquals(listOf(listOf("W", "王芳"), listOf("Z", "张伟"), listOf("#", "8号店")), rows.drop(5))
    }
}
