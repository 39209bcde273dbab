/*
 * Shows featured topics as swipeable pages, each with a matching tab. initData asks
 * SelectViewModel to load the topics, and the result arrives through the distlledTopicBean
 * LiveData observed in createObserver. Each list it emits builds a new pager adapter and tab
 * mediator. LiveData hands its current value to an observer once it becomes active, so a list
 * loaded before the observer is registered still reaches the pager.
 */
package com.privara.customer.menu.activity

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dorvavel.lib_base.activity.CommonActivity
import com.dorvavel.lib_common.utils.StatusBarUtil
import com.dorvavel.lib_network.bean.DistlledTopicBean
import com.privara.customer.R
import com.privara.customer.menu.fragment.SelectFragment
import com.privara.customer.menu.viewmodel.SelectViewModel
import kotlinx.android.synthetic.main.activity_additional_discount.*

/**
 * @description :推荐/精选专题
 */
class SelectActivity : CommonActivity<SelectViewModel>() {

    // Sets the status bar, then fills the title and header image. The views come from the
    // synthetic import of the layout returned by getLayoutId.
    override fun initView() {
        super.initView()
        //系统状态栏设置
        StatusBarUtil.setStatusBarColor(this)
        include_title.text="精选专题"
        img.setImageResource(R.mipmap.select_bg)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_additional_discount
    }

    override fun initData() {
        super.initData()
        // Only starts the load. The topic list reaches the screen through the observer below, not
        // through a return value.
        viewModel.distlledTopicGoods()
    }

    override fun createObserver() {
        super.createObserver()
        // The observer is bound to this activity's lifecycle. Each emitted list replaces the pager
        // adapter and attaches a fresh TabLayoutMediator.
        viewModel.distlledTopicBean.observe(this, Observer<List<DistlledTopicBean>> { topicBean ->
            setSuperCategoryData(topicBean)
        })
    }
    private fun setSuperCategoryData(topics: List<DistlledTopicBean>) {
        val topicsList = topics
        val viewPager: ViewPager2 = findViewById(R.id.viewpager)
        // The page count equals the list size, so an empty list gives no pages and no tabs.
        viewPager.setAdapter(object : FragmentStateAdapter(this@SelectActivity) {
            override fun getItemCount(): Int {
                return topicsList.size
            }

            // Each page gets a new SelectFragment built from the topicId and topicName at this
            // position.
            override fun createFragment(position: Int): Fragment {
                val selectPosition = position
                return if (selectPosition == position) {
                    SelectFragment.newInstance(topicsList.get(position).topicId, topicsList.get(position).topicName)
                } else {
                    SelectFragment.newInstance(topicsList.get(position).topicId, topicsList.get(position).topicName)
                }
            }
        })
        val tabLayout: TabLayout = findViewById(R.id.tabLayout)
        // Tab titles come from the same list and index as the pages, so tab 2 names the topic
        // shown on page 2.
        val tabLayoutMediator = TabLayoutMediator(
                tabLayout, viewPager) { tab, position ->
                if (position == position) {
                    tab.text = topicsList.get(position).topicName
                } else {
                    tab.text = ""
                }
            }
        // attach must run after the pager has an adapter, or TabLayoutMediator throws
        // IllegalStateException.
        tabLayoutMediator.attach()
    }



    override fun initListener() {
        super.initListener()
        // The back icon closes the screen.
        back_img.setOnClickListener {
            finish()
        }
    }
}
