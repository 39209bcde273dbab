/*
 * Shows a category's extra-discount goods in a paged vertical discount_list and a horizontal
 * today_list, both fed by the view model's additionalDiscountBean LiveData. The category id goes
 * from newInstance through the arguments into viewModel.cid, initData requests the first page, and
 * the observer routes each response to both adapters. Load-more goes back to the view model, and
 * tapping a discount row opens goods detail.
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
import com.privara.customer.menu.adapter.AdditionDiscountAdapter
import com.privara.customer.menu.adapter.AdditionTodayAdapter
import com.privara.customer.menu.viewmodel.AdditionalDiscountViewModel

class AdditionalDiscountFragment : CommonFragment<AdditionalDiscountViewModel>(),
    OnLoadMoreListener {
    private lateinit var additionDiscountAdapter: AdditionDiscountAdapter
    private lateinit var additionTodayAdapter: AdditionTodayAdapter

    companion object {
        /**
         * Stores the category id under "id", the key initView reads back.
         */
        fun newInstance(cid: Int): Fragment {
            val fragment = AdditionalDiscountFragment()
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
        // Null if the fragment has no arguments; a bundle without an "id" entry gives 0.
        viewModel.cid = arguments?.getInt("id")

        // Seeded with the LiveData's current data, which is null before the first response.
        additionDiscountAdapter =
            AdditionDiscountAdapter(viewModel.additionalDiscountBean.value?.data)
        requireView().findViewById<RecyclerView>(R.id.discount_list).layoutManager =
            LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.discount_list).adapter =
            additionDiscountAdapter

        // Laid out horizontally and given no load-more or click handling.
        additionTodayAdapter = AdditionTodayAdapter(viewModel.additionalDiscountBean.value?.data)
        requireView().findViewById<RecyclerView>(R.id.today_list).layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        requireView().findViewById<RecyclerView>(R.id.today_list).adapter =
            additionTodayAdapter
    }

    override fun initData() {
        super.initData()
        viewModel.getNewData()
    }

    override fun createObserver() {
        super.createObserver()
        viewModel.additionalDiscountBean.observe(this, Observer {
            // The discount adapter is refilled here; today_list is refilled from the first page.
            if (viewModel.pageBean.page == 1) additionTodayAdapter.setList(it?.data)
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
        // The adapters are lateinit, so initView must have run before this.
        additionDiscountAdapter.loadMoreModule.setOnLoadMoreListener(this)
        additionDiscountAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as AdditionalDiscountBean
            val intent = Intent(activity, GoodsDetailActivity::class.java)
            intent.putExtra("id", item.id)
            // goodsId is widened to Long, so the detail screen reads it as a long extra.
            intent.putExtra("goodsId", item.goodsId.toLong())
            startActivity(intent)
        }
    }

    override fun onLoadMore() {
        // The page number is not advanced here, unlike in BrandFragment.
        viewModel.loadMore()
    }
}
