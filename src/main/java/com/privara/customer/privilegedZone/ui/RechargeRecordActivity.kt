/*
 * Shows a paged list of recharge records. initView builds the adapter from the view model's
 * current queryByPageData value, and initData requests the first page. Each emission of
 * queryByPageData goes to loadListBaseData along with the page state, the adapter, the refresh
 * layout and loadService. Pull-to-refresh calls the view model's refresh, and the adapter's
 * load-more callback calls loadMore.
 */
package com.privara.customer.privilegedZone.ui

import com.dorvavel.lib_base.activity.CommonActivity
import com.privara.customer.R
import com.privara.customer.common.loadListBaseData
import com.privara.customer.privilegedZone.adapter.RechargeRecordAdapter
import com.privara.customer.privilegedZone.viewModel.RechargeRecordViewModel
import kotlinx.android.synthetic.main.activity_recharge_record.*

class RechargeRecordActivity : CommonActivity<RechargeRecordViewModel>() {
    // This is assigned only in initView, so the observer and initListener depend on initView
    // having run first.
    private lateinit var mAdapter: RechargeRecordAdapter

    override fun initView() {
        super.initView()

        back(titleView)



        register(recyclerView)

        mAdapter = RechargeRecordAdapter(viewModel.queryByPageData.value)
        recyclerView.adapter = mAdapter
    }

    override fun initData() {
        super.initData()
        viewModel.getNewData()
    }

    override fun createObserver() {
        super.createObserver()

        viewModel.queryByPageData.observe(this) {
            loadListBaseData(
                it,
                mAdapter,
                recyclerView,
                smartRefreshLayout,
                viewModel.pageBean,
                loadService
            )
        }

    }

    override fun initListener() {
        super.initListener()

        smartRefreshLayout.setOnRefreshListener {
            viewModel.refresh()
        }
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            viewModel.loadMore()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_recharge_record
    }
}
