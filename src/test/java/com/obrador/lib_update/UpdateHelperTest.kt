package com.obrador.lib_update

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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** J3: the update check offers the update dialog only when the server has a newer version. */
@RunWith(RobolectricTestRunner::class)
class UpdateHelperTest {
    private val backend = AppTestSupport.backend!!

    @Test
    fun aboutUsOffersAnUpdateOnlyForANewerVersion() {
        val about = Robolectric.buildActivity(WifiAboutUsActivity::class.java).setup().get()
        tap(about.findViewById<View>(R.id.ll_update))
        waitUntil { ShadowToast.getLatestToast() != null }
        assertEquals("当前为最新版本", ShadowToast.getTextOfLatestToast())
        assertFalse(ShadowDialog.getLatestDialog() is UpdateDialog)

        backend.publishVersion(1, "1.0.1")
        tap(about.findViewById<View>(R.id.ll_update))
        waitUntil { ShadowDialog.getLatestDialog() is UpdateDialog }
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun versionComparisonGoesBySegment() {
        assertTrue(UpdateHelper.isSameVsn("1.0.0", "1.0.1"))
        assertTrue(UpdateHelper.isSameVsn("1.9", "1.10"))
        assertFalse(UpdateHelper.isSameVsn("1.0.0", "1.0.0"))
        assertFalse(UpdateHelper.isSameVsn("2.0", "1.9.9"))
    }
}
