/*
 * Shows a brand screen with a transparent status bar, whose tabbed pages come from super-category
 * data. initData asks the view model for the categories. The observer set in createObserver passes
 * the list to setSuperCategoryData, which pairs a ViewPager2 of one BrandFragment per category
 * with a TabLayout labelled by category names.
 */
package com.privara.customer.menu.activity

import android.view.View
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dorvavel.lib_base.activity.CommonActivity
import com.dorvavel.lib_common.utils.StatusBarUtil
import com.dorvavel.lib_network.bean.SuperCategoryBean
import com.privara.customer.R
import com.privara.customer.menu.fragment.BrandFragment
import com.privara.customer.menu.viewmodel.BrandViewModel

class BrandActivity: CommonActivity<BrandViewModel>() {

    var list: MutableList<String> = mutableListOf()

    override fun initView() {
        super.initView()
        StatusBarUtil.transparencyBar(this); //状态栏背景透明
    }

    override fun createObserver() {
        super.createObserver()
        // Each emitted list replaces the adapter, so a changed list rebuilds all pages rather than
        // updating them.
        viewModel.superCategoryBean.observe(this, Observer{
            setSuperCategoryData(it)
        })
    }

    private fun setSuperCategoryData(superCategory: List<SuperCategoryBean>){
        var viewpage = findViewById<ViewPager2>(R.id.viewpager)
        viewpage.adapter = object : FragmentStateAdapter(this){
            override fun getItemCount(): Int {
                // An empty list gives no pages and, after attach(), no tabs.
                return superCategory.size
            }

            override fun createFragment(position: Int): Fragment {
                return if (position==position){
                    // The fragment receives the cid of the category at this index.
                    BrandFragment.newInstance(superCategory.get(position).cid)
                }else{
                    BrandFragment.newInstance(superCategory.get(position).cid)
                }
            }
        }
        // The adapter must already be set when attach() runs, because the mediator reads its item
        // count to create the tabs.
        TabLayoutMediator(findViewById(R.id.tabLayout),findViewById(R.id.viewpager),object :
            TabLayoutMediator.TabConfigurationStrategy {
            override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
                if (position==position){
                    tab.text = superCategory.get(position).cname
                }else{
                    tab.text = ""
                }
            }
        }).attach()
    }

    override fun initData() {
        super.initData()
        // Categories are only requested here; they are shown when superCategoryBean emits.
        viewModel.getSuperCategory()
    }

    override fun initListener() {
        super.initListener()
        // The back icon closes this activity.
        findViewById<ImageView>(R.id.back).setOnClickListener(object :View.OnClickListener{
            override fun onClick(p0: View?) {
                finish()
            }
        })
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_brand
    }
}
