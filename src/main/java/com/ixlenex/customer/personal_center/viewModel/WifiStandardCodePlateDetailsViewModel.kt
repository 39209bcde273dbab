/*
 * Loads one page of report details filtered by sort, date and search condition. Callers set those
 * LiveData inputs first; getNewData then snapshots them with the paging values, sends them as JSON
 * through the customer service and posts the reply to reachNumMonthAgentReportDetails.
 */
package com.ixlenex.customer.personal_center.viewModel

import androidx.lifecycle.MutableLiveData

import com.galleno.lib_base.viewmodel.WifiBaseViewModel
import com.telrotra.library_network.getCustomerService
import com.telrotra.library_network.baen.AppUserActivityDayBillData
import com.telrotra.library_network.response.WifiBaseListResponse
import com.telrotra.library_network.response.WifiBaseResponse
import com.telrotra.library_network.utils.WifiMapToJsonUtils

class WifiStandardCodePlateDetailsViewModel : WifiBaseViewModel() {
    //排序
    val sort = MutableLiveData<Int>()
    //日期
    val detailsDate = MutableLiveData<String>()
    //搜索条件
    val condition = MutableLiveData<String>()
    val reachNumMonthAgentReportDetails =
        MutableLiveData<WifiBaseResponse<WifiBaseListResponse<AppUserActivityDayBillData>>>()
    
    override fun getNewData() {
        super.getNewData()
        // The map is built after the super call, so it carries pageBean as it stands then; an
        // input that was never set contributes null.
        baseMap = mapOf("sort" to sort.value, "detailsDate" to detailsDate.value, "condition" to condition.value,"pageIndex" to pageBean.pageIndex, "pageSize" to pageBean.pageSize)
        launchUI {
            reachNumMonthAgentReportDetails.value = getCustomerService().getReachNumMonthAgentReportDetails(WifiMapToJsonUtils.toObjJson(baseMap))
        }
    }
}
