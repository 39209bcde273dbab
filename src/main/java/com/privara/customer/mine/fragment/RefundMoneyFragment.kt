/*
 * Shows a pull-to-refresh, paged list of refund records for one order source taken from the
 * fragment arguments. initView stores that source in the view model and creates
 * RefundMoneyAdapter, which must exist before createObserver and initListener use it. Refresh and
 * load-more gestures call viewModel.refresh and viewModel.loadMore. Each result arrives through
 * refundMoneyBean, and loadListBaseData applies it to the adapter, the refresh layout and
 * pageBean.
 */
package com.privara.customer.mine.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.dorvavel.lib_base.fragment.CommonFragment
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.privara.customer.R
import com.privara.customer.common.loadListBaseData
import com.privara.customer.mine.adapter.RefundMoneyAdapter
import com.privara.customer.mine.viewmodel.RefundMoneyViewModel
import kotlinx.android.synthetic.main.base_list.*

class RefundMoneyFragment : CommonFragment<RefundMoneyViewModel>(), OnRefreshListener,
    OnLoadMoreListener {
    lateinit var refundMoneyAdapter: RefundMoneyAdapter


    companion object {
        /**
         * The cid is saved under "id" and becomes viewModel.orderSource in initView.
         */
        fun newInstance(cid: Int): Fragment {
            val fragment = RefundMoneyFragment()
            val bundle = Bundle()
            bundle.putInt("id", cid)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initView() {
        super.initView()
        // Falls back to 1 when the bundle has no "id", and to null when there is no arguments
        // bundle at all.
        viewModel.orderSource = arguments?.getInt("id", 1)
        recyclerview.layoutManager = LinearLayoutManager(activity)
        refundMoneyAdapter = RefundMoneyAdapter(viewModel.refundMoneyBean.value)
        recyclerview.adapter = refundMoneyAdapter
    }

    override fun initData() {
        super.initData()
        viewModel.getNewData()
    }

    override fun createObserver() {
        super.createObserver()


        // Refresh and load-more results both arrive here, so the same call handles the first page
        // and every later page.
        viewModel.refundMoneyBean.observe(this) {
            loadListBaseData(
                it, refundMoneyAdapter, recyclerview,
                smartRefresh, viewModel.pageBean, loadService
            )
        }
    }

    override fun initListener() {
        smartRefresh.setOnRefreshListener(this)
        // Reaching the end of the list calls onLoadMore, which asks the view model for the next
        // page.
        refundMoneyAdapter.loadMoreModule.setOnLoadMoreListener(this)
    }

    override fun layoutId(): Int = R.layout.base_list

    override fun onRefresh(refreshLayout: RefreshLayout) {
        viewModel.refresh()
    }

    override fun onLoadMore() {
        viewModel.loadMore()
    }

}
