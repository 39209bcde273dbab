/*
 * Hosts HomeFragment in a bare activity and checks what its feed shows. FragmentHost adds the
 * fragment whose class name is passed in the "fragment" extra. texts walks a view tree for its
 * text views, depth first. The test waits until the module label and more than one feed item are
 * present. It then checks that position 1 is a goods card and that tapping it starts
 * GoodsDetailActivity with that goods id.
 */
package com.privara.customer.newMain

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.privara.customer.AppTestSupport
import com.privara.customer.AppTestSupport.tap
import com.privara.customer.AppTestSupport.waitUntil
import com.privara.customer.R
import com.privara.customer.goods.GoodsDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A screen that hosts one fragment that nothing in the app hosts yet (its class in the extra "fragment"). */
class FragmentHost : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be set before super.onCreate so the fragment's views inflate with it.
        setTheme(R.style.AppTheme_NoActionBar)
        super.onCreate(savedInstanceState)
        // A generated id is needed because add() places the fragment by container id.
        val frame = FrameLayout(this).apply { id = View.generateViewId() }
        setContentView(frame)
        // The fragment class is created by name from the extra; a missing extra throws here.
        val fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, intent.getStringExtra("fragment")!!)
        // commitNow adds the fragment at once, so its view exists by the time open returns.
        supportFragmentManager.beginTransaction().add(frame.id, fragment).commitNow()
    }

    companion object {
        fun open(fragment: Class<*>): FragmentHost {
            // Read only for the effect of accessing it before the screen is built; its value is
            // unused.
            AppTestSupport.backend
            val intent = Intent(RuntimeEnvironment.getApplication(), FragmentHost::class.java)
            // setup() takes the activity through create, start and resume, so the fragment is live
            // when it is returned.
            return Robolectric.buildActivity(FragmentHost::class.java, intent.putExtra("fragment", fragment.name)).setup().get()
        }

        /** The text views under this view, in order. */
        fun texts(view: View): List<TextView> = when (view) {
            is TextView -> listOf(view)
            is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
    }
}

/** The new home feed shows the stand-in's modules above the goods feed, and a goods card opens its detail. */
@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {

    @Test
    fun theFeedShowsModulesAndGoodsAndATapOpensTheGoods() {
        val host = FragmentHost.open(HomeFragment::class.java)
        val feed = host.findViewById<RecyclerView>(R.id.rv_good_list)
        // Item 0 holds the modules, so more than one item means goods have arrived too.
        waitUntil { FragmentHost.texts(feed).any { it.text.toString() == "美团外卖" } && (feed.adapter?.itemCount ?: 0) > 1 }
        assertEquals(View.VISIBLE, host.findViewById<View>(R.id.login_ll).visibility)

        feed.scrollToPosition(1)
        // The holder exists only after the scroll has laid out position 1.
        waitUntil { feed.findViewHolderForAdapterPosition(1) != null }
        val card = feed.findViewHolderForAdapterPosition(1)!!.itemView
        assertTrue(card.findViewById<TextView>(R.id.goods_name).text.contains("老式辣条麻辣零食大礼包"))
        tap(card)
        val opened = shadowOf(host).nextStartedActivity
        assertEquals(GoodsDetailActivity::class.java.name, opened.component!!.className)
        // The card passes its goods id as a long extra; 0 is only the fallback when the extra is
        // missing.
        assertEquals(650300004L, opened.getLongExtra("goodsId", 0))
    }
}
