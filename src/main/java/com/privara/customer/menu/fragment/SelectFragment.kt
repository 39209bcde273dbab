/*
 * Shows a three-column staggered grid of goods for one topic and opens the goods detail screen
 * when an item is tapped. newInstance stores the topic id and name in the arguments. initView
 * passes the id to SelectViewModel, sets the title and builds the adapter, and initData requests
 * the first page. Each value emitted by additionalDiscountBean goes to loadListData along with the
 * view model's pageBean, and reaching the end of the list calls loadMore.
 */
package com.privara.customer.menu.fragment

import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.dorvavel.lib_base.fragment.CommonFragment
import com.dorvavel.lib_network.bean.AdditionalDiscountBean
import com.privara.customer.R
import com.privara.customer.common.loadListData
import com.privara.customer.goods.GoodsDetailActivity
import com.privara.customer.menu.adapter.SelectAdapter
import com.privara.customer.menu.viewmodel.SelectViewModel

class SelectFragment : CommonFragment<SelectViewModel>(), OnLoadMoreListener {

    override fun layoutId(): Int = R.layout.fragment_select


    /**
     * This is lateinit and is assigned in initView, so using it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var selectAdapter: SelectAdapter

    var list: MutableList<String> = ArrayList()


    companion object {
        fun newInstance(
            topicId: String,
            topicName: String
        ): Fragment {
            val fragment = SelectFragment()
            val args = Bundle()
            args.putString("topicId", topicId)
            args.putString("topicName", topicName)
            fragment.arguments = args
            return fragment
        }
    }

    override fun initView() {
        super.initView()

        // If the arguments bundle or the topicId key is missing, null is passed to the view model.
        viewModel.setTopicId(arguments?.getString("topicId"))

        val topicName=arguments?.getString("topicName")
        //设置topicName
        val topicNameTv=requireView().findViewById<TextView>(R.id.title_tv)
        topicNameTv.text=topicName

        // The adapter starts with whatever list the view model already holds, which may be null.
        // Later pages reach it through loadListData in createObserver.
        selectAdapter =
            SelectAdapter(viewModel.additionalDiscountBean.value?.data)

        val recyclerVied = requireView().findViewById<RecyclerView>(R.id.recyclerview)
        recyclerVied.layoutManager = StaggeredGridLayoutManager(
            3, StaggeredGridLayoutManager.VERTICAL
        )
        recyclerVied.adapter = selectAdapter
    }

    override fun initData() {
        super.initData()
        viewModel.getNewData()
    }

    override fun createObserver() {
        super.createObserver()

        viewModel.additionalDiscountBean.observe(this) {
            // The view is looked up again on every emission, and requireView throws if the
            // fragment's view does not exist at that moment.
            val selectRv = requireView().findViewById<RecyclerView>(R.id.recyclerview)
            loadListData(
                it, selectAdapter,
                selectRv,
                null,
                viewModel.pageBean,
                loadService,
                null
            )

        }

    }

    override fun initListener() {
        selectAdapter.loadMoreModule.setOnLoadMoreListener(this)

        selectAdapter.setOnItemClickListener { adapter, _, position ->
            val goodsBean = adapter.data[position] as AdditionalDiscountBean
            // The cast assumes every adapter item is an AdditionalDiscountBean. The detail screen
            // receives the item's id and its goodsId converted to a Long.
            val intent = Intent(activity, GoodsDetailActivity::class.java)
            intent.putExtra("id", goodsBean.id)
            intent.putExtra("goodsId", goodsBean.goodsId.toLong())
            startActivity(intent)
        }
    }

    override fun onLoadMore() {
        viewModel.loadMore()
    }
}
