/*
 * Shows one category page of the platform screen: a two-column goods grid with pull-to-refresh,
 * load-more and a sort/filter bar. newInstance packs the category id, platform code and level into
 * arguments. initView copies them into this fragment's SearchViewModel before initData requests
 * the first page. Refresh, load-more and filter changes all go back to the view model. Each
 * goodsListData emission is passed to loadListBaseData with the adapter, views and pageBean.
 */
package com.privara.customer.menu.fragment

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.dorvavel.lib_base.fragment.CommonFragment
import com.dorvavel.lib_network.bean.GoodsInfoBean
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.privara.customer.R
import com.privara.customer.common.GoodsScreenView
import com.privara.customer.common.loadListBaseData
import com.privara.customer.goods.GoodsDetailActivity
import com.privara.customer.main.adapter.MainGoodsAdapter
import com.privara.customer.main.viewmodel.SearchViewModel

/*
*
* 根据平台分类搜索
* */
class PlatformFragment : CommonFragment<SearchViewModel>(), OnLoadMoreListener,
    OnRefreshListener, GoodsScreenView.GoodsScreenListener {
    /**
     * Created in initView; the observer and initListener both use it, so initView must run first.
     */
    private lateinit var mainGoodsAdapter: MainGoodsAdapter
    override fun layoutId(): Int=R.layout.fragment_platform

    override fun initView() {
        super.initView()
        register(requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh))
        viewModel.classificationId = arguments?.getString("id")
        // Falls back to 2 when newInstance was given a null type and skipped the key. It is null
        // only when there are no arguments at all.
        viewModel.platformTypeEnum = arguments?.getInt("type", 2)
        // Defaults to 0 when the key is absent.
        viewModel.level = arguments?.getInt("level", 0)

        // Starts from the current list value, which can still be null before the first load.
        mainGoodsAdapter = MainGoodsAdapter(viewModel.goodsListData.value)
        requireView().findViewById<RecyclerView>(R.id.recyclerview).layoutManager =
            GridLayoutManager(context,2)
        requireView().findViewById<RecyclerView>(R.id.recyclerview).adapter = mainGoodsAdapter
        // The filter bar receives the platform code so it can adjust itself to this platform.
        requireView().findViewById<GoodsScreenView>(R.id.goodsScreenView).setGone(viewModel.platformTypeEnum)

    }

    override fun initData() {
        super.initData()
        viewModel.getNewData()

    }

    override fun createObserver() {
        super.createObserver()
        viewModel.goodsListData.observe(this, Observer {
            loadListBaseData(
                it,
                mainGoodsAdapter,
                requireView().findViewById<RecyclerView>(R.id.recyclerview),
                requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh),
                viewModel.pageBean,
                loadService,
                null
            )
        })
    }

    override fun initListener() {
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh).setOnRefreshListener(this)
        requireView().findViewById<GoodsScreenView>(R.id.goodsScreenView).setOnScreenListener(this)
        mainGoodsAdapter.loadMoreModule.setOnLoadMoreListener(this)
        mainGoodsAdapter.setOnItemClickListener { adapter, view, pos ->
            val bean: GoodsInfoBean = adapter.data[pos] as GoodsInfoBean
            val intent = Intent(
                activity,
                GoodsDetailActivity::class.java
            )
            // goodsInfoVO is nullable, so the id extra may be null.
            intent.putExtra("id", bean.goodsInfoVO?.skuId)
            intent.putExtra("goodsId", bean.goodsInfoVO?.skuId?.toLong())
            intent.putExtra("platform", bean.platform)
            intent.putExtra("price", bean.priceInfoVO.price)
            intent.putExtra("newPrice", bean.priceInfoVO.lowestCouponPrice)
            startActivity(intent)
        }

    }

    /**
     * Paging state lives in the view model's pageBean. Results return through goodsListData, not
     * from this call.
     */
    override fun onLoadMore() {
        viewModel.loadMore()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        viewModel.refresh()
    }

    override fun onScreenListener(
        isIgnoreNoCouponGoods: Int?,
        sortNameField: Int?,
        sortType: Int?
    ) {
        // The new filter values are stored before refreshing, so the reload uses them.
        viewModel.ignoreNoCouponGoods = isIgnoreNoCouponGoods
        viewModel.sortNameField = sortNameField
        viewModel.sortType = sortType
        // Plays only the header animation without calling onRefresh, so the refresh is started
        // explicitly below.
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh).autoRefreshAnimationOnly()
        viewModel.refresh()
    }

    var floatingTop: FloatingActionButton? = null
    override fun onResume() {
        super.onResume()
        // The button belongs to the host activity. Each page that resumes rebinds its click, so it
        // scrolls whichever page was shown most recently.
        floatingTop = activity?.findViewById(R.id.plat_fab)
        floatingTop?.setOnClickListener {
            requireView().findViewById<RecyclerView>(R.id.recyclerview)
                ?.scrollToPosition(0)
        }
    }

    companion object {
        /**
         * A null type leaves out the "type" key, so initView then falls back to 2.
         */
        fun newInstance(cid: String, type: Int?=2, level: Int): Fragment {
            val fragment = PlatformFragment()
            val bundle = Bundle()
            bundle.putString("id", cid)
            type?.let { bundle.putInt("type", it) }
            bundle.putInt("level", level)
            fragment.arguments = bundle
            return fragment
        }
    }
}
