/*
 * Lists shops under a row of category tabs, narrowed by three drop-down filters for district,
 * sub-category and sort order, loads further pages on scroll and opens a detail screen when a shop
 * is tapped. initView builds the adapters over view-model lists and reads coordinates and area
 * from the launching intent. initData asks for screen data, and once screenBean arrives its
 * observer builds the tabs, selects the first tab's code as categoryId and requests data. Each
 * filter choice writes one view-model field and calls refresh. One handler takes item clicks from
 * all five adapters and tells them apart by identity.
 */
package com.privara.customer.menu.activity

import android.content.Intent
import android.os.Looper
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.dorvavel.lib_base.activity.CommonActivity
import com.dorvavel.lib_common.utils.StatusBarUtil
import com.dorvavel.lib_network.bean.FoodVOList
import com.dorvavel.lib_network.bean.SortType
import com.privara.customer.R
import com.privara.customer.common.AddressWindow
import com.privara.customer.common.CatePopWindow
import com.privara.customer.common.SortPopWindow
import com.privara.customer.common.loadListData
import com.privara.customer.databinding.ItemAddressBinding
import com.privara.customer.databinding.ItemCityBinding
import com.privara.customer.local.LocalAdapter
import com.privara.customer.local.TicketDetailActivity
import com.privara.customer.menu.adapter.CateAdapter
import com.privara.customer.menu.adapter.RegionAdapter
import com.privara.customer.menu.adapter.SortTypeAdapter
import com.privara.customer.menu.viewmodel.HaveFunViewModel
import com.privara.customer.menu.viewmodel.TabBean
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationListener
import com.tencent.map.geolocation.TencentLocationManager
import kotlinx.android.synthetic.main.activity_havefun.*

class HaveFunActivity : CommonActivity<HaveFunViewModel>(),
    View.OnClickListener,
    OnItemClickListener,
    OnLoadMoreListener,
    TencentLocationListener {
    private lateinit var localAdapter: LocalAdapter
    private lateinit var cateAdapter: CateAdapter
    private lateinit var regionAdapter: RegionAdapter
    // A second CateAdapter, over addressList, forms the district column of the address window; it
    // is filled by getAddress after a region is picked.
    private lateinit var addressAdapter: CateAdapter
    private lateinit var sortTypeAdapter: SortTypeAdapter
    // The three windows are assigned only when their trigger is clicked; onItemClick dismisses
    // them, so a filter item click must come from a window that is already open, or the lateinit
    // access throws.
    private lateinit var popAddressWindow: AddressWindow
    private lateinit var popSortPopWindow: SortPopWindow
    private lateinit var popCatePopWindow: CatePopWindow
    override fun getLayoutId(): Int = R.layout.activity_havefun

    override fun initView() {
        super.initView()

        val locationManager = TencentLocationManager.getInstance(this)
        // Requests a single location fix delivered on the main looper. When a fix succeeds,
        // onLocationChanged replaces the area and areaCode read from the intent below.
        locationManager.requestSingleFreshLocation(null, this, Looper.getMainLooper())

        StatusBarUtil.setStatusBarColor(this)
        // The adapter starts with whatever foodData holds at this point, which may be null;
        // loadListData fills it later.
        localAdapter = LocalAdapter(viewModel.foodData.value?.data)
        local_list.layoutManager = LinearLayoutManager(this)
        local_list.adapter = localAdapter
        // getStringExtra yields null for a missing extra, so these fields may stay null until
        // onLocationChanged sets area and areaCode.
        viewModel.addrLat = intent.getStringExtra("addrLat")
        viewModel.addrLng = intent.getStringExtra("addrLng")
        viewModel.area = intent.getStringExtra("area")
        viewModel.areaCode = intent.getStringExtra("areaCode")
        // Later code changes these view-model lists, including each item's isChecked flag, and
        // then calls notifyDataSetChanged on the matching adapter.
        cateAdapter = CateAdapter(viewModel.cateList)
        regionAdapter = RegionAdapter(viewModel.regionList)
        addressAdapter = CateAdapter(viewModel.addressList)
        sortTypeAdapter = SortTypeAdapter(viewModel.sortList)
    }

    override fun initData() {
        super.initData()
        // Only starts the request; the tabs and first data load happen in the screenBean observer.
        viewModel.getScreenData()
    }

    override fun createObserver() {
        super.createObserver()
        viewModel.foodData.observe(this, Observer {
            // The page state and loadService are passed along so loadListData can decide how the
            // list and its loading state are updated.
            loadListData(it, localAdapter, local_list, null, viewModel.pageBean, loadService, null)
        })
        viewModel.screenBean.observe(this, Observer {
            // The tab and region lists are filled first, because the loop below and the adapters
            // read them right after.
            viewModel.getTabList_2()
            viewModel.getRegion()
            for (tabData in viewModel.tabList) {
                tabLayout.addTab(tabLayout.newTab().setText(tabData.name))
            }
            // The first tab's code is the starting category; an empty tabList throws
            // IndexOutOfBoundsException here.
            viewModel.categoryId = viewModel.tabList[0].code
            viewModel.findCateName(viewModel.categoryId!!)
            viewModel.getNewData()
            cateAdapter.notifyDataSetChanged()
            regionAdapter.notifyDataSetChanged()
            sortTypeAdapter.notifyDataSetChanged()
        })
    }

    // Collapse the app bar so the filter row sits at the top before a drop-down opens.
    private fun scrollToTop() {
        val params = appbar.layoutParams as CoordinatorLayout.LayoutParams
        val behavior = params.behavior
        if (behavior is AppBarLayout.Behavior) {
            val appBarLayoutBehavior: AppBarLayout.Behavior = behavior
            // The offset is the negative of the filter row's y inside the app bar; with screen_ll
            // at y = 300 the bar shifts up 300 px, so the row sits at the top and the drop-down
            // opens just below it.
            appBarLayoutBehavior.topAndBottomOffset = -screen_ll.y.toInt()
        }
    }

    override fun initListener() {
        super.initListener()
        localAdapter.loadMoreModule.setOnLoadMoreListener(this)
        search.setOnClickListener(this)
        back_img.setOnClickListener(this)
        near_by.setOnClickListener(this)
        cate.setOnClickListener(this)
        sort_by.setOnClickListener(this)
        cateAdapter.setOnItemClickListener(this)
        addressAdapter.setOnItemClickListener(this)
        regionAdapter.setOnItemClickListener(this)
        sortTypeAdapter.setOnItemClickListener(this)
        localAdapter.setOnItemClickListener(this)
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Tab positions match tabList indexes because the tabs were added in tabList
                // order; a null tab throws here.
                viewModel.categoryId = viewModel.tabList[tab?.position!!].code
                viewModel.findCateName(viewModel.categoryId!!)
                cateAdapter.notifyDataSetChanged()
                // Changing the main category clears district, sub-category and sort choice and
                // sets the three labels back to their default texts before reloading.
                viewModel.sortType = ""
                viewModel.districtId = ""
                viewModel.categorySecId = ""
                near_by.text = "附近"
                cate.text = "全部分类"
                sort_by.text = "离我最近"
                viewModel.refresh()
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.search -> {
                // Search keeps every other filter and only sets the store name from the text box.
                viewModel.storeName = search_name.text.toString()
                viewModel.refresh()
            }
            R.id.back_img -> {
                finish()
            }
            R.id.near_by -> {
                scrollToTop()
                // A new window is built on every click; the casts only restate the adapters'
                // generic types and are not checked at run time.
                popAddressWindow =
                    AddressWindow(this, regionAdapter as BaseQuickAdapter<TabBean, BaseDataBindingHolder<ItemAddressBinding>>, addressAdapter as BaseQuickAdapter<TabBean, BaseDataBindingHolder<ItemCityBinding>>)
                popAddressWindow.showAsDropDown(screen_ll)
            }

            R.id.cate -> {
                scrollToTop()
                popCatePopWindow =
                    CatePopWindow(this, cateAdapter as BaseQuickAdapter<TabBean, BaseDataBindingHolder<ItemCityBinding>>)
                popCatePopWindow.showAsDropDown(screen_ll)
            }

            R.id.sort_by -> {
                scrollToTop()
                popSortPopWindow =
                    SortPopWindow(this, sortTypeAdapter as BaseQuickAdapter<SortType, BaseDataBindingHolder<ItemCityBinding>>)
                popSortPopWindow.showAsDropDown(screen_ll)
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (adapter) {
            regionAdapter -> {
                // Keeps a single checked region: every flag is cleared, then the tapped one is
                // set.
                for (data in viewModel.regionList) {
                    data.isChecked = false
                }
                viewModel.regionList[position].isChecked = true
                adapter.notifyDataSetChanged()
                // Picking a region only loads its districts into addressList; the shop list
                // reloads once a district is chosen.
                viewModel.getAddress(viewModel.regionList[position].code)
                regionAdapter.notifyDataSetChanged()
                addressAdapter.notifyDataSetChanged()
            }
            addressAdapter -> {
                // The item is read from the adapter, but the flag is set in viewModel.addressList
                // at the same position, so both lists must keep the same order.
                val data = adapter.data[position] as TabBean
                for (sortData in viewModel.addressList) {
                    sortData.isChecked = false
                }
                viewModel.addressList[position].isChecked = true
                adapter.notifyDataSetChanged()
                // The chosen district's code becomes the filter, the list reloads, and the window
                // closes with the button showing the district name.
                viewModel.districtId = data.code
                viewModel.refresh()
                popAddressWindow.dismiss()
                near_by.text = data.name
            }
            sortTypeAdapter -> {
                val data = adapter.data[position] as SortType
                for (sortData in viewModel.sortList) {
                    sortData.isChecked = false
                }
                viewModel.sortList[position].isChecked = true
                // The sort choice is sent by its id while its name is shown on the button.
                viewModel.sortType = data.id
                viewModel.refresh()
                popSortPopWindow.dismiss()
                sort_by.text = data.name
            }
            cateAdapter -> {
                // Same single-choice pattern as districts: the tapped sub-category's code filters
                // the list and its name labels the button.
                val data = adapter.data[position] as TabBean
                for (sortData in viewModel.cateList) {
                    sortData.isChecked = false
                }
                viewModel.cateList[position].isChecked = true
                viewModel.categorySecId = data.code
                viewModel.refresh()
                popCatePopWindow.dismiss()
                cate.text = data.name
                cateAdapter.notifyDataSetChanged()
            }
            localAdapter -> {
                // The shop's id, picture, address, rating and name go to TicketDetailActivity as
                // string-keyed extras.
                val data = adapter.data[position] as FoodVOList
                val intent = Intent(this, TicketDetailActivity::class.java)
                intent.putExtra("shopUuid", data.shopInfo.shopUuid)
                intent.putExtra("defaultPic", data.dealBaseInfo.defaultPic)
                intent.putExtra("address", data.shopInfo.address)
                intent.putExtra("shopPower", data.shopInfo.shopPower)
                intent.putExtra("shopName", data.shopInfo.shopName)
                startActivity(intent)
            }
        }
    }

    override fun onLoadMore() {
        // Paging is left to the view model; its results come back through foodData.
        viewModel.loadMore()
    }

    override fun onLocationChanged(p0: TencentLocation?, p1: Int, p2: String?) {
        // Only a successful fix replaces area and areaCode.
        if (p1 == TencentLocation.ERROR_OK && p0 != null) {
            viewModel.area = p0.city
            viewModel.areaCode = p0.cityCode
        }
    }

    // Status updates from the location service are ignored.
    override fun onStatusUpdate(p0: String?, p1: Int, p2: String?) {

    }
}
