/*
 * Fetches a page of partners filtered by condition and sort: getNewData builds the request map
 * from the current LiveData values and paging state, sends it as JSON and posts the response
 * unchanged to merchantListData.
 */
package com.ixlenex.customer.merchant.viewModel

import androidx.lifecycle.MutableLiveData
import com.galleno.lib_base.viewmodel.WifiBaseViewModel
import com.telrotra.library_network.baen.WifiMyPartnerListData
import com.telrotra.library_network.getCustomerService
import com.telrotra.library_network.response.WifiBaseListResponse
import com.telrotra.library_network.response.WifiBaseResponse
import com.telrotra.library_network.utils.WifiMapToJsonUtils

class WifiMerchantViewModel : WifiBaseViewModel() {
    var merchantListData =
        MutableLiveData<WifiBaseResponse<WifiBaseListResponse<WifiMyPartnerListData>>>()

    var condition = MutableLiveData<String>()
    val sort = MutableLiveData<Int>()

    override fun getNewData() {
        super.getNewData()
        // userType is always 3 here, and condition and sort go in as null when they were never
        // set; pageSize comes from pageBean instead of a fixed number.
        baseMap = (
            mapOf(
                "condition" to condition.value,
                "sort" to sort.value,
                "pageIndex" to pageBean.pageIndex,
                "pageSize" to pageBean.pageSize,
                "userType" to 3,
            )
        )


        launchUI {
            WifiMapToJsonUtils.toObjJson(baseMap).let {
                getCustomerService().getMyPartnerList(it).let {
                    merchantListData.value = it
                }
            }
        }
    }
}
