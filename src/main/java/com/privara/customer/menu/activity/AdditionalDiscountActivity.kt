/*
 * Shows a discount screen whose pages and tabs are built from super-category data. initData asks
 * the view model for the categories. The observer registered in createObserver receives the list
 * and wires a ViewPager2, with one fragment per category, to a TabLayout titled with each category
 * name.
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
import com.privara.customer.menu.fragment.AdditionalDiscountFragment
import com.privara.customer.menu.viewmodel.AdditionalDiscountViewModel

class AdditionalDiscountActivity: CommonActivity<AdditionalDiscountViewModel>() {

    var list: MutableList<String> = mutableListOf()

    override fun initView() {
        super.initView()
        StatusBarUtil.setStatusBarColor(this);
        findViewById<ImageView>(R.id.img).setImageResource(R.mipmap.additional_head)
    }

    override fun initData() {
        super.initData()
        // The result is not returned here; it reaches the screen only through the
        // superCategoryBean observer below.
        viewModel.getSuperCategory()
    }

    override fun createObserver() {
        super.createObserver()
        // The observer follows this activity's lifecycle, and every emitted list replaces the
        // pager adapter and rebuilds the tabs.
        viewModel.superCategoryBean.observe(this, Observer{
            setSuperCategoryData(it)
        })
    }

    private fun setSuperCategoryData(superCategory: List<SuperCategoryBean>){
        var viewpage = findViewById<ViewPager2>(R.id.viewpager)
        // FragmentStateAdapter creates pages on demand and keeps their state; a list of three
        // categories yields pages at indices 0 to 2.
        viewpage.adapter = object : FragmentStateAdapter(this){
            override fun getItemCount(): Int {
                return superCategory.size
            }

            override fun createFragment(position: Int): Fragment {
                return if (position==position){
                    // Each page's fragment gets the cid of the category at the same index, so page
                    // order follows list order.
                    AdditionalDiscountFragment.newInstance(superCategory.get(position).cid)
                }else{
                    AdditionalDiscountFragment.newInstance(superCategory.get(position).cid)
                }
            }
        }
        // attach() builds one tab per adapter item and keeps tab selection in sync with swipes;
        // each title is the cname at the matching index.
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

    override fun initListener() {
        super.initListener()
        findViewById<ImageView>(R.id.back_img).setOnClickListener(object :View.OnClickListener{
            override fun onClick(p0: View?) {
                finish()
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_additional_discount
    }
}
