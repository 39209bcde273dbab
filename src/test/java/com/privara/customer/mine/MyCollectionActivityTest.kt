/*
 * Seeds favourites for a new user through a debug endpoint, opens MyCollectionActivity and waits
 * until its adapter holds the expected count. One test checks row order and the intent a row tap
 * starts. The other enters manage mode, checks the empty-selection toast, selects two rows,
 * confirms the dialog, and opens a second screen to see that the server list also shrank to one.
 */
package com.privara.customer.mine

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorvavel.lib_base.TitleView
import com.ixlenex.customer.WifiUsers
import com.privara.customer.AppTestSupport.tap
import com.privara.customer.AppTestSupport.waitUntil
import com.privara.customer.R
import com.privara.customer.goods.GoodsDetailActivity
import com.privara.customer.mine.MoneySteps.open
import com.privara.customer.mine.MoneySteps.rows
import com.privara.customer.mine.adapter.MyCollectionAdapter
import com.privara.customer.mine.ui.MyCollectionActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** My favourite goods, opened from the list and removed in manage mode. */
@RunWith(RobolectricTestRunner::class)
class MyCollectionActivityTest {

    @After
    fun closeScreens() = MoneySteps.closeAll()

    /** A new user who saved these catalogue goods, in this order, on the favourites screen. */
    private fun favourites(vararg goodsIds: Long): MyCollectionActivity {
        val phone = MoneySteps.newUser()
        // Goods are saved in argument order; the tests expect the last one saved to be listed
        // first.
        goodsIds.forEach { WifiUsers.ok("/debug/collect?phone=$phone&goodsId=$it") }
        return open(MyCollectionActivity::class.java)
    }

    private fun MyCollectionActivity.list(rows: Int): RecyclerView {
        val list = findViewById<RecyclerView>(R.id.recyclerView)
        // Returns the list only after its adapter holds exactly rows items, pumping between
        // checks.
        waitUntil { WifiUsers.pump(); (list.adapter as MyCollectionAdapter).data.size == rows }
        return list
    }

    /**
     * True when any text of the row contains title, so the title may be part of a longer text.
     */
    private fun List<String>.titled(title: String) = any { title in it }

    @Test
    fun savedGoodsAreListedNewestFirstAndOpenTheirDetails() {
        // 650100004 was saved last, so row 0 is expected to be it and its tap to carry that id.
        val list = favourites(650100001, 650100004).list(2)
        val shown = rows(list)
        assertTrue(shown.toString(), shown[0].titled("冰丝防晒袖套男女通用夏季") && "4.9" in shown[0])
        assertTrue(shown.toString(), shown[1].titled("纯棉宽松短袖T恤女夏季新款") && "39.9" in shown[1])
        tap(list.getChildAt(0))
        val detail = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(GoodsDetailActivity::class.java.name, detail.component?.className)
        // The goods id travels as a string extra, not a number.
        assertEquals("650100004", detail.getStringExtra("id"))
    }

    @Test
    fun favouritesSelectedInManageModeAreRemoved() {
        val screen = favourites(650100001, 650100002, 650100003)
        val list = screen.list(3)
        val manage = screen.findViewById<TitleView>(R.id.tv_title).rightText
        assertEquals("管理", manage.text.toString())
        tap(manage)
        assertEquals("退出管理", manage.text.toString())
        val delete = screen.findViewById<TextView>(R.id.bt_delete)
        assertEquals(View.VISIBLE, delete.visibility)
        // Delete with nothing selected is expected to show a toast and no confirm dialog yet.
        tap(delete)
        assertEquals("请选择要删除的商品", ShadowToast.getTextOfLatestToast())

        // Called so the children exist before the taps; with newest first the rows are 650100003,
        // 650100002, 650100001, so tapping rows 0 and 2 leaves 650100002.
        rows(list)
        tap(list.getChildAt(0))
        tap(list.getChildAt(2))
        tap(delete)
        val confirm = ShadowDialog.getLatestDialog()
        // The count in the prompt matches the two rows tapped.
        assertEquals("确认将这2个商品删除？", confirm.findViewById<TextView>(R.id.contentTv).text.toString())
        tap(confirm.findViewById(R.id.rightBtn))
        // Waits until the adapter is down to the one remaining item.
        screen.list(1)
        assertTrue(rows(list)[0].titled("高腰阔腿牛仔裤女垂感显瘦"))

        // The server keeps only the one left: a fresh screen lists it alone.
        val again = open(MyCollectionActivity::class.java).list(1)
        assertTrue(rows(again)[0].titled("高腰阔腿牛仔裤女垂感显瘦"))
    }
}
