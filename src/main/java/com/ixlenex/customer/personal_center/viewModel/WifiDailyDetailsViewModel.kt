/*
 * Loads one page of detailed daily bills for the date, sort and condition that a screen sets, and
 * publishes the reply to appUserDayBillDetailedListData. The filters are read only when getNewData
 * builds baseMap, so they must be set before a refresh or a page load calls it.
 */
package com.ixlenex.customer.personal_center.viewModel

import androidx.lifecycle.MutableLiveData
import com.galleno.lib_base.viewmodel.WifiBaseViewModel
import com.telrotra.library_network.baen.WifiAppUserDayBillListData
import com.telrotra.library_network.customerService
import com.telrotra.library_network.response.WifiBaseListResponse
import com.telrotra.library_network.response.WifiBaseResponse
import com.telrotra.library_network.utils.WifiMapToJsonUtils

class WifiDailyDetailsViewModel : WifiBaseViewModel() {
    val date = MutableLiveData<String>()
    val sort = MutableLiveData<Int>()
    val condition = MutableLiveData<String>()

    val appUserDayBillDetailedListData =
        MutableLiveData<WifiBaseResponse<WifiBaseListResponse<WifiAppUserDayBillListData>>>()
    override fun getNewData() {
        super.getNewData()
        baseMap = mapOf(
            Pair("date", date.value),
            Pair("sort", sort.value),
            Pair("condition", condition.value),
            Pair("pageIndex", pageBean.pageIndex),
            Pair("pageSize", pageBean.pageSize),
        )
        launchUI{
            val response = customerService.getAppUserDayBillDetailedList(WifiMapToJsonUtils.toObjJson(baseMap))
            // Publishes a new WifiBaseResponse built from the reply's code, st, et, msg and data
            // fields.
            appUserDayBillDetailedListData.value =
                WifiBaseResponse(response.code, response.st, response.et, response.msg, response.data)
        }
    }

}
