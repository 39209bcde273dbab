package com.privara.customer.menu

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ixlenex.customer.WifiUsers
import com.ixlenex.customer.WifiUsers.page
import com.privara.customer.AppTestSupport.tap
import com.privara.customer.AppTestSupport.waitUntil
import com.privara.customer.MainActivity
import com.privara.customer.R
import com.privara.customer.login.ShopUsers
import com.privara.customer.main.MainFragment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** A shopping user's walk: the home tab, its menu, a list's rows, and a row to the screen it opens. */
internal object ShopScreens {

    fun home(): MainFragment {
        ShopUsers.logIn("135" + (10_000_000 + kotlin.random.Random.nextInt(90_000_000)))
        return Robolectric.buildActivity(MainActivity::class.java).setup().get().page()
    }

    /** Taps the home menu's entry with this title; returns the intent it starts, if any. */
    fun MainFragment.menu(title: String): Intent {
        val menu = requireView().findViewById<RecyclerView>(R.id.menu_list)
        WifiUsers.rowTexts(menu)
        tap((0 until menu.childCount).map { menu.getChildAt(it) }.single { title in WifiUsers.rowTextsOf(it) })
        return shadowOf(requireActivity()).nextStartedActivity
    }

    inline fun <reified A : Activity> open(intent: Intent): A = Robolectric.buildActivity(A::class.java, intent).setup().get()

    /** The page of a pager on screen (the resumed one). */
    inline fun <reified F : Fragment> FragmentManager.shown(): F {
        waitUntil { WifiUsers.pump(); fragments.any { it is F && it.isResumed && it.view != null } }
        return fragments.filterIsInstance<F>().single { it.isResumed }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> RecyclerView.items(): List<T> = (adapter as BaseQuickAdapter<T, *>).data

    /** Waits for the list's rows, then returns them. */
    fun <T> RecyclerView.rows(count: (List<T>) -> Boolean = { it.isNotEmpty() }): List<T> {
        waitUntil { WifiUsers.pump(); count(items()) }
        return items()
    }

    /** Taps the list's row at this index (past any header) as the user does; returns the intent it starts, if any. */
    fun RecyclerView.tapRow(index: Int): Intent? {
        val header = (adapter as BaseQuickAdapter<*, *>).headerLayoutCount
        scrollToPosition(index + header)
        WifiUsers.rowTexts(this)
        tap(findViewHolderForAdapterPosition(index + header)!!.itemView)
        return shadowOf(context as Activity).nextStartedActivity
    }

    /** Scrolls to the end of the list at its size on screen, as the user does to load the next page. */
    fun RecyclerView.scrollToEnd() {
        // A user looks at the page first: the list's check whether it fills the screen runs 50 ms after it is filled.
        repeat(5) { WifiUsers.pump() }
        scrollToPosition(adapter!!.itemCount - 1)
        measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        layout(left, top, right, bottom)
        WifiUsers.pump()
    }
}
