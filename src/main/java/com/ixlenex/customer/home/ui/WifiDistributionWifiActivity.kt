/*
 * Shows a paged list of sub-users and assigns a Wi-Fi to the user the operator taps, after a
 * confirmation dialog. initView reads the Wi-Fi id and plate count from the intent and builds the
 * adapter, and initData starts the first fetch. Each page that arrives is handed to
 * loadListBaseData, which fills the list and refresh layout, and the loading dialog is then
 * closed. Searching by name, pull-to-refresh and load-more all go back to the view model, whose
 * success or error signal closes the screen with result code 200. mAdapter is lateinit, so
 * initView must assign it before the listeners or the list observer use it.
 */
package com.ixlenex.customer.home.ui

import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.ixlenex.customer.R
import com.ixlenex.customer.dialog.NoTitleCountDownWifiDialog
import com.ixlenex.customer.home.adapter.DistributionWifiAdapter
import com.ixlenex.customer.home.viewModel.WifiDistributionWifiViewModel
import com.ixlenex.customer.wifiUtils.loadListBaseData
import com.galleno.lib_base.activity.WifiCommonActivity
import com.telrotra.library_network.utils.WifiCommonUtils
import com.telrotra.library_network.utils.WifiToastUtil

/**
 * 分配wifi
 */
class WifiDistributionWifiActivity : WifiCommonActivity<WifiDistributionWifiViewModel>() {

    /**
     * Assigned in initView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mAdapter: DistributionWifiAdapter

    //弹出框标题
    private var dialogTitle: String? = null

    //需要分配的wifi的二维码牌数量
    private var wifiCodePlateNumber: Int? = null

    //wifi的id
    var wifiId: String? = null

    override fun getLayoutId() = R.layout.activity_distribution_wifi

    override fun initView() {
        super.initView()
        register(findViewById(R.id.smartRefreshLayout))
        back(findViewById(R.id.tv_title))
        // getIntExtra falls back to 0 when the extra is missing, so this field is never null, and
        // 0 selects the dialog text that mentions no plates.
        wifiCodePlateNumber = intent.getIntExtra("wifiCodePlateNumber", 0)
        wifiId = intent.getStringExtra("wifiId")
        // The adapter is seeded with whatever the LiveData holds right now, which may be null, and
        // later pages arrive through the observer in createObserver.
        mAdapter = DistributionWifiAdapter(viewModel.wifiSubUserListByPageData.value)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter
    }

    override fun initData() {
        super.initData()
        viewModel.getNewData()
    }

    override fun createObserver() {
        super.createObserver()
        // Error and success both return code 200 with isRefresh set to true, so the caller
        // refreshes in either case and only the toast text differs.
        viewModel.distributionWifiError.observe(this, Observer {
            WifiToastUtil.showShortToastCenter(this, "WIFI不存在")
            val intent = Intent()
            intent.putExtra("isRefresh", true)
            setResult(200, intent)
            finish()
        })

        // Besides filling the list, this observer closes the loading dialog that either search
        // path shows.
        viewModel.wifiSubUserListByPageData.observe(this, Observer {
            it.loadListBaseData(
                mAdapter, findViewById(R.id.recyclerView), findViewById(R.id.smartRefreshLayout),
                viewModel.pageBean, loadService
            )
            wifiLoadingDialog.dismiss()
        })

        viewModel.distributionWifiSuccess.observe(this, Observer {
            WifiToastUtil.showShortToastCenter(this, "WIFI分配成功")
            val intent = Intent()
            intent.putExtra("isRefresh", true)
            setResult(200, intent)
            finish()
        })
    }

    override fun initListener() {
        super.initListener()
        findViewById<EditText>(R.id.et_search).setOnEditorActionListener { v, actionId, event ->
            if (actionId == 3 || (actionId == 0 && event != null)) {
                if (WifiCommonUtils.isFastClick()) {
                    wifiLoadingDialog.show()
                    viewModel.userName.value =
                        findViewById<EditText>(R.id.et_search).text.toString()
                    viewModel.refresh()
                }
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        findViewById<TextView>(R.id.tv_search).setOnClickListener {
            wifiLoadingDialog.show()
            viewModel.userName.value = findViewById<EditText>(R.id.et_search).text.toString()
            viewModel.refresh()
        }
        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setOnRefreshListener {
            viewModel.refresh()
        }

        mAdapter.loadMoreModule.setOnLoadMoreListener { viewModel.loadMore() }

        mAdapter.setOnItemClickListener { adapter, view, position ->
            if (WifiCommonUtils.isFastClick()) {
                // For example, a plate count of 3 puts "3个二维码牌" into the question, while 0 gives
                // the shorter question without plates.
                dialogTitle = if (wifiCodePlateNumber != 0) {
                    "是否将WIFI和${wifiCodePlateNumber}个二维码牌分配给商户？"
                } else {
                    "是否将WIFI分配给商户？"
                }
                NoTitleCountDownWifiDialog.Builder(this)
                    .setLeftText("取消")
                    .setRightText("确认分配")
                    .setDownTimer(0)
                    .setTitleText(dialogTitle ?: "")
                    .setYesListener(object : NoTitleCountDownWifiDialog.Builder.DialogListener {
                        override fun yes() {
                            // Sends the tapped row's id together with wifiId; the outcome comes
                            // back through distributionWifiSuccess or distributionWifiError.
                            viewModel.distributionWifi(
                                mAdapter.data[position].id, wifiId
                            )
                        }
                    })
                    .show()
            }
        }
    }
}
