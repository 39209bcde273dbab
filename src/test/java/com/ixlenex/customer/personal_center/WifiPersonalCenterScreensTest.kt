/*
 * Tests three screens reached under the personal-centre tab under Robolectric: logging out from
 * settings, the version on the about screen, and calling customer service. The customer-service
 * test follows the runtime-permission path by hand. The first tap only asks for CALL_PHONE, and
 * the call intent is checked for only after the permission result has been delivered and the
 * looper idled.
 */
package com.ixlenex.customer.personal_center

import android.os.Looper
import android.content.pm.PackageManager
import android.Manifest
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.ixlenex.customer.R
import com.ixlenex.customer.WifiMainActivity
import com.ixlenex.customer.WifiUsers
import com.ixlenex.customer.WifiUsers.page
import com.ixlenex.customer.WifiUsers.selectTab
import com.ixlenex.customer.dialog.CustomerServiceDialog
import com.ixlenex.customer.personal_center.ui.WifiAboutUsActivity
import com.ixlenex.customer.personal_center.ui.WifiPersonalSettingsActivity
import com.ixlenex.customer.wifiUtils.WifiUserManager
import com.privara.customer.AppTestSupport.tap
import com.privara.customer.AppTestSupport.waitUntil
import com.telrotra.library_network.utils.WifiShareSetting
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Log out, about us, call customer service: the screens under the personal-centre tab. */
@RunWith(RobolectricTestRunner::class)
class WifiPersonalCenterScreensTest {
    /**
     * A getter, so each read builds a new WifiShareSetting and sees the currently stored values.
     */
    private val settings get() = WifiShareSetting(ApplicationProvider.getApplicationContext())

    @Test
    fun loggingOutClearsTheSessionAndReturns200() {
        val login = WifiUsers.logIn()
        val screen = Robolectric.buildActivity(WifiPersonalSettingsActivity::class.java).setup().get()
        // Waits until the profile has loaded, shown by the logged-in phone.
        waitUntil { screen.findViewById<TextView>(R.id.tv_phone).text.toString() == login.phone }

        tap(screen.findViewById(R.id.bt_out_login))

        // Logging out leaves the stored token and user empty strings, not missing.
        assertEquals("", settings.wifiToken)
        assertEquals("", settings.wifiUserBean)
        assertNull(WifiUserManager.instance.getUser())
        // The settings screen finishes with result code 200.
        assertEquals(200, shadowOf(screen).resultCode)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aboutUsShowsTheVersion() {
        WifiUsers.logIn()
        val screen = Robolectric.buildActivity(WifiAboutUsActivity::class.java).setup().get()
        assertEquals("v1.0.0", screen.findViewById<TextView>(R.id.tv_version).text.toString())
    }

    @Test
    fun contactingCustomerServiceCallsTheHotline() {
        WifiUsers.logIn()
        // Marks the password as set before the main screen is built, as WifiScreens.startOnTab
        // does.
        settings.setSetPassword("1")
        // INTERNET is granted at install on a device; CALL_PHONE is the one the user is asked for.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET)
        val main = Robolectric.buildActivity(WifiMainActivity::class.java).setup().get()
        main.selectTab(R.id.menu_wifi_personal_center)
        val centre = main.page<WifiPersonalCenterFragment>()
        val menu = centre.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        assertTrue(WifiUsers.rowTexts(menu).contains("联系客服"))
        // single fails unless exactly one visible row contains the label.
        val row = (0 until menu.childCount).map { menu.getChildAt(it) }
            .single { WifiUsers.rowTextsOf(it).contains("联系客服") }

        tap(row)
        val dialog = ShadowDialog.getLatestDialog() as CustomerServiceDialog.Builder
        assertEquals("400-000-0000", dialog.findViewById<TextView>(R.id.tv_phone).text.toString())
        tap(dialog.findViewById(R.id.rightBtn))
        // Tapping the dialog's call button only asks for CALL_PHONE; at this point no call intent
        // has been started.
        val asked = shadowOf(main).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CALL_PHONE), asked.requestedPermissions.toList())
        assertTrue(generateSequence { shadowOf(main).nextStartedActivity }.none { it.action == Intent.ACTION_CALL })

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE)
        // Grants the permission, delivers the result by hand, and then idles the looper so the
        // call can start.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        shadowOf(Looper.getMainLooper()).idle()
        // Exactly one ACTION_CALL must follow, dialling the number shown in the dialog, and the
        // dialog is closed.
        val call = generateSequence { shadowOf(main).nextStartedActivity }.single { it.action == Intent.ACTION_CALL }
        assertEquals(Uri.parse("tel:400-000-0000"), call.data)
        assertTrue(!dialog.isShowing)
    }
}
