/*
 * Shows a category's hot goods as one paged vertical list and opens goods detail on tap. It reuses
 * the additional-discount layout and binds only discount_list. The category id goes from
 * newInstance into viewModel.cid, and initData requests the first page. The observer hands each
 * response to loadListData with the shared pageBean and loadService, and load-more is left to
 * viewModel.loadMore.
 */
package com.privara.customer.menu.fragment

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.dorvavel.lib_base.fragment.CommonFragment
import com.dorvavel.lib_network.bean.AdditionalDiscountBean
import com.privara.customer.R
import com.privara.customer.common.loadListData
import com.privara.customer.goods.GoodsDetailActivity
import com.privara.customer.menu.adapter.HotGoodsAdapter
import com.privara.customer.menu.viewmodel.HotGoodsViewModel

class HotGoodsFragment : CommonFragment<HotGoodsViewModel>(),
    OnLoadMoreListener {
    private lateinit var additionDiscountAdapter: HotGoodsAdapter

    companion object {
        fun newInstance(cid: Int): Fragment {
            val fragment = HotGoodsFragment()
            val bundle = Bundle()
            bundle.putInt("id", cid)
            fragment.arguments = bundle
            return fragment
        }
    }

    var list: MutableList<String> = mutableListOf()

    override fun layoutId(): Int = R.layout.fragment_additional_discount

    override fun initView() {
        super.initView()
        // Null without arguments; 0 if "id" is absent.
        viewModel.cid = arguments?.getInt("id")

        // Holds a HotGoodsAdapter despite the field name; its initial data is null before the
        // first response.
        additionDiscountAdapter =
            HotGoodsAdapter(viewModel.additionalDiscountBean.value?.data)
        requireView().findViewById<RecyclerView>(R.id.discount_list).layoutManager =
            LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.discount_list).adapter =
            additionDiscountAdapter

    }

    override fun initData() {
        super.initData()
        viewModel.getNewData()
    }

    override fun createObserver() {
        super.createObserver()
        viewModel.additionalDiscountBean.observe(this, Observer {
            loadListData(
                it,
                additionDiscountAdapter,
                requireView().findViewById(R.id.discount_list),
                null,
                viewModel.pageBean,
                loadService,
                null
            )
        })
    }

    override fun initListener() {
        // The adapter is lateinit, so initView must run before listeners are attached.
        additionDiscountAdapter.loadMoreModule.setOnLoadMoreListener(this)
        additionDiscountAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as AdditionalDiscountBean
            val intent = Intent(activity, GoodsDetailActivity::class.java)
            intent.putExtra("id", item.id)
            intent.putExtra("goodsId", item.goodsId.toLong())
            startActivity(intent)
        }
    }

    override fun onLoadMore() {
        // Page advancement is left to the view model; nothing here changes pageBean.
        viewModel.loadMore()
    }
}
