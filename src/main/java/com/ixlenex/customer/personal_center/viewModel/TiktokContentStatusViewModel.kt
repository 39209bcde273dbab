/*
 * Loads the paged list of business token entries and saves whether a business's token is open.
 * Each server response is posted into LiveData for observers. Both requests serialise the shared
 * baseMap to JSON, so each call replaces the map left by the previous one.
 */
package com.ixlenex.customer.personal_center.viewModel

import androidx.lifecycle.MutableLiveData
import com.galleno.lib_base.viewmodel.WifiBaseViewModel
import com.telrotra.library_network.baen.TiktokContentStatusData
import com.telrotra.library_network.customerService
import com.telrotra.library_network.response.WifiBaseListResponse
import com.telrotra.library_network.response.WifiBaseResponse
import com.telrotra.library_network.utils.WifiMapToJsonUtils

class TiktokContentStatusViewModel : WifiBaseViewModel() {
    val businessTokenPageData = MutableLiveData<WifiBaseResponse<WifiBaseListResponse<TiktokContentStatusData>>>()
    val saveWordContentStatusSuccess = MutableLiveData<WifiBaseResponse<String>>()
    override fun getNewData() {
        super.getNewData()
        // The page index and size are read from pageBean at call time, so the page requested
        // follows whatever pageBean holds then.
        baseMap = mapOf(
            "pageIndex" to pageBean.pageIndex,
            "pageSize" to pageBean.pageSize
        )
        launchUI {
            businessTokenPageData.value = customerService.getBusinessTokenPage(WifiMapToJsonUtils.toObjJson(baseMap))
        }
    }
    /**
     * type is sent unchanged as isOpenBusinessToken. The server's reply is posted to
     * saveWordContentStatusSuccess.
     */
    fun saveWordContentStatus(type:Int,businessId:String){
        baseMap = mapOf(
            "businessId" to businessId,
            "isOpenBusinessToken" to type
        )
        launchSub {
            saveWordContentStatusSuccess.value = customerService.saveWordContentStatus(WifiMapToJsonUtils.toObjJson(baseMap))
        }
    }
}
