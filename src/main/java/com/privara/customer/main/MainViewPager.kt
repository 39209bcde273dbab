/*
 * Shows one category tab of the main screen as a two-column goods grid inside a pull-to-refresh
 * layout, with a header holding a rebate countdown banner, a shortcut menu grid, an ad image, a
 * cash-task image and a carousel. initView builds the adapters and header and copies the category
 * from the arguments into the ViewModel. initData and onResume then start loading: category id 0
 * loads the header content plus the first page, while other ids load after syncing the stored
 * platform and its default sort. LiveData observers write the results back into the views.
 * Refresh, load-more, platform choice and screen filters all change shared ViewModel fields such
 * as platformTypeEnum, the sort fields and pageBean, then ask the ViewModel to reload.
 */
package com.privara.customer.main

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.iwgang.countdownview.CountdownView
import cn.iwgang.countdownview.DynamicConfig

import com.apkfuns.logutils.LogUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.dorvavel.lib_base.emptyui.showLoading
import com.dorvavel.lib_base.fragment.CommonFragment
import com.dorvavel.lib_common.utils.CommonUtils
import com.dorvavel.lib_common.widget.RadiusImageView
import com.dorvavel.lib_network.ShareSetting
import com.dorvavel.lib_network.bean.GoodsInfoBean
import com.dorvavel.lib_network.bean.MainBannerBean
import com.dorvavel.lib_network.bean.SuperCategoryBean
import com.dorvavel.lib_webview.CashTaskActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.privara.customer.R
import com.privara.customer.common.AppTypeChooseView
import com.privara.customer.common.GoodsScreenView
import com.privara.customer.common.loadListBaseData
import com.privara.customer.common.MainIntentManager
import com.privara.customer.common.WxShareUtils
import com.privara.customer.countDownUtils.ZeroCountDownManager
import com.privara.customer.goods.GoodsDetailActivity
import com.privara.customer.login.LoginTypeActivity
import com.privara.customer.main.adapter.MainBannerAdapter
import com.privara.customer.main.adapter.MainGoodsAdapter
import com.privara.customer.main.adapter.MainMenuAdapter
import com.privara.customer.main.viewmodel.MainViewModel
import com.obrador.lib_imageloader.app.ImageLoaderManager
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnBannerListener

/**
 *描述：首页模块 分类列表界面
 */
class MainViewPager : CommonFragment<MainViewModel>(), OnItemClickListener, OnLoadMoreListener,AppTypeChooseView.AppTypeListener,OnRefreshListener, GoodsScreenView.GoodsScreenListener {

    /**
     * The category travels as a Serializable under the key "id", which initView reads back and
     * casts without a null check, so the fragment must be created through this method.
     */
    companion object {
        fun newInstance(cid: SuperCategoryBean): Fragment {
            val args = Bundle()
            args.putSerializable("id",cid)
            val fragment = MainViewPager()
            fragment.arguments = args
            return fragment
        }
    }

    // 首页快捷入口
    private lateinit var mainMenuAdapter: MainMenuAdapter
    /**
     * Lateinit and assigned in initView. It owns the header view, so the header widget fields
     * below stay null until initView inflates that header.
     */
    private lateinit var mainGoodsAdapter:MainGoodsAdapter
    //头部
    private var rebateLl:ConstraintLayout?=null
    /**
     * Header widgets are nullable because they are looked up in the inflated header rather than
     * the fragment layout, and every later use goes through a safe call.
     */
    private var rebateBanner:ImageView?=null
    private var mainCountTime:CountdownView?=null
    private var menuList:RecyclerView?=null
    //广告
    private var bannerLl:ConstraintLayout?=null
    private var mainAdvert:RadiusImageView?=null
    //banner轮播图
    private var banner:Banner<MainBannerBean, MainBannerAdapter>?=null
    /**
     * Replaced by a new adapter each time bannerdata emits. Any reference taken before the first
     * emission is null.
     */
    private var bannerAdapter:MainBannerAdapter?=null
    private var bannerListener: OnBannerListener<MainBannerBean>? = null

    private var bannerCashTask: RadiusImageView?=null

    /**
     * Cleared when a list item is tapped, so the onResume that follows the return from the opened
     * screen does not reload the goods list.
     */
    var isRefresh = true

    override fun layoutId() = R.layout.pager_main

    /**
     * Called before initData and onResume. Both of those read viewModel.categoryBean, which is
     * only set here.
     */
    override fun initView() {
        super.initView()
        register(getView()!!.findViewById(R.id.menu_good_list))
        // The adapter starts with the current mainDataBean value. Later pages arrive through the
        // mainDataBean observer.
        mainGoodsAdapter = MainGoodsAdapter(viewModel.mainDataBean.value)
        getView()!!.findViewById<RecyclerView>(R.id.menu_good_list).layoutManager = GridLayoutManager(context,2)
        getView()!!.findViewById<RecyclerView>(R.id.menu_good_list).adapter = mainGoodsAdapter
        // The header is inflated against the list so it gets layout params, but it is not
        // attached, because the adapter adds it as a header row.
        val headView = layoutInflater.inflate(R.layout.head_main,getView()!!.findViewById(R.id.menu_good_list),false)
        headView?.let {
            rebateLl = headView.findViewById(R.id.rebate_ll)
            rebateBanner = headView.findViewById(R.id.rebate_img)
            mainCountTime = headView.findViewById(R.id.main_count_time)
            menuList = headView.findViewById(R.id.menu_list)
            bannerLl = headView.findViewById(R.id.banner_ll)
            mainAdvert = headView.findViewById(R.id.main_advert)
            banner = headView.findViewById(R.id.banner)

            bannerCashTask = headView.findViewById(R.id.main_cash_task)
        }
        mainGoodsAdapter.addHeaderView(headView)
        // Keeps the header visible while the adapter shows its empty layout, so an empty category
        // still shows the header area.
        mainGoodsAdapter.headerWithEmptyEnable = true
        viewModel.categoryBean = arguments?.getSerializable("id") as SuperCategoryBean

        getView()!!.findViewById<AppTypeChooseView>(R.id.apptypechoose)?.setGone(4)
        // Binds the carousel to this fragment's lifecycle and adds a circle indicator.
        banner?.addBannerLifecycleObserver(this)?.setIndicator(CircleIndicator(activity))

        mainMenuAdapter = MainMenuAdapter(viewModel.homeMenuBean.value)
        // Shortcut menu items are laid out five per row.
        menuList?.layoutManager = GridLayoutManager(context,5)
        menuList?.adapter = mainMenuAdapter
    }

    override fun initData() {
        super.initData()
        // Category id 0 keeps the full header, hides the screen bar and loads at once. Other ids
        // hide the header sections and show the screen bar, and their first load waits for
        // onResume.
        if (viewModel.categoryBean?.id == 0L){
            getView()!!.findViewById<LinearLayout>(R.id.goodsScreen_ll)?.visibility = View.GONE
            viewModel.getBanner(13)
            viewModel.getNewData()
        }else{
            rebateLl?.visibility = View.GONE
            mainAdvert?.visibility = View.GONE
            bannerLl?.visibility = View.GONE
            menuList?.visibility = View.GONE
            getView()!!.findViewById<LinearLayout>(R.id.goodsScreen_ll)?.visibility = View.VISIBLE
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume for non-zero categories, so a platform stored from another tab or
        // screen is applied again. The default sort depends on the platform: 2 clears both sort
        // fields to 0, and 1, 3 and 4 set sortNameField 1 and sortType 2. For example, platform 3
        // sets 1 and 2. Any other value keeps the previous sort.
        if (viewModel.categoryBean?.id != 0L){
            getView()!!.findViewById<AppTypeChooseView>(R.id.apptypechoose)?.let {
                it.setDefaultChoose(ShareSetting(requireActivity()).platform)
            }
            getView()!!.findViewById<GoodsScreenView>(R.id.goodsScreenView).setGone(ShareSetting(requireActivity()).platform)
            viewModel.platformTypeEnum = ShareSetting(requireActivity()).platform
            if (isRefresh) when(viewModel.platformTypeEnum){
                1 ->{
                    viewModel.sortNameField = 1
                    viewModel.sortType = 2
                }
                2 ->{
                    viewModel.sortNameField = 0
                    viewModel.sortType = 0
                }
                3 ->{
                    viewModel.sortNameField = 1
                    viewModel.sortType = 2
                }
                4 ->{
                    viewModel.sortNameField = 1
                    viewModel.sortType = 2
                }
            }
            // Skipped after an item click, so coming back from the detail screen keeps the scroll
            // position and loaded pages.
            if (isRefresh){
                viewModel.getNewData()
            }
            isRefresh = true
        }
        // Refreshes the rebate rule only while the last rebate response has its switch on.
        if (viewModel.rebateBannerBean.value?.switchKey == 1){
            viewModel.queryFirstPageRule()
        }
    }

    override fun createObserver() {
        super.createObserver()
        // A switchKey of 1 shows the rebate section and restarts its countdown. Any other value
        // hides the section.
        viewModel.rebateBannerBean.observe(this, Observer {
            if (it.switchKey == 1){
                rebateLl?.visibility = View.VISIBLE
                var imageUrl = it.bannerImgVO?.imgUrl
                if (imageUrl == null){
                    Glide.with(requireActivity()).asBitmap().load("").transition(BitmapTransitionOptions.withCrossFade()).into(rebateBanner!!)
                }else{
                    ImageLoaderManager.getInstance().displayImageForView(rebateBanner,imageUrl)
                }
                mainCountTime?.let {
                    // Days are folded into hours, so a countdown longer than a day shows as hours.
                    it.dynamicShow(DynamicConfig.Builder().setConvertDaysToHours(true).build())
                }
                // The server countdown goes through the shared ZeroCountDownManager, and the view
                // starts from the manager's countDownTime rather than from the raw value.
                ZeroCountDownManager.getInstance().setCountTime(it?.countDown as Int, requireActivity())
                mainCountTime?.start(ZeroCountDownManager.getInstance().countDownTime?.value!!)
            }else{
                rebateLl?.visibility = View.GONE
            }
        })
        viewModel.homeMenuBean.observe(this, Observer {
            mainMenuAdapter?.setList(it)
        })
        //广告
        viewModel.bannerBean.observe(this, Observer {
            // A null or empty ad list hides the ad image. Otherwise only the first entry's image
            // is shown.
            if (it == null || it.size == 0 ){
                mainAdvert?.visibility = View.GONE
            }else{
                mainAdvert?.visibility = View.VISIBLE
                ImageLoaderManager.getInstance().displayImageForView(mainAdvert,it[0].imgUrl)
            }
        })
        viewModel.cashTaskBanner.observe(this, Observer {
            if (it.size == 0 ){
                bannerCashTask?.visibility = View.GONE
            }else{
                bannerCashTask?.visibility = View.VISIBLE
                ImageLoaderManager.getInstance().displayImageForView(bannerCashTask,it[0]?.imgUrl)
            }
        })
        // For non-zero categories, a page is applied only when its first item's platform equals
        // the current platformTypeEnum. A late response for a platform the user has already left
        // therefore falls through to the empty view instead. For example, after switching from 1
        // to 2, a page tagged 1 is dropped.
        viewModel.mainDataBean.observe(this, Observer { data ->
            var isEmptyBoolean = false
            if (!(viewModel.categoryBean?.id == 0L)){
                if (isEmptyBoolean == false && data.data?.list?.isNotEmpty() == true && data.data?.list?.get(0)?.platform == viewModel.platformTypeEnum){
                    loadListBaseData(data, mainGoodsAdapter, getView()!!.findViewById(R.id.menu_good_list), getView()!!.findViewById(R.id.smartRefresh), viewModel.pageBean, loadService,null)
                    isEmptyBoolean = true
                } else if (data.data?.list.isNullOrEmpty()) {
                    mainGoodsAdapter.loadMoreModule?.loadMoreEnd()
                }
            }
            // Reached whenever the page was not applied: an empty list, a platform mismatch, or
            // category 0. It hides the loading state and sets the empty layout.
            if (isEmptyBoolean == false){
                loadService?.showSuccess()
                mainGoodsAdapter.setEmptyView(R.layout.layout_empty)


            }
            // Category 0 always applies the page, after the empty layout has been set, and then
            // fetches the carousel. The carousel therefore reloads with every page delivered to
            // this tab.
            if (viewModel.categoryBean?.id == 0L){
                loadListBaseData(data, mainGoodsAdapter, getView()!!.findViewById(R.id.menu_good_list), getView()!!.findViewById(R.id.smartRefresh), viewModel.pageBean, loadService,null)
                viewModel.getCarouseList()
            }
        })
        viewModel.bannerdata.observe(this, Observer {
            bannerAdapter = MainBannerAdapter(it,activity)
            banner?.setAdapter(bannerAdapter)
            bannerAdapter?.setOnBannerListener(bannerListener)
        })
    }

    /**   打开现金任务页，未登录则跳转登录 */
    fun startCashTask() {
        // Acts only when CommonUtils.isFastClick returns true. An empty token sends the user to
        // login instead of the task page.
        if (CommonUtils.isFastClick()) {
            if (ShareSetting(requireActivity()).token.isNotEmpty()) {
                var intent = Intent(requireActivity(),CashTaskActivity::class.java)
                intent.putExtra("url","activityTask")
                startActivity(intent)
            }else{
                startActivity(Intent(activity, LoginTypeActivity::class.java))
            }
        }
    }

    /**
     * Must run after initView, because it wires listeners onto the adapters and header widgets
     * created there.
     */
    override fun initListener() {
        getView()!!.findViewById<SmartRefreshLayout>(R.id.smartRefresh).setOnRefreshListener(this)
        mainMenuAdapter?.setOnItemClickListener(this)
        mainGoodsAdapter?.setOnItemClickListener(this)
        mainGoodsAdapter?.loadMoreModule?.setOnLoadMoreListener(this)
        getView()!!.findViewById<AppTypeChooseView>(R.id.apptypechoose)?.setOnChooseListener(this)
        getView()!!.findViewById<GoodsScreenView>(R.id.goodsScreenView)?.setOnScreenListener(this)

        bannerCashTask?.setOnClickListener {
            startCashTask()
        }
        // When a cycle ends, the rule is queried again, the view restarts from the manager's
        // countTime, and the full period in milliseconds is stored as oldTime. For example, a
        // countDown of 30 stores 30 × 60 × 1000 = 1,800,000 ms.
        mainCountTime?.setOnCountdownEndListener {
            viewModel.queryFirstPageRule()
            it?.start(ZeroCountDownManager.getInstance().countTime)
            ShareSetting(requireContext()).oldTime = (viewModel.rebateBannerBean.value?.countDown as Int) * 60 * 1000L
            LogUtils.e("一周期倒计时结束")
        }
        // Opens the rebate screen only when a token is stored. Otherwise it opens login.
        rebateBanner?.setOnClickListener {
            if (CommonUtils.isFastClick()) {
                if (activity != null) {
                    if (ShareSetting(activity!!).token.isNotEmpty()) {
                        startActivity(Intent(activity, RebateActivity::class.java))
                    }else{
                        startActivity(Intent(activity, LoginTypeActivity::class.java))
                    }
                }
            }
        }

        // Scrolls the grid back to the first row. On category 0 with the rebate switch on, it also
        // refreshes the rebate rule.
        getView()!!.findViewById<FloatingActionButton>(R.id.fab).setOnClickListener{

            getView()!!.findViewById<RecyclerView>(R.id.menu_good_list).scrollToPosition(0)
            //返回顶部
            if (viewModel.categoryBean?.id == 0L){
                if (viewModel.rebateBannerBean.value?.switchKey == 1){
                    viewModel.queryFirstPageRule()
                }
            }
        }

        //监听是否顶部
        getView()!!.findViewById<RecyclerView>(R.id.menu_good_list).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // State 0 is RecyclerView's idle state. canScrollVertically(-1) returning false
                // means the list rests at the very top, which triggers the same rebate refresh as
                // the top button.
                if (newState == 0){
                    if (!getView()!!.findViewById<RecyclerView>(R.id.menu_good_list).canScrollVertically(-1)){
                        if (viewModel.categoryBean?.id == 0L){
                            if (viewModel.rebateBannerBean.value?.switchKey == 1){
                                viewModel.queryFirstPageRule()
                            }
                        }
                    }
                }
            }
        })
        // Opens the mini program's index page with comeForm=App in the path.
        mainAdvert?.setOnClickListener {
            if("https://alpha.shop.example/".contains("alpha")){
                WxShareUtils.launchMiniProgram(activity,"/pages/index/index?comeForm=App","YOUR_MINI_PROGRAM_ID_A")
            }else{
                WxShareUtils.launchMiniProgram(activity,"/pages/index/index?comeForm=App","YOUR_MINI_PROGRAM_ID_B")
            }
        }
        // The click target is always read from the first bannerBean entry, whichever slide was
        // tapped. A target starting with "app" is routed by substring: "zeropurchase" opens that
        // screen for logged-in users, and "taskcenter" goes through startCashTask.
        bannerListener = OnBannerListener<MainBannerBean> { _, _ ->
            if (viewModel.bannerBean.value!![0].targetUrl!!.startsWith("app")){
                if (viewModel.bannerBean.value!![0].targetUrl!!.contains("zeropurchase")){
                    if (activity != null) {
                        if (ShareSetting(activity!!).token.isNotEmpty()) {
                            startActivity(Intent(activity, ZeroPurchaseActivity::class.java))
                        }else{
                            startActivity(Intent(activity, LoginTypeActivity::class.java))
                        }
                    }
                }else if (viewModel.bannerBean.value!![0].targetUrl!!.contains("taskcenter")){
                    startCashTask()
                }
            }
        }
        bannerAdapter?.setOnBannerListener(bannerListener)
    }

    /**
     * Every accepted tap clears isRefresh. Menu taps are routed by the tapped item's route, and
     * goods taps open the detail screen.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (CommonUtils.isFastClick()){
            isRefresh = false
            if (adapter == mainMenuAdapter){
                val intent =  Intent(Intent.ACTION_VIEW)
                // "localfood" posts 1 to MainIntentManager and returns before any activity starts.
                // The four marketplace routes become a platform deep link with the route as the
                // platform query parameter. Any other route is appended directly to the app's host
                // link.
                when(viewModel.homeMenuBean.value?.get(position)?.route){
                    "localfood"->{
                        MainIntentManager.getInstance().type?.postValue(1)
                        return
                    }
                    "zeropurchase"->{
                        if (activity != null) {
                            if (ShareSetting(activity!!).token.isNotEmpty()) {
                                intent.setData(Uri.parse("privara://host/" + viewModel.homeMenuBean.value!![position].route))
                            }else{
                                startActivity(Intent(activity, LoginTypeActivity::class.java))
                                return
                            }
                        }
                    }
                    "localfun"->{
                        MainIntentManager.getInstance().type?.postValue(2)
                        return
                    }
                    "taobao","pinduoduo","weipinhui","jingdong"->{
                        intent.setData(Uri.parse("privara://host/platform?platform=" + viewModel.homeMenuBean.value!![position].route))
                    }
                    else ->{
                        intent.setData(Uri.parse("privara://host/" + viewModel.homeMenuBean.value?.get(position)?.route))
                    }
                }
                startActivity(intent)
            }else if (adapter == mainGoodsAdapter){
                // The detail screen receives the sku id, the platform, the price and the lowest
                // coupon price taken from the tapped row.
                val goodsInfoVo = adapter.data.get(position) as GoodsInfoBean
                startActivity(Intent(activity, GoodsDetailActivity::class.java).apply {
                    putExtra("id", goodsInfoVo.goodsInfoVO?.skuId)
                    putExtra("platform", goodsInfoVo.platform)
                    putExtra("price", goodsInfoVo.priceInfoVO.price)
                    putExtra("newPrice", goodsInfoVo.priceInfoVO.lowestCouponPrice)
                })
            }
        }
    }

    /**
     * Page tracking lives in the ViewModel. New pages come back through the mainDataBean observer.
     */
    override fun onLoadMore() {
        viewModel.loadMore()
    }

    /**
     * The chosen platform is stored in ShareSetting, so onResume and other tabs read it back. It
     * is also set on the ViewModel before the refresh, so the observer's platform check accepts
     * the new pages.
     */
    override fun onChooseListener(position: Int) {
        LogUtils.e(position)
        if (activity != null) {
            ShareSetting(activity!!).platform = position
        }
        viewModel.platformTypeEnum = position
        getView()!!.findViewById<AppTypeChooseView>(R.id.apptypechoose)?.setClick(false)
        loadService?.showLoading()
        viewModel.refresh()
        // The screen bar is reconfigured for the newly chosen platform after the reload has been
        // requested.
        getView()!!.findViewById<GoodsScreenView>(R.id.goodsScreenView).setGone(position)
    }

    /**
     * Pull-to-refresh reloads the list, and on category 0 also the ad banner. The carousel follows when category 0's
     * observer receives the page.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        if (viewModel.categoryBean?.id == 0L){
            viewModel.getBanner(13)
        }
        viewModel.refresh()
    }

    override fun onScreenListener(
        isIgnoreNoCouponGoods: Int?,
        sortNameField: Int?,
        sortType: Int?,
    ) {
        // Screen choices override the per-platform defaults set in onResume, but the next resume
        // that reloads the list puts those defaults back for platforms 1 to 4.
        viewModel.ignoreNoCouponGoods = isIgnoreNoCouponGoods
        viewModel.sortNameField = sortNameField
        viewModel.sortType = sortType
        loadService?.showLoading()
        viewModel.refresh()
    }

}
