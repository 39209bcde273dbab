package com.privara.customer.local

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.ixlenex.customer.WifiUsers
import com.ixlenex.customer.WifiUsers.page
import com.ixlenex.customer.WifiUsers.selectTab
import com.ixlenex.customer.personal_center.PersonalCentreSteps
import com.privara.customer.AppTestSupport.tap
import com.privara.customer.AppTestSupport.waitUntil
import com.privara.customer.MainActivity
import com.privara.customer.R
import com.privara.customer.login.ShopUsers
import com.tencent.map.geolocation.TencentLocation
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Steps of the local-life jobs: the located tab, the device's location fix, lists, pop-ups and WeChat. */
internal object LocalLifeSteps {
    /** Beijing, near the seeded shop 蜀香火锅 in 三里屯. */
    val beijing = fix("北京", "010", 39.9342, 116.4551)

    /** The fix the location SDK would report (it gets none under Robolectric): the test plays the device. */
    fun fix(city: String, cityCode: String, lat: Double, lng: Double) = java.lang.reflect.Proxy.newProxyInstance(
        javaClass.classLoader, arrayOf(TencentLocation::class.java)) { _, method, _ ->
        when (method.name) {
            "getCity" -> city
            "getCityCode" -> cityCode
            "getLatitude" -> lat
            "getLongitude" -> lng
            else -> null
        }
    } as TencentLocation

    /** A logged-in user's main screen on the local-life tab, located in Beijing, with its shops listed. */
    fun openLocalTab(): MainActivity {
        ShopUsers.logIn("137" + (10_000_000 + kotlin.random.Random.nextInt(90_000_000)))
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
            .grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.selectTab(R.id.localFragment)
        val local = main.page<LocalFragment>()
        local.onLocationChanged(beijing, 0, "")
        waitUntil { WifiUsers.pump(); local.viewModel.localDataList.isNotEmpty() }
        return main
    }

    fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** The shop names a list shows, in order. */
    fun shopNames(list: RecyclerView): List<String> {
        WifiUsers.rowTexts(list)
        return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.goods_name)?.text?.toString() }
    }

    /** Taps the row of a list that shows [text]. */
    fun tapRow(list: RecyclerView, text: String) {
        WifiUsers.rowTexts(list)
        tap((0 until list.childCount).map { list.getChildAt(it) }.single { text in WifiUsers.rowTextsOf(it) })
        WifiUsers.pump()
    }

    /** The list with [id] in the pop-up window that is showing. */
    fun popupList(id: Int): RecyclerView {
        val popup = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).latestPopupWindow
        check(popup.isShowing) { "no pop-up is showing" }
        return lists(popup.contentView).single { it.id == id }
    }

    /** The lists in a view (found by type: the address rows carry the address list's id too). */
    private fun lists(view: android.view.View): List<RecyclerView> = when (view) {
        is RecyclerView -> listOf(view)
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { lists(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** What WeChat was asked to open: the app id, mini program, path, type and extra data. */
    val miniProgramsOpened = mutableListOf<List<String?>>()

    /** WeChat's app, with the provider through which its SDK asks it to open a mini program. */
    fun installWeChat() {
        PersonalCentreSteps.installWeChat()
        Robolectric.setupContentProvider(WeChatProvider::class.java, "com.tencent.mm.sdk.comm.provider")
        miniProgramsOpened.clear()
    }

    /** Waits until WeChat was asked to open a mini program, and returns that request. */
    fun openedMiniProgram(): List<String?> {
        waitUntil { miniProgramsOpened.isNotEmpty() }
        return miniProgramsOpened.removeAt(0)
    }

    class WeChatProvider : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?): Cursor {
            if (uri.lastPathSegment == "launchWXMiniprogram") miniProgramsOpened += args!!.toList()
            return MatrixCursor(arrayOf("ok"))
        }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }
}
