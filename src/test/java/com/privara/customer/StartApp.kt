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
 * agrees to the consent dialog and shows the next screen too.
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
        }
    }

    private fun show(activity: Activity, name: String) {
        println("== ${activity.javaClass.name}")
        val roots = mutableListOf(activity.window.decorView.rootView)
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { roots.add(it.window!!.decorView) }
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
