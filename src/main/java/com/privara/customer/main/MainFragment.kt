/*
 * Builds the home screen from the MainViewModel's LiveData. initView wires five list adapters from
 * whatever the view model already holds, initData starts the network load, and createObserver
 * pushes each update into the matching adapter or section. Each batch of time-slot dates triggers
 * a second request for that slot's goods, and the main payload fills the broadcast flipper, the
 * brand card, two hot goods, two half-price goods and the low-price list. The category list
 * rebuilds a ViewPager2 with one tab per category. Clicks route to other activities, mostly with
 * id and goodsId extras, and scrolling the menu grid swaps the margins of menu_view.
 */
package com.privara.customer.main

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dorvavel.lib_base.fragment.CommonFragment
import com.dorvavel.lib_common.utils.DensityUtil
import com.dorvavel.lib_network.bean.BannerBean
import com.dorvavel.lib_network.bean.BrandBean
import com.dorvavel.lib_network.bean.GoodsListBean
import com.dorvavel.lib_network.bean.HalfPriceDayBean
import com.dorvavel.lib_network.bean.ReportCenterBean
import com.dorvavel.lib_network.bean.SuperCategoryBean
import com.privara.customer.MainActivity
import com.privara.customer.R
import com.privara.customer.common.Convert
import com.privara.customer.goods.GoodsDetailActivity
import com.privara.customer.goods.GoodsDetailBannerAdapter
import com.privara.customer.main.adapter.MainMenuAdapter
import com.privara.customer.main.adapter.MainTimeAdapter
import com.privara.customer.main.adapter.MainTimeGoodsAdapter
import com.privara.customer.main.viewmodel.MainViewModel
import com.privara.customer.menu.activity.AdditionalDiscountActivity
import com.privara.customer.menu.activity.BrandActivity
import com.privara.customer.menu.activity.BrandDetailActivity
import com.privara.customer.menu.activity.DDQActivity
import com.privara.customer.menu.activity.ExplosiveProductsActivity
import com.privara.customer.menu.activity.HalfPriceActivity
import com.privara.customer.menu.activity.HotGoodsActivity
import com.privara.customer.menu.activity.LineActivity
import com.privara.customer.menu.activity.RealTimeRushBuyActivity
import com.privara.customer.menu.activity.SelectActivity
import com.obrador.lib_imageloader.app.ImageLoaderManager
import com.youth.banner.Banner
import kotlinx.android.synthetic.main.fragment_main.*

/**
 *
 * description:首页
 */
class MainFragment : CommonFragment<MainViewModel>(),View.OnClickListener, OnItemClickListener{

    // The adapters are lateinit and are assigned only in initView, so any observer callback or
    // initListener that runs before initView throws UninitializedPropertyAccessException.
    private lateinit var mainMenuAdapter: MainMenuAdapter
    private lateinit var mainTimeAdapter: MainTimeAdapter
    private lateinit var mainTimeGoodsAdapter: MainTimeGoodsAdapter
    // The brand and low-price lists reuse the goods adapter class, so onItemClick can tell the
    // three goods lists apart only by instance, never by type.
    private lateinit var mainBrandAdapter: MainTimeGoodsAdapter
    private lateinit var mainLowAdapter: MainTimeGoodsAdapter
    // Reassigned on every banner emission rather than updated in place.
    private lateinit var goodsDetailBannerAdapter: GoodsDetailBannerAdapter

    override fun layoutId() = R.layout.fragment_main

    override fun initView() {
        super.initView()
        //初始化菜单
        mainMenuAdapter = MainMenuAdapter(viewModel.menuList)
        // Two rows filled column by column and scrolled sideways: items 0 and 1 form column 0,
        // items 2 and 3 form column 1. getScollYDistance relies on this layout to turn a position
        // into a column.
        menu_list.layoutManager = GridLayoutManager(context,2, GridLayoutManager.HORIZONTAL,false)
        menu_list.adapter = mainMenuAdapter
        //初始化限时抢购日期数据
        mainTimeAdapter = MainTimeAdapter(viewModel.timeDate.value?.toMutableList())
        time_list.layoutManager = LinearLayoutManager(context,RecyclerView.HORIZONTAL,false)
        time_list.adapter = mainTimeAdapter
        //初始化限时抢购商品数据
        mainTimeGoodsAdapter = MainTimeGoodsAdapter(viewModel.timeListBean.value)
        time_goods_list.layoutManager = LinearLayoutManager(context,RecyclerView.HORIZONTAL,false)
        time_goods_list.adapter = mainTimeGoodsAdapter
        //初始化品牌特卖
        mainBrandAdapter = MainTimeGoodsAdapter(viewModel.mainDataBean.value?.daTaoKeBrand?.goodsList)
        list_brand.layoutManager = LinearLayoutManager(context,RecyclerView.HORIZONTAL,false)
        list_brand.adapter = mainBrandAdapter
        //初始化低价商品
        mainLowAdapter = MainTimeGoodsAdapter(viewModel.mainDataBean.value?.daTaoKeNineList)
        list_low.layoutManager = LinearLayoutManager(context,RecyclerView.HORIZONTAL,false)
        list_low.adapter = mainLowAdapter
    }

    override fun initData() {
        super.initData()
        //获取网络数据
        viewModel.getNewData()
    }

    override fun createObserver() {
        super.createObserver()
        //限时抢购日期数据刷新
        viewModel.timeDate.observe(this, Observer {
            // Every new set of dates also requests that slot's goods, whose result arrives through
            // the timeListBean observer below.
            mainTimeAdapter.setList(it)
            viewModel.getTimeListData()
        })
        //限时抢购商品数据刷新
        viewModel.timeListBean.observe(this, Observer {
            mainTimeGoodsAdapter.setList(it)
        })
        //首页请求接口返回值
        viewModel.mainDataBean.observe(this, Observer {
            // setHotData and setHalfData index the first two entries, so a payload with fewer than
            // two hot or half-price goods throws IndexOutOfBoundsException and the later sections
            // are not filled.
            setReportCenterData(it.daTaoKeWireReportCenterVOList)
            setBrandData(it.daTaoKeBrand)
            setHotData(it.daTaoKeGoodsList)
            setHalfData(it.daTaoKeHalfPriceDayList)
            mainLowAdapter.setList(it.daTaoKeNineList)
        })
        //获取标题类型
        viewModel.superCategoryBean.observe(this, Observer {
            setSuperCategoryData(it)
        })
        //设置banner
        viewModel.bannerdata.observe(this, Observer {
            // Reads bannerdata.value rather than the lambda's argument; inside the callback they
            // hold the same list.
            goodsDetailBannerAdapter = GoodsDetailBannerAdapter(viewModel.bannerdata.value)
            (banner as Banner<BannerBean, GoodsDetailBannerAdapter>).setAdapter(goodsDetailBannerAdapter)
        })
    }

    //设置标题类型
    private fun setSuperCategoryData(it: List<SuperCategoryBean>) {
        //初始化viewpager
         viewpager.adapter = object : FragmentStateAdapter(this) {
             override fun getItemCount(): Int {
                 return it.size
             }
             @RequiresApi(Build.VERSION_CODES.CUPCAKE)
             override fun createFragment(position: Int): Fragment {
                 return if (position==position){
                     SuperCategoryFragment.newInstance(it[position].cid)
                 } else {
                     SuperCategoryFragment.newInstance(it[position].cid)
                 }

             }
         }
        // Keeps tabs and pages in step, so tab i is labelled with the cname of the same category
        // whose cid built page i.
        TabLayoutMediator(tabLayout, viewpager,
            TabLayoutMediator.TabConfigurationStrategy { tab: TabLayout.Tab, position: Int ->
                if (position==position){
                    tab.text = it[position].cname
                }else{
                    tab.text = ""
                }

            }).attach()
    }

    //抢购播报
    private fun setReportCenterData(daTaoKeWireReportCenterVOList: List<ReportCenterBean>) {
         // Each report inflates one viewflipper_tv row with no parent, puts its content in the
         // text view and appends the row to the flipper.
         val it = daTaoKeWireReportCenterVOList
         for (i in it){
             val view = layoutInflater.inflate(R.layout.viewflipper_tv,null)
             val cont = view.findViewById<TextView>(R.id.viewFlipper_cont)
             cont.text = i.content
             viewFlipper.addView(view)
         }
        // The flipper shows the next appended row every 2000 ms, that is, every two seconds.
        viewFlipper.flipInterval = 2000
        viewFlipper.startFlipping()
    }

    //设置半价专享
    private fun setHalfData(daTaoKeHalfPriceDayList: List<HalfPriceDayBean>) {
        // Needs at least two entries; only the first two are shown and any further ones are
        // ignored.
        val oneData = daTaoKeHalfPriceDayList[0]
        val towData = daTaoKeHalfPriceDayList[1]
        ImageLoaderManager.getInstance().displayImageForView(buy_one_img, oneData.picUrl)
        ImageLoaderManager.getInstance().displayImageForView(buy_two_img, towData.picUrl)
        // Labels are built as a fixed prefix, the Convert result and a fixed suffix, so their
        // format depends on Convert.numUtils and Convert.toYuan.
        buy_one_num.text = "已抢"+Convert.numUtils(oneData.qiangNum)+"件"
        buy_one_price.text = "￥"+Convert.toYuan(oneData.price)
        buy_two_num.text = "已抢"+Convert.numUtils(towData.qiangNum)+"件"
        buy_two_price.text = "￥"+Convert.toYuan(towData.price)
        buy_one_cl.setOnClickListener {
            startActivity(Intent(activity, GoodsDetailActivity::class.java).apply {
                // Both extras come from itemId. The second is converted with toLong, so goodsId
                // holds a Long.
                putExtra("id",oneData.itemId)
                putExtra("goodsId",oneData.itemId.toLong())
            })
        }
        buy_two_cl.setOnClickListener {
            startActivity(Intent(activity, GoodsDetailActivity::class.java).apply {
                putExtra("id",towData.itemId)
                putExtra("goodsId",towData.itemId.toLong())
            })
        }
    }

    //设置疯狂抢购
    private fun setHotData(daTaoKeGoodsList: List<GoodsListBean>) {
        // Same precondition as setHalfData: at least two goods, and only the first two are used.
        val oneData = daTaoKeGoodsList[0]
        val towData = daTaoKeGoodsList[1]
        ImageLoaderManager.getInstance().displayImageForView(hot_one_img, oneData.mainPic)
        // Sales and price are turned into strings before conversion, because the Convert helpers
        // are called here with string arguments.
        hot_one_num.text = "疯抢"+Convert.numUtils(oneData.twoHoursSales.toString())+"件"
        hot_one_price.text = "￥"+Convert.toYuan(oneData.actualPrice.toString())
        ImageLoaderManager.getInstance().displayImageForView(hot_two_img, towData.mainPic)
        hot_two_num.text = "疯抢"+Convert.numUtils(towData.twoHoursSales.toString())+"件"
        hot_two_price.text = "￥"+Convert.toYuan(towData.actualPrice.toString())

        hot_one_cl.setOnClickListener {
            startActivity(Intent(activity, GoodsDetailActivity::class.java).apply {
                // Unlike the half-price cards, these cards send separate id and goodsId fields,
                // the same pair that onItemClick sends for goods lists.
                putExtra("id",oneData.id)
                putExtra("goodsId",oneData.goodsId)
            })
        }
        hot_two_cl.setOnClickListener {
            startActivity(Intent(activity, GoodsDetailActivity::class.java).apply {
                putExtra("id",towData.id)
                putExtra("goodsId",towData.goodsId)
            })
        }
    }

    //设置品牌特卖
    @SuppressLint("SetTextI18n")
    private fun setBrandData(brandData: BrandBean) {
        ImageLoaderManager.getInstance().displayImageForView(brand_img, brandData.brandLogo)
        brand_name.text = brandData.brandName
        brand_cont.text = brandData.brandFeatures
        // Both the brand-wide and the single-item lines are built from the same maxDiscount value.
        brand_max_discount.text = "品牌折扣低至${Convert.toYuan(brandData.maxDiscount.toString())}折"
        brand_today_discount.text = "单品低至${Convert.toYuan(brandData.maxDiscount.toString())}折"
        brand_sales_num.text = "已售${Convert.numUtils(brandData.sales)}件 >"
        // The brand's own goods list replaces the contents of the horizontal brand list.
        mainBrandAdapter.setList(brandData.goodsList)
    }

     // Uses the adapters assigned in initView, so initView must run first.
     override fun initListener() {

         main_search.setOnClickListener(this)
         line_ll.setOnClickListener(this)
         brand_ll.setOnClickListener(this)
         ddq_ll.setOnClickListener(this)

         // Every list reports to this fragment's onItemClick, which tells the lists apart by
         // comparing the adapter instance.
         mainMenuAdapter.setOnItemClickListener(this)
         mainTimeAdapter.setOnItemClickListener(this)
         mainTimeGoodsAdapter.setOnItemClickListener(this)

         mainBrandAdapter.setOnItemClickListener(this)
         mainLowAdapter.setOnItemClickListener(this)
         mainBrandAdapter.setOnItemClickListener(this)

         // The offset is recomputed on each scroll callback and can be called twice per callback;
         // any offset between 1 and 287 leaves the layout unchanged.
         menu_list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
             override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
             
                 // The margins swap once the offset reaches 288 or returns to 0. Any offset in
                 // between leaves the params from the last match in place.
                 if (getScollYDistance() >= 288){
                         // Fresh WRAP_CONTENT params replace menu_view's previous ones, moving the
                         // 13 dp margin from the right side to the left.
                         val params: LinearLayout.LayoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                             LinearLayout.LayoutParams.WRAP_CONTENT)
                         params.setMargins(DensityUtil.dp2px(13f), 0, 0,0); //substitute parameters for left, top, right, bottom
                         menu_view.layoutParams = params
                 }
                 if (getScollYDistance() == 0){
                     // At offset 0 the 13 dp margin moves back to the right side.
                     val params: LinearLayout.LayoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                         LinearLayout.LayoutParams.WRAP_CONTENT)
                     params.setMargins(0, 0, DensityUtil.dp2px(13f),0); //substitute parameters for left, top, right, bottom
                     menu_view.layoutParams = params
                 }
                 
             }
         })
    }

    // Estimates the menu scroll offset in pixels as column × first visible child width − its
    // left. For example, column 2, width 144 and left 0 give 288. The !! throws if no child is
    // laid out, such as when the list is empty.
    fun getScollYDistance(): Int {
        // This cast succeeds because GridLayoutManager extends LinearLayoutManager; the later cast
        // to GridLayoutManager supplies spanCount.
        val layoutManager: LinearLayoutManager =
            menu_list.layoutManager as LinearLayoutManager
        val position: Int = layoutManager.findFirstVisibleItemPosition()
        val firstVisiableChildView: View? = layoutManager.findViewByPosition(position)
        val itemHeight: Int = firstVisiableChildView?.width!!
        // When the first child is partly scrolled off screen its left is negative, which adds to
        // the result. For example, position 5, span count 2, width 144 and left −40 give 2 × 144 +
        // 40 = 328.
        return position / (layoutManager as GridLayoutManager).spanCount * itemHeight - firstVisiableChildView.left
    }

    //点击事件
    override fun onClick(v: View?) {
        // A null view or an id not listed matches no branch, so the click does nothing.
        when (v?.id) {
             //搜索页
            R.id.main_search -> {
                startActivity(Intent(activity, SearchActivity::class.java))
            }
            //疯狂抢购
            R.id.line_ll -> {
                startActivity(Intent(activity, LineActivity::class.java))
            }
            //品牌特卖
            R.id.brand_ll -> {
                startActivity(Intent(activity, BrandDetailActivity::class.java).apply {
                    // Each extra is read from the current main payload through safe calls, so it
                    // is null if the payload or its brand has not loaded.
                    putExtra("brandId",viewModel.mainDataBean.value?.daTaoKeBrand?.brandId)
                    putExtra("brandDesc",viewModel.mainDataBean.value?.daTaoKeBrand?.brandDesc)
                    putExtra("brandFeatures",viewModel.mainDataBean.value?.daTaoKeBrand?.brandFeatures)
                    putExtra("brandLogo",viewModel.mainDataBean.value?.daTaoKeBrand?.brandLogo)
                    putExtra("brandName",viewModel.mainDataBean.value?.daTaoKeBrand?.brandName)
                    putExtra("sales",viewModel.mainDataBean.value?.daTaoKeBrand?.sales)
                })
            }
            //限时抢购
            R.id.ddq_ll -> {
                startActivity(Intent(activity, DDQActivity::class.java))
            }
        }
    }

    //菜单，商品列表等 item监听事件
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (adapter ==mainMenuAdapter){
            // Dispatch goes by the exact title text at the clicked index, so a title that matches
            // no case does nothing. The last four cases switch the host MainActivity's pager to
            // pages 0 to 3, and the cast throws ClassCastException if the fragment is hosted by
            // any other activity.
            when (viewModel.menuList[position].title) {
                //品牌特卖
                "品牌特卖" -> {
                    startActivity(Intent(activity, BrandActivity::class.java))
                }
                //爆品推荐
                "爆品推荐" -> {
                    startActivity(Intent(activity, ExplosiveProductsActivity::class.java))
                }
                //每日半价
                "每日半价" -> {
                    startActivity(Intent(activity, HalfPriceActivity::class.java))
                }
                //精选专题
                "精选专题" -> {
                    startActivity(Intent(activity, SelectActivity::class.java))
                }
                //热卖好物
                "热卖好物" -> {
                    startActivity(Intent(activity, HotGoodsActivity::class.java))
                }
                //实时疯抢
                "实时疯抢" -> {
                    startActivity(Intent(activity, RealTimeRushBuyActivity::class.java))
                }
                //限时抢购
                "限时抢购" -> {
                    startActivity(Intent(activity, DDQActivity::class.java))
                }
                //折上折
                "折上折" -> {
                    startActivity(Intent(activity, AdditionalDiscountActivity::class.java))
                }
                //美团外卖
                "美团外卖" -> {
                    (activity as MainActivity).setViewPager(0)

                }
                //美团优选
                "美团优选" -> {
                    (activity as MainActivity).setViewPager(1)
                }

                //美团商超
                "美团商超" -> {
                    (activity as MainActivity).setViewPager(2)
                }

                //美团酒店
                "美团酒店" -> {
                    (activity as MainActivity).setViewPager(3)
                }
                
            }
        }else if (adapter == mainTimeAdapter){
            // The tapped date's index is passed as "position" to the flash-sale screen.
            startActivity(Intent(activity,DDQActivity::class.java).apply {
                putExtra("position",position)
            })
        }else if (adapter ==mainTimeGoodsAdapter||adapter==mainBrandAdapter||adapter==mainLowAdapter||adapter==mainBrandAdapter){
            // Each of the three goods lists is expected to hold GoodsListBean items; any other
            // item type makes this cast throw ClassCastException.
            val data = adapter.data[position] as GoodsListBean
            startActivity(Intent(activity, GoodsDetailActivity::class.java).apply {
                putExtra("id",data.id)
                putExtra("goodsId",data.goodsId)
            })
        }
    }

    companion object {
        /**
         * Takes no arguments and sets none, so the fragment gets all its data from its view model.
         */
        fun newInstance() = MainFragment()
    }

}
