/*
 * Shows one shopping platform's goods split into category tabs. initView reads the platform code
 * from the launching URI's "platform" query parameter into the shared SearchViewModel and picks
 * the matching title image. initData then requests the category list, and each categoryListBean
 * emission goes to setSuperCategoryData, which builds one PlatformFragment page per category and
 * binds a TabLayout to the ViewPager2. The search box hands the same platform code on to
 * SearchActivity.
 */
package com.privara.customer.menu.activity

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dorvavel.lib_base.activity.CommonActivity
import com.dorvavel.lib_common.utils.StatusBarUtil
import com.dorvavel.lib_network.bean.PlatformCategoryBean
import com.privara.customer.R
import com.privara.customer.common.AppTypeChooseView
import com.privara.customer.dialog.MainPopTypeWindow
import com.privara.customer.main.SearchActivity
import com.privara.customer.main.viewmodel.SearchViewModel
import com.privara.customer.menu.fragment.PlatformFragment

class PlatformActivity : CommonActivity<SearchViewModel>() {
    /**
     * Declared lateinit, so reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mainPopTypeWindow: MainPopTypeWindow

    override fun getLayoutId(): Int =R.layout.activity_platform
    /**
     * Replaced with a new adapter every time a category list arrives.
     */
    var adapter: FragmentStateAdapter? = null

    var fragment: PlatformFragment? = null

    override fun initView() {
        super.initView()
        StatusBarUtil.setStatusBarColor(this)

        // Only four names are recognised: for example ?platform=pinduoduo sets code 3. A missing
        // or unknown value leaves the code the view model already holds.
        intent.data?.getQueryParameter("platform")?.let {
            when (it) {
                "taobao" -> viewModel.platformTypeEnum = 2
                "pinduoduo" -> viewModel.platformTypeEnum = 3
                "weipinhui" -> viewModel.platformTypeEnum = 4
                "jingdong" -> viewModel.platformTypeEnum = 1
            }
        }

        // The app-type chooser and the more-type button are hidden on this screen.
        findViewById<AppTypeChooseView>(R.id.apptypeChoose).visibility = View.GONE
        findViewById<ImageView>(R.id.more_type).visibility = View.GONE

        // Codes outside 1 to 4 leave the title image from the layout unchanged.
        when (viewModel.platformTypeEnum) {
            2 -> findViewById<ImageView>(R.id.title_img).setImageResource(R.mipmap.title_taobao)
            1 -> findViewById<ImageView>(R.id.title_img).setImageResource(R.mipmap.title_jd)
            3 -> findViewById<ImageView>(R.id.title_img).setImageResource(R.mipmap.title_pdd)
            4 -> findViewById<ImageView>(R.id.title_img).setImageResource(R.mipmap.title_vop)
            else -> {}
        }
    }

    override fun initData() {
        super.initData()
        // Requests the categories with an empty argument; the result arrives through
        // categoryListBean.
        viewModel.getParent("")

    }

    override fun createObserver() {
        super.createObserver()
        // Every emission rebuilds the whole pager and tab strip from the new list.
        viewModel.categoryListBean.observe(this) {
            setSuperCategoryData(it)

        }
    }

    override fun initListener() {
        super.initListener()
        findViewById<ImageView>(R.id.back).setOnClickListener {
            finish()
        }

        findViewById<LinearLayout>(R.id.main_search).setOnClickListener {
            val intent = Intent(this, SearchActivity::class.java)
            // Sent as an Int extra, so SearchActivity searches within the same platform.
            intent.putExtra("platform", viewModel.platformTypeEnum)
            startActivity(intent)
        }

        findViewById<ImageView>(R.id.more_type).setOnClickListener {
            mainPopTypeWindow.showAsDropDown(findViewById<LinearLayout>(R.id.main_search_ll))
        }
    }

    private fun setSuperCategoryData(list: List<PlatformCategoryBean>) {
        // Captures this list, so later emissions need a fresh adapter. The page count equals the
        // list size, and an empty list gives no pages.
        adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return list.size
            }

            override fun createFragment(position: Int): Fragment {
                // Each page receives its category's id and level plus the activity's current
                // platform code.
                return if (position == position) PlatformFragment.newInstance(
                    list[position].categoryId,
                    viewModel.platformTypeEnum,
                    list[position].level
                ) else PlatformFragment.newInstance(
                    list[position].categoryId,
                    viewModel.platformTypeEnum,
                    list[position].level
                )
            }
        }
        findViewById<ViewPager2>(R.id.viewpager).adapter = adapter
        // attach() needs the ViewPager2 to have an adapter already, which is why the adapter is
        // set first. Tab titles are the category names at the same index.
        TabLayoutMediator(
            findViewById<TabLayout>(R.id.tabLayout),
            findViewById<ViewPager2>(R.id.viewpager)
        ) { tab: TabLayout.Tab, position: Int ->
            if (position == position) {
                tab.text = list[position].name
            } else {
                tab.text = ""
            }
        }.attach()

        //不销毁fragment
        findViewById<ViewPager2>(R.id.viewpager).offscreenPageLimit =
            if (list.isEmpty()) ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT else list.size
    }
}
