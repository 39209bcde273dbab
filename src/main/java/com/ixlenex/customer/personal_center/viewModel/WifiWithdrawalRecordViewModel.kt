/*
 * Loads one page of withdrawal records within a time range and of a record type. Unlike the report
 * models, it passes each filter and the paging values as separate service arguments instead of a
 * JSON map, and posts the reply to wifiQueryApplyByPageData.
 */
package com.ixlenex.customer.personal_center.viewModel

import androidx.lifecycle.MutableLiveData

import com.galleno.lib_base.viewmodel.WifiBaseViewModel
import com.telrotra.library_network.getCustomerService
import com.telrotra.library_network.baen.WifiQueryApplyByPageData
import com.telrotra.library_network.response.WifiBaseListResponse
import com.telrotra.library_network.response.WifiBaseResponse

class WifiWithdrawalRecordViewModel : WifiBaseViewModel() {
    val startTime = MutableLiveData<String>()
    val endTime = MutableLiveData<String>()
    val recordType = MutableLiveData<String>()

    val wifiQueryApplyByPageData =
        MutableLiveData<WifiBaseResponse<WifiBaseListResponse<WifiQueryApplyByPageData>>>()

    override fun getNewData() {
        super.getNewData()
        launchUI {
            // The filters and paging values are read inside the launched block, not before it is
            // started.
            wifiQueryApplyByPageData.value =
                getCustomerService().queryApplyByPage(
                    startTime.value,
                    endTime.value,
                    recordType.value,
                    pageBean.pageIndex,
                    pageBean.pageSize
                )
        }
    }
}
