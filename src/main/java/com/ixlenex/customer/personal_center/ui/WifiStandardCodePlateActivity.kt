/*
 * Shows a paged, refreshable list of report rows from WifiStandardCodePlateViewModel, filtered by
 * a date range, a query type and, for some types, a user. initData starts with queryType 0. The
 * title's right text opens WifiStandardCodePlateScreenActivity with the current filters, and its
 * result rewrites the view model's filter values and refreshes. Every load lands in
 * reachNumMonthAgentReportData. Its observer stamps the query type onto each row, feeds the
 * adapter and paging views, and dismisses the loading dialog. A row opens its detail screen only
 * when it was loaded under query type 0.
 */
package com.ixlenex.customer.personal_center.ui

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.ixlenex.customer.R
import com.ixlenex.customer.personal_center.adapter.WifiStandardCodePlateAdapter
import com.ixlenex.customer.personal_center.viewModel.WifiStandardCodePlateViewModel
import com.ixlenex.customer.wifiUtils.SoftKeyboardUtil
import com.ixlenex.customer.wifiUtils.loadListBaseData
import com.galleno.lib_base.WifiTitleView
import com.galleno.lib_base.activity.WifiCommonActivity
import com.telrotra.library_network.utils.WifiCommonUtils

class WifiStandardCodePlateActivity : WifiCommonActivity<WifiStandardCodePlateViewModel>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_wifi_standard_code_plate
    }

    override fun initView() {
        super.initView()
        back(findViewById(R.id.tv_title))
        register(findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout))

        // The adapter is seeded with the LiveData's current value. Later pages reach it through
        // the observer in createObserver.
        mAdapter = WifiStandardCodePlateAdapter(viewModel.reachNumMonthAgentReportData.value)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter
    }

    /**
     * This must be assigned in initView before initListener or the observer touch it. Reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mAdapter: WifiStandardCodePlateAdapter

    override fun initData() {
        super.initData()
        // queryType is set before getNewData, so the first load and the row stamping in the
        // observer both use type 0.
        viewModel.queryType.value = 0
        viewModel.getNewData()
    }

    /**
     * This is registered as a property initializer so registration happens during construction,
     * which the Activity Result API requires before the activity starts. Only RESULT_OK is
     * handled; a cancelled filter screen leaves the filters as they were.
     */
    private val register = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result?.resultCode == Activity.RESULT_OK) {
            viewModel.startDate.value = result?.data?.getStringExtra("startDate")
            viewModel.endDate.value = result?.data?.getStringExtra("endDate")
            viewModel.queryType.value = result?.data?.getIntExtra("queryType", 0)
            // Types 0 and 1 clear any user filter to empty strings. Other types take userId and
            // userName from the result; for example, queryType 2 with userId "u1" keeps "u1". A
            // missing queryType extra reads as 0, but a null data Intent makes queryType null,
            // which falls into the else branch.
            if (viewModel.queryType.value == 0 || viewModel.queryType.value == 1) {
                viewModel.userId.value = ""
                viewModel.userName.value = ""
            } else {
                viewModel.userId.value = result?.data?.getStringExtra("userId")
                viewModel.userName.value = result?.data?.getStringExtra("userName")
            }
            // This dialog is dismissed by the reachNumMonthAgentReportData observer once the
            // refreshed data arrives.
            wifiLoadingDialog.show()
            viewModel.refresh()
        }
    }

    override fun createObserver() {
        super.createObserver()
        viewModel.reachNumMonthAgentReportData.observe(this) { it ->
            //列表数据请求完成
            it.data?.list?.forEach {
                it.queryType = viewModel.queryType.value
            }
            it.loadListBaseData(
                mAdapter,
                findViewById<RecyclerView>(R.id.recyclerView),
                findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout), viewModel.pageBean
                , loadService
            )
            // The keyboard is hidden and the dialog dismissed on every delivery, whether it came
            // from initData, a filter result, pull-to-refresh or load-more.
            SoftKeyboardUtil.hideSoftKeyboard(this)
            wifiLoadingDialog.dismiss()
        }
    }

    override fun initListener() {
        //初始化点击事件
        super.initListener()
        findViewById<WifiTitleView>(R.id.tv_title).setRightTextOnClickListener {
            if (WifiCommonUtils.isFastClick()) {
                // type 1 and the current filter values are passed along, and the reply is handled
                // by register's callback.
                var intent = Intent(this, WifiStandardCodePlateScreenActivity::class.java)
                intent.putExtra("type", 1)
                intent.putExtra("startDate", viewModel.startDate.value)
                intent.putExtra("endDate", viewModel.endDate.value)
                intent.putExtra("queryType", viewModel.queryType.value)
                intent.putExtra("userId", viewModel.userId.value)
                intent.putExtra("userName", viewModel.userName?.value)
                register.launch(intent)
            }
        }
        // Only rows stamped with queryType 0 open WifiStandardCodePlateDetailsActivity, passing
        // the row's dateNew as detailsDate. Taps on other rows do nothing.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            if (mAdapter.data[position].queryType == 0) {
                if (WifiCommonUtils.isFastClick()) {
                    val intent = Intent(this, WifiStandardCodePlateDetailsActivity::class.java)
                    intent.putExtra("detailsDate", mAdapter.data[position].dateNew)
                    startActivity(intent)
                }
            }
        }
        // Pull-to-refresh calls refresh() and load-more calls loadMore(). Both results come back
        // through the same observer together with pageBean.
        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setOnRefreshListener {
            viewModel.refresh()
        }
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            viewModel.loadMore()
        }
    }

}
