/*
 * Lists local shops and deals for a city, with a menu grid and a banner. initView asks for a
 * single location fix, and onLocationChanged uses it to fill the view model's area, code and
 * coordinates before loading page one. The localData observer rebuilds and sorts the list.
 * Searching or choosing a city also reloads from page one. localCity and localFix keep the located
 * city, so choosing it again restores its coordinates.
 */
package com.privara.customer.local

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.Observer
import com.dorvavel.lib_base.fragment.CommonFragment
import com.dorvavel.lib_common.utils.CommonUtils
import com.dorvavel.lib_network.bean.BannerBean
import com.dorvavel.lib_network.bean.FoodVOList
import com.dorvavel.lib_network.bean.MenuBean
import com.privara.customer.MainActivity
import com.privara.customer.R
import com.privara.customer.goods.GoodsDetailBannerAdapter
import com.privara.customer.main.adapter.MainMenuAdapter
import com.privara.customer.menu.activity.HaveFunActivity
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationListener
import com.tencent.map.geolocation.TencentLocationManager
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator

class LocalFragment : CommonFragment<LocalViewModel>(), TencentLocationListener {
    private lateinit var localAdapter: LocalAdapter
    private lateinit var mainMenuAdapter: MainMenuAdapter
    private lateinit var goodsDetailBannerAdapter: GoodsDetailBannerAdapter
    /**
     * Stays empty until a fix with a non-empty city arrives. It is compared with viewModel.area to
     * tell whether the shown city is the located one.
     */
    private var localCity: String = ""
    /** The last successful fix, whose code and coordinates go with localCity. */
    private var localFix: TencentLocation? = null

    companion object {
        fun newInstance() = LocalFragment()
    }


    override fun onStatusUpdate(p0: String?, p1: Int, p2: String?) {

    }

    override fun layoutId(): Int = R.layout.fragment_local

    override fun initView() {
        super.initView()
        // The fix arrives on the main looper, so onLocationChanged can update views directly. The
        // first data load waits for this callback, whether or not it yields a city.
        TencentLocationManager.getInstance(activity)
            .requestSingleFreshLocation(null, this, Looper.getMainLooper())
        // The adapter is built on the view model's own list, which the localData observer clears
        // and refills in place.
        localAdapter = LocalAdapter(viewModel.localDataList)
        requireView().findViewById<RecyclerView>(R.id.local_list).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.local_list).adapter = localAdapter
        mainMenuAdapter = MainMenuAdapter(viewModel.menuList)
        requireView().findViewById<RecyclerView>(R.id.local_menu_list).layoutManager = GridLayoutManager(context, 5)
        requireView().findViewById<RecyclerView>(R.id.local_menu_list).adapter = mainMenuAdapter
    }

    override fun createObserver() {
        super.createObserver()
        // Each emission replaces the whole list rather than appending a page.
        viewModel.localData.observe(this, Observer {
            viewModel.localDataList.clear()
            //排序前先把距离清空
            if (localCity != viewModel.area) {
                it.foodVOs.forEach { foodVoList ->
                    foodVoList.shopInfo.distance = 0
                }
                it.funVOs.forEach { foodVoList ->
                    foodVoList.shopInfo.distance = 0
                }
            }
            viewModel.localDataList.addAll(it.foodVOs)
            viewModel.localDataList.addAll(it.funVOs)
            when {
                // The sort is ascending and stable, so distances 300, 0 and 120 come out as 0, 120
                // and 300, and equal distances keep the food-then-fun order.
                viewModel.localDataList.size > 1 -> {
                    viewModel.localDataList.sortBy { foodVoList ->
                        foodVoList.shopInfo.distance
                    }
                }
            }
            // The inflated view, whose text is set below, replaces the bare layout. It is inflated
            // against the list without being attached, so it takes the list's layout params.
            if (viewModel.localDataList.isEmpty()) {
                localAdapter.setEmptyView(R.layout.layout_empty)
                val view = LayoutInflater.from(activity)
                    .inflate(
                        R.layout.layout_empty,
                        requireView().findViewById<RecyclerView>(R.id.local_list),
                        false
                    )
                view.findViewById<TextView>(R.id.error_text).text = "暂无该门店，请搜索其他门店"
                localAdapter.setEmptyView(view)
            }
            // A full refresh is needed because the list changed without the adapter being told.
            localAdapter.notifyDataSetChanged()
        })
        // Each emission builds a new banner adapter from the current value and attaches the
        // lifecycle observer and indicator again.
        viewModel.bannerdata.observe(this) {
            goodsDetailBannerAdapter = GoodsDetailBannerAdapter(viewModel.bannerdata.value)
            requireView().findViewById<Banner<BannerBean, GoodsDetailBannerAdapter>>(R.id.banner)
                .setAdapter(goodsDetailBannerAdapter)
            requireView().findViewById<Banner<BannerBean, GoodsDetailBannerAdapter>>(R.id.banner)
                .addBannerLifecycleObserver(this).setIndicator(CircleIndicator(activity))
        }
    }

    override fun initListener() {
        localAdapter.setOnItemClickListener { adapter, view, position ->
            val item = (adapter.data[position] as FoodVOList)
            val intent = Intent(context, TicketDetailActivity::class.java)
            intent.putExtra("shopUuid", item.shopInfo.shopUuid)
            intent.putExtra("defaultPic", item.dealBaseInfo.defaultPic)
            intent.putExtra("address", item.shopInfo.address)
            intent.putExtra("shopPower", item.shopInfo.shopPower)
            intent.putExtra("shopName", item.shopInfo.shopName)
            startActivity(intent)
        }
        requireView().findViewById<TextView>(R.id.search).setOnClickListener {
            // Keeps the current area and coordinates and restarts at page one with the typed name,
            // which may be empty.
            viewModel.storeName = requireView().findViewById<EditText>(R.id.search_name).text.toString()
            viewModel.pageBean.page = 1
            viewModel.getNewData()
        }
        requireView().findViewById<TextView>(R.id.choose_city).setOnClickListener {
            if (CommonUtils.isFastClick()) {
                val intent = Intent(activity, ChooseCityActivity::class.java)
                intent.putExtra("localCity", localCity)
                startActivityForResult(intent, 1)
            }
        }
        // Entries are matched by exact title. The first opens the fun activity with the current
        // location. The next four switch the host's pager to pages 0 to 3, which requires the host
        // to be MainActivity. Any other title does nothing.
        mainMenuAdapter.setOnItemClickListener { adapter, view, position ->
            when ((viewModel.menuList[position] as MenuBean).title) {
                "吃喝玩乐" -> {
                    val intent = Intent(activity, HaveFunActivity::class.java)
                    intent.putExtra("addrLng", viewModel.addrLng)
                    intent.putExtra("addrLat", viewModel.addrLat)
                    intent.putExtra("area", viewModel.area)
                    intent.putExtra("areaCode", viewModel.areaCode)
                    startActivity(intent)
                }
                "美团外卖" -> {
                    val activity = activity as MainActivity
                    activity.setViewPager(0)
                }
                "美团优选" -> {
                    val activity = activity as MainActivity
                    activity.setViewPager(1)
                }
                "美团商超" -> {
                    val activity = activity as MainActivity
                    activity.setViewPager(2)
                }
                "美团酒店" -> {
                    val activity = activity as MainActivity
                    activity.setViewPager(3)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any OK result is treated as a city choice, whatever the request code. A cancelled
        // chooser changes nothing.
        if (resultCode == Activity.RESULT_OK) {
            viewModel.area = data?.getStringExtra("area")
            // Choosing the located city brings back its code and coordinates from the last fix.
            if (viewModel.area == localCity) {
                onLocationChanged(localFix, 0, null)
            } else {
                // Other cities take their code and coordinates from the chooser's extras.
                viewModel.areaCode = data?.getStringExtra("areaCode")
                viewModel.area = data?.getStringExtra("area")
                viewModel.addrLng = data?.getStringExtra("cityLng")
                viewModel.addrLat = data?.getStringExtra("cityLat")
                requireView().findViewById<TextView>(R.id.choose_city).text = viewModel.area
                viewModel.pageBean.page = 1
                viewModel.getNewData()
            }
        }
    }

    override fun onLocationChanged(p0: TencentLocation?, error: Int, p2: String?) {
        // Only a fix with a non-empty city is remembered. Otherwise the view model keeps its
        // existing area, code and coordinates, and the list still loads from page one.
        if (!p0?.city.isNullOrEmpty()) {
            localFix = p0
            localCity = p0?.city.toString()
            viewModel.area = p0?.city
            viewModel.areaCode = p0?.cityCode
            viewModel.addrLng = p0?.longitude.toString()
            viewModel.addrLat = p0?.latitude.toString()
            requireView().findViewById<TextView>(R.id.choose_city).text = viewModel.area
            viewModel.pageBean.page = 1
            viewModel.getNewData()
        } else {
            viewModel.pageBean.page = 1
            viewModel.getNewData()
        }
    }

}
