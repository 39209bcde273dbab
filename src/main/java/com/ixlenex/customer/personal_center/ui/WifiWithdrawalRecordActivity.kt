/*
 * Shows the user's withdrawal records as a paged list with pull-to-refresh, load-more and a filter
 * screen. The first page is requested in initData, and each page or refresh result arrives through
 * the observer on wifiQueryApplyByPageData, which hands it to loadListBaseData. The filter values
 * live in the view model: they go out to WifiIncomeStatementScreenActivity as extras and come back
 * through the result launcher, which then refreshes the list. initView must run before
 * initListener and the observer, because both use the lateinit mAdapter.
 */
package com.ixlenex.customer.personal_center.ui

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.ixlenex.customer.R
import com.ixlenex.customer.personal_center.adapter.WithdrawalRecordListAdapter
import com.ixlenex.customer.personal_center.viewModel.WifiWithdrawalRecordViewModel
import com.ixlenex.customer.wifiUtils.loadListBaseData
import com.galleno.lib_base.WifiTitleView
import com.galleno.lib_base.activity.WifiCommonActivity

class WifiWithdrawalRecordActivity:WifiCommonActivity<WifiWithdrawalRecordViewModel>()  {
    private lateinit var mAdapter: WithdrawalRecordListAdapter
    override fun getLayoutId() = R.layout.activity_withdrawal_record
    // Applies the filter chosen on the screen activity and reloads the list
    private val register: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Only an OK result changes the filter; a cancelled filter screen leaves the current
        // values and list as they are.
        if (it.resultCode == RESULT_OK){
            // A missing extra sets the value to null, which clears that filter field.
            viewModel.startTime.value = it.data?.getStringExtra("startTime")
            viewModel.endTime.value = it.data?.getStringExtra("endTime")
            viewModel.recordType.value = it.data?.getStringExtra("recordType")
            // This dialog stays open until the observer below receives the refreshed data.
            wifiLoadingDialog.show()
            viewModel.refresh()
        }
    }
    override fun initView() {
        super.initView()
        val title = findViewById<WifiTitleView>(R.id.tv_title)
        back(title)
        register(findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout))
        // The adapter gets whatever the LiveData holds now, before the request from initData has
        // returned.
        mAdapter = WithdrawalRecordListAdapter(viewModel.wifiQueryApplyByPageData.value)
     findViewById<RecyclerView>(R.id.recyclerView).apply {
         adapter = mAdapter
     }

    }

    override fun initData() {
        super.initData()
        viewModel.getNewData()

    }

    override fun createObserver() {
        super.createObserver()
        viewModel.wifiQueryApplyByPageData.observe(this){
            findViewById<RecyclerView>(R.id.recyclerView).apply {
                // Every emission passes through this helper, whether it came from the first load,
                // a refresh, a load-more or a filter change.
                loadListBaseData(
                    it,
                    mAdapter,
                    this,
                    this@WifiWithdrawalRecordActivity.findViewById(R.id.smartRefreshLayout),
                    viewModel.pageBean,
                    loadService)
            }
            wifiLoadingDialog.dismiss()
        }
    }

    override fun initListener() {
        super.initListener()
        // A pull-to-refresh does not show the loading dialog; only a filter change does.
        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setOnRefreshListener {
            viewModel.refresh()
        }
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            viewModel.loadMore()
        }
        findViewById<WifiTitleView>(R.id.tv_title).setRightTextOnClickListener {
            val intent = Intent(this, WifiIncomeStatementScreenActivity::class.java)
            // The current filter values are sent along, so the screen opens with the filter
            // already in effect.
            intent.putExtra("startTime",viewModel.startTime.value)
            intent.putExtra("endTime",viewModel.endTime.value)
            intent.putExtra("recordType",viewModel.recordType.value)
            register.launch(intent)
        }
    }
}
