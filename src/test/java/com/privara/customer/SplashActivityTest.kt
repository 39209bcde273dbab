/*
 * Launches SplashActivity with and without the stored consent flag in ShareSetting. Without the
 * flag, the consent dialog must show and nothing may start until agreeing; agreeing then sets the
 * flag, starts the wifi login and finishes the splash screen. With the flag, the login starts
 * straight away.
 */
package com.privara.customer

import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.dorvavel.lib_network.ShareSetting
import com.ixlenex.customer.login.WifiLoginActivity
import com.privara.customer.dialog.PermissionDialog
import com.privara.customer.login.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** First launch asks for consent; agreeing is remembered and opens the wifi login. */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    @Test
    fun firstLaunchShowsConsentAndAgreeingOpensLogin() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The consent dialog shows during launch, before any tap.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is PermissionDialog && dialog.isShowing)
        assertFalse(ShareSetting(splash).isReadPermission())
        // Nothing starts before consent.
        assertNull(shadowOf(splash).nextStartedActivity)

        // The right button is the agree button.
        AppTestSupport.tap(dialog.findViewById<TextView>(R.id.rightBtn))

        assertTrue(ShareSetting(splash).isReadPermission())
        assertEquals(WifiLoginActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun laterLaunchGoesStraightToLogin() {
        // Stored before launch, so the splash reads it in setup.
        ShareSetting(ApplicationProvider.getApplicationContext()).setReadPermission(true)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // No dialog has been shown in this test, so getLatestDialog returns null.
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals(WifiLoginActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }
}
