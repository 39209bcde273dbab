/*
 * Drives the city picker from the local-life tab. The tab starts ChooseCityActivity with its
 * current city, the test delivers a Beijing location fix, and then waits for the city list. It
 * then either filters and taps a city or taps the located city, and returns the picker's result to
 * the main screen. After each pick it checks the tab's label and that the view model's shop list
 * is reloaded for the new city. pick() bundles the open, wait, choose and return steps used by the
 * second test.
 */
package com.privara.customer.local

import android.app.Activity
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixlenex.customer.WifiUsers
import com.ixlenex.customer.WifiUsers.page
import com.ixlenex.customer.personal_center.PersonalCentreSteps
import com.privara.customer.AppTestSupport.tap
import com.privara.customer.AppTestSupport.waitUntil
import com.privara.customer.R
import com.privara.customer.local.LocalLifeSteps.text
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Choosing my city from the A-Z list, and the tab's next query for it. */
@RunWith(RobolectricTestRunner::class)
class ChooseCityActivityTest {

    @Test
    fun aCityPickedFromTheListIsShownOnTheTabAndItsShopsListed() {
        val main = LocalLifeSteps.openLocalTab()
        val local = main.page<LocalFragment>()
        tap(local.requireView().findViewById(R.id.choose_city))
        val asked = shadowOf(main).nextStartedActivity
        // The tab hands over its current city as localCity; it is Beijing from openLocalTab's fix.
        assertEquals("北京", asked.getStringExtra("localCity"))
        val choose = Robolectric.buildActivity(ChooseCityActivity::class.java, asked).setup().get()
        // The picker receives no fix on its own here, so the Beijing fix is delivered by hand and
        // fills the located-city header.
        choose.onLocationChanged(LocalLifeSteps.beijing, 0, "")
        assertEquals("北京", choose.text(R.id.city_name))
        val cities = choose.findViewById<RecyclerView>(R.id.recyclerview)
        waitUntil { WifiUsers.pump(); cities.adapter!!.itemCount > 0 }
        // The order matches the alphabetical order of the cities' pinyin (Beijing, Chengdu,
        // Guangzhou, Hangzhou, Shanghai, Shenzhen), not Unicode code-point order.
        assertEquals(listOf("北京", "成都", "广州", "杭州", "上海", "深圳"), WifiUsers.rowTexts(cities))

        // Typing filters the list at once: the rows are read again with no wait in between.
        choose.findViewById<EditText>(R.id.search_ed).setText("成")
        assertEquals(listOf("成都"), WifiUsers.rowTexts(cities))
        LocalLifeSteps.tapRow(cities, "成都")
        // The picker reports the choice through its activity result, which returnResult then hands
        // back to the main screen.
        assertEquals(Activity.RESULT_OK, shadowOf(choose).resultCode)
        PersonalCentreSteps.returnResult(main, choose)

        assertEquals("成都", local.requireView().findViewById<TextView>(R.id.choose_city).text.toString())
        // The new city triggers a fresh shop query, and the wait passes once the list holds
        // exactly one shop and it is in 成都.
        waitUntil { WifiUsers.pump(); local.viewModel.localDataList.map { it.shopInfo.cityName } == listOf("成都") }
        assertEquals("春熙串串", local.viewModel.localDataList.single().shopInfo.shopName)
    }

    @Test
    fun theLocatedCityTappedAfterAnotherBringsBackItsOwnShops() {
        val main = LocalLifeSteps.openLocalTab()
        val local = main.page<LocalFragment>()
        pick(main, local) { LocalLifeSteps.tapRow(it.findViewById(R.id.recyclerview), "上海") }
        // Waits for the list to reload for 上海 before switching back, so the next checks see a real
        // change back to Beijing.
        waitUntil { WifiUsers.pump(); local.viewModel.localDataList.all { it.shopInfo.cityName == "上海" } }
        // Tapping the located-city header rather than a row picks the city from the fix, which is
        // Beijing.
        pick(main, local) { tap(it.findViewById(R.id.city_name)) }
        assertEquals("北京", local.requireView().findViewById<TextView>(R.id.choose_city).text.toString())
        waitUntil { WifiUsers.pump(); local.viewModel.localDataList.all { it.shopInfo.cityName == "北京" } }
        // 蜀香火锅 is the seeded Beijing shop near openLocalTab's fix.
        assertEquals("蜀香火锅", local.viewModel.localDataList.first().shopInfo.shopName)
    }

    /** Opens the picker from the tab, lets [choice] tap on it once the list is in, and hands its answer back. */
    private fun pick(main: Activity, local: LocalFragment, choice: (ChooseCityActivity) -> Unit) {
        tap(local.requireView().findViewById(R.id.choose_city))
        // Builds the picker from the intent the tab just started; unlike the first test, no fix is
        // delivered here.
        val choose = Robolectric.buildActivity(ChooseCityActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // choice runs only once the city list has rows, so a row can be found by its text.
        waitUntil { WifiUsers.pump(); choose.findViewById<RecyclerView>(R.id.recyclerview).adapter!!.itemCount > 0 }
        choice(choose)
        PersonalCentreSteps.returnResult(main, choose)
    }
}
