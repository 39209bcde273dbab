/*
 * Shows a paged, refreshable list of daily binding-code plate bills with a total count, and lets
 * the user filter it through a screen opened for a result. initView builds the adapter from the
 * view model's current bill data. initData sets list type 1 and query type 0, then requests the
 * first page and the total. createObserver sends each response into the list and the total text. A
 * filter result is written back into the view model's dates, query type, user id and name, and
 * triggers a refresh of both the list and the total.
 */
package com.ixlenex.customer.personal_center.ui

import android.content.Intent
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.ixlenex.customer.R
import com.ixlenex.customer.personal_center.adapter.WifiBindingCodePlateNumberAdapter
import com.ixlenex.customer.personal_center.viewModel.WifiActivationCodePlateViewModel
import com.ixlenex.customer.wifiUtils.SoftKeyboardUtil
import com.ixlenex.customer.wifiUtils.loadListBaseData
import com.galleno.lib_base.WifiTitleView
import com.galleno.lib_base.activity.WifiCommonActivity
import com.telrotra.library_network.baen.AppUserActivityDayBillData
import com.telrotra.library_network.utils.WifiCommonUtils

/**
 * @描述：绑定牌照查询
 */
class WifiBindingCodePlateNumberActivity : WifiCommonActivity<WifiActivationCodePlateViewModel>() {
    /**
     * Assigned in initView and read by the observer and the listeners, so reading it before
     * initView runs throws.
     */
    private lateinit var mAdapter: WifiBindingCodePlateNumberAdapter
    override fun getLayoutId(): Int {
        return R.layout.activity_wifi_binding_code_plate_number
    }

    override fun initView() {
        super.initView()
        val titleView = findViewById<WifiTitleView>(R.id.tv_title)
        back(titleView)

        register(findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout))

        // 初始化
        mAdapter = WifiBindingCodePlateNumberAdapter(viewModel.appUserActivityDayBillData.value)
        // 设置列表
        val mRecyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        mRecyclerView.adapter = mAdapter

    }

    override fun initData() {
        super.initData()
        // Set before getNewData and the total request, which run in this order.
        viewModel.queryListType.value = 1
        viewModel.queryType.value = 0
        viewModel.getNewData()
        viewModel.getAppUserActivityTotalNum_2()
    }

    override fun createObserver() {
        super.createObserver()
        // Each response stamps every row with the query type in force when it arrives, so a row's
        // tap behaviour follows the filter it was loaded under. After the page goes to
        // loadListBaseData with the shared page bean, the keyboard and the loading dialog are
        // closed.
        viewModel.appUserActivityDayBillData.observe(this) {
            // 加载数据
            it.data?.list?.forEachIndexed { _, data ->
                data.queryType = viewModel.queryType.value
            }
            loadListBaseData(
                it,
                mAdapter,
                findViewById(R.id.recyclerView),
                findViewById(R.id.smartRefreshLayout),
                viewModel.pageBean,
                loadService
            )
            // 隐藏键盘
            SoftKeyboardUtil.hideSoftKeyboard(this)
            wifiLoadingDialog.dismiss()
        }

        viewModel.appUserActivityTotalNum.observe(this) {
            val totalTextView = findViewById<TextView>(R.id.tv_activation_code_plate_total_number)
            // A null total shows as 0.
            totalTextView.text = it ?: "0"
        }
    }

    override fun initListener() {
        super.initListener()
        // The filter screen gets type 3 plus the current dates, query type and user. Its answer
        // comes back through register.
        findViewById<WifiTitleView>(R.id.tv_title).setRightTextOnClickListener {
            if (WifiCommonUtils.isFastClick()) {
                val intent = Intent(
                    this,
                    WifiStandardCodePlateScreenActivity::class.java
                )
                intent.putExtra("type", 3)
                intent.putExtra("startDate", viewModel.startDate.value)
                intent.putExtra("endDate", viewModel.endDate.value)
                intent.putExtra("queryType", viewModel.queryType.value)
                intent.putExtra("userId", viewModel.userId.value)
                intent.putExtra("userName", viewModel.userName.value)
                register.launch(intent)
            }
        }

        // Only rows stamped with query type 0 open details, passing the row's date and the current
        // list type. Taps on other rows do nothing.
        mAdapter.setOnItemClickListener { adapter, _, position ->
            if ((adapter.data[position] as AppUserActivityDayBillData).queryType == 0) {
                if (WifiCommonUtils.isFastClick()) {
                    val intent = Intent(
                        this,
                        WifiBindingCodePlateNumberDetailsActivity::class.java
                    )
                    intent.putExtra(
                        "billDate",
                        (adapter.data[position] as AppUserActivityDayBillData).date
                    )
                    intent.putExtra("queryListType", viewModel.queryListType.value)
                    startActivity(intent)
                }
            }
        }
        // Pull-to-refresh reloads the list and requests the total again, so both reflect the same
        // filter.
        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setOnRefreshListener {
            viewModel.refresh()
            viewModel.getAppUserActivityTotalNum_2()
        }

        // Paging goes through the view model, which shares its page bean with loadListBaseData.
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            viewModel.loadMore()
        }
    }

    /**
     * Declared as a property so registration happens while the activity is constructed, before it
     * starts.
     */
    private val register =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            // 操作成功
            if (result.resultCode == RESULT_OK) {
                viewModel.startDate.value =
                    result.data?.getStringExtra("startDate")

                viewModel.endDate.value =
                    result.data?.getStringExtra("endDate")

                // A missing queryType extra defaults to 0, and a missing result intent leaves it
                // null.
                viewModel.queryType.value =
                    result.data?.getIntExtra("queryType", 0)

                // Query types 0 and 1 clear the user filter to empty strings. Any other type, for
                // example 2, takes the user id and name from the result.
                if (viewModel.queryType.value == 0 || viewModel.queryType.value == 1
                ) {
                    viewModel.userId.value =
                        ""
                    viewModel.userName.value =
                        ""
                } else {
                    viewModel.userId.value =
                        result.data?.getStringExtra("userId")
                    viewModel.userName.value =
                        result.data?.getStringExtra("userName")
                }
                // The bill observer dismisses this dialog once the refreshed page arrives.
                wifiLoadingDialog.show()
                viewModel.refresh()
                viewModel.getAppUserActivityTotalNum_2()

            }
        }
}
