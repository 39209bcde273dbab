package com.privara.customer.main

import android.util.Base64
import android.webkit.WebView
import android.widget.TextView
import com.dorvavel.lib_network.UserManager
import com.dorvavel.lib_network.bean.LoginBean
import com.google.gson.Gson
import com.ixlenex.customer.WifiUsers
import com.privara.customer.AppTestSupport.tap
import com.privara.customer.AppTestSupport.waitUntil
import com.privara.customer.R
import com.privara.customer.login.ShopUsers
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import java.io.ByteArrayOutputStream

/** Free purchase inside the H5 page: its privara:// links. */
@RunWith(RobolectricTestRunner::class)
class ZeroWebActivityTest {

    /**
     * Clears the user that the test set, so later tests start with no user.
     */
    @After
    fun forgetUser() = UserManager.instance.clearUser()

    @Test
    fun pageLinksShareThePosterAndBuyStopsAtTheTaobaoAuthorization() {
        ShopUsers.logIn("137" + (10_000_000 + kotlin.random.Random.nextInt(90_000_000)))
        val screen = Robolectric.buildActivity(ZeroWebActivity::class.java).setup().get()
        val web = screen.findViewById<WebView>(R.id.web)
        // The page URL carries the stored token as its query.
        assertTrue(web.url!!.startsWith("https://h5.shop.example//shop/h5/#/newcomerFree?token="))
        val client = shadowOf(web).webViewClient

        val png = ByteArrayOutputStream().also {
            android.graphics.Bitmap.createBitmap(2, 2, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        // NO_WRAP keeps line breaks out of the Base64 text so that it fits in one URL.
        client.shouldOverrideUrlLoading(web, "privara://share?img=data:image/png;base64," + Base64.encodeToString(png, Base64.NO_WRAP))
        // The wait is for a dialog that has the wx_chat button, which marks the share dialog.
        waitUntil { WifiUsers.pump(); ShadowDialog.getLatestDialog()?.findViewById<android.view.View>(R.id.wx_chat) != null }
        assertTrue(screen.bitmap != null)

        ShadowLog.clear()
        // For the logged-in user, who has no binding, a purchase link ends in "login fail" under
        // the tag ALi.
        client.shouldOverrideUrlLoading(web, "privara://purchase?num=2&skuId=650300004")
        waitUntil { WifiUsers.pump(); ShadowLog.getLogsForTag("ALi").any { it.msg.startsWith("login fail") } }

        // A user whose Taobao account is bound (the stand-in can't authorize one): the commanded goods' red packet.
        UserManager.instance.setUser(Gson().fromJson("""{"bindThirdPlatform":1}""", LoginBean::class.java))
        // Gson leaves every other field of the user at its default, and only the binding flag is
        // set.
        client.shouldOverrideUrlLoading(web, "privara://purchase?num=2&skuId=650300004")
        waitUntil { WifiUsers.pump(); ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.titleTv)?.text == "温馨提示" }
        ShadowLog.clear()
        // The right button fetches the coupon into the view model and opens it, which is logged as
        // "open fail".
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.rightBtn))
        waitUntil { WifiUsers.pump(); opened() }
        // The fetched gift URL contains the sku from the link.
        assertTrue(screen.viewModel.zeroCouponUrlBean.value!!.giftMoneyUrl.contains("/coupon/gift/650300004"))

        // The same goods again: 重复领取's 立即购买 opens the link already fetched.
        client.shouldOverrideUrlLoading(web, "privara://purchase?num=2&skuId=650300004")
        // The same sku a second time shows the repeat dialog instead of the notice.
        waitUntil { WifiUsers.pump(); ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.titleTv)?.text == "重复领取" }
        ShadowLog.clear()
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.rightBtn))
        waitUntil { WifiUsers.pump(); opened() }
    }

    /** AliManager was asked to open a link; the Baichuan stand-in can't, so it logs "open fail". */
    private fun opened() = ShadowLog.getLogsForTag("ALi").any { it.msg.startsWith("open fail") }
}
