/*
 * Shows refund queries as six swipeable tabs, each holding a RefundMoneyFragment built for one
 * platform code, and opens on the tab that matches the "source" intent extra. initView first sets
 * the ViewPager2 adapter, then lets TabLayoutMediator title the tabs, then selects the start page.
 * Three tables must stay aligned: createFragment, the tab titles and the source switch. Each one
 * maps positions 0 to 5 onto the codes 1, 2, 3, 6, 7 and 8 in that order.
 */
package com.privara.customer.mine

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.dorvavel.lib_base.activity.CommonActivity
import com.privara.customer.R
import com.privara.customer.mine.fragment.RefundMoneyFragment
import com.privara.customer.mine.viewmodel.RefundMoneyViewModel

/**
 * 退款查询
 */
class RefundMoneyActivity : CommonActivity<RefundMoneyViewModel>() {

    var source = 0 ; //页面来源 1:淘宝 2:京东 3:拼多多 6:唯品会 7:美团 8:饿了么

    override fun initView() {
        super.initView();
        // A missing extra yields 0. That value matches no case in the later switch, so the pager
        // stays on position 0.
        source = intent.getIntExtra("source",0)

        findViewById<ViewPager2>(R.id.viewpager).adapter = object : FragmentStateAdapter(this){

            // Must equal the number of cases in createFragment and in the tab titles. With six
            // items, positions never reach the else branches.
            override fun getItemCount(): Int = 6

            // Converts a page position into a platform code. For example, position 3 builds
            // newInstance(6).
            override fun createFragment(position: Int): Fragment {
               var fragment :Fragment
                when(position){
                    0 -> { fragment = RefundMoneyFragment.newInstance(1)}
                    1 -> { fragment = RefundMoneyFragment.newInstance(2)}
                    2 -> { fragment = RefundMoneyFragment.newInstance(3)}
                    3 -> { fragment = RefundMoneyFragment.newInstance(6)}
                    4 -> { fragment = RefundMoneyFragment.newInstance(7)}
                    5 -> { fragment = RefundMoneyFragment.newInstance(8)}
                    else ->{fragment = RefundMoneyFragment.newInstance(1)}
                }
                return fragment
            }

        }

        // The mediator reads the adapter's item count to create its tabs, so attach must run after
        // the adapter is assigned above.
        TabLayoutMediator(findViewById(R.id.tabLayout), findViewById<ViewPager2>(R.id.viewpager)){
            tab,position->
            when(position){
                0 -> {tab.text = "淘宝"}
                1 -> {tab.text = "京东"}
                2 -> {tab.text = "拼多多"}
                3 -> {tab.text = "唯品会"}
                4 -> {tab.text = "美团"}
                5 -> {tab.text = "饿了么"}
                else ->{tab.text = ""}
            }
        }.attach()

        // This is the inverse of createFragment's table. For example, source 7 selects position 4.
        // It runs after attach, so the tab strip follows the chosen page.
        when (source) {
            1 ->{findViewById<ViewPager2>(R.id.viewpager).currentItem = 0}
            2 ->{findViewById<ViewPager2>(R.id.viewpager).currentItem = 1}
            3 ->{findViewById<ViewPager2>(R.id.viewpager).currentItem = 2}
            6 ->{findViewById<ViewPager2>(R.id.viewpager).currentItem = 3}
            7 ->{findViewById<ViewPager2>(R.id.viewpager).currentItem = 4}
            8 ->{findViewById<ViewPager2>(R.id.viewpager).currentItem = 5}
        }

    }

    override fun getLayoutId(): Int  =  com.privara.customer.R.layout.activity_refund_money

    override fun initData() {
        super.initData()
    }
    override fun initListener() {
        super.initListener()
        back(findViewById(R.id.titleView))
    }
}
