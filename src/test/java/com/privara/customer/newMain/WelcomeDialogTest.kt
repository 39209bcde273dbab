/*
 * Checks the first-run WelcomeDialog hosted on HomeFeedHost. Once the countdown shows seconds, the
 * total must be 5000 ms. After the main looper idles three seconds, the label must read the skip
 * text. Tapping the countdown must close the dialog and report true to the listener.
 */
package com.privara.customer.newMain

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.privara.customer.AppTestSupport
import com.privara.customer.AppTestSupport.tap
import com.privara.customer.AppTestSupport.waitUntil
import com.privara.customer.R
import com.privara.customer.dialog.WelcomeDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The first-run guide counts down the time the server gives, then may be skipped. */
@RunWith(RobolectricTestRunner::class)
class WelcomeDialogTest {

    @Test
    fun theGuideCountsDownAndIsSkipped() {
        AppTestSupport.backend
        val host = Robolectric.buildActivity(HomeFeedHost::class.java).setup().get()
        var closed = false
        // The listener stores what onDismiss reports, so the test can check it after the tap.
        val guide = WelcomeDialog(host, object : WelcomeDialog.onListener {
            override fun onDismiss(isDismiss: Boolean) { closed = isDismiss }
        })
        guide.show()
        val countdown = guide.findViewById<View>(R.id.ll_countdown)
        val text = guide.findViewById<TextView>(R.id.tv_countdown)
        // The countdown only shows after the server's time has arrived; seconds in the label mean
        // it is running.
        waitUntil { countdown.visibility == View.VISIBLE && text.text.endsWith("秒") }
        assertEquals(5000L, guide.totalCountdown)

        // Moves the main looper's clock three seconds ahead so the countdown advances without real
        // waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals("跳过", text.text.toString())
        tap(countdown)
        // Tapping the countdown area dismisses the guide and calls onDismiss with true.
        assertTrue(closed)
        assertFalse(guide.isShowing)
    }
}
