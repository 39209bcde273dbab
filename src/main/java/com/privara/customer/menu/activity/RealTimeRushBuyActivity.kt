/*
 * Shows four fixed ranking tabs over a ViewPager2, each page a RealTimeRushBuyFragment created
 * with its own numeric argument. The tab titles come from list, which is filled in initView, and
 * the pager's item count is the size of that list. Titles and pages are both indexed by position,
 * so they must stay in the same order.
 */
package com.privara.customer.menu.activity

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy
import com.dorvavel.lib_base.activity.CommonActivity
import com.dorvavel.lib_base.viewmodel.BaseViewModel
import com.dorvavel.lib_common.utils.StatusBarUtil
import com.privara.customer.R
import com.privara.customer.menu.fragment.RealTimeRushBuyFragment
import kotlinx.android.synthetic.main.activity_realtime_rushbuy.*

class RealTimeRushBuyActivity : CommonActivity<BaseViewModel>() {
    var list = mutableListOf<String>()

    override fun initView() {
        super.initView()

        // Uses a transparent status bar, unlike the colored bar set on the other screens in this
        // package.
        StatusBarUtil.transparencyBar(this)
        // This order must match the when branches in createFragment, because both are read by
        // position.
        list.add("实时榜")
        list.add("全天榜")
        list.add("热推榜")
        list.add("综合热搜榜")
        viewpager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return list.size
            }

            override fun createFragment(position: Int): Fragment {
                // Positions 0 to 3 map to the arguments 1, 2, 3 and 7. Any other position falls
                // back to 1, though getItemCount allows only four pages.
                when (position) {
                    0 -> return RealTimeRushBuyFragment.newInstance(1)
                    1 -> return RealTimeRushBuyFragment.newInstance(2)
                    2 -> return RealTimeRushBuyFragment.newInstance(3)
                    3 -> return RealTimeRushBuyFragment.newInstance(7)
                    else -> return RealTimeRushBuyFragment.newInstance(1)
                }

            }
        }

        // attach is called after the pager adapter is set, because the mediator reads the page
        // count from that adapter when it builds the tabs.
        TabLayoutMediator(tabLayout, viewpager,
            TabConfigurationStrategy { tab, position ->
                if (position == position) {
                    tab.text = list[position]
                } else {
                    tab.text = ""
                }
            }).attach()

        back.setOnClickListener {
            finish()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_realtime_rushbuy
    }

}
