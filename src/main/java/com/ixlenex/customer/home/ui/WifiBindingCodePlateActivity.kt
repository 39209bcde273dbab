/*
 * Shows one Wi-Fi account's header details and a paged list of its bound code plates. The account
 * id comes from the launching intent and is kept in the view model. initData, pull-to-refresh and
 * a successful binding all reload the header and the list. One shared result launcher handles the
 * scan screen, the distribution screen and every "scan again" retry. It turns a scanned string
 * into a confirm-then-bind call on the view model, and view-model LiveData events drive the error
 * dialogs, the success toast and the reloads.
 */
package com.ixlenex.customer.home.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.RecyclerView
import com.apkfuns.logutils.LogUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.ixlenex.customer.R
import com.ixlenex.customer.dialog.NoTitleCountDownWifiDialog
import com.ixlenex.customer.dialog.NoTitleRedTextWifiDialog
import com.ixlenex.customer.home.adapter.BindingCodePlateAdapter
import com.ixlenex.customer.home.viewModel.WifiBindingCodePlateViewModel
import com.ixlenex.customer.wifiUtils.loadListBaseData
import com.galleno.lib_base.WifiTitleView
import com.galleno.lib_base.activity.WifiCommonActivity
import com.telrotra.library_network.utils.WifiCommonUtils
import com.telrotra.library_network.utils.WifiToastUtil
import com.telrotra.library_network.utils.yes
import java.io.Serializable

/**
 * 包名：com.ixlenex.customer.home.ui
 */
class WifiBindingCodePlateActivity : WifiCommonActivity<WifiBindingCodePlateViewModel>() {

    private lateinit var tvWifiAlias: TextView
    private lateinit var tvWifiSsid: TextView
    private lateinit var tvBindNumber: TextView
    private lateinit var tvWifiCreateTime: TextView
    private lateinit var btScanBinding: Button
    private lateinit var btDistributionWifi: Button
    private lateinit var mAdapter: BindingCodePlateAdapter


    /**
     * Shared by all three launches, so each caller's result lands here. A result code of 200
     * returns RESULT_OK with isRefresh=true to this screen's caller and closes it. RESULT_OK is
     * treated as a scan result.
     */
    val register =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            when (it.resultCode) {
                200 -> {
                    val intent = Intent()
                    intent.putExtra("isRefresh", true)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
                Activity.RESULT_OK -> {
                    val scanningResult = it.data?.getStringExtra("scanningResult")
                    // An empty scan string skips the dialog and posts an error message, whose
                    // observer offers a rescan.
                    if (scanningResult != null && scanningResult.isEmpty()) {
                        viewModel.scanningResultError.value = "请扫描正确的二维码牌"
                        return@registerForActivityResult
                    }
                    // Only the last path segment is bound. For example, "a/b/XYZ" gives "XYZ",
                    // while "a/b/" gives an empty segment and so the error dialog.
                    val split = scanningResult?.split("/")
                    val scanningBarCode = split?.last()
                    if (scanningBarCode != null && scanningBarCode.isEmpty()) {
                        viewModel.scanningResultError.value = "请扫描正确的二维码牌"
                        return@registerForActivityResult
                    }
                    LogUtils.e("scanningResult:$scanningResult")
                    NoTitleCountDownWifiDialog.Builder(this)
                        .setTitleText("是否要绑定？")
                        .setLeftText("取消")
                        .setRightText("确认绑定")
                        .setDownTimer(0)
                        .setYesListener(object : NoTitleCountDownWifiDialog.Builder.DialogListener {
                            override fun yes() {
                                LogUtils.e("确认绑定")
                                // Binds the segment to the account id stored in initView. The
                                // outcome comes back through scanningResultSuccess or the error
                                // LiveData.
                                viewModel.bindingWifiQr(
                                    scanningBarCode ?: "",
                                    viewModel.wifiAccountId.value ?: ""
                                )
                            }
                        }).show()
                }
            }
        }


    override fun getLayoutId(): Int {
        return R.layout.activity_binding_code_plate
    }

    override fun initView() {
        super.initView()
        // The super prefix reaches the base-class method, because this class declares its own
        // property named register.
        super.register(findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout), true)
        val titleView = findViewById<WifiTitleView>(R.id.tv_title)
        back(titleView)
        // initData, pull-to-refresh and the success observer all read this id back from the view
        // model.
        viewModel.wifiAccountId.value = intent.getStringExtra("wifiId") ?: ""
        //创建Adapter
        mAdapter = BindingCodePlateAdapter(viewModel.wifiBindingListByPageData.value)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter
        //设置头布局
        val headView: View = layoutInflater.inflate(
            R.layout.binding_code_plate_head,
            findViewById(R.id.recyclerView),
            false
        )
        // The !! makes a header layout that lacks any of these ids fail here at startup rather
        // than later in an observer.
        tvWifiAlias = headView.findViewById(R.id.tv_wifi_alias)!!
        tvWifiSsid = headView.findViewById(R.id.tv_wifi_ssid)!!
        tvBindNumber = headView.findViewById(R.id.tv_bind_number)!!
        tvWifiCreateTime = headView.findViewById(R.id.tv_wifi_create_time)!!
        btScanBinding = headView.findViewById(R.id.bt_scan_binding)!!
        btDistributionWifi = headView.findViewById(R.id.bt_distribution_wifi)!!
        // The header scrolls with the list as its first row. It is filled later by the
        // wifiUserWifiAccountData observer.
        mAdapter.addHeaderView(headView)

    }

    override fun initData() {
        super.initData()
        // Loads the header account and the first page of bindings in parallel requests.
        viewModel.getUserWifiAccount(viewModel.wifiAccountId.value)
        viewModel.getNewData()
    }


    override fun initListener() {
        super.initListener()
        //WiFi设备
        btDistributionWifi.setOnClickListener {
            val intent = Intent(this, WifiDistributionWifiActivity::class.java)
            intent.putExtra(
                "wifiCodePlateNumber",
                viewModel.wifiUserWifiAccountData.value?.bindingQrNum as Serializable?
            )
            intent.putExtra("wifiId", viewModel.wifiUserWifiAccountData.value?.id)
            // Uses the shared launcher, so a 200 result from this screen closes this page with
            // isRefresh=true.
            register.launch(intent)
        }
        //绑定二维码牌
        btScanBinding.setOnClickListener { _ ->
            if (WifiCommonUtils.isFastClick()) {
                val intent = Intent(this, WifiScanCodeActivity::class.java)
                register.launch(intent)
            }
        }
        //系统二维码
        findViewById<WifiTitleView>(R.id.tv_title).setRightTextOnClickListener {
            WifiCommonUtils.isFastClick().yes {
                // Does nothing until the account data has loaded, since the id comes from it.
                viewModel.wifiUserWifiAccountData.value ?: return@yes
                val intent = Intent(this, WifiSystemQrCodeActivity::class.java)
                intent.putExtra("wifiId", viewModel.wifiUserWifiAccountData.value?.id)
                startActivity(intent)
            }
        }
        //下拉刷新
        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setOnRefreshListener {
            // Pull-to-refresh reloads both the list and the header, so the bound count stays in
            // step with the rows.
            viewModel.refresh()
            viewModel.getUserWifiAccount(viewModel.wifiAccountId.value)
        }
        //加载更多
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            viewModel.loadMore()
        }

    }

    override fun createObserver() {
        super.createObserver()
        viewModel.wifiUserWifiAccountData.observe(this) {
            tvWifiAlias.text = it.wifiName
            tvWifiSsid.text = it.wifiAccount
            tvBindNumber.text = it.bindingQrNum.toString()
            tvWifiCreateTime.text = it.createTime
            //如果open等于1 需要显示系统二维码
            if (it.isOpen == 1) {
                findViewById<WifiTitleView>(R.id.tv_title).setRightTextVisible(true)
            } else {
                findViewById<WifiTitleView>(R.id.tv_title).setRightTextVisible(false)
            }
        }
        viewModel.wifiBindingListByPageData.observe(this) {
            // Every page emission, whether first, refreshed or loaded-more, goes through this
            // helper with the adapter, the refresh layout and the pageBean.
            loadListBaseData(
                it, mAdapter,
                findViewById(R.id.recyclerView),
                findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout),
                viewModel.pageBean,
                loadService
            )
        }

        viewModel.scanningResultSpecialError.observe(this) {
            NoTitleRedTextWifiDialog.Builder(this)
                .setContent(it.substring(0, 12), it.substring(12, it.length - 1), it.substring(it.length - 1))
                .setLeftText("取消")
                .setRightText("重新扫码")
                .setYesListener(object : NoTitleRedTextWifiDialog.Builder.DialogListener {
                    override fun yes() {
                        // Retrying reuses the shared launcher, so the new scan result loops back
                        // through the same parsing and confirm dialog.
                        val intent = Intent(this@WifiBindingCodePlateActivity, WifiScanCodeActivity::class.java)
                        register.launch(intent)
                    }
                }).show()
        }
        // Fed both by the activity's own empty-scan checks and by the view model. It always offers
        // a rescan.
        viewModel.scanningResultError.observe(this){
                NoTitleCountDownWifiDialog.Builder(this)
                    .setTitleText(it)
                    .setLeftText("取消")
                    .setRightText("重新扫码")
                    .setDownTimer(0)
                    .setYesListener(object : NoTitleCountDownWifiDialog.Builder.DialogListener {
                    override fun yes() {
                        val intent = Intent(this@WifiBindingCodePlateActivity, WifiScanCodeActivity::class.java)
                        register.launch(intent)
                    }
                }).show()
        }

        viewModel.scanningResultSuccess.observe(this) {
            WifiToastUtil.showShortToastCenter(this, "绑定成功")
            //刷新头布局的数据
            viewModel.getUserWifiAccount(viewModel.wifiAccountId.value)
            viewModel.refresh()
        }
    }
}
