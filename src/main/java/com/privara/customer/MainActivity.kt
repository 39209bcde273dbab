/*
 * Hosts the app's five main pages in a ViewPager2 that is driven only by a BottomNavigationView.
 * Swiping is turned off, so page changes go through the navigation listener, which maps a menu
 * item's title to a pager position. fragmentId picks the starting tab once the adapter and
 * listener are in place. setViewPager lets a child page jump to the take-out tab after recording
 * the chosen take-out type.
 */
package com.privara.customer

import android.view.Menu
import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.dorvavel.lib_base.activity.CommonActivity
import com.dorvavel.lib_base.viewmodel.BaseViewModel
import com.dorvavel.lib_common.utils.StatusBarUtil
import com.dorvavel.lib_network.ShareSetting
import com.privara.customer.freeshipping.FreeShippingFragment
import com.privara.customer.local.LocalFragment
import com.privara.customer.main.MainFragment
import com.privara.customer.main.viewmodel.TakeOutManager
import com.privara.customer.mine.MineFragment
import com.privara.customer.takeout.TakeOutFragment

class MainActivity : CommonActivity<BaseViewModel>() {

    private lateinit var menuItem: MenuItem

    /**
     * The tab to select at start, read once in initListener. Values 0 to 4 match the pager
     * positions; any other value leaves the selection to the menu's default.
     */
    var fragmentId = 0

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {

        return super.onPrepareOptionsMenu(menu)
    }


    override fun initView() {
        super.initView()
        StatusBarUtil.transparencyBar(this)

        // A null tint keeps the icons' own colours instead of applying a single tint.
        findViewById<BottomNavigationView>(R.id.bottomNavigationView).itemIconTintList = null
        // A limit of 5 covers all five pages, so each one stays alive after it is built instead of
        // being recreated when switching.
        findViewById<ViewPager2>(R.id.mainViewpager).offscreenPageLimit = 5
        findViewById<ViewPager2>(R.id.mainViewpager).isUserInputEnabled = false


    }

    /**
     * Saves the type both in ShareSetting and in TakeOutManager before switching. The pager then
     * moves to position 2, and the matching menu item is selected to keep the bar in step.
     */
    fun setViewPager(type: Int){
        ShareSetting(this).takeOutType = type
        TakeOutManager.instance.setType(type)
        findViewById<ViewPager2>(R.id.mainViewpager).currentItem = 2
        findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.takeoutFragment
    }

    override fun initListener() {
        super.initListener()

        findViewById<ViewPager2>(R.id.mainViewpager).adapter = object :FragmentStateAdapter(this){
            // Position 0, and any value outside 1 to 4, gives the home page. Because getItemCount
            // returns 5, only positions 0 to 4 are ever requested.
            override fun createFragment(position: Int): Fragment {

                return when(position){

                    1 -> {
                        FreeShippingFragment.newInstance()
                    }
                    2 -> {
                        TakeOutFragment.newInstance()
                    }
                    3 -> {
                        LocalFragment.newInstance()
                    }
                    4 -> {
                        MineFragment.newInstance()
                    }

                    else -> {MainFragment.newInstance()}
                }
            }

            override fun getItemCount(): Int {
                return 5
            }

        }




        findViewById<BottomNavigationView>(R.id.bottomNavigationView)
            .setOnNavigationItemSelectedListener(object : BottomNavigationView.OnNavigationItemSelectedListener{
                override fun onNavigationItemSelected(item: MenuItem): Boolean {
                    menuItem = item
                    // Matching is done on the item title text, so these strings must equal the
                    // menu titles exactly. Pages switch without a scroll animation.
                    when(item.title){
                        "首页"->{
                            findViewById<ViewPager2>(R.id.mainViewpager).setCurrentItem(0,false)
                            return true
                        }
                        "9.9包邮"->{
                            findViewById<ViewPager2>(R.id.mainViewpager).setCurrentItem(1,false)
                            return true
                        }
                        "外卖领券"->{
                            findViewById<ViewPager2>(R.id.mainViewpager).setCurrentItem(2,false)
                            return true
                        }
                        "本地生活"->{
                            findViewById<ViewPager2>(R.id.mainViewpager).setCurrentItem(3,false)
                            return true
                        }
                        "我的"->{
                            findViewById<ViewPager2>(R.id.mainViewpager).setCurrentItem(4,false)
                            return true
                        }
                    }

                    // An unmatched title returns false, which leaves the bar's selection
                    // unchanged.
                    return false
                }

            })

        // This runs after the adapter and listener are set, so selecting an item here also moves
        // the pager through the listener.
        when(fragmentId){

            0 -> {
                findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.mainFragment
            }
            1 -> {
                findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.shippingFragment
            }
            2 -> {
                findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.takeoutFragment
            }
            3 -> {
                findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.localFragment
            }
            4 -> {
                findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.mineFragment
            }
        }

    }


    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }
}
