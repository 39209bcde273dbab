/*
 * Shows one category's goods in a two-column grid with paging, and opens a goods detail screen
 * when an item is tapped. newInstance stores the category id in the arguments, initView hands it
 * to SuperCategoryViewModel, and initData asks that model for the first page. createObserver
 * passes each response from the goodsListBean LiveData to loadListData, together with the adapter,
 * list view, page state and load service. Scrolling to the end calls loadMore on the model, and
 * its result reaches the list through the same observer.
 */
package com.privara.customer.main

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.dorvavel.lib_base.fragment.CommonFragment
import com.dorvavel.lib_network.bean.GoodsListBean
import com.privara.customer.R
import com.privara.customer.common.loadListData
import com.privara.customer.goods.GoodsDetailActivity
import com.privara.customer.main.adapter.SuperCategoryAdapter

class SuperCategoryFragment : CommonFragment<SuperCategoryViewModel>(), OnLoadMoreListener,
    OnItemClickListener {

    /**
     * Declared lateinit and assigned only in initView, so initListener, createObserver and the
     * callbacks need initView to have run first or they throw.
     */
    private lateinit var mainTimeGoodsAdapter: SuperCategoryAdapter

    companion object {
        fun newInstance(cid:Int): Fragment =
            SuperCategoryFragment().apply {
                arguments = Bundle().apply {
                    // The key must match the one read in initView.
                    putInt("id", cid)
                }
            }
    }

    override fun layoutId(): Int {
        return R.layout.base_list
    }

    override fun initListener() {
        mainTimeGoodsAdapter.loadMoreModule.setOnLoadMoreListener(this)
        mainTimeGoodsAdapter.setOnItemClickListener(this)
    }

    override fun initView() {
        super.initView()
        // A fragment built without newInstance has no arguments and leaves cids null; with
        // arguments but no "id" entry, it falls back to 1.
        viewModel.cids = arguments?.getInt("id", 1)
        mainTimeGoodsAdapter = SuperCategoryAdapter(viewModel.goodsListBean.value?.data?.toMutableList())
        requireView().findViewById<RecyclerView>(R.id.recyclerview)?.layoutManager =
            GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.recyclerview)?.adapter = mainTimeGoodsAdapter
    }

    override fun initData() {
        super.initData()
        viewModel.getNewData()
    }

    override fun createObserver() {
        super.createObserver()
        viewModel.goodsListBean.observe(this, Observer { resultState ->
            loadListData(resultState, mainTimeGoodsAdapter, requireView().findViewById(R.id.recyclerview),
                  null,
                viewModel.pageBean, loadService, null)
        })
    }

    override fun onLoadMore() {
        viewModel.loadMore()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast assumes every row holds a GoodsListBean, which holds for SuperCategoryAdapter's
        // data.
        val goodsBean = adapter.data[position] as GoodsListBean
        val intent = Intent(activity, GoodsDetailActivity::class.java)
        intent.putExtra("id", goodsBean.id)
        intent.putExtra("goodsId", goodsBean.goodsId)
        startActivity(intent)
    }

}
