/*
 * Hosts the tabbed pages: four label strings go into list, the ViewPager2 gets one
 * ShippingFragment per label, and TabLayoutMediator names each tab from the same list, so page
 * count and tab titles stay in step.
 */
package com.privara.customer.freeshipping

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.google.android.material.tabs.TabLayoutMediator
import com.dorvavel.lib_base.fragment.CommonFragment
import com.dorvavel.lib_base.viewmodel.BaseViewModel
import com.privara.customer.R
import kotlinx.android.synthetic.main.fragment_free_shipping.*

class FreeShippingFragment :CommonFragment<BaseViewModel>(){
    var list: MutableList<String> = ArrayList()
    companion object {
        fun newInstance() = FreeShippingFragment()
    }
    override fun layoutId(): Int {
        return R.layout.fragment_free_shipping
    }

    //初始化view
    override fun initView() {
        super.initView()
        list.add("推荐")
        list.add("5.9元区")
        list.add("9.9元区")
        list.add("19.9元区")
        // Each page is built with its index, which ShippingFragment reads back from its arguments;
        // the page count comes from list, so the labels must be added before this adapter is
        // queried.
        viewpager.adapter = object : FragmentStateAdapter(this@FreeShippingFragment) {

            override fun getItemCount(): Int {
                return list.size
            }

            override fun createFragment(position: Int): Fragment {
                return if (position == position) {
                    ShippingFragment.newInstance(position)
                } else ShippingFragment.newInstance(position)
            }
        }
        // attach() needs the adapter already set on viewpager, so this runs after the assignment
        // above.
        TabLayoutMediator(tabLayout,viewpager){ tab, position ->
            if(position==position){
                tab.text=list[position]
            }else{
                tab.text=""
            }
        }.attach()
    }

    override fun initData() {
        super.initData()
    }

    override fun initListener() {
    }
}
