/*
 * Drives the invite-friend screen through its intent action, waits until the poster is ready,
 * decodes the QR area of the poster bitmap with ZXing and compares it with the backend's invite
 * URL. It then taps each share button and reads the intent sent to the WeChat package. MoneySteps
 * supplies the logged-in user and closes every screen it opened after the test.
 */
package com.privara.customer.mine

import android.content.Intent
import android.widget.TextView
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.ixlenex.customer.WifiUsers
import com.ixlenex.customer.personal_center.PersonalCentreSteps
import com.privara.customer.AppTestSupport
import com.privara.customer.AppTestSupport.tap
import com.privara.customer.AppTestSupport.waitUntil
import com.privara.customer.R
import com.tencent.mm.opensdk.constants.ConstantsAPI
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The invitation poster carries the user's invite link as a QR code and goes to WeChat. */
@RunWith(RobolectricTestRunner::class)
class InviteFriendActivityTest {
    /**
     * A getter, so each use reads the application of the current Robolectric run rather than one
     * captured when the instance was built.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun closeScreens() = MoneySteps.closeAll()

    /** What the app asked WeChat for: the command and the kind of message (the object's class name). */
    private fun weChatAsked(): Pair<Int, String?> {
        lateinit var request: Intent
        // Pops started activities one at a time until one targets the WeChat package; intents for
        // other packages are popped and dropped, so a later call sees only what was started after
        // this one.
        waitUntil { WifiUsers.pump(); shadowOf(app).nextStartedActivity?.takeIf { it.component?.packageName == "com.tencent.mm" }?.also { request = it } != null }
        // The command type falls back to 0 when the extra is absent, and only the text after the
        // last dot of the identifier is kept, e.g. a name ending in ".WXImageObject" gives
        // "WXImageObject".
        return request.getIntExtra("_wxapi_command_type", 0) to request.getStringExtra("_wxobject_identifier_")?.substringAfterLast('.')
    }

    @Test
    fun thePosterCarriesMyInviteLinkAndIsSharedToWeChat() {
        PersonalCentreSteps.installWeChat()
        MoneySteps.newUser()
        val code = SocialSteps.me().get("codeInviteWorker").asString
        val action = Intent("com.concat.inviteFriend")
        // Checks that the action string resolves to this activity, so the screen is reachable by
        // the intent itself and not just by its class.
        assertEquals(InviteFriendActivity::class.java.name, app.packageManager.resolveActivity(action, 0)!!.activityInfo.name)
        val screen = MoneySteps.open(InviteFriendActivity::class.java, action)
        // The test treats the share button becoming enabled as the sign that the poster bitmap can
        // be read below.
        waitUntil { WifiUsers.pump(); screen.findViewById<TextView>(R.id.share_poster).isEnabled }

        // The QR code sits where the background data puts it (300 px at 225, 600) and reads as my invite link.
        val poster = screen.bitmapTow!!
        // Copies the 300 by 300 block whose top-left corner is x 225, y 600 into a packed ARGB
        // array with stride 300, the layout RGBLuminanceSource expects.
        val pixels = IntArray(300 * 300).also { poster.getPixels(it, 0, 300, 225, 600, 300, 300) }
        val read = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(300, 300, pixels))))
        // The expected text joins the backend's base URL with the user's codeInviteWorker field.
        assertEquals(AppTestSupport.backend!!.url() + "/invite?code=$code", read.text)

        tap(screen.findViewById(R.id.share_poster))
        // The poster button is expected to send an image message and the mini button a webpage
        // message, each read from the next WeChat intent.
        assertEquals(ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX to "WXImageObject", weChatAsked())
        tap(screen.findViewById(R.id.share_mini))
        assertEquals(ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX to "WXWebpageObject", weChatAsked())
    }
}
