package com.privara.customer

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The README's start command (not part of the test run): starts the backend stand-in (or uses the
 * one that -Dbackend.url names), launches the launcher activity that the manifest declares, prints
 * the texts the screen shows and writes target/screenshots/start.png. With -Dstart.agree=true it
 * agrees to the consent dialog and shows the next screen too; with -Dstart.phone=<11 digits> as
 * well, it logs that phone in on the wifi login screen with the SMS code the stand-in sends, and
 * shows the main screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        AppTestSupport.backend?.let { println("backend stand-in: ${it.url()}") }
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        var activity: Activity = Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch).setup().get()
        show(activity, "start")
        if (System.getProperty("start.agree") == "true") {
            ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.rightBtn)?.let { AppTestSupport.tap(it) }
            val next: Intent = org.robolectric.Shadows.shadowOf(activity).nextStartedActivity ?: return
            activity = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
            show(activity, "next")
            val phone = System.getProperty("start.phone") ?: return
            activity = logIn(activity, phone) ?: return
            show(activity, "main")
        }
    }

    /** Types the phone, asks for a code, types the code the stand-in sent, ticks and logs in. */
    private fun logIn(login: Activity, phone: String): Activity? {
        val backend = AppTestSupport.backend ?: return null
        login.findViewById<TextView>(com.ixlenex.customer.R.id.et_phone).text = phone
        AppTestSupport.tap(login.findViewById(com.ixlenex.customer.R.id.tv_verification_code))
        AppTestSupport.waitUntil { backend.smsCode(phone) != null }
        login.findViewById<TextView>(com.ixlenex.customer.R.id.et_verification_code).text = backend.smsCode(phone)
        login.findViewById<android.widget.CheckBox>(com.ixlenex.customer.R.id.agree_cb).isChecked = true
        AppTestSupport.tap(login.findViewById(com.ixlenex.customer.R.id.bt_login))
        AppTestSupport.waitUntil { org.robolectric.Shadows.shadowOf(login).peekNextStartedActivity() != null }
        println("token stored: " + com.telrotra.library_network.utils.WifiShareSetting(login).wifiToken)
        val next = org.robolectric.Shadows.shadowOf(login).nextStartedActivity
        val main = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
        repeat(50) { org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle(); Thread.sleep(20) }
        return main
    }

    private fun show(activity: Activity, name: String) {
        println("== ${activity.javaClass.name}")
        val roots = mutableListOf(activity.window.decorView.rootView)
        ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { roots.add(it.window!!.decorView) }
        roots.forEach { printTexts(it) }
        val root = roots.last()
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val out = File("target/screenshots/$name.png").apply { parentFile.mkdirs() }
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${out.absolutePath}")
    }

    private fun printTexts(view: View) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) println("  ${view.text}")
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
