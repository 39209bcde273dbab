/*
 * Checks how taps on home feed blocks are routed, using HomeFeedHost. HomeFeedHost shows
 * HomeViewModel's menu in a BaseHomeAdapter list, as HomeFragment would. feed waits for the menu,
 * and labelled finds a view by exact text. started hands back the next activity the host started.
 * The tests cover three cases: a native route resolved by its data URI and counted as a click, a
 * web route to PrivacyWebView, a route that needs login going to LoginTypeActivity, and a Taobao
 * route seen only through the log it writes.
 */
package com.privara.customer.newMain

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorvavel.lib_network.ShareSetting
import com.dorvavel.lib_webview.PrivacyWebView
import com.privara.customer.AppTestSupport
import com.privara.customer.AppTestSupport.tap
import com.privara.customer.AppTestSupport.waitUntil
import com.privara.customer.R
import com.privara.customer.login.LoginTypeActivity
import com.privara.customer.newMain.adapter.BaseHomeAdapter
import com.privara.customer.newMain.viewmodel.HomeViewModel
import com.privara.customer.takeout.MeiTuanActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** The home feed's module list, as HomeFragment hosts it (nothing hosts that fragment yet). */
class HomeFeedHost : AppCompatActivity() {
    /**
     * Set in onCreate, so it can only be read after the activity has been created.
     */
    lateinit var list: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme_NoActionBar)
        super.onCreate(savedInstanceState)
        list = RecyclerView(this).apply { layoutManager = LinearLayoutManager(this@HomeFeedHost) }
        setContentView(list)
        val adapter = BaseHomeAdapter(this)
        list.adapter = adapter
        val model = ViewModelProvider(this)[HomeViewModel::class.java]
        // Every menu list the model publishes replaces the adapter's items; getNewMenu then
        // requests the list.
        model.homeDynamicMenu.observe(this) { adapter.setList(it) }
        model.getNewMenu()
    }
}

/** A home block's tap opens its promo route (RouteJumpUtils.startPage). */
@RunWith(RobolectricTestRunner::class)
class HomeRoutesTest {

    private fun feed(): HomeFeedHost {
        AppTestSupport.backend
        val host = Robolectric.buildActivity(HomeFeedHost::class.java).setup().get()
        // Ready once items exist and the Meituan module label has been bound.
        waitUntil { (host.list.adapter?.itemCount ?: 0) > 0 && labelled(host.list, "美团外卖") != null }
        return host
    }

    /**
     * Depth-first search returning the first TextView whose text equals the label, or null when
     * none does.
     */
    private fun labelled(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { labelled(view.getChildAt(it), text) }.firstOrNull()
        else -> null
    }

    /** Taps the menu entry with this label (its row is the entry's root). */
    private fun tapMenu(host: HomeFeedHost, text: String) = tap(labelled(host.list, text)!!.parent as View)

    /**
     * peek waits without consuming; nextStartedActivity then consumes, so each call returns the
     * following start.
     */
    private fun started(host: HomeFeedHost): Intent {
        waitUntil { shadowOf(host).peekNextStartedActivity() != null }
        return shadowOf(host).nextStartedActivity
    }

    @Test
    fun routesAreDispatchedByTheirPrefix() {
        val host = feed()
        tapMenu(host, "美团外卖")
        val native = started(host)
        assertEquals("privara://host/meituan", native.dataString)
        // The native route carries only a data URI, and the package manager must map it to
        // MeiTuanActivity.
        assertEquals(MeiTuanActivity::class.java.name, host.packageManager.resolveActivity(native, 0)!!.activityInfo.name)
        // The tap is recorded in ShareSetting's click counts under the entry's id, 201.
        assertTrue(ShareSetting(host).countHomeActivityClickNumData.contains("\"id\":201"))

        host.list.scrollToPosition(2)
        waitUntil { host.list.findViewHolderForAdapterPosition(2) != null }
        // Position 2 is a block with two images: iv_big1 leads to a web page and iv_big2 to
        // Taobao.
        tap(host.list.findViewHolderForAdapterPosition(2)!!.itemView.findViewById(R.id.iv_big1))
        val web = started(host)
        assertEquals(PrivacyWebView::class.java.name, web.component!!.className)
        assertEquals("https://m.example.com/act/summer", web.getStringExtra("url"))
    }

    @Test
    fun aLoginRequiredRouteSendsTheUserToLogIn() {
        val host = feed()
        tapMenu(host, "现金任务")
        assertEquals(LoginTypeActivity::class.java.name, started(host).component!!.className)
    }

    @Test
    fun aConvertedTaobaoRouteOpensTaobaoThroughBaichuan() {
        // Clears old logs so that a log line from earlier work cannot satisfy the waits below.
        ShadowLog.clear()
        val host = feed()
        host.list.scrollToPosition(2)
        waitUntil { host.list.findViewHolderForAdapterPosition(2) != null }
        tap(host.list.findViewHolderForAdapterPosition(2)!!.itemView.findViewById(R.id.iv_big2))
        fun logged(text: String) = ShadowLog.getLogs().any { it.msg.contains(text) }
        waitUntil { logged("open fail") }
        // The logged route carries the target URL, URL-encoded with UTF-8 and built on the
        // backend's base URL.
        assertTrue(logged("tb_activity?url=" + java.net.URLEncoder.encode(AppTestSupport.backend!!.url() + "/go/activity", "UTF-8")))
    }
}
