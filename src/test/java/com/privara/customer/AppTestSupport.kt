package com.privara.customer

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import androidx.core.content.FileProvider
import com.dorvavel.lib_network.Constants
import com.telrotra.library_network.WifiApi
import com.telrotra.library_network.utils.WifiCommonUtils
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import stubs.backend.StubBackend

/**
 * What the tests and the start command share: one backend stand-in for the whole run (the app's
 * Retrofit services are built once, on first use, from the base URLs set here), waiting for
 * answers on the main looper, and clicks that the app's double-click guard lets through.
 */
object AppTestSupport {
    /** The backend address: the system property backend.url, else a stand-in started here. */
    val backend: StubBackend? by lazy {
        val given = System.getProperty("backend.url")
        val started = if (given.isNullOrEmpty()) StubBackend.start(0) else null
        pointAt(given?.takeIf { it.isNotEmpty() } ?: started!!.url())
        started
    }

    fun pointAt(url: String) {
        Constants.BASE_URL = url + StubBackend.SHOP
        WifiApi.BASE_CUSTOMER_URL = url + StubBackend.CUSTOMER
        WifiApi.BASE_MANAGE_URL = url + StubBackend.MANAGE
        WifiApi.BASE_PRIVARA_URL = url + StubBackend.PORTAL
    }

    /** Runs the main looper until the condition holds (answers come from OkHttp's threads). */
    fun waitUntil(timeoutMs: Long = 20000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            if (System.currentTimeMillis() > end) throw AssertionError("condition not met in $timeoutMs ms")
            Thread.sleep(20)
        }
    }

    /** A user's tap: the app ignores taps closer than 800 ms, so the guard's clock is reset first. */
    fun tap(view: View) {
        WifiCommonUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }
            .setLong(WifiCommonUtils, 0L)
        check(view.performClick()) { "nothing handles a click on $view" }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** FileProvider keeps an authority's roots for the whole run, but each test has a files folder of its own. */
    fun forgetFileRoots() = (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
        .get(null) as MutableMap<*, *>).clear()

    /** The device's media store, as the gallery keeps it: the bytes of each saved image. */
    val savedImages = mutableListOf<ByteArrayOutputStream>()

    fun installMediaStore() {
        savedImages.clear()
        Robolectric.setupContentProvider(MediaStand::class.java, MediaStore.AUTHORITY)
    }

    class MediaStand : ContentProvider() {
        override fun onCreate() = true
        override fun insert(uri: Uri, values: ContentValues?): Uri {
            val saved = ContentUris.withAppendedId(uri, savedImages.size + 1L)
            shadowOf(context!!.contentResolver).registerOutputStream(saved, ByteArrayOutputStream().also { savedImages += it })
            return saved
        }
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 1
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?) = null
        override fun getType(uri: Uri) = "image/jpeg"
    }
}
