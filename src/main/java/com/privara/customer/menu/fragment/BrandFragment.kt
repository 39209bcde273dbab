/*
 * Lists the brands of one category in a paged vertical list and opens a brand detail screen on
 * tap. The category id travels from newInstance's arguments into viewModel.cid, and getBrandSale
 * fetches a page. The brandData observer passes each response, with the shared pageBean and
 * loadService, to loadListData. The fragment itself is the load-more and item-click listener, and
 * it advances the page number before asking for more.
 */
package com.privara.customer.menu.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.dorvavel.lib_base.fragment.CommonFragment
import com.dorvavel.lib_network.bean.BrandBean
import com.privara.customer.R
import com.privara.customer.common.loadListData
import com.privara.customer.menu.activity.BrandDetailActivity
import com.privara.customer.menu.adapter.BrandAdapter
import com.privara.customer.menu.viewmodel.BrandViewModel

class BrandFragment : CommonFragment<BrandViewModel>(),
    OnLoadMoreListener, OnItemClickListener {
    lateinit var brandAdapter: BrandAdapter

    companion object {
        fun newInstance(cid: Int): Fragment {
            val fragment = BrandFragment()
            val bundle = Bundle()
            bundle.putInt("id", cid)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun layoutId(): Int = R.layout.fragment_brand

    override fun initView() {
        super.initView()
        // Null without arguments; 0 if the bundle has no "id" entry.
        viewModel.cid = arguments?.getInt("id")

        // Starts from the LiveData's current data, which is null before the first fetch.
        brandAdapter =
            BrandAdapter(viewModel.brandData.value?.data)
        requireView().findViewById<RecyclerView>(R.id.recycler).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.recycler).adapter =
            brandAdapter
    }

    override fun initData() {
        super.initData()
        viewModel.getBrandSale()
    }

    override fun createObserver() {
        super.createObserver()
        viewModel.brandData.observe(this, Observer {
            loadListData(
                it,
                brandAdapter,
                requireView().findViewById(R.id.recycler),
                null,
                viewModel.pageBean,
                loadService,
                null
            )
        })
    }

    override fun initListener() {
        // brandAdapter is lateinit, so initView must have run first.
        brandAdapter.loadMoreModule.setOnLoadMoreListener(this)
        brandAdapter.setOnItemClickListener(this)

    }

    override fun onLoadMore() {
        // The page counter is advanced here rather than in the view model. For example, with page
        // 1 shown, getBrandSale next runs with pageBean.page at 2.
        viewModel.pageBean.page = viewModel.pageBean.page + 1
        viewModel.getBrandSale()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Assumes every row is a BrandBean; six of its fields go out as separate extras, each
        // under its own name.
        val item = adapter.data[position] as BrandBean
        val i = Intent(activity, BrandDetailActivity::class.java)
        i.putExtra("brandId", item.brandId)
        i.putExtra("brandDesc", item.brandDesc)
        i.putExtra("brandFeatures", item.brandFeatures)
        i.putExtra("brandLogo", item.brandLogo)
        i.putExtra("brandName", item.brandName)
        i.putExtra("sales", item.sales)
        startActivity(i)
    }
}
