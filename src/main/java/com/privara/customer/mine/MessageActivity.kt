/*
 * Shows two MessageFragment pages in a ViewPager2 under a TabLayout. TabLayoutMediator links each
 * tab to the page at the same position, and each fragment is created with its page position.
 */
package com.privara.customer.mine

import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dorvavel.lib_base.TitleView
import com.dorvavel.lib_base.activity.CommonActivity
import com.dorvavel.lib_base.viewmodel.BaseViewModel
import com.privara.customer.R
import com.privara.customer.mine.fragment.MessageFragment

class MessageActivity : CommonActivity<BaseViewModel>() {
    override fun getLayoutId() = R.layout.activity_message

    override fun initListener() {
        super.initListener()
        val titleView =findViewById<TitleView>(R.id.titleView)
        back(titleView)
        findViewById<ViewPager2>(R.id.viewpager).adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = 2
            // Page n is built with MessageFragment.newInstance(n), for n equal to 0 or 1.
            override fun createFragment(position: Int) =
                    if (position == position) {
                        MessageFragment.newInstance(position)
                    } else {
                        MessageFragment.newInstance(position)
                    }
        }
        // attach() must run after the adapter above is set, because the mediator reads the page
        // count from it to create the tabs.
        TabLayoutMediator(findViewById<TabLayout>(R.id.tabLayout), findViewById<ViewPager2>(R.id.viewpager)) { tab, position ->
            when (position) {
                // Labels for positions 0 and 1. With two pages, the else branch is never reached.
                0 -> tab.text = "公告推送"
                1 -> tab.text = "系统消息"
                else -> tab.text = "公告推送"
            }
        }.attach()

    }
}
