/*
 * Drives the leftover screens and dialogs under Robolectric, building each from an Intent and
 * checking what it shows, what result it hands back or what it starts next. The first test walks
 * four activities in turn. The second opens several dialogs on one host activity and reads the
 * Intents they queue there, in the order the shadow returns them. Image saving first calls
 * AppTestSupport.installMediaStore, and the saved bytes are read back from
 * AppTestSupport.savedImages.
 */
package com.privara.customer.main

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.util.Base64
import android.view.WindowManager
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.dorvavel.lib_common.dialog.SearchAlertDialog
import com.dorvavel.lib_network.bean.SearchAlertBean
import com.dorvavel.lib_network.bean.SourceMaterialBean
import com.dorvavel.lib_webview.ContractWebView
import com.dorvavel.lib_webview.NoticeWebView
import com.dorvavel.lib_webview.ReceiptWebView
import com.privara.customer.AppTestSupport
import com.privara.customer.AppTestSupport.tap
import com.privara.customer.R
import com.privara.customer.dialog.ActivationCodeDialog
import com.privara.customer.dialog.ClipDialog
import com.privara.customer.dialog.SharePosterDialog
import com.privara.customer.goods.GoodsDetailActivity
import com.privara.customer.mine.SourceMaterialCompleteActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream

/** The remaining screens and dialogs: the records filter, the material summary, the contract and notice pages, the dialogs. */
@RunWith(RobolectricTestRunner::class)
class MiscScreensTest {
    /**
     * Application context, used to build the explicit Intents and to resolve the started ones
     * through the package manager.
     */
    private val app = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun screensShowTheirDataAndHandBackTheFilter() {
        // The filter is opened with a status and a nickname already set, and the nickname field
        // has to come up prefilled from that extra.
        val filter = Robolectric.buildActivity(FilterRecordsActivity::class.java,
            Intent(app, FilterRecordsActivity::class.java).putExtra("orderStatus", 1).putExtra("subUserName", "小王")).setup().get()
        assertEquals("小王", filter.findViewById<EditText>(R.id.et_user_nickname).text.toString())
        // Only one date is typed, yet both the start and the end extras are expected to carry it,
        // so a single date fills both ends of the range.
        filter.findViewById<EditText>(R.id.et_time).setText("2026-12-01")
        tap(filter.findViewById(R.id.bt_determine))
        // The result is read from the shadow after the confirm tap, so the screen must call
        // setResult before it finishes.
        val result = shadowOf(filter).resultIntent
        assertEquals(101, shadowOf(filter).resultCode)
        // orderStatus is read with getSerializableExtra, so the Int put in when the screen opened
        // comes back boxed and compares equal to 1.
        assertEquals(listOf("小王", "2026-12-01", "2026-12-01", 1),
            listOf(result.getStringExtra("subUserName"), result.getStringExtra("receiveTimeStart"), result.getStringExtra("receiveTimeEnd"), result.getSerializableExtra("orderStatus")))

        // Three numbers go in, and the screen formats each one differently: 12.5f shows as "12.5",
        // 3 gets a suffix, and 7 gets another suffix.
        val bean = SourceMaterialBean(totalBonus = 12.5f, todayTeamOrder = 3, todayFansNumber = 7)
        val summary = Robolectric.buildActivity(SourceMaterialCompleteActivity::class.java,
            Intent(app, SourceMaterialCompleteActivity::class.java).putExtra("bean", bean)).setup().get()
        assertEquals(listOf("12.5", "3笔", "7人"), listOf(R.id.tv_total_bonus, R.id.tv_today_team_order, R.id.tv_today_fans_number)
            .map { summary.findViewById<TextView>(it).text.toString() })

        // The contract image URL is loaded straight into the WebView, and the window must be
        // marked FLAG_SECURE.
        val contract = Robolectric.buildActivity(ContractWebView::class.java,
            Intent(app, ContractWebView::class.java).putExtra("contractPicUrl", "https://app.example/contract/1.png")).setup().get()
        assertEquals("https://app.example/contract/1.png", contract.findViewById<WebView>(R.id.web).url)
        assertTrue(contract.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0)

        val notice = Robolectric.buildActivity(NoticeWebView::class.java,
            Intent(app, NoticeWebView::class.java).putExtra("url", "privara://host/rebate")).setup().get()
        // The started Intent is resolved through the package manager, so the check holds whether
        // it names a class or carries only the link.
        assertEquals(RebateActivity::class.java.name, app.packageManager.resolveActivity(shadowOf(notice).nextStartedActivity, 0)!!.activityInfo.name)
        assertTrue(notice.isFinishing)
    }

    @Test
    fun dialogsOpenWhatTheyOffer() {
        // A bare filter screen opened with no extras serves only as the host for the dialogs.
        val screen = Robolectric.buildActivity(FilterRecordsActivity::class.java).setup().get()
        // The activation button starts ReceiptWebView with the url extra "selectMember" and the
        // selectType extra "&selectType=2".
        ActivationCodeDialog(screen).apply { show(); tap(findViewById(R.id.userActivation)) }
        val web = shadowOf(screen).nextStartedActivity
        assertEquals(listOf(ReceiptWebView::class.java.name, "selectMember", "&selectType=2"),
            listOf(web.component!!.className, web.getStringExtra("url"), web.getStringExtra("selectType")))
        // Built from the queued Intent, the receipt page's url ends with the selectType extra, so
        // the screen appends it to what it loads.
        val receipts = Robolectric.buildActivity(ReceiptWebView::class.java, web).setup().get()
        assertTrue(receipts.url!!.endsWith("&selectType=2"))

        // There are two ClipDialog classes: the app's and lib_common's. Tapping the jd button
        // gives platform 1 and the pdd button gives platform 3, each with the keyword passed in.
        ClipDialog(screen, "面膜").apply { show(); tap(findViewById(R.id.jd)) }
        com.dorvavel.lib_common.dialog.ClipDialog(screen, "洗面奶").apply { show(); tap(findViewById(R.id.pdd)) }
        val searches = listOf(shadowOf(screen).nextStartedActivity, shadowOf(screen).nextStartedActivity) // latest first
        assertEquals(listOf("洗面奶" to 3, "面膜" to 1), searches.map { it.getStringExtra("keyWords") to it.getIntExtra("platform", 0) })
        // Only the newest Intent is resolved here. It must lead to SearchListActivity.
        assertEquals(SearchListActivity::class.java.name, app.packageManager.resolveActivity(searches[0], 0)!!.activityInfo.name)

        // The goods id is passed as a string and the platform as "4". The save button turns them
        // into a Long and an Int extra on the detail Intent.
        val found = SearchAlertBean("650200002", "清泉美妆 补水保湿面膜20片", "", "99.00", "50.00", "面膜", "49.00", "4.90", "唯品会", "4")
        SearchAlertDialog(screen, found).apply { show(); tap(findViewById(R.id.save)) }
        val detail = shadowOf(screen).nextStartedActivity
        assertEquals(GoodsDetailActivity::class.java.name, app.packageManager.resolveActivity(detail, 0)!!.activityInfo.name)
        assertEquals(650200002L to 4, detail.getLongExtra("goodsId", 0) to detail.getIntExtra("platform", 0))

        // A media store is installed before saving so that the dialog's save has somewhere to
        // write.
        AppTestSupport.installMediaStore()
        // A 3x2 PNG is encoded. Reading width 3 back from the ImageView shows that the dialog
        // decoded the Base64 string into a bitmap.
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        SharePosterDialog(screen, Base64.encodeToString(png.toByteArray(), Base64.DEFAULT)).apply {
            show()
            assertEquals(3, (findViewById<ImageView>(R.id.img).drawable as BitmapDrawable).bitmap.width)
            tap(findViewById(R.id.save))
        }
        // A successful save shows the saved toast and stores exactly one non-empty image.
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())
        assertTrue(AppTestSupport.savedImages.single().size() > 0)
    }
}
