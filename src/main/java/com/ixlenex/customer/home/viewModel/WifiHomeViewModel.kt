/*
 * Supplies the home screen with a paged Wi-Fi list filtered by name, and with the banner adverts
 * for a module. getNewData builds the paging and filter map, sends it as JSON to getWifiListByPage
 * and republishes the response with its converted list body. findAdvertByUseModuleCode fetches
 * adverts on its own request and publishes them to wifiBannerData.
 */
package com.ixlenex.customer.home.viewModel

import androidx.lifecycle.MutableLiveData
import com.galleno.lib_base.viewmodel.WifiBaseViewModel
import com.telrotra.library_network.baen.WifiBannerData
import com.telrotra.library_network.baen.WifiHomeWifiListData
import com.telrotra.library_network.customerService
import com.telrotra.library_network.manageService
import com.telrotra.library_network.response.WifiBaseListResponse
import com.telrotra.library_network.response.WifiBaseResponse
import com.telrotra.library_network.utils.WifiMapToJsonUtils

class WifiHomeViewModel : WifiBaseViewModel() {
    //名称
    val wifiName = MutableLiveData<String>()
    //广告
    val wifiBannerData = MutableLiveData<List<WifiBannerData>?>()

    var wifiHomeWifiListData =
        MutableLiveData<WifiBaseResponse<WifiBaseListResponse<WifiHomeWifiListData>>>()

    override fun getNewData() {
        super.getNewData()
        // wifiName.value is read when the map is built, so it must be set before calling.
        // "userType" 1 and "sortFlag" 1 are sent unchanged for every page.
        baseMap = mapOf(
            "pageIndex" to pageBean.pageIndex,
            "pageSize" to pageBean.pageSize,
            "wifiName" to wifiName.value,
            "userType" to 1,
            "sortFlag" to 1
        )


        launchUI {
            val params = WifiMapToJsonUtils.toObjJson(baseMap)
            val response = customerService.getWifiListByPage(params)
            val convert = response.dataConvert() as WifiBaseListResponse<WifiHomeWifiListData>
            // The server's code, st, et and msg are kept alongside the converted list, so
            // observers can check the code before using the data.
            wifiHomeWifiListData.value =
                WifiBaseResponse(response.code, response.st, response.et, response.msg, convert)
        }

    }

    fun findAdvertByUseModuleCode(moduleType: Int, useModuleCode: Int) {
        launchUI {
            val response = manageService.findAdvertByUseModuleCode(moduleType, useModuleCode)
            // A null response publishes null rather than an empty list, so observers of
            // wifiBannerData must handle null.
            wifiBannerData.value =
                if (response != null) response.dataConvert() as List<WifiBannerData>
                else null
        }
    }


}
