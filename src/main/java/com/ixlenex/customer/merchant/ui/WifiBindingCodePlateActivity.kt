/*
 * Shows one wifi account's details in a list header above a paged list of the code plates bound to
 * it, and lets the user scan a plate to bind it. The view model holds the ids from the intent, the
 * account data and the paged list, and the activity observes that LiveData to fill the header and
 * the adapter. A scan button starts the scanner through an activity-result launcher, and the
 * result is parsed into a plate id. After the user confirms, the id is passed to the view model,
 * whose success or error LiveData then drives a toast and reload or a retry dialog.
 */
package com.ixlenex.customer.merchant.ui

import android.content.Intent
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import com.apkfuns.logutils.LogUtils
import com.ixlenex.customer.R
import com.ixlenex.customer.dialog.NoTitleCountDownWifiDialog
import com.ixlenex.customer.dialog.NoTitleRedTextWifiDialog
import com.ixlenex.customer.home.adapter.BindingCodePlateAdapter
import com.ixlenex.customer.home.ui.WifiScanCodeActivity
import com.ixlenex.customer.home.ui.WifiSystemQrCodeActivity
import com.ixlenex.customer.merchant.viewModel.WifiBindingCodePlateViewModel
import com.ixlenex.customer.wifiUtils.loadListBaseData
import com.galleno.lib_base.activity.WifiCommonActivity
import com.telrotra.library_network.utils.Otherwise
import com.telrotra.library_network.utils.WifiCommonUtils
import com.telrotra.library_network.utils.WifiToastUtil
import com.telrotra.library_network.utils.WithData
import kotlinx.android.synthetic.main.activity_wifi_binding_code_plate.*

class WifiBindingCodePlateActivity : WifiCommonActivity<WifiBindingCodePlateViewModel>() {

    // Set up in initView and used by the listeners and observers, so initView must run first or
    // these lateinit reads throw.
    private lateinit var mAdapter: BindingCodePlateAdapter
    private lateinit var tvWifiAlias: TextView
    private lateinit var tvWifiSsid: TextView
    private lateinit var tvBindNumber: TextView
    private lateinit var tvWifiCreateTime: TextView
    private lateinit var btScanBinding: Button

    override fun getLayoutId() = R.layout.activity_wifi_binding_code_plate

    override fun initView() {
        super.initView()

        register(smartRefreshLayout)

        back(tv_title)

        // Both ids come from the starting intent; wifiId is reused for every account reload below.
        viewModel.wifiId.value = intent.getStringExtra("wifiId")
        viewModel.userId.value = intent.getStringExtra("userId")

        // The adapter starts from whatever list the view model holds now; later pages arrive
        // through the observer in createObserver.
        mAdapter = BindingCodePlateAdapter(viewModel.wifiBindingListByPageData.value)
        recyclerView.adapter = mAdapter
        // Inflated against the recycler view for its layout params but not attached (false),
        // because the adapter owns the header.
        val headView = layoutInflater.inflate(
            R.layout.merchant_binding_code_plate_head,
            recyclerView as ViewGroup?,
            false
        )
        tvWifiAlias = headView.findViewById(R.id.tv_merchant_wifi_alias)
        tvWifiSsid = headView.findViewById(R.id.tv_merchant_wifi_ssid)
        tvBindNumber = headView.findViewById(R.id.tv_merchant_bind_number)
        tvWifiCreateTime = headView.findViewById(R.id.tv_merchant_wifi_create_time)
        btScanBinding = headView.findViewById(R.id.bt_merchant_scan_binding)

        mAdapter.addHeaderView(headView)
        // The header holds the scan button, so it stays shown above the empty view of a new wifi.
        mAdapter.headerWithEmptyEnable = true
    }

    override fun initData() {
        super.initData()
        // The account request fills the header and getNewData loads the first page of bindings;
        // the two are separate requests.
        viewModel.getUserWifiAccount(viewModel.wifiId.value)
        viewModel.getNewData()
    }

    override fun initListener() {
        super.initListener()
        // The scan only starts when isFastClick returns true; the launcher's callback handles the
        // result.
        btScanBinding.setOnClickListener {
            if (WifiCommonUtils.isFastClick()) {
                val intent = Intent(
                    this,
                    WifiScanCodeActivity::class.java
                )
                register.launch(intent)
                WithData(Unit)
            } else {
                Otherwise
            }
        }
        tv_title.setRightTextOnClickListener {
            if (WifiCommonUtils.isFastClick()) {
                // Until the account has loaded there is no id to pass, so the tap does nothing.
                if (viewModel.wifiUserWifiAccountData.value == null) {
                    return@setRightTextOnClickListener
                }
                val intents = Intent(
                    this,
                    WifiSystemQrCodeActivity::class.java
                )
                intents.putExtra("wifiId", viewModel.wifiUserWifiAccountData.value?.id)
                startActivity(intents)
                WithData(Unit)
            } else {
                Otherwise
            }
        }
        smartRefreshLayout.setOnRefreshListener {
            // A pull-to-refresh reloads both the header account and the binding list, so the
            // bound-count stays in step with the list.
            viewModel.getUserWifiAccount(viewModel.wifiId.value)
            viewModel.refresh()
        }
        // Further pages are loaded on demand; the paging state lives in viewModel.pageBean.
        mAdapter.loadMoreModule.setOnLoadMoreListener { viewModel.loadMore() }
    }

    override fun createObserver() {
        super.createObserver()
        viewModel.wifiUserWifiAccountData.observe(this) {
            tvWifiAlias.text = it.wifiName
            tvWifiSsid.text = it.wifiAccount
            tvBindNumber.text = it.bindingQrNum.toString()
            tvWifiCreateTime.text = it.createTime
            // A null isOpen hides the right title action, the same as any value other than 1; only
            // isOpen == 1 shows it.
            if (it.isOpen == null) {
                tv_title.setRightTextVisible(false)
                return@observe
            }
            if (it.isOpen == 1) {
                tv_title.setRightTextVisible(true)
            } else {
                tv_title.setRightTextVisible(false)
            }
        }
        viewModel.wifiBindingListByPageData.observe(this) {
            // The shared helper applies the page to the adapter and drives refresh, load-more and
            // the load-state view from pageBean.
            it.loadListBaseData(mAdapter, recyclerView, smartRefreshLayout, viewModel.pageBean, loadService, null)
        }
        viewModel.scanningResultSuccess.observe(this) {
            // A successful bind changes the bound count and the list, so both are fetched again.
            WifiToastUtil.showShortToastCenter(this, "绑定成功")
            viewModel.getUserWifiAccount(viewModel.wifiId.value)
            viewModel.refresh()
        }
        viewModel.scanningResultSpecialError.observe(this) {
            // The message is split into three parts for the dialog: characters 0–11, the middle up
            // to the last character, and the last character alone; a 15-character message gives
            // parts of 12, 2 and 1.
            NoTitleRedTextWifiDialog.Builder(this)
                .setContent(it.substring(0, 12),
                    it.substring(12, it.length - 1),
                    it.substring(it.length - 1))
                .setLeftText("取消")
                .setRightText("重新扫码")
                .setYesListener(object : NoTitleRedTextWifiDialog.Builder.DialogListener {
                    override fun yes() {
                        val intent = Intent(
                            this@WifiBindingCodePlateActivity,
                            WifiScanCodeActivity::class.java
                        )
                        register.launch(intent)
                    }
                })
                .show()
        }
        // Ordinary errors, including the parse errors set by the launcher below, show a retry
        // dialog that reopens the scanner.
        viewModel.scanningResultError.observe(this) {
            NoTitleCountDownWifiDialog.Builder(this)
                .setTitleText(it)
                .setLeftText("取消")
                .setRightText("重新扫码")
                .setDownTimer(0)
                .setYesListener(object : NoTitleCountDownWifiDialog.Builder.DialogListener {
                    override fun yes() {
                        val intent = Intent(
                            this@WifiBindingCodePlateActivity,
                            WifiScanCodeActivity::class.java
                        )
                        register.launch(intent)
                    }
                })
                .show()
        }
    }

    // Registered in a property initializer, so it exists before the activity starts, as the
    // Activity Result API requires.
    private val register =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode != RESULT_OK) {
                return@registerForActivityResult
            }
            val scanningResult = result.data?.getStringExtra("scanningResult")
            // An empty scan result is treated as a wrong plate and routed to the error dialog.
            if (scanningResult?.isEmpty() == true) {
                viewModel.scanningResultError.value = "请扫描正确的二维码牌"
                return@registerForActivityResult
            }
            // The last path segment of the scanned content is the code to bind
            val url = scanningResult?.split("/")
            // For a result such as "a/b/c123" the id is "c123"; a trailing slash as in "a/b/"
            // gives an empty last segment, which the next check rejects.
            val wifiId = url?.get(url.size - 1)
            if (wifiId?.isEmpty() == true) {
                viewModel.scanningResultError.value = "请扫描正确的二维码牌"
                return@registerForActivityResult
            }
            LogUtils.e("scanningResult:" + scanningResult)
            // Binding waits for confirmation; only the yes button sends the id to the view model.
            NoTitleCountDownWifiDialog.Builder(this)
                .setTitleText("是否要绑定？")
                .setLeftText("取消")
                .setRightText("确认绑定")
                .setDownTimer(0)
                .setYesListener(object : NoTitleCountDownWifiDialog.Builder.DialogListener {
                    override fun yes() {
                        LogUtils.e("确认绑定")
                        viewModel.bindingWifiQr(wifiId ?: "")
                    }
                })
                .show()
        }

}
