/*
 * Builds a paged query for user activity day bill details from four filter LiveData fields plus
 * the inherited page state, then posts the response. getNewData reads the filters' current values,
 * so callers set sort, bill date, condition and list type before refreshing, and any unset filter
 * is sent as null.
 */
package com.ixlenex.customer.personal_center.viewModel

import androidx.lifecycle.MutableLiveData
import com.galleno.lib_base.viewmodel.WifiBaseViewModel
import com.telrotra.library_network.baen.AppUserActivityDayBillData
import com.telrotra.library_network.getCustomerService
import com.telrotra.library_network.response.WifiBaseListResponse
import com.telrotra.library_network.response.WifiBaseResponse
import com.telrotra.library_network.utils.WifiMapToJsonUtils

class WifiActivationCodePlateDetailsViewModel: WifiBaseViewModel() {
    //排序
    val sort = MutableLiveData<Int>()
    //账单日期
    val billDate = MutableLiveData<String>()
    //查询条件
    val condition = MutableLiveData<String>()
    //查询列表类型
    val queryListType = MutableLiveData<Int>()
    /**
     * This holds the full response wrapper without dataConvert, so observers check its status and
     * list themselves.
     */
    val apUserActivityDayBill = MutableLiveData<WifiBaseResponse<WifiBaseListResponse<AppUserActivityDayBillData>>>()
    override fun getNewData() {
        super.getNewData()
        // The map is rebuilt on each refresh, so changed filters or page settings take effect on
        // the next call.
        baseMap= mapOf(
            "sort" to  sort.value,
            "billDate" to  billDate.value,
            "condition" to  condition.value,
            "queryListType" to  queryListType.value,
            "pageIndex" to pageBean.pageIndex,//页码
            "pageSize" to pageBean.pageSize,
        )
        launchUI {
            apUserActivityDayBill.value = getCustomerService().getAppUserActivityDayBillDetail(WifiMapToJsonUtils.toObjJson(baseMap))
        }
    }
}
