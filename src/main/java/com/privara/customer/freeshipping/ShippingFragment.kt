/*
 * Shows one tab of goods: a horizontal strip filled from the top block and a two-column staggered
 * grid of paged goods. initView maps the tab index onto viewModel.nineCid, initData starts the
 * request and installs both adapters, createObserver pushes each LiveData result into them, and
 * initListener wires paging and clicks. The adapters are lateinit, so initData has to run before
 * initListener and before any observer receives a value.
 */
package com.privara.customer.freeshipping

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.dorvavel.lib_base.fragment.CommonFragment
import com.dorvavel.lib_network.bean.GoodsListBean
import com.privara.customer.R
import com.privara.customer.common.loadListData
import com.privara.customer.goods.GoodsDetailActivity
import kotlinx.android.synthetic.main.fragment_shipping.*

class ShippingFragment : CommonFragment<FreeShippingViewModel>(), OnLoadMoreListener,
        OnItemClickListener {
    var position : Int?=-1
    var list: MutableList<String> = ArrayList()
    companion object {
        fun newInstance(position: Int): Fragment {
            val shippingFragment= ShippingFragment()
            val bundle= Bundle()
            bundle.putInt("position",position)
            shippingFragment.arguments=bundle
            return shippingFragment
        }
    }

    override fun layoutId(): Int {
        return R.layout.fragment_shipping
    }

    //初始化view
    override fun initView() {
        super.initView()
        // A fragment made without newInstance has no argument and gets -1, which matches no branch
        // below, so nineCid keeps its starting -1, the same value as tab 0.
        position = arguments?.getInt("position", -1)
        when(position){
            0->viewModel.nineCid=-1
            1->viewModel.nineCid=1
            2->viewModel.nineCid=2
            3->viewModel.nineCid=3
        }

    }

    //请求网络
    override fun initData() {
        super.initData()
        viewModel.getNewData()
        list.add("")
        list.add("")
        list.add("")
        list.add("")
        list.add("")
        list.add("")
        // Built from whatever the LiveData holds right now; results from the request started above
        // reach the adapters later through the observers.
        shippingAdapter= ShippingAdapter(viewModel.goodsListBean.value?.data?.toMutableList())
        shipping_list.layoutManager=StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        shipping_list.adapter=shippingAdapter


        shippingPanicAdapter= ShippingPanicAdapter(viewModel.nineGoodsData.value?.nineGoodsTopList?.toMutableList())
        shipping_buy_list.layoutManager=LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false)
        shipping_buy_list.adapter=shippingPanicAdapter
    }
    private lateinit var shippingPanicAdapter: ShippingPanicAdapter
    private lateinit var shippingAdapter: ShippingAdapter
    //订阅
    override fun createObserver() {
        super.createObserver()
        viewModel.nineGoodsData.observe(this, Observer {
            robbingNum.text=it.robbingNum.toString()+"万人正在抢"
            shippingPanicAdapter.setList(it.nineGoodsTopList)
        })
        viewModel.goodsListBean.observe(this, Observer {
            // Each list response is handed to loadListData together with shippingAdapter,
            // shipping_list, viewModel.pageBean and loadService.
            loadListData(it,shippingAdapter,shipping_list,null,viewModel.pageBean,loadService,null)
        })
    }

    //监听
    override fun initListener() {
        shippingAdapter.loadMoreModule.setOnLoadMoreListener(this)
        shippingAdapter.setOnItemClickListener(this)
        shippingPanicAdapter.setOnItemClickListener(this)
    }

    override fun onLoadMore() {
        // Only the goods grid has a load-more listener; the next page comes back through the
        // goodsListBean observer.
        viewModel.loadMore()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Both adapters hold GoodsListBean items, so this cast holds whichever list was tapped;
        // the tapped item's id and goodsId are passed to GoodsDetailActivity.
        val item=adapter.data[position] as GoodsListBean
        Intent(activity, GoodsDetailActivity::class.java).apply {
            putExtra("id",item.id)
            putExtra("goodsId",item.goodsId)
            startActivity(this)
        }
    }
}
