/*
 * Lists daily income bills with paging, a date-range filter, and a detail view for any single day.
 * The adapter is built around the view model's list data. The first load, pull-to-refresh,
 * load-more, and a new range returned from WifiIncomeStatementScreenActivity all end in the one
 * observer, which fills the list and closes the loading dialog. Tapping a row opens
 * WifiDailyDetailsActivity with that row's date.
 */
package com.ixlenex.customer.personal_center.ui

import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import com.apkfuns.logutils.LogUtils
import com.ixlenex.customer.R
import com.ixlenex.customer.personal_center.adapter.IncomeStatementListAdapter
import com.ixlenex.customer.personal_center.viewModel.WifiIncomeStatementViewModel
import com.ixlenex.customer.wifiUtils.loadListBaseData
import com.galleno.lib_base.activity.WifiCommonActivity
import com.telrotra.library_network.utils.WifiCommonUtils
import kotlinx.android.synthetic.main.activity_income_statement.*

class WifiIncomeStatementActivity : WifiCommonActivity<WifiIncomeStatementViewModel>()  {
    private lateinit var mAdapter:IncomeStatementListAdapter
    override fun getLayoutId(): Int {
        return  R.layout.activity_income_statement
    }

    override fun initView() {
        super.initView()
        back(tv_title)
        register(smartRefreshLayout)
        mAdapter = IncomeStatementListAdapter(viewModel.wifiAppUserDayBillListData.value)
        recyclerView.adapter =  mAdapter
    }

    override fun initData() {
        super.initData()
        viewModel.getNewData()
    }

    override fun createObserver() {
        super.createObserver()
        viewModel.wifiAppUserDayBillListData.observe(this){
            loadListBaseData(it, mAdapter, recyclerView, smartRefreshLayout, viewModel.pageBean, loadService)
            wifiLoadingDialog.dismiss()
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
        tv_title.setRightTextOnClickListener {
            if (WifiCommonUtils.isFastClick()){
                val screenIntent = Intent(this, WifiIncomeStatementScreenActivity::class.java)
                // The current range is sent so the screen activity can start from it. Before any
                // range is chosen, these values may be null.
                screenIntent.putExtra("startTime",viewModel.startTime.value)
                screenIntent.putExtra("endTime",viewModel.endTime.value)
                // The result comes back in the register callback below.
                register.launch(screenIntent)
            }
        }
        mAdapter.setOnItemClickListener{_,_,position->
            if (WifiCommonUtils.isFastClick()) {
                // position indexes the adapter's current data, so the row tapped is the item read.
                val data = mAdapter.data[position]
                val detailsIntent = Intent(this, WifiDailyDetailsActivity::class.java)
                detailsIntent.putExtra("date",data.date)
                startActivity(detailsIntent)
            }
        }
    }

    // This is a property initializer, so registration happens while the activity is created. The
    // Activity Result API requires registration before the activity reaches STARTED.
    private val register =  registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        //如果确认了，就刷新页面
        if (it.resultCode == RESULT_OK) {
            // If the result has no data or no extra, the value becomes null.
            viewModel.startTime.value = it.data?.getStringExtra("startTime")
            viewModel.endTime.value = it.data?.getStringExtra("endTime")
            LogUtils.e(viewModel.startTime.value+"   "+viewModel.endTime.value)
            wifiLoadingDialog.show()
            viewModel.refresh()
        }
    }
}
