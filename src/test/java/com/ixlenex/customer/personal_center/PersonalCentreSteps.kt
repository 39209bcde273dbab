package com.ixlenex.customer.personal_center

import android.app.Activity
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.ixlenex.customer.R
import com.ixlenex.customer.WifiMainActivity
import com.ixlenex.customer.WifiUsers
import com.ixlenex.customer.WifiUsers.page
import com.ixlenex.customer.WifiUsers.selectTab
import com.ixlenex.customer.partner.ui.WifiVerificationCodeActivity
import com.privara.customer.AppTestSupport.tap
import com.privara.customer.AppTestSupport.waitUntil
import com.privara.customer.wxapi.WXEntryActivity
import com.telrotra.library_network.utils.WifiShareSetting
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * What a user does on the way to the personal-centre screens: logs in, opens the main screen on the
 * personal-centre tab and taps a menu row; each screen that opens is started as Android would start
 * it, and a screen's result goes back to the one that asked for it. WeChat's part is played here too.
 */
internal object PersonalCentreSteps {
    private val app get() = RuntimeEnvironment.getApplication()

    /** The logged-in user (password already set) on the personal-centre tab. */
    fun openCentre(): WifiMainActivity {
        WifiShareSetting(ApplicationProvider.getApplicationContext()).setSetPassword("1")
        val main = Robolectric.buildActivity(WifiMainActivity::class.java).setup().get()
        main.selectTab(R.id.menu_wifi_personal_center)
        main.page<WifiPersonalCenterFragment>()
        return main
    }

    fun WifiMainActivity.tapMenu(label: String) {
        val menu = supportFragmentManager.fragments.filterIsInstance<WifiPersonalCenterFragment>().single()
            .requireView().findViewById<RecyclerView>(R.id.recyclerView)
        WifiUsers.rowTexts(menu)
        tap((0 until menu.childCount).map { menu.getChildAt(it) }.single { WifiUsers.rowTextsOf(it).contains(label) })
    }

    /** The screen of class [cls] that the app asks Android for (waiting for it), started with that intent. */
    fun <A : Activity> openedWith(cls: Class<A>): ActivityController<A> {
        val asked = mutableListOf<Intent>()
        waitUntil { asked += generateSequence { shadowOf(app).nextStartedActivity }; asked.any { it.component?.className == cls.name } }
        return Robolectric.buildActivity(cls, asked.last { it.component?.className == cls.name }).setup()
    }

    fun <A : Activity> opened(cls: Class<A>): A = openedWith(cls).get()

    /** Hands the finished [child]'s result to [parent], which launched it for a result. */
    fun returnResult(parent: Activity, child: Activity) = WifiUsers.giveBack(parent, child)

    /** Types a code into the code screen, as the user copies it from the SMS. */
    fun WifiVerificationCodeActivity.enterCode(code: String) {
        findViewById<TextView>(R.id.verification_code).text = code
    }

    fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    fun waitForText(screen: Activity, id: Int, text: String) = waitUntil { screen.text(id) == text }

    /** WeChat's app, installed with the signing certificate that the WeChat SDK checks for. */
    fun installWeChat() {
        val sdk = SendAuth::class.java.classLoader!!
            .getResourceAsStream("com/tencent/mm/opensdk/openapi/WXApiImplComm.class")!!.readBytes().toString(Charsets.ISO_8859_1)
        val certificate = Regex("308202[0-9a-f]{200,}").find(sdk)!!.value
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.tencent.mm"
            @Suppress("DEPRECATION")
            signatures = arrayOf(Signature(certificate))
        })
    }

    /**
     * WeChat's part of an authorisation: takes the request the app sent to WeChat, lets the user
     * agree, and answers the app with a code, the way WeChat's own SDK sends it.
     */
    fun weChatAgrees(code: String) {
        val asked = mutableListOf<Intent>()
        waitUntil { asked += generateSequence { shadowOf(app).nextStartedActivity }; asked.any { it.component?.packageName == "com.tencent.mm" } }
        val request = asked.last { it.component?.packageName == "com.tencent.mm" }
        assertEquals(ConstantsAPI.COMMAND_SENDAUTH, request.getIntExtra("_wxapi_command_type", 0))
        val answer = SendAuth.Resp().apply {
            errCode = 0
            this.code = code
            state = SendAuth.Req(request.extras).state
        }
        val weChat = object : ContextWrapper(app) {
            override fun getPackageName() = "com.tencent.mm"
        }
        MMessageActV2.send(weChat, MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            content = "weixin://sendresp?appid=YOUR_WX_APP_ID"
            bundle = Bundle().also { answer.toBundle(it); it.putString("wx_token_key", "com.tencent.mm.openapi.token") }
        })
        val entry = opened(WXEntryActivity::class.java)
        assertTrue(entry.isFinishing)
        WifiUsers.pump()
    }

    /** A valid resident ID number: 17 digits and their ISO 7064 check character. */
    fun idCard(first17: String = "11010519491231002"): String {
        val w = intArrayOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)
        return first17 + "10X98765432"[first17.indices.sumOf { (first17[it] - '0') * w[it] } % 11]
    }

    /** Income for the user: a wifi of theirs with [connections] connections at 0.10 each. */
    fun earn(token: String, connections: Int) {
        val wifiId = WifiUsers.ok("user/operate/v1/create", token, mapOf("wifiName" to "店内", "wifiAccount" to "Shop", "wifiPassword" to ""))!!.asString
        WifiUsers.ok("/debug/connect?wifiAccountId=$wifiId&count=$connections")
    }
}
