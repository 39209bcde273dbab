/*
 * Collects the filters a screen writes into its LiveData fields, turns them into a JSON request
 * body, and fetches three things from customerService: a paged list of daily activity bills, a
 * total count and a list of sub users. Each request first overwrites the shared baseMap, so the
 * map always holds the parameters of the most recent call. The filters are read once, when the map
 * is built, so they must be set before a request starts.
 */
package com.ixlenex.customer.personal_center.viewModel

import androidx.lifecycle.MutableLiveData
import com.galleno.lib_base.viewmodel.WifiBaseViewModel
import com.telrotra.library_network.baen.AppUserActivityDayBillData
import com.telrotra.library_network.baen.PersonBean
import com.telrotra.library_network.customerService
import com.telrotra.library_network.response.WifiBaseListResponse
import com.telrotra.library_network.response.WifiBaseResponse
import com.telrotra.library_network.utils.WifiMapToJsonUtils

class WifiActivationCodePlateViewModel : WifiBaseViewModel() {
    val endDate = MutableLiveData<String>()
    val startDate = MutableLiveData<String>()
    val queryType = MutableLiveData<Int>()
    val userId = MutableLiveData<String>()
    val queryListType = MutableLiveData<Int>()
    val userName = MutableLiveData<String>()

    val appUserActivityDayBillData =
        MutableLiveData<WifiBaseResponse<WifiBaseListResponse<AppUserActivityDayBillData>>>()

    val appUserActivityTotalNum = MutableLiveData<String>()
    val personBean = MutableLiveData<List<PersonBean>>()

    override fun getNewData() {
        super.getNewData()
        // This runs after the base getNewData, so pageIndex and pageSize are read from pageBean as
        // the base leaves them. Any filter that was never set goes into the map as null.
        baseMap = mapOf(
            Pair("endDate", endDate.value),
            Pair("startDate", startDate.value),
            Pair("queryType", queryType.value),
            Pair("userId", userId.value),
            Pair("pageIndex", pageBean.pageIndex),
            Pair("pageSize", pageBean.pageSize),
            Pair("queryListType", queryListType.value),
        )
        launchUI{
            appUserActivityDayBillData.value =
                customerService.getAppUserActivityDayBill(WifiMapToJsonUtils.toObjJson(baseMap))
        }
    }

    fun getAppUserActivityTotalNum_2() {
        // These are the same filters as the list request, without pageIndex and pageSize.
        baseMap = mapOf(
            Pair("endDate", endDate.value),
            Pair("startDate", startDate.value),
            Pair("queryType", queryType.value),
            Pair("userId", userId.value),
            Pair("queryListType", queryListType.value),
        )
        launchUI{
            appUserActivityTotalNum.value = 
                customerService.getAppUserActivityTotalNum(WifiMapToJsonUtils.toObjJson(baseMap))
            .dataConvert()
        }
    }
    fun getWifiSubUserListByPage() {
        // The userType is fixed at 1, and no filter field affects this request.
        baseMap = mapOf(
            Pair("userType", 1),
        )
        launchUI{
            personBean.value = 
                customerService.getWifiSubUserList(WifiMapToJsonUtils.toObjJson(baseMap))
            .dataConvert()
        }
    }

}
