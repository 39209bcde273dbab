package com.privara.customer.web

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.dorvavel.lib_network.ShareSetting
import com.dorvavel.lib_network.UserManager
import com.dorvavel.lib_network.bean.LoginBean
import com.google.gson.Gson
import com.dorvavel.lib_webview.CashTaskActivity
import com.dorvavel.lib_webview.FansWebActivity
import com.dorvavel.lib_webview.ReceiptWebView
import com.privara.customer.AppTestSupport.tap
import com.privara.customer.R
import com.privara.customer.login.ShopUsers
import com.privara.customer.mine.ui.FissionScreenActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The H5 features: the pages by route and their privara:// commands, the fission ranking's filter. */
@RunWith(RobolectricTestRunner::class)
class H5PagesTest {
    private val app = ApplicationProvider.getApplicationContext<Context>()

    private fun <T : Activity> page(type: Class<T>, route: String): T {
        // The phone is 137 plus eight digits: 10,000,000 plus a value below 90,000,000 always lies
        // between 10,000,000 and 99,999,999.
        ShopUsers.logIn("137" + (10_000_000 + kotlin.random.Random.nextInt(90_000_000)))
        return Robolectric.buildActivity(type, Intent(app, type).putExtra("url", route)).setup().get()
    }

    private fun Activity.command(link: String) {
        val web = findViewById<WebView>(R.id.web)
        // Calls shouldOverrideUrlLoading directly, so nothing is loaded, and the returned flag is
        // ignored.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, link)
    }

    @Test
    fun fansPagesOpenReportsFilterTheRankingAndCall() {
        val fans = page(FansWebActivity::class.java, "myFans")
        val web = fans.findViewById<WebView>(R.id.web)
        // The url joins the base, the route, the session token and apptype=1. The app version
        // after it is not checked.
        assertTrue(web.url!!.startsWith("https://app.example//app/h5/#/myFans?token=" + ShareSetting(app).token + "&apptype=1&appversion="))
        val right = fans.findViewById<TextView>(R.id.tv_right)
        // addRightItem sets the right button's title, and the title chooses what a tap on it does.
        fans.command("privara://addRightItem?title=粉丝报表")
        tap(right)
        assertEquals("fansStatement", shadowOf(fans).nextStartedActivity.getStringExtra("url"))

        fans.command("privara://addRightItem?title=筛选")
        tap(right)
        // The filter title starts FissionScreenActivity for a result, while the report title
        // starts a plain activity.
        val filter = shadowOf(fans).nextStartedActivityForResult
        assertEquals(FissionScreenActivity::class.java.name, app.packageManager.resolveActivity(filter.intent, 0)!!.activityInfo.name)
        val screen = Robolectric.buildActivity(FissionScreenActivity::class.java, Intent(filter.intent)).setup().get()
        screen.findViewById<EditText>(R.id.et_start_time).setText("2026-12-10")
        screen.findViewById<EditText>(R.id.et_end_time).setText("2026-12-01")
        screen.findViewById<EditText>(R.id.et_nickname).setText("小王")
        tap(screen.findViewById(R.id.bt_determine))
        // A start date later than the end date is refused with a toast, and the screen stays open.
        assertEquals("开始时间不能晚于结束时间", ShadowToast.getTextOfLatestToast())
        screen.findViewById<EditText>(R.id.et_end_time).setText("2026-12-16")
        tap(screen.findViewById(R.id.bt_determine))
        assertTrue(screen.isFinishing)
        // The result is handed back by hand, because the two activities are built separately.
        shadowOf(fans).receiveResult(filter.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        // Each date gets 00:00:00 appended, and the nickname is sent as parameter.
        assertEquals("""window.onSearch({"parameter":"小王","startTime":"2026-12-10 00:00:00","endTime":"2026-12-16 00:00:00"})""",
            shadowOf(web).lastEvaluatedJavascript)

        fans.command("privara://call?number=4000000000")
        // The call command starts a tel: intent with the given number.
        assertEquals("tel:4000000000", shadowOf(fans).nextStartedActivity.dataString)
        fans.command("privara://back")
        assertTrue(fans.isFinishing)
    }

    @Test
    fun cashTaskCommandsOpenTheRecordsAndRefuseOtherPages() {
        val task = page(CashTaskActivity::class.java, "activityTask")
        task.command("privara://openMoneyCollectionRecord")
        val next = shadowOf(task).nextStartedActivity
        val records = Robolectric.buildActivity(ReceiptWebView::class.java, next).setup().get()
        // The record command opens ReceiptWebView at the moneyCollectionRecord route with the same
        // token.
        assertTrue(records.findViewById<WebView>(R.id.web).url!!.startsWith("https://app.example//app/h5/#/moneyCollectionRecord?token=" + ShareSetting(app).token + "&apptype=1&appversion="))

        // The user is given only a phone, which the withdraw command passes on as an extra. The
        // user is cleared right after.
        UserManager.instance.setUser(Gson().fromJson("""{"phone":"${ShareSetting(app).phone}"}""", LoginBean::class.java))
        task.command("privara://openWithdraw")
        assertEquals(ShareSetting(app).phone, shadowOf(task).nextStartedActivity.getStringExtra("phone"))
        UserManager.instance.clearUser()

        // a page of another site gets no command
        val web = task.findViewById<WebView>(R.id.web)
        // Once another origin is loaded, back neither finishes the page nor starts an activity.
        web.loadUrl("https://elsewhere.example/")
        task.command("privara://back")
        assertTrue(!task.isFinishing)
        assertNull(shadowOf(task).nextStartedActivity)
    }
}
