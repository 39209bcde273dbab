/*
 * Tests the share screens for one product as a newly logged-in user, pumping WifiUsers until each
 * asynchronous load or save is done. MainShareActivity builds its share text from the checked
 * lines. Sharing copies that text to the clipboard and to ShareSetting, saves the image and opens
 * a dialog whose more button starts a chooser. GroupShareActivity gets the goods detail from the
 * backend and renders a poster into its bitmap, which can be saved along with checked images and a
 * copied title. clip() reads the first item of the system clipboard.
 */
package com.privara.customer.main

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Parcel
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.dorvavel.lib_network.ShareSetting
import com.dorvavel.lib_network.bean.GoodsInfoBean
import com.google.gson.Gson
import com.ixlenex.customer.WifiUsers
import com.privara.customer.AppTestSupport
import com.privara.customer.AppTestSupport.tap
import com.privara.customer.AppTestSupport.waitUntil
import com.privara.customer.R
import com.privara.customer.goods.GroupShareActivity
import com.privara.customer.login.ShopUsers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Share a product: the text and images to share, copied and saved; the poster of a product. */
@RunWith(RobolectricTestRunner::class)
class ShareGoodsTest {
    private val app = ApplicationProvider.getApplicationContext<Context>()

    /**
     * The !! means a clip must already be on the clipboard, so this is only called after something
     * was copied.
     */
    private fun clip() = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString()

    /**
     * The phone number is "137" plus 8 random digits, always 11 digits long.
     */
    private fun logIn() = ShopUsers.logIn("137" + (10_000_000 + kotlin.random.Random.nextInt(90_000_000)))

    @Test
    fun shareTextFollowsTheChosenLinesAndIsCopiedWithTheImageSaved() {
        logIn()
        // The extras give the sku, platform 2 and three prices. The share text shows newPrice
        // "49.00" as 49.
        val intent = Intent(app, MainShareActivity::class.java).putExtra("skuId", "650200002")
            .putExtra("platformType", 2).putExtra("price", "99.00").putExtra("newPrice", "49.00").putExtra("gain", "4.90")
        val screen = Robolectric.buildActivity(MainShareActivity::class.java, intent).setup().get()
        val text = screen.findViewById<TextView>(R.id.goods_cont)
        // The wait is for three images in the adapter and for the goto_zero image to be shown.
        waitUntil { WifiUsers.pump(); screen.goodsShareAdapter.data.size == 3 && screen.findViewById<ImageView>(R.id.goto_zero).isShown }
        assertTrue(text.text.toString(), text.text.contains("【商品名称】清泉美妆 补水保湿面膜20片") && text.text.contains("【到手价】49元"))
        assertTrue(screen.findViewById<TextView>(R.id.friend_tb_code).text.startsWith("【淘口令】￥"))

        // Unchecking the name line rebuilds the text right away, with no network pump, so the name
        // label disappears.
        screen.findViewById<CheckBox>(R.id.name_cb).isChecked = false
        assertFalse(text.text.contains("商品名称"))
        // One tap copies the text, stores it in ShareSetting and starts saving the image. The save
        // toast appears only after pumping.
        tap(screen.findViewById(R.id.share_choose))
        val shared = text.text.toString()
        assertEquals(shared, clip())
        assertEquals(shared, ShareSetting(screen).clipText)
        waitUntil { WifiUsers.pump(); ShadowToast.getTextOfLatestToast() == "图片保存成功" }
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.more_share))
        val chooser = shadowOf(screen).nextStartedActivity
        // The chooser wraps the real share Intent in EXTRA_INTENT, and that Intent carries the
        // same text.
        assertEquals(shared, chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))

        // The circle tab's copy puts the token on the clipboard, starting with the ￥ sign, and
        // shows its own toast.
        tap(screen.findViewById(R.id.share_circle_ll))
        tap(screen.findViewById(R.id.copy_tb))
        assertEquals("口令复制成功", ShadowToast.getTextOfLatestToast())
        assertTrue(clip().startsWith("￥"))
    }

    @Test
    fun groupShareShowsThePosterAndSavesIt() {
        logIn()
        // The goods detail is fetched directly from the backend, and its data object becomes the
        // extra.
        val data = ShopUsers.ok("rebate/v1/zeroGetGoodsDetail", """{"skuId":"650200002"}""").get("data")
        val intent = Intent(app, GroupShareActivity::class.java).putExtra("goodsDetailBean", Gson().fromJson(data, GoodsInfoBean::class.java))
        // Starting a screen parcels its extras, so the goods go through a Parcel as they would.
        val parcel = Parcel.obtain().apply { intent.writeToParcel(this, 0); setDataPosition(0) }
        val screen = Robolectric.buildActivity(GroupShareActivity::class.java, Intent.CREATOR.createFromParcel(parcel)).setup().get()
        waitUntil { WifiUsers.pump(); screen.bitmap != null }
        // The rendered poster is 300 pixels wide.
        assertEquals(300, screen.bitmap!!.width)
        // A media store is installed so the poster save has somewhere to write. Exactly one image
        // must be saved.
        AppTestSupport.installMediaStore()
        tap(screen.findViewById(R.id.save_poster))
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())
        assertTrue(AppTestSupport.savedImages.single().size() > 0)

        val grid = screen.findViewById<RecyclerView>(R.id.share_list)
        // The result is not used. The grid's rows are read before the holder at position 0 is
        // looked up.
        WifiUsers.rowTexts(grid)
        tap(screen.findViewById(R.id.save_img_list))
        // Saving with no image checked only shows the choose-image prompt.
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast())
        grid.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<CheckBox>(R.id.img_check).isChecked = true
        // The toast is reset so the wait below cannot match the earlier saved toast from the
        // poster.
        ShadowToast.reset()
        tap(screen.findViewById(R.id.save_img_list))
        waitUntil { WifiUsers.pump(); ShadowToast.getTextOfLatestToast() == "保存成功" }

        // Copy puts the goods title on the clipboard.
        tap(screen.findViewById(R.id.copy))
        assertEquals("清泉美妆 补水保湿面膜20片", clip())
    }

    @Test
    fun groupShareOpensForGoodsWithoutImages() {
        logIn()
        val data = ShopUsers.ok("rebate/v1/zeroGetGoodsDetail", """{"skuId":"650200002"}""").get("data")
        // The image list is emptied and the extra is passed without a parcel. The poster still
        // renders and the grid has zero rows.
        val goods = Gson().fromJson(data, GoodsInfoBean::class.java).apply { imageList = emptyList() }
        val intent = Intent(app, GroupShareActivity::class.java).putExtra("goodsDetailBean", goods)
        val screen = Robolectric.buildActivity(GroupShareActivity::class.java, intent).setup().get()
        waitUntil { WifiUsers.pump(); screen.bitmap != null }
        assertEquals(0, screen.findViewById<RecyclerView>(R.id.share_list).adapter!!.itemCount)
    }
}
