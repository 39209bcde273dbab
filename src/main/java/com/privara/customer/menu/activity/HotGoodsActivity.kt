/*
 * Loads the super-category list and builds one tab page per category, each page a HotGoodsFragment
 * for that category's cid. initData requests the categories, and the observer hands each delivery
 * to setSuperCategoryData. That method installs a new ViewPager2 adapter and attaches a
 * TabLayoutMediator that labels tabs with cname.
 */
package com.privara.customer.menu.activity

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy
import com.dorvavel.lib_base.activity.CommonActivity
import com.dorvavel.lib_common.utils.StatusBarUtil
import com.dorvavel.lib_network.bean.SuperCategoryBean
import com.privara.customer.R
import com.privara.customer.menu.fragment.HotGoodsFragment
import com.privara.customer.menu.viewmodel.HotGoodsViewModel
import kotlinx.android.synthetic.main.activity_additional_discount.*

//高佣精选
class HotGoodsActivity : CommonActivity<HotGoodsViewModel>() {
    var list = mutableListOf<String>()

    override fun initView() {
        super.initView()
        StatusBarUtil.setStatusBarColor(this)
        include_title.text = "高佣精选"
    }

    override fun initData() {
        super.initData()
        viewModel.getSuperCategory()
    }

    override fun createObserver() {
        super.createObserver()
        viewModel.superCategoryBean.observe(this, {
            setSuperCategoryData(it)
        })
    }

    // This runs on every delivery of categories. It replaces the pager adapter and rebuilds the
    // tabs from the same list, so an empty list gives no pages and no tabs.
    private fun setSuperCategoryData(superCategories:List<SuperCategoryBean>){
        // The adapter holds superCategories, so getItemCount and createFragment index into that
        // one list, and position stays below its size.
        viewpager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return superCategories.size
            }

            override fun createFragment(position: Int): Fragment {
                if (position == position) {
                    return HotGoodsFragment.newInstance(superCategories[position].cid)
                } else {
                    return HotGoodsFragment.newInstance(superCategories[position].cid)
                }
            }
        }
        // Attaching links the tab strip to the pager, so changing either one moves the other. Each
        // tab takes the cname at its page's index.
        TabLayoutMediator(tabLayout, viewpager,
            TabConfigurationStrategy { tab, position ->
                if (position == position) {
                    tab.text = superCategories[position].cname
                } else {
                    tab.text = ""
                }
            }).attach()
    }

    override fun initListener() {
        super.initListener()
        back_img.setOnClickListener {
            finish()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_additional_discount
    }
}
