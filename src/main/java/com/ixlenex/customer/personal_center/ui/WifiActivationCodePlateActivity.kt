/*
 * Lists activation code plate day bills with paging, pull-to-refresh and a total count, filtered
 * by dates, a query type and a user. initData sets both type values to 0, then loads the first
 * page and the total. The list observer copies the current queryType onto every item so that item
 * clicks can branch on it. The title's right text opens a filter screen through the register
 * launcher. Its result rewrites the filter LiveData, shows the loading dialog and reloads, and the
 * list observer dismisses that dialog when data arrives.
 */
package com.ixlenex.customer.personal_center.ui

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.ixlenex.customer.R
import com.ixlenex.customer.personal_center.adapter.WifiActivationCodePlateAdapter
import com.ixlenex.customer.personal_center.viewModel.WifiActivationCodePlateViewModel
import com.ixlenex.customer.wifiUtils.SoftKeyboardUtil
import com.ixlenex.customer.wifiUtils.loadListBaseData
import com.galleno.lib_base.activity.WifiCommonActivity
import com.telrotra.library_network.utils.WifiCommonUtils
import androidx.lifecycle.Observer
import kotlinx.android.synthetic.main.activity_wifi_activation_code_plate.*
import java.io.Serializable

class WifiActivationCodePlateActivity : WifiCommonActivity<WifiActivationCodePlateViewModel>() {

    /**
     * Assigned in initView; createObserver and initListener both use it, so initView must run
     * before them.
     */
    private lateinit var mAdapter: WifiActivationCodePlateAdapter


    override fun getLayoutId(): Int = R.layout.activity_wifi_activation_code_plate

    override fun initView() {
        super.initView()
        back(tv_title)
        register(smartRefreshLayout)
        // Built from whatever the LiveData holds at this moment; later pages reach it through
        // loadListBaseData in the observer.
        mAdapter = WifiActivationCodePlateAdapter(viewModel.appUserActivityDayBillData.value)
        recyclerView.adapter = mAdapter
    }

    override fun initData() {
        super.initData()
        // Both types must be set before getNewData so the first request and the queryType stamped
        // on items use 0.
        viewModel.queryListType.value = 0
        viewModel.queryType.value = 0
        viewModel.getNewData()
        viewModel.getAppUserActivityTotalNum_2()
    }


    override fun createObserver() {
        super.createObserver()
        viewModel.appUserActivityDayBillData.observe(this, Observer {
            //给每一项赋值 queryType
            it.data?.run {
                // Items are stamped with the queryType current when the data arrives, so after a
                // filter change the refreshed rows carry the new type.
                list?.forEachIndexed { index, appUserActivityDayBillData ->
                    list[index].queryType = viewModel.queryType.value
                }
            }
            loadListBaseData(
                it,
                mAdapter,
                recyclerView,
                smartRefreshLayout,
                viewModel.pageBean,
                loadService
            )
            // Closes the keyboard and the dialog shown at 258 on every list emission, including
            // the first load.
            SoftKeyboardUtil.hideSoftKeyboard(this)
            wifiLoadingDialog.dismiss()
        })
        viewModel.appUserActivityTotalNum.observe(this, Observer {
            // A null total is shown as 0.
            tv_activation_code_plate_total_number.text = it ?: "0"
        })
    }


    override fun initListener() {
        super.initListener()

        tv_title.setRightTextOnClickListener {
            if (WifiCommonUtils.isFastClick()) {
                val intent1 = Intent(this@WifiActivationCodePlateActivity, WifiStandardCodePlateScreenActivity::class.java)
                intent1.putExtra("type", 2)
                intent1.putExtra("startDate", viewModel.startDate.value)
                intent1.putExtra("endDate", viewModel.endDate.value)
                // An Int box is Serializable, so the value passes through; a null queryType stays
                // null.
                intent1.putExtra("queryType", viewModel.queryType.value as? Serializable)
                intent1.putExtra("userId", viewModel.userId.value)
                intent1.putExtra("userName", viewModel.userName.value)
                register.launch(intent1)
            }
        }


        mAdapter.setOnItemClickListener { adapter, view, position ->
            mAdapter.data[position].run {
                // Type 0 opens the details screen for the row's date; type 1 and any other value
                // do nothing.
                when (queryType) {
                    0 -> {
                        if (WifiCommonUtils.isFastClick()) {
                            val intent1 = Intent(this@WifiActivationCodePlateActivity, WifiActivationCodePlateDetailsActivity::class.java)
                            intent1.putExtra("billDate", mAdapter.data[position].date)
                            intent1.putExtra("queryListType", viewModel.queryListType.value as? Serializable)
                            startActivity(intent1)
                        }
                    }
                    1 -> {
                        //这个是queryType == 1 不需要进入二级界面
                    }
                }
            }
        }
        //刷新事件
        smartRefreshLayout.setOnRefreshListener {
            // Pull-to-refresh reloads both the list and the total, as a filter result does.
            viewModel.refresh()
            viewModel.getAppUserActivityTotalNum_2()
        }
        //加载更多
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            viewModel.loadMore()
        }
    }


    /**
     * Registered as a property initializer so the launcher exists before the activity starts, as
     * registerForActivityResult requires.
     */
    private val register: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                viewModel.startDate.value = it.data?.getStringExtra("startDate")
                viewModel.endDate.value = it.data?.getStringExtra("endDate")
                // A result without queryType becomes 0 through the default, but null data leaves
                // it null.
                viewModel.queryType.value = it.data?.getIntExtra("queryType", 0)
                val queryType = viewModel.queryType.value
                // Types 0 and 1 clear the user filter; any other type takes userId and userName
                // from the result.
                when (queryType) {
                    0, 1 -> {
                        viewModel.userId.value = ""
                        viewModel.userName.value = ""
                    }
                    else -> {
                        viewModel.userId.value = it.data?.getStringExtra("userId")
                        viewModel.userName.value = it.data?.getStringExtra("userName")
                    }
                }
                // Dismissed by the list observer once the refreshed page arrives.
                wifiLoadingDialog.show()
                viewModel.refresh()
                viewModel.getAppUserActivityTotalNum_2()
            }
        }
}
