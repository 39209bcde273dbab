/*
 * Loads one page of the monthly report for a query type, date range and user. Callers set the
 * input LiveData before getNewData, which packs them with the paging values into a JSON map, calls
 * the customer service and publishes the reply in reachNumMonthAgentReportData.
 */
package com.ixlenex.customer.personal_center.viewModel

import androidx.lifecycle.MutableLiveData

import com.galleno.lib_base.viewmodel.WifiBaseViewModel
import com.telrotra.library_network.getCustomerService
import com.telrotra.library_network.baen.AppUserActivityDayBillData
import com.telrotra.library_network.response.WifiBaseListResponse
import com.telrotra.library_network.response.WifiBaseResponse
import com.telrotra.library_network.utils.WifiMapToJsonUtils

class WifiStandardCodePlateViewModel : WifiBaseViewModel() {
    val reachNumMonthAgentReportData =
        MutableLiveData<WifiBaseResponse<WifiBaseListResponse<AppUserActivityDayBillData>>>()

    val queryType = MutableLiveData<Int>()

    val startDate = MutableLiveData<String>()

    val endDate = MutableLiveData<String>()

    val userId = MutableLiveData<String>()

    val userName = MutableLiveData<String>()

    override fun getNewData() {
        super.getNewData()
        // Inputs are read once here, so a value changed afterwards only reaches the server on the
        // next getNewData call; unset inputs go in as null.
        baseMap = mapOf("pageIndex" to pageBean.pageIndex, "pageSize" to pageBean.pageSize,"queryType" to queryType.value,"startDate" to startDate.value,"endDate" to endDate.value,"userId" to userId.value)
        launchUI {
            reachNumMonthAgentReportData.value = getCustomerService().getReachNumMonthAgentReport(WifiMapToJsonUtils.toObjJson(baseMap))
        }
    }
}
