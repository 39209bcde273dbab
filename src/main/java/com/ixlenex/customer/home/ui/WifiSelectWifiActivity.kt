/*
 * Shows the names of nearby Wi-Fi networks and returns the one the user taps to the calling
 * screen. initView sets up the list adapter and requests location and Wi-Fi permissions. It shows
 * an empty-state message when permission is refused or location services are off. On every
 * onResume, and after permission is granted, initWifi turns Wi-Fi on and starts a scan. If the
 * scan starts, the receiver stores the SSIDs as JSON through WifiShareSetting and fills the list;
 * otherwise the last stored list is shown, and a tapped item finishes the activity with RESULT_OK
 * and an "SSID" extra.
 */
package com.ixlenex.customer.home.ui

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import android.net.wifi.WifiManager
import android.view.LayoutInflater
import android.widget.TextView

import com.apkfuns.logutils.LogUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dorvavel.lib_common.utils.CheckPermissionUtils
import com.ixlenex.customer.R
import com.ixlenex.customer.home.adapter.SelectWifiAdapter
import com.galleno.lib_base.activity.WifiCommonActivity
import com.galleno.lib_base.viewmodel.WifiBaseViewModel
import com.telrotra.library_network.utils.WifiShareSetting
import kotlinx.android.synthetic.main.activity_select_wifi.*

//获取可用的wifi设备列表
class WifiSelectWifiActivity : WifiCommonActivity<WifiBaseViewModel>() {


    // Assigned in initWifi before the receiver is registered, so the receiver can read scan
    // results from it.
    private lateinit var wifiManager: WifiManager
    private lateinit var mAdapter: SelectWifiAdapter

    val permissionUtils: CheckPermissionUtils = CheckPermissionUtils()

    override fun getLayoutId(): Int {
        return R.layout.activity_select_wifi
    }

    override fun initView() {
        super.initView()

        register(recyclerView)
        back(tv_title)

        // Starts empty; both the scan path and the cached path replace its whole contents through
        // setList.
        mAdapter = SelectWifiAdapter(mutableListOf())
        recyclerView.adapter = mAdapter
        val arrayOf = arrayOf(
            Manifest.permission.INTERNET,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.CHANGE_WIFI_STATE
        )
        permissionUtils.getPermission(this, arrayOf)
        // A true result starts the scan; otherwise loading ends and an empty view reports that
        // permission was denied.
        permissionUtils.setOnCheckResultListener {
            if (it) {
                initWifi()
            } else {
                loadService?.showSuccess()
                val view = LayoutInflater.from(recyclerView.context).inflate(
                    com.galleno.lib_base.R.layout.wifi_layout_empty,
                    recyclerView, false
                )
                view.findViewById<TextView>(com.galleno.lib_base.R.id.error_text).text = "权限被拒绝"
                mAdapter.setEmptyView(view)
                return@setOnCheckResultListener
            }
        }
        // Checked separately from the permission result, so turned-off location shows its own
        // empty message even with permissions granted.
        if (!isLocServiceEnable(this)) {
            loadService?.showSuccess()
            val view = LayoutInflater.from(recyclerView.context).inflate(
                com.galleno.lib_base.R.layout.wifi_layout_empty,
                recyclerView, false
            )
            view.findViewById<TextView>(com.galleno.lib_base.R.id.error_text).text = "请打开手机定位服务"
            mAdapter.setEmptyView(view)
        }

    }

    /**
     * 检测定位服务(GPS或网络定位)是否打开
     *
     * @return true 表示开启
     */
    private fun isLocServiceEnable(context: Context): Boolean {
        val locationManager = context
            .getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        // Either provider counts, e.g. GPS off but network location on gives true.
        return gps || network
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so returning from system settings triggers a fresh scan.
        initWifi()
    }

    private fun initWifi() {

        wifiManager =
            applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // Wi-Fi is switched on first when it is off, before a scan is requested.
        if (!wifiManager.isWifiEnabled) {
            wifiManager.isWifiEnabled = true
        }
        // When startScan reports that no scan started, the list falls back to the SSIDs stored by
        // the last successful scan.
        if (wifiManager.startScan()) {
            // 注册一个接收器
            val intentFilter = IntentFilter()
            intentFilter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
            registerReceiver(mReceiver, intentFilter)
        } else {//扫描未启动时使用缓存的wifi列表
            var wifiListBean = WifiShareSetting(this).wifiListBean
            // With nothing stored, the adapter keeps its current contents and the loading state is
            // left as it is.
            if (wifiListBean != "") {
                LogUtils.e(wifiListBean)

                val list = Gson().fromJson<List<String>>(
                    wifiListBean,
                        object : TypeToken<List<String>>() {}.type
                )
                LogUtils.e(list)

                val newList = mutableListOf<String>()

                // Blank entries are dropped, e.g. ["Home","","Cafe"] becomes ["Home","Cafe"].
                list.forEach {
                    if (it.isNotEmpty()) {
                        newList.add(it)
                    }
                }
                mAdapter.setList(newList)

                loadService?.showSuccess()
            }

        }

    }
    private val mReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Only SCAN_RESULTS_AVAILABLE_ACTION is added to the filter in initWifi.
            when (intent.action) {
                WifiManager.SCAN_RESULTS_AVAILABLE_ACTION -> {
                    // Wifi列表已经返回

                    val scanResults = wifiManager.scanResults
                    val newList = mutableListOf<String>()
                    scanResults.forEach {
                        // Networks with an empty SSID are skipped; repeated names are kept.
                        if (it.SSID.isNotEmpty()) {
                            newList.add(it.SSID)
                        }
                    }

                    // Saved so a later scan that fails to start can still show this list.
                    WifiShareSetting(this@WifiSelectWifiActivity).wifiListBean =
                        Gson().toJson(newList)

                    mAdapter.setList(newList)

                    loadService?.showSuccess()

                }
                WifiManager.WIFI_STATE_CHANGED_ACTION -> run { // Wifi开关发生变化
                    LogUtils.e("wifi开关变化通知")
                }
            }
        }
    }

    //关闭wifi
    fun closeWifi(wifiManager: WifiManager) {
        // Only changes the state when Wi-Fi is currently on.
        if (wifiManager.isWifiEnabled) {
            wifiManager.isWifiEnabled = false
        }
    }

    override fun initListener() {
        super.initListener()
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val intent = Intent()
            // The position indexes mAdapter.data, the same list last passed to setList.
            intent.putExtra("SSID", mAdapter.data.get(position))
            setResult(RESULT_OK, intent)
            finish()
        }
    }
}
