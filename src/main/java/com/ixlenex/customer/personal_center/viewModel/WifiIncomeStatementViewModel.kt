/*
 * Loads one page of the daily bill list between startTime and endTime and publishes it to
 * wifiAppUserDayBillListData. getNewData calls the base version first, then builds baseMap from
 * the time range and from pageBean's index and size. The page position therefore comes from
 * whatever state the base class leaves.
 */
package com.ixlenex.customer.personal_center.viewModel

import androidx.lifecycle.MutableLiveData
import com.galleno.lib_base.viewmodel.WifiBaseViewModel
import com.telrotra.library_network.baen.WifiAppUserDayBillListData
import com.telrotra.library_network.customerService
import com.telrotra.library_network.response.WifiBaseListResponse
import com.telrotra.library_network.response.WifiBaseResponse
import com.telrotra.library_network.utils.WifiMapToJsonUtils

class WifiIncomeStatementViewModel : WifiBaseViewModel() {
    val startTime = MutableLiveData<String>()
    val endTime = MutableLiveData<String>()

    val wifiAppUserDayBillListData = MutableLiveData<WifiBaseResponse<WifiBaseListResponse<WifiAppUserDayBillListData>>>()

    override fun getNewData() {
        super.getNewData()
        baseMap = mapOf(
            Pair("startTime", startTime.value),
            Pair("endTime", endTime.value),
            Pair("pageIndex", pageBean.pageIndex),
            Pair("pageSize", pageBean.pageSize),
        )
        launchUI{
            val response = customerService.getAppUserDayBillList(WifiMapToJsonUtils.toObjJson(baseMap))
            // The reply's code, st, et, msg and data are placed in a new WifiBaseResponse before
            // it is published.
            wifiAppUserDayBillListData.value =
                WifiBaseResponse(response.code, response.st, response.et, response.msg, response.data)
        }
    }

}
