/*
 * Drives each channel screen of the home menu the way a shopping user reaches it. ShopScreens.home
 * logs in a fresh user and shows the main fragment, menu(title) taps an entry and returns the
 * intent it fired, and open builds the target activity from that intent. Lists are read through
 * rows, which pumps WifiUsers until the adapter holds data. tapRow then taps a row past any header
 * and returns the next started intent, which is checked for its goodsId or opened in turn. Screens
 * with tabs are read through shown, which waits for the resumed pager page.
 */
package com.privara.customer.menu

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.dorvavel.lib_network.bean.AdditionalDiscountBean
import com.dorvavel.lib_network.bean.BrandBean
import com.dorvavel.lib_network.bean.BrandDetailBean
import com.dorvavel.lib_network.bean.DDQTimeBean
import com.dorvavel.lib_network.bean.GoodsListBean
import com.dorvavel.lib_network.bean.HalfPriceDayBean
import com.dorvavel.lib_network.bean.LineBean
import com.google.android.material.tabs.TabLayout
import com.ixlenex.customer.WifiUsers
import com.privara.customer.AppTestSupport.tap
import com.privara.customer.AppTestSupport.waitUntil
import com.privara.customer.R
import com.privara.customer.goods.GoodsDetailActivity
import com.privara.customer.menu.ShopScreens.items
import com.privara.customer.menu.ShopScreens.menu
import com.privara.customer.menu.ShopScreens.open
import com.privara.customer.menu.ShopScreens.rows
import com.privara.customer.menu.ShopScreens.scrollToEnd
import com.privara.customer.menu.ShopScreens.shown
import com.privara.customer.menu.ShopScreens.tapRow
import com.privara.customer.menu.activity.AdditionalDiscountActivity
import com.privara.customer.menu.activity.BrandActivity
import com.privara.customer.menu.activity.BrandDetailActivity
import com.privara.customer.menu.activity.DDQActivity
import com.privara.customer.menu.activity.ExplosiveProductsActivity
import com.privara.customer.menu.activity.HalfPriceActivity
import com.privara.customer.menu.activity.HotGoodsActivity
import com.privara.customer.menu.activity.LineActivity
import com.privara.customer.menu.activity.RealTimeRushBuyActivity
import com.privara.customer.menu.activity.SelectActivity
import com.privara.customer.menu.fragment.AdditionalDiscountFragment
import com.privara.customer.menu.fragment.BrandFragment
import com.privara.customer.menu.fragment.HotGoodsFragment
import com.privara.customer.menu.fragment.RealTimeRushBuyFragment
import com.privara.customer.menu.fragment.SelectFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The home menu's channel screens, each from its entry to its list and a goods row to the detail. */
@RunWith(RobolectricTestRunner::class)
class MenuScreensTest {

    /**
     * Uses title, not dtitle, so the check on changed rounds compares the same field both times.
     */
    private fun RecyclerView.titles() = rows<GoodsListBean>().map { it.title }

    /**
     * Tabs come from a network answer, so this waits until at least one tab exists before the
     * caller counts or selects tabs.
     */
    private fun tabs(activity: android.app.Activity) = activity.findViewById<TabLayout>(R.id.tabLayout).also {
        waitUntil { WifiUsers.pump(); it.tabCount > 0 }
    }

    @Test
    fun brandSalesListABrandAndItsGoods() {
        val brands = open<BrandActivity>(ShopScreens.home().menu("品牌特卖"))
        // The brand channel shows six category tabs. The list read next is the page of the tab
        // that is selected first.
        assertEquals(6, tabs(brands).tabCount)
        val list = brands.supportFragmentManager.shown<BrandFragment>().requireView().findViewById<RecyclerView>(R.id.recycler)
        assertEquals(listOf("暖阳服饰"), list.rows<BrandBean>().map { it.brandName })

        // tapRow returns the started intent, and that intent is used to build the brand detail
        // screen for the brand just tapped.
        val brand = open<BrandDetailActivity>(list.tapRow(0)!!)
        assertEquals("暖阳服饰", brand.findViewById<TextView>(R.id.brand_name).text.toString())
        val goods = brand.findViewById<RecyclerView>(R.id.recycler).rows<BrandDetailBean>()
        assertEquals(listOf("纯棉宽松短袖T恤", "高腰阔腿牛仔裤", "法式碎花连衣裙"), goods.map { it.dtitle })
        // The price field of the brand detail header holds the first goods' price, which here is
        // 39.9.
        assertEquals("39.9", brand.findViewById<TextView>(R.id.selected_one_price).text.toString())

        val detail = brand.findViewById<RecyclerView>(R.id.recycler).tapRow(1)!!
        // Goods opened from a brand carry a "from" extra of "brand", which sets them apart from
        // goods opened from other lists.
        assertEquals("brand", detail.getStringExtra("from"))
        val screen = open<GoodsDetailActivity>(detail)
        // The detail screen loads its goods name asynchronously, so its text stays empty until the
        // answer arrives.
        waitUntil { screen.findViewById<TextView>(R.id.goods_name).text.isNotEmpty() }
        assertEquals("暖阳服饰 高腰阔腿牛仔裤女垂感显瘦", screen.findViewById<TextView>(R.id.goods_name).text.toString())
    }

    @Test
    fun explosiveRecommendationsPageUntilAShortPage() {
        val screen = open<ExplosiveProductsActivity>(ShopScreens.home().menu("爆品推荐"))
        val list = screen.findViewById<RecyclerView>(R.id.recyclerview)
        assertEquals(20, list.rows<GoodsListBean>().size)
        assertEquals("辣条大礼包", list.items<GoodsListBean>()[0].dtitle)

        list.scrollToEnd()
        // The first page holds 20 goods. Scrolling to the end loads a second page of 16, for 36 in
        // all. Because 16 is fewer than 20, load-more is set to End rather than waiting for
        // another page.
        assertEquals(36, list.rows<GoodsListBean> { it.size > 20 }.size)
        // 16 goods are a short page: loading stops there.
        assertEquals(LoadMoreStatus.End, screen.explosiveAdapter.loadMoreModule.loadMoreStatus)
        assertEquals(650300004L, list.tapRow(0)!!.getLongExtra("goodsId", 0))
    }

    @Test
    fun halfPriceSessionsEachListTheirGoods() {
        val screen = open<HalfPriceActivity>(ShopScreens.home().menu("每日半价"))
        val list = screen.findViewById<RecyclerView>(R.id.recyclerview)
        val first = list.rows<HalfPriceDayBean>().map { it.name }
        val sessions = screen.findViewById<RecyclerView>(R.id.time_list)
        // Five half-price sessions are listed. Their items are read as Any because the test needs
        // only their count.
        assertEquals(5, sessions.items<Any>().size)

        // Picks the session after the checked one, wrapping at five: if index 4 is checked this
        // gives 0. If none is checked, indexOfFirst gives -1 and this gives 0.
        val other = (screen.viewModel.halfPriceTime.indexOfFirst { it.isChecked } + 1) % 5
        sessions.tapRow(other)
        // Waits until the list's names differ from the first session's, which shows that the new
        // session's answer has replaced the rows.
        val next = list.rows<HalfPriceDayBean> { rows -> rows.map { it.name } != first }
        // The part of the first row's startTime after its first 11 characters must equal the
        // tapped session's hour followed by ":00:00".
        assertEquals(screen.viewModel.halfPriceTime[other].hpdTime + ":00:00", next[0].startTime.substring(11))
        assertEquals(next[0].itemId.toLong(), list.tapRow(0)!!.getLongExtra("goodsId", 0))
        // The row shows half the price after the coupon, next to that price.
        val row = list.findViewHolderForAdapterPosition(screen.brandAdapter.headerLayoutCount)!!.itemView
        // Both price fields begin with the yuan sign, which is stripped before parsing to a
        // double.
        fun price(id: Int) = row.findViewById<TextView>(id).text.toString().removePrefix("￥").toDouble()
        // The 0.005 tolerance allows for rounding to cents. For example, an old price of 19.9
        // passes with a shown price of 9.95.
        assertEquals(price(R.id.search_goods_oldprice) / 2, price(R.id.search_goods_price), 0.005)
    }

    @Test
    fun curatedTopicsListTheGoodsOfEachTopic() {
        val screen = open<SelectActivity>(ShopScreens.home().menu("精选专题"))
        assertEquals("开学必备", tabs(screen).getTabAt(0)!!.text)
        // Three topic tabs are shown, and the list read next belongs to the first of them.
        assertEquals(3, tabs(screen).tabCount)
        val list = screen.supportFragmentManager.shown<SelectFragment>().requireView().findViewById<RecyclerView>(R.id.recyclerview)
        // Topic goods are read through the discount bean type, so dtitle is the field compared
        // here.
        assertEquals(listOf("纯棉中筒袜5双", "20W快充充电器", "纯棉宽松短袖T恤", "静音无线鼠标", "蓝牙耳机长续航"),
            list.rows<AdditionalDiscountBean>().map { it.dtitle })
        assertEquals(650100005L, list.tapRow(0)!!.getLongExtra("goodsId", 0))
    }

    @Test
    fun hotGoodsListBrandGoodsOfACategory() {
        val screen = open<HotGoodsActivity>(ShopScreens.home().menu("热卖好物"))
        // The hot-goods channel shows six category tabs, the same count as the brand channel.
        assertEquals(6, tabs(screen).tabCount)
        val list = screen.supportFragmentManager.shown<HotGoodsFragment>().requireView().findViewById<RecyclerView>(R.id.discount_list)
        assertEquals(listOf("纯棉宽松短袖T恤", "高腰阔腿牛仔裤", "法式碎花连衣裙"), list.rows<AdditionalDiscountBean>().map { it.dtitle })
        assertEquals(650100001L, list.tapRow(0)!!.getLongExtra("goodsId", 0))
    }

    @Test
    fun realTimeRankingChangesWithItsTab() {
        val screen = open<RealTimeRushBuyActivity>(ShopScreens.home().menu("实时疯抢"))
        val live = screen.supportFragmentManager.shown<RealTimeRushBuyFragment>()
        val liveList = live.requireView().findViewById<RecyclerView>(R.id.rush_buy_list)
        // Only the first three rows are compared, because the ranking list may be longer than
        // that.
        assertEquals(listOf("辣条大礼包", "洗碗布10条", "加厚垃圾袋100只"), liveList.rows<GoodsListBean>().take(3).map { it.dtitle })
        // The header shows the top item's sold count, which for this item is 310.
        assertEquals("疯抢310件", live.requireView().findViewById<TextView>(R.id.top_one_num).text.toString())

        tabs(screen).getTabAt(2)!!.select()
        val hot = screen.supportFragmentManager.shown<RealTimeRushBuyFragment>()
        // Selecting tab 2 must resume a different fragment instance. If the same fragment stayed
        // resumed, the second list would be read from the first page.
        assertNotEquals(live, hot)
        val hotList = hot.requireView().findViewById<RecyclerView>(R.id.rush_buy_list)
        // The hot ranking shares its first two goods with the live ranking but differs at the
        // third row.
        assertEquals(listOf("辣条大礼包", "洗碗布10条", "纯棉中筒袜5双"), hotList.rows<GoodsListBean>().take(3).map { it.dtitle })
        assertEquals(650300004L, hotList.tapRow(0)!!.getLongExtra("goodsId", 0))
    }

    @Test
    fun limitedTimeRushListsTheGoodsOfEachRound() {
        val screen = open<DDQActivity>(ShopScreens.home().menu("限时抢购"))
        val rounds = screen.findViewById<RecyclerView>(R.id.time_list)
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        val first = list.titles()
        // There are eight limited-time rounds.
        assertEquals(8, rounds.rows<DDQTimeBean>().size)

        // Picks the round after the checked one, wrapping at eight. With none checked this gives
        // 0.
        val other = (rounds.items<DDQTimeBean>().indexOfFirst { it.isChecked } + 1) % 8
        rounds.tapRow(other)
        waitUntil { WifiUsers.pump(); list.items<GoodsListBean>().map { it.title } != first }
        // After the tap the chosen round is marked checked, so the screen's checked flag follows
        // the user's choice.
        assertEquals(true, rounds.items<DDQTimeBean>()[other].isChecked)
        val goods = list.items<GoodsListBean>()[0]
        // A row's intent carries the goodsId of the bean at the same index in the adapter's data.
        assertEquals(goods.goodsId, list.tapRow(0)!!.getLongExtra("goodsId", 0))
    }

    @Test
    fun additionalDiscountListsCheapGoodsOfACategory() {
        val screen = open<AdditionalDiscountActivity>(ShopScreens.home().menu("折上折"))
        // The first discount tab is the women's clothing category, and its resumed page is the one
        // read below.
        assertEquals("女装", tabs(screen).getTabAt(0)!!.text)
        val list = screen.supportFragmentManager.shown<AdditionalDiscountFragment>().requireView().findViewById<RecyclerView>(R.id.discount_list)
        assertEquals(listOf("纯棉中筒袜5双", "冰丝防晒袖套", "纯棉宽松短袖T恤"), list.rows<AdditionalDiscountBean>().map { it.dtitle })
        assertEquals(650100005L, list.tapRow(0)!!.getLongExtra("goodsId", 0))
    }

    @Test
    fun reportCentreListsTheNewestReportsFirst() {
        val home = ShopScreens.home()
        // The report centre is reached from its own home view, not from the menu list, so the
        // intent is taken from the home activity's shadow.
        tap(home.requireView().findViewById(R.id.line_ll))
        val screen = open<LineActivity>(shadowOf(home.requireActivity()).nextStartedActivity)
        val lines = screen.findViewById<RecyclerView>(R.id.recyclerview).rows<LineBean>()
        assertEquals(5, lines.size)
        // Rows must already be ordered newest first by createTime; sorting them descending must
        // give the same list back.
        assertEquals(lines.map { it.createTime }.sortedDescending(), lines.map { it.createTime })
        // With five reports the first page is already short, so load-more ends without a scroll.
        assertEquals(LoadMoreStatus.End, screen.lineAdapter.loadMoreModule.loadMoreStatus)
    }
}
