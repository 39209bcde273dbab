/*
 * Checks the goods detail screen three ways: reached from the home screen's first hot goods,
 * opened directly by goodsId for the Taobao copy action, and opened with an id the backend does
 * not have. detail() reads AppTestSupport.backend and discards the value before building the
 * intent, while the home path goes through ShopScreens.home instead. Prices and labels are
 * compared exactly as shown, currency sign included.
 */
package com.privara.customer.goods

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.dorvavel.lib_network.bean.GoodsListBean
import com.privara.customer.AppTestSupport
import com.privara.customer.AppTestSupport.tap
import com.privara.customer.AppTestSupport.waitUntil
import com.privara.customer.R
import com.privara.customer.menu.ShopScreens
import com.privara.customer.menu.ShopScreens.items
import com.privara.customer.menu.ShopScreens.open
import com.privara.customer.menu.ShopScreens.rows
import com.privara.customer.menu.ShopScreens.tapRow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** A goods detail with its images and similar goods, and its Taobao password. */
@RunWith(RobolectricTestRunner::class)
class GoodsDetailActivityTest {

    /**
     * Reads a TextView's current text. An id missing from the layout gives a null view, and the
     * call then throws.
     */
    private fun GoodsDetailActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun detail(goodsId: Long): GoodsDetailActivity {
        AppTestSupport.backend
        return open(Intent(ApplicationProvider.getApplicationContext(), GoodsDetailActivity::class.java).putExtra("goodsId", goodsId))
    }

    @Test
    fun aHomeGoodsOpensItsDetailAndSimilarGoods() {
        val home = ShopScreens.home()
        // The hot slot's price fills in only after its data arrives, so the slot is tapped once
        // that text is non-empty.
        waitUntil { com.ixlenex.customer.WifiUsers.pump(); home.requireView().findViewById<TextView>(R.id.hot_one_price).text.isNotEmpty() }
        tap(home.requireView().findViewById(R.id.hot_one_cl))
        val screen = open<GoodsDetailActivity>(shadowOf(home.requireActivity()).nextStartedActivity)
        waitUntil { screen.text(R.id.goods_name).isNotEmpty() }
        assertEquals("老式辣条麻辣零食大礼包", screen.text(R.id.goods_name))
        // Worked numbers: original ￥7.9 minus coupon 3 gives the actual 4.9; only the original
        // price carries the ￥ sign.
        assertEquals("4.9", screen.text(R.id.actual_price))
        assertEquals("￥7.9", screen.text(R.id.original_price))
        assertEquals("3", screen.text(R.id.tickte_money))
        // The image list's adapter is expected to hold three detail images.
        assertEquals(3, screen.findViewById<RecyclerView>(R.id.detail_img_list).items<Any>().size)

        val similar = screen.findViewById<RecyclerView>(R.id.detail_goods_list)
        assertEquals(10, similar.rows<GoodsListBean>().size)
        // tapRow returns the intent the tap started, and the non-null assertion fails the test if
        // the second row opened nothing.
        val next = similar.tapRow(1)!!
        assertEquals(similar.items<GoodsListBean>()[1].goodsId, next.getLongExtra("goodsId", 0))
        // Opening a similar goods finishes this detail screen rather than stacking another one on
        // top of it.
        assertTrue(screen.isFinishing)
    }

    @Test
    fun theTaobaoPasswordIsCopiedToTheClipboard() {
        val screen = detail(650100001)
        waitUntil { screen.text(R.id.taobao_code).startsWith("￥") }
        // The shown text ends with the label 复制口令, which is stripped so only the password itself
        // is compared with the clipboard.
        val code = screen.text(R.id.taobao_code).removeSuffix("复制口令")
        tap(screen.findViewById(R.id.taobao_code))
        val clipboard = screen.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(code, clipboard.primaryClip!!.getItemAt(0).text.toString())
        // After copying, the same view's text is replaced with the success message.
        assertEquals("复制成功，请打开淘宝APP查看", screen.text(R.id.taobao_code))
    }

    @Test
    fun anUnknownGoodsIsAnsweredWithItsMessage() {
        val screen = detail(1)
        waitUntil { ShadowToast.getTextOfLatestToast() == "商品不存在或已下架" }
        // For an unknown id the message appears only as a toast, and the name view stays empty.
        assertEquals("", screen.text(R.id.goods_name))
    }
}
