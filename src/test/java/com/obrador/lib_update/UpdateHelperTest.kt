/*
 * Checks the about screen's update check against the backend's published version and the version
 * comparison on its own. The first test starts with no newer version, publishes one, then follows
 * the update button until an install intent is started. The @Before step empties FileProvider's
 * cache, so the APK's content Uri is built for this test's files folder.
 */
package com.obrador.lib_update

import android.Manifest
import android.view.View
import com.ixlenex.customer.R
import com.ixlenex.customer.personal_center.ui.WifiAboutUsActivity
import com.obrador.lib_update.app.UpdateHelper
import com.obrador.lib_update.update.UpdateDialog
import com.privara.customer.AppTestSupport
import com.privara.customer.AppTestSupport.tap
import com.privara.customer.AppTestSupport.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The update check offers the update dialog only when the server has a newer version; 立即更新
 * downloads the APK and hands it to the installer through the app's FileProvider.
 */
@RunWith(RobolectricTestRunner::class)
class UpdateHelperTest {
    /**
     * Non-null only when AppTestSupport started the backend itself, which publishVersion needs;
     * with backend.url set this fails.
     */
    private val backend = AppTestSupport.backend!!

    @Before
    fun freshFileRoots() = AppTestSupport.forgetFileRoots()

    @Test
    fun aboutUsOffersAnUpdateOnlyForANewerVersion() {
        val about = Robolectric.buildActivity(WifiAboutUsActivity::class.java).setup().get()
        tap(about.findViewById<View>(R.id.ll_update))
        waitUntil { ShadowToast.getLatestToast() != null }
        assertEquals("当前为最新版本", ShadowToast.getTextOfLatestToast())
        assertFalse(ShadowDialog.getLatestDialog() is UpdateDialog)

        // From here the server reports 1.0.1, which is newer than the installed version.
        backend.publishVersion(1, "1.0.1")
        tap(about.findViewById<View>(R.id.ll_update))
        waitUntil { ShadowDialog.getLatestDialog() is UpdateDialog }
        assertTrue(ShadowDialog.getLatestDialog().isShowing)

        // Granting storage lets the button go on to the download instead of asking for
        // permissions.
        shadowOf(about.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE)
        tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.update_btn))
        waitUntil { shadowOf(about).peekNextStartedActivity() != null }
        val install = shadowOf(about).nextStartedActivity
        // A content scheme means the APK is handed over through FileProvider, not as a file path.
        assertEquals("content", install.data!!.scheme)
        assertEquals("application/vnd.android.package-archive", install.type)
    }

    @Test
    fun versionComparisonGoesBySegment() {
        assertTrue(UpdateHelper.isSameVsn("1.0.0", "1.0.1"))
        // Segments compare as numbers: 9 is less than 10, so 1.10 is newer even though it sorts
        // lower as text.
        assertTrue(UpdateHelper.isSameVsn("1.9", "1.10"))
        assertFalse(UpdateHelper.isSameVsn("1.0.0", "1.0.0"))
        assertFalse(UpdateHelper.isSameVsn("2.0", "1.9.9"))
    }
}
