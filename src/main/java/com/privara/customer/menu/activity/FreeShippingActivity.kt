/*
 * Lists free-shipping goods in a two-column grid for one platform at a time; the user switches
 * platform with AppTypeChooseView and narrows the results with GoodsScreenView. Paging lives in
 * FreeShippingViewModel: pull-to-refresh and load-more only call its refresh and loadMore, and
 * filter or platform changes push new values through its setters before calling refresh. The
 * observer hands a result to loadListBaseData only when it is empty or its first item belongs to
 * the platform currently selected. For that reason, platformTypeEnum must be updated before any reload
 * is requested.
 */
package com.privara.customer.menu.activity

import android.content.Intent
import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.dorvavel.lib_base.activity.CommonActivity
import com.dorvavel.lib_common.utils.StatusBarUtil
import com.dorvavel.lib_network.bean.GoodsInfoBean
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.privara.customer.R
import com.privara.customer.common.AppTypeChooseView
import com.privara.customer.common.GoodsScreenView
import com.privara.customer.common.loadListBaseData
import com.privara.customer.goods.GoodsDetailActivity
import com.privara.customer.main.adapter.MainGoodsAdapter
import com.privara.customer.menu.viewmodel.FreeShippingViewModel

class FreeShippingActivity : CommonActivity<FreeShippingViewModel>(),
    AppTypeChooseView.AppTypeListener, OnRefreshListener, OnLoadMoreListener, GoodsScreenView.GoodsScreenListener {


    private lateinit var mainGoodsAdapter: MainGoodsAdapter

    override fun initView() {
        super.initView()
        StatusBarUtil.setStatusBarColor(this)
        register(findViewById<SmartRefreshLayout>(R.id.smartRefresh))
        mainGoodsAdapter = MainGoodsAdapter(viewModel.goodsListBean.value)
        findViewById<RecyclerView>(R.id.search_list).layoutManager = GridLayoutManager(this, 2)
        findViewById<RecyclerView>(R.id.search_list).adapter = mainGoodsAdapter
        // The filter bar is set up for the view model's starting platform; onChooseListener
        // repeats this each time the platform changes.
        findViewById<GoodsScreenView>(R.id.goodsScreenView).setGone(viewModel.platformTypeEnum)
    }


    override fun createObserver() {
        super.createObserver()
        viewModel.goodsListBean.observe(this@FreeShippingActivity) {
            //只显示与当前所选平台一致的商品，否则显示空页面
            if (it.data?.list.isNullOrEmpty() || it.data?.list?.get(0)?.platform == viewModel.platformTypeEnum) {
                loadListBaseData(
                    it, mainGoodsAdapter, findViewById<RecyclerView>(R.id.search_list),
                    findViewById<SmartRefreshLayout>(R.id.smartRefresh), viewModel.pageBean, loadService, null
                )

            } else {
                loadService?.showSuccess()
                mainGoodsAdapter.setEmptyView(R.layout.layout_empty)
            }
        }
    }

    override fun initData() {
        super.initData()
        // getNewData issues the first request; refresh and loadMore handle the later ones.
        viewModel.getNewData()
    }

    override fun initListener() {
        findViewById<GoodsScreenView>(R.id.goodsScreenView).setOnScreenListener(this)
        findViewById<AppTypeChooseView>(R.id.apptypechoose).setOnChooseListener(this)
        findViewById<SmartRefreshLayout>(R.id.smartRefresh).setOnRefreshListener(this)
        mainGoodsAdapter.loadMoreModule.setOnLoadMoreListener(this)
        findViewById<ImageView>(R.id.back).setOnClickListener {
            finish()
        }
        // Sends the sku id, platform, price and lowest coupon price, with each item cast to
        // GoodsInfoBean; the detail screen loads the goods by the sku id as its goodsId.
        mainGoodsAdapter.setOnItemClickListener { adapter, view, position ->
            val goodsInfoBean = adapter.data[position] as GoodsInfoBean
            val intent = Intent(this, GoodsDetailActivity::class.java)
            intent.putExtra("id", goodsInfoBean.goodsInfoVO?.skuId)
            intent.putExtra("goodsId", goodsInfoBean.goodsInfoVO?.skuId?.toLong())
            intent.putExtra("platform", goodsInfoBean.platform)
            intent.putExtra("price", goodsInfoBean.priceInfoVO.price)
            intent.putExtra("newPrice", goodsInfoBean.priceInfoVO.lowestCouponPrice)
            startActivity(intent)

        }
    }


    /**
     * The chooser's position is stored directly as the platform code and matched against 1–4
     * below; any other value leaves the sort settings unchanged.
     */
    override fun onChooseListener(position: Int) {
        viewModel.platformTypeEnum = position
        //平台2使用默认排序，其余平台按字段1、方式2排序
        when (position) {
            1 -> {
                viewModel.sortNameField = 1
                viewModel.sortType = 2
            }
            2 -> {
                viewModel.sortNameField = 0
                viewModel.sortType = 0

            }
            3 -> {
                viewModel.sortNameField = 1
                viewModel.sortType = 2

            }
            4 -> {
                viewModel.sortNameField = 1
                viewModel.sortType = 2

            }
        }
        findViewById<GoodsScreenView>(R.id.goodsScreenView).setGone(position)
        // Any running refresh is finished before the animation restarts, so switching platform
        // mid-refresh still shows a fresh animation. The request itself comes from
        // viewModel.refresh, not from onRefresh.
        findViewById<SmartRefreshLayout>(R.id.smartRefresh).finishRefresh()
        findViewById<SmartRefreshLayout>(R.id.smartRefresh).autoRefreshAnimationOnly()
        viewModel.refresh()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        viewModel.refresh()
    }

    override fun onLoadMore() {
        viewModel.loadMore()
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_free_shipping
    }

    override fun onScreenListener(isIgnoreNoCouponGoods: Int?, sortNameField: Int?, sortType: Int?) {
        // Filter values go through the view model's setters first, so the refresh below already
        // uses them.
        viewModel.isIgnoreNoCouponGoods = isIgnoreNoCouponGoods
        viewModel.sortNameField = sortNameField
        viewModel.sortType = sortType
        findViewById<SmartRefreshLayout>(R.id.smartRefresh).autoRefreshAnimationOnly()
        viewModel.refresh()
    }


}
